package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHistoryRvAdapter;

/**
 * Click handler for one row of the browser home's history. It hands the position and the row's
 * URL to the adapter's listener; with no listener the click does nothing.
 */
public final class HistoryItemClickListener implements View.OnClickListener {
    public final WebMainHistoryRvAdapter adapter;
    public final int position;

    public HistoryItemClickListener(WebMainHistoryRvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WebMainHistoryRvAdapter.OnHistoryClickListener listener = adapter.getListener();
        if (listener != null) {
            listener.onHistoryClick(position, adapter.getHistoryList().get(position).getUrl());
        }
    }
}
