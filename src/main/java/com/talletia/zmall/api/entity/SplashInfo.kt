/*
 * Holds the splash ad value and its link, read from home_page_ad and home_page_ad_link.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SplashInfo(@SerializedName("home_page_ad_link") var homePageAdLink: String,
					  @SerializedName("home_page_ad") var homePageAd: String):Serializable
