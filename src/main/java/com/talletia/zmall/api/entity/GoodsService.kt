/*
 * One shop service entry: its ids, name, description and image, held immutably.
 */
package com.talletia.zmall.api.entity

data class GoodsService(
        val service_name: String,
        val shop_id: Int,
        val serice_id: Int,
        val service_desc: String,
        val service_img: String
)
