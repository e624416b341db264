/*
 * Shows one task passed in through extras. onCreate reads logo, html, name, money and desc before
 * the view methods run. initView finds the views and configures the WebView, and initData loads
 * the logo image, opens the html value as a page and fills in the texts.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

public class MTAppDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private ImageView mIv_logo;
    private TextView mTvName;
    private TextView mTv_Num;
    private TextView mTv_money;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;
    private String mLogo;
    private String mHtml;
    private String mName;
    private String mMoney;
    private String mDesc;
    private WebView mWebview;
    /**
     * Settings object of mWebview, kept after initView has configured it.
     */
    WebSettings mWebSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mt_app_detail);
        mLogo = getIntent().getStringExtra("logo");
        mHtml = getIntent().getStringExtra("html");
        mName = getIntent().getStringExtra("name");
        mMoney = getIntent().getStringExtra("money");
        mDesc = getIntent().getStringExtra("desc");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        mTvTitleLeft = (TextView) findViewById(R.id.tv_title_left);
        mTvTitleDesc = (TextView) findViewById(R.id.tv_title_desc);
        mTvName = (TextView) findViewById(R.id.tv_name);
        mIv_logo = (ImageView) findViewById(R.id.iv_logo);
        mTv_Num = (TextView) findViewById(R.id.tv_num);
        mTv_money = (TextView) findViewById(R.id.tv_money);
        mTv_1 = (TextView) findViewById(R.id.tv_1);
        mTv_2 = (TextView) findViewById(R.id.tv_2);
        mTv_3 = (TextView) findViewById(R.id.tv_3);

        mTvTitleLeft.setOnClickListener(this);
        mWebview = (WebView) findViewById(R.id.web);
        mWebSettings = mWebview.getSettings();
        // JavaScript, script-opened windows and DOM storage are enabled so the loaded page's
        // scripts and web storage can run.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);

        //设置可以支持缩放
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        //设置出现缩放工具
        mWebSettings.setBuiltInZoomControls(true);

        // Pinch zoom stays available through the built-in controls, while their on-screen buttons
        // are hidden.
        mWebSettings.setDisplayZoomControls(false);
        // Overview mode together with NARROW_COLUMNS fits the page to the screen width and narrows
        // text columns.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected void initData() {
        // The logo extra is only a file name; it is appended to a fixed image base address, and
        // Glide loads the result into the logo view.
        Glide.with(this).load("https://img.example/goldhome/" +mLogo).into(mIv_logo);
        // The html extra is used as the URL itself, not as page markup.
        mWebview.loadUrl(mHtml);
        // The desc text goes into the view named tv_money, and the money value with 元 appended
        // goes into tv_num; for money "5" it shows "5元".
        mTv_money.setText(mDesc);
        mTvName.setText(mName);
        mTv_Num.setText(mMoney+"元");
    }

    @Override
    protected void setViewData() {
        mTvTitleDesc.setText("任务详情");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                finish();
                break;
            default:
                break;
        }
    }
}
