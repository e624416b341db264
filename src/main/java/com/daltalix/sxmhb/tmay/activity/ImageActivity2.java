/*
 * Full-screen viewer that loads the image at the "url" intent extra with Glide, showing a
 * low-resolution preview first and drawing under a transparent status bar.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;

public class ImageActivity2 extends BaseActivity implements View.OnClickListener {

    private ImageView mIv_image;
    private String mURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Read before initData, which loads this address. If the extra is absent, Glide receives
        // null.
        mURL = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mIv_image = (ImageView) findViewById(R.id.iv_image);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initData() {
        Glide.with(this)
                .load(mURL)
                .thumbnail(0.1f)
                .into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }
}
