/*
 * Declares one Retrofit call that fetches a memorial-day theme switch, taking no arguments.
 */
package com.talletia.zmall.api

import com.talletia.zmall.api.entity.MemorialSwitchInfo

import io.reactivex.Observable

import retrofit2.http.GET

interface StrategyApi {

    @GET("topapi?method=switch.memorial.day.theme&format=json&v=v1")
    fun getMemorialDay(): Observable<MemorialSwitchInfo>


}
