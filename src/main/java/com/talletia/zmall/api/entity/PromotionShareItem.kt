/*
 * Carries a share link, an image and a description, and only the description may be null.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class PromotionShareItem(@SerializedName("h5href") val shareUrl: String,
                              val image: String,
                              @SerializedName("desc") val shareDesc: String?)
