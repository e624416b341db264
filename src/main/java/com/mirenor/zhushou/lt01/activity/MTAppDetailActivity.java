/*
 * Shows one task's details from five string extras set by the caller: a logo file name, a page
 * URL, a name, an amount and a description. initView finds the views and configures the WebView.
 * initData loads the logo with Glide, loads the page URL and fills the texts, and setViewData sets
 * the title. Only the left title text reacts to clicks, closing the screen.
 */
package com.mirenor.zhushou.lt01.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

public class MTAppDetailActivity extends BaseActivity implements View.OnClickListener
{
    private ImageView mIv_logo;
    private TextView mTvName;
    private TextView mTv_Num;
    private TextView mTv_money;
    private TextView mTv_1;
    private TextView mTv_2;
    private TextView mTv_3;
    /**
     * These extras are read in onCreate before initView and initData use them; any extra that is
     * absent stays null.
     */
    private String mLogo;
    private String mHtml;
    private String mName;
    private String mMoney;
    private String mDesc;
    private TextView mTvTitleLeft;
    private TextView mTvTitleDesc;
    private WebView mWebview;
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
        mTvTitleLeft =  findViewById(R.id.tv_title_left);
        mTvTitleDesc =  findViewById(R.id.tv_title_desc);
        mTvName = findViewById(R.id.tv_name);
        mIv_logo = findViewById(R.id.iv_logo);
        mTv_Num = findViewById(R.id.tv_num);
        mTv_money = findViewById(R.id.tv_money);
        mTv_1 = findViewById(R.id.tv_1);
        mTv_2 = findViewById(R.id.tv_2);
        mTv_3 = findViewById(R.id.tv_3);
        mTvTitleLeft.setOnClickListener(this);
        // Configured in initView so the settings are in place before initData calls loadUrl.
        mWebview = (WebView) findViewById(R.id.web);
        mWebSettings = mWebview.getSettings();
        // JavaScript, scripted window opening and DOM storage are enabled so the loaded page's
        // scripts can run and keep local state.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);                                                                   // 开启 DOM storage API 功能
        mWebSettings.setLoadWithOverviewMode(true);                                                         //自适应屏幕
        // Pinch zoom works through the built-in controls while their on-screen buttons stay
        // hidden.
        mWebSettings.setSupportZoom(true);                                                                         //支持缩放，默认为true。是下面那个的前提。
        mWebSettings.setBuiltInZoomControls(true);                                                             //设置内置的缩放控件。若为false，则该WebView不可缩放
        mWebSettings.setDisplayZoomControls(false);                                                           //隐藏原生的缩放控件
        // NARROW_COLUMNS lets the WebView narrow text columns to fit the screen width.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    }

    @Override
    protected void initData() {
        // The logo file name is appended to a fixed image base address.
        Glide.with(this).load("https://img.sample-host.example/goldhome/"+mLogo).into(mIv_logo);
        mWebview.loadUrl(mHtml);
        // The description extra goes to mTv_money, and the amount, followed by a currency unit,
        // goes to mTv_Num.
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
