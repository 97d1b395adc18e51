/*
 * Checks RecyclerViewItemDecoration.getItemOffsets on real children of a small laid-out
 * RecyclerView, reading the offsets back into a Rect. The list helper builds a list of three items
 * that share one view type. The first test shows the vertical spacing and the first item's missing
 * top gap. The second shows that a set itemWidth turns the decoration into a width mode that only
 * acts on view type 4.
 */
package com.gardelia.to.tv.screen.mirroring.smart.view.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerViewItemDecorationTest {

    /**
     * Builds a 100×100 vertical list of three 10×10 plain views, all reporting the given view
     * type.
     */
    private RecyclerView list(int viewType) {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View v = new View(parent.getContext());
                v.setLayoutParams(new RecyclerView.LayoutParams(10, 10));
                return new RecyclerView.ViewHolder(v) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }

            @Override
            public int getItemCount() { return 3; }

            @Override
            public int getItemViewType(int position) { return viewType; }
        });
        // An exact 100×100 measure and layout attach the children, so getChildAt returns views
        // with adapter positions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 100, 100);
        return rv;
    }

    @Test
    public void verticalListGivesNoLeadingGapToTheFirstItem() {
        RecyclerView rv = list(0);
        // The expected Rects show the four spacing arguments land as left 1, top 2, right 3 and
        // bottom 4. Item 0 gets top 0 while item 1 gets the full top of 2.
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(RecyclerView.VERTICAL, 1, 2, 3, 4);
        Rect first = new Rect();
        Rect second = new Rect();
        decoration.getItemOffsets(first, rv.getChildAt(0), rv, new RecyclerView.State());
        decoration.getItemOffsets(second, rv.getChildAt(1), rv, new RecyclerView.State());
        assertEquals(new Rect(1, 0, 3, 4), first);
        assertEquals(new Rect(1, 2, 3, 4), second);
    }

    @Test
    public void fixedWidthModeSizesOnlyItemsOfTypeFour() {
        RecyclerViewItemDecoration decoration = new RecyclerViewItemDecoration(RecyclerView.VERTICAL, 5, 2, 6, 4);
        // With itemWidth set, a type-4 item keeps only its side offsets, giving (5, 0, 6, 0), and
        // its layout width is changed to 40.
        decoration.itemWidth = 40;
        RecyclerView wide = list(4);
        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets, wide.getChildAt(1), wide, new RecyclerView.State());
        assertEquals(new Rect(5, 0, 6, 0), offsets);
        assertEquals(40, wide.getChildAt(1).getLayoutParams().width);

        RecyclerView other = list(0);
        Rect untouched = new Rect();
        // Under the same width mode, a type-0 item gets an empty Rect and keeps its 10 px width,
        // so the usual vertical spacing does not apply to it either.
        decoration.getItemOffsets(untouched, other.getChildAt(1), other, new RecyclerView.State());
        assertEquals(new Rect(), untouched);
        assertEquals(10, other.getChildAt(1).getLayoutParams().width);
    }
}
