/*
 * Handles a click on one row of a multi-type list built on BaseProviderMultiAdapter. The listener
 * keeps the adapter, the row's view holder and an item callback. On each click it resolves the
 * holder's current position, reads the data item at that position, and checks the callback, holder
 * and clicked view for null.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Objects;

public final class AdapterItemClickListener implements View.OnClickListener {
    public AdapterItemClickListener(BaseProviderMultiAdapter baseProviderMultiAdapter, BaseViewHolder baseViewHolder, ItemCallback itemCallback) {
        this.adapter = baseProviderMultiAdapter;
        this.holder = baseViewHolder;
        this.callback = itemCallback;
    }

    public final void onClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is returned while the row is being removed or
        // rebound, so such a click is ignored.
        if (adapterPosition != -1) {
            BaseProviderMultiAdapter baseProviderMultiAdapter = this.adapter;
            Objects.requireNonNull(baseProviderMultiAdapter);
            int headerLayoutCount = adapterPosition + 0;
            ItemCallback itemCallback = this.callback;
            BaseViewHolder baseViewHolder = this.holder;
            Intrinsics.checkNotNullExpressionValue(view, "v");
            baseProviderMultiAdapter.getData().get(headerLayoutCount);
            Objects.requireNonNull(itemCallback);
            Intrinsics.checkNotNullParameter(baseViewHolder, "helper");
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }

    public final BaseProviderMultiAdapter adapter;

    public final BaseViewHolder holder;

    public final ItemCallback callback;
}
