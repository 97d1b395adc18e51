/*
 * Pairs the two WebChromeClient fullscreen calls: onShowCustomView stores the view and its
 * callback in the fields, and onHideCustomView reads them back to undo the swap. Hide does nothing
 * until show has run.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Shows a page's fullscreen video view: the view is laid over the browser's web container and the
 * WebView is hidden; hiding it puts the WebView back.
 */
public class VideoCustomViewHelper {
    public final WebView webView;
    public final FrameLayout container;
    public View customView;
    public WebChromeClient.CustomViewCallback callback;

    public VideoCustomViewHelper(WebView webView, FrameLayout container) {
        this.webView = webView;
        this.container = container;
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one fullscreen view is shown at a time, so a second request is turned down at once
        // by telling its own callback the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        this.callback = callback;
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.GONE);
    }

    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        container.removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        // The callback is told only after the WebView is visible again, and it is cleared so it
        // fires once.
        if (callback != null) {
            callback.onCustomViewHidden();
            callback = null;
        }
    }
}
