/*
 * Lets the user change their nickname. The back arrow closes the screen; the save button trims the
 * EditText and, if anything is left, stores it through RxSPTool under the key name and then
 * finishes.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

public class EditTextActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEt_name;
    private TextView mTv_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edittext);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mEt_name = (EditText) findViewById(R.id.et_name);
        mTv_save = (TextView) findViewById(R.id.tv_save);

        mTvTitleLeft.setOnClickListener(this);
        mTv_save.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("修改昵称");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // Trimming means input of only spaces counts as empty, so it triggers the prompt
                // and the screen stays open.
                String name = mEt_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMyToast(this, "请输入昵称");
                } else {
                    // EditUserinfoActivity writes this same key name when it saves a nickname.
                    RxSPTool.putString(this, "name", name);
                    finish();
                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
