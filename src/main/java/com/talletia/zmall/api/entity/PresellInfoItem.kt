/*
 * One presell promotion for an item, with its shop, leaf category, status, time window and price.
 */
package com.talletia.zmall.api.entity

/**
 * sku_ids is a single String, and presell_price is text rather than a number.
 */
data class PresellInfoItem(
        val create_time: Long,
        val end_time: Long,
        val is_gift: Int,
        val is_payback: Int,
        val item_id: Int,
        val leaf_cat_id: Int,
        val presell_id: Int,
        val promotion_tag: String,
        val shop_id: Int,
        val sku_ids: String,
        val start_time: Long,
        val status: Int,
        val title: String,
        val use_store: Int,
        val presell_price: String
)
