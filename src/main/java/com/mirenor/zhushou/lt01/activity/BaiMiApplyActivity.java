/*
 * Form for asking to hand out a red packet: it reads the name, amount and content fields, trims
 * each and refuses an empty one with a toast. onCreate must call setContentView before initView,
 * because initView looks up views in that layout. initView must run before setViewData, which
 * writes the title into a view that initView found. onClick serves both the back label and the
 * submit button, and tells them apart by view id.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

/**
 * 申请派发红包: the batch name, amount and content a list row shows.
 */
public class BaiMiApplyActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private EditText mEt_name;
    private EditText mEt_amount;
    private EditText mEt_content;
    private TextView mTv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById in initView reads from this layout, so this call has to come first.
        setContentView(R.layout.activity_baimi_apply);

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mEt_name = findViewById(R.id.et_name);
        mEt_amount = findViewById(R.id.et_amount);
        mEt_content = findViewById(R.id.et_content);
        mTv_submit = findViewById(R.id.tv_submit);

        // Both listeners are this activity, so both clicks reach onClick.
        mTv_submit.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("申请派发红包");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            // The fields are checked in the order name, amount, content, and only the first empty
            // one is reported. Nothing is sent anywhere; the success toast is shown and the screen
            // closes.
            case R.id.tv_submit:
                // trim makes input of only spaces count as empty; "  " becomes "", and
                // TextUtils.isEmpty returns true for it.
                String s_name = mEt_name.getText().toString().trim();
                String s_amount = mEt_amount.getText().toString().trim();
                String s_content = mEt_content.getText().toString().trim();
                if (TextUtils.isEmpty(s_name)) {
                    ToastUtils.showMyToast(this, "请输入红包名称");
                    return;
                }
                if (TextUtils.isEmpty(s_amount)) {
                    ToastUtils.showMyToast(this, "请输入红包金额");
                    return;
                }
                if (TextUtils.isEmpty(s_content)) {
                    ToastUtils.showMyToast(this, "请输入红包内容");
                    return;
                }

                ToastUtils.showMyToast(this, "信息提交成功，请等待审核");
                // finish also runs on the success path, so the form cannot be sent twice from this
                // screen.
                finish();
                break;
        }
    }
}
