package com.tv.cast.screen.mirroring.remote.control.ui.view;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHotRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity;

/**
 * The browser's listener for the shortcut grid: a tapped shortcut loads its site.
 */
public final class ItemClickAdapter implements WebMainHotRvAdapter.OnHotClickListener {
    public final WebBrowseActivity activity;

    public ItemClickAdapter(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHotClick(int index, String url) {
        activity.loadUrl(url);
    }
}
