/*
 * Shows the photos of one post in a grid. onCreate reads the image list from the intent before
 * initView and initData run, because initData depends on that list. initData turns each image into
 * a photo address and hands the list of addresses to ImageAdapter2, which loads each address into
 * one grid cell. The back label is the only click this screen handles.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.ImageAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.TuChongListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of one photo post, passed as the Serializable "list" extra. Each is shown from the
 * photo address ImageActivity builds from user_id and img_id.
 */
public class TuChongDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mGrid_view;
    private List<TuChongListBean.PostListBean.ImagesBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuchong_acyivity_detail);
        // Unchecked cast; the caller must pass a list of ImagesBean, and it must not be null
        // because initData iterates it without a check.
        mItems = (List<TuChongListBean.PostListBean.ImagesBean>) getIntent().getSerializableExtra("list");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mGrid_view = (GridView) findViewById(R.id.grid_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        List<String> urls = new ArrayList<>();
        for (TuChongListBean.PostListBean.ImagesBean image : mItems) {
            // For user_id 12 and img_id 345 the address ends in /12/f/345.jpg; the list keeps the
            // order of the images.
            urls.add("https://photo.tuchong.com/" + image.user_id + "/f/" + image.img_id + ".jpg");
        }
        ImageAdapter2 adapter = new ImageAdapter2(this, urls);
        mGrid_view.setAdapter(adapter);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("作品详情");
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
