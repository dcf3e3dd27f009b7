/*
 * Keeps the pull header as a list header whose layout height starts at 0 and is set directly.
 * Touch moves resize it, a ValueAnimator runs it to its full 60dp or back to 0, and its hint
 * follows the height and the refreshing flag. The footer is a list footer holding a load-more row
 * and a container for an outside view. The flags pullRefreshing and pullLoading keep refresh and
 * load-more from overlapping. Each start or stop updates the hints, calls the listener and then
 * notifies the unwrapped adapter. Scroll events reach this class first and are passed on to any
 * listener the screen set.
 */
package com.android.jinvovocni.widget.xlistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * ListView with pull-down refresh and load-more. Pulling the top of the list down past the
 * header's height and letting go calls onRefresh; reaching the end of the list (or tapping the
 * footer) calls onLoadMore while load-more is enabled. stopRefresh()/stopLoadMore() end them and
 * refresh the wrapped adapter, since the screens add rows without notifying it. The footer can
 * also carry a "no more data" view (setFooterNodata / setFooterNormal).
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /**
     * Damps pulls: the header grows by the finger's travel divided by 1.8, so a 90px drag adds
     * 50px.
     */
    private static final float OFFSET_RADIO = 1.8f;

    private OnScrollListener scrollListener;
    private IXListViewListener listViewListener;

    private LinearLayout headerView;
    private LinearLayout headerContent;
    private TextView headerHint;
    private TextView headerTime;
    private ProgressBar headerProgress;
    /**
     * Full header content height of 60dp; pulling past it arms the refresh, and a running refresh
     * holds the header at this height.
     */
    private int headerHeight;
    /**
     * Kept so a new animation or a drag can cancel the running one; otherwise two sources would
     * set the height at once.
     */
    private ValueAnimator headerAnimator;

    private LinearLayout footerView;
    private LinearLayout footerContent;
    private TextView footerHint;
    private ProgressBar footerProgress;
    private FrameLayout footerNodata;

    private boolean enablePullRefresh = true;
    private boolean pullRefreshing = false;
    private boolean enablePullLoad = false;
    private boolean pullLoading = false;
    /**
     * Raw Y of the previous touch event, or -1 when there is none; the next event then becomes the
     * new reference.
     */
    private float lastY = -1;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void initWithContext(Context context) {
        // Calls super directly because this class's override only stores the screen's listener;
        // this way scroll callbacks arrive here first.
        super.setOnScrollListener(this);

        headerHeight = dp(60);
        headerView = new LinearLayout(context);
        headerView.setGravity(Gravity.BOTTOM);
        headerContent = new LinearLayout(context);
        headerContent.setOrientation(LinearLayout.HORIZONTAL);
        headerContent.setGravity(Gravity.CENTER);
        headerProgress = new ProgressBar(context);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(dp(24), dp(24));
        barParams.rightMargin = dp(8);
        headerContent.addView(headerProgress, barParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        headerHint = new TextView(context);
        headerHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        headerHint.setTextColor(0xFF666666);
        texts.addView(headerHint);
        headerTime = new TextView(context);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerTime.setTextColor(0xFF999999);
        headerTime.setText("最近更新: 刚刚");
        texts.addView(headerTime);
        headerContent.addView(texts);
        // The content keeps a fixed 60dp height while the outer header, with bottom gravity, is
        // clipped to its own height, so a part-pulled header shows the bottom of the content.
        headerView.addView(headerContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        // Height 0 hides the header until a pull or startRefresh opens it.
        headerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setHeaderHint();
        // Adding a header makes getAdapter return a HeaderViewListAdapter wrapper, which
        // notifyWrapped unwraps.
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setOrientation(LinearLayout.VERTICAL);
        footerContent = new LinearLayout(context);
        footerContent.setOrientation(LinearLayout.HORIZONTAL);
        footerContent.setGravity(Gravity.CENTER);
        footerContent.setPadding(0, dp(12), 0, dp(12));
        footerProgress = new ProgressBar(context);
        LinearLayout.LayoutParams footBar = new LinearLayout.LayoutParams(dp(20), dp(20));
        footBar.rightMargin = dp(8);
        footerContent.addView(footerProgress, footBar);
        footerHint = new TextView(context);
        footerHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        footerHint.setTextColor(0xFF999999);
        footerContent.addView(footerHint);
        footerContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footerView.addView(footerContent, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footerNodata = new FrameLayout(context);
        footerView.addView(footerNodata, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addFooterView(footerView, null, false);
        setFooterState();
    }

    public void setXListViewListener(IXListViewListener listener) {
        listViewListener = listener;
    }

    /**
     * Turns load-more on or off; off hides the footer's "查看更多" row.
     */
    public void setPullLoadEnable(boolean enable) {
        enablePullLoad = enable;
        // Disabling also clears a load in progress, so enabling again shows the idle hint rather
        // than a stale loading state.
        if (!enable) {
            pullLoading = false;
        }
        setFooterState();
    }

    /**
     * Shows the time of the last refresh under the header's hint.
     */
    public void setRefreshTime(String time) {
        headerTime.setText("最近更新: " + time);
    }

    /**
     * Takes the given "no more data" view out of the footer again (null is ignored).
     */
    public void setFooterNormal(View view) {
        // Removes the view only if it currently sits in the no-data container.
        if (view != null && view.getParent() == footerNodata) {
            footerNodata.removeView(view);
        }
        setFooterState();
    }

    /**
     * Shows the given view at the end of the list in place of any earlier "no more data" view.
     */
    public void setFooterNodata(View view) {
        footerNodata.removeAllViews();
        if (view != null) {
            // A view can have only one parent, and addView throws if it already has one, so the
            // view is detached first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            footerNodata.addView(view);
        }
        setFooterState();
    }

    /**
     * Starts a refresh as a pull would: shows the refreshing header and calls onRefresh.
     */
    public void startRefresh() {
        pullRefreshing = true;
        setHeaderHint();
        // The hint is set before the header opens, so it shows the loading text while animating to
        // full height.
        animateHeaderTo(headerHeight);
        if (listViewListener != null) {
            listViewListener.onRefresh();
        }
        // Runs after onRefresh so that rows the listener changed are shown.
        notifyWrapped();
    }

    /**
     * Ends a refresh: the header folds away and the new rows are shown.
     */
    public void stopRefresh() {
        // The hint changes only if a refresh was running, but the header always animates to 0,
        // which also closes a header left part-way open.
        if (pullRefreshing) {
            pullRefreshing = false;
            setHeaderHint();
        }
        animateHeaderTo(0);
        notifyWrapped();
    }

    /**
     * Ends a load-more and shows the new rows.
     */
    public void stopLoadMore() {
        pullLoading = false;
        setFooterState();
        notifyWrapped();
    }

    private void startLoadMore() {
        // Ignored while disabled, while a load runs or during a refresh, so a footer tap and an
        // end-of-list scroll cannot start a second load.
        if (!enablePullLoad || pullLoading || pullRefreshing) {
            return;
        }
        pullLoading = true;
        setFooterState();
        if (listViewListener != null) {
            listViewListener.onLoadMore();
        }
        notifyWrapped();
    }

    private void notifyWrapped() {
        ListAdapter adapter = getAdapter();
        // With a header or footer, getAdapter returns the wrapper; only the screen's own adapter
        // is notified, and only if it is a BaseAdapter.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
    }

    private void setHeaderHint() {
        if (pullRefreshing) {
            headerProgress.setVisibility(VISIBLE);
            headerHint.setText("正在加载...");
        } else if (getHeaderVisibleHeight() > headerHeight) {
            headerProgress.setVisibility(GONE);
            headerHint.setText("松开刷新数据");
        } else {
            headerProgress.setVisibility(GONE);
            headerHint.setText("下拉刷新");
        }
    }

    private void setFooterState() {
        if (!enablePullLoad) {
            footerContent.setVisibility(GONE);
        } else {
            footerContent.setVisibility(VISIBLE);
            footerProgress.setVisibility(pullLoading ? VISIBLE : GONE);
            footerHint.setText(pullLoading ? "正在加载..." : "查看更多");
        }
        // Shown whenever it holds a view, separately from the load-more row's state.
        footerNodata.setVisibility(footerNodata.getChildCount() > 0 ? VISIBLE : GONE);
    }

    private int getHeaderVisibleHeight() {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Negative layout sizes such as MATCH_PARENT count as 0.
        return lp == null ? 0 : Math.max(lp.height, 0);
    }

    private void setHeaderVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Clamped at 0, because an upward drag can ask for a negative height.
        lp.height = Math.max(height, 0);
        headerView.setLayoutParams(lp);
    }

    private void animateHeaderTo(int height) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        // Starts from the current height, so an animation begun mid-drag or mid-animation
        // continues without a jump.
        headerAnimator = ValueAnimator.ofInt(getHeaderVisibleHeight(), height);
        headerAnimator.setDuration(300);
        headerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setHeaderVisibleHeight((Integer) animation.getAnimatedValue());
            }
        });
        headerAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // After a reset, the first event re-anchors lastY, so its delta is 0 instead of a jump.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Another finger going down or up changes which raw Y is reported, so tracking
                // restarts from the next event.
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Resizes the header only with the list at its top and the header already open or
                // the drag downward; an upward drag on an open header shrinks it before the list
                // scrolls.
                if (enablePullRefresh && !pullRefreshing && getFirstVisiblePosition() == 0
                        && (getHeaderVisibleHeight() > 0 || deltaY > 0)) {
                    if (headerAnimator != null) {
                        headerAnimator.cancel();
                    }
                    setHeaderVisibleHeight((int) (getHeaderVisibleHeight() + deltaY / OFFSET_RADIO));
                    setHeaderHint();
                    // Keeps the list pinned to its top row while the header grows.
                    setSelection(0);
                    // Consumes the event so the ListView does not also scroll by the same drag.
                    return true;
                }
                break;
            // Covers ACTION_UP and ACTION_CANCEL, among other actions: the reference resets and an
            // open header is settled.
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && !pullRefreshing && getHeaderVisibleHeight() > 0) {
                    // At density 2 the full height is 120px; a 270px drag leaves 150px and starts
                    // a refresh, while a 180px drag leaves 100px and folds back.
                    if (enablePullRefresh && getHeaderVisibleHeight() > headerHeight) {
                        startRefresh();
                    } else {
                        animateHeaderTo(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The listener is stored and called from this class's callbacks, because the ListView's
        // own listener stays this object.
        scrollListener = l;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Starts load-more when scrolling stops with the last position, the footer, in view and
        // the header scrolled off; a list whose position 0 is still visible is not loaded this
        // way.
        if (scrollState == SCROLL_STATE_IDLE && getCount() > 0
                && getLastVisiblePosition() >= getCount() - 1
                && getFirstVisiblePosition() > 0) {
            startLoadMore();
        }
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Receives the pull-down refresh and the load-more.
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
