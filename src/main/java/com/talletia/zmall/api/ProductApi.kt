/*
 * Declares the HTTP calls the app makes to its shop backend as a Retrofit interface whose methods
 * each return an RxJava Observable of the parsed response. Most calls hit the single "topapi" path
 * and pick the backend operation through a fixed method query parameter, with format=json and
 * v=v1. Per-call values such as ids, paging and accessToken are appended by Retrofit from the
 * @Query arguments. The form POSTs to bare "topapi" carry no method or format in their
 * annotations, so every parameter they send comes from the caller's field map. Calls typed Any
 * leave the response shape to the caller.
 */
package com.talletia.zmall.api

import com.talletia.zmall.api.entity.AftersalesDetails
import com.talletia.zmall.api.entity.AftersalesInfo
import com.talletia.zmall.api.entity.AftersalesRecord
import com.talletia.zmall.api.entity.AddCartResult
import com.talletia.zmall.api.entity.AppendEvaluationOrderDetail
import com.talletia.zmall.api.entity.AppraiseListInfo
import com.talletia.zmall.api.entity.CartGoodsInfo
import com.talletia.zmall.api.entity.CommentInfo
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.CouponDetailPage
import com.talletia.zmall.api.entity.CouponItem
import com.talletia.zmall.api.entity.CouponPage
import com.talletia.zmall.api.entity.FavoriteAllInfo
import com.talletia.zmall.api.entity.FavoriteListInfo
import com.talletia.zmall.api.entity.GoodsDetails
import com.talletia.zmall.api.entity.GoodsGroupBuy
import com.talletia.zmall.api.entity.GoodsPackageInfo
import com.talletia.zmall.api.entity.HomeBar
import com.talletia.zmall.api.entity.HuodongInfo
import com.talletia.zmall.api.entity.HuodongList
import com.talletia.zmall.api.entity.ImageUploadResult
import com.talletia.zmall.api.entity.Lottery9Grid
import com.talletia.zmall.api.entity.Lottery9GridPrize
import com.talletia.zmall.api.entity.LogisticsCompanyList
import com.talletia.zmall.api.entity.LogisticsTracker
import com.talletia.zmall.api.entity.MyRecycleOrderPage
import com.talletia.zmall.api.entity.NubiaOrder
import com.talletia.zmall.api.entity.OrderCancelDetail
import com.talletia.zmall.api.entity.OrderCancelReason
import com.talletia.zmall.api.entity.OrderDetail
import com.talletia.zmall.api.entity.OrderRecord
import com.talletia.zmall.api.entity.PointCouponExchangeResult
import com.talletia.zmall.api.entity.PointPage
import com.talletia.zmall.api.entity.PointProductExchangeResult
import com.talletia.zmall.api.entity.PointVirtualProductCheckResult
import com.talletia.zmall.api.entity.PointsCouponDetails
import com.talletia.zmall.api.entity.PointsProductDetails
import com.talletia.zmall.api.entity.PresellAddReqParams
import com.talletia.zmall.api.entity.PresellDepositPayRequest
import com.talletia.zmall.api.entity.PresellDepositPayResult
import com.talletia.zmall.api.entity.PresellPage
import com.talletia.zmall.api.entity.PresellQueueOrderStatusResult
import com.talletia.zmall.api.entity.PresellQueueStatusResult
import com.talletia.zmall.api.entity.PrizePage
import com.talletia.zmall.api.entity.PromotionPageInfo
import com.talletia.zmall.api.entity.SearchFilterItems
import com.talletia.zmall.api.entity.SearchResultPageInfo
import com.talletia.zmall.api.entity.TaskList
import com.talletia.zmall.api.entity.TaskResult
import com.talletia.zmall.api.entity.UserPresellParticipateResult
import com.talletia.zmall.api.entity.VoucherPage
import com.talletia.zmall.api.entity.ZbiPage
import com.talletia.zmall.api.entity.ZitiAddressListInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ProductApi {
    /**
     * 获取 商品详情
     */
    @GET("topapi?method=item.details&format=json&v=v1")
    fun getGoodsInfo(@Query("item_id") itemId: Int): Observable<GoodsDetails>

    /**
     * 获取商品详情页的 用户评论
     */
    @GET("topapi?rate_type=0&page_no=1&page_size=10&method=item.rate.list&format=json&v=v1")
    fun getDetailComment(@Query("item_id") itemId: Int): Observable<CommentInfo>

    /**
     * 获取商品的全部评论
     */
    @GET("topapi?method=item.rate.list&format=json&v=v1")
    fun getAllCommentList(
        @Query("item_id") itemId: Int,
        @Query("rate_type") rateType: Int,
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<CommentInfo>

    /**
     * 获取商品详情
     */
    @GET("topapi?method=item.desc&format=json&v=v1")
    fun getGoodsDetailsInfo(@Query("item_id") itemId: Int): Observable<Any>

    /**
     * 获取 首页配置 ★★★
     */
    @GET("topapi?platform=mobile&method=shop.index.prefecture&format=json&v=v1")
    fun getHomeData(@Query("shop_id") shopId: String): Observable<Any>

    /**
     * 获取分类列表
     */
    @GET("topapi?method=category.itemCategory&format=json&v=v1")
    fun getCategoryList(): Observable<Any>

    /**
     * 获取购物车列表
     */
    @GET("topapi?method=cart.get&format=json&v=v1")
    fun getCartGoodsList(@Query("mode") mode: String, @Query("accessToken") token: String): Observable<CartGoodsInfo>

    /**
     * 从购物车删除所有选中商品
     */
    @GET("topapi?method=cart.del&format=json&v=v1")
    fun deleteSelectCartList(@Query("cart_id") cartId: String, @Query("accessToken") token: String):Observable<Any>


    /**
     * 向购物车添加商品
     */
    @FormUrlEncoded
    @POST("topapi")
    fun addToCart(@FieldMap requestMap: Map<String, String>): Observable<AddCartResult>

    /**
     * 搜索结果页的 商品
     */
    @GET("topapi?method=item.search&format=json&v=v1")
    fun getSearchResultList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("search_keywords") searchKeywords: String, @Query("orderBy") orderBy: String,
        @Query("brand_id") brandId: String,@Query("cat_id") catId: String): Observable<SearchResultPageInfo>

    /**
     * 更新购物车
     */
    @GET("topapi?method=cart.update&format=json&v=v1")
    fun updateCart(@Query("cart_params") cartParams: String,
                   @Query("mode") mode: String,
                   @Query("platform") platform: String,
                   @Query("obj_type") objType: String,
                   @Query("accessToken") token: String): Observable<Any>

    /**
     * 查询购物车数量
     */
    @GET("topapi?method=cart.count&format=json&v=v1")
    fun getCartCount(@Query("accessToken") accessToken: String): Observable<Map<String, Int>>

    /**
     * 购物车底栏推荐
     */
    @GET("topapi?method=site.theme.widgets&format=json&v=v1")
    fun getCartRecommend(@Query("tmpl") tmpl: String, @Query("platform") platform: String, @Query("accessToken") token: String): Observable<Any>


    /**
     * This call does not use the topapi path. The RequestBody is sent as given, with its own
     * content type, and the response is typed as a raw String rather than a parsed entity.
     */
    @POST("app/feedback/save")
    fun submitFeedback(@Body body: RequestBody): Observable<String>

    // 首页相关

    /**
     * 获取首页推荐
     */
    @GET("topapi?tmpl=index&platform=mobile&method=site.theme.widgets&format=json&v=v1")
    fun getHomeRecommend(): Observable<Any>

    /**
     * 获取首页轮播图
     */
    @GET("topapi?tmpl=index&platform=mobile&method=site.theme.bar&format=json&v=v1")
    fun getHomeBanner(@Query("accessToken") token: String): Observable<ArrayList<HomeBar>>


    // 上传图片
    @Multipart
    @POST("topapi?method=image.upload&format=json&v=v1")
    fun uploadFiles(
        @Part("upload_type") upload_type: RequestBody,
        @Part("image_input_title") image_input_title: RequestBody,
        @Part("image_type") image_type: RequestBody,
        @Part("accessToken") accessToken: RequestBody,
        @Part("image") image: RequestBody
    ): Observable<ImageUploadResult>


    /**
     * This call takes no arguments and no token, and the untyped Any result leaves the caller to
     * inspect the parsed structure.
     */
    @GET("topapi?method=conf.app.member.index.ad&format=json&v=v1")
    fun getPromotionInfo(): Observable<Any>

    // 套餐信息
    @GET("topapi?method=item.packageInfo&format=json&v=v1")
    fun getPackageInfo(@Query("package_id") package_id: Int): Observable<GoodsPackageInfo>

    // 加入收藏
    @GET("topapi?method=member.favorite.item.add&format=json&v=v1")
    fun addFavorite(@Query("item_id") itemId: Int, @Query("accessToken") token: String): Observable<CommonResult>

    // 移除收藏
    @GET("topapi?method=member.favorite.item.remove&format=json&v=v1")
    fun removeFavorite(@Query("item_id") itemId: Int, @Query("accessToken") token: String): Observable<CommonResult>

    // 获取我的收藏
    @GET("topapi?method=member.favorite.all&format=json&v=v1")
    fun getFavoriteAll(@Query("accessToken") token: String): Observable<FavoriteAllInfo>

    // 获取筛选器
    @GET("topapi?method=item.filterItems&format=json&v=v1")
    fun getFilterItems(@Query("search_keywords") search_keywords: String, @Query("accessToken") token: String): Observable<SearchFilterItems>

    // 领券中心-领取优惠券
    @GET("topapi?method=promotion.coupon.code.get&format=json&v=v1")
    fun getCoupon(@Query("coupon_id") couponId: Int, @Query("accessToken") token: String): Observable<CommonResult>

    // 获取我的优惠券列表
    @GET("topapi?method=member.coupon.list&format=json&v=v1")
    fun getCouponList(@Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
                      @Query("is_valid") valid: Int, @Query("accessToken") token: String): Observable<CouponPage>

    // 订单物流接口
    @GET("topapi?method=logistics.list.get&format=json&v=v1")
    fun getLogisticsCompanyList(): Observable<LogisticsCompanyList>

    /**
     * The waybill number and carrier code are sent as strings, so leading zeros or letters in
     * either pass through unchanged.
     */
    @GET("topapi?method=logistics.get&format=json&v=v1")
    fun getLogisticsList(
        @Query("logi_no") logiNo: String,
        @Query("corp_code") corpCode: String,
        @Query("accessToken") token: String
    ): Observable<LogisticsTracker>

    /**
     * The area id is typed as a String rather than an Int, so it is sent exactly as the caller
     * formats it.
     */
    @GET("topapi?method=logistics.ziti.list&format=json&v=v1")
    fun getZitiAddressList(
        @Query("area_id") areaId: String,
        @Query("accessToken") token: String
    ): Observable<ZitiAddressListInfo>

    // 订单接口
    @GET("topapi?method=trade.cancel.reason.get&format=json&v=v1")
    fun getCancelOrderReasonList(@Query("accessToken") token: String): Observable<OrderCancelReason>

    @GET("topapi?method=trade.get&format=json&v=v1")
    fun getOrderDetails(@Query("tid") orderId: String, @Query("accessToken") token: String): Observable<OrderDetail>

    /**
     * Results are paged by page_no and page_size. An empty orderType or status is still sent as a
     * key with a blank value, not omitted.
     */
    @GET("topapi?method=trade.list&format=json&v=v1")
    fun getOrderList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("order_type") orderType: String, @Query("status") status: String,
        @Query("accessToken") token: String
    ): Observable<OrderRecord>

    /**
     * The parameter is named orderId, but its value is sent as cancel_id, so callers must pass a
     * cancellation id here.
     */
    @GET("topapi?method=trade.cancel.get&format=json&v=v1")
    fun getOrderCancelDetails(
        @Query("cancel_id") orderId: String,
        @Query("accessToken") token: String
    ): Observable<OrderCancelDetail>

    /**
     * This call looks up a single order line by "oid" through trade.order.get, unlike
     * getOrderDetails, which takes the whole trade's "tid".
     */
    @GET("topapi?method=trade.order.get&format=json&v=v1")
    fun getAppendEvaluationOrderDetail(@Query("oid") orderId: String, @Query("accessToken") accessToken: String): Observable<AppendEvaluationOrderDetail>

    // 用户签到积分奖励规则设置接口
    @GET("topapi?method=checkin.rules&format=json&v=v1")
    fun getCheckInRules(@Query("accessToken") token: String): Observable<Map<String, String>>

    // 物流
    @GET("topapi?method=logistics.send&format=json&v=v1")
    fun sendLogistics(
        @Query("logi_name") logiName: String,
        @Query("logi_no") logiNo: String,
        @Query("mobile") mobile: String,
        @Query("receiver_address") receiverAddress: String,
        @Query("corp_code") corpCode: String,
        @Query("aftersales_bn") aftersalesBn: String,
        @Query("accessToken") token: String
    ): Observable<CommonResult>

    // 用户售后列表
    @GET("topapi?method=member.aftersales.list&format=json&v=v1")
    fun getAftersaleList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("status") status: String, @Query("accessToken") token: String
    ): Observable<AftersalesRecord>

    // 获取售后类型接口
    @GET("topapi?method=member.aftersales.applyInfo.get&format=json&v=v1")
    fun getAftersaleInfo(
        @Query("oid") oid: String,
        @Query("accessToken") token: String): Observable<AftersalesInfo>


    // 获取售后单详情
    @GET("topapi?method=member.aftersales.get&format=json&v=v1")
    fun getAftersaleDetailInfo(
        @Query("oid") oid: String,
        @Query("accessToken") token: String): Observable<AftersalesDetails>

    // 提交售后流
    @GET("topapi?method=member.aftersales.apply&format=json&v=v1")
    fun submitAftersale(
        @Query("oid") oid: String,
        @Query("tid") tid: String,
        @Query("reason") reason: String,
        @Query("aftersales_type") aftersalesType: String,
        @Query("description") description: String,
        @Query("accessToken") token: String
    ): Observable<CommonResult>

    //新增评论
    @GET("topapi?method=member.rate.add&format=json&v=v1")
    fun publishEvaluation(
        @Query("tid") tid: String,
        @Query("anony") anony: Boolean,
        @Query("tally_score") tallyScore: Int,
        @Query("attitude_score") attitudeScore: Int,
        @Query("delivery_speed_score") deliverySpeedScore: Int,
        @Query("rate_data") rateData: String,
        @Query("accessToken") token: String
    ): Observable<CommonResult>

    // 用户追加评论
    @GET("topapi?method=member.rate.append&format=json&v=v1")
    fun publishAppendEvaluation(
        @Query("rate_id") rate_id: Int,
        @Query("content") content: String,
        @Query("rate_pic") rate_pic: String,
        @Query("accessToken") token: String
    ): Observable<Map<String, Int>>

    // 用户中心，全部评论列表
    @GET("topapi?method=member.rate.list&format=json&v=v1")
    fun getMyAppraise(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<AppraiseListInfo>

    // 用户已收藏商品集合
    @GET("topapi?method=member.favorite.item.list&format=json&v=v1")
    fun getMyFavorite(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<FavoriteListInfo>

    // 检查任务
    @FormUrlEncoded
    @POST("topapi")
    fun checkTask(@FieldMap requestMap: Map<String, String>): Observable<TaskResult>

    // 获取优惠券详情
    @GET("topapi?method=user.coupon.obtain.detail&format=json&v=v1")
    fun canObtainCoupon(@Query("coupon_id") couponId: Int, @Query("accessToken") token: String): Observable<CouponItem>

    /**
     * This call has the same paging and is_valid flag as getCouponList but hits
     * member.voucher.list and parses into VoucherPage.
     */
    @GET("topapi?method=member.voucher.list&format=json&v=v1")
    fun getVoucherList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("is_valid") valid: Int, @Query("accessToken") token: String
    ): Observable<VoucherPage>

    /**
     * The argument named pageNo is sent as order_index, not page_no. The response is parsed into a
     * map from string keys to NubiaOrder rather than a page object.
     */
    @GET("topapi?method=member.nubia.orders&format=json&v=v1")
    fun getNubiaOrderList(
        @Query("order_index") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<Map<String, NubiaOrder>>


    // 任务相关
    // 开始任务
    @FormUrlEncoded
    @POST("topapi")
    fun startTask(@FieldMap requestMap: Map<String, String>): Observable<TaskResult>

    // 完成任务
    @FormUrlEncoded
    @POST("topapi")
    fun finishTask(@FieldMap requestMap: Map<String, String>): Observable<TaskResult>

    // 停止任务
    @FormUrlEncoded
    @POST("topapi")
    fun stopTask(@FieldMap requestMap: Map<String, String>): Observable<TaskResult>

    /**
     * The caller supplies platform here, whereas the home endpoints above fix platform=mobile
     * inside the path.
     */
    @GET("topapi?method=task.list&format=json&v=v1")
    fun getTaskList(@Query("platform") platform: String, @Query("accessToken") accessToken: String): Observable<TaskList>

    /**
     * This is a paged list using page_no and page_size with the caller's token, parsed into
     * ZbiPage.
     */
    @GET("topapi?method=member.zbi.detail&format=json&v=v1")
    fun getZbiList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<ZbiPage>

    // 天天抽奖
    @GET("topapi?method=promotion.lottery.get.info&format=json&v=v1")
    fun getLotteryInfo(
        @Query("lottery_id") lotteryId: Int,
        @Query("accessToken") token: String
    ): Observable<Lottery9Grid>

    /**
     * last_modified_time is a Long, so values beyond the Int range still fit. Retrofit sends it as
     * a decimal string.
     */
    @GET("topapi?method=promotion.lottery.get.prize&format=json&v=v1")
    fun getLotteryPrize(
        @Query("lottery_id") lotteryId: Int,
        @Query("last_modified_time") lastTime: Long,
        @Query("accessToken") token: String
    ): Observable<Lottery9GridPrize>

    /**
     * The response body is parsed straight into a single Int, not a wrapper entity.
     */
    @GET("topapi?method=member.point.lottery&format=json&v=v1")
    fun exchangeLotteryByPoint(
        @Query("lottery_id") lotteryId: Int,
        @Query("accessToken") token: String
    ): Observable<Int>

    /**
     * This is a paged list of the user's prizes, using page_no and page_size with the token.
     */
    @GET("topapi?method=member.prize&format=json&v=v1")
    fun getMyPrizeList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<PrizePage>

    /**
     * This form POST to bare topapi has no method or token in its annotations, so the field map
     * must hold all of them.
     */
    @FormUrlEncoded
    @POST("topapi")
    fun editLotteryReceiverInfo(@FieldMap fieldMap: Map<String, String>): Observable<CommonResult>

    /**
     * status=all and page_size=10000 are fixed with no page_no, so one request asks for the
     * activity list as a single large page.
     */
    @GET("topapi?method=promotion.activity.list&status=all&page_size=10000&format=json&v=v1")
    fun getHuodongList(@Query("accessToken") token: String): Observable<HuodongList>

    /**
     * Unlike most calls here, this one sends no accessToken. It is paged by page_no and page_size
     * within one activity.
     */
    @GET("topapi?method=promotion.activity.detail&format=json&v=v1")
    fun getHuodongDetails(
        @Query("activity_id") activityId: Int,
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int
    ): Observable<HuodongInfo>

    /**
     * This is a paged list using page_no and page_size with the token, parsed into
     * MyRecycleOrderPage.
     */
    @GET("topapi?method=member.aihuishou.orders&format=json&v=v1")
    fun getMyRecycleOrderList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<MyRecycleOrderPage>

    /**
     * The shop, item and sku ids are Ints, while the mobile number, type and smsCode are sent as
     * strings alongside the token.
     */
    @GET("topapi?method=item.arrival.sms.checkin&format=json&v=v1")
    fun goodsNotify(
        @Query("shop_id") shopId: Int, @Query("item_id") itemId: Int,
        @Query("sku_id") skuId: Int, @Query("mobile") mobile: String,
        @Query("type") type: String, @Query("smsCode") smsCode: String,
        @Query("accessToken") token: String
    ): Observable<CommonResult>

    // 获取拼团组详情
    @GET("topapi?method=get.pintuan.groups&format=json&v=v1")
    fun getPinTuanInfo(
        @Query("item_id") goodsId: Int,
        @Query("pintuan_id") pintuanId: Int,
        @Query("accessToken") token: String
    ): Observable<GoodsGroupBuy>

    /**
     * The serial number is checked against a sku_id. exchangePointsProduct also takes a
     * serialNumber query parameter.
     */
    @GET("topapi?method=trade.checkSerialNumber&format=json&v=v1")
    fun checkSerialNumber(
        @Query("sku_id") skuId: Int,
        @Query("serialNumber") serialNumber: String,
        @Query("platform") platform: String,
        @Query("accessToken") token: String
    ): Observable<PointVirtualProductCheckResult>

    // 定金预售

    @FormUrlEncoded
    @POST("topapi")
    fun getPresellQueueStatus(@FieldMap fieldMap: Map<String, String>): Observable<PresellQueueStatusResult>

    /**
     * The request object is serialized as the body by the configured converter. The only query
     * parameters are the fixed ones in the path, and there is no separate token argument.
     */
    @POST("topapi?method=promotion.presell.participate.add&format=json&v=v1")
    fun presellAdd(
        @Body request: PresellAddReqParams
    ): Observable<CommonResult>

    /**
     * The deposit request is sent as the body in the same way as presellAdd, and the reply parses
     * into PresellDepositPayResult.
     */
    @POST("topapi?method=promotion.presell.deposit.pay&format=json&v=v1")
    fun presellDepositPay(
        @Body request: PresellDepositPayRequest
    ): Observable<PresellDepositPayResult>

    /**
     * This is a paged list of presell participations, using page_no and page_size with the token.
     */
    @GET("topapi?method=promotion.presell.participate.get&format=json&v=v1")
    fun getPresellList(
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<PresellPage>

    /**
     * This call is a POST that has only query parameters, so Retrofit sends an empty body. The
     * argument named producdId is sent as presell_id.
     */
    @POST("topapi?method=user.presell.participate.get&format=json&v=v1")
    fun getUserPresellParticipateInfo(
        @Query("presell_id") producdId: Int,
        @Query("accessToken") token: String
    ): Observable<UserPresellParticipateResult>

    /**
     * This form POST to bare topapi works like getPresellQueueStatus: all parameters, including
     * the method, come from the field map.
     */
    @FormUrlEncoded
    @POST("topapi")
    fun getPresellQueueOrderStatus(
        @FieldMap fieldMap: Map<String, String>
    ): Observable<PresellQueueOrderStatusResult>

    /**
     * This call and the two below share the widgetstwo method and differ only in the fixed tmpl
     * value. All three parse into PromotionPageInfo.
     */
    @GET("topapi?method=site.theme.widgetstwo&tmpl=promotion-taskcenterfooter.html&format=json&v=v1")
    fun getTaskCenterFooter(
        @Query("platform") platform: String,
        @Query("accessToken") accessToken: String
    ): Observable<PromotionPageInfo>

    /**
     * tmpl is fixed to the points footer template. The caller supplies platform and token.
     */
    @GET("topapi?method=site.theme.widgetstwo&tmpl=promotion-pointsfooter.html&format=json&v=v1")
    fun getPromotionFooter(
        @Query("platform") platform: String,
        @Query("accessToken") accessToken: String
    ): Observable<PromotionPageInfo>

    /**
     * tmpl is fixed to the points header template. Otherwise the call is identical to
     * getPromotionFooter.
     */
    @GET("topapi?method=site.theme.widgetstwo&tmpl=promotion-pointsheader.html&format=json&v=v1")
    fun getPromotionHeader(
        @Query("platform") platform: String,
        @Query("accessToken") accessToken: String
    ): Observable<PromotionPageInfo>

    /**
     * This is a paged point history, using page_no and page_size with the token, parsed into
     * PointPage.
     */
    @GET("topapi?method=member.point.detail&format=json&v=v1")
    fun getPointList(
        @Query("page_no") pageNo: Int, @Query("page_size") pageSize: Int,
        @Query("accessToken") token: String
    ): Observable<PointPage>

    /**
     * The list is untyped Any, so the caller reads the parsed structure directly.
     */
    @GET("topapi?method=shop.points.list&format=json&v=v1")
    fun getPointsProduct(
        @Query("platform") platform: String,
        @Query("accessToken") token: String
    ): Observable<Any>

    /**
     * This call takes an item id plus platform and token, and returns PointsProductDetails.
     */
    @GET("topapi?method=shop.points.item.detail&format=json&v=v1")
    fun getPointsProductDetails(
        @Query("item_id") itemId: Int, @Query("platform") platform: String,
        @Query("accessToken") token: String
    ): Observable<PointsProductDetails>

    /**
     * A coupon is exchanged by coupon_id for the given platform, and the result parses into
     * PointCouponExchangeResult.
     */
    @GET("topapi?method=shop.points.coupon.exchange&format=json&v=v1")
    fun exchangePointsCoupon(
        @Query("coupon_id") couponId: Int,
        @Query("platform") platform: String,
        @Query("accessToken") token: String
    ): Observable<PointCouponExchangeResult>

    /**
     * The item, sku and address ids are Ints. serialNumber is a String and is always sent, even
     * when empty.
     */
    @GET("topapi?method=shop.points.product.exchange&format=json&v=v1")
    fun exchangePointsProduct(
        @Query("item_id") itemId: Int,
        @Query("sku_id") skuId: Int,
        @Query("addr_id") addressId: Int,
        @Query("serialNumber") serialNumber: String,
        @Query("platform") platform: String,
        @Query("accessToken") token: String
    ): Observable<PointProductExchangeResult>

    /**
     * This is the coupon counterpart of getPointsProductDetails and is keyed by coupon_id.
     */
    @GET("topapi?method=shop.points.coupon.detail&format=json&v=v1")
    fun getPointsCoupon(
        @Query("coupon_id") couponId: Int, @Query("platform") platform: String,
        @Query("accessToken") token: String
    ): Observable<PointsCouponDetails>

    /**
     * Paging arguments come before coupon_id here, and the response parses into CouponDetailPage.
     */
    @GET("topapi?method=promotion.shop.coupon.detail&format=json&v=v1")
    fun getCouponDetails(
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int,
        @Query("coupon_id") couponId: Int,
        @Query("accessToken") accessToken: String
    ): Observable<CouponDetailPage>

}
