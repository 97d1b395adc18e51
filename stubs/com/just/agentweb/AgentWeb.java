// Replaces AgentWeb (com.just.agentweb:agentweb), which no registry here serves: a small working
// replacement on a real android.webkit.WebView with only what the app calls.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A WebView put into a parent view, in a frame with a load indicator over its top and an error view
 * shown when a main-frame load fails. Its WebViewClient is the chain of the middleware clients given
 * to the builder, ending in AgentWeb's own client; its WebChromeClient is the one given.
 */
public final class AgentWeb {
    /** How strictly AgentWeb checks the JavaScript interfaces of a page; no effect here. */
    public enum SecurityType {
        STRICT_CHECK
    }

    private final WebView webView;
    private final FrameLayout frame;
    private final BaseIndicatorView indicator;
    private final View mainFrameErrorView;
    private final boolean interceptUnknownUrl;
    private boolean mainFrameFailed;
    private final IUrlLoader urlLoader;
    private final WebLifeCycle webLifeCycle;
    private final WebCreator webCreator;

    private AgentWeb(AgentBuilder builder) {
        Activity activity = builder.activity;
        webView = builder.webView != null ? builder.webView : new WebView(activity);
        indicator = builder.indicator;
        mainFrameErrorView = builder.mainFrameErrorView;
        interceptUnknownUrl = builder.interceptUnknownUrl;
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (indicator != null) {
            indicator.hide();
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        if (mainFrameErrorView != null) {
            mainFrameErrorView.setVisibility(View.GONE);
            mainFrameErrorView.setClickable(true);
            frame.addView(mainFrameErrorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        builder.parent.addView(frame, builder.layoutParams);

        WebViewClient next = new DefaultWebClient();
        for (int i = builder.middlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = builder.middlewares.get(i);
            middleware.setDelegate(next);
            next = middleware;
        }
        webView.setWebViewClient(next);
        if (builder.webChromeClient != null) {
            webView.setWebChromeClient(builder.webChromeClient);
        }

        urlLoader = webView::loadUrl;
        webCreator = () -> webView;
        webLifeCycle = new WebLifeCycle() {
            @Override
            public void onPause() {
                webView.onPause();
            }

            @Override
            public void onResume() {
                webView.onResume();
            }

            @Override
            public void onDestroy() {
                webView.stopLoading();
                ViewGroup parent = (ViewGroup) frame.getParent();
                if (parent != null) {
                    parent.removeView(frame);
                }
                webView.destroy();
            }
        };
    }

    /** Starts building an AgentWeb for the activity. */
    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public IUrlLoader getUrlLoader() {
        return urlLoader;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    private void showMainFrameError() {
        mainFrameFailed = true;
        if (mainFrameErrorView != null) {
            mainFrameErrorView.setVisibility(View.VISIBLE);
            mainFrameErrorView.bringToFront();
        }
    }

    /**
     * The last client of the chain: blocks URLs of unknown schemes when asked to, drives the indicator
     * and shows the error view on a main-frame load error (hidden again when a page loads without one).
     */
    private final class DefaultWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return interceptUnknownUrl && isUnknownScheme(url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return interceptUnknownUrl && isUnknownScheme(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mainFrameFailed = false;
            if (indicator != null) {
                indicator.show();
                indicator.setProgress(10);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (indicator != null) {
                indicator.setProgress(100);
                indicator.hide();
            }
            if (!mainFrameFailed && mainFrameErrorView != null) {
                mainFrameErrorView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showMainFrameError();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                showMainFrameError();
            }
        }

        private boolean isUnknownScheme(String url) {
            String scheme = url == null ? null : Uri.parse(url).getScheme();
            return scheme != null && !scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https")
                    && !scheme.equalsIgnoreCase("about") && !scheme.equalsIgnoreCase("data")
                    && !scheme.equalsIgnoreCase("javascript") && !scheme.equalsIgnoreCase("file");
        }
    }

    /** Collects the parts of an AgentWeb; {@link #createAgentWeb()} puts them together. */
    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private BaseIndicatorView indicator;
        private WebView webView;
        private View mainFrameErrorView;
        private boolean interceptUnknownUrl;
        private WebChromeClient webChromeClient;
        private final List<MiddlewareWebClientBase> middlewares = new ArrayList<>();

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder setCustomIndicator(BaseIndicatorView indicator) {
            this.indicator = indicator;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setMainFrameErrorView(View view) {
            this.mainFrameErrorView = view;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            return this;
        }

        /** URLs of schemes other than http(s), about, data, javascript and file are not loaded. */
        public AgentBuilder interceptUnkownUrl() {
            this.interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        /** Adds a client to the chain; the first added gets each call first. */
        public AgentBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            this.middlewares.add(middleware);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb before its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /** Sets up the WebView: JavaScript and DOM storage on. */
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            return this;
        }

        /** Loads the URL (when there is one) and gives the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.webView.loadUrl(url);
            }
            return agentWeb;
        }
    }
}
