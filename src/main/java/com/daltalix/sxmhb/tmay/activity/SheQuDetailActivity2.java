/*
 * Shows one community post from intent extras, like SheQuDetailActivity, but with a single image
 * given as a full URL in the "url" extra instead of an attachment grid. onCreate reads the extras
 * first, then binds views, fills them and starts the asynchronous comment request keyed by the
 * post id. The comment callback always installs an adapter and toggles the tips view by result
 * size. Submitting needs the login flag refreshed in onResume, and it only waits one second behind
 * a progress dialog before showing a toast.
 */
package com.daltalix.sxmhb.tmay.activity;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.adapter.SheQuCommentAdapter;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.SheQuDetailBean;
import com.mirenor.zhushou.lt01.utils.RxSPTool;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.view.CircleImageView;

import java.util.List;

/**
 * describe：   社区详情界面
 */
public class SheQuDetailActivity2 extends BaseActivity implements View.OnClickListener {
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_image;
    /**
     * Full image URL from the "url" extra, passed to Glide unchanged.
     */
    private String mURL;
    private TextView mTv_name;
    private TextView mTv_content;
    private ListView mList_view;
    private TextView mTv_tips;
    private String mID;
    private EditText mEt_desc;
    private TextView mTv_submit;
    private String mName;
    private CircleImageView mIv_head;
    private String mHead;
    private String mContent;
    private boolean mIsLogin;

    @Override
    protected void onResume() {
        super.onResume();
        //获取是否登录的状态
        mIsLogin = RxSPTool.getBoolean(this, "isLogin");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as SheQuDetailActivity, so the ids looked up in initView, including
        // iv_image, are resolved in that one layout.
        setContentView(R.layout.activity_shequ_detail);
        mID = getIntent().getStringExtra("ID");
        mName = getIntent().getStringExtra("name");
        mURL = getIntent().getStringExtra("url");
        mHead = getIntent().getStringExtra("head");
        mContent = getIntent().getStringExtra("content");
        // Extras are read above, before these calls, because initData uses them at once.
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
        //评论面板
        mList_view = (ListView) findViewById(R.id.list_view);
        //暂时评论面板
        mTv_tips = (TextView) findViewById(R.id.tv_tips);
        //数据编辑面板
        mEt_desc = (EditText) findViewById(R.id.et_desc);
        //提交按钮
        mTv_submit = (TextView) findViewById(R.id.tv_submit);
        mTv_submit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //头像
        Glide.with(this).load("http://speedtopic.cdn.meetfave.com/" + mHead).into(mIv_head);
        //名字
        mTv_name.setText(mName);
        //内容
        mTv_content.setText(mContent);
        //图片
        Glide.with(this).load(mURL).into(mIv_image);
        //获取评论信息
        getInfo();
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_submit:
                // When the user is not logged in, this opens LoginActivity. onResume then
                // refreshes the flag on return, so a second tap submits.
                if (mIsLogin) {
                    //是否为空
                    if (TextUtils.isEmpty(mEt_desc.getText().toString())) {
                        ToastUtils.showMyToast(this, "请输入评论内容~");
                    } else {
                        //显示正在提交评论...
                        final ProgressDialog dialog = ProgressDialog.show(this, "", "提交评论中...", true, true);
                        Thread t = new Thread(new Runnable()//启动线程
                        {
                            public void run() {
                                try {
                                    Thread.sleep(1000);//线程暂停1秒，单位毫秒
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                dialog.dismiss();//1秒后隐藏dialog,然后给出吐司提示‘提交成功’
                                // The toast is posted to the main thread; this thread then ends.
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
                    // The break ends only the logged-in branch. The other branch falls to the end
                    // of the switch, because this is the last case.
                    break;
                } else {
                    //跳转登录
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
        }
    }

    /**
     * 获取下面的评论信息
     */
    private void getInfo() {
        // The post id is a path segment, so id "42" requests feeds/42/comments. The tag ties the
        // request to this activity for cancellation by tag.
        OkGo.<String>get("http://app.meetfave.com/Speedtopic/v1/feeds/" + mID + "/comments")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        try {
                            SheQuDetailBean bean = gson.fromJson(response.body(), SheQuDetailBean.class);
                            List<SheQuDetailBean.ResultsBean> items = bean.results;
                            // The adapter is set even for an empty list, so each result replaces
                            // whatever the list showed before.
                            SheQuCommentAdapter adapter = new SheQuCommentAdapter(SheQuDetailActivity2.this, items);
                            mList_view.setAdapter(adapter);
                            // Tips show only when there are no comments.
                            mTv_tips.setVisibility(items.size() > 0 ? View.GONE : View.VISIBLE);
                        } catch (RuntimeException e) {
                            // Malformed JSON, or a null results list that fails in size() or in
                            // the adapter, lands here and is reported as a toast.
                            ToastUtils.showMyToast(SheQuDetailActivity2.this, "请求数据频率过快");
                        }
                    }
                });
    }

}
