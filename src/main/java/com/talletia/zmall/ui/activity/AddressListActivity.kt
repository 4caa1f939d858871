/*
 * Lists the signed-in user's addresses in a swipeable list whose right menu sets a default, opens
 * the edit route, or deletes after a confirming dialog. onCreate binds the layout, injects
 * dependencies, builds the adapter with isSelect and addrId, loads the list, and subscribes to
 * logout and address-selected events. Every server call shows the loading view, hides it when the
 * stream terminates and, on success, reloads the whole list through getAddressList. In select mode
 * a tapped row is returned with RESULT_OK at once. Otherwise, if an event touched the address
 * passed as addr_id, its fresh copy is set as the result when going back.
 */
package com.talletia.zmall.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import router.Router
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talletia.zmall.R
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.Address
import app.databinding.AddressListBinding
import app.redirect.RxSchedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import bus.EventBus
import cache.MemCacheInfo
import event.AddressSelectedEvent
import event.LogoutEvent
import errors.processThrowable
import com.yanzhenjie.recyclerview.SwipeMenuItem
import app.ui.adapter2.AddressAdapter
import base.BaseActivity2
import javax.inject.Inject

@Route(path = "/address/list")
class AddressListActivity : BaseActivity2() {
    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @JvmField
    @Autowired(name = "isSelect")
    var isSelect = false

    @JvmField
    @Autowired(name = "addr_id")
    var addrId = 0

    /**
     * Becomes true only from the AddressSelectedEvent subscription in onCreate, and is read by
     * both back handlers.
     */
    var pendingResult = false

    private lateinit var mAdapter: AddressAdapter
    lateinit var binding: AddressListBinding
    /**
     * Has no members; onCreate only hands an instance to the binding.
     */
    inner class AddressListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<AddressListBinding>(this, R.layout.activity_address_list)
        binding.setViewModel(AddressListViewModel())
        // Must run before getAddressList, which reads the lateinit userApi and memCacheInfo.
        component().inject(this)
        Router.getInstance().inject(this)

        setToolbarTitle(R.string.address_title)
        rightText.setText(R.string.btn_add_address)
        rightText.setVisibility(View.VISIBLE)
        rightText.setOnClickListener { onAddClick(it) }

        initEvent()
        // Builds mAdapter, which the success handler in getAddressList writes to, so this order
        // must hold.
        initRecyclerView()
        getAddressList()

        val observable = EventBus.getDefault().toObservable(AddressSelectedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe{ event ->
            if (event.addrId != 0 && event.addrId == addrId) {
                pendingResult = true
            }
            getAddressList()
        })
    }

    override fun isBackEnabled() = true

    override fun onBackClick() {
        // The result is set before the superclass handler runs, so it is already in place if that
        // handler closes the screen.
        if (pendingResult) {
            returnSelectedAddress()
        }
        super.onBackClick()
    }

    override fun onBackPressed() {
        if (pendingResult) {
            returnSelectedAddress()
        }
        super.onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getAddressList() {
        loadingHelper().showLoading()
        val observable = userApi.getAddressList(memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingHelper().hideLoading() }
        addDisposable(observable.subscribe({ info ->
            info?.list?.let {
                mAdapter.setData(it)
            } ?: run {
                mAdapter.setData(arrayListOf())
            }
            mAdapter.notifyDataSetChanged()
        }, ::processThrowable))
    }

    private fun initRecyclerView() {
        mAdapter = AddressAdapter(this, isSelect, addrId)
        binding.listView.setSwipeMenuCreator(this::createSwipeMenu)
        binding.listView.setOnItemMenuClickListener(this::onItemMenuClick)
        binding.listView.setOnItemClickListener(this::onItemClick)
        binding.listView.setAdapter(mAdapter)
    }

    /**
     * Adds three items to the right menu only. Their order fixes the positions 0, 1 and 2 that
     * onItemMenuClick maps to default, edit and delete, so reordering them here changes what each
     * button does.
     */
    private fun createSwipeMenu(
        leftMenu: SwipeMenu,
        rightMenu: SwipeMenu,
        viewType: Int
    ) {
        val width = resources.getDimensionPixelSize(R.dimen.swipe_menu_width)
        val item1 = SwipeMenuItem(this@AddressListActivity)
            .setBackground(R.drawable.bg_btn_default_address)
            .setText("设为默认")
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(item1)
        val item2 = SwipeMenuItem(this@AddressListActivity)
            .setBackground(R.drawable.bg_btn_edit_address)
            .setText("编辑")
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(item2)
        val item3 = SwipeMenuItem(this@AddressListActivity)
            .setBackground(R.drawable.bg_btn_del_address)
            .setText("删除")
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        rightMenu.addMenuItem(item3)
    }

    private fun onItemMenuClick(
        menuBridge: SwipeMenuBridge,
        adapterPosition: Int
    ) {
        menuBridge.closeMenu() // 关闭被点击的菜单
        val direction = menuBridge.direction // 左侧还是右侧菜单
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。
        // Left-swipe clicks do nothing, since createSwipeMenu adds no left items.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {
            when (menuPosition) {
                0 -> {
                    val address = mAdapter.getDataByIndex(adapterPosition)
                    setDefaultAddress(address.addrId)
                }
                1 -> {
                    val address = mAdapter.getDataByIndex(adapterPosition)
                    Router.getInstance().build("/address/add")
                        .withSerializable("address", address)
                        .navigation()
                }
                2 -> {
                    val address = mAdapter.getDataByIndex(adapterPosition)
                    showDeleteDialog(address.addrId)
                }
            }
        }
    }

    private fun setDefaultAddress(addressId: Int) {
        loadingHelper().showLoading()
        val observable = userApi.setDefaultAddress(addressId, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingHelper().hideLoading() }
        // On success the whole list is reloaded rather than patched, so the new default shows as
        // the server reports it.
        addDisposable(observable.subscribe({ getAddressList() }, ::processThrowable))
    }

    private fun showDeleteDialog(addressId: Int) {
        val dialog = loadingHelper().dialogBuilder()
            .setTitle(R.string.dlg_delete_address)
            .setMessage(R.string.dlg_delete_address_msg)
            .setPositiveButton(R.string.btn_delete) { dialog, which ->
                deleteAddress(addressId)
                dialog.dismiss()
            }
            .setNegativeButton(R.string.btn_cancel) { dialog, which -> dialog.dismiss() }
        // The dialog can only be closed by its buttons, and deletion happens only through the
        // positive one.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun deleteAddress(addressId: Int) {
        loadingHelper().showLoading()
        val observable = userApi.deleteAddressById(addressId, memCacheInfo.token)
            .compose(RxSchedulers.applySchedulers())
            .doOnTerminate { loadingHelper().hideLoading() }
        addDisposable(observable.subscribe({ getAddressList() }, ::processThrowable))
    }

    private fun onItemClick(itemView: View, position: Int) {
        // Outside select mode a row tap is ignored; editing is reached through the swipe menu.
        if (isSelect) {
            val address = mAdapter.getDataByIndex(position)
            returnAddress(address)
        }
    }

    private fun onAddClick(view: View) {
        // Uses the same route as the edit action but passes a null address extra.
        Router.getInstance().build("/address/add")
            .withSerializable("address", null)
            .navigation()
    }

    private fun returnAddress(address: Address) {
        val result = Intent()
        result.putExtra("address", address)
        setResult(RESULT_OK, result)
        // Finishes right away, unlike returnSelectedAddress, which only sets the result.
        finish()
    }

    private fun returnSelectedAddress() {
        // Takes the first entry whose id equals addrId; if addrId is 0 or no row matches, no
        // result is set. Example: with addrId 7 and rows 3 and 7, row 7 is put in the result.
        for (address in mAdapter.data) {
            if (address.addrId == addrId && addrId != 0) {
                val result = Intent()
                result.putExtra("address", address)
                setResult(RESULT_OK, result)
                break
            }
        }
    }

    private fun initEvent() {
        // On LogoutEvent the cached user info is cleared and the login route is opened.
        val observable = EventBus.getDefault().toObservable(LogoutEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
        addDisposable(observable.subscribe{
            memCacheInfo.clearUserInfo()
            Router.getInstance().build("/login/login").navigation()
        })
    }
}
