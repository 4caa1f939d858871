/*
 * Groups spec data as two keyed maps plus an ordered list of spec items.
 */
package com.talletia.zmall.api.entity

data class GoodsSpec(
    val specSku: Map<String, SpecSkuItem>,
    val specs_new: Map<Int, SpecsNewItem>,
    val specs: ArrayList<SpecsItem>
)
