/*
 * Shows a read-only shop profile built from five string extras ("image", "head", "name", "phone",
 * "addr") passed by the launching activity. onCreate reads the extras into fields before initView
 * binds the views. initData then loads both images with Glide and fills the three text views, so
 * the extras must be read before initData runs.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;
import com.mirenor.zhushou.lt01.view.CircleImageView;

public class ShopDetailActivity extends BaseActivity implements
        View.OnClickListener {

    private CircleImageView mIv_head;
    private ImageView mIv_image;
    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private TextView mTv_name, mTv_phone, mTv_addr;
    private String mImage, mHead, mName, mPhone, mAddr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);

        setStatusBar();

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

        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mIv_head = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_phone = (TextView) findViewById(R.id.tv_phone);
        mTv_addr = (TextView) findViewById(R.id.tv_addr);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTranslucentForImageView(this, null);
    }

    @Override
    protected void initData() {
        // thumbnail(0.1f) first shows a copy at a tenth of the resolution while the full image
        // loads. The cover image goes to the plain image view and the head image to the circular
        // one.
        Glide.with(this).load(mImage)
                .thumbnail(0.1f)
                .into(mIv_image);
        Glide.with(this).load(mHead)
                .thumbnail(0.1f)
                .into(mIv_head);
        mTv_name.setText(mName);
        // Phone and address get fixed Chinese labels ("contact phone:", "shop address:") in front
        // of them, while the name is shown bare.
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
