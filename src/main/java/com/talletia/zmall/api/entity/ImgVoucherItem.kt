/*
 * Holds voucher image data; getTitle returns the private imgurl value.
 */
package com.talletia.zmall.api.entity

data class ImgVoucherItem(
    private var order: String,
    var voucher_id: Int,
    var display_type: String,
    private var imgurl: String
) {
    fun getTitle() = imgurl
}
