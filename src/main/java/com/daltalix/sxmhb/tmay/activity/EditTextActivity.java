/*
 * Lets the user change a nickname. The save button trims the text field, stores a non-empty result
 * in preferences under the "name" key through RxSPTool, and closes the screen; an empty entry
 * shows a toast and keeps the screen open. The back arrow closes without saving.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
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
        // Both views share the single onClick below, which picks the action by view id.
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
            case R.id.tv_title_left:
                EditTextActivity.this.finish();
                break;
            case R.id.tv_save:
                // Trimming first means input made only of spaces counts as empty.
                // EditUserinfoActivity writes the same "name" key, so whichever screen saves last
                // sets the nickname.
                String name = mEt_name.getText().toString().trim();
                if (!TextUtils.isEmpty(name)){
                    RxSPTool.putString(this,"name",name);

                    EditTextActivity.this.finish();

                } else {
                    ToastUtils.showMyToast(this, "请输入昵称");
                }
                break;
        }
    }
}
