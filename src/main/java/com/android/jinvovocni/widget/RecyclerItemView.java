package com.android.jinvovocni.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A list row that slides left to reveal its buttons. Its one child is a horizontal row whose first
 * part is as wide as the list (the adapter sets it to the screen width) and whose rest are the
 * buttons; the menu width is whatever sticks out beyond the row. On release the row snaps open
 * when pulled at least half the menu width, else closed. The listener hears of every touch (so an
 * adapter can close another open row) and of the row opening.
 */
public class RecyclerItemView extends HorizontalScrollView {

    /**
     * onMenuIsOpen gets the row that opened; onDownOrMove the row being touched.
     */
    public interface onSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(RecyclerItemView slidingButtonView);
    }

    private onSlidingButtonListener mIonSlidingButtonListener;
    private boolean isOpen = false;

    public RecyclerItemView(Context context) {
        this(context, null);
    }

    public RecyclerItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(onSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    /**
     * Width of the buttons beyond the visible row.
     */
    private int getMenuWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // A recycled row starts closed.
            scrollTo(0, 0);
            isOpen = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                changeScrollx();
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Snaps to open or closed after a drag.
     */
    public void changeScrollx() {
        int menuWidth = getMenuWidth();
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            openMenu();
        } else {
            closeMenu();
        }
    }

    public void openMenu() {
        smoothScrollTo(getMenuWidth(), 0);
        if (!isOpen) {
            isOpen = true;
            if (mIonSlidingButtonListener != null) {
                mIonSlidingButtonListener.onMenuIsOpen(this);
            }
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
