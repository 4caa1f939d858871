/*
 * Connects an XRecyclerView to data binding through three adapters. The first turns an integer
 * state into a refresh, load-more or no-more call on the view. The second wraps two optional
 * commands into the view's loading listener. The third switches load-more on or off. The plain
 * static methods further down reach these adapters only by forwarding to them, so they add no
 * behaviour of their own.
 */
package binding.adapters;

import androidx.databinding.BindingAdapter;

import com.talletia.zmall.ui.wight.XRecyclerView;

import command.BindingCommand;

/**
 * {@link XRecyclerView} 属性与事件注册类。
 */
public class XRecyclerViewBindings {

    @BindingAdapter("refreshState")
    public static void bindRefreshState(XRecyclerView recyclerView, int refreshState) {
        // The four checks are independent, so exactly one branch runs for 1 to 4, and any other
        // value, including 0, leaves the view as it was. For example, 3 marks the list as having
        // no more pages and 4 clears that mark again.
        if (refreshState == 1) {
            recyclerView.startRefresh();
        }
        if (refreshState == 2) {
            recyclerView.startLoadMore();
        }
        if (refreshState == 3) {
            recyclerView.setNoMore(true);
        }
        if (refreshState == 4) {
            recyclerView.setNoMore(false);
        }
    }

    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void bindLoadingListener(XRecyclerView recyclerView, final BindingCommand<Integer> onRefreshCommand, final BindingCommand<Integer> onLoadMoreCommand) {
        // With requireAll set to false, data binding may call this when only one of the two
        // attributes is set and pass null for the other. A new listener object is built on every
        // call.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A missing command means the pull-to-refresh gesture does nothing here; a present
                // command always receives 0 as its argument.
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute(0);
                }
            }

            @Override
            public void onLoadMore() {
                // Same null rule as refresh: without a command the load-more trigger is ignored,
                // otherwise the command receives 0.
                if (onLoadMoreCommand != null) {
                    onLoadMoreCommand.execute(0);
                }
            }
        });
    }

    /**
     * 加载更多是否可用
     */
    @BindingAdapter("loadMoreEnabled")
    public static void bindLoadingMoreEnabled(XRecyclerView recyclerView, boolean enabled) {
        recyclerView.setLoadingMoreEnabled(enabled);
    }

    // The names the bindings call, for the same three attributes.
    public static void setCommands(XRecyclerView view, BindingCommand<Integer> onRefresh, BindingCommand<Integer> onLoadMore) {
        // Arguments are forwarded unchanged, so null commands get the same ignore-on-null handling
        // as through the annotated adapter.
        bindLoadingListener(view, onRefresh, onLoadMore);
    }

    public static void setListeners(XRecyclerView view, BindingCommand<Integer> onRefresh, BindingCommand<Integer> onLoadMore) {
        bindLoadingListener(view, onRefresh, onLoadMore);
    }

    public static void setOnRefreshAndLoadMore(XRecyclerView view, BindingCommand<Integer> onRefresh, BindingCommand<Integer> onLoadMore) {
        bindLoadingListener(view, onRefresh, onLoadMore);
    }

    public static void setRefreshState(XRecyclerView view, int refreshState) { bindRefreshState(view, refreshState); }

    public static void setState(XRecyclerView view, int refreshState) { bindRefreshState(view, refreshState); }

    public static void setStateValue(XRecyclerView view, int refreshState) { bindRefreshState(view, refreshState); }

    public static void setCount(XRecyclerView view, int refreshState) { bindRefreshState(view, refreshState); }

    public static void setLoadMoreEnabled(XRecyclerView view, boolean enabled) { bindLoadingMoreEnabled(view, enabled); }

    public static void setLoading(XRecyclerView view, boolean enabled) { bindLoadingMoreEnabled(view, enabled); }

    public static void setEmpty(XRecyclerView view, boolean enabled) { bindLoadingMoreEnabled(view, enabled); }

    public static void setShowEmpty(XRecyclerView view, boolean enabled) { bindLoadingMoreEnabled(view, enabled); }

    public static void setVisible(XRecyclerView view, boolean enabled) { bindLoadingMoreEnabled(view, enabled); }
}
