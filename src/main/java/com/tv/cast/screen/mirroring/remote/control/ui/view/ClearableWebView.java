package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.content.Context;
import android.webkit.WebView;

/**
 * A WebView that is cleared and destroyed when done.
 */
public class ClearableWebView extends WebView {
    public ClearableWebView(Context context) {
        super(context);
    }
}
