/*
 * Builds the dialog's content in code, without a layout: a horizontal row holding a spinner and a
 * padded text label, set as the dialog's only content view.
 */
package com.mirenor.zhushou.lt01.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small modal dialog with a spinner and 加载中..., shown while a request runs.
 */
public class RxLoadingDialog extends Dialog {

    public RxLoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(40, 30, 40, 30);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(30, 0, 0, 0);
        layout.addView(text);
        setContentView(layout);
        // Taps outside the dialog do not close it, but the back key still can, because cancelable
        // keeps its default.
        setCanceledOnTouchOutside(false);
    }
}
