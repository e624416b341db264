/*
 * Registration screen: the user types a phone number and a password, and Register stores both and
 * opens the login screen. The get-code label only starts a 60-second countdown on that label; it
 * sends nothing. initData creates the timer before any click can reach it, and onDestroy cancels
 * it so it does not run on after the screen closes. Register checks the phone first, then the
 * password, and stops at the first empty one.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.TimeCountUtil;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

/**
 * 注册：the account is kept under the keys "phone" and "pwd" that LoginActivity checks.
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEtPhone;
    private TextView mTvGetCode;
    private EditText mEtPassword;
    private Button mBtRegister;
    /**
     * Created in initData; used both by the click handler and by onDestroy.
     */
    private TimeCountUtil mTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEtPhone = (EditText) findViewById(R.id.et_phone);
        mTvGetCode = (TextView) findViewById(R.id.tv_getcode);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mBtRegister = (Button) findViewById(R.id.bt_register);

        mTvTitleLeft.setOnClickListener(this);
        mTvGetCode.setOnClickListener(this);
        mBtRegister.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // 60 s, one tick a second; the button stays locked until it finishes.
        mTimeCount = new TimeCountUtil(this, 60000, 1000, mTvGetCode);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("注册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a countdown that may still be running when the screen goes away.
        mTimeCount.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_getcode:
                // This is the only effect of the get-code label here; no code is later read or
                // compared on this screen.
                mTimeCount.start();
                break;
            case R.id.bt_register:
                // These values are not trimmed, so a password of one space is not empty and is
                // stored with the space.
                String phone = mEtPhone.getText().toString();
                String pwd = mEtPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showMyToast(this, "请输入密码");
                    return;
                }
                // Each registration writes the same two keys, so a new registration replaces the
                // account stored before it.
                RxSPTool.putString(this, "phone", phone);
                RxSPTool.putString(this, "pwd", pwd);
                ToastUtils.showMyToast(this, "注册成功");
                startActivity(new Intent(this, LoginActivity.class));
                // The form is closed, so Back from the login screen does not lead back to it.
                finish();
                break;
        }
    }
}
