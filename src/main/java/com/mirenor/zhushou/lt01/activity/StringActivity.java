/*
 * Shows one news item whose HTML body arrives as the content extra, rendering it in a TextView
 * under a title bar with a back button.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.MImageGetter2;

/**
 * 显示新闻详情
 */
public class StringActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTvContent;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);
        // This is read before initData, which renders it.
        mContent = getIntent().getStringExtra("content");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);

        mTvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Html.fromHtml calls MImageGetter2 for each img tag to get its drawable. The tag handler
        // is null, so unknown tags get the default handling.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter2(mTvContent, getApplicationContext()), null));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("资讯详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }
}
