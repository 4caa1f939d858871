/*
 * Shows the signed-in user's shopping cart as shop groups of product rows, with services and gifts
 * under each row, followed by one group of items that can no longer be bought. When the cart is
 * empty it shows recommendations instead. loadCartGoodsList fetches the cart, stores the response
 * in mCartGoodsInfo, and then either rebuilds the observable view-model lists or patches the row
 * objects already on screen. Outside edit mode, checking a row or a shop does not change local
 * flags: it sends the whole cart as JSON through updateCartItems, which reloads without a rebuild.
 * In edit mode, checks only fill selectedIds, which the checkout button turns into a delete
 * request, and event-bus subscriptions keep the view in step with login, logout and cart changes.
 */
package com.talletia.zmall.ui.fragment.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.databinding.FragmentCartBinding
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.StatusBarUtil
import com.google.gson.internal.LinkedTreeMap
import com.talletia.zmall.R
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.CartGoodsInfo
import com.talletia.zmall.api.entity.CartProductItem
import com.talletia.zmall.api.entity.CartShopList
import com.talletia.zmall.api.entity.InvalidProductItem
import com.talletia.zmall.api.entity.PromotionCartItems
import com.talletia.zmall.api.entity.ProductGift
import com.talletia.zmall.api.entity.ServiceInfo
import com.talletia.zmall.ui.activity.CartActivity
import com.talletia.zmall.ui.adapter.HomePageAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ArrayList
import java.util.LinkedHashMap
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject
import event.CartRefreshEvent
import event.CartUpdatedEvent
import event.CartCheckEvent
import event.LoginSuccessEvent
import event.LogoutEvent
import base.BaseFragment
import router.Router
import cache.MemCacheInfo
import errors.ErrorHandler
import util.CartConverter
import bus.EventBus
import config.AppConfig
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList

class CartFragment : BaseFragment() {

    /**
     * Assigned in onCreateView before the subscriptions are made. Every event handler and network
     * callback writes views through it, so none of them may run before the view exists.
     */
    lateinit var binding: FragmentCartBinding
    @Inject
    lateinit var productApi: ProductApi
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Returned by isLoading, which gates the reload triggered by CartCheckEvent.
     */
    private var loading = false
    /**
     * Recommendation rows for the empty cart. loadRecommend replaces this reference, so the new
     * list reaches the adapter through setItems, not through the list given to the adapter's
     * constructor.
     */
    private var cartItems: MutableList<Any> = ArrayList()
    /**
     * True while rows are being picked for deletion. ShopGroup and ProductItem read it when built
     * or refreshed, so while it is true their checked flags start false.
     */
    private var editMode = false
    /**
     * Cart ids picked in edit mode, kept free of duplicates by the contains checks in the
     * commands. It is cleared on a rebuild with content, on a successful delete, and when
     * exitEditMode runs.
     */
    private val selectedIds = ArrayList<Int>()

    /**
     * Holds the last cart response. The checkout, clear-cart and selection commands read it, so
     * they must not run before the first successful load assigns it.
     */
    lateinit var mCartGoodsInfo: CartGoodsInfo
    lateinit var adapter: HomePageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onCreateView, which uses productApi and memCacheInfo right
        // away.
        appComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false)
        // The state must be set before initView and any load, since both reach it through
        // binding.viewModel.
        binding.viewModel = CartListState()
        subscribeEvents()
        initView()
        // A signed-in user gets a first load only when AppConfig.enabled is true, and onResume
        // then loads again regardless. A signed-out user sees the header layout, and the title
        // keeps its space while hidden.
        if (memCacheInfo.isLoggedIn()) {
            if (AppConfig.enabled) {
                loadCartGoodsList(true, true)
            }
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            binding.titleText.visibility = View.INVISIBLE
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with a full rebuild, so changes made on other screens show up. That
        // rebuild also drops any edit-mode selection when the cart has content.
        loadCartGoodsList(false, true)
    }

    /**
     * Every subscription is passed to addDisposable. Two of them listen for LogoutEvent: one
     * clears the cache and the other resets the views.
     */
    private fun subscribeEvents() {
        addDisposable(
            EventBus.instance()
                .observe(CartRefreshEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { loadCartGoodsList(false, true) }
        )
        addDisposable(
            EventBus.instance()
                .observe(LogoutEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { memCacheInfo.clearCache() }
        )
        addDisposable(
            EventBus.instance()
                .observe(LoginSuccessEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The header is removed from layout before reloading, so the cart list takes
                    // its space.
                    binding.headerLayout.visibility = View.GONE
                    loadCartGoodsList(false, true)
                }
        )
        addDisposable(
            EventBus.instance()
                .observe(CartUpdatedEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe { loadCartGoodsList(false, true) }
        )
        // Hides the list, title and checkout bar and empties the shop groups, so the previous
        // user's cart is not left on screen.
        addDisposable(
            EventBus.instance()
                .observe(LogoutEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding.headerLayout.visibility = View.VISIBLE
                    binding.titleText.visibility = View.INVISIBLE
                    binding.checkoutLayout.visibility = View.GONE
                    binding.refreshLayout.visibility = View.GONE
                    binding.viewModel?.emptyVisible?.set(false)
                    binding.viewModel?.shopItems?.clear()
                }
        )
        addDisposable(
            EventBus.instance()
                .observe(CartCheckEvent::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Silent rebuild, skipped when signed out or when isLoading reports true.
                    if (!isLoading() && memCacheInfo.isLoggedIn()) {
                        loadCartGoodsList(true, true)
                    }
                }
        )
    }

    fun initView() {
        // Inside CartActivity the bottom layout closes the activity. Elsewhere the footer is
        // adapted to the status bar instead.
        if (activity is CartActivity) {
            binding.bottomLayout.visibility = View.VISIBLE
            binding.bottomLayout.setOnClickListener {
                (activity as CartActivity).finish()
            }
        } else {
            if (Build.VERSION.SDK_INT > 29) {
                // Android 11+
                binding.footerLayout.fitsSystemWindows = true
            } else {
                // Android 10 and below: pad with a view as tall as the status bar
                val footerView = View(context)
                footerView.layoutParams = ViewGroup.LayoutParams(
                    resources.displayMetrics.widthPixels,
                    StatusBarUtil.statusBarHeight(activity)
                )
                // The spacer is as wide as the screen and as tall as the status bar height
                // reported by StatusBarUtil.
                footerView.requestLayout()

                // Clearing first keeps a repeated initView from stacking spacers.
                binding.footerLayout.removeAllViews()
                binding.footerLayout.addView(footerView)
            }
        }
        binding.deleteButton.setOnClickListener {
            // This button only navigates to the login route.
            Router.instance().build("/login/login").navigate()
        }
        // context!! throws if the fragment is detached. initView runs from onCreateView, where it
        // is attached.
        adapter = HomePageAdapter(
            context!!,
            cartItems,
            true,
            true,
            memCacheInfo.isLoginAdapterEnabled()
        )
        binding.cartList.adapter = adapter

        // Reads editMode before flipping it. When editMode is false, exitEditMode sets up the
        // delete view (title "complete", totals hidden, button relabelled to delete) and editMode
        // becomes true. When editMode is true, enterEditMode restores the checkout view and
        // editMode becomes false.
        binding.titleText.setOnClickListener {
            if (editMode) {
                enterEditMode()
            } else {
                exitEditMode()
            }
            editMode = !editMode
        }
        binding.refreshLayout.setOnRefreshListener {
            onRefreshList()
        }
        // In edit mode the button deletes selectedIds after a confirm. Otherwise it opens checkout
        // with mode "cart", but only if the last response has a checked item.
        binding.checkoutButton.setOnClickListener { _ ->
            if (editMode) {
                showDeleteConfirm(selectedIds)
            } else {
                if (hasCheckedItems()) {
                    Router.instance()
                        .build("/detail/checkout")
                        .withString("mode", "cart")
                        .navigate()
                } else {
                    showEmptyCartDialog()
                }
            }

        }
    }

    /**
     * An empty selection only shows a notice. Otherwise the count fills the confirm text, and on
     * OK the ids are joined with commas, so [12, 15] is sent as "12,15". The list passed in is
     * selectedIds itself, which a successful delete clears.
     */
    private fun showDeleteConfirm(selectIds: List<Int>) {
        if (selectIds.size == 0) {
            helper().dialogBuilder()
                .title(R.string.cart_title)
                .message(R.string.error_1204)
                .positiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }.apply {
                    // The dialog can only be closed through its buttons.
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
                .show()
        } else {
            helper().dialogBuilder()
                .title(R.string.cart_title)
                .messageText(
                    String.format(getString(R.string.cart_delete_item_confirm), selectIds.size)
                )
                .positiveButton(R.string.ok) { dialog, _ ->
                    deleteSelectedCarts(selectIds.joinToString(","))
                    dialog.dismiss()
                }
                .negativeButton(R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .apply {
                    setCancelable(false)
                    setCanceledOnTouchOutside(false)
                }
                .show()
        }
    }

    /**
     * Restores the checkout view from the data held in each group. A shop is checked when its
     * nocheckedall is 0, and an item is checked when isChecked is 1.
     */
    private fun enterEditMode() {
        binding.titleText.setText(R.string.cart_manage)
        binding.priceText.visibility = View.VISIBLE
        binding.totalText.visibility = View.VISIBLE
        binding.checkoutButton.setText(R.string.common_checkout)
        binding.viewModel?.shopItems?.forEach {
            it.checked.set(it.info.nocheckedall == 0)
        }
        binding.viewModel?.shopItems?.forEach {
            it.items.forEach { item ->
                item.checked.set(item.info.isChecked == 1)
            }
        }
    }

    /**
     * Starts a fresh pick: it clears the selection and every shop and item check, then hides the
     * totals and labels the checkout button as delete.
     */
    private fun exitEditMode() {
        selectedIds.clear()
        binding.viewModel?.shopItems?.forEach {
            it.checked.set(false)
        }
        binding.viewModel?.shopItems?.forEach {
            it.items.forEach { item ->
                item.checked.set(false)
            }
        }
        binding.titleText.setText(R.string.complete)
        binding.priceText.visibility = View.INVISIBLE
        binding.totalText.visibility = View.INVISIBLE
        binding.checkoutButton.setText(R.string.cart_delete_item)
    }

    /**
     * noLoadingBar only decides whether the loading bar is hidden on success. shouldRebuild
     * chooses between replacing every group object and patching the existing ones with the new
     * response.
     */
    private fun loadCartGoodsList(noLoadingBar: Boolean, shouldRebuild: Boolean) {
        addDisposable(
            productApi.getCartGoodsList("cart", memCacheInfo.token())
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { helper().hideLoading() }
                .subscribe({
                    // A null response is ignored, so the previous state and mCartGoodsInfo stay as
                    // they were.
                    if (it == null) return@subscribe
                    mCartGoodsInfo = it
                    // Indexes the new response by shop id and by cart id, so the patch path can
                    // find fresh data for rows already on screen. Gifts and services are kept per
                    // cart id in response order.
                    val tempCartitem = LinkedHashMap<Int, CartShopList>()
                    val oldCartitems = LinkedHashMap<Int, CartProductItem>()
                    val oldGifts = LinkedHashMap<Int, ArrayList<ProductGift>>()
                    val oldServices = LinkedHashMap<Int, ArrayList<ServiceInfo>>()
                    if (mCartGoodsInfo.cartlist != null) {
                        for (shop in mCartGoodsInfo.cartlist) {
                            tempCartitem[shop.shopId] = shop
                            for (promotionItem in shop.promotionCartitems) {
                                for (cartItem in promotionItem.cartItemList) {
                                    // Copies shop id and name onto each item. submitShopSelection
                                    // compares shopId to find which items belong to a shop.
                                    cartItem.shopId = shop.shopId
                                    cartItem.shopName = shop.shopName
                                    oldCartitems[cartItem.cartId] = cartItem
                                    if (cartItem.gifts != null) {
                                        for (gift in cartItem.gifts) {
                                            // A cart id first seen gets a new list. For example,
                                            // cart 7 with gifts A and B yields oldGifts[7] = [A,
                                            // B].
                                            oldGifts.getOrPut(cartItem.cartId) { ArrayList() }.add(gift)
                                        }
                                    }
                                    if (cartItem.serviceSkus != null) {
                                        for (service in cartItem.serviceSkus) {
                                            oldServices.getOrPut(cartItem.cartId) { ArrayList() }.add(service)
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no cart list the shop groups are dropped. If editMode was on, it is
                        // set to false and enterEditMode relabels the title and button for
                        // checkout.
                        binding.viewModel?.shopItems?.clear()
                        if (editMode) {
                            editMode = false
                            enterEditMode()
                        }
                    }
                    // Content shows when either the valid cart list or the invalid skus is
                    // non-empty. Otherwise the empty state and recommendations are shown.
                    if ((mCartGoodsInfo.cartlist != null && mCartGoodsInfo.cartlist.size != 0)
                        || (mCartGoodsInfo.invalidSkus != null && mCartGoodsInfo.invalidSkus.size != 0)) {
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.checkoutLayout.visibility = View.VISIBLE
                        binding.viewModel?.emptyVisible?.set(false)

                        // New groups read editMode as they are built. The selection is cleared
                        // because its ids may no longer exist.
                        if (shouldRebuild) {
                            binding.viewModel?.shopItems?.clear()
                            selectedIds.clear()
                            if (mCartGoodsInfo.cartlist != null && mCartGoodsInfo.cartlist.size != 0) {
                                binding.viewModel?.shopItems?.addAll(
                                    mCartGoodsInfo.cartlist.map { ShopGroup(it) }
                                )
                            }
                            binding.viewModel?.promotionItems?.clear()
                            if (mCartGoodsInfo.invalidSkus != null && mCartGoodsInfo.invalidSkus.size != 0) {
                                binding.viewModel?.promotionItems?.add(
                                    PromotionGroup(mCartGoodsInfo.invalidSkus)
                                )
                            }
                        } else {
                            // Only groups whose shop id is still in the response are updated.
                            // Groups for vanished shops stay, and new shops are not added, until
                            // the next rebuild.
                            binding.viewModel?.shopItems?.forEach { sg ->
                                val shop = tempCartitem[sg.info.shopId]
                                if (shop != null) {
                                    sg.info = shop
                                    sg.refreshChecked()
                                }
                            }
                            // Each row first takes its check and count from the item it already
                            // holds. If its cart id is still in the response, the new item is
                            // swapped in and refreshFields overwrites those values from it.
                            binding.viewModel?.shopItems?.forEach { sg ->
                                sg.items.forEach { pi ->
                                    pi.checked.set(pi.info.isChecked == 1)
                                    pi.checkedCount.set(pi.info.quantity)
                                    val cartItem = oldCartitems[pi.info.cartId]
                                    if (cartItem != null) {
                                        pi.info = cartItem
                                        pi.refreshFields()
                                    }
                                }
                            }
                            binding.viewModel?.shopItems?.forEach { st ->
                                st.items.forEach { pd ->
                                    val cartId = pd.info.cartId
                                    // Gifts are matched by position within the same cart id, so
                                    // the second GiftEntry takes oldGifts[cartId][1]. An entry
                                    // with no counterpart keeps its old info, and extra new gifts
                                    // are not added.
                                    pd.gifts.forEachIndexed { index, gi ->
                                        val gift = oldGifts[cartId]?.getOrNull(index)
                                        if (gift != null) {
                                            gi.info = gift
                                            gi.refreshQuantity()
                                        }
                                    }

                                }
                            }
                            binding.viewModel?.shopItems?.forEach { st ->
                                st.items.forEach { pd ->
                                    val cartId = pd.info.cartId
                                    // Services follow the same positional matching as gifts, one
                                    // list per cart id.
                                    pd.services.forEachIndexed { index, se ->
                                        val service = oldServices[cartId]?.getOrNull(index)
                                        if (service != null) {
                                            se.info = service
                                            se.refreshQuantity()
                                        }
                                    }
                                }
                            }
                        }
                        binding.checkoutLayout.visibility = View.VISIBLE
                        // The total comes from the response's totalCart, not from summing rows on
                        // screen.
                        binding.totalText.text = LinkRouter.formatPriceDecimal(it.totalCart.totalPrice)
                        if (!noLoadingBar) {
                            binding.loadingBar.visibility = View.GONE
                        }
                    } else {
                        // Empty cart: the list and checkout bar are hidden and the empty view is
                        // shown.
                        binding.refreshLayout.visibility = View.GONE
                        binding.titleText.visibility = View.INVISIBLE
                        binding.checkoutLayout.visibility = View.GONE
                        binding.viewModel?.emptyVisible?.set(true)
                        if (memCacheInfo.isLoggedIn()) {
                            loadRecommend()
                        }
                    }
                }, {
                    // On failure the loading bar is hidden and the error goes to ErrorHandler. The
                    // shown cart stays as it was.
                    binding.loadingBar.visibility = View.GONE
                    ErrorHandler.handle(it)
                })
        )
    }

    /**
     * Scans the last response rather than the on-screen flags, so it reflects what the server
     * reported. Returns false when there is no cart list.
     */
    private fun hasCheckedItems(): Boolean {
        if (mCartGoodsInfo.cartlist == null) return false
        for (shop in mCartGoodsInfo.cartlist) {
            for (promotionItem in shop.promotionCartitems) {
                for (cartItem in promotionItem.cartItemList) {
                    if (cartItem.isChecked == 1) return true
                }
            }
        }
        return false
    }

    /**
     * Sends the full cart JSON with the fixed arguments "cart", "mobile" and "item". On a non-null
     * reply it reloads with shouldRebuild false, so existing rows are patched in place.
     */
    private fun updateCartItems(items: String) {
        binding.loadingBar.visibility = View.VISIBLE
        addDisposable(
            productApi.updateCart(items, "cart", "mobile", "item", memCacheInfo.token())
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { helper().hideLoading() }
                .subscribe({
                    if (it != null) {
                        loadCartGoodsList(false, false)
                    }
                }, {
                    binding.loadingBar.visibility = View.GONE
                    ErrorHandler.handle(it)
                })
        )
    }

    /**
     * ids holds comma-joined cart ids. On success the selection is cleared and CartUpdatedEvent is
     * posted, which this fragment's own subscription turns into a rebuilding load.
     */
    private fun deleteSelectedCarts(ids: String) {
        addDisposable(
            productApi.deleteSelectCartList(ids, memCacheInfo.token())
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { helper().hideLoading() }
                .subscribe({
                    if (it != null) {
                        selectedIds.clear()
                        EventBus.instance().post(CartUpdatedEvent())
                    }
                }, {
                    ErrorHandler.handle(it)
                })
        )
    }

    /**
     * The response is read as a Gson LinkedTreeMap whose "data" entry is a list. A different shape
     * makes a cast fail, and the catch block prints it and hides the loading indicator.
     */
    private fun loadRecommend() {
        addDisposable(
            productApi.getCartRecommend("cart", "mobile", memCacheInfo.token())
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { helper().hideLoading() }
                .subscribe({
                    if (it == null) return@subscribe
                    try {
                        val map = it as LinkedTreeMap<*, *>
                        val data = map["data"] as List<*>
                        cartItems = CartConverter.convert(data)
                        // loadingVisible is true only when there are recommendation rows to show.
                        if (cartItems.size > 0){
                            adapter.setItems(cartItems)
                            adapter.notifyDataSetChanged()
                            binding.viewModel?.loadingVisible?.set(true)
                        } else {
                            binding.viewModel?.loadingVisible?.set(false)
                        }
                    } catch(ex: Exception) {
                        ex.printStackTrace()
                        helper().hideLoading()
                    }
                }, {
                    ErrorHandler.handle(it)
                })
        )
    }

    fun isLoading(): Boolean {
        return loading
    }

    /**
     * Returns the live list, not a copy. The inner commands change the selection through it.
     */
    fun selectedIdList(): ArrayList<Int> {
        return selectedIds
    }

    /**
     * The refresh indicator stops at once, without waiting for the load to finish.
     */
    private fun onRefreshList() {
        if (memCacheInfo.isLoggedIn()) {
            loadCartGoodsList(false, true)
        }
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * On OK, every invalid sku's cart_id is collected and sent in one delete. Valid items are left
     * alone.
     */
    fun showClearCartDialog() {
        helper().dialogBuilder()
            .title(R.string.cart_title)
            .message(R.string.cart_clear_confirm)
            .positiveButton(R.string.ok) { dialog, _ ->
                val ids = ArrayList<Int>()
                // Reads mCartGoodsInfo.invalidSkus directly, so it relies on a loaded response
                // that has that list.
                for (invalidSku in mCartGoodsInfo.invalidSkus) {
                    ids.add(invalidSku.cart_id)
                }
                deleteSelectedCarts(ids.joinToString(","))
                dialog.dismiss()
            }
            .negativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            .show()
    }

    /**
     * A notice only, shown when checkout is pressed while the server reports nothing checked.
     */
    private fun showEmptyCartDialog() {
        helper().dialogBuilder()
            .title(R.string.cart_title)
            .message(R.string.cart_empty_confirm)
            .positiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .apply {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
            }
            .show()
    }

    /**
     * Root state bound to the layout. listBinding merges shopItems and then promotionItems, so the
     * invalid-item group always renders after every shop.
     */
    inner class CartListState {
        val emptyVisible = ObservableBoolean()
        val loadingVisible = ObservableBoolean()
        val shopItems = ObservableArrayList<ShopGroup>()
        val promotionItems = ObservableArrayList<PromotionGroup>()
        /**
         * The layout is chosen by the element's class: shop groups and the invalid group each get
         * their own layout.
         */
        val itemBinding: OnItemBindClass<Any> = OnItemBindClass<Any>().map(ShopGroup::class.java, 1, R.layout.item_cart_shop)
            .map(PromotionGroup::class.java, 1, R.layout.item_cart_invalid_product_list)
        val listBinding: MergeObservableList<Any> = MergeObservableList<Any>().insertList(shopItems).insertList(promotionItems)
        /**
         * Opens the main route with targetItem 0.
         */
        val goHomeCommand = BindingCommand<Unit>({
            Router.instance()
                .build("/main/main")
                .withInt("targetItem", 0)
                .navigate()
        })
    }

    /**
     * Wraps one shop. The patch path replaces info in place, but title and listBinding are
     * computed once, so a renamed shop or a changed item list shows only after a rebuild.
     */
    inner class ShopGroup(var info: CartShopList) {
        val title = ObservableField(info.shopName)
        /**
         * A shop starts checked only outside edit mode and only when nocheckedall is 0.
         */
        val checked = ObservableBoolean(!editMode && info.nocheckedall == 0)
        val items = ObservableArrayList<ProductItem>()
        val itemBinding = OnItemBindClass<Any>().map(ProductItem::class.java, 1, R.layout.item_cart_shop_product)
        /**
         * buildItems fills items and returns that same list, so listBinding and items stay the
         * same rows.
         */
        val listBinding = MergeObservableList<Any>().insertList(buildItems(info.promotionCartitems))

        fun refreshChecked() {
            checked.set(!editMode && info.nocheckedall == 0)
        }

        /**
         * Flattens promotion groups into rows: [[a, b], [c]] becomes a, b, c. A null or empty list
         * leaves no rows.
         */
        private fun buildItems(promotionItems: ArrayList<PromotionCartItems>?): ObservableArrayList<ProductItem> {
            items.clear()
            if (promotionItems.isNullOrEmpty()) return items
            for (promotionItem in promotionItems) {
                items.addAll(
                    promotionItem.cartItemList.map { ProductItem(it) }
                )
            }
            return items
        }

        /**
         * In edit mode it toggles the whole shop. If the shop was checked, all its cart ids leave
         * selectedIds; if not, any missing ones are added, and every row copies the new state.
         * Outside edit mode it asks the server instead.
         */
        val selectCommand = BindingCommand<Unit>({
            if (editMode) {
                val wasChecked = checked.get()
                for (promotionItem in info.promotionCartitems) {
                    for (cartItem in promotionItem.cartItemList) {
                        if (wasChecked) {
                            if (selectedIdList().contains(cartItem.cartId)) {
                                selectedIdList().remove(cartItem.cartId)
                            }
                        } else {
                            if (!selectedIdList().contains(cartItem.cartId)) {
                                selectedIdList().add(cartItem.cartId)
                            }
                        }
                    }
                }
                checked.set(!wasChecked)
                items.forEach {
                    it.checked.set(!wasChecked)
                }
            } else {
                submitShopSelection()
            }
        })

        /**
         * Sends every item in the cart, not only this shop's. This shop's items get is_checked 0
         * if the shop box is checked now and 1 if not, so the server flips them; a checked shop
         * sends {cart_id: 7, is_checked: 0, ...}. Other items keep their own value.
         */
        private fun submitShopSelection() {
            val array = JSONArray()
            for (shop in mCartGoodsInfo.cartlist) {
                for (promotionItem in shop.promotionCartitems) {
                    for (cartItem in promotionItem.cartItemList) {
                        val cart = JSONObject()
                        cart.put("cart_id", cartItem.cartId)
                        if (info.shopId == cartItem.shopId) {
                            cart.put("is_checked", if (checked.get()) 0 else 1)
                        } else {
                            cart.put("is_checked", cartItem.isChecked)
                        }
                        cart.put("selected_promotion", cartItem.selectedPromotion)
                        cart.put("totalQuantity", cartItem.quantity)
                        array.put(cart)
                    }
                }
            }
            updateCartItems(array.toString())
        }
    }

    /**
     * Holds all invalid items in one group, and its remove command opens the clear-cart dialog.
     */
    inner class PromotionGroup(invalidItems: ArrayList<InvalidProductItem>) {
        val visible = ObservableBoolean(true)
        val items = ObservableArrayList<PromotionItem>()
        val itemBinding = OnItemBindClass<Any>().map(PromotionItem::class.java, 1, R.layout.item_cart_valide_product_item)
        val listBinding = MergeObservableList<Any>().insertList(buildItems(invalidItems))
        val removeCommand = BindingCommand<Unit>({
            showClearCartDialog()
        })

        /**
         * Maps each invalid item to a row. A null or empty list gives no rows.
         */
        private fun buildItems(promotionItems: ArrayList<InvalidProductItem>?): ObservableArrayList<PromotionItem> {
            items.clear()
            if (promotionItems.isNullOrEmpty()) return items
            items.addAll(
                promotionItems.map { PromotionItem(it) }
            )
            return items
        }
    }

    /**
     * Values are copied once at construction, because a patch load never updates invalid rows.
     */
    inner class PromotionItem(info: InvalidProductItem) {
        val name = ObservableField(info.image_default_id)
        val code = ObservableField(info.title)
        val remark = ObservableField(info.spec_info)
        val priceText = ObservableField(LinkRouter.formatPriceText(info.price.amount))
    }

    /**
     * Wraps one cart item. On a patch load only info is swapped, and refreshFields updates count,
     * stock, limit, price and check. Name, spec, promotion and gift or service flags keep their
     * first values until a rebuild.
     */
    inner class ProductItem(var info: CartProductItem) {
        val name = ObservableField(info.imageDefaultId)
        val subtitle = ObservableField(info.title)
        val spec = ObservableField(info.specInfo)
        val priceText = ObservableField(LinkRouter.formatPriceText(info.price.amount))
        val quantity = ObservableField(info.limit)
        val stock = ObservableField(info.store)
        val checkedCount = ObservableField(info.quantity)
        /**
         * Starts checked only outside edit mode and only when isChecked is 1.
         */
        val checked = ObservableBoolean(!editMode && info.isChecked == 1)
        val hasPromotions = ObservableBoolean(info.promotiontags != null && info.promotiontags.size > 0)
        /**
         * Only the first promotion tag is shown. Both fields are empty strings when the item has
         * no tags.
         */
        val promotionTag = ObservableField(if (hasPromotions.get()) info.promotiontags[0].promotionTag else "")
        val promotionText = ObservableField(if (hasPromotions.get()) info.promotiontags[0].promotionName else "")
        val hasServices = ObservableBoolean(info.serviceSkus != null && info.serviceSkus.size > 0)
        val services = ObservableArrayList<ServiceEntry>()
        val serviceItemBinding = OnItemBindClass<Any>().map(ServiceEntry::class.java, 1, R.layout.item_cart_shop_product_service)
        val serviceBinding = MergeObservableList<Any>().insertList(buildServices(info.serviceSkus))
        val hasGifts = ObservableBoolean(info.gifts != null && info.gifts.size > 0)
        /**
         * expanded and expandToggle both start true.
         */
        val expanded = ObservableBoolean(true)
        val expandToggle = ObservableBoolean(true)
        val gifts = ObservableArrayList<GiftEntry>()
        val giftItemBinding = OnItemBindClass<Any>().map(GiftEntry::class.java, 1, R.layout.item_cart_shop_product_gift)
        val giftBinding = MergeObservableList<Any>().insertList(buildGifts(info.gifts))

        fun refreshFields() {
            checkedCount.set(info.quantity)
            stock.set(info.store)
            quantity.set(info.limit)
            priceText.set(LinkRouter.formatPriceText(info.price.amount))
            checked.set(!editMode && info.isChecked == 1)
        }

        val detailCommand = BindingCommand<Unit>({
            Router.instance().build("/goods/details").withInt("item_id", info.itemId).navigate()
        })

        /**
         * Both flags take the negation of expanded, so they stay equal. From true, expandToggle
         * becomes false and then expanded becomes false.
         */
        val selectCommand = BindingCommand<Unit>({
            expandToggle.set(!expanded.get())
            expanded.set(!expanded.get())
        })

        /**
         * In edit mode it toggles this cart id in selectedIds and the row's check. It then
         * rechecks every shop, marking it checked only when all of its rows are checked.
         */
        val checkCommand = BindingCommand<Unit>({
            if (editMode) {
                if (selectedIdList().contains(info.cartId)) {
                    selectedIdList().remove(info.cartId)
                    checked.set(false)
                } else {
                    selectedIdList().add(info.cartId)
                    checked.set(true)
                }
                binding.viewModel?.shopItems?.forEach {
                    var haveUnselected = false
                    it.items.forEach { ii ->
                        if (!ii.checked.get()) {
                            haveUnselected = true
                            // The labelled return ends only the current lambda call, so the scan
                            // goes on over the other rows. Once the flag is true it stays true.
                            return@forEach
                        }
                    }
                    it.checked.set(!haveUnselected)
                }
            } else {
                submitSelection()
            }
        })

        /**
         * Same full-cart payload as submitShopSelection, but only the item with this cart id gets
         * the flipped is_checked.
         */
        private fun submitSelection() {
            val array = JSONArray()
            for (shop in mCartGoodsInfo.cartlist) {
                for (promotionItem in shop.promotionCartitems) {
                    for (cartItem in promotionItem.cartItemList) {
                        val cart = JSONObject()
                        cart.put("cart_id", cartItem.cartId)
                        if (info.cartId == cartItem.cartId) {
                            cart.put("is_checked", if (checked.get()) 0 else 1)
                        } else {
                            cart.put("is_checked", cartItem.isChecked)
                        }
                        cart.put("selected_promotion", cartItem.selectedPromotion)
                        cart.put("totalQuantity", cartItem.quantity)
                        array.put(cart)
                    }
                }
            }
            updateCartItems(array.toString())
        }

        /**
         * value is the new quantity from the view. A value of 3 on cart 7 sends totalQuantity 3
         * for cart 7 and each other item's current quantity. Local fields are not changed here;
         * the reload patches them.
         */
        val quantityCommand = BindingCommand<Int>({ value ->
            val array = JSONArray()
            for (shop in mCartGoodsInfo.cartlist) {
                for (promotionItem in shop.promotionCartitems) {
                    for (cartItem in promotionItem.cartItemList) {
                        val cart = JSONObject()
                        cart.put("cart_id", cartItem.cartId)
                        cart.put("is_checked", cartItem.isChecked)
                        cart.put("selected_promotion", cartItem.selectedPromotion)
                        if (info.cartId == cartItem.cartId) {
                            cart.put("totalQuantity", value)
                        } else {
                            cart.put("totalQuantity", cartItem.quantity)
                        }
                        array.put(cart)
                    }
                }
            }
            updateCartItems(array.toString())
        })

        /**
         * Fills services and returns that same list for serviceBinding. A null or empty input
         * leaves it empty.
         */
        private fun buildServices(service: ArrayList<ServiceInfo>?): ObservableArrayList<ServiceEntry> {
            services.clear()
            if (service.isNullOrEmpty()) return services
            services.addAll(
                service.map { ServiceEntry(it) }
            )
            return services
        }

        /**
         * Same pattern for gifts, with giftBinding backed by gifts itself.
         */
        private fun buildGifts(gift: ArrayList<ProductGift>?): ObservableArrayList<GiftEntry> {
            gifts.clear()
            if (gift.isNullOrEmpty()) return gifts
            gifts.addAll(
                gift.map { GiftEntry(it) }
            )
            return gifts
        }
    }

    /**
     * A patch load swaps info and refreshes only the quantity label. clickCommand reads this.info
     * at click time, so it uses the swapped item.
     */
    inner class ServiceEntry(var info: ServiceInfo) {
        val name = ObservableField(info.imageDefaultId)
        val label = ObservableField(info.title)
        val desc = ObservableField(info.specInfo)
        val fee = ObservableField(LinkRouter.formatPriceDecimal(info.price))
        /**
         * A quantity of 2 shows as "x2".
         */
        val quantityLabel = ObservableField("x${info.quantity}")
        val clickCommand = BindingCommand<Unit>({
            Router.instance()
                .build("/goods/details")
                .withInt("item_id", this.info.itemId)
                .navigate()
        })
        fun refreshQuantity() {
            quantityLabel.set("x${info.quantity}")
        }
    }

    /**
     * The label uses giftNum, so a gift count of 1 shows as "x1". As with services, only that
     * label is refreshed on a patch load.
     */
    inner class GiftEntry(var info: ProductGift) {
        val name = ObservableField(info.imageDefaultId)
        val price = ObservableField(info.title)
        val desc = ObservableField(info.specInfo)
        val quantityLabel = ObservableField("x${info.giftNum}")
        val clickCommand = BindingCommand<Unit>({
            Router.instance().build("/goods/details").withInt("item_id", this.info.itemId).navigate()
        })
        fun refreshQuantity() {
            quantityLabel.set("x${info.giftNum}")
        }
    }
}
