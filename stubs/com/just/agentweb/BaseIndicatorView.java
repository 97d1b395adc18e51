// Replaces AgentWeb's BaseIndicatorView (com.just.agentweb is served by no registry here).
package com.just.agentweb;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The page-load indicator AgentWeb lays over the top of its WebView (full width, its own height).
 * AgentWeb shows it when a page starts, sets the progress (0-100) and hides it when the page is done;
 * a subclass draws the progress.
 */
public class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context) {
        super(context);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setProgress(int newProgress) {
    }
}
