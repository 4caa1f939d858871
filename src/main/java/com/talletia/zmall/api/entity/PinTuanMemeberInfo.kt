package com.talletia.zmall.api.entity

/**
 * 拼团成员
 */
data class PinTuanMemeberInfo(val portrait_url: String,//	 	不能为空	VARCHAR(255)	 	成员头像
                              val user_id: Int,//	 	不能为空	INT(11)	 	成员编号
                              val user_name: String//	 	不能为空	VARCHAR(50)	 	成员名称
){

}
