/*
 * Shows one community post whose single image arrives as a URL in the launching Intent, along with
 * the avatar, name and text, and then loads the post's comments. It inflates the same layout
 * resource as SheQuDetailActivity but binds an image view instead of the grid. onCreate stores all
 * extras before initView, initData and setViewData run. Each successful comment response replaces
 * the list adapter and toggles the empty tip from the item count. Comment submission follows the
 * login flag re-read in onResume: it either opens the login screen or runs a one-second simulated
 * submit with a progress dialog.
 */
package com.mirenor.zhushou.lt01.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.SheQuCommentAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.SheQuDetailBean;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class SheQuDetailActivity2 extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private CircleImageView mIv_head;
    private ListView mList_view;
    private TextView mTv_name;
    private TextView mTv_content;
    private TextView mTv_tips;
    private EditText mEt_desc;
    private TextView mTv_submit;
    private ImageView mIv_image;
    private String mID;
    private String mName;
    /**
     * Full image URL from the "url" extra, loaded as given; unlike mHead it gets no host prefix.
     */
    private String mURL;
    private String mHead;
    private String mContent;

    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so that returning from the login screen changes what the submit
        // button does.
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_detail);
        // Extras are copied into fields before initData, which binds them and builds the request
        // from mID.
        mID = getIntent().getStringExtra("ID");
        mName = getIntent().getStringExtra("name");
        mURL = getIntent().getStringExtra("url");
        mHead = getIntent().getStringExtra("head");
        mContent = getIntent().getStringExtra("content");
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
        mIv_image = (ImageView) findViewById(R.id.iv_image);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mList_view = (ListView) findViewById(R.id.list_view);
        mTv_tips = (TextView) findViewById(R.id.tv_tips);
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Glide.with(this).load("http://speedtopic.cdn.meetfave.com/" + mHead).into(mIv_head);
        mTv_name.setText(mName);
        mTv_content.setText(mContent);
        // Glide loads the post image asynchronously into the single image view.
        Glide.with(this).load(mURL).into(mIv_image);
        // The comment fetch starts after the post content is bound.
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
                    // Only a zero-length entry is rejected; text made only of spaces passes
                    // TextUtils.isEmpty.
                    if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                        ToastUtils.showMyToast(this, "请输入评论内容~");
                    } else {
                        // Submission is only simulated: nothing is sent, a delay is shown and then a toast
                        final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
                        // One-second simulated submit; the toast is then shown on the UI thread.
                        Thread t = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Sleeping on the worker thread keeps the UI thread free to
                                    // draw the progress dialog for the second.
                                    Thread.sleep(1000L);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // The dialog is cancelable, so it may already be closed by the
                                // user; dismissing a dialog that is not showing has no effect.
                                dialog.dismiss();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.showMyToast(SheQuDetailActivity2.this, "提交成功，请等待审核评论内容");
                                    }
                                });
                            }
                        });
                        t.start();
                    }
                } else {
                    // When not logged in, the typed text stays in the box and onResume re-reads
                    // the flag when the user comes back.
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getInfo() {
        // GET for this post's comments; tag(this) ties the request to this activity so it can be
        // found or cancelled by that tag.
        OkGo.<String>get("http://app.meetfave.com/Speedtopic/v1/feeds/" + mID + "/comments")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            // An empty result gets an empty adapter and the tip is shown.
                            SheQuDetailBean bean = gson.fromJson(response.body(), SheQuDetailBean.class);
                            List<SheQuDetailBean.ResultsBean> items = bean.results;
                            SheQuCommentAdapter adapter = new SheQuCommentAdapter(SheQuDetailActivity2.this, items);
                            mList_view.setAdapter(adapter);
                            // For example, 3 comments give GONE and hide the tip, while 0 comments
                            // give VISIBLE.
                            mTv_tips.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                        } catch (RuntimeException e) {
                            // Reached for malformed JSON or a body without a results list; both
                            // raise RuntimeExceptions that end in this toast instead of a crash.
                            ToastUtils.showMyToast(SheQuDetailActivity2.this, "请求数据频率过快");
                        }
                    }
                });
    }
}
