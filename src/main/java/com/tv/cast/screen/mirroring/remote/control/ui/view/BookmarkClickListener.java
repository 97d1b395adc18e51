/*
 * Click handler bound to one row of a bookmark or history list: it keeps the adapter, the list and
 * the row position, and on click forwards that row's item to the adapter's listener with the flag
 * true.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.BookMarkHistoryRvAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkClickListener implements View.OnClickListener {
    public final BookMarkHistoryRvAdapter adapter;

    @Override
    public final void onClick(View view) {
        BookMarkHistoryRvAdapter bookMarkHistoryRvAdapter = this.adapter;
        ArrayList items = this.items;
        int position = this.position;
        // These checks throw NullPointerException if the constructor received a null adapter or
        // list.
        Intrinsics.checkNotNullParameter(bookMarkHistoryRvAdapter, "this$0");
        Intrinsics.checkNotNullParameter(items, "$this_apply");
        BookMarkHistoryRvAdapter.OnBookMarkActionListener onBookMarkActionListener = bookMarkHistoryRvAdapter.getListener();
        // The listener is read at click time, so one set later is used, and with none set the
        // click does nothing.
        if (onBookMarkActionListener != null) {
            onBookMarkActionListener.onBookMarkAction(items.get(position), true);
        }
    }

    public final ArrayList items;
    public final int position;

    public BookmarkClickListener(BookMarkHistoryRvAdapter bookMarkHistoryRvAdapter, ArrayList arrayList, int position) {
        this.adapter = bookMarkHistoryRvAdapter;
        this.items = arrayList;
        this.position = position;
    }
}
