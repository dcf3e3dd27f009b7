package com.android.jinvovocni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for use inside a ScrollView: it takes the height of the page on show (a plain
 * ViewPager gets no height from a ScrollView), and measures again when the page changes.
 */
public class ViewPagerForScrollView extends ViewPager {

    public ViewPagerForScrollView(Context context) {
        super(context);
        init();
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = width - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(childWidth, 0), MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Pages are laid out side by side, the page at position p starting at
        // paddingLeft + p * childWidth; before the first layout all start at 0, and then the
        // tallest page is taken.
        int currentLeft = getPaddingLeft() + childWidth * getCurrentItem();
        int current = -1;
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE || ((LayoutParams) child.getLayoutParams()).isDecor) {
                continue;
            }
            child.measure(childWidthSpec, unspecified);
            int childHeight = child.getMeasuredHeight();
            tallest = Math.max(tallest, childHeight);
            if (child.getWidth() > 0 && child.getLeft() == currentLeft) {
                current = childHeight;
            }
        }
        int height = (current >= 0 ? current : tallest) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            // A fixed height set by the layout wins.
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
