/*
 * Task detail screen: the "ID" extra ("1" to "8") picks one bundled JSON file, which is parsed and
 * shown as logo, name, reward, days left, participants and HTML description. The download button
 * requests storage-write permission, downloads the file at the "url" extra with OkGo while
 * updating a progress bar, and hands the finished file to the system package installer. The order
 * of calls runs permission, then download, then install, each step starting from the previous
 * one's callback.
 */
package com.daltalix.sxmhb.tmay.activity;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;
import com.mirenor.zhushou.lt01.bean.JuEDetailBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.XPermission;

import java.io.File;

public class JueDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvMoney;
    private TextView mTvTime;
    private TextView mTvNum;
    private TextView mTvTip;
    private TextView mTvContent;
    private TextView mTvDesc;
    private String mID;
    private String mAppUrl;
    private TextView mTvDown;
    private ProgressBar mBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jue_detail);
        mID = getIntent().getStringExtra("ID");
        mAppUrl = getIntent().getStringExtra("url");
        // These two views are looked up before initView because initView registers the click
        // listener on mTvDown; doing this later would leave it null there.
        mTvDown = (TextView) findViewById(R.id.tv_down);
        mBar = (ProgressBar) findViewById(R.id.progressbar);
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mIvLogo = (ImageView) findViewById(R.id.iv_logo);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvNum = (TextView) findViewById(R.id.tv_num);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mTvContent = (TextView) findViewById(R.id.tv_content);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);

        mTvTitleLeft.setOnClickListener(this);
        mTvDown.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "";
        // Each ID from "1" to "8" maps to its own asset, for example "3" to the C file. Any other
        // value leaves the name empty.
        switch (mID) {
            case "1":
                jsonName = "巨额A1.json";
                break;
            case "2":
                jsonName = "巨额B1.json";
                break;
            case "3":
                jsonName = "巨额C1.json";
                break;
            case "4":
                jsonName = "巨额D1.json";
                break;
            case "5":
                jsonName = "巨额E1.json";
                break;
            case "6":
                jsonName = "巨额F1.json";
                break;
            case "7":
                jsonName = "巨额G1.json";
                break;
            case "8":
                jsonName = "巨额H1.json";
                break;
        }
        String json = LocalJsonUtils.getJson(this, jsonName);
        JuEDetailBean bean = LocalFastJsonUtils.JsonToObject(json, JuEDetailBean.class);
        JuEDetailBean.ObjBean obj = bean.obj;
        Glide.with(this)
                .load("https://api.adhost.example/goldhome/" + obj.logoName)
                .into(mIvLogo);
        mTvName.setText(obj.appname);
        mTvMoney.setText("￥" + obj.showMoney);
        // resttime is a remaining duration in milliseconds, turned into whole days by formatTime.
        mTvTime.setText(formatTime(obj.resttime));
        mTvNum.setText(obj.total + "人参加");
        // The literal "<br>" tags are stripped from the plain-text fields. The content field is
        // also passed through Html.fromHtml, so its other markup is rendered as styled text.
        mTvTip.setText(obj.guidedesc.replaceAll("<br>", ""));
        mTvContent.setText(Html.fromHtml(obj.content.replaceAll("<br>", "")));
        mTvDesc.setText(obj.description.replaceAll("<br>", ""));
        mTvDown.setText("下载 - " + obj.tasktotal);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("任务");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_down:
                doWrite(mAppUrl);
                break;
            case R.id.tv_title_left:
                finish();
                break;
        }
    }

    /**
     * 读写权限
     */
    private void doWrite(final String url) {
        // Request code 100 identifies this request. The download only starts from the granted
        // callback; denial shows a dialog explaining that storage access is needed.
        XPermission.requestPermissions(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermission.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {
                downLoad(url);
            }

            @Override
            public void onPermissionDenied() {
                XPermission.showTipsDialog(JueDetailActivity.this, "读写存储", "无法下载更新APP及保存头像照片等功能");
            }
        });
    }

    /**
     * 开始下载APK
     */
    private void downLoad(String url) {
        // The request is tagged with this activity, and the result is written to a file whose
        // location is chosen by FileCallback's defaults.
        OkGo.<File>get(url).tag(this).execute(new FileCallback() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                // The bar becomes visible at the start and is hidden again once the file has been
                // handed to the installer.
                mBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // 文件下载完成成功回调
                installApk(response.body());
                mBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void downloadProgress(Progress progress) {
                // 这里回调下载进度
                int pro = (int) (progress.currentSize * 100 / progress.totalSize);
                mBar.setProgress(pro);
            }
        });
    }

    private void installApk(File file) {
        // 安装apk
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//7.0以上要添 加
            Uri contentUri = FileProvider.getUriForFile(this, "com.jiuzhou.guanwang.zero1112.installapk", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces rather than adds flags, so each branch ends up with exactly one
            // flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /**
     * 剩余毫秒数转为剩余天数文字
     */
    public String formatTime(long r_time) {
        // One day is 1000 * 60 * 60 * 24 = 86,400,000 ms, and integer division drops the
        // remainder. For example, 100,000,000 ms gives 1 day, padded to "01"; values of 10 days or
        // more are shown unpadded.
        long second = 1000;
        long minute = second * 60;
        long hour = minute * 60;
        long day = r_time / (hour * 24);

        String strday;
        if (day < 10){
            strday = "0" + day;
        }else {
            strday = "" + day;
        }

        return " 剩余 " + strday + " 天结束";
    }
}
