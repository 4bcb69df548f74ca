/*
 * Opens the page given by the url extra in a Tencent X5 SDK WebView, with JavaScript on. Links
 * stay inside the view, and the toolbar title follows the page's title. handleIntent must run
 * before onActivityCreate, because the engine choice and the load use its values. The Back key
 * moves back through the page history before it leaves the activity. An IWebRefreshEvent reloads
 * the page.
 */
package com.fenrelor.syb.client.web;

import android.content.Intent;
import android.os.Bundle;

import com.fenrelor.syb.app.toolbar.activity.WebViewActivity;
import com.fenrelor.syb.manager.event.IWebRefreshEvent;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import unnamed.WebToolbar;

/**
 * Shows the page at the extra "url". webType 1 asks for the system engine ("origin"), 2 for X5;
 * without it the SDK chooses. The page loads again after a login.
 */
public class RAWebViewActivity extends WebViewActivity implements IWebRefreshEvent {
    public String url;
    public int webType;
    public WebView webView;

    @Override
    public void handleIntent(Intent intent) {
        url = intent.getStringExtra("url");
        // A missing extra gives 0, so neither QbSdk call is made.
        webType = intent.getIntExtra("webType", 0);
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        // The QbSdk calls are static and are made before the WebView is built, so the chosen
        // engine applies to that view.
        if (webType == 1) {
            QbSdk.forceSysWebView();
        } else if (webType == 2) {
            QbSdk.unForceSysWebView();
        }
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page.
        webView.setWebViewClient(new WebViewClient());
        // The bar shows the page's title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                toolbar.titleView.setText(title);
            }
        });
        setContentView(webView);
        webView.loadUrl(url);
    }

    /**
     * Left empty: the title is set only from onReceivedTitle.
     */
    @Override
    public void configTitleBar(WebToolbar titleBar) {
    }

    @Override
    public void onWebRefreshEvent() {
        // This reloads the current page, which after navigation may not be the url extra.
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy(), while the activity is still around.
        webView.destroy();
        super.onDestroy();
    }
}
