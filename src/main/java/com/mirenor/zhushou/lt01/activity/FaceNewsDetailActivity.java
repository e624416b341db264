/*
 * Shows one article fetched from the server by the id passed in the launching intent. onCreate
 * reads the id first, then finds the views, then starts the request, because getInfo builds its
 * query from mId and its callback writes into the title view and the list view. The response body
 * is parsed with Gson into FaceNewsDetailBean. The result's title goes into the header, and its
 * content blocks go into a FaceNewsDetailAdapter on the ListView. The left title text finishes the
 * activity.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.FaceNewsDetailAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.FaceNewsDetailBean;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class FaceNewsDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_title;
    private ListView mList_view;
    /**
     * Article id from the "ID" extra; if the extra is absent this is null, and string
     * concatenation then ends the request query with the text "null".
     */
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_news_detail);
        mId = getIntent().getStringExtra("ID");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_title = (TextView) findViewById(R.id.tv_title);
        mList_view = (ListView) findViewById(R.id.list_view);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("关于我们");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Shows the base class's loading dialog, then sends an asynchronous GET with the article id as
     * the articleId query parameter. Results arrive in the callback, not as a return value, and
     * the request is tagged with this activity so OkGo can find or cancel it by that tag.
     */
    private void getInfo() {
        // The dialog is cancelled in onSuccess or onError.
        mDialog.show();
        OkGo.<String>get("http://api.mianmianyue.com/article/getArticleDetail" + "?articleId=" + mId)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        // A body that is not valid JSON throws a Gson parse error, and a body with
                        // no response or result object throws a NullPointerException on the field
                        // chain. Both are RuntimeExceptions, so every such case ends in the same
                        // toast instead of crashing.
                        try {
                            FaceNewsDetailBean bean = gson.fromJson(response.body(), FaceNewsDetailBean.class);
                            FaceNewsDetailBean.ResponseBean.ResultBean result = bean.response.result;
                            mTv_title.setText(result.title);
                            List<FaceNewsDetailBean.ResponseBean.ResultBean.ContentBean> content = result.content;
                            FaceNewsDetailAdapter adapter = new FaceNewsDetailAdapter(FaceNewsDetailActivity.this, content);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(FaceNewsDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network and HTTP failures go to the base class's error display rather
                        // than to the toast used for parse failures.
                        showLoadError();
                    }
                });
    }
}
