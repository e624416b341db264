/*
 * Shows one task's details, filled from a bundled JSON asset chosen by the "ID" extra, and lets
 * the user download and install a package from the "url" extra. onCreate reads both extras.
 * initView wires the clicks, initData parses the asset into a JuEDetailBean and fills the views,
 * and setViewData sets the title. Tapping the download text asks for storage write permission,
 * then downloads with OkGo while a progress bar follows the bytes. On success the file is handed
 * to the system installer.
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
import com.mirenor.zhushou.lt01.bean.JuEDetailBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.XPermission;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class JueDetailActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvMoney;
    private TextView mTvTime;
    private TextView mTvNum;
    private TextView mTvTip;
    private TextView mTvContent;
    private TextView mTvDesc;
    private TextView mTvTitleLeft;
    /**
     * Value of the "ID" intent extra; initData expects one of "1" to "8" to pick the asset.
     */
    private String mID;
    private TextView mTvTitleDesc;
    private TextView mTvDown;
    private ProgressBar mBar;
    private String mAppUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jue_detail);
        mID = getIntent().getStringExtra("ID");
        mAppUrl = getIntent().getStringExtra("url");
        // Looked up before initView because initView attaches the click listener to mTvDown, and
        // downLoad later shows and updates mBar.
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
        mTvMoney = findViewById(R.id.tv_money);
        mTvTime = findViewById(R.id.tv_time);
        mTvNum = findViewById(R.id.tv_num);
        mTvTip = findViewById(R.id.tv_tip);
        mTvContent = findViewById(R.id.tv_content);
        mTvDesc = findViewById(R.id.tv_desc);
        mTvTitleLeft.setOnClickListener(this);
        mTvDown.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String jsonName = "";
        // A switch on a String calls hashCode on it, so a missing "ID" extra fails here. Each
        // known id maps to one asset, for example "3" picks the C1 file.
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
            default:
                break;
        }
        String json = LocalJsonUtils.getJson(this, jsonName);
        JuEDetailBean bean = LocalFastJsonUtils.JsonToObject(json, JuEDetailBean.class);
        JuEDetailBean.ObjBean obj = bean.obj;
        // Glide loads the logo from a fixed image base address with the asset's logo file name
        // appended.
        Glide.with(this).load("https://img.sample-host.example/goldhome/" + obj.logoName).into(mIvLogo);
        mTvName.setText(obj.appname);
        mTvMoney.setText("￥" + obj.showMoney);
        mTvTime.setText(formatTime(obj.resttime));
        mTvNum.setText(obj.total + "人参加");
        // Literal "<br>" tags are stripped from these three texts. Only the content text is then
        // parsed as HTML, so its other tags still render.
        mTvTip.setText(obj.guidedesc.replaceAll("<br>",""));
        mTvContent.setText(Html.fromHtml(obj.content.replaceAll("<br>","")));
        mTvDesc.setText(obj.description.replaceAll("<br>",""));
        mTvDown.setText("下载 - "+obj.tasktotal);
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("任务");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            case R.id.tv_down:
                doWrite(mAppUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Request code 100 identifies this permission request. On grant the download starts with the
     * same url; on denial a tips dialog explains that storage access is needed.
     */
    private void doWrite(final String url) {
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

    private void downLoad(String url) {
        // Tags the request with this activity so OkGo can cancel it by tag. The callbacks show the
        // bar on start, update it on progress and hide it on success.
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback() {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        mBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // The installer is launched before the progress bar is hidden.
                        installApk(response.body());
                        mBar.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // The percentage is computed in long arithmetic before the cast: 512 of
                        // 2048 bytes gives 51200/2048 = 25.
                        int pro = (int) (progress.currentSize*100/progress.totalSize);
                        mBar.setProgress(pro);
                    }
                });
    }
    private void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // 适配android 7.0
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.jiuzhou.guanwang.zero1112.installapk", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            // Older versions take the plain file URI, and NEW_TASK is set instead of the read
            // grant.
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }
    /**
     * Converts milliseconds to whole days by integer division, dropping the remainder, and pads
     * single digits with a zero. For example, 172800000 ms is 2 days, shown as "02", and
     * 1296000000 ms is 15 days, shown as "15".
     */
    public String formatTime(long ms) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        long day = ms / dd;

        String strDay = day < 10 ? "0" + day : "" + day; //天
        return " 剩余 " + strDay + " 天结束";
    }
}
