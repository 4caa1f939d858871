/*
 * Declares Retrofit endpoints for customer-service settings, one GET keyed by platform and one
 * POST keyed by access token, each returning an RxJava Observable of its parsed entity.
 */
package com.talletia.zmall.api

import com.talletia.zmall.api.entity.ConsultBaseInfo
import com.talletia.zmall.api.entity.ConsultConfigInfo

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 *  客服设置相关
 */
interface ConsultApi {

    @GET("topapi?method=consult.config.info&format=json&v=v1")
    fun getConsultConfigInfo(@Query("platform") platform: String): Observable<ConsultConfigInfo>

    @POST("topapi?method=consult.base.info&format=json&v=v1")
    fun getConsultBaseInfo(@Query("accessToken") accessToken: String): Observable<ConsultBaseInfo>
}
