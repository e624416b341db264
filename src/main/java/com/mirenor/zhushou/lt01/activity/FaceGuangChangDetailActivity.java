/*
 * Shows one post and its comments. onCreate takes the post id, author name, head image URL, text
 * and image list from the intent. initData fills the header, shows the image grid only when there
 * are images, and calls getInfo, which fetches the first page of comments with OkGo and either
 * fills the list or shows a tips line. onResume refreshes the login flag from RxSPTool. The submit
 * button uses that flag to either run a timed progress dialog followed by a confirmation toast or
 * open LoginActivity.
 */
package com.mirenor.zhushou.lt01.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.adapter.FaceCommentAdapter;
import com.mirenor.zhushou.lt01.adapter.ImageAdapter2;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.FaceCommentListBean;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

public class FaceGuangChangDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private String mID;
    private String mName;
    private String mHead;
    private String mContent;
    private TextView mTv_name;
    private TextView mTv_content;
    private GridView mGridView;
    private EditText mEt_desc;
    private TextView mTv_submit;
    private List<String> images;
    private ImageView mIv_head;
    private ListView mList_view;
    private TextView mTv_tips;
    /**
     * Read in onResume, which runs after onCreate and again on return from LoginActivity, so a
     * login made there is seen on the next tap.
     */
    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(FaceGuangChangDetailActivity.this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_guangchang_detail);
        mID = getIntent().getStringExtra("ID");
        mName = getIntent().getStringExtra("name");
        mHead = getIntent().getStringExtra("head");
        mContent = getIntent().getStringExtra("content");
        // The list extra must be present, because initData calls images.size() and would throw
        // NullPointerException on null; an empty list just hides the grid.
        images = (List<String>) getIntent().getSerializableExtra("list");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvTitleLeft.setOnClickListener(this);

        mIv_head = (ImageView) findViewById(R.id.iv_head);
        mTv_name = (TextView) findViewById(R.id.tv_name);
        mTv_content = (TextView) findViewById(R.id.tv_content);
        mGridView = (GridView) findViewById(R.id.grid_view);
        mList_view = (ListView) findViewById(R.id.list_view);
        mTv_tips = (TextView) findViewById(R.id.tv_tips);

        mEt_desc = (EditText) findViewById(R.id.et_desc);
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_submit.setOnClickListener(FaceGuangChangDetailActivity.this);

    }

    @Override
    protected void initData() {
        Glide.with(FaceGuangChangDetailActivity.this)
                .load(mHead)
                .into(mIv_head);
        mTv_name.setText(mName);
        mTv_content.setText(mContent);
        // GONE rather than INVISIBLE, so a post without pictures leaves no blank space above the
        // comments.
        if (images.size() > 0) {
            mGridView.setVisibility(View.VISIBLE);
            ImageAdapter2 adapter = new ImageAdapter2(this, images);
            mGridView.setAdapter(adapter);
        } else {
            mGridView.setVisibility(View.GONE);
        }
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("动态详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (mIsLogin) {
                    // The text is not trimmed here, so a comment made only of spaces passes this
                    // check.
                    if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                        ToastUtils.showMyToast(this, "请输入评论内容~");
                    } else {
                        // The dialog is indeterminate and cancelable, so the user can close it
                        // with back before the thread does.
                        final ProgressDialog dialog = ProgressDialog.show(FaceGuangChangDetailActivity.this, "", "提交评论中...", true, true);
                        // The background thread waits one second, closes the dialog and then posts
                        // the confirmation toast to the UI thread, where toasts have to be shown.
                        Thread t = new Thread(new Runnable() {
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
                                        ToastUtils.showMyToast(FaceGuangChangDetailActivity.this, "提交成功，请等待审核评论内容");
                                    }
                                });
                            }
                        });
                        t.start();
                    }
                } else {
                    // When the user is not logged in, this opens LoginActivity; mIsLogin is read
                    // again when this screen resumes.
                    Intent intent = new Intent(FaceGuangChangDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    private void getInfo() {
        // Requests page 1 with 15 comments for the post id mID and sends the two access headers;
        // every parameter is passed as a string.
        OkGo.<String>get("http://api.mianmianyue.com/trend/getTrendCommentList")
                .tag(this)
                .params("trendId", mID)
                .params("page", "1")
                .params("pagesize", "15")
                .headers("X-Access-User", "YOUR_ACCESS_USER")
                .headers("X-Access-Token", "YOUR_ACCESS_TOKEN")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            FaceCommentListBean bean = gson.fromJson(response.body(), FaceCommentListBean.class);
                            // The comments sit two levels down, under response.result. A missing
                            // level raises NullPointerException, which the catch below turns into
                            // the toast.
                            List<FaceCommentListBean.ResponseBean.ResultBean> items = bean.response.result;
                            if (items.size() > 0) {
                                FaceCommentAdapter adapter = new FaceCommentAdapter(FaceGuangChangDetailActivity.this, items);
                                mList_view.setAdapter(adapter);
                                // The tips line is hidden when comments arrive and shown when the
                                // list comes back empty.
                                mTv_tips.setVisibility(View.GONE);
                            } else {
                                mTv_tips.setVisibility(View.VISIBLE);
                            }
                        } catch (RuntimeException e) {
                            ToastUtils.showMyToast(FaceGuangChangDetailActivity.this, "请求数据频率过快");
                        }
                    }
                });
    }

}
