/*
 * Holds a grade's id, experience, name and logo; only the logo key is renamed for Gson.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class GradeInfo(
    //等级id
    val grade_id: Int,
    //经验值
    val experience: Int,
    //等级名
    val grade_name: String,
    //等级logo
    @SerializedName("grade_logo") val gradeLogo: String
)
