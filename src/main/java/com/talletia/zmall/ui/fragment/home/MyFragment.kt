/*
 * Runs the account ("my") tab screen. It inflates a data-bound layout whose HeaderViewModel holds
 * login state, header commands and the menu list, then fills the header, order badges, check-in
 * button, promotion banner and recommended products from the session cache and several Rx network
 * calls. Each request is added with addDisposable, moved to the main thread by
 * RxSchedulers.ioToMain and hides the loading dialog when it ends. Most successful responses end
 * in refreshHeader, which redraws from memCacheInfo rather than from the response. Injection in
 * onCreate must come before onCreateView, and setupViews must run before the first refreshHeader.
 */
package com.talletia.zmall.ui.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.internal.LinkedTreeMap
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.talletia.zmall.R
import com.talletia.zmall.api.InformationApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.ImageUploadResult
import com.talletia.zmall.api.entity.MessageUnReadCount
import com.talletia.zmall.api.entity.PromotionPageInfo
import com.talletia.zmall.api.entity.UserInfo
import com.talletia.zmall.di.manager.UserManager
import com.talletia.zmall.ui.adapter.HomePageAdapter
import com.talletia.zmall.ui.fragment.OrderFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import com.talletia.zmall.ZMallApplication
import bus.EventBus
import image.CropEngine
import image.GlideImageEngine
import image.ImageLoader
import image.PictureSelectorStyle
import app.redirect.BitmapUtils
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import app.redirect.maskMobile
import util.CartConverter
import net.RequestBodyFactory
import cache.MemCacheInfo
import router.Router
import app.databinding.FragmentHomeBinding
import base.BaseFragment
import event.AfterSaleEvent
import event.CancelEvent2
import event.CancelEvent
import event.CartCheckEvent
import event.LogoutEvent
import event.CheckInStateEvent
import event.IconRefreshEvent
import event.LoginSuccessEvent
import event.OrderAppendedEvent
import event.OrderChangedEvent
import event.RefundEvent
import event.UnreadEvent
import command.BindingCommand
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass
import widget.BadgeView
import config.AppConfig2
import javax.inject.Inject

/**
 * Most tiles and menu rows follow one pattern: when memCacheInfo.isLoggedIn is false they route to
 * /login/login instead of their target.
 */
class MyFragment : BaseFragment() {
    /**
     * updateUserInfo(sid) is used alone in getUserInfo and chained after check-in and portrait
     * updates, and the UserInfo it emits is what those callers act on.
     */
    @Inject
    lateinit var userManager: UserManager

    @Inject
    lateinit var userApi: UserApi

    /**
     * Used only for the unread message count.
     */
    @Inject
    lateinit var infoApi: InformationApi

    @Inject
    lateinit var productApi: ProductApi

    /**
     * Used only for the promotion page that supplies the recommended products.
     */
    @Inject
    lateinit var informationApi: InformationApi

    /**
     * Session cache that every header field, badge and login check reads, so it must hold fresh
     * values before refreshHeader runs.
     */
    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * Assigned in onCreateView; because it is lateinit, any method that touches it before then
     * throws.
     */
    lateinit var binding: FragmentHomeBinding

    // 角标
    lateinit var waitPayBadge: BadgeView
    /**
     * All four badges are created in setupViews; if refreshHeader ran first, the lateinit access
     * would throw inside its outer try and the header would stay unfilled.
     */
    lateinit var waitSendBadge: BadgeView
    lateinit var waitEvaluationBadge: BadgeView

    /**
     * Attached to the wait-receive order icon in setupViews and fed waitConfirmGoodsNum in
     * refreshHeader.
     */
    lateinit var waitReceiveBadge: BadgeView

    /**
     * Set by the order-list clicks, so returning to this screen reloads user info once in onResume
     * and the badge counts catch up with changes made elsewhere.
     */
    private var needRefreshOnResume = false
    /**
     * Only onPromotionLoaded can set this, because of the private setter; the CartCheckEvent
     * handler retries the promotion and unread-count loads only while it is still false.
     */
    var promotionLoaded = false
        private set
    /**
     * Created in setupViews; onRecommendLoaded replaces its whole item list.
     */
    lateinit var mAdapter: HomePageAdapter

    // 消息未读数
    var msgUnReadCount = MessageUnReadCount(0, 0, 0)

    /**
     * 新人有礼图片
     */
    private var newUserCenterUrl: String = ""

    /**
     * 菜单图标
     */
    private val menuIcons = intArrayOf(
        R.drawable.ic_aboutus,
        R.drawable.ic_invite_friend,
        R.drawable.ic_collect,
        R.drawable.ic_user_komomo,
        R.drawable.ic_presell_menu,
        R.drawable.ic_recycle_menu,
        R.drawable.ic_nubia_menu
    )

    /**
     * Paired with menuIcons by index, so both arrays must keep the same length: setupViews and
     * buildMenu walk menuIcons.indices and read menuTitles[i], and a shorter array throws. What a
     * tap does is decided by the icon id in onItemClick, not by the title.
     */
    private val menuTitles = intArrayOf(
        R.string.offline_store_title,
        R.string.invite_code,
        R.string.text_collect_center,
        R.string.about_us,
        R.string.presell_zone_title,
        R.string.recycle_menu,
        R.string.nubia_menu
    )

    /**
     * 加载推广数据
     */
    internal fun getPromotionInfo() {
        // The response comes back untyped and is parsed in onPromotionLoaded; on error the stack
        // trace is only printed and promotionLoaded stays false, so a later CartCheckEvent
        // retries.
        addDisposable(
            productApi.getPromotionInfo()
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loadingDialog().hide() }
                .subscribe(
                    { obj -> onPromotionLoaded(obj) },
                    { throwable -> throwable.printStackTrace() }
                )
        )
    }

    /**
     * 加载推广数据成功
     */
    private fun onPromotionLoaded(obj: Any?) {
        // A null body returns before the loaded flag is set.
        if (obj == null) return

        // The flag is set before parsing, so a response that then fails a cast still counts as
        // loaded.
        promotionLoaded = true
        // The body is a raw Gson tree and must be an object with a "data" object holding string
        // "img" and "link"; a missing key or a value of another type fails the cast here or on the
        // next lines.
        val data = (obj as LinkedTreeMap<*, *>)["data"] as LinkedTreeMap<*, *>
        val img = data["img"] as String
        val link = data["link"] as String
        // This key is optional; when it is absent the URL from an earlier load is kept.
        data["newUser_center_image"]?.let {
            newUserCenterUrl = it as String
        }
        // An empty img string hides the promotion card instead of loading.
        loadImage(binding.promotionImage, binding.promotionImageLayout, img)
        // The banner is refreshed here because its URL comes from this same response.
        updateNewUserBanner()
        // The click handler is attached only for a non-empty link, so with an empty link the
        // banner does nothing when tapped.
        if (!TextUtils.isEmpty(link)) {
            binding.promotionImage.setOnClickListener {
                LinkRouter.openLink(link, requireContext())
            }
        }
    }

    /**
     * 加载推荐商品
     */
    private fun getRecommendProduct() {
        // Fixed template page name and source tag passed to getPromotionPage.
        val page = "promotion-menber.html"
        val from = "app"

        addDisposable(
            informationApi.getPromotionPage(page, from)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loadingDialog().hide() }
                .subscribe(
                    { promotionPage -> onRecommendLoaded(promotionPage) },
                    { throwable -> throwable.printStackTrace() }
                )
        )
    }

    /**
     * 加载推荐商品成功
     */
    private fun onRecommendLoaded(promotionPage: PromotionPageInfo?) {
        // A null page or a null list returns and leaves the adapter's current items in place.
        val list = promotionPage?.list ?: return

        // The converted list replaces the adapter items outright, and a full notifyDataSetChanged
        // redraws every row.
        val productInfos = CartConverter.convertProductList(list as List<*>)
        mAdapter.items = productInfos
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 显示拨打电话Activity
     */
    internal fun dialPhone(phoneNum: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:" + phoneNum)
        startActivity(intent)
    }

    /**
     * 加载用户个人信息
     */
    internal fun getUserInfo() {
        // The sid is read when the call starts, so a session cleared later does not change this
        // request.
        val sid = memCacheInfo.sid

        addDisposable(
            userManager.updateUserInfo(sid)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loadingDialog().hide() }
                .subscribe(
                    { userInfo ->
                        if (!userInfo.checkToken.isNullOrEmpty() &&
                            userInfo.checkToken == "invalid_token") {
                            // When the server marks the token "invalid_token", the session cache
                            // is cleared, so the refreshHeader below draws from the cleared cache.
                            userManager.memCacheInfo.clear()
                        }
                        // Runs on every successful response, whether or not the cache was cleared.
                        refreshHeader()
                    },
                    { throwable -> throwable.printStackTrace() }
                )
        )
    }

    /**
     * 显示拨打电话对话框
     * */
    internal fun showCallDialog(){
        try {
            // The dialog shows memCacheInfo.phone as its message and has a single button that
            // dismisses it; an exception while building it is printed and the dialog is not shown.
            loadingDialog().alertBuilder()
                .setTitle(R.string.customer_service_call_hint)
                .setMessage(memCacheInfo.phone)
                .setPositiveButton(R.string.text_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 打开相册
     */
    private fun openGallery() {
        // Opens the image picker in single-select mode with Glide loading and a crop step; each
        // chosen image goes straight to uploadImage.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.createEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setSelectorUIStyle(PictureSelectorStyle.create(context))
            .setCropEngine(CropEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        // Prefers the cropped file (cutPath) and falls back to the original
                        // realPath when no crop was made.
                        uploadImage((media.cutPath ?: media.realPath)!!)
                    }
                }

                // Cancelling the picker leaves the portrait unchanged.
                override fun onCancel() {}
            })
    }

    /**
     * 调整推广图片大小
     * */
    internal fun adjustPromotionImage() {
        // On pad devices an icon refresh event also reloads the pad icons for points mall and
        // mission center.
        if (LinkRouter.isPadDevice()) {
            updateIcons()
        }
        val imageView = binding.promotionImage

        // Only a visible image is resized; a drawable that has not loaded yet makes the method
        // return without changing anything.
        if (imageView.visibility == View.VISIBLE) {
            try {
                val drawable = imageView.drawable ?: return
                val h = drawable.intrinsicWidth
                val v = drawable.intrinsicHeight
                val width = ZMallApplication.getInstance().resources.displayMetrics.widthPixels
                // Keeps the aspect ratio at full screen width; h is the intrinsic width and v the
                // height. A 750x300 image on a 1080px screen gets 300*1080/750 = 432px. Integer
                // division truncates, and a zero intrinsic width throws ArithmeticException, which
                // the catch below prints.
                val height = v * width / h

                // The cast expects a LinearLayout parent; any other parent throws
                // ClassCastException, which is caught and printed.
                val params = imageView.layoutParams as LinearLayout.LayoutParams
                params.width = width
                params.height = height

                imageView.layoutParams = params
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 注册事件观察者
     * */
    private fun initEvent() {
        // 重建菜单
        addDisposable(EventBus.getDefault().toObservable(LoginSuccessEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { buildMenu() })

        // 重建菜单
        addDisposable(EventBus.getDefault().toObservable(LogoutEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { buildMenu() })

        // 刷新用户信息
        addDisposable(EventBus.getDefault().toObservable(CancelEvent2::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { getUserInfo() })

        // 刷新用户信息
        addDisposable(EventBus.getDefault().toObservable(AfterSaleEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { getUserInfo() })

        // 刷新用户信息
        addDisposable(EventBus.getDefault().toObservable(CancelEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { getUserInfo() })

        // 刷新用户信息
        addDisposable(EventBus.getDefault().toObservable(OrderAppendedEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { getUserInfo() })

        // 推广数据尚未加载时重新加载
        addDisposable(EventBus.getDefault().toObservable(CartCheckEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // CartCheckEvent serves as a retry trigger when the first promotion load failed or
                // was skipped because the network was disabled.
                if (!promotionLoaded) {
                    getPromotionInfo()
                    getUnReadMessageCount()
                }
            })

        // 清除未读消息
        addDisposable(EventBus.getDefault().toObservable(UnreadEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Hides the unread marker and zeroes the counts, so the message center is later
                // opened with zeros.
                binding.dividerLine.visibility = View.GONE
                msgUnReadCount = MessageUnReadCount(0, 0, 0)
            })

        // 刷新用户信息
        addDisposable(EventBus.getDefault().toObservable(OrderChangedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { getUserInfo() })

        // 刷新用户信息
        addDisposable(EventBus.getDefault().toObservable(RefundEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { getUserInfo() })

        // 调整推广图片
        addDisposable(EventBus.getDefault().toObservable(IconRefreshEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { adjustPromotionImage() })

        // 签到相关
        addDisposable(EventBus.getDefault().toObservable(CheckInStateEvent::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Shows the points already in the cache; the event itself carries no value here.
                binding.textCount.text = "" + memCacheInfo.point
                refreshCheckinButton()
            })

    }

    /**
     * 上传头像
     */
    internal fun uploadImage(file: String) {
        // An empty path returns without any request.
        if (TextUtils.isEmpty(file)) return

        val bitmap = BitmapUtils.decodeFile(file)
        // The decoded file is encoded at quality 100; the !! requires the encoder to return a
        // non-null string.
        var base64 = BitmapUtils.bitmapToBase64(bitmap, 100)!!

        // The server is sent a data URI, so a bare base64 string gets the
        // "data:image/jpeg;base64," prefix; a string that already starts with "data:image/" is
        // kept as is.
        if (!base64.startsWith("data:image/")) {
            base64 = "data:image/jpeg;base64,$base64"
        }

        // Five text parts go into the multipart request: a fixed "base64" path label, a fixed file
        // name, the "portrait" type, the session id and the image payload.
        val path = RequestBodyFactory.stringToRequestBody("base64")
        val name = RequestBodyFactory.stringToRequestBody("image.jpg")
        val type = RequestBodyFactory.stringToRequestBody("portrait")
        val sidBody = RequestBodyFactory.stringToRequestBody(memCacheInfo.sid)
        val imgBody = RequestBodyFactory.stringToRequestBody(base64)

        // The upload returns the stored image URL, which onPortraitUploaded hands to a second
        // request that saves it as the user's portrait.
        addDisposable(productApi.uploadFiles(path, name, type, sidBody, imgBody)
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { loadingDialog().hide() }
            .subscribe(
                { uploadResult -> onPortraitUploaded(uploadResult) },
                { throwable -> throwable.printStackTrace() }
            )
        )

    }

    /**
     * 头像上传成功
     */
    private fun onPortraitUploaded(uploadResult: ImageUploadResult?) {
        // A null result ends the flow without changing the portrait.
        if (uploadResult != null) {
            updateUserPortrait(uploadResult.url)
        }
    }

    /**
     * 加载未读消息
     * */
    fun getUnReadMessageCount() {
        try {
            // Returns without a request when logged out or when the network is disabled, so the
            // stored count and the marker keep their current state.
            if (!memCacheInfo.isLoggedIn || !AppConfig2.isNetworkEnabled) {
                return
            }

            val token = memCacheInfo.sid

            addDisposable(infoApi.getMessageUnreadCount(token)
                .compose(RxSchedulers.ioToMain())
                .doOnTerminate { loadingDialog().hide() }
                .subscribe(
                    { data ->
                        msgUnReadCount = data!!
                        // The divider line acts as the unread marker: a total of 3 shows it and 0
                        // hides it. The whole count is kept in msgUnReadCount for the
                        // message-center navigation.
                        if (data.total > 0) {
                            binding.dividerLine.visibility = View.VISIBLE
                        } else {
                            binding.dividerLine.visibility = View.GONE
                        }
                    },
                    { throwable -> throwable.printStackTrace() }
                )
            )

        } catch (e: Exception) {
            // Catches only errors raised while setting up the request; errors from the stream go
            // to the error lambda above.
            e.printStackTrace()
        }
    }

    /**
     * 签到
     */
    private fun checkIn() {
        // flatMap runs the check-in and then reloads user info, so the success handler gets the
        // updated points and day count; if the check-in fails, the reload never starts.
        val sid = memCacheInfo.sid

        addDisposable(userApi.checkIn(sid)
            .flatMap { userManager.updateUserInfo(memCacheInfo.sid) }
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { loadingDialog().hide() }
            .subscribe(
                { userInfo -> onCheckInSuccess(userInfo) },
                { throwable -> throwable.printStackTrace() }
            )
        )
    }

    /**
     * 签到成功
     */
    private fun onCheckInSuccess(data: UserInfo?) {
        // A null UserInfo skips every update, including the toast.
        data?.let {
            val count = it.point
            binding.textCount.text = count.toString()
            // Disabled right after success so a second tap cannot send another check-in.
            binding.textTitle1.isEnabled = false

            // With 5 check-in days, hint_2 is formatted with 5; with 0 days the plain hint_1 is
            // used instead. refreshCheckinButton uses the same rule when it reads from the cache.
            if (it.checkinDays > 0) {
                binding.textTitle1.text = getString(R.string.my_fragment_hint_2).format(it.checkinDays)
            } else {
                binding.textTitle1.text = getString(R.string.my_fragment_hint_1)
            }
            Toast.makeText(activity, R.string.checkin_success, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 初始化各项view
     */
    private fun setupViews() {
        // 初始化角标
        waitPayBadge = BadgeView(activity)
        // Each badge attaches to one order-status icon, and refreshHeader writes its count.
        waitPayBadge.setTargetView(binding.imagePromo2)  // 待付款

        waitSendBadge = BadgeView(activity)
        waitSendBadge.setTargetView(binding.imagePromo4)  // 待发货

        waitReceiveBadge = BadgeView(activity)
        waitReceiveBadge.setTargetView(binding.imagePromo3)  // 待收货

        waitEvaluationBadge = BadgeView(activity)
        waitEvaluationBadge.setTargetView(binding.imagePromo1)  // 待评价

        // 设置菜单数据
        val names: MutableList<MyFunction> = ArrayList()
        // Builds the same list as buildMenu: one entry per icon with the title at the same index.
        for (i in menuIcons.indices) {
            names.add(
                MyFunction(
                    menuIcons[i],
                    getString(menuTitles[i])
                )
            )
        }

        // 非平板设备添加客服
        if (!LinkRouter.isPadDevice()) {
            // Inserts customer service before the fourth base item on phones only; pads get no
            // customer-service row.
            names.add(3, MyFunction(R.drawable.ic_customer_service, getString(R.string.customer_service)))
        }

        // 员工账户添加订阅
        if (memCacheInfo.isStaffAccount) {
            // This index applies to the list after the customer-service insert; on a pad the list
            // has 7 items and index 6 is still valid, placing staff subscription before the last
            // base item.
            names.add(6, MyFunction(R.drawable.ic_staff_subscription, getString(R.string.staff_subscription)))
        }

        // 转换为 RecyclerView 数据
        binding.category?.menuItems?.addAll(names.map { MenuItemViewModel(it) })

        // 设置点击监听器
        binding.textTitle1.setOnClickListener { onSignInClick() }
        // Most of these handlers check login first and route to the login screen when logged out.
        binding.imageArrow2.setOnClickListener { onPointsMallClick() }
        binding.layoutSearch.setOnClickListener { onMissionClick() }
        binding.layoutTab1.setOnClickListener { onAddressClick() }
        binding.layoutHeader.setOnClickListener { onOrderAllClick() }
        binding.layoutPromo2.setOnClickListener { onWaitPayClick() }
        binding.layoutPromo5.setOnClickListener { onWaitSendClick() }
        binding.layoutPromo4.setOnClickListener { onWaitReceiveClick() }
        binding.layoutPromo3.setOnClickListener { onWaitEvaluateClick() }
        binding.layoutPromo.setOnClickListener { onVoucherClick() }
        binding.layoutItem1.setOnClickListener { onCouponClick() }
        binding.layoutGrid.setOnClickListener { onPointClick() }
        binding.layoutTab2.setOnClickListener { onAfterSaleClick() }
        binding.layoutPromo6.setOnClickListener { onZbiClick() }
        binding.layoutBanner.setOnClickListener { onPhotoClick() }
        binding.layoutLottery.setOnClickListener { onLotteryClick() }
        binding.newUserImage.setOnClickListener { onNewUserClick() }

        // 设置 RecyclerView
        binding.recyclerMain.layoutManager = LinearLayoutManager(mActivity)
        // The staff flag is read once here; a later login or logout rebuilds the menu but not this
        // adapter.
        mAdapter = HomePageAdapter(
            mActivity,
            null, true, true,
            memCacheInfo.isStaffAccount
        )
        binding.recyclerMain.adapter = mAdapter

        // 平板设备更新图标
        if (LinkRouter.isPadDevice()) {
            // Pads load their own icons for points mall and mission center.
            updateIcons()
        }
    }

    /**
     * 签到按钮点击
     * */
    private fun onSignInClick() {
        // The event is reported when the tap happens, without waiting for the check-in result.
        checkIn()
        LinkRouter.reportEvent("e_sign", null)
    }

    /**
     * 积分商城按钮点击
     * */
    private fun onPointsMallClick() {
        // 跳转到积分商城
        if (memCacheInfo.isLoggedIn) {
            // Opens the points mall when logged in; otherwise goes to login.
            Router.instance().build("/points/mall").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 任务中心按钮点击
     * */
    private fun onMissionClick() {
        // 跳转到任务中心
        if (memCacheInfo.isLoggedIn) {
            // Opens the mission center when logged in; otherwise goes to login.
            Router.instance().build("/mission/center").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 加载图片（字符串URL）
     */
    private fun loadImage(imageView: ImageView, cardView: CardView, url: String) {
        // An empty URL hides the container card; any other URL shows the card even when the loader
        // throws.
        if (TextUtils.isEmpty(url)) {
            cardView.visibility = View.GONE
        } else {
            try {
                ImageLoader.with(mContext)
                    .loadString(url)
                    .into(FullWidthImageTarget(imageView))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            cardView.visibility = View.VISIBLE
        }
    }

    /**
     * 加载图标（资源ID）
     */
    private fun loadIcon(imageView: ImageView, resId: Int) {
        try {
            // Loads a drawable resource into the view; a loader exception is printed and the view
            // keeps its current image.
            ImageLoader.with(mContext)
                .loadResourceId(resId)
                .into(TwoColumnImageTarget(imageView))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 常用地址点击
     * */
    private fun onAddressClick() {
        if (memCacheInfo.isLoggedIn) {
            // Opens the address list with isSelect set to false.
            Router.instance().build("/address/list")
                .withBoolean("isSelect", false)
                .navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 全部订单点击
     * */
    private fun onOrderAllClick() {
        if (memCacheInfo.isLoggedIn) {
            // Reports the event and sets the resume-refresh flag before navigating, so user info
            // reloads when this screen comes back.
            LinkRouter.reportEvent("e_order_all", null) //stat report
            needRefreshOnResume = true
            // 订单
            Router.instance().build("/order/record")
                .withString("mode", "")
                .navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 更新图标
     */
    private fun updateIcons() {
        // Only called on pad devices, from setupViews and adjustPromotionImage.
        loadIcon(binding.pointMallIcon, R.drawable.ic_pointmall_pad)
        loadIcon(binding.missionCenterIcon, R.drawable.ic_mission_center_pad)
    }

    /**
     * 待付款点击
     * */
    private fun onWaitPayClick() {
        if (memCacheInfo.isLoggedIn) {
            LinkRouter.reportEvent("e_order_waitPay", null) //stat report
            // Marks that user info should reload on return, so the badge counts catch up after the
            // order list.
            needRefreshOnResume = true
            Router.instance().build("/order/record")
                .withString("mode", OrderFragment.modeWaitPay())
                .navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 更新新人有礼
     * */
    private fun updateNewUserBanner() {
        if (memCacheInfo.isLoggedIn && (!memCacheInfo.isLoggedIn || !AppConfig2.isNewUserEnabled)) {
            binding.newUserCenterLayout.visibility = View.GONE
        } else {
            // loadImage hides the layout while newUserCenterUrl is still empty, for example before
            // the promotion response arrives.
            loadImage(binding.newUserImage, binding.newUserCenterLayout, newUserCenterUrl)
        }
    }

    /**
     * 待发货点击
     * */
    private fun onWaitSendClick() {
        if (memCacheInfo.isLoggedIn) {
            LinkRouter.reportEvent("e_order_waitSend", null) //stat report
            // Sets the resume-refresh flag like the other order-status clicks.
            needRefreshOnResume = true
            Router.instance().build("/order/record")
                .withString("mode", OrderFragment.modeWaitSend())
                .navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 待收货点击
     * */
    private fun onWaitReceiveClick() {
        if (memCacheInfo.isLoggedIn) {
            // Sets the resume-refresh flag but reports no statistics event, unlike the pay and
            // send clicks.
            needRefreshOnResume = true
            Router.instance().build("/order/record")
                .withString("mode", OrderFragment.modeWaitReceive())
                .navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 待评价点击
     * */
    private fun onWaitEvaluateClick() {
        if (memCacheInfo.isLoggedIn) {
            // Opens the order list in wait-evaluate mode and sets the resume-refresh flag.
            needRefreshOnResume = true
            Router.instance().build("/order/record")
                .withString("mode", OrderFragment.modeWaitEvaluate())
                .navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 卡券点击
     * */
    private fun onVoucherClick() {
        if (memCacheInfo.isLoggedIn) {
            LinkRouter.reportEvent("e_voucher", null) //stat report
            // Reports the voucher event and then opens the voucher records.
            Router.instance().build("/voucher/record").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 优惠券点击
     * */
    private fun onCouponClick() {
        if (memCacheInfo.isLoggedIn) {
            LinkRouter.reportEvent("e_coupon", null)
            // Reports the coupon event and then opens the coupon records.
            Router.instance().build("/coupon/record").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 积分点击
     * */
    private fun onPointClick() {
        if (memCacheInfo.isLoggedIn) {
            LinkRouter.reportEvent("e_point", null) //stat report
            // Reports the points event and then opens the point records.
            Router.instance().build("/point/record").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 退货退款点击
     * */
    private fun onAfterSaleClick() {
        if (memCacheInfo.isLoggedIn) {
            // Opens after-sale records when logged in; otherwise goes to login.
            Router.instance().build("/aftersale/mine").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 章币点击
     * */
    private fun onZbiClick() {
        if (memCacheInfo.isLoggedIn) {
            LinkRouter.reportEvent("e_zbi", null) //stat report
            // Reports the zbi event and then opens the zbi records.
            Router.instance().build("/zbi/record").navigation()
        }else {
            Router.instance().build("/login/login").navigation()
        }
    }

    /**
     * 相册点击
     * */
    private fun onPhotoClick() {
        // When logged out a tap does nothing: there is no login redirect here, unlike the other
        // tiles.
        if (memCacheInfo.isLoggedIn) {
            openGallery()
        }
    }

    /**
     * 抽奖点击
     * */
    private fun onLotteryClick() {
        if (memCacheInfo.isLoggedIn) {
            // Opens lottery records when logged in; otherwise goes to login.
            Router.instance().build("/lottery/record").navigation()
        } else {
            Router.instance().build("/login/login").navigation()
        }

    }

    /**
     * 新人有礼点击
     * */
    private fun onNewUserClick() {
        // Taps do nothing until a new-user image URL has been loaded; the page then opens from a
        // fixed template name.
        if (!TextUtils.isEmpty(newUserCenterUrl)) {
            Router.instance().build("/promotion/view")
                .withString("tmpl", "promotion-newusercenter.html")
                .navigation()
        }
    }

    /**
     * 刷新签到按钮状态
     */
    fun refreshCheckinButton() {
        // Checked in: shows the day-count hint and disables the button. Not checked in: shows the
        // default hint and enables it.
        if (memCacheInfo.isCheckedIn) {
            if (memCacheInfo.checkinDays > 0) {
                binding.textTitle1.text = getString(R.string.my_fragment_hint_2).format(memCacheInfo.checkinDays)
            } else {
                binding.textTitle1.text = getString(R.string.my_fragment_hint_1)
            }
            binding.textTitle1.isEnabled = false
        } else {
            binding.textTitle1.text = getString(R.string.my_fragment_hint)
            binding.textTitle1.isEnabled = true
        }
    }

    /**
     * 刷新用户信息（未登录时只刷新头部）
     */
    fun refreshUserInfo() {
        try {
            // When logged in, the header is redrawn after the network refresh; when logged out, it
            // is redrawn at once from the cache.
            if (memCacheInfo.isLoggedIn) {
                getUserInfo()
            } else {
                refreshHeader()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新头部
     * */
    fun refreshHeader() {
        try {
            // The logged-out state shows placeholder values and zero badges.
            if (!memCacheInfo.isLoggedIn) {
                // 未登录状态
                binding.imageIcon2.setImageResource(R.drawable.icon_default_avatar)
                binding.textSubtitle.text = "请登录"
                binding.textCount.text = "0"
                binding.textPromo.text = "0"
                binding.textZbi.text = "0"

                waitPayBadge.setBadgeCount(0)
                waitSendBadge.setBadgeCount(0)
                waitReceiveBadge.setBadgeCount(0)
                waitEvaluationBadge.setBadgeCount(0)
            } else {
                try {
                    // Portrait and grade logo URLs come from the cached UserInfo and may be null
                    // when it is absent; loader errors are printed so the text fields below still
                    // update.
                    ImageLoader.with(this)
                        .loadString(memCacheInfo.userInfo?.portraitUrl)
                        .circleCrop()
                        .into(binding.imageIcon2)
                    val gradeLogoUrl: String? = memCacheInfo.userInfo?.gradeInfo?.gradeLogo

                    ImageLoader.with(this)
                        .loadString(gradeLogoUrl)
                        .into(binding.imageIcon1)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // 用户信息
                binding.textSubtitle.text = maskMobile(memCacheInfo.username ?: "")
                // Points and voucher counts are shown as plain numbers joined to an empty string.
                binding.textCount.text = "" + memCacheInfo.point
                binding.textPromo.text = "" + memCacheInfo.voucherNum
                binding.textZbi.text = LinkRouter.formatPriceMaybeSymbol(memCacheInfo.zbi)

                // 订单状态角标
                waitPayBadge.setBadgeCount(memCacheInfo.waitPayNum)
                // Each badge shows one order count from the cache.
                waitSendBadge.setBadgeCount(memCacheInfo.waitSendGoodsNum)
                waitReceiveBadge.setBadgeCount(memCacheInfo.waitConfirmGoodsNum)
                waitEvaluationBadge.setBadgeCount(memCacheInfo.notRateNum)

                // 签到按钮状态
                refreshCheckinButton()
            }

            // 更新ViewModel状态
            binding.category?.loggedIn?.set(memCacheInfo.isLoggedIn)

        } catch (e: Exception) {
            // An error anywhere above stops the redraw at that point, leaving the rest of the
            // header as it was.
            e.printStackTrace()
        }
    }

    /**
     * 生成菜单
     * */
    internal fun buildMenu() {
        // Clearing first lets repeated login and logout events rebuild the menu without duplicate
        // rows.
        binding.category?.menuItems?.clear()

        val names: MutableList<MyFunction> = ArrayList()
        for (i in menuIcons.indices) {
            names.add(
                MyFunction(
                    menuIcons[i],
                    getString(menuTitles[i])
                )
            )
        }
        // Phone, staff account: base items 0,1,2, then customer service, then 3,4, then staff
        // subscription, then 5,6 — nine rows.
        if (!LinkRouter.isPadDevice()) names.add(3, MyFunction(R.drawable.ic_customer_service, getString(R.string.customer_service)))
        if (memCacheInfo.isStaffAccount) {
            names.add(6, MyFunction(R.drawable.ic_staff_subscription, getString(R.string.staff_subscription)))
        }
        binding.category?.menuItems?.addAll(names.map { MenuItemViewModel(it) })
        // The header is redrawn as well, because this runs on login and logout.
        refreshHeader()
    }

    /**
     * Icon resource and title for one menu row; the icon id also chooses the action in
     * onItemClick.
     */
    data class MyFunction(val drawableId: Int, val title: String)

    /**
     * Inner class so each row can read memCacheInfo and call dialPhone on the fragment.
     */
    inner class MenuItemViewModel(info: MyFunction) {

        // ViewModel 的数据属性
        val icon = ObservableField(info.drawableId)
        val title = ObservableField(info.title)

        // 菜单点击命令
        val command = BindingCommand<Unit> {
            // The command passes the row's drawable id, so two rows sharing an icon would trigger
            // the same action.
            onItemClick(info.drawableId)
        }

        private fun onItemClick(imgId: Int) {
            // Invite, staff subscription, offline stores and customer service open without a login
            // check; an unknown id does nothing.
            when (imgId) {
                R.drawable.ic_invite_friend -> {
                    Router.instance().build("/invitation/view").navigation()
                }
                R.drawable.ic_staff_subscription -> {
                    Router.instance().build("/staff/subject").navigation()
                }
                R.drawable.ic_collect -> {
                    if (memCacheInfo.isLoggedIn) {
                        Router.instance().build("/favorite/record").navigation()
                    } else {
                        Router.instance().build("/login/login").navigation()
                    }
                }
                R.drawable.ic_user_komomo -> {
                    if (memCacheInfo.isLoggedIn) {
                        Router.instance().build("/evaluation/mine").navigation()
                    } else {
                        Router.instance().build("/login/login").navigation()
                    }
                }
                R.drawable.ic_presell_menu -> {
                    if (memCacheInfo.isLoggedIn) {
                        Router.instance().build("/presell/mine").navigation()
                    } else {
                        Router.instance().build("/login/login").navigation()
                    }
                }
                R.drawable.ic_recycle_menu -> {
                    if (memCacheInfo.isLoggedIn) {
                        Router.instance().build("/recycle/mine").navigation()
                    } else {
                        Router.instance().build("/login/login").navigation()
                    }
                }
                R.drawable.ic_nubia_menu -> {
                    if (memCacheInfo.isLoggedIn) {
                        Router.instance().build("/nubia/order").navigation()
                    } else {
                        Router.instance().build("/login/login").navigation()
                    }
                }
                R.drawable.ic_aboutus -> {
                    LinkRouter.reportEvent("e_offlineStores", null)
                    Router.instance().build("/offline/stores").navigation()
                }
                R.drawable.ic_customer_service -> {
                    // Dials the fixed SERVICE_PHONE constant, not the memCacheInfo.phone that
                    // showCallDialog displays.
                    dialPhone(MemCacheInfo.SERVICE_PHONE)
                }
                else -> {
                }
            }
        }
    }

    // 头部 ViewModel
    inner class HeaderViewModel {
        // ViewModel 的数据属性
        val loggedIn = ObservableBoolean(memCacheInfo.isLoggedIn)
        private val hasPhone = ObservableBoolean(!TextUtils.isEmpty(memCacheInfo.phone))

        // 命令
        val settingsCommand = BindingCommand<Unit> {
            // Settings opens whether or not the user is logged in.
            Router.instance().build("/my/settings").navigation()
        }

        /**
         * The last unread counts are passed to the message center as a serializable extra.
         */
        val messageCommand = BindingCommand<Unit> {
            if (memCacheInfo.isLoggedIn) {
                Router.instance().build("/message/center")
                    .withSerializable("msgUnReadCount", msgUnReadCount)
                    .navigation()
            } else {
                Router.instance().build("/login/login").navigation()
            }
        }

        /**
         * When already logged in, this command does nothing.
         */
        val loginCommand = BindingCommand<Unit> {
            if (!memCacheInfo.isLoggedIn) {
                Router.instance().build("/login/login").navigation()
            }
        }

        /**
         * Shows the customer-service call dialog.
         */
        val callCommand = BindingCommand<Unit> {
            showCallDialog()
        }

        // 菜单项列表
        val menuItems = ObservableArrayList<MenuItemViewModel>()

        // 绑定菜单项到RecyclerView（1 为绑定变量 id）
        val itemBinding: OnItemBindClass<Any> =
            OnItemBindClass<Any>().map(MenuItemViewModel::class.java, 1, R.layout.item_my_function)

        /**
         * Wraps menuItems, so clearing and adding rows in buildMenu shows up in the bound list.
         */
        val itemList: MergeObservableList<Any> =
            MergeObservableList<Any>().insertList(menuItems)
    }

    /**
     * 更新头像 url
     */
    internal fun updateUserPortrait(url: String) {
        // The sid at call time is sent with the new URL; the follow-up user-info fetch reads the
        // cache again.
        val sid = memCacheInfo.sid

        // Saves the portrait URL, then fetches fresh user info so refreshHeader shows the new
        // avatar; a null UserInfo leaves the header as it was.
        addDisposable(userApi.updateUserPortrait(url, sid)
            .flatMap { userManager.updateUserInfo(memCacheInfo.sid) }
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { loadingDialog().hide() }
            .subscribe(
                { userInfo ->
                    if (userInfo != null) refreshHeader()
                },
                { throwable -> throwable.printStackTrace() }
            )
        )
    }

    // ========== 生命周期方法 ==========
    /**
     * onActivityCreated
     * */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With the network disabled, none of the three loads run; a CartCheckEvent can later start
        // the promotion and unread loads.
        if (AppConfig2.isNetworkEnabled) {
            getPromotionInfo()
            getUnReadMessageCount()
            getRecommendProduct()
        }
        initEvent()
        // setupViews creates the badges and the adapter, which network callbacks and refreshHeader
        // use.
        setupViews()
        // Runs after setupViews because it writes to the badges created there.
        refreshHeader()
    }

    /**
     * onCreate
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onCreateView, because HeaderViewModel reads memCacheInfo when
        // it is built.
        fragmentComponent().inject(this)
    }

    /**
     * 创建视图并绑定头部 ViewModel
     * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my, container, false)
        // The header view model is set right after inflation, so binding.category is non-null from
        // here on.
        binding.category = HeaderViewModel()
        return binding.root
    }

    /**
     * onResume
     * */
    override fun onResume() {
        super.onResume()
        // Rereads check-in state from the cache on every resume.
        refreshCheckinButton()
        if (needRefreshOnResume) {
            // The flag is cleared before the reload, so a single order visit triggers only one
            // user-info refresh.
            needRefreshOnResume = false
            getUserInfo()
        }
    }
}
