package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * The browser's WebView, handed to AgentWeb.
 */
public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(context);
    }
}
