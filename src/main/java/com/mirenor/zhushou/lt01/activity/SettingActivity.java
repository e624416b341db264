/*
 * Builds a settings screen whose clickable rows and back arrow all go to one onClick that
 * dispatches on the tapped view's id. onCreate binds the views and sets the title. onResume then
 * re-reads the stored login flag each time the screen comes to the front, so the login row's label
 * and its tap behaviour follow a login or logout done elsewhere. Logging out writes false under
 * the same key before the login screen opens.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.RxDialogSureCancel;

/**
 * Settings screen: a tap-toggled switch row, a row that only shows a toast, a login/logout row,
 * and a back button in the title bar.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private Switch mSwitch1;
    private RelativeLayout mRlSwitch;
    private RelativeLayout mRlClearCache;
    private RelativeLayout mRlLogin;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_login;
    /**
     * Cached copy of the stored isLogin flag, refreshed in onResume; the login row's branch in
     * onClick depends on it.
     */
    private boolean mIsLogin;
    /**
     * Tracks the switch's checked state in memory; it starts false, so the first tap on the row
     * always checks the switch.
     */
    private boolean open = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, after onCreate has bound mTv_login, so returning from the login
        // screen re-reads the flag and relabels the row.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
        if (mIsLogin) {
            mTv_login.setText("退出登录");
        } else {
            mTv_login.setText("立即登录");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // initView must run first because setViewData, and later onResume, use the views it binds.
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mSwitch1 = (Switch) findViewById(R.id.switch1);
        mRlSwitch = (RelativeLayout) findViewById(R.id.rl_1);
        mRlClearCache = (RelativeLayout) findViewById(R.id.rl_2);
        mRlLogin = (RelativeLayout) findViewById(R.id.rl_3);
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        // The three rows and the back arrow share this activity as their listener; onClick tells
        // them apart by view id.
        mRlSwitch.setOnClickListener(this);
        mRlClearCache.setOnClickListener(this);
        mRlLogin.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("系统设置");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                // Each tap flips the open flag and sets the switch to match it.
                open = !open;
                mSwitch1.setChecked(open);
                break;
            case R.id.rl_2:
                ToastUtils.showMyToast(this, "清除成功！");
                break;
            case R.id.rl_3:
                // Logged in asks for confirmation before logging out; logged out opens the login
                // screen directly.
                if (mIsLogin) {
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(this);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is cleared before the login screen starts, so when this
                            // screen resumes it reads false and shows the login label unless a
                            // login sets it again.
                            RxSPTool.putBoolean(SettingActivity.this, "isLogin", false);
                            dialogSureCancel.cancel();
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            // This activity is not finished, so it stays on the back stack under
                            // the login screen.
                            startActivity(intent);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.tv_title_left:
                // The back arrow closes this screen.
                finish();
                break;
        }
    }
}
