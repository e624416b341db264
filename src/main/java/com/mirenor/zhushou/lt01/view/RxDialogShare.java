/*
 * Shows a share dialog from its layout; the caller attaches a click listener to the WeChat button
 * and to the QQ button.
 */
package com.mirenor.zhushou.lt01.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;

/**
 * Share dialog with a WeChat and a QQ button; the caller says what each does.
 */
public class RxDialogShare extends Dialog {

    private TextView mTvWx;
    private TextView mTvQq;

    public RxDialogShare(Context context) {
        super(context);
        setContentView(R.layout.dialog_share);
        mTvWx = (TextView) findViewById(R.id.tv_wx);
        mTvQq = (TextView) findViewById(R.id.tv_qq);
    }

    /**
     * The dialog does not close by itself on a tap; the listener must dismiss it if needed.
     */
    public void setWXListener(View.OnClickListener listener) {
        mTvWx.setOnClickListener(listener);
    }

    /**
     * Setting a listener again replaces the earlier one.
     */
    public void setQQListener(View.OnClickListener listener) {
        mTvQq.setOnClickListener(listener);
    }
}
