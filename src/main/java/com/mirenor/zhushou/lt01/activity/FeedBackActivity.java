/*
 * Collects user feedback: a spinner offers three fixed categories, and two text fields take the
 * description and the contact details. initData must fill the list before setViewData wraps it in
 * an ArrayAdapter, because the adapter is built from that list. The title bar's right text is made
 * visible and acts as the submit button, and its left text closes the screen; both clicks go to
 * the shared onClick handler.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class FeedBackActivity extends BaseActivity {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvTitleRight;
    private Spinner mSpinner;
    private EditText mEtDesc;
    private EditText mEtContact;
    /**
     * Spinner entries in display order. They are filled in initData, and each call appends, so
     * calling initData twice would duplicate them.
     */
    private List<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleRight = (TextView) findViewById(R.id.tv_title_right);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        mEtDesc = (EditText) findViewById(R.id.et_desc);
        mEtContact = (EditText) findViewById(R.id.et_contact);
        mTvTitleLeft.setOnClickListener(this);
        mTvTitleRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        list.add("功能异常");
        list.add("数据异常");
        list.add("其他建议");

    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("意见反馈");
        mTvTitleRight.setText("提交");
        mTvTitleRight.setVisibility(View.VISIBLE);
        //创建arrayadapter对象
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        //设置样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //将adapter加载到spinner对象中
        mSpinner.setAdapter(adapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_title_right:
                // The checks run in order, description first, so with both fields empty only the
                // description prompt appears. A field holding only spaces is not empty to
                // TextUtils.isEmpty and passes.
                if (TextUtils.isEmpty(mEtDesc.getText().toString())) {
                    Toast.makeText(FeedBackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(mEtContact.getText().toString())) {
                    Toast.makeText(FeedBackActivity.this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    // When both fields have text, a success toast is shown and the screen closes.
                    Toast.makeText(FeedBackActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
