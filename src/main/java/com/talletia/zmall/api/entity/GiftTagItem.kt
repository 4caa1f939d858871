package com.talletia.zmall.api.entity

data class GiftTagItem constructor(
        var item_id: Int,
        var title: String,
        var gift_num: Int,
        private var store: Int,
        var image_default_id: String
)
