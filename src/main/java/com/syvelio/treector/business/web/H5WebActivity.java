/*
 * Shows a web page in an H5WebView inside the app's action-bar activity: launch() puts the URL
 * into the intent under the "url" key, and initView() reads it back, loads it, and attaches a
 * chrome client that drives the progress bar and copies the page title into the screen title.
 */
package com.syvelio.treector.business.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvavio.lib_common.view.H5WebView;
import com.syvelio.treector.R;
import com.syvelio.treector.views.KMRDActionBarActivity;

public class H5WebActivity extends KMRDActionBarActivity {

    public ProgressBar progressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5web;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    /**
     * Starts this screen from any Context; the "url" extra key must match the one read in
     * initView.
     */
    public static void launch(Context from, String url) {
        Intent intent = new Intent(from, H5WebActivity.class);
        intent.putExtra("url", url);
        from.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        progressBar = findViewById(R.id.web_pbar);

        String url = getIntent().getStringExtra("url");
        H5WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setProgress(newProgress);
                // At 100 the bar is hidden for good, and nothing here makes it visible again for
                // later loads.
                if (newProgress ==100){
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                setTitle(title);
            }
        });
    }
}
