/*
 * Holds one product review as the API returns it. It carries the review text and pictures, the
 * merchant's reply, a snapshot of the reviewed item, and Int flags for the appeal, append, lock
 * and display state.
 */
package com.talletia.zmall.api.entity

/**
 * The times are Long values, and appeal_time is typed Any, so callers must check its runtime type
 * before reading it.
 */
data class AppraiseItem(
        val anony: Int,
        val appeal_again: Int,
        val appeal_status: String,
        val appeal_time: Any,
        val append:AppraiseAppendItem, //评价追加评论
        val content: String,//评价内容
        val created_time: Long,//评论时间
        val disabled: Int,
        val is_appeal: Int,
        val is_append: Int,
        val is_check_append: Int,
        val is_lock: Int,
        val is_reply: Int,
        val is_show: Int,
        val item_id: Int,//商品ID
        val item_pic: String,
        val item_price: String,
        val item_title: String,
        val modified_time: Long,
        val oid: String,//订单ID
        val rate_id: Int, //评论Id
        val rate_pic: ArrayList<String>, // 商品图片
        val reply_content: String, //商家回复
        val reply_time: Long,
        val result: String,
        val role: String,
        val shop_id: Int, //店铺ID
        val spec_nature_info: String, // 商品sku信息
        val tid: String, //订单ID
        val trade_end_time: Long,
        val user_id: Int //用户ID
)
