package com.tv.cast.screen.mirroring.remote.control.ui.view;

import android.view.View;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHotRvAdapter;

/**
 * Click handler for one shortcut icon. It hands the position and the shortcut's URL to the
 * adapter's listener; with no listener the click does nothing.
 */
public final class HotItemClickListener implements View.OnClickListener {
    public final WebMainHotRvAdapter adapter;
    public final int position;

    public HotItemClickListener(WebMainHotRvAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        WebMainHotRvAdapter.OnHotClickListener listener = adapter.getListener();
        if (listener != null) {
            listener.onHotClick(position, adapter.getHotList().get(position).url);
        }
    }
}
