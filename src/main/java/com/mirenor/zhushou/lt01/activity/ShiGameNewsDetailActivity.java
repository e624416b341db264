/*
 * Shows one post's HTML body, its comments below it and a comment box. The "ID" and "type" extras
 * are read first, because getInfo posts both as postId and type and setViewData picks the title
 * from type. The response's postDetail.content is rendered with Html.fromHtml, and its comments
 * fill ShiGamePinglunAdapter. Parse failures show a toast and network errors call the inherited
 * showLoadError. Submitting a comment only runs a timed progress dialog and then a success toast.
 */
package com.mirenor.zhushou.lt01.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.ShiGamePinglunAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameNewsDetailBean;
import com.mirenor.zhushou.lt01.utils.MImageGetter2;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 游戏资讯、攻略、评测内容
 */

public class ShiGameNewsDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    private TextView mTv_content;
    private ListView mList_view;
    private TextView mTv_submit;
    private EditText mEt_desc;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_news);

        mID = getIntent().getStringExtra("ID");
        mType = getIntent().getStringExtra("type");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mList_view = (ListView) findViewById(R.id.list_view);
        mList_view.setFocusable(false);
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_submit.setOnClickListener(this);
        mTvTitleLeft.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        getInfo();
    }

    @Override
    protected void setViewData() {
        // Types "1", "2" and "5" each get their own title; any other type string falls back to the
        // plain detail title.
        switch (mType) {
            case "1":
                mTvTitleDesc.setText("资讯详情");
                break;
            case "2":
                mTvTitleDesc.setText("攻略详情");
                break;
            case "5":
                mTvTitleDesc.setText("评测详情");
                break;
            default:
                mTvTitleDesc.setText("详情");
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_submit:

                // Only an empty string is refused; text made only of spaces passes this check.
                if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                    ToastUtils.showMyToast(ShiGameNewsDetailActivity.this, "请输入评论内容~");
                } else {
                    // Indeterminate and cancelable, so the user can close it with back before the
                    // thread does.
                    final ProgressDialog dialog = ProgressDialog.show(ShiGameNewsDetailActivity.this, "", "提交评论中...", true, true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The entered text is not read here; this one-second sleep is the
                                // whole submit step before the dialog closes.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupt only logs and then falls through, so the dialog
                                // still closes and the toast still shows.
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                            // The toast is posted to the main thread; this thread then ends.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showMyToast(ShiGameNewsDetailActivity.this, "提交成功，请等待审核评论内容");
                                }
                            });
                        }
                    }).start();
                }
                break;
        }
    }

    private void getInfo() {
        mDialog.show();
        // postId and type come from the extras read in onCreate; the same type value also chose
        // the title.
        OkGo.<String>post("http://app02.vgtime.com:8080/vgtime-app/api/v2/post/detail.json")
                .tag(this)
                .params("postId", mID)
                .params("type", mType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before parsing, so it goes away even when the body cannot be
                        // used.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameNewsDetailBean infoBean = gson.fromJson(response.body(), ShiGameNewsDetailBean.class);
                            ShiGameNewsDetailBean.DataBean.PostDetailBean bean = infoBean.data.postDetail;
                            // Html.fromHtml passes each img source to MImageGetter2, built with
                            // the content view and the application context. The tag handler is
                            // null, so tags that Html does not know get no special handling.
                            mTv_content.setText(Html.fromHtml(bean.content, new MImageGetter2(mTv_content, getApplicationContext()), null));
                            List<ShiGameNewsDetailBean.DataBean.PostDetailBean.CommentsBean> comments = bean.comments;
                            ShiGamePinglunAdapter adapter = new ShiGamePinglunAdapter(ShiGameNewsDetailActivity.this, comments);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            // Covers Gson syntax errors and null fields such as a missing data or
                            // postDetail; whatever was set before the failing step stays on
                            // screen.
                            ToastUtils.showMyToast(ShiGameNewsDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }
}
