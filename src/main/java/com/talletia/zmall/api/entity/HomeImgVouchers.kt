/*
 * Wraps the voucher image items read from the JSON key pic.
 */
package com.talletia.zmall.api.entity

data class HomeImgVouchers(val pic: List<ImgVoucherItem>)
