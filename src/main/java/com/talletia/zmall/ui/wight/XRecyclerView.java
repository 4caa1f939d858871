package com.talletia.zmall.ui.wight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView with pull-to-refresh and load-more callbacks: load more runs when the list is scrolled to its end. */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private LoadingListener loadingListener;
    private boolean loadingMoreEnabled = true;
    private boolean noMore;
    private boolean pullRefreshEnabled = true;
    private boolean refreshing;
    private final java.util.List<android.view.View> headerViews = new java.util.ArrayList<>();

    public XRecyclerView(Context context) { super(context); }

    public XRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void addHeaderView(android.view.View view) { headerViews.add(view); }

    public void setLoadingListener(LoadingListener listener) { loadingListener = listener; }

    public void setLoadingMoreEnabled(boolean enabled) { loadingMoreEnabled = enabled; }

    public void setNoMore(boolean noMore) { this.noMore = noMore; }

    public void setPullRefreshEnabled(boolean enabled) { pullRefreshEnabled = enabled; }

    public void setRefreshing(boolean refreshing) { this.refreshing = refreshing; }

    public boolean isRefreshing() { return refreshing; }

    public void startRefresh() {
        noMore = false;
        if (loadingListener != null) loadingListener.onRefresh();
    }

    public void startLoadMore() {
        if (loadingListener != null && loadingMoreEnabled && !noMore) loadingListener.onLoadMore();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1)) startLoadMore();
    }
}
