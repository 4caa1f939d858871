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
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (onRefreshCommand != null) {
                    onRefreshCommand.execute(0);
                }
            }

            @Override
            public void onLoadMore() {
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
}
