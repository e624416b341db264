/*
 * Shows a confirm dialog from its layout: the caller sets the message text and the click listeners
 * for the confirm and cancel buttons.
 */
package com.mirenor.zhushou.lt01.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;

/**
 * Confirm dialog: a message with 确定 and 取消; the caller says what each does.
 */
public class RxDialogSureCancel extends Dialog {

    private TextView mTvContent;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogSureCancel(Context context) {
        super(context);
        setContentView(R.layout.dialog_sure_cancel);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvSure = (TextView) findViewById(R.id.tv_sure);
        mTvCancel = (TextView) findViewById(R.id.tv_cancel);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    /**
     * The dialog is not dismissed by itself when confirm is tapped; the listener must close it.
     */
    public void setSureListener(View.OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    /**
     * Tapping cancel likewise only runs this listener, and setting one again replaces the old one.
     */
    public void setCancelListener(View.OnClickListener listener) {
        mTvCancel.setOnClickListener(listener);
    }
}
