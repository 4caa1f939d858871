package com.talletia.zmall.api.entity

import java.io.Serializable

data class SplashInfo(var home_page_ad_link: String,
					  var home_page_ad:String):Serializable
