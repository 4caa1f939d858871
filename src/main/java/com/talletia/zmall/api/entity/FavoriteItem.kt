package com.talletia.zmall.api.entity

/**
 * Property names match the JSON keys. Nullable columns are typed Any, so check for null and for
 * the runtime type before use.
 */
data class FavoriteItem(
    val cat_id: Int,//	 	不能为空 INT(11)	 	商品分类
    val cellphone: Any, //	 	可能为空	VARCHAR	 	手机号码
    val create_time: Long,//	 	不能为空	INT	 	收藏时间
    val disabled: Int,//	 	不能为空	TINYINT	 	是否有效 0-正常 1-失效
    val email: Any,//	 	可能为空	VARCHAR	 	邮件地址
    val gnotify_id: Int,//	 	不能为空	INT	 	商品收藏编号
    val goods_name: String,//	 	不能为空	VARCHAR	 	商品名称
    val goods_price: String,//	 	不能为空	NUMERIC(20,2)	 	商品售价
    val image_default_id: String,//	 	不能为空	VARCHAR	 	主图地址
    val item_id: Int,//	 	不能为空	INT(11)	 	商品编号
    val object_type: String,//	item 	不能为空	VARCHAR	item	收藏类型
    val remark: Any,//	 	可能为空	VARCHAR(200)	 	备注信息
    val send_time: Any, //	 	可能为空	INT(11)	 	到货通知发送时间
    val user_id: Int //	 	不能为空	INT(11)	 	用户编号
)
