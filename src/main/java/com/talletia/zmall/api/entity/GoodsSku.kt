package com.talletia.zmall.api.entity

data class GoodsSku (
        val specSku : ArrayList<SpecSkuItem>,//规格数组
        val spec_desc : ArrayList<SpecsItem>,//存放规格
        val spec_desc_new : Map<Int,SpecsNewItem>//商品规格及商品规格值


)
