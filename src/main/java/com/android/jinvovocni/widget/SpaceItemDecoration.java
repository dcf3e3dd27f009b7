/*
 * Spaces RecyclerView items by filling each item's offset rect. leftRight sets the horizontal
 * insets and topBottom the vertical ones, and the last item gets an extra trailing gap along the
 * scroll axis.
 */
package com.android.jinvovocni.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int leftRight;
    private int topBottom;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast fails for a layout manager that is not a LinearLayoutManager, such as a
        // StaggeredGridLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
            int itemPosition = parent.getChildAdapterPosition(view);// 取得当前view的位置
            // Vertical with topBottom 10: every item gets top 10 and only the last also gets
            // bottom 10, so gaps between items are 10 and the list ends with 10.
            if (itemPosition == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            int itemPosition = parent.getChildAdapterPosition(view);// 取得当前view的位置
            if (itemPosition == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
