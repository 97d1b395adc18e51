// Replaces AgentWeb's IUrlLoader (com.just.agentweb is served by no registry here).
package com.just.agentweb;

/**
 * Loads a URL in AgentWeb's WebView.
 */
public interface IUrlLoader {
    void loadUrl(String url);
}
