/*
 * Drives a countdown on a TextView using CountDownTimer. Each tick disables the view and shows the
 * remaining whole seconds in white over a gray background. onFinish restores a clickable 重新获取
 * label and the normal background. The caller chooses the total time and tick interval and must
 * call start(); the Activity is used only to load the background drawables.
 */
package com.mirenor.zhushou.lt01.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;

/**
 * 获取验证码倒计时
 */
public class TimeCountUtil extends CountDownTimer {
    private Activity mActivity;
    private TextView btn;
    /**
     * @param mActivity
     * @param millisInFuture    总时间
     * @param countDownInterval 间隔毫秒
     */
    public TimeCountUtil(Activity mActivity,
                         long millisInFuture,
                         long countDownInterval,
                         TextView btn) {
        super(millisInFuture, countDownInterval);

        this.mActivity = mActivity;
        this.btn = btn;
    }

    @SuppressLint("NewApi")
    @Override
    public void onTick(long millisUntilFinished) {

        btn.setClickable(false);//设置不可点击
        // Integer division truncates: 59999 ms left shows 59, and under one second shows 0.
        btn.setText(millisUntilFinished / 1000 + "");//设置倒计时时间
        btn.setBackground(mActivity.getResources().getDrawable(
                R.drawable.shape_regist_button_gray_bg));
        // The text is reread after setText so the span covers exactly the digits just written,
        // from 0 to their length.
        Spannable span = new SpannableString(btn.getText().toString());//获取按钮的文字

        span.setSpan(new ForegroundColorSpan(Color.WHITE), 0, span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//讲倒计时时间显示为白色
        btn.setText(span);
    }

    @SuppressLint("NewApi")
    @Override
    public void onFinish() {

        btn.setText("重新获取");
        btn.setClickable(true);//设置可点击
        btn.setBackground(mActivity.getResources().getDrawable(
                R.drawable.shape_getcode_bg));

    }

}
