/*
 * Shows a header row of selectable nodes above a paged list of articles filtered by the selected
 * node. onCreate binds the layout and ViewModel, injects dependencies, attaches the header and
 * then fetches the node list once. That fetch fills nodeMap and the header items, then refreshes
 * the list model. Tapping a node changes selectedNodeId, restyles every header item and refreshes
 * again. ViewModel.loadData reads selectedNodeId on each request, and ArticleItem reads nodeMap
 * for node names, so both are shared state between the header and the list.
 */
package com.talletia.zmall.ui.activity

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import base.BaseActivity2
import cache.MemCacheInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.entity.FindInfo
import com.talletia.zmall.api.entity.FindNode
import com.talletia.zmall.api.entity.PageResult
import command.BindingCommand
import app.databinding.FindActivityBinding
import app.databinding.FindBaseBinding
import errors.ErrorHandler
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.TimeUtils
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import me.tatarka.bindingcollectionadapter2.ItemBinding
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import router.Router
import viewmodel.ListViewModel

/**
 * 发现页
 */
@Route(path = "/find/list")
class FindActivity : BaseActivity2() {
    private lateinit var headerBinding: FindBaseBinding
    lateinit var binding: FindActivityBinding
    private lateinit var headerView: HeaderHolder
    /**
     * Starts at 30, so the first article load filters by node 30 and the header item under key 30
     * is styled as selected.
     */
    var selectedNodeId: Int = 30

    /**
     * mutableMapOf keeps insertion order, which becomes the header order: key 30 first, then the
     * fetched keys in ascending order. A fetched node with key 30 replaces the value but keeps the
     * first position.
     */
    val nodeMap = mutableMapOf<Int, FindNode>()

    /**
     * Presenter for the header binding; typeMapper binds each NodeItem to variable id 1 with the
     * header node layout.
     */
    inner class HeaderHolder{
        val items = ObservableArrayList<NodeItem>()
        val typeMapper = OnItemBindClass<NodeItem>()
                .map(NodeItem::class.java,
                        1, R.layout.item_find_header_node)
        val itemList = MergeObservableList<NodeItem>().insertList(items)
    }

    /**
     * The style is fixed from selectedNodeId when the item is built, and changes later only
     * through selectNode.
     */
    inner class NodeItem(info: FindNode) {
        val name = ObservableField(info.nodeName)
        val label = ObservableField(info.nodeLogo)
        /**
         * Kept so selectNode can recompute each item's style from that item's own node.
         */
        private val info = info
        val style = ObservableField(resolveStyle(info))
        val clickCommand = BindingCommand<Unit> {
            selectNode(info, this)
        }

        /**
         * The id is set before the restyle loop so resolveStyle compares against the new
         * selection. For example, tapping node 37 makes item 37 CaptionPrimary and item 30
         * CaptionSecondary. The result depends only on the shared selectedNodeId, not on the
         * receiver item.
         */
        private fun selectNode(info: FindNode, item: NodeItem) {
            selectedNodeId = info.nodeId
            headerView.items.forEach {
                it.style.set(item.resolveStyle(it.info))
            }
            binding.model?.refresh()
        }

        private fun resolveStyle(node: FindNode): Int =
                if (selectedNodeId == node.nodeId) {
                    R.style.CaptionPrimary
                } else {
                    R.style.CaptionSecondary
                }
    }

    @Inject
    lateinit var informationApi: InformationApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * headerView must exist before loadNodeList runs, because its success callback adds to
     * headerView.items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find)
        binding.model = ViewModel()
        component().inject(this)
        Router.getInstance().inject(this)
        setToolbarTitle(R.string.title_find)
        headerBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_find_header, null, false)
        headerView = HeaderHolder()
        headerBinding.setPresenter(headerView)

        binding.container.addView(headerBinding.root)
        loadNodeList()
        LinkRouter.reportEvent("p_article", null)
    }

    override fun hasToolbar(): Boolean = true

    /**
     * The loading dialog closes on both success and error through doOnTerminate. A null result
     * adds nothing and skips the refresh. Each extra call would append another set of header
     * items, because addAll never clears the list.
     */
    private fun loadNodeList() {
        loading().show()
        informationApi.getFindNodeList(30)
                .compose(RxSchedulers.ioMain())
                .doOnTerminate { loading().dismiss() }
                .subscribe({ nodes ->
                    run {
                        if (nodes != null) {
                            // Add define item
                            nodeMap[30] = FindNode(
                                    0, "全部", 1588519576,
                                    "30,37",
                                    "", 30,
                                    30, 0,
                                    "https://image.shop.example/777ed5c237eb333811704cfe15e45d16.png",
                                    0, 2
                            )


                            // Sorts the fetched entries by key ascending, and toMap keeps that
                            // order; for example, keys 37 and 31 give a header of 30, 31, 37.
                            val sortedList = nodes.toList().sortedWith(Comparator { o1, o2 -> o1.first.compareTo(o2.first) }).toMap()
                            nodeMap.putAll(sortedList)

                            headerView.items.addAll(nodeMap.values.map { x -> NodeItem(x) })
                            binding.model?.refresh()
                        }
                    }
                }, ErrorHandler::processThrowable);
    }

    /**
     * nodeName is looked up when the item is built, so it is null if the node list has not loaded
     * or the node is unknown.
     */
    inner class ArticleItem(info: FindInfo) {
        val title = ObservableField(info.title)
        val summary = ObservableField(info.articleLogo)
        /**
         * modified is multiplied by 1000 before it is formatted.
         */
        val date = ObservableField(TimeUtils.formatDate(info.modified * 1000))
        val nodeName = ObservableField(nodeMap[info.nodeId]?.nodeName)
        val clickCommand = BindingCommand<Unit> {
            openArticle(info, this);
        }

        /**
         * Opens "/news/view" with the article id and the item's node name as "source", which may
         * be null.
         */
        private fun openArticle(info: FindInfo, item: ArticleItem) {
            Router.getInstance().build(
                    "/news/view"
            ).withInt(
                    "article_id", info.articleId
            ).withString(
                    "source", item.nodeName.get()
            ).navigation();
        }
    }

    inner class ViewModel(
    ) : ListViewModel<FindInfo, ArticleItem>() {
        val itemBinding = ItemBinding.of<ArticleItem>(1, R.layout.item_find)

        /**
         * A null or empty article list is delivered as an empty page with total 0 and 0 pages, not
         * as an error.
         */
        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(informationApi.getFindByNodeId(
                    page, pageSize,
                    selectedNodeId,
                    memCacheInfo.userId)
                    .compose(RxSchedulers.ioMain())
                    .subscribe({
                        run {
                            if (it?.articleList != null && it.articleList!!.size > 0) {
                                var paging = 0f
                                // Rounds the page count up: total 45 with pageSize 20 gives 2.25,
                                // so pages starts at 2 and becomes 3. Total 40 gives exactly 2.0,
                                // so it stays 2.
                                paging = (it?.pagers!!.total) / pageSize.toFloat()
                                var pages = (it?.pagers!!.total) / pageSize
                                if (paging - (it?.pagers!!.total / pageSize) > 0) {
                                    pages += 1
                                }

                                deliverPage(PageResult<FindInfo>(
                                        it?.pagers!!.total,
                                        pageSize, pages, page, it.articleList as List<FindInfo>
                                ), page)
                            } else {
                                deliverPage(PageResult<FindInfo>(
                                        0,
                                        pageSize, 0, page, mutableListOf()
                                ), page)
                            }
                        }
                    }, {
                        // Delivers null for this page before error handling, so the list model
                        // still gets an answer for the request.
                        deliverPage(null, page)
                        ErrorHandler.processThrowable(it)
                    }));
        }

        override fun createItem(e: FindInfo): ArticleItem {
            return ArticleItem(e)
        }
    }
}
