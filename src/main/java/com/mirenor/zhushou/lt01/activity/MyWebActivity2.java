/*
 * Hosts a WebView that loads the "url" extra, filters which links it follows, hides some page
 * sections with injected script, and swaps in an error view when loading fails. initView
 * configures the settings and starts loading. initData adds the download listener and the
 * WebChromeClient, and setViewData installs the WebViewClient and records the WebView's parent.
 * showErrorPage and onDestroy both work through that stored parent. The back key walks the
 * WebView's history before leaving the activity.
 */
package com.mirenor.zhushou.lt01.activity;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirenor.zhushou.lt01.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

public class MyWebActivity2 extends BaseActivity {


    WebView mWebview;


    private String url;
    private LinearLayout loading;
    private View mErrorView;
    private RelativeLayout mWebviewParent;
    private RelativeLayout mRlNoInfo;
    private TextView mTvNoInfo;
    WebSettings mWebSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        url = getIntent().getStringExtra("url");
        initView();
        initData();
        setViewData();
    }

    @Override
    protected void initView() {
        // The error view is inflated once and reused each time showErrorPage runs.
        mErrorView = View.inflate(this,R.layout.view_no_info,null);
        mWebview = (WebView) findViewById(R.id.web);
        loading = (LinearLayout) findViewById(R.id.ll_load);
        mWebSettings = mWebview.getSettings();
        // JavaScript must be on for the javascript: loads issued by the hideTitleBar methods to
        // run.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode scales the page to the screen width; pinch zoom works,
        // but the on-screen zoom buttons stay hidden.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        //加载需要显示的网页
        mWebview.loadUrl(url);
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);
    }

    @Override
    protected void initData() {
        // 处理文件下载功能的
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no installed app opens this download
                }
            }
        });

        mWebview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {

                // A page title containing "404" counts as a failed load, and the WebView is
                // replaced by the error view.
                if (title.contains("404")) {
                    showErrorPage();
                }

            }
        });
    }

    @Override
    protected void setViewData() {

        // 设置WebViewClient在当前WebView中载入,否则会跳到系统默认浏览器去
        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                // 加载结束
                loading.setVisibility(View.GONE);
                // Each call defines a function named hideOther and then calls it. Because each
                // call redefines the function first, the three run their own scripts in turn.
                hideTitleBar();
                hideTitleBar2();
                hideTitleBar3();

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String surl) {

                // Returning true keeps the WebView from loading surl itself. Branches are checked
                // in order, so only http or https links that match none of the earlier words load
                // normally. For example, an https link containing "share" opens the dialog instead
                // of loading.
                boolean intercept = true;//是否拦截该链接
                Log.e("Override", surl);
                if (surl.contains("share")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(MyWebActivity2.this);
                    builder.setTitle("分享");
                    // url here is the activity field, so the dialog shows and copies the address
                    // the activity was opened with, not the clicked link.
                    builder.setMessage("分享网址:" + url);
                    builder.setCancelable(false);
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("去粘贴", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // This uses the older android.text.ClipboardManager, whose setText
                            // stores plain text.
                            android.text.ClipboardManager cm = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(url);

                            Toast.makeText(getBaseContext(),"复制成功,赶快去粘贴给小伙伴吧!"
                                    , Toast.LENGTH_SHORT).show();
                            dialog.dismiss();

                        }
                    });
                    builder.show();
                } else if (surl.contains("talk")) {
                    Toast.makeText(getBaseContext(),"没有更多评论了!"
                            , Toast.LENGTH_SHORT).show();
                } else if (surl.contains("/apijson/tj.php?uri=https://m.cjcp.com.cn/")) {
                    // 拦截，不加载
                } else if (surl.contains("paymentlogin")) {
                    Toast.makeText(getBaseContext(),"暂停支付功能!"
                            ,Toast.LENGTH_SHORT).show();
                } else if (surl.contains("daren.vipc.cn")) {
                    // 拦截，不加载
                } else if (surl.startsWith("http:") || surl.startsWith("https:")) {
                    intercept = false;
                } else if (surl.contains("in=article_content")){
                    Toast.makeText(getBaseContext(),"hhahahhhh!"
                            , Toast.LENGTH_SHORT).show();
                } else {

                    // Other schemes go to an installed app through ACTION_VIEW; the exception is
                    // swallowed when no app handles them.
                    try {
                        // 以下固定写法
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(surl));
                        startActivity(intent);
                    } catch (Exception e) {
                        // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
                        // 会导致crash)
                    }
                }
                return intercept;
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MyWebActivity2.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();
                            dialog.dismiss();
                            return true;
                        }
                        return false;
                    }
                });

                android.app.AlertDialog dialog = builder.create();
                dialog.show();

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                super.onReceivedError(view, request, error);
                // Only failures of the main document show the error view, so a failed image or
                // script leaves the page visible.
                if (request.isForMainFrame()) {
                    showErrorPage();
                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older callback shows the error view with no frame check.
                showErrorPage();

            }
        });

        // The parent is stored once the view is attached; showErrorPage swaps views in it and
        // onDestroy detaches the WebView from it.
        mWebviewParent = (RelativeLayout) mWebview.getParent();

    }
    private void hideTitleBar() {
        // The first loadUrl defines the function, and the second invokes it.
        // getElementsByClassName(...)[0] targets only the first element of each class.
        String strJavaScript = "javascript:" +
                "function hideOther() {" +
                "document.getElementsByClassName('vMod_newsList')[0].style.display='none'" +
                ";document.getElementsByClassName('vMod_header')[0].style.display='none'" +
                ";document.getElementsByClassName('vArticle_expertAbout_main')[0].style.display='none'" +
                ";document.getElementsByClassName('vArticle_digitResult')[0].style.display='none'" +
                ";}";
        if (mWebview != null) {
            mWebview.loadUrl(strJavaScript);
            mWebview.loadUrl( "javascript:hideOther();");
        }
    }

    private void hideTitleBar2() {
        String strJavaScript = "javascript:" +
                "function hideOther() {" +
                "document.getElementsByClassName('vMod_article_tg')[0].style.display='none'" +
                ";}";
        if (mWebview != null) {
            mWebview.loadUrl(strJavaScript);
            mWebview.loadUrl( "javascript:hideOther();");

        }
    }

    private void hideTitleBar3() {
        String strJavaScript = "javascript:" +
                "function hideOther() {" +
                "document.getElementsByClassName('vMod vDaren_recommends')[0].style.display='none'" +
                ";}";
        if (mWebview != null) {
            mWebview.loadUrl(strJavaScript);
            mWebview.loadUrl( "javascript:hideOther();");
        }
    }
    private void showErrorPage() {

        // Every child is removed, the WebView included, and the error view is then added at index
        // 0 to fill the parent.
        mWebviewParent.removeAllViews();

        RelativeLayout rl_no_info = (RelativeLayout) mErrorView.findViewById(R.id.rl_no_info);
        TextView tv_no_info = (TextView) mErrorView.findViewById(R.id.tv_no_info);

        rl_no_info.setVisibility(View.VISIBLE);
        tv_no_info.setText("获取数据失败，请检查网络后重试哦~");

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mWebviewParent.addView(mErrorView, 0, layoutParams);

    }

    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            // Teardown order: blank the content, clear history, detach from the parent, then
            // destroy. Nulling the field lets later null checks skip the WebView.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebview.clearHistory();

            mWebviewParent.removeView(mWebview);

            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }

    /**
     * 监听返回按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            // Switching to no-cache makes the previous page come back from the network; the
            // setting stays in force for later loads too.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
