package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 订单
 */
data class Order(
    val title: String,
    val num: Int,//	 	不能为空	int(11)	 	购买的商品数量
    @SerializedName("pic_path") val picPath: String,//	 	不能为空	VARCHAR(200)	 	商品缩略图
    val oid: String,//	 	不能为空	bigint(22)	 	订单号
    @SerializedName("aftersales_status") val aftersalesStatus: String,//	WAIT_APPLY  可选值为：WAIT_APPLY(待申请) SHOP_CHECK_FAILS(审核拒绝)   SHOP_CHECK_SUCCESS(等待退货) …	可以使用退货退款的状态
    @SerializedName("complaints_status") val complaintsStatus: String,//	NO_APPLY 	不能为空	VARCHAR(30)		售后投诉状态
    @SerializedName("item_id") val itemId: Int,//	 	不能为空	int(11)	 	商品编号
    val status: String,//	ACTIVE 	不能为空	VARCHAR(30)	ACTIVE(活动中), INFLUENCE_CANCEL(卖家原因取消), COMPLAINTS(订单投诉中), DEAD(作废-暂时没有使用), REFUNDING(退款中), REFUND_SUCCESS(退款成功), REFUND_FAIL(退款失败), EMPTY(建行支付不显示), SHOP_PROCESS(门店拣货), SHOP_AUDIT(门店审核), SHOP_DELIVERY(门店派送), SHOP_NOT_DELIVERY(门店未派送), SHOP_DELIVERY_FAIL(门店派送失败), PART_COMPLAINTS(部分规格投诉), AFTERSALES_NOT_SHIP(售后未寄出),AFTERSALES_SHIPPED(售后已寄出)	订单状态->跳转枚举表
    @SerializedName("gift_data") val giftData: ArrayList<ProductGift>,// 	非赠品则是空数组
    val price: Double,//	 	不能为空	decimal(20)	 	商品单价
    @SerializedName("spec_nature_info") val specNatureInfo: String,//	 	不能为空	text	等同于规格详情	商品的销售属性值，以颜色：白色；尺码：s为示例	 
    @SerializedName("service_item") val serviceItem: ArrayList<OrderServiceInfo>,// 	不是空数组
    val tid: String,//	 	不能为空	bigint(22)	 	主订单号
    @SerializedName("gift_count") val giftCount: Int,//		不能为空	Int
    @SerializedName("sku_id") val skuId: Int,//	 	不能为空	int(11)	 	商品skuId
    @SerializedName("refund_enabled") val refundEnabled: Boolean,//	 	不能为空	布尔	 	是否可退款
    @SerializedName("end_time") val endTime: Long,//	 	不能为空	int(10) 	 	确认收货时间(UNIX时间戳格式:精度为毫秒）
    @SerializedName("changing_enabled") val changingEnabled: Boolean,//	 	不能为空	布尔	 	是否可以修改订单
    @SerializedName("cat_id") val catId: Int//	 	不能为空	int(11)	 	商品分类
)
