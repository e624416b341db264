/*
 * Shows one community post that arrives through the launching Intent: author avatar, name, text
 * and an optional grid of attachments. It also loads the post's comment list over the network.
 * onCreate copies the extras into fields before initView, initData and setViewData run, because
 * initData renders them and builds the comment request from the id. The comment response fills the
 * ListView or reveals the empty tip. Posting a comment depends on the login flag re-read in
 * onResume: without it the login screen opens; with it, empty input gets a toast and other input
 * starts a timed progress dialog on a worker thread.
 */
package com.mirenor.zhushou.lt01.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.ImageAdapter;
import com.mirenor.zhushou.lt01.adapter.SheQuCommentAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.SheQuDetailBean;
import com.mirenor.zhushou.lt01.bean.SheQuListBean;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SheQuDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private CircleImageView mIv_head;
    private GridView mGridView;
    private ListView mList_view;
    private TextView mTv_name;
    private TextView mTv_content;
    private TextView mTv_tips;
    private EditText mEt_desc;
    private TextView mTv_submit;
    /**
     * Post id from the "ID" extra; it is inserted into the path of the comments request in
     * getInfo.
     */
    private String mID;
    private String mName;
    /**
     * Avatar path relative to the image host; initData puts the host prefix in front before Glide
     * loads it.
     */
    private String mHead;
    /**
     * Attachment list passed as a Serializable extra under "list"; a non-empty list is shown in
     * the grid.
     */
    private List<SheQuListBean.ResultsBean.AttachmentsBean> images;
    private String mContent;

    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on each resume so that after returning from the login screen the submit button
        // acts on the new state.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_detail);
        // Extras are read before initView and initData because initData uses them directly.
        mID = getIntent().getStringExtra("ID");
        mName = getIntent().getStringExtra("name");
        mHead = getIntent().getStringExtra("head");
        mContent = getIntent().getStringExtra("content");
        images = (List<SheQuListBean.ResultsBean.AttachmentsBean>) getIntent().getSerializableExtra("list");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);

        mIv_head = (CircleImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mGridView = (GridView) findViewById(R.id.grid_view);
        mList_view = (ListView) findViewById(R.id.list_view);
        mTv_tips = (TextView) findViewById(R.id.tv_tips);
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Glide loads the prefixed avatar path asynchronously into the circular view.
        Glide.with(this).load("http://speedtopic.cdn.meetfave.com/" + mHead).into(mIv_head);
        mTv_name.setText(mName);
        mTv_content.setText(mContent);

        // With no attachments the grid is set GONE rather than INVISIBLE, so it takes no space in
        // the layout.
        if (images.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            ImageAdapter adapter = new ImageAdapter(this, images);
            mGridView.setAdapter(adapter);
        } else {
            mGridView.setVisibility(View.GONE);
        }

        // The comment fetch starts only after the post's own content is bound.
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (mIsLogin) {
                    // Only a zero-length entry is rejected, because TextUtils.isEmpty checks
                    // length; text made only of spaces passes.
                    if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                        ToastUtils.showMyToast(this, "请输入评论内容~");
                    } else {
                        // Submission is only simulated: nothing is sent, a delay is shown and then a toast
                        final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
                        // The thread sleeps for one second and then has the toast shown on the
                        // main thread.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The sleep runs on the worker thread, so the UI thread stays
                                    // free to draw the progress dialog during the wait.
                                    Thread.sleep(1000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // The dialog was created cancelable, so the user may already have
                                // closed it; dismiss on a dialog that is no longer showing has no
                                // effect.
                                dialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showMyToast(SheQuDetailActivity.this, "提交成功，请等待审核评论内容");
                                    }
                                });
                            }
                        });
                        t.start();
                    }
                } else {
                    // When not logged in, the typed text stays in the box and the login screen
                    // opens; onResume re-reads the flag on return.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_title_left:
                // The back arrow closes the detail screen.
                finish();
                break;
        }
    }

    private void getInfo() {
        // GET for this post's comments; tag(this) ties the request to this activity so OkGo can
        // find or cancel it by that tag.
        OkGo.<String>get("http://app.meetfave.com/Speedtopic/v1/feeds/" + mID + "/comments")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            // Any RuntimeException from Gson on a malformed body, or from a
                            // missing results list, ends in the same toast instead of crashing the
                            // screen.
                            SheQuDetailBean bean = gson.fromJson(response.body(), SheQuDetailBean.class);
                            List<SheQuDetailBean.ResultsBean> items = bean.results;
                            // The adapter is set only when there are comments; with zero items the
                            // list keeps its current adapter (none on first load) and the tip
                            // appears.
                            if (items.size() > 0) {
                                SheQuCommentAdapter adapter = new SheQuCommentAdapter(SheQuDetailActivity.this, items);
                                mList_view.setAdapter(adapter);
                                mTv_tips.setVisibility(View.GONE);
                            } else {
                                mTv_tips.setVisibility(View.VISIBLE);
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(SheQuDetailActivity.this, "请求数据频率过快");
                        }
                    }
                });
    }

}
