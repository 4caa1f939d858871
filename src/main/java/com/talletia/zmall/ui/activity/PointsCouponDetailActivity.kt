/*
 * Shows a points coupon's details. On create it loads the coupon by couponId and fills the header
 * views, the exchange-rule web view and the list of usable products. After that load returns, it
 * prepares consult user and config data for the consult page. Tapping submit when the points count
 * is above zero asks for confirmation and posts the exchange; success opens a bottom sheet linking
 * to the coupon record page. Each request goes through RxSchedulers.ioToMain, is registered with
 * addDisposable and calls loading().hide() when it terminates.
 */
package com.talletia.zmall.ui.activity

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBinding3
import app.databinding.MyEvaluationDetailBaseBinding
import app.redirect.GridSpacingItemDecoration
import app.redirect.RxSchedulers
import app.redirect.StatusBarUtil
import app.redirect.LinkRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talletia.zmall.R
import com.talletia.zmall.api.ConsultApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo
import com.talletia.zmall.api.entity.ConsultUserInfo
import com.talletia.zmall.api.entity.PointCouponCanUseProduct
import com.talletia.zmall.api.entity.PointCouponExchangeResult
import com.talletia.zmall.api.entity.PointsCouponDetails
import bus.EventBus
import javax.inject.Inject
import kotlin.jvm.JvmField
import config.AppConfig2
import errors.ErrorHandler
import cache.MemCacheInfo
import event.LogoutEvent
import image.ImageLoader
import display.DisplayUtil
import base.BaseActivity2

@Route(path = "/points/coupon")
class PointsCouponDetailActivity : BaseActivity2() {

    @Autowired
    @JvmField
    var couponId = 0

    @Inject
    lateinit var productApi: ProductApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var consultApi: ConsultApi

    /**
     * The points value from the last successful coupon load; it stays 0 until then, which keeps
     * the exchange button inert.
     */
    private var couponCount = 0
    lateinit var binding: MyEvaluationDetailBaseBinding
    /**
     * Null until the config request succeeds; it is passed to the consult page as it is, null
     * included.
     */
    private var consultConfigInfo: ConsultConfigInfo? = null
    private lateinit var mAdapter: CouponAdapter
    /**
     * Either fetched from the server or built from a cached uid in checkConsultUser; null until
     * one of those happens.
     */
    private var consultBaseInfo: ConsultBaseInfo? = null
    /**
     * Created on the first successful exchange and reused afterwards, with its content view
     * replaced each time.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置状态栏为透明
        StatusBarUtil.setColor(this, android.graphics.Color.TRANSPARENT)
        // 设置状态栏字体深色
        StatusBarUtil.setLightStatusBar(this, true)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_points_coupon)
        // Dagger and then ARouter inject here, before getPointsCoupon, so couponId and the APIs
        // are set when the first request is built.
        component().inject(this)
        ARouter.getInstance().inject(this)

        setToolbarTitle(R.string.detail)
        initViews()
        initEvent()
        getPointsCoupon(true)
    }

    override fun allowSwipeBack() = true

    private fun initEvent() {
        // On logout the cached consult info is cleared and the login page opened; the subscription
        // is tied to the activity through addDisposable.
        addDisposable(
            EventBus.getInstance().toObservable(LogoutEvent::class.java)
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe {
                    memCacheInfo.clearConsultInfo()
                    ARouter.getInstance().build("/login/login").navigation()
                }
        )
    }

    private fun initViews() {
        mAdapter = CouponAdapter()

        val list = binding.commentList
        // Item spacing is 6dp converted to pixels for the current screen density.
        list.addItemDecoration(
            GridSpacingItemDecoration(2, DisplayUtil.dpToPx(this, 6f), false)
        )
        list.adapter = mAdapter

        binding.actionLayout.setOnClickListener { navigateToMain(it) }
        binding.detailLayout.setOnClickListener { openConsult(it) }
        binding.submitButton.setOnClickListener { onExchangeClick(it) }
    }

    private fun navigateToMain(view: View) {
        ARouter.getInstance().build("/main/main")
            .withInt("targetItem", 0)
            .navigation()
    }

    /**
     * The URL is the origin of ROOT_URL followed by the append_index string; the consult objects
     * may still be null if their requests have not finished.
     */
    private fun openConsult(view: View) {
        ARouter.getInstance().build("/webview/consult")
            .withString("url", LinkRouter.getOrigin(AppConfig2.ROOT_URL) + getString(R.string.append_index))
            .withString("currentRootUrl", AppConfig2.ROOT_URL)
            .withSerializable("consultBaseInfo", consultBaseInfo)
            .withSerializable("consultConfigInfo", consultConfigInfo)
            .navigation()
    }

    private fun onExchangeClick(view: View) {
        // Points of 0, or a tap before the coupon has loaded, do nothing.
        if (couponCount > 0) {
            showExchangeDialog(couponCount)
        }
    }

    private fun showExchangeDialog(couponCount: Int) {
        val message = getString(R.string.coupon_detail_dialog_message)
        // The message resource is a format string filled with the points count, so a count of 500
        // is substituted into its placeholder.
        val dialog: Dialog = loading().dialogBuilder()
            .setTitle(R.string.coupon_detail_dialog_title)
            .setMessage(String.format(message, couponCount))
            .setPositiveButton(R.string.btn_confirm) { dialog, which ->
                onExchangeConfirm(dialog, which)
            }
            .setNegativeButton(R.string.btn_cancel) { dialog, which ->
                onExchangeCancel(dialog, which)
            }.create()
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    private fun onExchangeConfirm(dialog: DialogInterface, which: Int) {
        // The request is started before dismissing; dismissing the dialog does not cancel it.
        exchangePointCoupon(true)
        dialog.dismiss()
    }

    private fun onExchangeCancel(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun exchangePointCoupon(showLoading: Boolean) {
        if (showLoading) {
            loading().show()
        }

        // Sends couponId, the literal "app" and the cached token; doOnTerminate hides loading on
        // both success and error.
        val observable = productApi.exchangePointsCoupon(
            couponId,
            "app",
            memCacheInfo.getToken()
        )
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { hideLoadingAfterExchange() }

        // Only a non-null result opens the success sheet; errors go to ErrorHandler.
        addDisposable(observable.subscribe({ result: PointCouponExchangeResult? ->
            result?.let { showConsultBottomSheet() }
        }, { ErrorHandler.processThrowable(it) }))
    }

    private fun hideLoadingAfterExchange() {
        loading().hide()
    }

    private fun showConsultBottomSheet() {
        // Inflated without a parent, so the root's XML layout params are not applied; the sheet
        // supplies its own container.
        val view = layoutInflater.inflate(R.layout.dialog_exchange_coupon_layout2, null)
        view.findViewById<TextView>(R.id.desc_text).setText(getString(R.string.coupon_exchange_success_prefix))
        view.findViewById<TextView>(R.id.consult_btn).setOnClickListener { onConsultRecordClick(it) }

        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(this, R.style.CannotSwipeSketchBottomSheetDialogTheme)
        }

        bottomSheetDialog?.setContentView(view)
        bottomSheetDialog?.show()
    }

    private fun onConsultRecordClick(view: View) {
        // Navigates first, then closes the sheet so it does not remain over this activity.
        ARouter.getInstance().build("/coupon/record").navigation()
        bottomSheetDialog?.dismiss()
    }

    private fun getConsultConfigInfo() {
        // Stores the config only on a non-null response; failures leave consultConfigInfo as it
        // was.
        val observable = consultApi.getConsultConfigInfo("app")
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { hideLoadingAfterConfig() }

        addDisposable(observable.subscribe({ info: ConsultConfigInfo? ->
            info?.let {
                try {
                    consultConfigInfo = it
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, ErrorHandler::processThrowable))
    }

    private fun hideLoadingAfterConfig() {
        loading().hide()
    }

    /**
     * Three cases: with no saved consult info and no saved uid it fetches from the server; with no
     * saved info but a saved uid it builds a placeholder with that uid, six empty strings and 0,
     * then caches it without a request; if info is already saved it always refetches.
     */
    private fun checkConsultUser() {
        if (!memCacheInfo.hasSavedConsultInfo()) {
            if (memCacheInfo.getSavedUId() == null) {
                apiGetConsultBaseInfo()
            } else {
                consultBaseInfo = ConsultBaseInfo(
                    ConsultUserInfo(
                        memCacheInfo.getSavedUId()!!, "", "", "", "", "", ""
                    ),
                    0
                )
                memCacheInfo.saveConsultUserInfo(consultBaseInfo!!)
            }
        } else {
            apiGetConsultBaseInfo()
        }
    }

    private fun apiGetConsultBaseInfo() {
        // On success the result becomes consultBaseInfo and is cached; the uid is saved only when
        // the cache still reports no consult info after that save.
        val observable = consultApi.getConsultBaseInfo(memCacheInfo.getToken())
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { hideLoadingAfterConsult() }

        addDisposable(observable.subscribe({ info: ConsultBaseInfo? ->
            info?.let { baseInfo ->
                try {
                    consultBaseInfo = baseInfo
                    memCacheInfo.saveConsultUserInfo(baseInfo)
                    if (!memCacheInfo.hasSavedConsultInfo()) {
                        memCacheInfo.saveUId(baseInfo.userinfo.uId)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, ErrorHandler::processThrowable))
    }

    private fun hideLoadingAfterConsult() {
        loading().hide()
    }

    /**
     * Runs once from onCreate with loading shown; the response drives the whole header, the rule
     * and the product list.
     */
    private fun getPointsCoupon(showLoading: Boolean) {
        if (showLoading) {
            loading().show()
        }

        val observable = productApi.getPointsCoupon(
            couponId,
            "app",
            memCacheInfo.getToken()
        )
            .compose(RxSchedulers.ioToMain())
            .doOnTerminate { hideLoadingAfterPointsCoupon() }

        addDisposable(observable.subscribe({ detail: PointsCouponDetails? ->
            detail?.let {
                // This value both feeds the exchange guard and fills the dialog message; points of
                // 500 produce a dialog showing 500.
                couponCount = it.points

                ImageLoader.with(this)
                    .load(it.detailImage)
                    .into(binding.avatarView)

                binding.priceText.text = it.couponName

                binding.descText.text = "${it.points}"

                // The deduct amount is shown struck through; assigning flags replaces any other
                // paint flags with only these two.
                binding.nameText.text = LinkRouter.formatPriceAuto(it.deductMoney)
                binding.nameText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                // A null or empty rule hides the whole bottom section instead of loading an empty
                // page.
                val ruleHtml = it.exchangeRule
                if (ruleHtml.isNullOrEmpty()) {
                    binding.bottomLayout.visibility = View.GONE
                } else {
                    binding.bottomLayout.visibility = View.VISIBLE

                    binding.webView.webViewClient = CouponDescriptionWebViewClient(this)
                    // The rule fragment is wrapped in a minimal document that declares UTF-8 and
                    // zeroes all margins and padding so the content sits flush.
                    val html = "<!DOCTYPE html><html>" +
                        "<head><meta charset=\"UTF-8\"><style type=\"text/css\">*{margin:0;padding:0;}</style></head>" +
                        "<body>$ruleHtml</body></html>"

                    // A null base URL means relative links in the rule have nothing to resolve
                    // against.
                    binding.webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }

                // Replaces the adapter's list reference, then redraws every row.
                mAdapter.setList(it.list)
                mAdapter.notifyDataSetChanged()

                // The header stays hidden until coupon data has been bound.
                binding.headerLayout.visibility = View.VISIBLE
            }

            // These run after every successful response, even one with a null detail, but never
            // after an error.
            checkConsultUser()
            getConsultConfigInfo()
        }, { ErrorHandler.processThrowable(it) }))
    }

    private fun hideLoadingAfterPointsCoupon() {
        loading().hide()
    }

    /**
     * Holds the product list, empty until setList; it is an inner class so rows can use the
     * activity for image loading.
     */
    inner class CouponAdapter(
        private var list: List<PointCouponCanUseProduct> = emptyList()
    ) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

        fun setList(list: List<PointCouponCanUseProduct>) {
            this.list = list
        }

        override fun getItemCount() = list.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            val binding = CardItemBinding3.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CouponViewHolder(binding)
        }

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            // Each row binds the product at its position in the current list.
            holder.bind(list[position])
        }

        inner class CouponViewHolder(private val binding: CardItemBinding3) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Loads the product image and title; click handling is set on every bind so a recycled
             * row opens its current item.
             */
            fun bind(item: PointCouponCanUseProduct) {
                ImageLoader.with(this@PointsCouponDetailActivity)
                    .load(item.imageDefaultId)
                    .into(binding.ivImage)

                binding.tvText.text = item.title

                binding.cardRoot.setOnClickListener { openGoodsDetail(item, it) }
            }

            private fun openGoodsDetail(item: PointCouponCanUseProduct, view: View) {
                // Opens the goods detail page with the product's itemId as "item_id".
                ARouter.getInstance().build("/goods/details")
                    .withInt("item_id", item.itemId)
                    .navigation()
            }
        }
    }
}
