/*
 * Settings screen whose rows are all handled by one click dispatcher that switches on the view id.
 * onResume reads the stored "isLogin" flag each time the screen comes back and relabels the login
 * row to match. The login row uses that cached flag to choose between a logout confirmation dialog
 * and opening LoginActivity. onCreate binds views in initView before onResume runs, so mTv_login
 * is already set when onResume writes its label.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.RxDialogSureCancel;

/**
 * describe：   设置界面
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mRlSwitch;
    private RelativeLayout mRlClearCache;
    private RelativeLayout mRlLogin;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_login;
    /**
     * Whether the switch on rl_1 is on; each tap on the row flips it.
     */
    private boolean open = false;
    private Switch mSwitch1;
    /**
     * Login state as of the last onResume. onClick reads it to choose the rl_3 branch, so it can
     * lag behind the stored flag until the screen resumes again.
     */
    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume so that coming back from LoginActivity, or from a logout,
        // updates both the label and the rl_3 branch.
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
        //退出登录
        mTv_login = (TextView) findViewById(R.id.tv_login);
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        // The four views share this activity as their listener, and onClick tells them apart by
        // id.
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
            // Each tap on the row flips the open field and the switch follows it.
            case R.id.rl_1:
                //开关
                open = !open;
                // The toggle exists only in this field and the widget; nothing here writes it to
                // preferences.
                mSwitch1.setChecked(open);
                break;
            case R.id.rl_2:
                //清除缓存
                ToastUtils.showMyToast(this, "清除成功！");
                break;
            case R.id.rl_3:
                if (mIsLogin) {
                    //退出登录
                    final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(this);
                    dialogSureCancel.setContent("确定退出登录？");
                    dialogSureCancel.setSureListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //取消登录
                            RxSPTool.putBoolean(SettingActivity.this, "isLogin", false);
                            // Closes the dialog before the next screen opens; otherwise it would
                            // still be showing when the user comes back.
                            dialogSureCancel.cancel();
                            //跳转登录
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    });
                    dialogSureCancel.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogSureCancel.cancel();
                        }
                    });
                    dialogSureCancel.show();
                } else {
                    //立即登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_title_left:
                // Closes the settings screen from the title bar's left view.
                finish();
                break;
        }
    }
}
