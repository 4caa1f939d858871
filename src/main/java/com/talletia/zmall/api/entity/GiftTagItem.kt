/*
 * Describes a gift item parsed from JSON, mapping snake_case keys to camelCase names; store stays
 * private.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class GiftTagItem constructor(
        @SerializedName("item_id") var itemId: Int,
        var title: String,
        @SerializedName("gift_num") var giftNum: Int,
        private var store: Int,
        @SerializedName("image_default_id") var imageDefaultId: String
)
