/*
 * Sits between the caller and RecyclerView. setAdapter wraps the caller's adapter in WrapAdapter
 * and registers DataObserver on it, so changes in the inner adapter reach the wrapper with
 * positions shifted past the header. Raw touch moves are scaled by DRAG_RATE and fed to the
 * refresh header, and a release that the header accepts triggers onRefresh. When scrolling settles
 * with the last data row in view, onLoadMore fires once, and isLoadingData blocks further calls
 * until loadMoreComplete. WrapAdapter reads the enable flags live, so each setter refreshes the
 * whole wrapper.
 */
package com.example.appframework.recyclerview.xrecyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.appframework.recyclerview.custom.CustomerRefreshHeader;

import java.util.List;

/**
 * 带下拉刷新头部与上拉加载更多尾部的 RecyclerView。
 * setAdapter 传入的 adapter 被包在一层里：位置 0 是刷新头部（开启下拉刷新时），最后一行是加载更多尾部（开启加载更多时）。
 */
public class XRecyclerView extends RecyclerView {

    /**
     * View types for the header and footer rows; the caller's adapter must not return these
     * values, or its rows would get the header or footer view.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    /**
     * 手指移动距离与头部拉开高度之比
     */
    private static final float DRAG_RATE = 3;

    private CustomerRefreshHeader mRefreshHeader;
    private LoadingMoreFooter mFootView;
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    /**
     * Set when onLoadMore fires and cleared by loadMoreComplete, so only one load runs at a time.
     */
    private boolean isLoadingData = false;
    /**
     * -1 means there is no touch anchor; onTouchEvent sets one on the next event.
     */
    private float mLastY = -1;
    /**
     * Registered on the caller's adapter, not on the wrapper, so that its changes are forwarded.
     */
    private final AdapterDataObserver mDataObserver = new DataObserver();

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mRefreshHeader = new CustomerRefreshHeader(getContext());
        // 头部内容在 0 高度的容器里量不出高度，这里单独量一次：它是下拉到可刷新的距离，也是刷新时停留的高度
        View headerContent = mRefreshHeader.getChildAt(0);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        headerContent.measure(unspecified, unspecified);
        mRefreshHeader.headerHeight = headerContent.getMeasuredHeight();
        // The footer starts hidden; see LoadingMoreFooter.
        mFootView = new LoadingMoreFooter(getContext());
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // The header count changes and shifts every position, so the whole wrapper is refreshed.
        pullRefreshEnabled = enabled;
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        // Disabling also ends any load in progress and hides the footer.
        if (!enabled) {
            loadMoreComplete();
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 本实现只有一种刷新动画（refresh_headview），样式值交给头部
     */
    public void setRefreshProgressStyle(int style) {
        // Passed straight to the header.
        mRefreshHeader.setProgressStyle(style);
    }

    /**
     * 本实现的加载更多只有一种进度条，样式值不起作用
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setArrowImageView(int resId) {
        mRefreshHeader.setArrowImageView(resId);
    }

    /**
     * 主动刷新：开启下拉刷新时显示刷新头部，然后回调 onRefresh
     */
    public void refresh() {
        // Without a listener nothing happens, and the header is not shown either.
        if (mLoadingListener == null) {
            return;
        }
        if (pullRefreshEnabled) {
            // Scrolling to 0 brings the header row into view before its state is set.
            scrollToPosition(0);
            mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
        }
        // onRefresh fires even when pull refresh is off; only the header display is skipped.
        mLoadingListener.onRefresh();
    }

    /**
     * 刷新结束，收起头部
     */
    public void refreshComplete() {
        // Only a refreshing header is told to finish; other states are left alone.
        if (mRefreshHeader.getState() == BaseRefreshHeader.STATE_REFRESHING) {
            mRefreshHeader.onRefreshComplete();
        }
    }

    /**
     * 加载更多结束，隐藏尾部，可以再次加载更多
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        mFootView.setLoading(false);
    }

    /**
     * 同时结束刷新和加载更多
     */
    public void stopRefreshAndLoadMore() {
        refreshComplete();
        loadMoreComplete();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The observer leaves the old inner adapter before the new one replaces it, so the old
        // adapter's changes no longer reach the wrapper.
        if (mWrapAdapter != null) {
            mWrapAdapter.adapter.unregisterAdapterDataObserver(mDataObserver);
        }
        // A null adapter clears the list without a wrapper.
        mWrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // A load can start only when the scroll has come to rest, a listener is set, no load is in
        // progress and loading is enabled.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisibleItemPosition;
        if (layoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids also use this branch.
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisibleItemPosition = -1;
            // Staggered grids report one last position per span, and the largest one counts.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisibleItemPosition = Math.max(lastVisibleItemPosition, position);
            }
        } else {
            // Other layout managers never trigger loading.
            return;
        }
        // 最后一条数据（尾部之前那一行）已显示，且列表比一屏长
        int itemCount = layoutManager.getItemCount();
        // itemCount includes the header and footer, so itemCount - 2 is the last data row when the
        // footer is on: 20 data rows plus both give 22, and the load starts once row 20 shows. The
        // count check skips lists whose rows are all laid out. Only the normal and
        // release-to-refresh states are below STATE_REFRESHING, so no load starts during a
        // refresh.
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= itemCount - 2
                && itemCount > layoutManager.getChildCount()
                && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
            isLoadingData = true;
            mFootView.setLoading(true);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When no ACTION_DOWN reached this method, the first event seeds the anchor, so the first
        // delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down; the anchor moves on every event, so each
                // delta covers one event.
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (canPullRefresh()) {
                    // The header gets a third of the finger movement.
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // 头部拉开时由头部跟随手指，列表不滚动
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the anchor so the next gesture starts fresh.
                mLastY = -1;
                // A true from onRelease marks a release that began a refresh, and only then is
                // onRefresh called.
                if (canPullRefresh() && mRefreshHeader.onRelease()) {
                    mLoadingListener.onRefresh();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 开启了下拉刷新、有监听、且刷新头部在列表顶部已显示
     */
    private boolean canPullRefresh() {
        return pullRefreshEnabled && mLoadingListener != null && mRefreshHeader.getParent() != null;
    }

    /**
     * 加载更多尾部：加载时显示进度条和文字，其余时候高度为 0
     */
    private static class LoadingMoreFooter extends LinearLayout {
        /**
         * The footer's height comes only from these two children, so with both GONE it wraps to
         * zero.
         */
        private final ProgressBar progressBar;
        private final TextView textView;

        LoadingMoreFooter(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            // RecyclerView.LayoutParams lets the list accept the view as a row that fills the
            // width.
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = (int) (10 * getResources().getDisplayMetrics().density);
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            addView(progressBar);
            textView = new TextView(context);
            textView.setText("正在加载...");
            textView.setPadding(padding, padding, padding, padding);
            addView(textView);
            // Starts hidden until a load begins.
            setLoading(false);
        }

        void setLoading(boolean loading) {
            int visibility = loading ? View.VISIBLE : View.GONE;
            progressBar.setVisibility(visibility);
            textView.setVisibility(visibility);
        }
    }

    /**
     * Holds the header and footer rows; WrapAdapter's instanceof checks use this type to keep
     * those rows away from the caller's adapter.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 在调用者的 adapter 前后加上刷新头部与加载更多尾部
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        /**
         * The caller's adapter; a data position in it is the wrapper position minus
         * getHeadersCount().
         */
        private final Adapter adapter;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
        }

        /**
         * Reads pullRefreshEnabled on each call, so it follows the flag without wrapping the
         * adapter again.
         */
        int getHeadersCount() {
            return pullRefreshEnabled ? 1 : 0;
        }

        boolean isHeader(int position) {
            return pullRefreshEnabled && position == 0;
        }

        boolean isFooter(int position) {
            // Depends on getItemCount, so it stays correct as data rows are added.
            return loadingMoreEnabled && position == getItemCount() - 1;
        }

        @Override
        public int getItemCount() {
            // For example, 20 data rows with both flags on give 22; with both off, 20.
            return adapter.getItemCount() + getHeadersCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (isHeader(position)) {
                return TYPE_REFRESH_HEADER;
            }
            if (isFooter(position)) {
                return TYPE_FOOTER;
            }
            // Other types come straight from the caller's adapter at the shifted position.
            return adapter.getItemViewType(position - getHeadersCount());
        }

        @Override
        public long getItemId(int position) {
            if (isHeader(position) || isFooter(position)) {
                // The header and footer have no stable id.
                return NO_ID;
            }
            return adapter.getItemId(position - getHeadersCount());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // The header and footer each reuse the one view instance created in init.
                return new SimpleViewHolder(mRefreshHeader);
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(mFootView);
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isHeader(position) || isFooter(position)) {
                // The header and footer have nothing to bind.
                return;
            }
            adapter.onBindViewHolder(holder, position - getHeadersCount());
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isHeader(position) || isFooter(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - getHeadersCount(), payloads);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof GridLayoutManager) {
                // 头部与尾部占满一行
                final GridLayoutManager gridManager = (GridLayoutManager) manager;
                // Replaces the manager's span lookup: the header and footer take the full span
                // count, and each data row takes one span.
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return isHeader(position) || isFooter(position) ? gridManager.getSpanCount() : 1;
                    }
                });
            }
            // Forwarded so the caller's adapter still sees the attach.
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            if (holder instanceof SimpleViewHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                // In staggered grids the header or footer row spans all columns; these rows are
                // not passed to the caller.
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
                return;
            }
            adapter.onViewAttachedToWindow(holder);
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            // Header and footer holders are kept from the caller's adapter, here and in
            // onViewRecycled.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * 调用者的 adapter 变化时，按头部偏移通知外层
     */
    private class DataObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                // A full change in the inner adapter refreshes the whole wrapper.
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // Positions shift by the header count: with the header on, an inner change at 0
            // becomes wrapper position 1.
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            mWrapAdapter.notifyItemRangeChanged(positionStart + mWrapAdapter.getHeadersCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeInserted(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mWrapAdapter.notifyItemRangeRemoved(positionStart + mWrapAdapter.getHeadersCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            int headers = mWrapAdapter.getHeadersCount();
            // Both ends of a move shift by the same header count.
            mWrapAdapter.notifyItemMoved(fromPosition + headers, toPosition + headers);
        }
    }
}
