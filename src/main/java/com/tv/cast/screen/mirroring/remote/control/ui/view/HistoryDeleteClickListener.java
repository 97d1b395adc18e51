package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.BookMarkHistoryRvAdapter;

import java.util.ArrayList;

/**
 * Click handler for the delete button of one history row: hands the item to the adapter's
 * listener as a history item (isBookMark false). The position is fixed at construction.
 */
public final class HistoryDeleteClickListener implements View.OnClickListener {
    public final BookMarkHistoryRvAdapter adapter;
    public final ArrayList items;
    public final int position;

    public HistoryDeleteClickListener(BookMarkHistoryRvAdapter adapter, ArrayList items, int position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookMarkHistoryRvAdapter.OnBookMarkActionListener listener = adapter.getListener();
        if (listener != null) {
            listener.onBookMarkAction(items.get(position), false);
        }
    }
}
