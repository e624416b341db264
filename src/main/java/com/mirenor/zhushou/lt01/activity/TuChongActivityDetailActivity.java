/*
 * Shows the posts under one remote tag as a grid. The tag id comes from the ID extra, getInfo
 * requests that tag's post list over HTTP with OkGo, and the parsed postList fills a
 * TuChongActivityGridAdapter. Tapping a cell opens ImageActivity for the first image of that post,
 * and a loading dialog is shown while the request runs.
 */
package com.mirenor.zhushou.lt01.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.TuChongActivityGridAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.TuChongActivityDetailBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TuChongActivityDetailActivity extends
        BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private GridView mGrid_view;

    private String mId;
    /**
     * Set when a response parses; the grid click listener indexes into it by position.
     */
    private List<TuChongActivityDetailBean.PostListBean> mItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuchong_acyivity_detail);
        mId = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mGrid_view = findViewById(R.id.grid_view);

        mGrid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only images.get(0) is used, so each post must carry at least one image. Its user
                // and image ids go to ImageActivity as strings, so 7 becomes "7".
                TuChongActivityDetailBean.PostListBean bean = mItems.get(i);
                TuChongActivityDetailBean.PostListBean.ImagesBean imagesBean
                        = bean.images.get(0);
                Intent intent = new Intent(TuChongActivityDetailActivity.this,
                        ImageActivity.class);
                intent.putExtra("user_id", imagesBean.user_id + "");
                intent.putExtra("image_id", imagesBean.img_id + "");
                startActivity(intent);
            }
        });

        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("活动部分作品");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    //请求该活动标签下的作品列表
    private void getInfo() {
        // The dialog is cancelled in onSuccess or onError.
        mDialog.show();
        // The tag id is placed into the request path, and tag(this) marks the request with this
        // activity so that OkGo can cancel it by that tag.
        OkGo.<String>get("http://api.tuchong.com/3/tags/" + mId + "/posts?tag_type=id")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is cancelled before parsing, so it closes whether or not
                        // parsing succeeds.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // A body that fails to parse is reported as a rate-limit message; a
                        // missing postList shows an empty grid.
                        try {
                            TuChongActivityDetailBean bean = gson.fromJson(response.body(),
                                    TuChongActivityDetailBean.class);
                            // The adapter is built over this same list, so grid positions match
                            // mItems indices.
                            mItems = bean.postList;
                            TuChongActivityGridAdapter adapter = new TuChongActivityGridAdapter(
                                    TuChongActivityDetailActivity.this, mItems);
                            mGrid_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(TuChongActivityDetailActivity.this,
                                    "请求数据频率过快");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failures go to the inherited showLoadError instead of
                        // the parse-failure toast.
                        showLoadError();
                    }
                });
    }
}
