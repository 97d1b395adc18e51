package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spreads the main screen's shortcuts over the row: each item gets half the spacing on either side.
 */
public class HomeItemSpaceDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public HomeItemSpaceDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
    }
}
