/*
 * Tears down a ClearableWebView: it removes the chrome client, clears the cache and child views,
 * then loads a blank page. When that page finishes loading, the installed WebViewDestroyClient
 * destroys the view.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

public final class WebViewClearTask implements Runnable {
    public final ClearableWebView webView;

    public WebViewClearTask(ClearableWebView clearableWebView) {
        this.webView = clearableWebView;
    }

    @Override
    public final void run() {
        ClearableWebView clearableWebView = this.webView;
        clearableWebView.setWebChromeClient(null);
        // This client must be installed before loadUrl so that the blank page's finish reaches the
        // destroy step.
        clearableWebView.setWebViewClient(new WebViewDestroyClient(clearableWebView));
        clearableWebView.clearCache(true);
        clearableWebView.removeAllViews();
        clearableWebView.loadUrl("about:blank");
    }
}
