/*
 * Holds a product's SKU list and spec data, where spec_desc_new arrives as a map keyed by Int.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

data class GoodsSku (
        val specSku : ArrayList<SpecSkuItem>,//规格数组
        @SerializedName("spec_desc") val specDesc : ArrayList<SpecsItem>,//存放规格
        @SerializedName("spec_desc_new") val specDescNew : Map<Int,SpecsNewItem>//商品规格及商品规格值


)
