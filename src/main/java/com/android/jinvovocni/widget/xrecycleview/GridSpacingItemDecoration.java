/*
 * Gives every item of a RecyclerView the same gap on all sides, in a grid, a staggered grid or a
 * plain list. getItemOffsets finds the item's column and the span count from the layout manager,
 * then splits the gap between neighbouring columns so the columns stay equally wide. Inside an
 * XRecyclerView, positions are first moved to the wrapped adapter's numbering.
 */
package com.android.jinvovocni.widget.xrecycleview;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even spacing for grid, staggered and linear lists, edges included: each item gets the given
 * gap around it, shared between neighbouring columns so that all columns keep the same width.
 * The header, header views and footer of an XRecyclerView get no spacing.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets no offsets, since neither its column nor its row
        // can be worked out.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (parent instanceof XRecyclerView) {
            XRecyclerView xRecyclerView = (XRecyclerView) parent;
            if (xRecyclerView.isSpecialPosition(position)) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // After the shift the first wrapped item is position 0, so the top-row test below
            // applies to the first real row and not to the refresh header or header views.
            position -= xRecyclerView.getItemStartCount();
        }
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The span index from the layout params is used when present; the modulo fallback
            // holds only while every item takes one span.
            column = lp instanceof GridLayoutManager.LayoutParams
                    ? ((GridLayoutManager.LayoutParams) lp).getSpanIndex() : position % spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) lp;
                // A full-span item is treated as the only column of a one-column layout, so it
                // gets the whole gap on both sides; a negative span index is treated as column 0.
                column = slp.isFullSpan() ? 0 : Math.max(slp.getSpanIndex(), 0);
                if (slp.isFullSpan()) {
                    spanCount = 1;
                }
            } else {
                column = position % spanCount;
            }
        }
        if (column < 0) {
            column = 0;
        }
        // e.g. 3 columns, spacing 12: left/right 12/4, 8/8, 4/12
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // Only positions below spanCount get a top gap; every other gap between rows comes from
        // the bottom gap of the row above.
        outRect.top = position < spanCount ? spacing : 0;
        outRect.bottom = spacing;
    }
}
