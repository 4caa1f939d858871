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

    private Adapter<?> inner;

    /** Header views come before the adapter's rows. */
    public void addHeaderView(android.view.View view) {
        headerViews.add(view);
        if (super.getAdapter() != null) super.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        inner = adapter;
        super.setAdapter(adapter == null ? null : new HeaderAdapter(adapter));
    }

    /** The adapter that was set, without the headers. */
    @Override
    public Adapter getAdapter() { return inner; }

    private class HeaderAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> rows;

        @SuppressWarnings("unchecked")
        HeaderAdapter(Adapter<?> rows) {
            this.rows = (Adapter<ViewHolder>) rows;
            rows.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() { notifyDataSetChanged(); }

                @Override
                public void onItemRangeChanged(int start, int count) { notifyItemRangeChanged(start + headerViews.size(), count); }

                @Override
                public void onItemRangeInserted(int start, int count) { notifyItemRangeInserted(start + headerViews.size(), count); }

                @Override
                public void onItemRangeRemoved(int start, int count) { notifyItemRangeRemoved(start + headerViews.size(), count); }

                @Override
                public void onItemRangeMoved(int from, int to, int count) { notifyDataSetChanged(); }
            });
        }

        @Override
        public int getItemCount() { return headerViews.size() + rows.getItemCount(); }

        @Override
        public void onAttachedToRecyclerView(RecyclerView view) { rows.onAttachedToRecyclerView(view); }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView view) { rows.onDetachedFromRecyclerView(view); }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            if (holder.getItemViewType() >= Integer.MIN_VALUE + headerViews.size()) rows.onViewRecycled(holder);
        }

        // header i has the view type Integer.MIN_VALUE + i
        @Override
        public int getItemViewType(int position) {
            return position < headerViews.size() ? Integer.MIN_VALUE + position : rows.getItemViewType(position - headerViews.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            if (viewType < Integer.MIN_VALUE + headerViews.size()) {
                android.view.View header = headerViews.get(viewType - Integer.MIN_VALUE);
                if (header.getLayoutParams() == null) {
                    header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                return new ViewHolder(header) { };
            }
            return rows.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headerViews.size()) rows.onBindViewHolder(holder, position - headerViews.size());
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, java.util.List<Object> payloads) {
            if (position >= headerViews.size()) rows.onBindViewHolder(holder, position - headerViews.size(), payloads);
        }
    }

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
