/*
 * Checks a phone number and password against either a fixed account or the pair saved earlier in
 * preferences. On a match it stores the login flag and the name in preferences and closes.
 * initView reads the login flag once and wires the three clickable views, and initData reads the
 * saved phone and password. onClick then compares the input with the values captured at creation,
 * and login taps are throttled to one per four seconds.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.activity.RegisterActivity;

public class LoginActivity extends BaseActivity {

    /**
     * Copy of the preference flag taken in initView; it is not reread, so a login made elsewhere
     * after this screen opens is not seen here.
     */
    private boolean mIsLogin;
    private ImageView mClose;
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private TextView mTv_register;
    private Button mBtLogin;
    private String mSavedPhone;
    private String mSavedPwd;
    /**
     * Time of the last accepted login tap in milliseconds; the starting zero lets the first tap
     * through.
     */
    private long lastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setStatusBar();
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initView() {
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");

        mClose = (ImageView) findViewById(R.id.iv_close);
        mEtPhoneNum = (EditText) findViewById(R.id.et_phone);
        mEtPassword = (EditText) findViewById(R.id.et_password);
        mTv_register = (TextView) findViewById(R.id.tv_register);
        mBtLogin = (Button) findViewById(R.id.bt_login);
        mBtLogin.setOnClickListener(this);
        mTv_register.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mSavedPhone = RxSPTool.getString(this, "phone");
        mSavedPwd = RxSPTool.getString(this, "pwd");
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                long currentTime = System.currentTimeMillis();
                // A tap passes only if it comes more than 4000 ms after the last accepted one, and
                // rejected taps leave lastClickTime unchanged. Example: a tap accepted at 10000
                // means a tap at 13000 is rejected and one at 14001 passes.
                if (currentTime - lastClickTime > 4000) {
                    //合法事件
                    lastClickTime = currentTime;
                    if (mIsLogin) {
                        ToastUtils.showMyToast(LoginActivity.this, "已登录");
                    } else {
                        String phone = mEtPhoneNum.getText().toString();
                        String pwd = mEtPassword.getText().toString();
                        // The phone is checked before the password, so when both are empty only
                        // the account prompt shows.
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showMyToast(this, "请输入账号");
                        } else {
                            if (TextUtils.isEmpty(pwd)) {
                                ToastUtils.showMyToast(this, "请输入密码");
                            } else {
                                // The fixed pair is tried first, and on a match the stored name is
                                // that fixed number rather than the saved phone.
                                if (phone.equals("13000000000") && pwd.equals("111111")) {
                                    RxSPTool.putBoolean(LoginActivity.this, "isLogin", true);
                                    RxSPTool.putString(LoginActivity.this, "name", "13000000000");
                                    ToastUtils.showMyToast(LoginActivity.this, "登录成功");
                                    finish();
                                } else {
                                    // The saved values come from initData, so a registration saved
                                    // after this screen opened will not match until the screen is
                                    // created again.
                                    if (phone.equals(mSavedPhone) && pwd.equals(mSavedPwd)) {
                                        RxSPTool.putBoolean(LoginActivity.this, "isLogin", true);
                                        RxSPTool.putString(LoginActivity.this, "name", mSavedPhone);
                                        ToastUtils.showMyToast(LoginActivity.this, "登录成功");
                                        finish();
                                    } else {
                                        ToastUtils.showMyToast(this, "您输入的账号密码有误,请确认后重新输入");
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ToastUtils.showMyToast(LoginActivity.this, "请勿多次点击");
                }
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_register:
                // The login screen finishes after starting registration, so backing out of
                // registration does not return here.
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
