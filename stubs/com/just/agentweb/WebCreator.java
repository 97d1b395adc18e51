// Replaces AgentWeb's WebCreator (com.just.agentweb is served by no registry here).
package com.just.agentweb;

import android.webkit.WebView;

/**
 * Gives the WebView that AgentWeb made or was given.
 */
public interface WebCreator {
    WebView getWebView();
}
