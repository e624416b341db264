/*
 * Handles sign-in against locally stored values, with no network call. initView reads the saved
 * "isLogin" flag and initData reads the saved "phone" and "pwd" strings, all through RxSPTool. A
 * login tap is throttled, refused when already logged in and checked for empty fields. It is then
 * matched first against a built-in account and then against the saved pair. A match writes
 * "isLogin" and "name" and closes the screen.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

public class LoginActivity extends BaseActivity
{
    private ImageView mClose;
    private EditText mEtPhoneNum;
    private EditText mEtPassword;
    private Button mBtLogin;
    /**
     * Read once in initView, so a change to the stored flag while this screen is open is not seen.
     */
    private boolean mIsLogin;
    private TextView mTv_register;
    private String mSavedPhone;
    private String mSavedPwd;
    /**
     * Time of the last accepted login tap. It starts at 0, so the first tap always passes.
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
        mClose = findViewById(R.id.iv_close);
        mEtPhoneNum = findViewById(R.id.et_phone);
        mEtPassword = findViewById(R.id.et_password);
        mTv_register = findViewById(R.id.tv_register);
        mBtLogin = findViewById(R.id.bt_login);
        mBtLogin.setOnClickListener(this);
        mTv_register.setOnClickListener(this);
        mClose.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mSavedPhone = RxSPTool.getString(this,"phone");
        mSavedPwd = RxSPTool.getString(this,"pwd");
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.bt_login:
                long currentTime = System.currentTimeMillis();
                //超过4000ms才执行方法
                if (currentTime - lastClickTime > 4000) {
                    lastClickTime = currentTime;
                }else {
                    ToastUtils.showMyToast(this,"请勿多次点击");
                    return;
                }
                if (mIsLogin) {
                    ToastUtils.showMyToast(this,"已登录");
                    return;
                }
                String phone = mEtPhoneNum.getText().toString();
                String  pwd = mEtPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showMyToast(this,"请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showMyToast(this,"请输入密码");
                    return;
                }
                // The fixed built-in account is accepted whatever is saved, and its login stores
                // that number as "name".
                if (phone.equals("13800000000") && pwd.equals("111111")) {
                    RxSPTool.putBoolean(this,"isLogin", true);
                    RxSPTool.putString(this, "name", "13800000000");
                    ToastUtils.showMyToast(this,"登录成功");
                    finish();
                } else {
                // Falls back to the pair read from "phone" and "pwd" in initData; on a match the
                // saved phone becomes the stored "name".
                if (phone.equals(mSavedPhone) && pwd.equals(mSavedPwd)) {
                    RxSPTool.putBoolean(this,"isLogin", true);
                    RxSPTool.putString(this, "name", mSavedPhone);
                    ToastUtils.showMyToast(this,"登录成功");
                    finish();
                } else {
                    ToastUtils.showMyToast(this,"您输入的账号密码有误,请确认后重新输入");
                }
                }
                break;
            case R.id.tv_register:
                // Registration replaces this screen: it is started and this activity finishes, so
                // going back from it does not return here.
                Intent intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
