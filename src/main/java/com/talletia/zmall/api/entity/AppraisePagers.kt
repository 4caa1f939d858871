/*
 * Wraps one integer total; the existing comment marks it as a count.
 */
package com.talletia.zmall.api.entity

data class AppraisePagers(
    //总个数
    val total: Int
)
