/*
 * Builds a greeting dialog from its layout with the title bar removed. Callers set the shown name,
 * load the avatar from an address, and attach one click listener to each of the three greeting
 * buttons.
 */
package com.mirenor.zhushou.lt01.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;

/**
 * Greeting dialog: the person's avatar and name above three greetings to send. Each greeting
 * button runs the listener the caller set for it.
 */
public class RxDialogHello extends Dialog {

    private Context mContext;
    private ImageView mIv_head;
    private TextView mTv_content;
    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;

    public RxDialogHello(Context context) {
        super(context);
        mContext = context;
        // Must come before setContentView, or Android rejects the feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hello);
        mIv_head = (ImageView) findViewById(R.id.iv_head);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mTv1 = (TextView) findViewById(R.id.tv_1);
        mTv2 = (TextView) findViewById(R.id.tv_2);
        mTv3 = (TextView) findViewById(R.id.tv_3);
    }

    /**
     * The name of the person greeted.
     */
    public void setContent(String content) {
        mTv_content.setText(content);
    }

    public void setheadImage(String url) {
        // Glide loads the avatar in the background and puts it into the view when it arrives.
        Glide.with(mContext).load(url).into(mIv_head);
    }

    /**
     * Each setter replaces any earlier listener on its button, and the dialog stays open unless
     * the listener dismisses it; the same holds for the two below.
     */
    public void setTv1Listener(View.OnClickListener listener) {
        mTv1.setOnClickListener(listener);
    }

    public void setTv2Listener(View.OnClickListener listener) {
        mTv2.setOnClickListener(listener);
    }

    public void setTv3Listener(View.OnClickListener listener) {
        mTv3.setOnClickListener(listener);
    }
}
