/*
 * Long-click listener for a BaseBinderAdapter row that resolves the holder's current position and
 * reads the item there, then returns false, so the long press is never reported as handled.
 */
package com.tv.cast.screen.mirroring.remote.control.ui.view;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final BaseBinderAdapter adapter;

    public final BaseViewHolder holder;

    public final ItemBinder callback;

    public ItemLongClickListener(BaseBinderAdapter baseBinderAdapter, BaseViewHolder baseViewHolder, ItemBinder itemBinder) {
        this.adapter = baseBinderAdapter;
        this.holder = baseViewHolder;
        this.callback = itemBinder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        int adapterPosition = this.holder.getAdapterPosition();
        // A position of -1 means the holder is no longer bound to an adapter position, so there is
        // no item to read.
        if (adapterPosition == -1) {
            return false;
        }
        BaseBinderAdapter baseBinderAdapter = this.adapter;
        ItemBinder itemBinder = this.callback;
        BaseViewHolder baseViewHolder = this.holder;
        Intrinsics.checkNotNullExpressionValue(view, "v");
        baseBinderAdapter.getData().get(adapterPosition - 0);
        itemBinder.getClass();
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(view, "view");
        // Returning false tells Android the long press was not consumed.
        return false;
    }
}
