/*
 * Adds spacing around RecyclerView items, using one of two modes chosen inside getItemOffsets. By
 * default it spaces neighbouring items: left/right for horizontal lists or top/bottom for vertical
 * ones, leaving out the outer edge of the first and last items. If itemWidth or fixedWidthEnabled
 * is nonzero, it instead sets items of view type 4 to itemWidth and gives them only side offsets.
 * Both of those fields start at 0 and are public, so callers switch modes by assigning them after
 * construction.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Compared with RecyclerView.HORIZONTAL; any other value is treated as vertical.
     */
    public int orientation;
    public int itemWidth;
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int fixedWidthEnabled;

    /**
     * Offsets are pixel values for the item's Rect. The argument order is left, top, right,
     * bottom, which differs from the order the fields are declared in.
     */
    public RecyclerViewItemDecoration(int orientation, int left, int top, int right, int bottom) {
        this.orientation = orientation;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.itemWidth = 0;
        this.fixedWidthEnabled = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (itemWidth == 0 && fixedWidthEnabled == 0) {
            if (orientation == RecyclerView.HORIZONTAL) {
                // The item at adapter position 0 gets no leading gap and the last item no trailing
                // gap. With left = 8, item 0 has left 0 and item 1 has left 8.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.left = left;
                }

                // With 3 items, positions 0 and 1 get the right gap and position 2 gets none.
                if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
                    outRect.right = right;
                }

                outRect.top = top;
                outRect.bottom = bottom;

            } else {
                // Mirrors the horizontal case along the vertical axis. With top = 8, item 0 has
                // top 0 and item 1 has top 8, while left and right apply to every item.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = top;
                }

                if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
                    outRect.bottom = bottom;
                }

                outRect.left = left;
                outRect.right = right;
            }
        } else {
            // Only items of view type 4 get the fixed width and side offsets
            if (parent.getAdapter() != null && parent.getAdapter().getItemViewType(parent.getChildAdapterPosition(view)) != 4) {
                return;
            }

            // Overwrites the item's own layout width instead of only adding an offset. In this
            // mode top and bottom offsets are left at 0.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.width = itemWidth;
            view.setLayoutParams(lp);

            outRect.left = left;
            outRect.right = right;
        }
    }
}
