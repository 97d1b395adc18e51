package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHistoryRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity;

/**
 * The browser's listener for its history list: a tapped row loads its URL.
 */
public final class HistoryClickAdapter implements WebMainHistoryRvAdapter.OnHistoryClickListener {
    public final WebBrowseActivity activity;

    public HistoryClickAdapter(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHistoryClick(int index, String url) {
        activity.loadUrl(url);
    }
}
