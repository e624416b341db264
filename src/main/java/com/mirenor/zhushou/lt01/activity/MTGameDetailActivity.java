/*
 * Shows one app's details from a bundled JSON asset and, on request, downloads and installs its
 * APK. onCreate reads the "json" and "url" extras and binds the download view and progress bar. It
 * then runs initView, initData and setViewData in that order, because initData writes into views
 * that initView looks up. Tapping the download view first asks for storage permission, then starts
 * an OkGo file download whose callbacks drive the progress bar, and on success hands the saved
 * file to the package installer.
 */
package com.mirenor.zhushou.lt01.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.MTGameDetailBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.utils.XPermission;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class MTGameDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTv_money;
    private TextView mTvDesc;
    private TextView mTvTip;
    private TextView mTvContent;
    private String mJsonName;
    private TextView mTvDown;
    private String mUrl;
    private ProgressBar mBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_game_detail);
        // mJsonName is the asset file that initData parses; mUrl is kept for the download button.
        mJsonName = getIntent().getStringExtra("json");
        mUrl = getIntent().getStringExtra("url");
        // These are looked up before initView runs, because initView registers the click listener
        // on mTvDown.
        mTvDown = findViewById(R.id.tv_down);
        mBar = findViewById(R.id.progressbar);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mTvTitleDesc = findViewById(R.id.tv_title_desc);
        mIvLogo = findViewById(R.id.iv_logo);
        mTvName = findViewById(R.id.tv_name);
        mTv_money = findViewById(R.id.tv_money);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTip = findViewById(R.id.tv_tip);
        mTvContent = findViewById(R.id.tv_content);
        mTvTitleLeft.setOnClickListener(this);
        mTvDown.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads the asset text and maps it to MTGameDetailBean; every displayed field comes from
        // its obj part.
        String json = LocalJsonUtils.getJson(this, mJsonName);
        MTGameDetailBean bean = LocalFastJsonUtils.JsonToObject(json, MTGameDetailBean.class);
        MTGameDetailBean.ObjBean obj = bean.obj;
        // logoName is appended to a fixed image base address, and Glide loads the result into the
        // logo view asynchronously.
        Glide.with(this).load("https://images.example/goldhome/"+obj.logoName).into(mIvLogo);
        mTvName.setText(obj.appname);
        // The amount gets the yuan suffix, so a showMoney of "5" displays as "5元".
        mTv_money.setText(obj.showMoney+"元");
        // These three fields carry HTML markup, so they are rendered through Html.fromHtml rather
        // than shown as raw text.
        mTvDesc.setText(Html.fromHtml(obj.guidedesc));
        mTvTip.setText(Html.fromHtml(obj.content));
        mTvContent.setText(Html.fromHtml(obj.shortDescription));
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("应用详情");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_down:
                // The download itself only starts from the permission callback in doWrite.
                doWrite(mUrl);
                break;
        }
    }


    private void doWrite(final String url) {
        // Request code 100 identifies this request to XPermission. If granted, downLoad runs with
        // the same url; if denied, a tips dialog explains why storage access is needed.
        XPermission.requestPermissions(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermission.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        downLoad(url);
                    }

                    @Override
                    public void onPermissionDenied() {
                        XPermission.showTipsDialog(MTGameDetailActivity.this, "读写存储", "无法下载更新APP及保存头像照片等功能");
                    }
                });
    }

    private void downLoad(String url) {
        // tag(this) ties the request to this activity so OkGo can cancel it by tag. FileCallback
        // saves the response body to a file and reports progress on the way.
        OkGo.<File>get(url).tag(this).execute(new FileCallback() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                mBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // The installer intent is started before the bar is hidden, using the file the
                // callback saved.
                installApk(response.body());
                mBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onError(Response<File> response) {
                mBar.setVisibility(View.INVISIBLE);
                ToastUtils.showMyToast(MTGameDetailActivity.this, "下载失败，请检查网络后重试哦~");
            }

            @Override
            public void downloadProgress(Progress progress) {
                // Multiplying by 100 before dividing keeps the long division from truncating
                // early: 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                int pro = (int) ((progress.currentSize * 100) / progress.totalSize);
                mBar.setProgress(pro);
            }
        });
    }

    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            //参数1 上下文, 参数2 在AndroidManifest中的android:authorities值, 参数3  共享的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match a FileProvider declared in the manifest, and the
            // read-grant flag set above lets the installer open the Uri.
            Uri apkUri = FileProvider.getUriForFile(this, "com.jiuzhou.guanwang.zero1111.installapk", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            // Before N a plain file Uri works; NEW_TASK is set on this path only.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);


    }
}
