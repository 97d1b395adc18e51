/*
 * Sets up the activity's hot list RecyclerView when run: it installs the given grid layout
 * manager, attaches the activity's hot adapter, adds a spacing decoration derived from the screen
 * width and registers an item click listener on that adapter. The hot adapter must already be
 * assigned, otherwise Kotlin's uninitialized-property exception is thrown, after the layout
 * manager has already been set.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardelia.to.tv.screen.mirroring.smart.view.adapter.WebMainHotRvAdapter;
import com.gardelia.to.tv.screen.mirroring.smart.view.ui.aty.WebBrowseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HotListSetupRunnable implements Runnable {
    public final WebBrowseActivity activity;

    public HotListSetupRunnable(WebBrowseActivity webBrowseActivity, GridLayoutManager gridLayoutManager) {
        this.activity = webBrowseActivity;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final void run() {
        WebBrowseActivity webBrowseActivity = this.activity;
        Intrinsics.checkNotNullParameter(webBrowseActivity, "this$0");
        GridLayoutManager gridLayoutManager = this.layoutManager;
        Intrinsics.checkNotNullParameter(gridLayoutManager, "$layoutManager");
        // Width left over after four 65dp items and two 16dp margins
        int remainingWidth = (webBrowseActivity.getResources().getDisplayMetrics().widthPixels - (AppUtils.dpToPx(webBrowseActivity, 65.0f) * 4)) - (AppUtils.dpToPx(webBrowseActivity, 16.0f) * 2);
        webBrowseActivity.getHotRv().setLayoutManager(gridLayoutManager);
        RecyclerView hotRv = webBrowseActivity.getHotRv();
        WebMainHotRvAdapter hotAdapter = webBrowseActivity.hotAdapter;
        if (hotAdapter != null) {
            hotRv.setAdapter(hotAdapter);
            // Each decoration gets a quarter of the leftover width: with a 1080 px screen and
            // conversions giving 195 px and 48 px, 1080 - 780 - 96 = 204, so 51 px.
            webBrowseActivity.getHotRv().addItemDecoration(webBrowseActivity.new HotItemDecoration(remainingWidth / 4));
            WebMainHotRvAdapter listenerAdapter = webBrowseActivity.hotAdapter;
            if (listenerAdapter != null) {
                ItemClickAdapter onClickItemListener = new ItemClickAdapter(webBrowseActivity);
                Intrinsics.checkNotNullParameter(onClickItemListener, "onClickItemListener");
                listenerAdapter.setListener(onClickItemListener);
                return;
            } else {
                // The call above always throws, so throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("mHotAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mHotAdapter");
            throw null;
        }
    }

    public final GridLayoutManager layoutManager;
}
