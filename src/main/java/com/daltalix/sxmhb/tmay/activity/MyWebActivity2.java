/*
 * Shows the web page named by the "url" intent extra in a WebView and changes how that page
 * behaves. initView configures the settings and starts loading. initData and setViewData then
 * attach the download, chrome and page clients, and setViewData also records the WebView's parent,
 * which showErrorPage later empties and fills with the error view. Navigation is filtered by
 * substrings of each link: some links show a share dialog or a toast, plain http and https links
 * load in place, and other schemes go to an outside app. After each page finishes, injected
 * scripts hide parts of the page by class name, and the back key walks the WebView history before
 * leaving.
 */
package com.daltalix.sxmhb.tmay.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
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

import com.daltalix.sxmhb.tmay.R;
import com.mirenor.zhushou.lt01.base.BaseActivity;

public class MyWebActivity2 extends BaseActivity {
    /**
     * This is the starting address from the intent. The share dialog also shows and copies this
     * value, not the link that was tapped.
     */
    private String url;
    private LinearLayout loading;
    /**
     * Set to null in onDestroy; the hideTitleBar methods check for that.
     */
    WebView mWebview;
    WebSettings mWebSettings;
    /**
     * Inflated once and reused. Each showErrorPage call re-adds this same view after
     * removeAllViews has detached it.
     */
    private View mErrorView;
    private TextView mTvNoInfo;
    private RelativeLayout mRlNoInfo;
    /**
     * Assigned at the end of setViewData; showErrorPage and onDestroy both rely on it.
     */
    private RelativeLayout mWebviewParent;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview2);
        url = getIntent().getStringExtra("url");

        initView();
        initData();
        setViewData();

    }

    @Override
    protected void initView () {
        mErrorView = View.inflate(this, R.layout.view_no_info, null);
        mWebview = (WebView) findViewById(R.id.web);
        loading = (LinearLayout) findViewById(R.id.ll_load);
        mWebSettings = mWebview.getSettings();
        // JavaScript must stay enabled for the hide scripts run after each page load.
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode fits the page width to the screen; pinch zoom is
        // allowed, but the on-screen zoom buttons are hidden.
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);
        // Loading is asynchronous, so the clients attached later in onCreate by initData and
        // setViewData are in place before any page callback arrives.
        mWebview.loadUrl(url);
        mRlNoInfo = (RelativeLayout) findViewById(R.id.rl_no_info);
        mTvNoInfo = (TextView) findViewById(R.id.tv_no_info);
    }

    @Override
    protected void initData () {
        mWebview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart (String url, String userAgent, String contentDisposition, String mimetype,
                                         long contentLength) {
                // The WebView does not save downloads itself. The link goes out as a view intent,
                // so another app decides how to fetch it.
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
            public void onReceivedTitle (WebView view, String title) {
                // A page whose title contains "404" is treated like a load failure.
                if (title.contains("404")) {
                    showErrorPage();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
            }

        });

    }

    @Override
    protected void setViewData () {

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted (WebView view, String url, Bitmap favicon) {
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished (WebView view, String url) {
                loading.setVisibility(View.GONE);
                // All three hide methods run after every finished page, including pages where the
                // targeted classes do not exist.
                hideTitleBar();
                hideTitleBar2();
                hideTitleBar3();
            }

            @Override
            public boolean shouldOverrideUrlLoading (WebView view, String surl) {
                Log.e("Override", surl);
                if (surl.contains("share")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(MyWebActivity2.this);
                    builder.setTitle("\u5206\u4eab");
                    builder.setMessage("\u5206\u4eab\u7f51\u5740:" + url);
                    builder.setCancelable(false);

                    builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.setPositiveButton("\u53bb\u7c98\u8d34", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick (DialogInterface dialog, int which) {
                            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(url);
                            Toast.makeText(getBaseContext(), "复制成功,赶快去粘贴给小伙伴吧!", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
                else if (surl.contains("talk")) {
                    Toast.makeText(getBaseContext(), "没有更多评论了!", Toast.LENGTH_SHORT).show();
                } else if (surl.contains("/apijson/tj.php?uri=https://m.cjcp.com.cn/")) {
                } else if (surl.contains("paymentlogin")) {
                    Toast.makeText(getBaseContext(), "暂停支付功能!", Toast.LENGTH_SHORT).show();
                } else if (surl.contains("daren.vipc.cn")) {

                } else if (surl.startsWith("http:") || surl.startsWith("https:")) {
                    return false;
                } else if (surl.contains("in=article_content")) {
                    Toast.makeText(getBaseContext(), "hhahahhhh!", Toast.LENGTH_SHORT).show();
                } else {
                    // Any other scheme, such as an app deep link, is offered to an outside app. If
                    // starting it fails, the link is still not loaded here.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(surl));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError (WebView view, final SslErrorHandler handler, SslError error) {
                // Both buttons and the back key cancel the request, so a page with a certificate
                // error is never shown.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MyWebActivity2.this);
                builder.setMessage("ssl证书验证失败");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                    @Override
                    public boolean onKey (DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back is acted on when the key is released; every other key returns false
                        // and passes through.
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

            @Override
            public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error) {
                // Both the request-based and the older code-based error callbacks are overridden.
                // Only a main-frame error shows the error page; a failed image or script leaves the
                // loaded page. When both are called for one error, showErrorPage runs twice.
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame()) {
                    showErrorPage();
                }
            }

            @Override
            public void onReceivedError (WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The code-based callback shows the error page for any error, with no main-frame
                // check.
                showErrorPage();
            }
        });
        mWebviewParent = (RelativeLayout) mWebview.getParent();
    }

    private void hideTitleBar () {
        // Each hide method redefines the global hideOther function and then calls it, so the three
        // calls in onPageFinished each run their own body. Indexing [0] on a class with no match
        // throws inside the script, which stops that function at the first missing element.
        String javaScript = "javascript:" + "function hideOther() {"
                + "document.getElementsByClassName('vMod_newsList')[0].style.display='none';"
                + "document.getElementsByClassName('vMod_header')[0].style.display='none';"
                + "document.getElementsByClassName('vArticle_expertAbout_main')[0].style.display='none';"
                + "document.getElementsByClassName('vArticle_digitResult')[0].style.display='none';" + "}";

        if (mWebview != null) {
            mWebview.loadUrl(javaScript);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void hideTitleBar2 () {
        String javaScript = "javascript:" + "function hideOther() {"
                + "document.getElementsByClassName('vMod_article_tg')[0].style.display='none';" + "}";

        if (mWebview != null) {
            mWebview.loadUrl(javaScript);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    private void hideTitleBar3 () {
        String javaScript = "javascript:" + "function hideOther() {"
                + "document.getElementsByClassName('vMod vDaren_recommends')[0].style.display='none';" + "}";

        if (mWebview != null) {
            mWebview.loadUrl(javaScript);
            mWebview.loadUrl("javascript:hideOther();");
        }
    }

    // 显示错误页面
    private void showErrorPage () {
        //移除所有控件。
        mWebviewParent.removeAllViews();
        // The error view's own children are looked up here, not mRlNoInfo and mTvNoInfo, which
        // were found in the activity layout.
        RelativeLayout rl_no_info = (RelativeLayout) mErrorView.findViewById(R.id.rl_no_info);
        TextView tv_no_info = (TextView) mErrorView.findViewById(R.id.tv_no_info);
        rl_no_info.setVisibility(View.VISIBLE);
        tv_no_info.setText("获取数据失败，请检查网络后重试哦~");
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // After removeAllViews the parent is empty, so index 0 makes the error view its only
        // child.
        mWebviewParent.addView(mErrorView, 0, layoutParams);
    }

    @Override
    protected void onDestroy () {
        if (mWebview != null) {
            // The current page is replaced with an empty document and history is cleared before
            // the WebView is detached and destroyed; the field is then nulled for later null
            // checks.
            mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            //清空所以历史记录
            mWebview.clearHistory();
            mWebviewParent.removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        /*if it can goback in myWebView,then goback to parentPage,
        or close this activity*/
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebview.canGoBack()) {
            // The cache mode is switched before going back so the earlier page is fetched again.
            // The setting then stays for every later load.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.goBack();
            ret = true;
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
