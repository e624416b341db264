/*
 * Shows a read-only detail page for one shop entry whose image URLs, name, phone and address all
 * arrive as string extras on the launching intent. onCreate copies the extras into fields, then
 * initView binds the views, and initData loads both images with Glide and fills the three text
 * views. The extras must therefore be read before initData runs.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.view.CircleImageView;

/**
 * 接单者信息详情
 */

public class ShopDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_image;
    private CircleImageView mIv_head;
    private TextView mTv_name;
    private TextView mTv_phone;
    private TextView mTv_addr;
    private String mImage;
    private String mHead;
    private String mName;
    private String mPhone;
    private String mAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        setStatusBar();
        // A missing extra comes back as null, and the caller decides which keys are sent, so these
        // key names must match the caller's.
        mImage = getIntent().getStringExtra("image");
        mHead = getIntent().getStringExtra("head");
        mName = getIntent().getStringExtra("name");
        mPhone = getIntent().getStringExtra("phone");
        mAddr = getIntent().getStringExtra("addr");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = findViewById(R.id.iv_image);
        mIv_head = findViewById(R.id.iv_head);
        mTv_name = findViewById(R.id.tv_name);
        mTv_phone = findViewById(R.id.tv_phone);
        mTv_addr = findViewById(R.id.tv_addr);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    protected void initData() {
        // thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
        // loads; the same applies to the round head view below.
        Glide.with(this).load(mImage).thumbnail(0.1f)
                .into(mIv_image);
        Glide.with(this).load(mHead).thumbnail(0.1f)
                .into(mIv_head);
        mTv_name.setText(mName);
        // The phone and address values are shown after fixed label prefixes, while the name is
        // shown bare.
        mTv_phone.setText("联系电话：" + mPhone);
        mTv_addr.setText("商家地址：" + mAddr);
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onClick(View view) {

    }
}
