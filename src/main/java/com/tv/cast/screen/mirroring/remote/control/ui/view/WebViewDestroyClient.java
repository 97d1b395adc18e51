package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Destroys the held view after any page finishes loading, not only the blank page.
 */
public final class WebViewDestroyClient extends WebViewClient {
    public final ClearableWebView webView;

    public WebViewDestroyClient(ClearableWebView webView) {
        this.webView = webView;
    }

    // Destroys the web view once the blank page has finished loading
    @Override
    public void onPageFinished(WebView webView, String str) {
        this.webView.destroy();
    }
}
