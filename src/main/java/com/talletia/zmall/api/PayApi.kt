/*
 * Declares Retrofit endpoints for checkout, orders, payments, coupons and vouchers, each returning
 * an RxJava Observable. Two families coexist: app paths that carry their own query or path values
 * without an access token, and topapi calls whose operation is fixed in the URL and which append
 * the caller's values plus accessToken. The interface imposes no call order; calls are related
 * only by shared query keys such as tid, payment_id, mode and platform, which callers carry from
 * one response to the next request.
 */
package com.talletia.zmall.api

import com.talletia.zmall.api.entity.CheckOutInfo
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.CreateOrderResult
import com.talletia.zmall.api.entity.PayResultInfo
import com.talletia.zmall.api.entity.TrailingMarketingInfo
import com.talletia.zmall.api.entity.OrderCancelResult
import com.talletia.zmall.api.entity.CheckOutTotalInfo
import com.talletia.zmall.api.entity.PayInfo
import com.talletia.zmall.api.entity.PayType

import io.reactivex.Observable

import java.util.List

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayApi {

    /**
     * App paths send no format, v or accessToken values, only the order id given here.
     */
    @GET("app/aliPay/pay")
    fun commitOrder(@Query("orderId") orderId: String): Observable<String>

    @POST("app/alipay2/order")
    fun commitOrderByV2(@Query("businessOrderId") orderId: String,
                        @Query("payType") type: String): Observable<Any>

    @GET("app/alipay2/orderStatus")
    fun referOrderByV2(@Query("orderId") orderId: String): Observable<String>

    /**
     * The Kotlin parameter orderId is sent under the query name goodId.
     */
    @GET("app/order/create")
    fun crateOrder(@Query("goodId") orderId: String): Observable<String>

    /**
     * orderId replaces {orderId} in the path after Retrofit URL-encodes it, so "A1" gives
     * app/order/info/A1.
     */
    @GET("app/order/info/{orderId}")
    fun referOrder(@Path("orderId") orderId: String): Observable<PayInfo>

    @GET("app/paylist")
    fun getPayList(): Observable<List<PayType>>

    //check.invoice
    @GET("topapi?method=cart.check.invoice&format=json&v=v1")
    fun checkInvoice(@Query("invoice_type") invoice_type: String,
                     @Query("invoice_content") invoice_content: String,
                     @Query("accessToken") accessToken: String): Observable<Map<String, String>>

    /**
     * mode is passed unchanged; getTotalPrice and useCoupon also take a mode value.
     */
    @GET("topapi?method=cart.checkout&format=json&v=v1")
    fun checkout(@Query("mode") mode: String,
                 @Query("accessToken") token: String): Observable<CheckOutInfo>

    /**
     * addr_id is a non-null Int, so it is always sent, with 0 sent literally as addr_id=0.
     */
    @GET("topapi?method=cart.total&format=json&v=v1")
    fun getTotalPrice(@Query("mode") mode: String,
                      @Query("addr_id") addr_id: Int,
                      @Query("shipping") shipping: String,
                      @Query("accessToken") accessToken: String): Observable<CheckOutTotalInfo>

    /**
     * Same payment.pay.create operation as createPayment, decoded into CreateOrderResult rather
     * than PayInfo.
     */
    @GET("topapi?method=payment.pay.create&format=json&v=v1")
    fun getPaymentId(@Query("tid") tid: String,
                     @Query("accessToken") accessToken: String): Observable<CreateOrderResult>

    /**
     * Form POST to bare topapi: every field, including any operation name, comes from params.
     */
    @FormUrlEncoded
    @POST("topapi")
    fun createOrder(@FieldMap params: Map<String, String>): Observable<CreateOrderResult>

    /**
     * Sends the same tid and token as getPaymentId but decodes the reply into PayInfo.
     */
    @GET("topapi?method=payment.pay.create&format=json&v=v1")
    fun createPayment(@Query("tid") tid: String,
                      @Query("accessToken") accessToken: String): Observable<PayInfo>

    @GET("topapi?method=payment.pay.getPayment&format=json&v=v1")
    fun getPaymentResult(@Query("payment_id") paymentId: String,
                         @Query("accessToken") accessToken: String): Observable<PayResultInfo>

    @GET("topapi?method=trade.confirm&format=json&v=v1")
    fun confirmReceipt(@Query("tid") tid: String,
                       @Query("accessToken") accessToken: String): Observable<CommonResult>

    /**
     * cancel_reason is free text sent as a query parameter, URL-encoded by Retrofit.
     */
    @GET("topapi?method=trade.cancel.create&format=json&v=v1")
    fun cancelOrder(@Query("tid") tid: String,
                    @Query("cancel_reason") cancel_reason: String,
                    @Query("accessToken") accessToken: String): Observable<OrderCancelResult>

    @GET("topapi?method=promotion.voucher.code.get&format=json&v=v1")
    fun getVoucher(@Query("voucher_id") voucherId: Int,
                   @Query("accessToken") accessToken: String): Observable<CommonResult>

    /**
     * Voucher cancellation is keyed by platform alone, while cancelCoupon is keyed by shop_id.
     */
    @GET("topapi?method=promotion.voucher.cancel&format=json&v=v1")
    fun cancelVoucher(@Query("platform") platform: String,
                      @Query("accessToken") accessToken: String): Observable<Any>

    @GET("topapi?method=promotion.voucher.use&format=json&v=v1")
    fun useVoucher(@Query("voucher_code") voucher_code: String,
                   @Query("platform") platform: String,
                   @Query("accessToken") accessToken: String): Observable<CommonResult>

    @GET("topapi?method=promotion.coupon.code.get&format=json&v=v1")
    fun getCoupon(@Query("coupon_id") couponId: Int,
                  @Query("accessToken") accessToken: String): Observable<CommonResult>

    /**
     * shop_id, mode and platform go with the code, so the same coupon code can be sent for
     * different shops.
     */
    @GET("topapi?method=promotion.coupon.use&format=json&v=v1")
    fun useCoupon(@Query("coupon_code") coupon_code: String,
                  @Query("shop_id") shop_id: Int,
                  @Query("mode") mode: String,
                  @Query("platform") platform: String,
                  @Query("accessToken") accessToken: String): Observable<CommonResult>

    @GET("topapi?method=promotion.coupon.cancel&format=json&v=v1")
    fun cancelCoupon(@Query("shop_id") shop_id: Int,
                     @Query("accessToken") accessToken: String): Observable<CommonResult>

    //尾款
    @GET("topapi?method=promotion.trailingmarketing.setting&format=json&v=v1")
    fun getTrailingMarketing(@Query("accessToken") accessToken: String): Observable<TrailingMarketingInfo>

    /**
     * Seven query values; zbi and hb_fq_num are non-null Int, so a zero is sent as 0 rather than
     * left out.
     */
    @GET("topapi?method=payment.pay.do&format=json&v=v1")
    fun doPay(@Query("payment_id") paymentId: String,
              @Query("pay_app_id") pay_app_id: String,
              @Query("version") version: String,
              @Query("zbi") zbi: Int,
              @Query("accessToken") accessToken: String,
              @Query("platform") platform: String,
              @Query("hb_fq_num") hb_fq_num: Int): Observable<Map<String, String>>

    /**
     * Same payment.pay.do operation as doPay but without version, platform and hb_fq_num, and
     * typed as String instead of a map.
     */
    @GET("topapi?method=payment.pay.do&format=json&v=v1")
    fun testPay(@Query("payment_id") paymentId: String,
                @Query("pay_app_id") pay_app_id: String,
                @Query("zbi") zbi: Int,
                @Query("accessToken") accessToken: String): Observable<String>

    /**
     * newApp=true is fixed in the path, and the Kotlin parameter tid is sent under the query name
     * payment_id, not tid.
     */
    @GET("topapi?method=payment.pay.paycenter&format=json&v=v1&newApp=true")
    fun getPayInfo(@Query("platform") platform: String,
                   @Query("payment_id") tid: String,
                   @Query("accessToken") accessToken: String): Observable<PayInfo>
}
