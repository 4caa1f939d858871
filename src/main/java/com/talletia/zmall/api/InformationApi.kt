/*
 * Declares Retrofit endpoints for site themes, content articles, forum posts, messages, regions,
 * promotions and app configuration, each mapping one HTTP request to an RxJava Observable of a
 * parsed entity. Most paths target topapi with the remote operation, format and v fixed as query
 * values in the annotation, and Retrofit appends each @Query argument after them under its
 * annotated name. The two form POSTs instead send a @FieldMap body to bare topapi, so the URL
 * carries no method, format or v values and any such parameters must come from the caller's map.
 * Several operations are reached through more than one method, differing only in argument order or
 * in the entity type they decode into.
 */
package com.talletia.zmall.api

import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.CouponPage
import com.talletia.zmall.api.entity.KeywordList
import com.talletia.zmall.api.entity.MessageUnReadCount
import com.talletia.zmall.api.entity.OfflineStoreInfo
import com.talletia.zmall.api.entity.ScratchCardDetail
import com.talletia.zmall.api.entity.SplashInfo
import com.talletia.zmall.api.entity.ThirdPartyShareInfo
import com.talletia.zmall.api.entity.FindBbsCommentInfo
import com.talletia.zmall.api.entity.SettingArticleContent
import com.talletia.zmall.api.entity.FindBbsInfo
import com.talletia.zmall.api.entity.PromotionPageInfo
import com.talletia.zmall.api.entity.SettingArticleList
import com.talletia.zmall.api.entity.FindNewsContent
import com.talletia.zmall.api.entity.FindNode
import com.talletia.zmall.api.entity.FindPageInfo
import com.talletia.zmall.api.entity.InvitationInfo
import com.talletia.zmall.api.entity.RegionInfo
import com.talletia.zmall.api.entity.StudentAuthStatus
import com.talletia.zmall.api.entity.AppVersion
import com.talletia.zmall.api.entity.CooperationInfo
import com.talletia.zmall.api.entity.ScratchCardPrizeInfo
import com.talletia.zmall.api.entity.MessagePlatform
import com.talletia.zmall.api.entity.HomeTheme
import com.talletia.zmall.api.entity.MessageTrade
import com.talletia.zmall.api.entity.TradeInInfo
import com.talletia.zmall.api.entity.PromotionDetail
import com.talletia.zmall.api.entity.UserProtocolInfo

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *  POST不用@Query注解传参
 */
interface InformationApi {

    /**
     * The platform value mobile is fixed inside the annotation, so this call takes no arguments
     * and sends no access token.
     */
    @GET("topapi?method=site.theme.style&format=json&v=v1&platform=mobile")
    fun getHomeTheme(): Observable<HomeTheme>

    /**
     * Uses an app path instead of topapi, so none of the method, format or v query values are
     * sent.
     */
    @GET("app/appConfig")
    fun getCooperationInfo(): Observable<CooperationInfo>

    @GET("topapi?method=aihuishou.index&format=json&v=v1")
    fun getTradeIn(@Query("accessToken") accessToken: String): Observable<TradeInInfo>

    /**
     * All four arguments are appended after the fixed query values in parameter order; for example
     * id 7, token t, payment p and time 42 give
     * ...&scratchcard_id=7&accessToken=t&payment_id=p&last_modified_time=42.
     */
    @GET("topapi?method=promotion.scratchcard.prize.gen2&format=json&v=v1")
    fun getScratchCardPrize(
            @Query("scratchcard_id") scratchcardId: Int,
            @Query("accessToken") accessToken: String,
            @Query("payment_id") paymentId: String,
            @Query("last_modified_time") last_modified_time: Long): Observable<ScratchCardPrizeInfo>

    /**
     * Each map entry becomes one url-encoded field of the POST body; an empty map sends a body
     * with no fields and the bare topapi path names no operation.
     */
    @FormUrlEncoded
    @POST("topapi")
    fun issueScratchCardPrize(
            @FieldMap params: Map<String, String>
    ): Observable<CommonResult>

    /**
     * Keyed by the same scratchcard_id query name as getScratchCardPrize, so one Int id serves
     * both calls.
     */
    @GET("topapi?method=promotion.scratchcard.detail&format=json&v=v1")
    fun getScratchCardDetail(@Query("scratchcard_id") scratchcardId: Int,
                             @Query("accessToken") accessToken: String): Observable<ScratchCardDetail>

    @GET("topapi?method=conf.app.version&format=json&v=v1")
    fun getAppVersion(@Query("accessToken") accessToken: String): Observable<AppVersion>

    @GET("topapi?method=user.new.message.status&format=json&v=v1")
    fun getMessageUnreadCount(@Query("accessToken") accessToken: String): Observable<MessageUnReadCount>

    /**
     * page_no and page_size are passed through unchanged; the paging limits are left to the
     * server, and the result decodes into an ArrayList of MessageTrade.
     */
    @GET("topapi?method=user.trade.message&format=json&v=v1")
    fun getMessageTradeList(@Query("page_no") page_no: Int,
                            @Query("page_size") page_size: Int,
                            @Query("accessToken") accessToken: String): Observable<ArrayList<MessageTrade>>

    /**
     * Takes the same paging and token parameters as getMessageTradeList but calls
     * user.platform.message and decodes into MessagePlatform items.
     */
    @GET("topapi?method=user.platform.message&format=json&v=v1")
    fun getMessagePlatformList(@Query("page_no") page_no: Int,
                               @Query("page_size") page_size: Int,
                               @Query("accessToken") accessToken: String): Observable<ArrayList<MessagePlatform>>

    /**
     * type is a free-form string passed as is; nothing here restricts its values.
     */
    @GET("topapi?method=region.json&format=json&v=v1")
    fun getCityList(@Query("type") type:String,
                    @Query("accessToken") accessToken: String): Observable<RegionInfo>

    @GET("topapi?method=conf.share.goods&format=json&v=v1")
    fun getShareInfo(@Query("accessToken") accessToken: String): Observable<ThirdPartyShareInfo>

    /**
     * Sends no access token, unlike most calls in this interface.
     */
    @GET("topapi?method=conf.app.home.page.ad&format=json&v=v1")
    fun getSplashInfo(): Observable<SplashInfo>

    /**
     * The tmpl value staff_purchase and platform mobile are fixed in the path, and the result type
     * is Any, so callers get no typed entity.
     */
    @GET("topapi?method=site.theme.widgets&platform=mobile&tmpl=staff_purchase&format=json&v=v1")
    fun getStaffSubject(@Query("accessToken") accessToken: String): Observable<Any>

    /**
     * All six values, including name, mobile and address, are sent as query parameters of a GET
     * and therefore travel in the URL.
     */
    @GET("topapi?method=promotion.redeemcode.user.addr&format=json&v=v1")
    fun addRedeemAddress(@Query("name") name: String,
                         @Query("mobile") mobile: String,
                         @Query("area") area: String,
                         @Query("addr") addr: String,
                         @Query("code_id") codeId: String,
                         @Query("accessToken") accessToken: String): Observable<Any>

    /**
     * Seven string arguments map one-to-one onto query names that differ from the Kotlin names,
     * such as deviceId sent as deviceid, smsCode as smscode and sessId as sess_id.
     */
    @GET("topapi?method=promotion.redeemcode.get&format=json&v=v1")
    fun getRedeemCode(@Query("account") account: String,
                      @Query("deviceid") deviceId: String,
                      @Query("smscode") smsCode: String,
                      @Query("redeem_code") redeemCode: String,
                      @Query("verifycode") verifyCode: String,
                      @Query("sess_id") sessId: String,
                      @Query("accessToken") accessToken: String): Observable<Any>

    @GET("topapi?method=promotion.coupon.batch.list.get&format=json&v=v1")
    fun getBatchCouponList(@Query("accessToken") accessToken: String): Observable<CouponPage>

    /**
     * coupon_ids is one string, so a list of ids has to be joined by the caller; the separator is
     * not set here.
     */
    @GET("topapi?method=promotion.coupon.code.batch.get&format=json&v=v1")
    fun getBatchCouponCode(@Query("coupon_ids") coupon_ids: String,
                           @Query("accessToken") accessToken: String): Observable<Any>

    @GET("topapi?method=promotion.shop.cartpromotion.detail&format=json&v=v1")
    fun getPromotionDetail(@Query("promotion_id") promotion_id: Int,
                           @Query("page_no") page_no: Int,
                           @Query("page_size") page_size: Int,
                           @Query("accessToken") accessToken: String): Observable<PromotionDetail>

    /**
     * Shares content.list with getSettingArticleList but takes node_id third instead of first; the
     * query names sent are the same, since Retrofit uses the annotations, not argument order.
     */
    @GET("topapi?method=content.list&format=json&v=v1")
    fun getFindByNodeId(@Query("page_no") page_no: Int,
                        @Query("page_size") page_size: Int,
                        @Query("node_id") node_id: Int,
                        @Query("accessToken") accessToken: String): Observable<FindPageInfo>

    /**
     * Decodes the response into a map from Int to FindNode rather than a list.
     */
    @GET("topapi?method=content.node.list&format=json&v=v1")
    fun getFindNodeList(@Query("parent_id") parent_id: Int): Observable<Map<Int, FindNode>>

    /**
     * Same content.info operation as getSettingArticle, decoded into FindNewsContent instead of
     * SettingArticleContent.
     */
    @GET("topapi?method=content.info&format=json&v=v1")
    fun getFindArticle(@Query("article_id") article_id: Int,
                       @Query("accessToken") accessToken: String): Observable<FindNewsContent>

    /**
     * Paging uses pageNum and pageSize here, not the page_no and page_size names used by the
     * content and message calls; lastId and time are sent as given.
     */
    @GET("topapi?method=bbs.content.home.index&format=json&v=v1")
    fun getFindBbs(@Query("pageNum") pageNum: Int,
                   @Query("pageSize") pageSize: Int,
                   @Query("lastId") lastId: Int,
                   @Query("time") time: Long,
                   @Query("accessToken") accessToken: String): Observable<ArrayList<FindBbsInfo>>

    @GET("topapi?method=bbs.content.content.detail&format=json&v=v1")
    fun getFindBbsDetailInfo(@Query("cid") cid: Int,
                             @Query("time") time: Long,
                             @Query("accessToken") accessToken: String): Observable<FindBbsInfo>

    @GET("topapi?method=bbs.content.comment.index&format=json&v=v1")
    fun getFindBbsCommentlInfo(@Query("id") id: Int,
                               @Query("type") type: Int,
                               @Query("pageNum") pageNum: Int,
                               @Query("pageSize") pageSize: Int,
                               @Query("time") time: Long,
                               @Query("accessToken") accessToken: String): Observable<FindBbsCommentInfo>

    /**
     * Same operation and parameters as getFindArticle, decoded into SettingArticleContent.
     */
    @GET("topapi?method=content.info&format=json&v=v1")
    fun getSettingArticle(@Query("article_id") article_id: Int,
                          @Query("accessToken") accessToken: String): Observable<SettingArticleContent>

    @GET("topapi?method=content.list&format=json&v=v1")
    fun getSettingArticleList(@Query("node_id") node_id: Int,
                              @Query("page_no") page_no: Int,
                              @Query("page_size") page_size: Int,
                              @Query("accessToken") accessToken: String): Observable<SettingArticleList>

    /**
     * Returns a plain String-to-String map instead of an entity, so callers read values by key.
     */
    @GET("topapi?method=aihuishou.product.url&format=json&v=v1")
    fun getAiHuiShouPageUrl(@Query("product_id") product_id: Int,
                            @Query("accessToken") accessToken: String): Observable<Map<String, String>>

    /**
     * The Kotlin parameter id is sent under the query name fields, not id.
     */
    @GET("topapi?method=keyword.list&format=json&v=v1")
    fun getHotWord(@Query("fields") id: String,
                   @Query("platform") platform: String): Observable<KeywordList>

    @GET("topapi?method=user.protocol&format=json&v=v1")
    fun getUserProtocol(@Query("accessToken") accessToken: String): Observable<UserProtocolInfo>

    /**
     * Both tmpl and platform come from the caller, while getInvitationInfo uses the same
     * widgetstwo operation with tmpl fixed to share.html in the path.
     */
    @GET("topapi?method=site.theme.widgetstwo&format=json&v=v1")
    fun getPromotionPage(@Query("tmpl") tmpl: String,
                         @Query("platform") platform: String): Observable<PromotionPageInfo>

    @GET("topapi?method=site.theme.widgetstwo&tmpl=share.html&format=json&v=v1")
    fun getInvitationInfo(@Query("platform") platform: String,
                          @Query("accessToken") accessToken: String): Observable<InvitationInfo>

    /**
     * The query name here is smsCode in camel case, unlike smscode in getRedeemCode.
     */
    @GET("topapi?method=promotion.presell.pre.participate.add&format=json&v=v1")
    fun preParticipateAdd(@Query("mobile") mobile: String,
                          @Query("smsCode") smsCode: String,
                          @Query("presell_id") presell_id: String,
                          @Query("accessToken") accessToken: String): Observable<CommonResult>

    @GET("topapi?method=store.search&format=json&v=v1")
    fun getOfflineStores(@Query("area") area: String,
                         @Query("accessToken") accessToken: String): Observable<OfflineStoreInfo>

    /**
     * Same shape as issueScratchCardPrize: the whole request, including any operation name, is the
     * caller's field map.
     */
    @FormUrlEncoded
    @POST("topapi")
    fun reportAppVersionInfo(
            @FieldMap params: Map<String, String>
    ): Observable<CommonResult>

    /**
     * Uses the same vid query name as studentVerify, so one Int value links the two calls.
     */
    @GET("topapi?method=user.verify.status&format=json&v=v1")
    fun getPromotionStudentAuthStatus(@Query("vid") vid: Int,
                                      @Query("accessToken") accessToken: String): Observable<StudentAuthStatus>

    /**
     * Both image URL strings and vid are sent as query parameters of a GET, so they are
     * URL-encoded into the request line.
     */
    @GET("topapi?method=user.verify.add&format=json&v=v1")
    fun studentVerify(@Query("imageUrl_1") imageUrl_1: String,
                      @Query("imageUrl_2") imageUrl_2: String,
                      @Query("vid") vid: Int,
                      @Query("accessToken") accessToken: String): Observable<CommonResult>
}
