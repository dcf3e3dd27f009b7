/*
 * Wraps the caller's adapter in WrapAdapter, whose extra rows are single shared views: one
 * RefreshHeader, the added header views and one LoadingFooter. Touch moves in onTouchEvent resize
 * the header, and a release past its content height goes through dispatchRefresh to the
 * LoadingListener. When scrolling stops at the end, onLoadMore is called once, and isLoadingData
 * blocks repeats until loadMoreComplete or a refresh. pullRefreshEnabled, loadingMoreEnabled and
 * headerViews decide how many extra rows exist, so WrapAdapter, the grid span lookup and
 * GridSpacingItemDecoration all convert positions through getStartCount. Every change to these
 * must be followed by notifyDataSetChanged, as each setter does.
 */
package com.android.jinvovocni.widget.xrecycleview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView with pull-to-refresh, load-more at the end of the list and header views shown
 * above the adapter's items. The adapter given to setAdapter is wrapped: the wrapper shows, in
 * order, the refresh header (while pull refresh is enabled), the added header views, the
 * adapter's items and the load-more footer (while load-more is enabled). The wrapped adapter sees
 * only its own positions.
 * <p>
 * The screens change their lists and then call refreshComplete()/loadMoreComplete() without
 * notifying their adapters, so both completions (and the start of a refresh or load) refresh the
 * wrapped adapter.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Finger movement is divided by this, so a 100 px drag grows the header by 50 px.
     */
    private static final float DRAG_RATE = 2f;
    /**
     * Reserved view types at the very bottom of the int range, kept apart from the wrapped
     * adapter's types; header view i gets TYPE_HEADER_BASE + i.
     */
    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE + 2;

    /**
     * A view's index here is both its view type offset from TYPE_HEADER_BASE and its row after the
     * refresh header.
     */
    private final List<View> headerViews = new ArrayList<>();
    private final RefreshHeader refreshHeader;
    private final LoadingFooter footerView;
    /**
     * Null until setAdapter gets a non-null adapter; every use checks for null.
     */
    private WrapAdapter wrapAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * True from onLoadMore until loadMoreComplete or dispatchRefresh; while set, no further
     * load-more starts.
     */
    private boolean isLoadingData = false;
    /**
     * Set only through loadMoreComplete(true) and cleared by dispatchRefresh; while set, the
     * footer shows the no-more state and load-more is not started.
     */
    private boolean isNoMore = false;
    /**
     * Raw Y of the last touch event, or -1 when unknown; an unknown value is replaced by the next
     * event's own Y, so that move gives a delta of 0.
     */
    private float lastY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The header and footer are created once here and reused as the views of their rows for the
     * life of the list.
     */
    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new RefreshHeader(context);
        footerView = new LoadingFooter(context);
    }

    /**
     * Adds a view shown above the adapter's items, below any header added before.
     */
    public void addHeaderView(View view) {
        // No notify is needed before setAdapter, because the wrapper reads headerViews on every
        // count.
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        if (pullRefreshEnabled == enabled) {
            return;
        }
        pullRefreshEnabled = enabled;
        if (!enabled) {
            // reset drops the header to height 0 and the normal state at once, so it shows no
            // leftover height or spinner when turned back on.
            refreshHeader.reset();
        }
        if (wrapAdapter != null) {
            // The start count changes by one, which shifts every wrapper position.
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        if (loadingMoreEnabled == enabled) {
            return;
        }
        loadingMoreEnabled = enabled;
        if (!enabled) {
            // STATE_COMPLETE hides the footer; its row goes away with the notify below.
            footerView.setState(LoadingFooter.STATE_COMPLETE);
        }
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    /**
     * Starts a refresh as if the user had pulled: shows the refreshing header (when pull refresh
     * is enabled), clears the no-more state and calls onRefresh.
     */
    public void startRefresh() {
        if (pullRefreshEnabled) {
            refreshHeader.setState(RefreshHeader.STATE_REFRESHING);
            // The header opens to its full content height and stays there while refreshing.
            refreshHeader.smoothScrollTo(refreshHeader.contentHeight);
        }
        // This runs even with pull refresh disabled; only the header animation is skipped.
        dispatchRefresh();
    }

    /**
     * Ends a refresh: the header folds away and the wrapped adapter's data is shown.
     */
    public void refreshComplete() {
        // The header shows the done state and folds to 0, then the data the screen changed is
        // shown.
        refreshHeader.refreshComplete();
        notifyWrapped();
    }

    /**
     * Ends a load-more; the footer goes back to its idle (or no-more) look.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        // With isNoMore set the footer stays visible with the no-more text; otherwise it is
        // hidden.
        footerView.setState(isNoMore ? LoadingFooter.STATE_NOMORE : LoadingFooter.STATE_COMPLETE);
        notifyWrapped();
    }

    /**
     * Ends a load-more; with noMore true the end of the list is reached and no further
     * onLoadMore is called until the next refresh.
     */
    public void loadMoreComplete(boolean noMore) {
        // Set before loadMoreComplete() so the footer picks the matching state.
        isNoMore = noMore;
        loadMoreComplete();
    }

    private void dispatchRefresh() {
        // Clearing both flags lets load-more start again after a refresh, even after the end of
        // the list was reached.
        isNoMore = false;
        isLoadingData = false;
        footerView.setState(LoadingFooter.STATE_COMPLETE);
        if (loadingListener != null) {
            loadingListener.onRefresh();
        }
        // the listeners often clear their lists before fetching
        notifyWrapped();
    }

    private void notifyWrapped() {
        if (wrapAdapter == null) {
            return;
        }
        // RecyclerView throws if notified while it computes a layout, so the notify is posted to
        // run after that pass; the null check covers an adapter removed in between.
        if (isComputingLayout()) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (wrapAdapter != null) {
                        wrapAdapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            // Unregisters the old wrapper's observer, so change notices from the previous adapter
            // stop reaching it.
            wrapAdapter.detach();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
        // Called from both setAdapter and setLayoutManager because either may come first, and the
        // lookup needs both the grid manager and the wrapper.
        applySpanLookup();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        applySpanLookup();
    }

    /**
     * A GridLayoutManager gives the header, footer and header views a whole row.
     */
    private void applySpanLookup() {
        LayoutManager layout = getLayoutManager();
        if (!(layout instanceof GridLayoutManager) || wrapAdapter == null) {
            return;
        }
        final GridLayoutManager grid = (GridLayoutManager) layout;
        final GridLayoutManager.SpanSizeLookup original = grid.getSpanSizeLookup();
        // A lookup already installed here is not wrapped a second time, which would subtract the
        // start count twice; it reads the wrapAdapter field on each call, so it follows a later
        // setAdapter.
        if (original instanceof WrappedSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new WrappedSpanLookup() {
            @Override
            public int getSpanSize(int position) {
                if (wrapAdapter != null && wrapAdapter.isSpecial(position)) {
                    // Extra rows fill the whole row of the grid.
                    return grid.getSpanCount();
                }
                // The caller's lookup sees wrapped positions: with the refresh header and one
                // header view, wrapper position 5 is asked as 3.
                return original.getSpanSize(position - (wrapAdapter == null ? 0 : wrapAdapter.getStartCount()));
            }
        });
    }

    /**
     * True for the refresh header, the header views and the footer, which are not items of the
     * wrapped adapter (GridSpacingItemDecoration leaves them without spacing).
     */
    public boolean isSpecialPosition(int position) {
        // False when no adapter is set.
        return wrapAdapter != null && wrapAdapter.isSpecial(position);
    }

    /**
     * Number of wrapper positions before the wrapped adapter's first item.
     */
    int getItemStartCount() {
        return wrapAdapter == null ? 0 : wrapAdapter.getStartCount();
    }

    private boolean isOnTop() {
        // The refresh header has a parent only while its row is attached to the list, and this is
        // taken to mean the list is at its top.
        return pullRefreshEnabled && refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // Another finger going down or up would make the raw Y jump, so the next event
                // starts the tracking again.
                lastY = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates, so the delta is not changed by the list moving under the
                // finger.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // Only in the normal or release-to-refresh state; while refreshing or done, the
                // header is left to its animation.
                if (isOnTop() && refreshHeader.state < RefreshHeader.STATE_REFRESHING) {
                    refreshHeader.onMove(deltaY / DRAG_RATE);
                    if (refreshHeader.getVisibleHeight() > 0) {
                        // While the header is open the event is not passed to super, so the list
                        // does not scroll as well; a 60 px drag down grows the header by 30 px.
                        return false;
                    }
                }
                break;
            default:
                // Covers UP, CANCEL and every other action: the gesture ends and the header either
                // starts a refresh or folds back.
                lastY = -1;
                if (isOnTop() && refreshHeader.releaseAction()) {
                    // releaseAction returns true only when it switched the header to refreshing,
                    // so one release starts at most one refresh.
                    dispatchRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load-more is checked only when scrolling stops, and never while disabled, loading, at
        // no-more or refreshing.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData
                || !loadingMoreEnabled || isNoMore
                || refreshHeader.state == RefreshHeader.STATE_REFRESHING) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible = -1;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch; any other
        // manager leaves -1 and never loads more.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            for (int p : into) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        int itemCount = layoutManager.getItemCount();
        // The last wrapper row (the footer, since load-more is enabled here) must be visible, and
        // the list must hold more rows than are on screen; 10 rows with 6 shown and row 9 visible
        // loads, 5 rows all on screen do not.
        if (layoutManager.getChildCount() > 0 && lastVisible >= itemCount - 1
                && itemCount > layoutManager.getChildCount()) {
            isLoadingData = true;
            footerView.setState(LoadingFooter.STATE_LOADING);
            loadingListener.onLoadMore();
            // Shows the footer's loading row, along with any change the listener already made.
            notifyWrapped();
        }
    }

    /**
     * Converts dp to pixels with the display density; the fraction is dropped.
     */
    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    /**
     * A view that still has a parent cannot be added to another, so a reused extra view is removed
     * from its old parent first.
     */
    private static void detachFromParent(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Called when the list is pulled down far enough (onRefresh) and when its end is reached
     * (onLoadMore).
     */
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Marks the span lookup installed by applySpanLookup so it can be recognised later.
     */
    private abstract static class WrappedSpanLookup extends GridLayoutManager.SpanSizeLookup {
    }

    /**
     * The pull-down header: its height follows the finger; past its content height a release
     * starts the refresh.
     */
    private static class RefreshHeader extends LinearLayout {
        /**
         * The checks elsewhere rely on this numeric order: below STATE_REFRESHING means pulling or
         * normal.
         */
        static final int STATE_NORMAL = 0;
        static final int STATE_RELEASE_TO_REFRESH = 1;
        static final int STATE_REFRESHING = 2;
        static final int STATE_DONE = 3;

        /**
         * In pixels: the pull needed to start a refresh, and the height held while refreshing.
         */
        final int contentHeight;
        /**
         * Read directly by XRecyclerView to decide whether a pull or a load-more may start.
         */
        int state = STATE_NORMAL;
        private final TextView hintView;
        private final ProgressBar progressBar;
        /**
         * The running height animation, cancelled before any other height change so that two
         * changes never fight.
         */
        private ValueAnimator animator;

        RefreshHeader(Context context) {
            super(context);
            contentHeight = dp(context, 56);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            progressBar = new ProgressBar(context);
            int size = dp(context, 24);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
            barParams.rightMargin = dp(context, 8);
            addView(progressBar, barParams);
            hintView = new TextView(context);
            hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            hintView.setTextColor(0xFF666666);
            addView(hintView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Starts at height 0, so the header row takes no space until pulled.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            setState(STATE_NORMAL);
        }

        void setState(int newState) {
            state = newState;
            switch (newState) {
                case STATE_RELEASE_TO_REFRESH:
                    progressBar.setVisibility(GONE);
                    hintView.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    progressBar.setVisibility(VISIBLE);
                    hintView.setText("正在刷新...");
                    break;
                case STATE_DONE:
                    progressBar.setVisibility(GONE);
                    hintView.setText("刷新完成");
                    break;
                default:
                    progressBar.setVisibility(GONE);
                    hintView.setText("下拉刷新");
                    break;
            }
        }

        /**
         * A negative height such as WRAP_CONTENT or MATCH_PARENT counts as 0.
         */
        int getVisibleHeight() {
            ViewGroup.LayoutParams lp = getLayoutParams();
            return lp == null ? 0 : Math.max(lp.height, 0);
        }

        void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            if (lp == null) {
                lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            // Heights never go below 0; setLayoutParams asks for a new layout at the new height.
            lp.height = Math.max(height, 0);
            setLayoutParams(lp);
        }

        void onMove(float delta) {
            // Upward moves with the header closed are ignored, so normal scrolling never opens it.
            if (getVisibleHeight() > 0 || delta > 0) {
                cancelAnimation();
                // With contentHeight 168 px, a height of 150 plus a delta of 30 gives 180, which
                // is past the threshold and shows the release hint.
                setVisibleHeight((int) (getVisibleHeight() + delta));
                // Only while pulling does the label follow the height; the refreshing and done
                // labels stay.
                if (state <= STATE_RELEASE_TO_REFRESH) {
                    setState(getVisibleHeight() > contentHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
                }
            }
        }

        /**
         * Returns true when the release starts a refresh.
         */
        boolean releaseAction() {
            boolean start = false;
            // Only a release past the content height that is not already refreshing starts a
            // refresh.
            if (getVisibleHeight() > contentHeight && state < STATE_REFRESHING) {
                setState(STATE_REFRESHING);
                start = true;
            }
            // While refreshing, whether just started or already running, the header settles at its
            // content height; otherwise it folds away.
            if (state == STATE_REFRESHING) {
                smoothScrollTo(contentHeight);
            } else {
                smoothScrollTo(0);
            }
            return start;
        }

        void refreshComplete() {
            if (state == STATE_REFRESHING) {
                setState(STATE_DONE);
            }
            // If already folded, no animation will reach the reset in smoothScrollTo, so the
            // normal state is set here.
            if (getVisibleHeight() > 0) {
                smoothScrollTo(0);
            } else if (state != STATE_NORMAL) {
                setState(STATE_NORMAL);
            }
        }

        void reset() {
            cancelAnimation();
            setVisibleHeight(0);
            setState(STATE_NORMAL);
        }

        /**
         * Animates the layout height for 300 ms from the current height to destHeight, cancelling
         * any animation still running.
         */
        void smoothScrollTo(final int destHeight) {
            cancelAnimation();
            animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
            animator.setDuration(300);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    setVisibleHeight((Integer) animation.getAnimatedValue());
                    // When a fold after a finished refresh reaches 0, the label goes back to
                    // normal for the next pull.
                    if (destHeight == 0 && getVisibleHeight() == 0 && state == STATE_DONE) {
                        setState(STATE_NORMAL);
                    }
                }
            });
            animator.start();
        }

        private void cancelAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }
    }

    /**
     * The footer under the items: a spinner with "正在加载..." while loading, "没有更多了" at the end,
     * nothing otherwise.
     */
    private static class LoadingFooter extends LinearLayout {
        /**
         * Only LOADING and NOMORE make the footer visible; any other value hides it.
         */
        static final int STATE_LOADING = 0;
        static final int STATE_COMPLETE = 1;
        static final int STATE_NOMORE = 2;

        private final TextView textView;
        private final ProgressBar progressBar;

        LoadingFooter(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            int padding = dp(context, 12);
            setPadding(0, padding, 0, padding);
            progressBar = new ProgressBar(context);
            int size = dp(context, 20);
            LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(size, size);
            barParams.rightMargin = dp(context, 8);
            addView(progressBar, barParams);
            textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setTextColor(0xFF999999);
            addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // Starts hidden; the row exists but takes no height.
            setState(STATE_COMPLETE);
        }

        void setState(int state) {
            switch (state) {
                case STATE_LOADING:
                    progressBar.setVisibility(VISIBLE);
                    textView.setText("正在加载...");
                    setVisibility(VISIBLE);
                    break;
                case STATE_NOMORE:
                    progressBar.setVisibility(GONE);
                    textView.setText("没有更多了");
                    setVisibility(VISIBLE);
                    break;
                default:
                    setVisibility(GONE);
                    break;
            }
        }
    }

    /**
     * Holder for the extra rows; the lifecycle callbacks below use its type to keep those rows
     * away from the wrapped adapter.
     */
    private static class SimpleHolder extends ViewHolder {
        SimpleHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Puts the refresh header, the header views and the footer around the wrapped adapter and
     * forwards the wrapped adapter's change notices with its positions shifted.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                // A full change of the wrapped data is passed on as a full change of all rows.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Positions are moved past the extra rows: with the refresh header and two header
                // views, wrapped position 0 becomes 3.
                notifyItemRangeChanged(positionStart + getStartCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + getStartCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + getStartCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + getStartCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full data change, not as a shifted move.
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // The observer stays registered until detach, which setAdapter calls when it replaces
            // this wrapper.
            adapter.registerAdapterDataObserver(observer);
        }

        void detach() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        int getStartCount() {
            // Read from the flags and header list on each call, so changing them shifts every
            // later position at once.
            return (pullRefreshEnabled ? 1 : 0) + headerViews.size();
        }

        boolean isSpecial(int position) {
            // Rows before the first wrapped item, and rows after the last one (the footer), are
            // extra rows.
            return position < getStartCount() || position >= getStartCount() + adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            // Refresh header on, two header views, 10 items and load-more on give 14 rows.
            return getStartCount() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            int refresh = pullRefreshEnabled ? 1 : 0;
            if (position < refresh) {
                return TYPE_REFRESH_HEADER;
            }
            if (position < getStartCount()) {
                // Header view i gets its own type, TYPE_HEADER_BASE + i, so each maps back to one
                // view.
                return TYPE_HEADER_BASE + position - refresh;
            }
            int inner = position - getStartCount();
            if (inner < adapter.getItemCount()) {
                // Wrapped types are passed through unchanged and must stay out of the reserved
                // range at the bottom of the int range.
                return adapter.getItemViewType(inner);
            }
            return TYPE_FOOTER;
        }

        @Override
        public long getItemId(int position) {
            if (isSpecial(position)) {
                // Extra rows have no stable id.
                return NO_ID;
            }
            return adapter.getItemId(position - getStartCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View special = null;
            if (viewType == TYPE_REFRESH_HEADER) {
                special = refreshHeader;
            } else if (viewType == TYPE_FOOTER) {
                special = footerView;
            } else if (viewType >= TYPE_HEADER_BASE && viewType - TYPE_HEADER_BASE < headerViews.size()) {
                special = headerViews.get(viewType - TYPE_HEADER_BASE);
            }
            if (special == null) {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            detachFromParent(special);
            ViewGroup.LayoutParams old = special.getLayoutParams();
            // Keeps the view's current height: the header keeps its pulled height (0 at rest), the
            // footer keeps WRAP_CONTENT.
            int height = old == null ? ViewGroup.LayoutParams.WRAP_CONTENT : old.height;
            if (getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, height);
                // In a staggered grid an extra row spans every column.
                lp.setFullSpan(true);
                special.setLayoutParams(lp);
            } else {
                special.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            return new SimpleHolder(special);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isSpecial(position)) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // Extra rows have nothing to bind; in a staggered grid their full-span flag is set
                // again on every bind.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onBindViewHolder(holder, position - getStartCount());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isSpecial(position)) {
                // Payloads are ignored for extra rows.
                onBindViewHolder(holder, position);
                return;
            }
            adapter.onBindViewHolder(holder, position - getStartCount(), payloads);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // The wrapped adapter never created the holders of extra rows, so their attach, detach
            // and recycle events are not passed to it.
            if (!(holder instanceof SimpleHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleHolder)) {
                adapter.onViewRecycled(holder);
            }
        }

        @Override
        public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleHolder) {
                // True lets RecyclerView recycle an extra row's holder anyway.
                return true;
            }
            return adapter.onFailedToRecycleView(holder);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            // The wrapped adapter is told about the XRecyclerView itself.
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
