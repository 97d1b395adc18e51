// Replaces AgentWeb's WebLifeCycle (com.just.agentweb is served by no registry here).
package com.just.agentweb;

/**
 * Passes the screen's pause, resume and destroy on to AgentWeb's WebView.
 */
public interface WebLifeCycle {
    void onPause();

    void onResume();

    void onDestroy();
}
