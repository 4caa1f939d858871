/*
 * Groups points-product items under one category's ID and name.
 */
package com.talletia.zmall.api.entity

data class PointsProduct (
    val cat_id:Int,//分类id
    val cat_name:String,//分类名称
    val item:ArrayList<PointsProductItem>//商品
)
