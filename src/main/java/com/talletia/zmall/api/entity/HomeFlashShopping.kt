/*
 * Holds one home activity and its activity item, parsed together by Gson.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class HomeFlashShopping(
    val activity: HomeActivity,
    @SerializedName("activity_item") val activityItem: HomeActivityItem
)
