/*
 * Full-screen viewer for one photo whose URL is built from the "user_id" and "image_id" intent
 * extras, which onCreate reads before initData uses them. Glide shows a half-size thumbnail first,
 * then the full image. setStatusBar is overridden to use StatusBarUtil's image-view transparent
 * mode.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.utils.StatusBarUtil;

public class ImageActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mIv_image;
    private String mImage_id;
    private String mUser_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        mImage_id = getIntent().getStringExtra("image_id");
        mUser_id = getIntent().getStringExtra("user_id");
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
        // The path is the user id, then "/f/", then the image id plus ".jpg"; a missing extra
        // becomes the text "null" in the URL.
        Glide.with(this)
                .load("https://photo.tuchong.com/" + mUser_id + "/f/" + mImage_id + ".jpg")
                .thumbnail(0.5f)
                .into(mIv_image);
    }

    @Override
    protected void setViewData() {

    }
}
