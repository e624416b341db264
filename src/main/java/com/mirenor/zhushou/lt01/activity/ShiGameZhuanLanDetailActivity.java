/*
 * Shows one topic's HTML body with its hot comments and a comment box, reusing the news-detail
 * layout. onCreate reads the "ID" extra, which getInfo posts as topic_id with page 1. The
 * response's data.content is rendered with Html.fromHtml, and data.hot_comments fill
 * ShiGamePinglunAdapter2. Parse failures show a toast and network errors call the inherited
 * showLoadError. Submitting a comment only runs a one-second progress dialog and then a success
 * toast.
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
import com.mirenor.zhushou.lt01.adapter.ShiGamePinglunAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanLanDetailBean2;
import com.mirenor.zhushou.lt01.utils.MImageGetter2;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShiGameZhuanLanDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    private TextView mTv_content;
    private ListView mList_view;
    private TextView mTv_submit;
    private EditText mEt_desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_news);

        // getStringExtra returns null for a numeric extra, so callers must pass the id as a
        // string, as ShiGameZhuanLanActivity does.
        mID = getIntent().getStringExtra("ID");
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
        // Always the plain detail title, since this screen receives no type extra.
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_submit:

                // Only an empty string is refused; text made only of whitespace passes.
                if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                    ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "请输入评论内容~");
                } else {
                    // Indeterminate and cancelable, so back can close it before the thread does;
                    // the thread still shows the toast afterwards.
                    final ProgressDialog dialog = ProgressDialog.show(ShiGameZhuanLanDetailActivity.this, "", "提交评论中...", true, true);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The entered text is never read; this one-second pause is the
                                // whole submit step.
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                // An interrupt only logs, so the dialog still closes and the toast
                                // still shows.
                                e.printStackTrace();
                            }
                            dialog.dismiss();
                            // The toast is posted to the main thread; this thread then ends.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "提交成功，请等待审核评论内容");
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
        // Only page 1 is requested; no later page is fetched from this class.
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/topic/detail")
                .tag(this)
                .params("topic_id", mID)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closed before parsing, so it goes away even when the body is unusable.
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameZhuanLanDetailBean2 infoBean = gson.fromJson(response.body(), ShiGameZhuanLanDetailBean2.class);
                            String content = infoBean.data.content;
                            // Html.fromHtml passes each img source to MImageGetter2, built with
                            // the content view and the application context. With a null tag
                            // handler, tags that Html does not know get no special handling.
                            mTv_content.setText(Html.fromHtml(content, new MImageGetter2(mTv_content, getApplicationContext()), null));
                            // The comment list is hot_comments from the same response; the text
                            // above is already set if this step fails.
                            List<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> comments = infoBean.data.hot_comments;
                            ShiGamePinglunAdapter2 adapter = new ShiGamePinglunAdapter2(ShiGameZhuanLanDetailActivity.this, comments);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
                            // Catches Gson syntax errors and null fields such as a missing data,
                            // so every unusable body gets the same toast.
                            ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "请求数据频率过快");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        showLoadError();
                    }
                });
    }
}
