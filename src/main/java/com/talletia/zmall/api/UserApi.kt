/*
 * Declares the Retrofit endpoints for the shop's account features: password, SMS, QR-scan,
 * staff-code and third-party login, registration, password reset and account removal, reward
 * points, profile, delivery addresses, feedback and check-in. All but getWXAuth target the
 * relative path topapi. There the operation is picked by the method value fixed in each
 * annotation, and the caller's arguments are appended as further query parameters. Calls made for
 * a logged-in user take an accessToken argument, and logout sends that same token to end the
 * session. Each method returns an RxJava Observable, so no request is sent until something
 * subscribes.
 */
package com.talletia.zmall.api

import com.talletia.zmall.api.entity.AddressListInfo
import com.talletia.zmall.api.entity.CheckInResult
import com.talletia.zmall.api.entity.CommonResult
import com.talletia.zmall.api.entity.FeedBackItem
import com.talletia.zmall.api.entity.FeedbackPage
import com.talletia.zmall.api.entity.ImageCode
import com.talletia.zmall.api.entity.NewUserResult
import com.talletia.zmall.api.entity.RewardPointsItem
import com.talletia.zmall.api.entity.RewardRecordPage
import com.talletia.zmall.api.entity.RrxInfo
import com.talletia.zmall.api.entity.ThirdPartyAuth
import com.talletia.zmall.api.entity.ThirdPartyLoginResult
import com.talletia.zmall.api.entity.TokenInfo
import com.talletia.zmall.api.entity.UserInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation. No method declares a body, so GET and POST methods alike
 * carry every argument in the URL-encoded query string. getWXAuth has an absolute URL, which
 * Retrofit uses in place of the base URL. The regist path fixes platform=app and carries no
 * format=json, unlike its siblings. getUserPoint is typed Any, so callers get an untyped value
 * they must inspect. Several Kotlin parameter names differ from their keys: rrxAuth's type is sent
 * as time_stamp, loginByUac's userNo as employeeId, and loginByThirdParty's pushId as deviceid.
 * Callers must therefore follow the declared order.
 */
interface UserApi {

    //获取RSA公钥
    @GET("topapi?method=conf.rsa&format=json&v=v1")
    fun getPublishKey(): Observable<Map<String, String>>

    //扫码登入
    @GET("topapi?method=user.login.app.scanQRCode&format=json&v=v1")
    fun authorizeLogin(
        @Query("qrCodeString") qrCode: String,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    //获取图形验证码
    @GET("topapi?method=user.vcode&format=json&v=v1")
    fun getVCode(@Query("vcode_type") vcodeTtype: String): Observable<ImageCode>

    //登录获取验证码
    @GET("topapi?method=zte.ucenter.sendSms&format=json&v=v1")
    fun getSmsCode(
        @Query("phone") string: String,
        @Query("vcode") vCode: String,
        @Query("sessionId") vCodeId: String,
        @Query("smsType") smsType: String
    ): Observable<Map<String, String>>

    //验证手机号获取验证码【注销帐号功能】
    @GET("topapi?method=zte.ucenter.account.delete.sms&format=json&v=v1")
    fun getCancelAccountSmsCode(@Query("accessToken") accessToken: String): Observable<Map<String, String>>

    //获取验证码
    @GET("topapi?method=user.mobileVerifySendSms&format=json&v=v1")
    fun getVerifySmsCode(
        @Query("mobile") mobile: String,
        @Query("vcode") vCode: String,
        @Query("sess_id") sessId: String,
        @Query("type") type: String,
        @Query("vcode_type") vCodeType: String,
        @Query("accessToken") accessToken: String,
        @Query("presell_id") presellId: String
    ): Observable<Map<String, String>>

    //手机号+图形验证码登录
    @GET("topapi?method=zte.phone.password.login&format=json&v=v1")
    fun loginByPwd(
        @Query("phone") phone: String,
        @Query("password") pwd: String,
        @Query("vcode") vcode: String,
        @Query("sessionId") vCodeId: String,
        @Query("platform") platform: String
    ): Observable<TokenInfo>

    /**
     * Logs in with the code that getSmsCode sent. Unlike loginByPwd, it needs no image code or
     * session id, but it returns the same TokenInfo type, so callers can treat both results alike.
     * Note that platform comes before smsCode in the parameter list, and positional callers must
     * keep that order.
     */
    @GET("topapi?method=zte.phone.smsCode.login&format=json&v=v1")
    fun loginBySms(
        @Query("phone") phone: String,
        @Query("platform") platform: String,
        @Query("smsCode") smsCode: String
    ): Observable<TokenInfo>

    //手机号注册
    @GET("topapi?method=zte.phone.regist&platform=app&v=v1")
    fun regist(
        @Query("phone") phone: String,
        @Query("password") pwd: String,
        @Query("repassword") rePwd: String,
        @Query("smscode") smsCode: String
    ): Observable<TokenInfo>

    //手机号找回密码
    @GET("topapi?method=zte.phone.reset.password&format=json&v=v1")
    fun findBackPwd(
        @Query("phone") phone: String,
        @Query("password") pwd: String,
        @Query("repassword") rePwd: String,
        @Query("smsCode") smsCode: String
    ): Observable<Map<String, String>>

    //积分兑换中心

    //获取积分统计数据
    @GET("topapi?method=user.share.zbi.statistics&format=json&v=v1")
    fun getRewardPointsStatistics(@Query("accessToken") accessToken: String): Observable<Map<String, RewardPointsItem>>

    //获取积分记录列表
    @GET("topapi?method=user.share.zbi.log.list&format=json&v=v1")
    fun getRewardRecordList(
        @Query("date") date: String,
        @Query("status") status: String,
        @Query("page_num") pageNum: Int,
        @Query("page_size") pageSize: Int,
        @Query("accessToken") accessToken: String
    ): Observable<RewardRecordPage>

    //积分兑换
    @GET("topapi?method=user.share.point.exchange&format=json&v=v1")
    fun exchangeRewardPoint(
        @Query("point") points: Int,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    //activity
    //查看用户积分情况
    @GET("topapi?method=cart.user.point&format=json&v=v1")
    fun getUserPoint(
        @Query("total_price") totalPrice: Double,
        @Query("post_fee") postFee: String,
        @Query("accessToken") accessToken: String
    ): Observable<Any>

    //会话认证接口
    //微信认证
    //https://api.weixin.qq.com/sns/oauth2/access_token?appid=appid&secret=secret&code=code&grant_type=authorization_code
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    fun getWXAuth(
        @Query("appid") appId: String,
        @Query("secret") appSecret: String,
        @Query("code") code: String,
        @Query("grant_type") grantType: String
    ): Observable<ThirdPartyAuth>

    //安全服务中心
    //uac验证
    @GET("topapi?method=zte.uac.code.login&format=json&v=v1")
    fun loginByUac(
        @Query("employeeId") userNo: String,
        @Query("password") pwd: String,
        @Query("uacCode") verifyCode: String,
        @Query("platform") platform: String
    ): Observable<TokenInfo>

    //第三方登录 ---会话认证接口
    @GET("topapi?method=user.trust.applogin&format=json&v=v1")
    fun loginByThirdParty(
        @Query("id") appId: String,
        @Query("openid") openId: String,
        @Query("unionid") unionId: String,
        @Query("deviceid") pushId: String
    ): Observable<ThirdPartyLoginResult>

    //手机号绑定---会话认证接口
    @GET("topapi?method=user.trust.appBindUser&format=json&v=v1")
    fun bindPhone(
        @Query("phone") phone: String,
        @Query("smsCode") smsCode: String,
        @Query("platform") platform: String,
        @Query("userinfo") userInfo: String
    ): Observable<TokenInfo>

    //账号认证登录 ---会话认证接口
    @GET("topapi?method=user.login.zte.common.tknlogin&format=json&v=v1")
    fun loginByZTEAccount(
        @Query("token") token: String,
        @Query("appid") appId: String
    ): Observable<TokenInfo>

    //注销用户
    @GET("topapi?method=zte.ucenter.account.delete&format=json&v=v1")
    fun cancelAccount(
        @Query("phone") phone: String,
        @Query("smsCode") smsCode: String,
    ): Observable<Map<String, String>>

    //im access渠道
    //请求auth地址
    @POST("topapi?method=rrx.token.auth.url&format=json&v=v1")
    fun rrxAuth(
        @Query("accessToken") accessToken: String,
        @Query("app_key") appKey: String,
        @Query("time_stamp") type: String,
        @Query("rrxsign") rrxSign: String,
        @Query("h5_guid") guid: String,
        @Query("redirect") url: String
    ): Observable<RrxInfo>

    // 通过会话ID，退出登录
    @POST("topapi?method=user.logout&format=json&v=v1")
    fun logout(@Query("accessToken") accessToken: String): Observable<Int>

    //获取个人首页信息
    @GET("topapi?method=member.index&format=json&v=v1")
    fun getUserInfo(@Query("accessToken") accessToken: String): Observable<UserInfo>

    //更新用户头像
    @GET("topapi?method=member.basics.update&format=json&v=v1")
    fun updateUserPortrait(
        @Query("portrait_url") portraitUrl: String,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    //我的收货地址
    @GET("topapi?method=member.address.list&format=json&v=v1")
    fun getAddressList(@Query("accessToken") accessToken: String): Observable<AddressListInfo>

    /**
     * Removes the address whose addr_id equals an Address.addrId. The response is only a
     * CommonResult, not the updated list, so showing the change needs another getAddressList call.
     */
    @GET("topapi?method=member.address.delete&format=json&v=v1")
    fun deleteAddressById(
        @Query("addr_id") addrId: Int,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    /**
     * Marks one address as the default by its addr_id. Address.defAddr reads back the same flag as
     * an Int, and createAddress and updateAddress send it as def_addr.
     */
    @GET("topapi?method=member.address.setDefault&format=json&v=v1")
    fun setDefaultAddress(
        @Query("addr_id") addrId: Int,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    /**
     * Sends a new address as separate query values. The Kotlin names differ from the keys:
     * consignee goes as name, phone as mobile, zipCode as zip and def as def_addr. These keys
     * match the JSON field names that Address reads back. No addr_id is passed here.
     */
    @GET("topapi?method=member.address.create&format=json&v=v1")
    fun createAddress(
        @Query("name") consignee: String,
        @Query("mobile") phone: String,
        @Query("zip") zipCode: String,
        @Query("area") area: String,
        @Query("addr") addr: String,
        @Query("def_addr") def: Int,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    /**
     * Takes the same values as createAddress with addr_id in front, so it edits the address
     * identified by id instead of adding one. All eight arguments are required, so changing one
     * field means passing the current values of the others.
     */
    @GET("topapi?method=member.address.update&format=json&v=v1")
    fun updateAddress(
        @Query("addr_id") id: Int,
        @Query("name") consignee: String,
        @Query("mobile") phone: String,
        @Query("zip") zipCode: String,
        @Query("area") area: String,
        @Query("addr") addr: String,
        @Query("def_addr") def: Int,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    //留言回复
    @GET("topapi?method=member.feedback.list&format=json&v=v1")
    fun getFeedbackList(
        @Query("page_no") pageNo: Int,
        @Query("page_size") pageSize: Int,
        @Query("accessToken") accessToken: String
    ): Observable<FeedbackPage>

    /**
     * Fetches a single FeedBackItem by its fid, for example an entry chosen from a getFeedbackList
     * page, which is paged by page_no and page_size.
     */
    @GET("topapi?method=member.feedback.detail&format=json&v=v1")
    fun getFeedbackDetails(
        @Query("fid") fid: Int,
        @Query("accessToken") accessToken: String
    ): Observable<FeedBackItem>

    /**
     * Adds a feedback entry. suggestion_pic is one string query value, not a multipart file, so
     * this call uploads no image data itself.
     */
    @GET("topapi?method=member.feedback.add&format=json&v=v1")
    fun submitFeedback(
        @Query("suggestion") suggestion: String,
        @Query("suggestion_pic") suggestionPic: String,
        @Query("mobile") mobile: String,
        @Query("accessToken") accessToken: String
    ): Observable<CommonResult>

    /**
     * Asks whether the accessToken's user counts as new, with the answer parsed into
     * NewUserResult.
     */
    @GET("topapi?method=is.newUser&format=json&v=v1")
    fun getNewUser(@Query("accessToken") accessToken: String): Observable<NewUserResult>

    /**
     * Records a check-in for the accessToken's user. The reply is a CheckInResult, unlike the
     * CommonResult returned by the address and feedback writes.
     */
    @GET("topapi?method=member.checkIn.add&format=json&v=v1")
    fun checkIn(@Query("accessToken") accessToken: String): Observable<CheckInResult>
}
