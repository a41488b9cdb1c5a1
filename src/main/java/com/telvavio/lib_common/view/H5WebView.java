/*
 * A WebView that configures itself at construction. It turns on JavaScript and DOM storage, allows
 * pinch zoom without on-screen buttons, lays pages out at their viewport width zoomed out to fit,
 * allows file access and multiple windows, and sets mixed content to compatibility mode. It
 * installs a WebViewClient whose overrides only call the default behavior, which keeps link
 * navigation inside this view instead of handing URLs to another app.
 */
package com.telvavio.lib_common.view;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class H5WebView extends WebView {

    public H5WebView(Context context) {
        super(context);
        initSettings();
    }

    public H5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public H5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * 初始化WebView设置
     */
    public void initSettings() {
        // Removes the overscroll edge effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);                            //设置webview支持javascript脚本
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(true);                         //设置webview支持缩放
        webSettings.setDomStorageEnabled(true);                           //设置webview是否使用DOM存储
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);               // 设置webview的缓存
        webSettings.setDefaultTextEncodingName("UTF-8");               // 设置webview的编码格式
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);       // 设置webview是否自动打开新的窗口
        webSettings.setAllowFileAccess(true);     // 设置webview是否允许访问文件
        webSettings.setUseWideViewPort(true);                             // 设置webview是否支持viewport
        // Together with the wide viewport, this zooms the page out so that its full width fits the
        // view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);                        // 设置webview是否显示放大缩小的控件
        // Window-opening requests are then reported through a WebChromeClient's onCreateWindow
        // rather than loaded in this view.
        webSettings.setSupportMultipleWindows(true);                      // 设置webview是否支持多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);       // 设置webview是否自动打开窗口
        webSettings.setSavePassword(false);                               // 设置webview是否保存密码
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);   // 设置webview的渲染优先级
        webSettings.setBlockNetworkImage(false);                 // 设置webview是否不显示图片
        // 允许HTTPS页面加载HTTP资源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default handling cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default returns false, so the WebView loads the URL itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
}
