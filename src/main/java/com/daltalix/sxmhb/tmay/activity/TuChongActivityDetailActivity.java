/*
 * Shows the posts of one tag from a remote photo API in a grid, using the tag id passed as the
 * "ID" extra. initData starts the request through getInfo, which shows BaseActivity's loading
 * dialog. On success the JSON body is parsed with Gson into postList, which backs both the grid
 * adapter and the item-click handler. A tap opens ImageActivity for that post's first image.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.TuChongActivityGridAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.TuChongActivityDetailBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.util.List;

public class TuChongActivityDetailActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView mTvTitleDesc;
    private TextView mTvTitleLeft;
    private GridView mGrid_view;
    private String mId;
    /**
     * Filled only when the request succeeds and parses. The grid listener reads it, and taps can
     * only happen once the adapter built from it is set.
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

        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);

        mGrid_view = (GridView) findViewById(R.id.grid_view);

        mGrid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                TuChongActivityDetailBean.PostListBean bean = mItems.get(i);
                // Each post needs at least one image, or get(0) throws.
                TuChongActivityDetailBean.PostListBean.ImagesBean imagesBean = bean.images.get(0);

                Intent intent = new Intent(TuChongActivityDetailActivity.this, ImageActivity.class);
                // Both ids are sent to ImageActivity as strings by appending an empty string.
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

    /**
     * The dialog is cancelled in onSuccess or onError; tag(this) marks the request with this
     * activity.
     */
    private void getInfo() {
        mDialog.show();
        // The tag id from the extra becomes one path segment of the request URL, between the tags
        // and posts segments.
        OkGo.<String>get("http://api.tuchong.com/3/tags/" + mId + "/posts?tag_type=id")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing, so it closes even when parsing
                        // fails.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // Any runtime failure while parsing or building the adapter, such as a
                        // Gson syntax error or a null postList reaching the adapter, ends in a
                        // toast saying data is requested too often. In that case the grid keeps
                        // whatever adapter it had.
                        try {
                            TuChongActivityDetailBean bean = gson.fromJson(response.body(), TuChongActivityDetailBean.class);
                            mItems = bean.postList;
                            TuChongActivityGridAdapter adapter = new TuChongActivityGridAdapter(TuChongActivityDetailActivity.this, mItems);
                            mGrid_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(TuChongActivityDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or HTTP failure goes to BaseActivity's showLoadError instead
                        // of the toast.
                        showLoadError();
                    }
                });
    }
}
