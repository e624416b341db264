/*
 * Shows one app's details from a bundled asset and lets the user download and install its package.
 * The "json" extra names the asset that initData parses into MTGameDetailBean to fill in the logo,
 * name, money and three HTML texts, and the "url" extra is the download address. Tapping the
 * download text asks for storage write permission. downLoad then fetches the file with OkGo and
 * drives the progress bar, and installApk hands the finished file to the system installer.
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
import com.mirenor.zhushou.lt01.bean.MTGameDetailBean;
import com.mirenor.zhushou.lt01.utils.LocalFastJsonUtils;
import com.mirenor.zhushou.lt01.utils.LocalJsonUtils;
import com.mirenor.zhushou.lt01.utils.ToastUtils;
import com.mirenor.zhushou.lt01.utils.XPermission;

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
    private String mUrl;
    private TextView mTvDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_game_detail);
        mJsonName = getIntent().getStringExtra("json");
        mUrl = getIntent().getStringExtra("url");
        // The download text and progress bar are found before initView, which sets a click
        // listener on mTvDown and would otherwise find it null.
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
        mTv_money = (TextView) findViewById(R.id.tv_money);
        mTvDesc = (TextView) findViewById(R.id.tv_desc);
        mTvTip = (TextView) findViewById(R.id.tv_tip);
        mTvContent = (TextView) findViewById(R.id.tv_content);

        mTvTitleLeft.setOnClickListener(this);
        mTvDown.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        String json = LocalJsonUtils.getJson(this, mJsonName);
        MTGameDetailBean bean = LocalFastJsonUtils.JsonToObject(json, MTGameDetailBean.class);
        MTGameDetailBean.ObjBean obj = bean.obj;

        // obj.logoName is a file name appended to the same fixed image base address used for the
        // task logos.
        Glide.with(this).load("https://img.example/goldhome/"+obj.logoName).into(mIvLogo);
        mTvName.setText(obj.appname);
        mTv_money.setText(obj.showMoney+"元");

        // Html.fromHtml turns the three HTML fields into styled text, so their tags render instead
        // of showing as raw markup.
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
                doWrite(mUrl);
                break;
            default:
                break;
        }
    }

    private void doWrite(String url) {
        // Request code 100 identifies this request. If permission is granted, the download starts
        // with the url captured here; if it is denied, a tips dialog explains the storage need
        // instead.
        XPermission.requestPermissions(this, 100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new XPermission.OnPermissionListener() {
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

    /**
     * Progress bar shared by all the download callbacks; it is shown on start and hidden on
     * success or error.
     */
    private ProgressBar mBar;
    private void downLoad(String url) {
        // Tagging the request with the activity lets OkGo find it by that tag, for example to
        // cancel it.
        OkGo.<File>get(url).tag(this).execute(new FileCallback() {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                // 这里可以显示一个进度条dialog窗口
                mBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(Response<File> response) {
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
                // Multiplying before dividing keeps whole percents in long arithmetic: 512 of 2048
                // bytes gives 51200 / 2048 = 25.
                int pro = (int) ((progress.currentSize * 100) / progress.totalSize);
                mBar.setProgress(pro);
            }


        });
    }

    private void installApk(File file) {
        // ACTION_VIEW with the package archive MIME type makes the system installer open the file.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        //判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(this, "com.jiuzhou.guanwang.zero1111.installapk", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // setFlags replaces flags rather than adding to them, so each branch ends with only
            // its own single flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }
}
