package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Deduction rules apply only when open_point_deduction is 1. At a rate of 100, 500 points deduct 5
 * yuan.
 */
data class UserPoint(
    val open_point_deduction: Int,//	 	不能为空	 		是否开启积分抵扣（1代表开启，不开启的情况下，所有的积分抵扣规则都不生效）
    @SerializedName("point_deduction_rate") val pointDeductionRate: Int,//	 	不能为空	 		积分抵扣比例多少积分抵扣1元
    @SerializedName("point_deduction_max") val pointDeductionMax: Int,//	 	不能为空	 		积分抵扣多少元
    val point_notice: String,//	 		不能为空		积分说明
    val points: Int//	 	不能为空	 		积分抵扣比例多少积分抵扣1元
)
