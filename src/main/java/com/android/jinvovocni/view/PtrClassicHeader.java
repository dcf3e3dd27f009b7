/*
 * Drives the header from the PtrFrameLayout callbacks: onUIRefreshPrepare sets up the arrow and
 * title for a new pull, onUIPositionChange flips the arrow as the pull crosses the refresh offset,
 * onUIRefreshBegin swaps the arrow for the spinner, onUIRefreshComplete hides the spinner and
 * stamps the time, and onUIReset shows the arrow again. Two rotations built once in init are
 * reused for every flip. lastUpdateTime, set on completion, feeds the "最后更新" line on later pulls.
 */
package com.android.jinvovocni.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.jinvovocni.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header: an arrow that turns over once the pull is far enough, a spinner while
 * refreshing, the state in words ("下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成") and the time of
 * the last refresh. Set it on a PtrFrameLayout with setHeaderView and addPtrUIHandler.
 */
public class PtrClassicHeader extends FrameLayout implements PtrUIHandler {
    /**
     * Length of each arrow flip in milliseconds.
     */
    private static final int ROTATE_MILLIS = 150;

    private ImageView rotateView;
    private ProgressBar progressBar;
    private TextView titleView;
    private TextView lastUpdateView;
    /**
     * flipAnimation turns the arrow from 0 to -180 degrees; reverseFlipAnimation turns it back
     * from -180 to 0.
     */
    private RotateAnimation flipAnimation;
    private RotateAnimation reverseFlipAnimation;
    /** When the last refresh completed, 0 before the first. */
    private long lastUpdateTime;

    public PtrClassicHeader(Context context) {
        super(context);
        init();
    }

    public PtrClassicHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PtrClassicHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With this as root the layout is attached to the header itself, so header is this view
        // and the lookups search its new children.
        View header = LayoutInflater.from(getContext()).inflate(R.layout.ptr_classic_header, this);
        rotateView = header.findViewById(R.id.ptr_header_arrow);
        progressBar = header.findViewById(R.id.ptr_header_progress);
        titleView = header.findViewById(R.id.ptr_header_title);
        lastUpdateView = header.findViewById(R.id.ptr_header_last_update);

        // Pivots at half the arrow's own width and height turn it about its centre.
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(ROTATE_MILLIS);
        // Keeps the arrow at its end angle after the run instead of snapping back to the start.
        flipAnimation.setFillAfter(true);
        reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        reverseFlipAnimation.setDuration(ROTATE_MILLIS);
        reverseFlipAnimation.setFillAfter(true);
        resetView();
    }

    private void resetView() {
        // Dropping a filled-after flip puts the arrow back at its unrotated angle before it is
        // shown.
        rotateView.clearAnimation();
        rotateView.setVisibility(VISIBLE);
        progressBar.setVisibility(INVISIBLE);
    }

    private void showLastUpdate() {
        // Before the first completed refresh there is no time to show, so the line is hidden.
        if (lastUpdateTime == 0) {
            lastUpdateView.setVisibility(GONE);
        } else {
            lastUpdateView.setVisibility(VISIBLE);
            // Month, day and 24-hour clock, without the year.
            lastUpdateView.setText("最后更新：" + new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(lastUpdateTime)));
        }
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        resetView();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progressBar.setVisibility(INVISIBLE);
        rotateView.setVisibility(VISIBLE);
        titleView.setText(frame.isPullToRefresh() ? "下拉刷新" : "下拉");
        showLastUpdate();
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // Cleared before hiding so a later reset shows the arrow unrotated.
        rotateView.clearAnimation();
        rotateView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
        titleView.setText("正在刷新...");
        showLastUpdate();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // The arrow stays hidden here; it comes back only when onUIReset calls resetView.
        progressBar.setVisibility(INVISIBLE);
        titleView.setText("刷新完成");
        // Recorded before showLastUpdate, so the line reports this refresh at once and again on
        // later pulls.
        lastUpdateTime = System.currentTimeMillis();
        showLastUpdate();
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        int offsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = ptrIndicator.getCurrentPosY();
        int lastPos = ptrIndicator.getLastPosY();
        // Outside PTR_STATUS_PREPARE, position changes leave the header untouched.
        if (status != PtrFrameLayout.PTR_STATUS_PREPARE) {
            return;
        }
        // Each branch needs the last and current positions on opposite sides of the offset. With
        // an offset of 100, moving 105 to 95 takes this branch and 95 to 105 the next, while
        // landing exactly on 100 waits for the following move past it.
        if (currentPos < offsetToRefresh && lastPos >= offsetToRefresh) {
            // Pushed back above the line.
            if (isUnderTouch) {
                // Restores the title and arrow that onUIRefreshPrepare set, but only while the
                // finger is still down.
                titleView.setText(frame.isPullToRefresh() ? "下拉刷新" : "下拉");
                rotateView.clearAnimation();
                rotateView.startAnimation(reverseFlipAnimation);
            }
        } else if (currentPos > offsetToRefresh && lastPos <= offsetToRefresh) {
            // Pulled past the line.
            if (isUnderTouch && !frame.isPullToRefresh()) {
                // Only when isPullToRefresh is false does crossing the line prompt for release and
                // flip the arrow; in the other mode both stay as they were.
                titleView.setText("释放立即刷新");
                rotateView.clearAnimation();
                rotateView.startAnimation(flipAnimation);
            }
        }
    }
}
