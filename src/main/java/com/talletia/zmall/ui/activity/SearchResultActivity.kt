/*
 * Shows product search results for one keyword and lets the user re-sort them, filter them by
 * brand and category, and switch between grid and list layouts. onCreate sets up the view binding,
 * injects the API and cache, and reads the keyword extra. It then fetches the filter options and
 * the first page. Tab taps change sortType, drawer tag selections change brandIds and categoryIds,
 * and the layout toggle swaps the item layout and layout manager. ViewModel.loadData reads all of
 * these at request time, so a change only takes effect when the list refreshes. ProductItem turns
 * each SearchResultItem into observable fields for the item layouts.
 */
package com.talletia.zmall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.talletia.zmall.BR
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.BrandItem
import com.talletia.zmall.api.entity.CatItem
import com.talletia.zmall.api.entity.PageResult
import com.talletia.zmall.api.entity.SearchResultItem
import com.talletia.zmall.api.entity.UserInfo
import app.databinding.SearchResultBinding4
import app.redirect.DensityUtils
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.getTagLabel
import viewmodel.ListViewModel
import errors.ErrorHandler
import router.Router
import cache.MemCacheInfo
import command.BindingCommand
import widget.ViewUtils
import adapter.FlowTagAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import base.BaseActivity
import javax.inject.Inject

/**
 * Opened through the router at this path, with the keyword passed as an extra.
 */
@Route(path = "/search/result")
class SearchResultActivity : BaseActivity() {

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Set from the "keyword" extra by Router injection in onCreate and onNewIntent, and sent with
     * both the result request and the filter request.
     */
    @Autowired
    lateinit var keyword: String

    lateinit var binding: SearchResultBinding4

    /**
     * The BaseActivity toolbar icon, reused here to open the filter drawer.
     */
    lateinit var mRightIcon: ImageView

    lateinit var brandAdapter: FlowTagAdapter<BrandItem?>

    lateinit var categoryAdapter: FlowTagAdapter<CatItem?>

    /**
     * Sort key sent with every result request. It stays empty until a tab other than the first is
     * chosen, and the price tab switches it between the two price keys.
     */
    var sortType: String = ""

    private val soldQuantityKey = "sold_quantity"

    private val priceKey = "price"

    /**
     * The request carries one of these two price orders; priceKey only identifies the price tab.
     */
    private val priceDescKey = "price desc"

    private val priceAscKey = "price asc"

    private val modifiedTimeKey = "modified_time"

    private val gridLayoutType = "GridLayout"

    private val linearLayoutType = "LinearLayout"

    /**
     * Holds either gridLayoutType or linearLayoutType and decides both the layout manager and the
     * item layout.
     */
    private var currentLayoutType = gridLayoutType

    /**
     * Comma-separated category ids from the drawer tags, such as "3,8", or empty when none are
     * selected.
     */
    var categoryIds = ""
        private set

    var brandIds = ""
        private set

    /**
     * Binding model for one result row, built by ViewModel.convertItem. Its initializers run in
     * declaration order and read memCacheInfo and applicationContext from the activity.
     */
    inner class ProductItem(info: SearchResultItem) {
        val name = ObservableField(info.title)
        val subtitle = ObservableField(info.imageDefaultId)
        /**
         * Tag slots are 1-based: slot 3 reads tag[2] and stays empty when the item has fewer than
         * three tags.
         */
        val tagOne = ObservableField(loadTagText(1, info))
        val tagTwo = ObservableField(loadTagText(2, info))
        val tagThree = ObservableField(loadTagText(3, info))
        val hbfqFlagOne = ObservableBoolean(hasHbfqTag(1, info))
        val hbfqFlagTwo = ObservableBoolean(hasHbfqTag(2, info))
        val hbfqFlagThree = ObservableBoolean(hasHbfqTag(3, info))
        val hasTagOne = ObservableBoolean(hasTag(1, info))
        val hasTagTwo = ObservableBoolean(hasTag(2, info))
        val hasTagThree = ObservableBoolean(hasTag(3, info))
        val priceText = ObservableField(formatPrice(info.price, info.presellPrice))
        val staffFlag = ObservableBoolean(shouldShowStaffPrice(info))
        /**
         * Formatted even when staffFlag is false.
         */
        val volume = ObservableField(LinkRouter.formatPriceAuto(info.staffPrice))
        private fun loadTagText(index: Int, info: SearchResultItem): String {
            // An item with two tags gives "" for index 3, because size 2 is less than 3.
            if (info.tag != null && info.tag.size >= index){
                return getTagLabel(applicationContext, info.tag[index - 1])
            }
            return ""
        }
        /**
         * The presell price wins over the regular price. A null presellPrice falls back to the
         * formatted price, and "12.5" is formatted as a number. A value that does not parse, or is
         * zero or below such as "0", is returned as the raw string.
         */
        private fun formatPrice(price: Double, presellPrice: String?): String {
            presellPrice ?: return LinkRouter.formatPriceAuto(price)
            val presellPriceDouble = presellPrice.toDoubleOrNull()
            return if (presellPriceDouble != null && presellPriceDouble > 0) {
                LinkRouter.formatPriceAuto(presellPriceDouble)
            } else {
                presellPrice
            }
        }

        private fun hasHbfqTag(index: Int, info: SearchResultItem): Boolean {
            // True only when the slot exists and its raw tag equals "hbfq".
            return info.tag != null && info.tag.size >= index && "hbfq" == info.tag[index - 1]
        }

        private fun hasTag(index: Int, info: SearchResultItem): Boolean {
            return info.tag != null && info.tag.size >= index
        }

        private fun shouldShowStaffPrice(info: SearchResultItem): Boolean {
            // A missing cached user gives a null userType, so the flag is false. Staff users also
            // need a positive staffPrice.
            val userInfo: UserInfo? = memCacheInfo.userInfo
            return userInfo?.userType == "staff" && info.staffPrice > 0.0
        }

        /**
         * Opens the detail route with this item's itemId passed as "item_id".
         */
        val clickCommand = BindingCommand<Unit> {
            Router.getInstance().build("/goods/details")
                .withInt("item_id", info.itemId)
                .navigation()
        }
    }

    /**
     * Paged list source: the base class calls loadData for each page, and convertItem wraps each
     * entity in a ProductItem.
     */
    inner class ViewModel : ListViewModel<SearchResultItem, ProductItem>() {
        /**
         * Replaced by the layout toggle in init. It starts on the grid item layout to match the
         * initial currentLayoutType.
         */
        var itemBinding: ItemBinding<ProductItem?> = ItemBinding.of(BR.model, R.layout.item_search_result_grid)

        override fun loadData(page: Int, pageSize: Int) {
            addDisposable(
                productApi.getSearchResultList(
                    page,
                    50,
                    keyword,
                    sortType,
                    brandIds,
                    categoryIds
                )
                    .compose(RxSchedulers.ioToMain())
                    .subscribe({
                        // A non-empty list shows the toolbar. A null or empty list hides it and
                        // reports an empty page with zero pages.
                        if (it?.list != null && it.list.size > 0) {
                            binding.toolbar.visibility = View.VISIBLE
                            // Rounds totalCount up to whole pages. For example, 105 items with
                            // pageSize 50 gives 2, and the remainder of 5 adds one, so the result
                            // is 3.
                            var totalPage = it.pagers.totalCount / pageSize
                            if (it.pagers!!.totalCount % pageSize > 0) {
                                totalPage += 1
                            }
                            onLoadFinished(
                                PageResult(
                                    it.pagers.totalCount,
                                    pageSize, totalPage, page, it.list
                                ), page
                            )
                        } else {
                            binding.toolbar.visibility = View.GONE
                            onLoadFinished(PageResult(0, pageSize, 0, page, ArrayList()), page)
                        }
                    }, {
                        // On failure the toolbar hides, the base class receives null for this
                        // page, and ErrorHandler gets the error.
                        binding.toolbar.visibility = View.GONE
                        onLoadFinished(null, page)
                        ErrorHandler.handle(it)
                    })
            )
        }

        override fun convertItem(e: SearchResultItem): ProductItem {
            return ProductItem(e)
        }
    }

    /**
     * Loads brand and category options for the drawer. The loading dialog closes on success or
     * failure.
     */
    private fun getFilterItems() {
        addDisposable(productApi.getFilterItems(keyword, memCacheInfo.sid)
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { loadingDialog.dismiss() }
            .subscribe({
                it?.let {
                    // Brands fill tagLayout and show filterLayout, and categories fill historyTags
                    // and show bottomBar. A null or empty list hides its panel, while a null
                    // response or an error leaves both panels as they were.
                    if (it.brand != null && it.brand.size > 0) {
                        brandAdapter.list.clear()
                        brandAdapter.list.addAll(it.brand)
                        brandAdapter.notifyDataSetChanged()
                        binding.filterLayout.visibility = View.VISIBLE
                    } else {
                        binding.filterLayout.visibility = View.GONE
                    }
                    if (it.cat != null && it.cat.size > 0) {
                        categoryAdapter.list.clear()
                        categoryAdapter.list.addAll(it.cat)
                        categoryAdapter.notifyDataSetChanged()
                        binding.bottomBar.visibility = View.VISIBLE
                    } else {
                        binding.bottomBar.visibility = View.GONE
                    }
                }
            }, {
            }))
    }

    /**
     * Builds the price tab label from the text plus three spaces, with an image over the middle
     * space. For a two-character label, the span covers index 3 only. The arrow points up only
     * while sortType is price desc.
     */
    private fun buildSortTitle(): CharSequence {
        val sortString = getString(R.string.sort)
        val upDrawable = if (priceDescKey == sortType) {
            resources.getDrawable(R.mipmap.ic_arrow_up_white)
        } else {
            resources.getDrawable(R.mipmap.ic_arrow_down_white)
        }
        // Sets square 12dp bounds, since ImageSpan draws the drawable within its bounds.
        val drawablePadding = DensityUtils.dpToPx(this, 12f)
        upDrawable.setBounds(
            0, 0,
            drawablePadding,
            drawablePadding
        )
        val spannableString = SpannableString("$sortString   ")
        spannableString.setSpan(
            ImageSpan(upDrawable, DynamicDrawableSpan.ALIGN_CENTER),
            sortString.length + 1,
            sortString.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }

    /**
     * Called at start and on every layout toggle; the grid uses two columns. Pull-to-refresh is
     * turned off again each time.
     */
    private fun updateLayoutManager() {
        if (gridLayoutType == currentLayoutType) {
            binding.resultList.layoutManager = GridLayoutManager(this, 2)
        } else {
            binding.resultList.layoutManager = LinearLayoutManager(this)
        }
        binding.resultList.setPullRefreshEnabled(false)
    }

    private fun initTagLayouts() {
        brandAdapter = FlowTagAdapter(this)
        binding.tagLayout.adapter = brandAdapter
        binding.tagLayout.setTagCheckedMode(2)
        categoryAdapter = FlowTagAdapter(this)
        binding.historyTags.adapter = categoryAdapter
        binding.historyTags.setTagCheckedMode(2)

        // Rebuilds brandIds from the whole current selection in selection order, skipping null
        // items. For example, brands with ids 7 and 9 give "7,9". It only stores the ids; the list
        // reloads on the next refresh.
        binding.tagLayout.setOnTagSelectListener { parent, selectedList ->
            if (selectedList != null && selectedList.size > 0) {
                val builder = StringBuilder()
                for (index in selectedList) {
                    val item: BrandItem? = parent.adapter.getItem(index!!) as BrandItem?
                    if (item != null) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(",")
                        }
                        builder.append(item.brandId)
                    }
                }
                brandIds = builder.toString()
            } else {
                brandIds = ""
            }
        }
        // Same as the brand listener, but for categories, stored in categoryIds.
        binding.historyTags.setOnTagSelectListener { parent, selectedList ->
            if (selectedList != null && selectedList.size > 0) {
                val builder = StringBuilder()
                for (index in selectedList) {
                    val item: CatItem? = parent.adapter.getItem(index!!) as CatItem?
                    if (item != null) {
                        if (!TextUtils.isEmpty(builder)) {
                            builder.append(",")
                        }
                        builder.append(item.catId)
                    }
                }
                categoryIds = builder.toString()
            } else {
                categoryIds = ""
            }
        }
        // Clears both tag selections and both id strings without reloading the list.
        binding.confirmButton.setOnClickListener {
            binding.tagLayout.clearSelection()
            binding.historyTags.clearSelection()
            categoryIds = ""
            brandIds = ""
        }
        // Closes the drawer and reloads the list with the current ids.
        binding.resetButton.setOnClickListener {
            binding.drawer.closeDrawers()
            binding.model?.refresh()
        }
        // The empty-state view's retry action reloads the list.
        ViewUtils.showEmpty(binding.stateView, R.mipmap.view_icon_empty_order, "请稍后重试") {
            binding.model?.refresh()
        }
    }

    private fun init() {
        // Turns the toolbar icon into the filter button, which opens the drawer from the right
        // edge.
        mRightIcon = rightIcon
        mRightIcon.visibility = View.VISIBLE
        mRightIcon.setImageResource(R.drawable.ic_placeholder)
        mRightIcon.contentDescription = getString(R.string.search_filter)
        mRightIcon.setOnClickListener {
            binding.drawer.openDrawer(Gravity.RIGHT)
        }
        // keys[i] is the sort key for tab position i, so both must stay in the same order;
        // position 2 is the price tab.
        val keys = ArrayList<String>()
        keys.add("")
        keys.add(soldQuantityKey)
        keys.add(priceKey)
        keys.add(modifiedTimeKey)
        binding.tabs.setInlineLabel(true)
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.sales_volume))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.newest))
        // The price tab label carries the arrow built by buildSortTitle.
        binding.tabs.addTab(binding.tabs.newTab().setText(buildSortTitle()))
        binding.tabs.addTab(binding.tabs.newTab().setText(R.string.positive_comments))
        binding.tabs.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Scrolls to the top before reloading, so the new order starts from the first
                // item.
                binding.resultList.layoutManager!!.scrollToPosition(0)
                tab?.position?.let {
                    // The price tab toggles between descending and ascending order
                    if (priceKey == keys[it]) {
                        // From any other sort, the first tap gives price desc with an up arrow,
                        // and the next tap gives price asc with a down arrow.
                        if (priceDescKey == sortType) {
                            sortType = priceAscKey
                        } else {
                            sortType = priceDescKey
                        }
                        tab?.text = buildSortTitle()
                    } else {
                        sortType = keys[it]
                    }
                }
                binding.model?.refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Reselecting runs the same logic, so tapping the price tab again flips its order;
            // reselecting any other tab just reloads.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                binding.resultList.layoutManager!!.scrollToPosition(0)
                tab?.position?.let {
                    if (priceKey == keys[it]) {
                        if (priceDescKey == sortType) {
                            sortType = priceAscKey
                        } else {
                            sortType = priceDescKey
                        }
                        tab?.text = buildSortTitle()
                    } else {
                        sortType = keys[it]
                    }
                }
                binding.model?.refresh()
            }
        })
        // Toggles between grid and list: swaps the button icon, item layout and layout manager,
        // then refreshes so items rebind with the new layout.
        binding.backButton.setOnClickListener {
            if (gridLayoutType == currentLayoutType) {
                currentLayoutType = linearLayoutType
                binding.backButton.setImageResource(R.mipmap.ic_shape_layout_selected)
                binding.model?.itemBinding = ItemBinding.of(BR.model, R.layout.item_search_result_linear)
            } else {
                currentLayoutType = gridLayoutType
                binding.backButton.setImageResource(R.mipmap.ic_grid_layout_selected)
                binding.model?.itemBinding = ItemBinding.of(BR.model, R.layout.item_search_result_grid)
            }
            updateLayoutManager()
            binding.model?.refresh()
        }
    }

    /**
     * The order matters. The binding must exist before the ViewModel and listeners use it, and
     * injection must set productApi, memCacheInfo and keyword before any request. The tag adapters
     * must also exist before getFilterItems fills them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_result)
        binding.model = ViewModel()
        component.inject(this)
        Router.getInstance().inject(this)
        setTitleRes(R.string.search_result)
        initTagLayouts()
        updateLayoutManager()
        init()
        getFilterItems()
        binding.model?.refresh()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the injector reads the new keyword. Only the result list
        // reloads, not the filter options, and the current sort and filter state carry over.
        setIntent(intent)
        Router.getInstance().inject(this)
        binding.model?.refresh()
    }

    override fun isBackEnabled(): Boolean = true
}
