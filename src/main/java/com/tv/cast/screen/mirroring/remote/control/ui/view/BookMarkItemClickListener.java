package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.BookMarkHistoryRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BookMarkDB;
import com.gardelia.to.tv.screen.mirroring.smart.view.bean.db.BrowseHistoryDB;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity;

import java.util.ArrayList;

/**
 * Click handler for a whole row of the Bookmarks or History screen: opens the row's URL in the
 * browser. The position is fixed at construction and indexes items as they were then.
 */
public final class BookMarkItemClickListener implements View.OnClickListener {
    public final BookMarkHistoryRvAdapter adapter;
    public final ArrayList items;
    public final int position;

    public BookMarkItemClickListener(BookMarkHistoryRvAdapter adapter, ArrayList items, int position) {
        this.adapter = adapter;
        this.items = items;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Object item = items.get(position);
        String url = adapter.isHistory() ? ((BrowseHistoryDB) item).getUrl() : ((BookMarkDB) item).getUrl();
        WebBrowseActivity.start(view.getContext(), url);
    }
}
