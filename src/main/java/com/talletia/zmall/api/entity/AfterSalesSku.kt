package com.talletia.zmall.api.entity

data class AfterSalesSku constructor(
        private var aftersales_status: String,
        private var bn: String,
        private var complaints_status: String,
        private var consume_point_fee: Double,
        private var item_id: Int,
        private var oid: String,
        private var payment: Double,
        private var pic_path: String,
        private var points_fee: Double,
        private var price: Double,
        private var sku_id: Int,
        private var spec_nature_info: String,
        private var title: String,
        private var zbi_fee: Double
) {
    fun getPrice() = price
    fun getPicPath() = pic_path
    fun getTitle() = title
    fun getSpecNatureInfo() = spec_nature_info

}
