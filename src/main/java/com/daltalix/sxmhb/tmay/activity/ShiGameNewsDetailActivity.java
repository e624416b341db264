/*
 * Shows one post with its HTML body and comments, and lets the user type a comment. The "ID" and
 * "type" extras pick the post and the title. getInfo posts both to the detail endpoint, renders
 * the content through Html.fromHtml with MImageGetter2 for images, and binds the comments to
 * ShiGamePinglunAdapter. onClick handles the back label and the submit button. Submit only checks
 * that the text is not empty, then shows a progress dialog, waits one second on a worker thread
 * and posts a toast saying the comment awaits review.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.ShiGamePinglunAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameNewsDetailBean;
import com.mirenor.zhushou.lt01.utils.MImageGetter2;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.util.List;

public class ShiGameNewsDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_content;
    private String mID;
    private String mType;
    private ListView mList_view;
    private EditText mEt_desc;
    private TextView mTv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sgame_news);
        mID = getIntent().getStringExtra("ID");
        // type is sent as a request parameter and also drives the title switch in setViewData, so
        // it must be read before both run.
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
        // A switch on a String calls its hashCode, so a missing "type" extra throws a
        // NullPointerException here. The known values are "1", "2" and "5"; for example "2" gives
        // the strategy title, and any other value falls to the generic title.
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
            case R.id.tv_submit:
                //提交
                if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                    ToastUtils.showMyToast(ShiGameNewsDetailActivity.this, "请输入评论内容~");
                } else {
                    // The dialog is indeterminate and cancelable, so back can close it before the
                    // worker thread dismisses it.
                    final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
                    // The one-second wait runs off the main thread so the dialog can draw and the
                    // UI stays responsive meanwhile.
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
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
                    });
                    t.start();

                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }


    private void getInfo() {
        mDialog.show();
        OkGo.<String>post("http://app02.vgtime.com:8080/vgtime-app/api/v2/post/detail.json")
                .tag(this)
                .params("postId", mID)
                .params("type", mType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            ShiGameNewsDetailBean infoBean = gson.fromJson(response.body(), ShiGameNewsDetailBean.class);
                            // If data or postDetail is absent, the NullPointerException is thrown
                            // before any view changes, and the catch shows the toast.
                            ShiGameNewsDetailBean.DataBean.PostDetailBean bean = infoBean.data.postDetail;
                            // Html.fromHtml asks MImageGetter2 for a drawable for each img tag;
                            // the null tag handler means tags it does not know are ignored.
                            mTv_content.setText(Html.fromHtml(bean.content, new MImageGetter2(mTv_content, getApplicationContext()), null));
                            List<ShiGameNewsDetailBean.DataBean.PostDetailBean.CommentsBean> comments = bean.comments;
                            ShiGamePinglunAdapter adapter = new ShiGamePinglunAdapter(ShiGameNewsDetailActivity.this, comments);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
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
