/*
 * Signs a user in, registers, binds a phone, logs out and refreshes the profile, keeping the
 * session in Prefser and MemCacheInfo in step. Each sign-in style flow calls one UserApi endpoint
 * that yields a TokenInfo, saves the user id and access token, records the login for analytics,
 * then uses that token to fetch UserInfo, which is saved both to Prefser and to memCacheInfo.
 * Logout removes the same three keys and clears the memory cache. Nothing is saved until the
 * returned Observable is subscribed.
 */
package com.talletia.zmall.di.manager

import cache.MemCacheInfo
import com.talletia.zmall.api.UserApi
import com.talletia.zmall.api.entity.TokenInfo
import com.talletia.zmall.api.entity.UserInfo
import app.redirect.Analytics
import app.redirect.LinkRouter
import app.redirect.RxSchedulers
import io.reactivex.Observable
import com.github.pwittchen.prefser.library.rx2.Prefser
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance owns the session keys; the three lateinit fields must be injected before any
 * method runs, or Kotlin throws UninitializedPropertyAccessException.
 */
@Singleton
class UserManager @Inject constructor() {
    @Inject
    lateinit var userApi: UserApi

    @Inject
    lateinit var prefser: Prefser

    @Inject
    lateinit var memCacheInfo: MemCacheInfo

    /**
     * These three keys are written by every login flow and removed together in logout2; userIdKey
     * holds the Long id, while recordLogin also writes a String copy under "userIdStr", which
     * logout2 does not remove.
     */
    private val tokenKey = "token"
    private val userInfoKey = "userInfo"
    private val userIdKey = "userId"

    /**
     * Builds the e_login payload, for example userId "42" with loginType "loginBySms" gives
     * {userId=42, loginType=loginBySms}.
     */
    private fun buildLoginParams(userId: String, loginType: String): Map<String, Any> {
        return hashMapOf<String, Any>().apply {
            put("userId", userId)
            put("loginType", loginType)
        }
    }

    /**
     * Runs inside each flow's first doOnNext, after the token is saved, so every successful token
     * response is reported once with its flow label.
     */
    private fun recordLogin(userId: Long, loginType: String) {
        val userIdText = userId.toString()
        prefser.put("userIdStr", userIdText)
        LinkRouter.reportEvent("e_login", buildLoginParams(userIdText, loginType))
        Analytics.setUserId(userIdText, null)
    }

    fun loginWithPassword(mobile: String,pwd:String, vcode: String,sessionId:String, platform: String): Observable<UserInfo> {
        return loginByPwd2(mobile,pwd,vcode,sessionId, platform)
    }

    private fun loginByPwd2(
        mobile: String,
        pwd: String,
        vcode: String,
        sessionId: String,
        platform: String
    ): Observable<UserInfo> {
        // The first doOnNext persists the token before flatMap fetches the profile; if getUserInfo
        // then fails, the new token and userId stay stored while userInfo keeps its old value.
        return userApi.loginByPwd(mobile,pwd, vcode,sessionId, platform)
            .doOnNext { tokenInfo: TokenInfo ->
                prefser.put(userIdKey, tokenInfo.userId)
                prefser.put(tokenKey, tokenInfo.accessToken)
                // The label string is what tells the flows apart in the e_login event.
                recordLogin(tokenInfo.userId, "loginByPwd")
            }.flatMap { tokenInfo ->
                userApi.getUserInfo(tokenInfo.accessToken)
            }.doOnNext { userInfo ->
                prefser.put(userInfoKey, userInfo)
                // Set after the Prefser write, so the disk and memory copies hold the same
                // UserInfo object.
                memCacheInfo.userInfo = userInfo
            }.compose(RxSchedulers.applySchedulers())
    }

    fun loginWithSms(mobile: String, platform: String, smsCode: String): Observable<UserInfo> {
        return loginBySms2(mobile, platform, smsCode)
    }

    private fun loginBySms2(mobile: String, platform: String, smsCode: String): Observable<UserInfo> {
        return userApi.loginBySms(mobile, platform, smsCode)
            .doOnNext { tokenInfo: TokenInfo ->
                prefser.put(userIdKey, tokenInfo.userId)
                prefser.put(tokenKey, tokenInfo.accessToken)
                recordLogin(tokenInfo.userId, "loginBySms")
            }.flatMap { tokenInfo -> userApi.getUserInfo(tokenInfo.accessToken) }
            .doOnNext { userInfo: UserInfo ->
                prefser.put(userInfoKey, userInfo)
                memCacheInfo. userInfo = userInfo
            }.compose(RxSchedulers.applySchedulers())
    }

    fun loginWithZteAccount(token: String, appid: String): Observable<UserInfo> {
        return loginByZteAccount(token, appid)
    }

    private fun loginByZteAccount(token: String, appid: String): Observable<UserInfo> {
        return userApi.loginByZTEAccount(token, appid)
            .doOnNext { tokenInfo: TokenInfo ->
                prefser.put(userIdKey, tokenInfo.userId)
                prefser.put(tokenKey, tokenInfo.accessToken)
                recordLogin(tokenInfo.userId, "loginByZTEAccount")
            }.flatMap { tokenInfo -> userApi.getUserInfo(tokenInfo.accessToken) }
            .doOnNext { userInfo: UserInfo ->
                prefser.put(userInfoKey, userInfo)
                memCacheInfo.userInfo = userInfo
            }.compose(RxSchedulers.applySchedulers())
    }

    /**
     * Same pipeline as the other logins, with an employee id and UAC code in place of a mobile
     * number.
     */
    fun loginWithUac(employeeId: String, password: String, uacCode: String, platform: String): Observable<UserInfo> {
        return loginByUac2(employeeId, password, uacCode, platform)
    }

    private fun loginByUac2(employeeId: String, password: String, uacCode: String, platform: String): Observable<UserInfo> {
        return userApi.loginByUac(employeeId, password, uacCode, platform)
            .doOnNext { tokenInfo: TokenInfo ->
                prefser.put(userIdKey, tokenInfo.userId)
                prefser.put(tokenKey, tokenInfo.accessToken)
                recordLogin(tokenInfo.userId, "loginByUac")
            }.flatMap { tokenInfo -> userApi.getUserInfo(tokenInfo.accessToken) }
            .doOnNext { userInfo: UserInfo ->
                prefser.put(userInfoKey, userInfo)
                memCacheInfo.userInfo =  userInfo
            }.compose(RxSchedulers.applySchedulers())
    }

    fun bindPhone2(mobile: String, platform: String, smsCode: String, userinfo: String):
            Observable<UserInfo> {
        return bindPhoneForThird(mobile, platform, smsCode, userinfo)
    }

    // The API takes the SMS code before the platform.
    private fun bindPhoneForThird(mobile: String, platform: String, smsCode: String, userinfo: String):
            Observable<UserInfo> {
        return userApi.bindPhone(mobile, smsCode, platform, userinfo)
            .doOnNext { tokenInfo: TokenInfo ->
                prefser.put(userIdKey, tokenInfo.userId)
                prefser.put(tokenKey, tokenInfo.accessToken)
                // Phone binding is recorded as a login, since the API returns a fresh TokenInfo
                // for the bound account.
                recordLogin(tokenInfo.userId, "bindPhoneForThird")
            }.flatMap { tokenInfo -> userApi.getUserInfo(tokenInfo.accessToken) }
            .doOnNext { userInfo: UserInfo ->
                prefser.put(userInfoKey, userInfo)
                memCacheInfo.userInfo = userInfo
            }.compose(RxSchedulers.applySchedulers())
    }

    fun register(phone: String, password: String, repassword: String, smscode: String): Observable<UserInfo> {
        return registerUser(phone, password, repassword, smscode)
    }

    private fun registerUser(phone: String, password: String, repassword: String, smscode: String): Observable<UserInfo> {
        // password and repassword are both passed to the API unchanged; no comparison is made
        // here.
        return userApi.regist(phone, password, repassword, smscode)
            .doOnNext { tokenInfo: TokenInfo ->
                prefser.put(userIdKey, tokenInfo.userId)
                prefser.put(tokenKey, tokenInfo.accessToken)
                recordLogin(tokenInfo.userId, "register")
            }.flatMap { tokenInfo ->
                userApi.getUserInfo(tokenInfo.accessToken)
            }.doOnNext { userInfo ->
                prefser.put(userInfoKey, userInfo)
                memCacheInfo. userInfo = userInfo
            }.compose(RxSchedulers.applySchedulers())
    }

    /**
     * Ends the session identified by memCacheInfo.sid, not the stored token. Local data is cleared
     * only in doOnNext, so an error from the logout call leaves the token, userId and userInfo in
     * place.
     */
    fun logout2(): Observable<*> {
        return userApi.logout(memCacheInfo.sid)
            .compose(RxSchedulers.applySchedulers())
            .doOnNext {
                prefser.remove(tokenKey)
                prefser.remove(userIdKey)
                prefser.remove(userInfoKey)
                memCacheInfo.clear()
                LinkRouter.reportEvent("e_logout", null)
                Analytics.setUserId("", null)
            }
    }

    /**
     * Refreshes only the profile for the given token; the stored token and userId are left
     * untouched, and as in logout2 the saving happens after compose.
     */
    fun updateUserInfo(token: String): Observable<UserInfo> {
        return userApi.getUserInfo(token)
            .compose(RxSchedulers.applySchedulers())
            .doOnNext { userInfo: UserInfo ->
                prefser.put(userInfoKey, userInfo)
                memCacheInfo.userInfo = userInfo
            }
    }

}
