package viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.kennyc.view.MultiStateView
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand

/**
 * A paged list: [refresh] loads page 1, the list's end loads the next page; [loadData] fetches a page and hands it
 * back through [deliverResult] (or one of its other names), which turns each entity into an item with [createItem].
 */
abstract class ListViewModel<T, VM> {
    val items = ObservableArrayList<VM>()
    val viewState = ObservableField(MultiStateView.ViewState.LOADING)
    val state get() = viewState
    /** 1 refreshing, 2 loading more, 3 no more pages, 4 more pages (XRecyclerViewBindings.bindRefreshState). */
    val refreshState = ObservableInt(0)
    val loadMoreEnabled = ObservableBoolean(false)
    val loading = ObservableBoolean(false)
    val refreshing get() = loading
    val count = ObservableInt(0)
    var pageIndex = 1
    var pageSize = 20
    val refreshCommand = BindingCommand<Int> { refresh() }
    val loadMoreCommand = BindingCommand<Int> { loadData(pageIndex + 1, pageSize) }
    val onRefresh get() = refreshCommand
    val onLoadMore get() = loadMoreCommand

    abstract fun loadData(page: Int, pageSize: Int)

    open fun createItem(t: T): VM = convertItem(t)

    open fun convertItem(t: T): VM = throw UnsupportedOperationException("createItem")

    fun refresh() {
        loading.set(true)
        loadData(1, pageSize)
    }

    fun deliverResult(result: PageResult<T>?, page: Int) {
        loading.set(false)
        if (result == null) {
            if (page == 1) viewState.set(MultiStateView.ViewState.ERROR)
            return
        }
        if (page == 1) items.clear()
        pageIndex = page
        items.addAll(result.list.map { createItem(it) })
        count.set(items.size)
        viewState.set(if (items.isEmpty()) MultiStateView.ViewState.EMPTY else MultiStateView.ViewState.CONTENT)
        val more = page < result.totalPage
        loadMoreEnabled.set(more)
        refreshState.set(if (more) 4 else 3)
    }

    fun onLoadFinished(result: PageResult<T>?, page: Int) = deliverResult(result, page)
    fun setPageData(result: PageResult<T>?, page: Int) = deliverResult(result, page)
    fun setPageResult(result: PageResult<T>?, page: Int) = deliverResult(result, page)
    fun updatePage(result: PageResult<T>?, page: Int) = deliverResult(result, page)
    open fun deliverPage(result: PageResult<T>?, page: Int) = deliverResult(result, page)
    fun showPage(result: PageResult<T>?, page: Int) = deliverResult(result, page)
    fun onPageResult(result: PageResult<T>?, page: Int) = deliverResult(result, page)
}
