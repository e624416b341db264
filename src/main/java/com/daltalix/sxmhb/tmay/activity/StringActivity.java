/*
 * Shows one piece of HTML article content, passed in the "content" extra, under the fixed title
 * "article details". onCreate reads the extra before initView and initData, and initData renders
 * it into a single text view.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.MImageGetter2;

public class StringActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private TextView mTvContent;
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_string);

        mContent = getIntent().getStringExtra("content");

        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {

        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mTvTitleLeft.setOnClickListener(this);

        mTvContent = (TextView) findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        // Html.fromHtml turns the markup into styled text. MImageGetter2 receives the text view
        // and app context to supply drawables for img tags, and the null tag handler leaves
        // unknown tags unhandled.
        mTvContent.setText(Html.fromHtml(mContent, new MImageGetter2(
                mTvContent, getApplicationContext()), null));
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
