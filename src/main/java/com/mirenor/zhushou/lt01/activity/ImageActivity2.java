/*
 * Full-screen viewer like ImageActivity, except that the image address comes whole from the "url"
 * extra instead of being built from ids. The extra is read before initData, which hands it to
 * Glide with a low-resolution thumbnail shown while the full image loads.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;

public class ImageActivity2 extends BaseActivity implements View.OnClickListener {
    private ImageView mIv_image;
    private String mURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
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
        // thumbnail(0.1f) loads a preview at 10% of the full dimensions, so for a 2000-pixel-wide
        // image the first frame is about 200 pixels wide.
        Glide.with(this)
                .load(mURL)
                .thumbnail(0.1f)
                .into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }
}
