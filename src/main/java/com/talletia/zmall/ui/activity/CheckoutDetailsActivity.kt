/*
 * Runs the checkout screen. It loads checkout data for the route-supplied mode and builds one
 * block per shop, showing its items, shipping choice and coupon. It asks the server for totals
 * again each time the address, shipping, coupon, points or voucher changes. Choices made on other
 * screens return through onActivityResult and are kept in fields and per-shop maps, which
 * submitOrder turns into the trade.create request. Handlers that read mCheckOutInfo rely on
 * checkoutOrder having completed. In presell mode, order creation can enter a queue that a
 * countdown timer polls until the order finishes, the wait times out or a call fails; on success
 * the payment screen opens.
 */
package com.talletia.zmall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.talletia.zmall.R
import com.talletia.zmall.ZMallApplication
import com.talletia.zmall.api.PayApi
import com.talletia.zmall.api.ProductApi
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.Address
import com.talletia.zmall.api.entity.CartCoupon
import com.talletia.zmall.api.entity.CartDataItem
import com.talletia.zmall.api.entity.CheckOutInfo
import com.talletia.zmall.api.entity.CheckOutPresellPayment
import com.talletia.zmall.api.entity.CheckOutTotal
import com.talletia.zmall.api.entity.CheckOutTotalInfo
import com.talletia.zmall.api.entity.CreateOrderResult
import com.talletia.zmall.api.entity.Invoice
import com.talletia.zmall.api.entity.PresellQueueStatusResult
import com.talletia.zmall.api.entity.ResultCartData
import com.talletia.zmall.api.entity.Shipping
import com.talletia.zmall.api.entity.UserPoint
import com.talletia.zmall.api.entity.Voucher
import com.talletia.zmall.api.entity.ZitiAddress
import com.talletia.zmall.api.util.PresellEvent
import com.talletia.zmall.api.util.PresellQueueStatus
import bus.EventBus
import javax.inject.Inject
import kotlin.jvm.JvmField
import app.redirect.RxSchedulers
import app.redirect.LinkRouter.formatPriceDecimal as priceDecimal
import app.redirect.LinkRouter.reportEvent
import network.ApiParams
import errors.ErrorHandler
import org.json.JSONArray
import org.json.JSONObject
import cache.MemCacheInfo
import app.databinding.CheckoutDetailsBinding
import base.BaseActivity2
import event.CartUpdatedEvent

/**
 * Reached through the router path; ARouter injects mode and depositType from the route extras in
 * onCreate.
 */
@Route(path = "/detail/checkout")
class CheckoutDetailsActivity : BaseActivity2() {

    lateinit var binding: CheckoutDetailsBinding

    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    @Inject
    lateinit var payApi: PayApi

    @Inject
    lateinit var productApi: ProductApi

    /**
     * Filled by ARouter injection; reading it before onCreate's inject call, or when the route
     * supplies no mode, throws because it is lateinit. Values compared in this class are "presell"
     * and "service"; the value is also sent unchanged to checkout, totals and trade.create.
     */
    @Autowired
    lateinit var mode: String

    /**
     * Currently chosen delivery address; totals and order creation both stop early while it is
     * null.
     */
    private var address: Address? = null
    private var invoice: Invoice? = null
    private var voucher: Voucher? = null
    /**
     * Replaced on each successful checkout response; init and several click handlers read it, so
     * they must not run before checkoutOrder has assigned it.
     */
    lateinit var mCheckOutInfo: CheckOutInfo
    /**
     * Latest totals and point settings, either built from mCheckOutInfo in init or replaced by the
     * getTotalPrice response; calcPointsDiscount requires it to be non-null.
     */
    private var totalPriceInfo: CheckOutTotalInfo? = null
    /**
     * Distinct request codes let onActivityResult tell apart which selector screen returned.
     */
    private val ADDRESS_REQUEST = 1000
    private val SHIPPING_REQUEST = 1001
    private val COUPON_REQUEST = 1002
    private val INVOICE_REQUEST = 1003
    private val VOUCHER_REQUEST = 1004
    private val POINTS_REQUEST = 1005
    /**
     * Points the user picked on the points screen; -1 means nothing was picked, so
     * calcUsablePoints uses the full usable amount.
     */
    private var chosenPoints = -1


    /**
     * 1 selects the balance-pay event and 0 the non-deposit event in navigateToPay; 0 also adds
     * is_deposit to trade.create. The default -1 does neither.
     */
    @Autowired
    @JvmField
    var depositType: Int = -1

    /**
     * Stays 0 unless presell mode finds presell info on the first cart entry; submitOrder omits
     * presell_id while it is 0.
     */
    private var presellId: Int = 0

    /**
     * Shipping choice per shop id, seeded from the cart in init and replaced by the shipping
     * selector; both getTotalPrice and submitOrder serialize it.
     */
    private val shippingByShop = HashMap<Int, Shipping>()

    /**
     * Pickup address per shop id, present only while that shop's shipping type is "ziti".
     */
    private val zitiAddressByShop = HashMap<Int, ZitiAddress>()

    /**
     * Coupon per shop id, seeded from each shop's couponUsed and updated or removed by the coupon
     * selector.
     */
    private val couponByShop = HashMap<Int, CartCoupon>()

    /**
     * Presell queue polling: the timer ticks every 2000 ms for at most 30000 ms, which gives
     * roughly 15 status polls before the wait is treated as lost.
     */
    private var tickInterval: Long = 2000
    private var waitTimeout: Long = 30000

    /**
     * Non-null only while a queue wait is running; startCountdown uses it as a guard so
     * overlapping polls never start a second timer.
     */
    private var waitCountDownTimer: CountDownTimer? = null

    /**
     * Holds each shop's shipping label, tagged with the shop id, so a selector result can update
     * the matching label.
     */
    private val shippingViews = ArrayList<TextView>()

    private val couponViews = ArrayList<TextView>()

    /**
     * Set by a successful checkSerialNumber call and sent as serialNumber only in "service" mode.
     */
    private var serialNumber = ""

    /**
     * Builds the screen from mCheckOutInfo: the address header, then one inflated order_item view
     * per shop with its product, package, gift and service rows. It also seeds the per-shop maps
     * and tagged label lists, and the fallback totals. Each call appends views to itemContainer
     * and the label lists without clearing them.
     */
    private fun init() {
        if (mCheckOutInfo == null) {
            return
        }
        // With no default address the user sees only the entrance to pick one, and totals stay
        // unrequested until they do.
        if (mCheckOutInfo.defaultAddress == null) {
            binding.layoutDefaultItem.visibility = View.GONE
            binding.entranceSetAddr.visibility = View.VISIBLE
        } else {
            showAddress(mCheckOutInfo.defaultAddress)
        }

        binding.container.visibility = View.VISIBLE
        println("----mode----$mode")
        // Presell orders hide the voucher row. The presell id is read from the first cart entry
        // only, so this path needs a non-empty cart list.
        if ("presell" == mode) {
            binding.voucherLayout.visibility = View.GONE

            val data = mCheckOutInfo.cartInfo.cartList[0] as ResultCartData
            if (data.presellInfo != null) {
                presellId = data.presellInfo.presellId
            }

        } else {
            binding.voucherLayout.visibility = View.VISIBLE
        }

        if (mCheckOutInfo.cartInfo != null && mCheckOutInfo.cartInfo.cartList != null) {
            for (data: ResultCartData in mCheckOutInfo.cartInfo.cartList) {
                val shopView = View.inflate(this, R.layout.order_item, null)
                val serviceNumLayout = shopView.findViewById<LinearLayout>(R.id.item_service_layout)
                val etServiceCode = shopView.findViewById<EditText>(R.id.product_tags)
                val etServiceCodeSubmit = shopView.findViewById<TextView>(R.id.custom_tag_btn_ok)
                // A shop whose serviceSkuId is above 0 needs a service code before paying, so the
                // pay button stays disabled until checkSerialNumber succeeds.
                if (data.serviceSkuId != null && data.serviceSkuId > 0) {
                    serviceNumLayout.visibility = View.VISIBLE
                    binding.gotoPayment.isEnabled = false
                    // An empty code is rejected locally with a toast; otherwise the code is
                    // checked against the server for this shop's service SKU.
                    etServiceCodeSubmit.setOnClickListener {
                        val serviceCode = etServiceCode?.text.toString()
                        if (TextUtils.isEmpty(serviceCode)) {
                            Toast.makeText(this, R.string.add_product_tag_tips, Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                        checkSerialNumber(data.serviceSkuId, serviceCode)
                    }
                } else {
                    // Checks the whole cart rather than just this shop. A later shop without a
                    // service SKU therefore cannot re-enable payment that an earlier shop
                    // disabled. For example, with shops [service, plain], the second shop still
                    // leaves the button disabled.
                    binding.gotoPayment.isEnabled = mCheckOutInfo.cartInfo.cartList.none { (it.serviceSkuId ?: 0) > 0 }
                    serviceNumLayout.visibility = View.GONE
                }
                val selectContainer = shopView.findViewById<RelativeLayout>(R.id.choseContainer)
                val couponContainer = shopView.findViewById<RelativeLayout>(R.id.couponContainer)
                val shopName = shopView.findViewById<TextView>(R.id.shop_name)
                val productBody = shopView.findViewById<LinearLayout>(R.id.item_body)
                val freightContainer = shopView.findViewById<RelativeLayout>(R.id.freightContainer)
                val freightValue = shopView.findViewById<TextView>(R.id.freight_value)
                val packageContainer = shopView.findViewById<RelativeLayout>(R.id.package_container)
                val choseShippingTv = shopView.findViewById<TextView>(R.id.choseShipping)
                // The shop id in the tag is how onActivityResult finds this label again after the
                // shipping or coupon selector returns.
                choseShippingTv.tag = data.shopId
                shippingViews.add(choseShippingTv)
                val couponOrScoreView = shopView.findViewById<TextView>(R.id.coupon)
                couponOrScoreView.tag = data.shopId
                couponViews.add(couponOrScoreView)

                shopName.text = data.shopName
                choseShippingTv.text = data.shipping.shippingName
                shippingByShop[data.shopId] = data.shipping

                // The freight row appears only for a positive post fee, formatted to two decimals;
                // for example 8.5 shows as ￥8.50.
                if (data.cartCount.postFee > 0) {
                    freightContainer.visibility = View.VISIBLE
                    freightValue.text = String.format("￥%1$.2f", data.cartCount.postFee)
                } else {
                    freightContainer.visibility = View.GONE
                }

                // A shop that arrives with a coupon in use shows it in the primary colour and
                // records it in couponByShop. Otherwise a tertiary-coloured "no coupon" label is
                // shown.
                if (data.couponUsed != null) {
                    couponOrScoreView.text = data.couponUsed.couponName
                    couponOrScoreView.setTextColor(resources.getColor(R.color.textColorPrimary))
                    couponByShop[data.shopId] = data.couponUsed
                } else {
                    couponOrScoreView.text = getString(R.string.order_no_coupon)
                    couponOrScoreView.setTextColor(resources.getColor(R.color.textColorTertiary))
                }

                // The shipping selector needs an area, taken from areaId or else regionId; without
                // an address the user is asked to pick one first. The current shipping and pickup
                // choices for the shop are passed so the selector can preselect them.
                selectContainer.setOnClickListener {
                    val area = address?.areaId ?: address?.regionId ?: ""
                    if (TextUtils.isEmpty(area)) {
                        Toast.makeText(this, R.string.select_address, Toast.LENGTH_LONG).show()
                    } else {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shipping/select")
                                .withBoolean("isSupportZiti", data.ziti)
                                .withString("area_id", area)
                                .withInt("shop_id", data.shopId)
                                .withSerializable("shipping", shippingByShop[data.shopId])
                                .withSerializable("zitiAddress", zitiAddressByShop[data.shopId])
                                .navigation(this, SHIPPING_REQUEST)
                    }
                }
                // The coupon selector opens only for shops that came with a coupon in use; other
                // shops ignore the tap.
                couponContainer.setOnClickListener {
                    if (data.couponUsed != null) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/coupon/select")
                                .withSerializable("cartData", data)
                                .withSerializable("selectCoupon", couponByShop[data.shopId])
                                .withString("mode", mode)
                                .navigation(this, COUPON_REQUEST)
                    }
                }
                for (product: CartDataItem in data.items) {
                    // A package with SKUs is shown as a named header followed by one row per SKU.
                    // Each row shows the SKU's own title, spec and price but the package's
                    // quantity.
                    if ("package" == product.objType && product.skuList != null && product.skuList.size > 0) {
                        packageContainer.visibility = View.VISIBLE
                        shopView.findViewById<TextView>(R.id.package_name).text = product.title
                        for (item in product.skuList) {
                            val shopItemView = View.inflate(this, R.layout.order_package_item, null)
                            var imgIcon = shopItemView.findViewById<ImageView>(R.id.icon)
                            var pTitle = shopItemView.findViewById<TextView>(R.id.title)
                            var pExtra = shopItemView.findViewById<TextView>(R.id.subTitle)
                            var pPrice = shopItemView.findViewById<TextView>(R.id.price)
                            var pQuantity = shopItemView.findViewById<TextView>(R.id.quantity)
                            val title = item.title
                            pTitle.text = title
                            val spec = item.specInfo
                            pExtra.text = spec
                            val price = item.price.amount
                            pPrice.text = priceDecimal(price)
                            pQuantity.text = "x" + product.quantity
                            image.ImageLoader.with(this).load(item.imageDefaultId).into(imgIcon)
                            productBody.addView(shopItemView)
                        }

                    } else {
                        packageContainer.visibility = View.GONE
                        val shopItemView = View.inflate(this, R.layout.order_package_item, null)
                        var imgIcon = shopItemView.findViewById<ImageView>(R.id.icon)
                        var pTitle = shopItemView.findViewById<TextView>(R.id.title)
                        var pExtra = shopItemView.findViewById<TextView>(R.id.subTitle)
                        var pPrice = shopItemView.findViewById<TextView>(R.id.price)
                        var pNoMoney = shopItemView.findViewById<TextView>(R.id.noMoney)
                        var pQuantity = shopItemView.findViewById<TextView>(R.id.quantity)
                        // A value of 1 marks the product as not payable with points, so a label
                        // saying so is shown.
                        if (product.noPointsDeduction == 1) {
                            pNoMoney.text = getString(R.string.no_use_money)
                            pNoMoney.visibility = View.VISIBLE
                        } else {
                            pNoMoney.visibility = View.GONE
                        }

                        val toggle = shopItemView.findViewById<ImageView>(R.id.product_toggle)
                        val addonContainer = shopItemView.findViewById<LinearLayout>(R.id.addonContainer)
                        // Switches the add-on area between shown and hidden and flips the arrow
                        // icon to match.
                        toggle.setOnClickListener {
                            if (addonContainer.visibility == View.VISIBLE) {
                                addonContainer.visibility = View.GONE
                                toggle.setImageResource(R.drawable.ic_arrow_down)
                            } else {
                                addonContainer.visibility = View.VISIBLE
                                toggle.setImageResource(R.drawable.ic_arrow_up)
                            }
                        }
                        val promotionContainer = shopItemView.findViewById<RelativeLayout>(R.id.promotionContainer)
                        val promotionTag = shopItemView.findViewById<TextView>(R.id.promotionTag)
                        val promotionTitle = shopItemView.findViewById<TextView>(R.id.promotionTitle)
                        // Only the first promotion's tag and name are displayed, even when several
                        // exist.
                        if (product.promotions == null || product.promotions.size == 0) {
                            promotionContainer.visibility = View.GONE
                        } else {
                            promotionContainer.visibility = View.VISIBLE
                            promotionTag.text = product.promotions.get(0).promotionTag
                            promotionTitle.text = product.promotions.get(0).promotionName
                        }
                        var mGiftLayout = shopItemView.findViewById<RelativeLayout>(R.id.giftContainer)
                        var mGiftList = shopItemView.findViewById<LinearLayout>(R.id.gift_list)
                        if (product.gift == null || product.gift.size == 0) {
                            mGiftLayout.visibility = View.GONE
                        } else {
                            mGiftLayout.visibility = View.VISIBLE
                            for (productGift in product.gift) {
                                val itemGiftView = View.inflate(this, R.layout.order_gift_item, null)
                                var gIcon = itemGiftView.findViewById<ImageView>(R.id.icon)
                                var gTitle = itemGiftView.findViewById<TextView>(R.id.title)
                                var gExtra = itemGiftView.findViewById<TextView>(R.id.spec)
                                var gQuantity = itemGiftView.findViewById<TextView>(R.id.num)

                                image.ImageLoader.with(this).load(productGift.imageDefaultId).into(gIcon)
                                gTitle.text = productGift.title
                                gExtra.text = productGift.specInfo
                                gQuantity.text = "x" + productGift.giftNum
                                mGiftList.addView(itemGiftView)
                            }
                        }
                        var mServiceLayout = shopItemView.findViewById<RelativeLayout>(R.id.productServiceContainer)
                        var mServiceList = shopItemView.findViewById<LinearLayout>(R.id.productServiceList)
                        if (product.serviceSkus == null || product.serviceSkus.size == 0) {
                            mServiceLayout.visibility = View.GONE
                        } else {
                            mServiceLayout.visibility = View.VISIBLE
                            for (productService in product.serviceSkus) {
                                val itemServiceView = View.inflate(this, R.layout.product_services, null)
                                var tIcon = itemServiceView.findViewById<ImageView>(R.id.icon)
                                var gTitle = itemServiceView.findViewById<TextView>(R.id.title)
                                var gExtra = itemServiceView.findViewById<TextView>(R.id.spec)
                                var gPrice = itemServiceView.findViewById<TextView>(R.id.service_price)
                                var gNoMoney = itemServiceView.findViewById<TextView>(R.id.noMoney)
                                var gQuantity = itemServiceView.findViewById<TextView>(R.id.num)
                                image.ImageLoader.with(this).load(productService.imageDefaultId).into(tIcon)
                                gTitle.text = productService.title
                                gExtra.text = productService.specInfo
                                gPrice.text = priceDecimal(productService.price)
                                gNoMoney.text = getString(R.string.no_use_money)
                                gQuantity.text = "x" + productService.quantity
                                mServiceList.addView(itemServiceView)
                            }
                        }

                        // The expand arrow is hidden when the add-on area has nothing to show,
                        // meaning no promotion, gift or service section is visible.
                        if (promotionContainer.visibility != View.VISIBLE && mGiftLayout.visibility != View.VISIBLE
                                && mServiceLayout.visibility != View.VISIBLE) {
                            toggle.visibility = View.GONE
                        } else {
                            toggle.visibility = View.VISIBLE
                        }
                        val title = product.title
                        pTitle.text = title
                        val spec = product.specInfo
                        pExtra.text = spec
                        val price = product.price.amount
                        pPrice.text = priceDecimal(price)
                        pQuantity.text = "x" + product.quantity
                        image.ImageLoader.with(this).load(product.imageDefaultId).into(imgIcon)
                        productBody.addView(shopItemView)
                    }
                }
                binding.itemContainer.addView(shopView)
            }
        }
        // These fallback totals come from the checkout payload, with zeros where it has none. They
        // let the points handlers compute values before the getTotalPrice response replaces the
        // object.
        if (totalPriceInfo == null) {
            totalPriceInfo = CheckOutTotalInfo(checkOutTotalOrDefault(), getCartTotalOrDefault())
        } else {
            totalPriceInfo!!.total = checkOutTotalOrDefault()
            totalPriceInfo!!.userPoint = getCartTotalOrDefault()
        }

        // The invoice type is forced to "notuse" on load, so buildInvoiceContent sends an empty
        // string until the invoice selector returns an invoice.
        invoice = mCheckOutInfo.invoice
        invoice?.invoiceType = "notuse"
        voucher = mCheckOutInfo.voucher?.used

        binding.voucher.text = getVoucherText()
        binding.invoice.text = getInvoiceTitle(invoice?.invoiceType ?: "")
    }

    /**
     * Used when the checkout payload has no total; all five amounts default to 0.0.
     */
    private fun checkOutTotalOrDefault(): CheckOutTotal {
        return mCheckOutInfo.total ?: CheckOutTotal(0.0, 0.0, 0.0, 0.0, 0.0)
    }

    /**
     * Used when the checkout payload has no point data. Zero points and a zero maximum then make
     * calcUsablePoints return 0.
     */
    private fun getCartTotalOrDefault(): UserPoint {
        return mCheckOutInfo.userPoint ?: UserPoint(0, 0, 0, "", 0)
    }

    /**
     * Besides returning the label, this colours the voucher field: the primary colour with the
     * used voucher's name, or the tertiary colour with the fallback text.
     */
    private fun getVoucherText(): String? {
        var voucherText: String? = null
        if (mCheckOutInfo.voucher != null && mCheckOutInfo.voucher?.used != null) {
            binding.voucher.setTextColor(resources.getColor(R.color.textColorPrimary))
            voucherText = mCheckOutInfo.voucher!!.used.voucherName
        } else {
            binding.voucher.setTextColor(resources.getColor(R.color.textColorTertiary))
            voucherText = getString(R.string.order_except_account)
        }
        return voucherText
    }

    /**
     * Wires the screen's static controls. It runs in onCreate before checkout data exists, so
     * handlers that read mCheckOutInfo or totals must only be triggered after loading.
     */
    private fun bindClickListeners() {

        // Both the empty-address entrance and the filled address header open the address list in
        // selection mode, passing the current address id (0 when none).
        binding.entranceSetAddr.setOnClickListener {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/address/list").withInt("addr_id", address?.addrId ?: 0).withBoolean("isSelect", true).navigation(this, ADDRESS_REQUEST)
        }

        binding.layoutDefaultItem.setOnClickListener {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/address/list").withInt("addr_id", address?.addrId ?: 0).withBoolean("isSelect", true).navigation(this, ADDRESS_REQUEST)
        }

        // Recomputes the payable amount locally, without a server call, when the points box is
        // toggled. Checked: allPayment minus point discount minus allPaidfee. Unchecked:
        // allPayment minus allPaidfee. For example, 120.00 total, 3.00 discount and 20.00 deposit
        // give ￥97.00 checked and ￥100.00 unchecked. The try block catches the exception
        // calcPointsDiscount throws while totalPriceInfo is null.
        binding.usePoints.setOnCheckedChangeListener { buttonView, isChecked ->
            try {

                val userPD = calcPointsDiscount()
                var totalPrice = totalPriceInfo?.total?.allPayment ?: 0.0
                val userUsePoint = totalPrice - userPD
                val pprice = totalPriceInfo?.total?.allPaidfee ?: 0.0

                if (isChecked) {
                    binding.uprice.text = String.format("￥%1$.2f", userUsePoint - pprice)
                } else {
                    binding.uprice.text = String.format("￥%1$.2f", totalPrice - pprice)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // The points screen receives the full payment amount and the post fee as a string; it
        // returns the chosen points under "points".
        binding.rowUsePoints.setOnClickListener {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/zbi/use")
                    .withDouble("total_price", totalPriceInfo?.total?.allPayment ?: 0.0)
                    .withString("post_fee", (totalPriceInfo?.total?.allPostfee ?: 0.0).toString()).navigation(this, POINTS_REQUEST)
        }

        binding.choseInvoice.setOnClickListener {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/invoice/select").withSerializable("selectInvoice", invoice).navigation(this, INVOICE_REQUEST)
        }

        // The voucher selector opens only when the checkout data has a voucher in use.
        binding.voucherLayout.setOnClickListener {
            if (mCheckOutInfo.voucher?.used != null) {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/voucher/select").withSerializable("voucherInfo", mCheckOutInfo.voucher).withSerializable("selectVoucher", voucher).navigation(this, VOUCHER_REQUEST)
            }
        }

        binding.gotoPayment.setOnClickListener {
            reportEvent("e_checkout", null)
            submitOrder()
        }
    }


    /**
     * Shows the address header instead of the entrance and stores the address as the current one.
     * Callers that need fresh totals must call getTotalPrice themselves.
     */
    private fun showAddress(address: Address?) {
        binding.layoutDefaultItem.visibility = View.VISIBLE
        binding.entranceSetAddr.visibility = View.GONE
        binding.uname.text = address?.name
        binding.mobile.text = address?.mobile
        binding.uAddr.text = address?.area + address?.addr
        this@CheckoutDetailsActivity.address = address

    }

    /**
     * Closes the queue dialog. Only an ORDER_FINISHED result leads to payment, using its payment
     * id; any other status leaves the user on this screen.
     */
    private fun handleOrderResult(it: CreateOrderResult?) {
        queueDialog().dismiss()
        if (it != null && it.status == PresellQueueStatus.ORDER_FINISHED.value) {
            val orderId = it.payment?.payment_id
            navigateToPay(orderId!!)
            finish()
        }
    }

    /**
     * Stops polling and copies the queue status, message and payment id into a CreateOrderResult,
     * so the queue result follows the same path as a direct order result.
     */
    private fun finishPresellWithResult(it: PresellQueueStatusResult) {
        cancelCountdown()
        val result = CreateOrderResult("", "", "", "", "", CheckOutPresellPayment("")).apply {
            status = it.status
            msg = it.msg
            if (it.payment != null) {
                payment.payment_id = it.payment.payment_id
            }
        }
        println("---presell--result: ")
        println(result)
        handleOrderResult(result)
    }

    /**
     * Shared failure path for queue polling and order creation. A non-empty message is shown as a
     * toast. With a queue status the last known status is finished normally; without one the
     * dialog is closed and polling stops.
     */
    private fun handleQueueFailure(queueStatus: PresellQueueStatusResult?, msg: String?) {
        if (msg != null && msg.length > 0) {
            Toast.makeText(this@CheckoutDetailsActivity, msg, Toast.LENGTH_SHORT).show()
        }
        if (queueStatus != null) {
            finishPresellWithResult(queueStatus)
        } else {
            queueDialog().dismiss()
            cancelCountdown()
        }
    }

    /**
     * Cancels the timer and clears the field, so a later queue wait can start a new countdown.
     */
    private fun cancelCountdown() {
        val timer = waitCountDownTimer
        if (timer != null) {
            timer.cancel()
            waitCountDownTimer = null
        }
    }


    /**
     * All three branches open the payment screen with the payment id, marked as coming from
     * checkout. They differ only in the presell pay event attached for depositType 1 or 0; any
     * other value attaches none.
     */
    private fun navigateToPay(orderId: String) {
        if (depositType == 1) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/pay")
                    .withSerializable("payment_id", orderId)
                    .withString("from", "checkout")
                    .withSerializable("payEventType", PresellEvent.BALANCE_PAY)
                    .navigation()
        } else if (depositType == 0) {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/pay")
                    .withSerializable("payment_id", orderId)
                    .withString("from", "checkout")
                    .withSerializable("payEventType", PresellEvent.NOT_DEPOSIT_PAY)
                    .navigation()
        } else {
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/pay")
                    .withSerializable("payment_id", orderId)
                    .withString("from", "checkout")
                    .navigation()
        }
    }

    /**
     * Routes a presell order result. Waiting and SUCCESS statuses show the message and start
     * polling. TO_ORDER and ORDER_FINISHED go straight to handleOrderResult, where only
     * ORDER_FINISHED opens payment. Any other status changes nothing.
     */
    private fun handleQueueStatus(order: CreateOrderResult) {
        if (order.status == PresellQueueStatus.CHECKOUT_WAITTING.value ||
                order.status == PresellQueueStatus.ORDER_WAITTING.value) {
            showQueueMessage(order)
            getPresellQueueStatus()
        } else if (order.status == PresellQueueStatus.TO_ORDER.value ||
                order.status == PresellQueueStatus.ORDER_FINISHED.value) {
            handleOrderResult(order)
        } else if (order.status == PresellQueueStatus.SUCCESS.value) {
            showQueueMessage(order)
            getPresellQueueStatus()
        }
    }

    /**
     * Falls back to the deposit-failed string when the result has no message.
     */
    private fun showQueueMessage(order: CreateOrderResult) {
        val msg = order.msg ?: resources.getString(R.string.presell_deposit_pay_failed)
        queueDialog().showMessage(msg, null)
    }


    /**
     * Starts at most one wait timer. Each tick polls the queue status again. When the timeout ends
     * without a final status, the status captured at start is passed to handleQueueFailure
     * together with the "maybe lost" message.
     */
    private fun startCountdown(queueStatus: PresellQueueStatusResult) {
        if (waitCountDownTimer != null) {
            return
        }

        waitCountDownTimer = object : CountDownTimer(waitTimeout, tickInterval) {
            override fun onFinish() {
                println("---mWaittimeCountDownTimer finish---")
                val msg = resources.getString(R.string.presell_queue_maybe_lost)
                handleQueueFailure(queueStatus, msg)
            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    getPresellQueueStatus()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        waitCountDownTimer!!.start()
    }


    /**
     * Collects shipping, points, address, invoice and optional ids into trade.create parameters
     * and submits them. A missing address stops the submit with a toast before any request is
     * made.
     */
    private fun submitOrder() {
        // Each shop becomes one entry, for example {"shop_id":12,"type":"ziti","ziti_id":5};
        // non-pickup types leave out ziti_id. Because org.json drops keys put with a null value, a
        // missing shipping type also leaves out "type".
        val shippingDatas = JSONArray()
        for (shopId in shippingByShop.keys) {
            val data = JSONObject()
            data.put("shop_id", shopId)
            val shipping = shippingByShop[shopId]
            val type = shipping?.shippingType

            data.put("type", type)
            if ("ziti" == type) {
                val ziti = zitiAddressByShop[shopId]
                data.put("ziti_id", ziti?.id)
            }
            shippingDatas.put(data)
        }
        var shippingParams = shippingDatas.toString()

        // Points are sent only when the box is checked and totals exist; the amount is the capped
        // value from calcUsablePoints, otherwise 0.
        val isUsePoint = binding.usePoints.isChecked && totalPriceInfo != null
        var pointVal = 0
        if (isUsePoint) {
            pointVal = calcUsablePoints()
        }


        val address = address
        if (address == null) {
            Toast.makeText(this, R.string.select_address, Toast.LENGTH_LONG).show()
            return
        }
        val checkedParams = ApiParams.create()
        checkedParams["method"] = "trade.create"
        checkedParams["accessToken"] = memCacheInfo.accessToken
        checkedParams["mode"] = mode
        checkedParams["addr_id"] = address.addrId.toString()
        checkedParams["payment_type"] = mCheckOutInfo.payType?.payType ?: ""
        checkedParams["shipping_type"] = shippingParams
        checkedParams["md5_cart_info"] = mCheckOutInfo.md5CartInfo
        checkedParams["mark"] = ""
        checkedParams["invoice_type"] = invoice?.invoiceType ?: ""
        checkedParams["invoice_content"] = buildInvoiceContent()
        checkedParams["use_points"] = pointVal.toString()
        checkedParams["source_from"] = "app"
        if (ZMallApplication.sid > 0) {
            checkedParams["sid"] = ZMallApplication.sid.toString()
        }
        // A typed voucher code is sent as "amid"; an empty field leaves the parameter out.
        if (!TextUtils.isEmpty(binding.voucherCode.getText())) {
            checkedParams["amid"] = binding.voucherCode.getText().toString()
        }
        if (presellId != 0) {
            checkedParams["presell_id"] = presellId.toString()
        }

        if (depositType == 0) {
            checkedParams["is_deposit"] = depositType.toString()
        }
        if ("service" == mode) {
            checkedParams["serialNumber"] = serialNumber
        }

        val observable = payApi
                .createOrder(checkedParams)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
        addDisposable(observable.subscribe({ result ->
            if (result == null) {
                return@subscribe
            }

            println("---is_deposit---" + depositType)
            // Presell results go through the queue flow. A "wait" return type only shows the
            // server message and keeps the user here. Any other result confirms creation, tells
            // listeners the cart changed, opens payment and closes this screen.
            if ("presell" == mode) {
                handleQueueStatus(result)
            } else {

                if ("wait" == result.returnType) {
                    Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this, R.string.create_order_suc, Toast.LENGTH_SHORT).show()
                    EventBus.getDefault().post(CartUpdatedEvent())
                    navigateToPay(result.paymentId)
                    finish()
                }
            }
        }, {
            // An empty message skips the toast but still closes the queue dialog and stops any
            // countdown before the error handler reports the failure.
            handleQueueFailure(null, "")
            ErrorHandler.handle(it)
        }))
    }


    /**
     * Returns JSON only for an invoice of type "normal"; every other case, including no invoice,
     * gives an empty string. A title other than "individual" also adds the registration number,
     * for example {"title":…,"content":…,"registration_number":…}.
     */
    private fun buildInvoiceContent(): String {
        if (invoice != null) {
            val data = JSONObject()
            if ("normal" == invoice!!.invoiceType) {
                if ("individual" == invoice!!.invoiceTitle) {
                    data.put("title", invoice!!.invoiceTitle)
                    data.put("content", invoice!!.invoiceContent)
                } else {
                    data.put("title", invoice!!.invoiceTitle)
                    data.put("content", invoice!!.invoiceContent)
                    data.put("registration_number", invoice!!.registrationNumber)
                }
                return data.toString()
            }
        }
        return ""
    }

    /**
     * Only "normal" maps to the normal-invoice label; "notuse", null and any other type show the
     * none label.
     */
    private fun getInvoiceTitle(invoiceType: String?): String {
        if ("notuse" == invoiceType) {
            return getString(R.string.order_none)
        } else if ("normal" == invoiceType) {
            return getString(R.string.order_normal)
        } else {
            return getString(R.string.order_none)
        }
    }

    /**
     * Turns usable points into money by dividing by the deduction rate. For example, 300 points at
     * a rate of 100 give 3.0. Requires totalPriceInfo to be non-null and throws otherwise.
     */
    private fun calcPointsDiscount(): Double {
        val val2 = calcUsablePoints().toDouble()
        val mon: Double = val2 / totalPriceInfo!!.userPoint.pointDeductionRate
        return mon
    }


    /**
     * Usable points are the smaller of the user's balance and the per-order maximum, further
     * capped by the user's own choice when one exists. For example, a balance of 500 and a maximum
     * of 300 give 300; a chosen 200 then gives 200. The result is 0 while no totals are loaded.
     */
    private fun calcUsablePoints(): Int {
        val totalPriceInfo = this.totalPriceInfo ?: return 0


        val userPoint = totalPriceInfo.userPoint
        val dayMaxPoint = userPoint.pointDeductionMax

        val userPoints = userPoint.points

        val days = if (userPoints > dayMaxPoint) {
            dayMaxPoint
        } else {
            userPoints
        }

        return if (chosenPoints >= 0) minOf(chosenPoints, days) else days
    }


    /**
     * Loads checkout data for the mode and makes it current, then requests totals and builds the
     * screen. On first load getTotalPrice runs before init fills shippingByShop, so that first
     * totals request carries an empty shipping array.
     */
    private fun checkoutOrder() {
        loadingDialog().show()
        val observable = payApi
                .checkout(mode, memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
        addDisposable(observable.subscribe({
            if (it != null) {
                mCheckOutInfo = it
                if (mCheckOutInfo.defaultAddress != null) {
                    address = mCheckOutInfo.defaultAddress
                }
                getTotalPrice()
                init()
            }
        }, { ErrorHandler.handle(it) }))
    }


    /**
     * Polls the presell queue once. Waiting statuses start the countdown, which is ignored if one
     * is already running. Final statuses finish the flow, and any other status only closes the
     * dialog.
     */
    private fun getPresellQueueStatus() {

        var checkedParams = ApiParams.create()
        checkedParams.put("method", "get.presll.queue.status")
        checkedParams.put("accessToken", memCacheInfo.accessToken)
        checkedParams.put("presell_id", presellId.toString())


        val obs1 = productApi.getPresellQueueStatus(checkedParams)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate {
                }

        addDisposable(obs1.subscribe({
            if (it.status == PresellQueueStatus.CHECKOUT_WAITTING.value ||
                    it.status == PresellQueueStatus.ORDER_WAITTING.value) {
                startCountdown(it)
            } else if (it.status == PresellQueueStatus.TO_ORDER.value ||
                    it.status == PresellQueueStatus.ORDER_FINISHED.value) {
                finishPresellWithResult(it)
            } else {
                queueDialog().dismiss()
            }

        },
                {
                    handleQueueFailure(null, "")
                    ErrorHandler.handle(it)
                })
        )

    }


    /**
     * Asks the server for totals using the current address and per-shop shipping, then redraws the
     * price rows. It does nothing while no address is set.
     */
    private fun getTotalPrice() {
        val shippingDatas = JSONArray()
        for (shopId in shippingByShop.keys) {
            val data = JSONObject()
            data.put("shop_id", shopId)
            val shipping = shippingByShop[shopId]
            val type = shipping?.shippingType
            data.put("type", type)
            if ("ziti" == type) {
                val ziti = zitiAddressByShop[shopId]
                data.put("ziti_id", ziti?.id)
            }
            shippingDatas.put(data)
        }

        val shippings = shippingDatas.toString()
        val address = address ?: return
        val observable = payApi.getTotalPrice(mode, address.addrId, shippings, memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }
        addDisposable(observable.subscribe(
                { result ->
                    if (result != null) {
                        totalPriceInfo = result
                        // The new result is stored before the discount is computed, because
                        // calcPointsDiscount and calcUsablePoints read totalPriceInfo.
                        val pointsDiscount = calcPointsDiscount()
                        val originAmount = result.total.allPayment
                        if (binding.usePoints.isChecked) {
                            // Payable amount: allPayment minus point discount (only when the box
                            // is checked) minus the deposit already paid. For example, 150.00 −
                            // 2.50 − 30.00 = 117.50.
                            val uprice = originAmount - pointsDiscount - result.total.allPaidfee
                            binding.uprice.text = priceDecimal(uprice)
                        } else {
                            val uprice = originAmount - result.total.allPaidfee
                            binding.uprice.text = priceDecimal(uprice)
                        }
                        // The goods amount shown is allPayment plus the discount minus freight.
                        // For example, 120 + 10 − 8 gives 122.
                        binding.totalPrice.text = priceDecimal(result.total.allPayment + result.total.disCountfee - result.total.allPostfee)
                        if (result.total.allPaidfee > 0) {
                            binding.preDeposit.text = String.format("-￥%1$.2f", result.total.allPaidfee)
                            binding.layoutDeposit.visibility = View.VISIBLE
                        } else {
                            binding.layoutDeposit.visibility = View.GONE
                        }
                        binding.discount.text = String.format("-￥%1$.2f", result.total.disCountfee)
                        if (result.total.allPostfee > 0) {
                            binding.layoutFreight.visibility = View.VISIBLE
                            binding.freightValue.text = priceDecimal(result.total.allPostfee)
                        } else {
                            binding.layoutFreight.visibility = View.GONE
                        }

                        // The points row is shown only when some points are usable, and the label
                        // shows that same capped amount.
                        val usablePoints = calcUsablePoints()
                        if (usablePoints > 0) {
                            binding.rowUsePoints.visibility = View.VISIBLE
                        } else {
                            binding.rowUsePoints.visibility = View.GONE
                        }

                        binding.usePointsText.text = String.format(getString(R.string.order_use_scores), usablePoints)
                        binding.pointDiscount.text = priceDecimal(pointsDiscount)
                    }
                },
                { throwable ->
                    ErrorHandler.handle(throwable)
                }
        ))
    }


    /**
     * An empty handler object passed to the layout's details variable.
     */
    class EventHandler {}

    /**
     * The binding must exist before any view access. Dependency injection and ARouter injection
     * fill the APIs, mode and depositType before listeners are bound and the checkout request
     * starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<CheckoutDetailsBinding>(this, R.layout.activity_checkout_details)
        binding.setDetails(EventHandler())
        setToolbarTitle(R.string.order_title)
        activityComponent().inject(this)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        bindClickListeners()
        checkoutOrder()
    }

    override fun onResume() {
        super.onResume()
        reportEvent("p_checkout", null)
    }

    override fun allowBack(): Boolean {
        return true
    }

    /**
     * Applies a selector's result only for RESULT_OK with data, so cancelled selectors leave state
     * unchanged. Address, shipping, coupon, points and voucher changes request totals again; an
     * invoice change only relabels.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && data != null) {
            if (requestCode == ADDRESS_REQUEST) {
                val tmp = data.getSerializableExtra("address") as Address
                showAddress(tmp)
                getTotalPrice()
            } else if (requestCode == SHIPPING_REQUEST) {
                val shipping = data.getSerializableExtra("shipping") as Shipping
                // A missing shop id reads as 0, which matches no tagged label and leaves a map
                // entry under 0.
                val shopId = data.getIntExtra("shop_id", 0)
                shippingByShop[shopId] = shipping
                var ziti: ZitiAddress? = null
                // A pickup choice stores the pickup address; any other type removes the shop's
                // stale pickup entry so it is not serialized.
                if ("ziti" == shipping.shippingType) {
                    ziti = data.getSerializableExtra("zitiAddress") as ZitiAddress
                    zitiAddressByShop[shopId] = ziti
                } else {
                    zitiAddressByShop.remove(shopId)
                }

                for (view in shippingViews) {
                    val curShopId = view.tag as Int
                    if (shopId == curShopId) {
                        if ("ziti" == shipping.shippingType) {
                            // Pickup labels combine shipping name and pickup address name, for
                            // example "Pickup:North Gate".
                            view.text = shipping.shippingName + ":" + ziti!!.name
                        } else {
                            view.text = shipping.shippingName
                        }
                    }
                }
                getTotalPrice()
            } else if (requestCode == COUPON_REQUEST) {
                val shopId = data.getIntExtra("shop_id", 0)
                // A null coupon means the user cleared it, so the shop's entry is removed and the
                // label falls back to the "no coupon used" text.
                if (data.getSerializableExtra("selectCoupon") == null) {
                    couponByShop.remove(shopId)
                } else {
                    couponByShop[shopId] = data.getSerializableExtra("selectCoupon") as CartCoupon
                }

                for (view in couponViews) {
                    val curShopId = view.tag as Int
                    if (shopId == curShopId) {
                        val couponUsed = couponByShop[shopId]
                        view.text = couponUsed?.couponName ?: getString(R.string.order_no_coupon_used)
                    }
                }
                getTotalPrice()
            } else if (requestCode == INVOICE_REQUEST) {
                if (data.getSerializableExtra("selectInvoice") == null) {
                    invoice = null
                } else {
                    invoice = data.getSerializableExtra("selectInvoice") as Invoice
                }
                binding.invoice.text = getInvoiceTitle(invoice?.invoiceType)

            } else if (requestCode == POINTS_REQUEST) {
                // A missing extra reads as 0 points. Checking the box also fires its listener,
                // which redraws the payable amount before the new totals arrive.
                chosenPoints = data.getIntExtra("points", 0)
                binding.usePoints.isChecked = true
                getTotalPrice()
            } else if (requestCode == VOUCHER_REQUEST) {
                // A null voucher clears the selection, and the label falls back to the "no
                // voucher" text.
                if (data.getSerializableExtra("selectVoucher") == null) {
                    voucher = null
                } else {
                    voucher = data.getSerializableExtra("selectVoucher") as Voucher
                }
                binding.voucher.text = voucher?.voucherName ?: getString(R.string.order_no_voucher)
                getTotalPrice()
            }

        }

    }


    /**
     * Validates a service code for a SKU. On success it re-enables the pay button and keeps the
     * returned serial number for submitOrder in "service" mode; failures go to the error handler
     * and leave payment disabled.
     */
    private fun checkSerialNumber(skuId: Int, code: String) {
        val observable = productApi.checkSerialNumber(skuId, code, "app", memCacheInfo.accessToken)
                .compose(RxSchedulers.applySchedulers())
                .doOnTerminate { loadingDialog().dismiss() }

        addDisposable(observable.subscribe({ result ->
            if (result != null) {
                Toast.makeText(this, R.string.product_tag_ojbk, Toast.LENGTH_SHORT).show()
                binding.gotoPayment.isEnabled = true
                serialNumber = result.serialNumber
            }
        }, { throwable ->
            ErrorHandler.handle(throwable)
        }))
    }
}
