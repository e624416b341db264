/*
 * Shows one column post with its HTML body and hot comments, and offers the same comment box as
 * the news detail page. onCreate takes the topic id from the "ID" extra, which
 * ShiGameZhuanLanActivity puts as a String. getInfo posts the id with page 1, renders data.content
 * through Html.fromHtml with MImageGetter2, and binds data.hot_comments to ShiGamePinglunAdapter2.
 * onClick finishes the activity on the back label. For submit it checks that the text is not
 * empty, shows a progress dialog, waits one second on a worker thread and then posts a toast
 * saying the comment awaits review.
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
import com.mirenor.zhushou.lt01.adapter.ShiGamePinglunAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.ShiGameZhuanLanDetailBean2;
import com.mirenor.zhushou.lt01.utils.MImageGetter2;
import com.mirenor.zhushou.lt01.utils.ToastUtils;

import java.util.List;

public class ShiGameZhuanLanDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private TextView mTv_content;
    private String mID;
    private ListView mList_view;
    private EditText mEt_desc;
    private TextView mTv_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the news detail layout, so it must provide the tv_content, list_view, et_desc and
        // tv_submit ids that initView looks up.
        setContentView(R.layout.activity_sgame_news);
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
        // The title is fixed here, unlike the news detail page, which picks its title from a type
        // extra.
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //提交
                if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                    ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "请输入评论内容~");
                } else {
                    // The dialog is cancelable, so the user can close it with back before the
                    // worker thread dismisses it after one second.
                    final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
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
                                    ToastUtils.showMyToast(ShiGameZhuanLanDetailActivity.this, "提交成功，请等待审核评论内容");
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
        // The topic id is sent as topic_id, and only page 1 is requested.
        mDialog.show();
        OkGo.<String>post("http://api.vgtime.com:8080/vgtime-app/api/v3/topic/detail")
                .tag(this)
                .params("topic_id", mID)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        mDialog.cancel();
                        Gson gson = new Gson();
                        try {
                            // Malformed JSON throws a JsonSyntaxException, and a missing data
                            // object throws a NullPointerException when content is read. Both are
                            // caught below, so nothing on screen changes and a toast appears.
                            ShiGameZhuanLanDetailBean2 infoBean = gson.fromJson(response.body(), ShiGameZhuanLanDetailBean2.class);
                            String content = infoBean.data.content;
                            // MImageGetter2 supplies drawables for img tags, and the null tag
                            // handler makes Html.fromHtml ignore tags it does not know.
                            mTv_content.setText(Html.fromHtml(content, new MImageGetter2(mTv_content, getApplicationContext()), null));
                            List<ShiGameZhuanLanDetailBean2.DataBean.HotCommentsBean> comments = infoBean.data.hot_comments;
                            ShiGamePinglunAdapter2 adapter = new ShiGamePinglunAdapter2(ShiGameZhuanLanDetailActivity.this, comments);
                            mList_view.setAdapter(adapter);
                        } catch (RuntimeException e) {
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
