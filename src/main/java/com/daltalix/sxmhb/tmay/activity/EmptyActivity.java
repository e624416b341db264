/*
 * Shows an empty-state screen whose title and message are chosen by the "type" extra. The values
 * "1" through "6" each pick a fixed title in setViewData and a matching message in initData. Any
 * other value leaves both texts unchanged. The back arrow finishes the activity.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

public class EmptyActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mType;
    private TextView mTv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        // A missing "type" extra leaves mType null, and switching on a null String throws a
        // NullPointerException in initData.
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_name = (TextView) findViewById(R.id.tv_name);

        // Only the back arrow is registered, so onClick handles that single id.
        mTvTitleLeft.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        // initData and setViewData switch on the same keys, so a new type needs a case in both to
        // get its message and its title.
        switch (mType) {
            case "1":
                mTv_name.setText("暂无我发出的数据");
                break;
            case "2":
                mTv_name.setText("暂时还没有领到，赶快去首页看看吧");
                break;
            case "3":
                mTv_name.setText("暂时还没有任何钱包操作哦");
                break;
            case "4":
                mTv_name.setText("您还没有加入任何圈子哦");
                break;
            case "5":
                mTv_name.setText("暂时没有访客来看你");
                break;
            case "6":
                mTv_name.setText("您还没有任何收藏哦");
                break;
        }
    }

    @Override
    protected void setViewData() {
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("我发出的");
                break;
            case "2":
                mTvTitleDesc.setText("我领到的");
                break;
            case "3":
                mTvTitleDesc.setText("我的钱包");
                break;
            case "4":
                mTvTitleDesc.setText("我的加入");
                break;
            case "5":
                mTvTitleDesc.setText("我的访客");
                break;
            case "6":
                mTvTitleDesc.setText("我的收藏");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_left:
                EmptyActivity.this.finish();
                break;
        }
    }
}
