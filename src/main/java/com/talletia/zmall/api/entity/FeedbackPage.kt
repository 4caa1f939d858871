/*
 * A page of FeedBackItem entries alongside the integer total from the response.
 */
package com.talletia.zmall.api.entity

import java.io.Serializable

data class FeedbackPage(
    val list: ArrayList<FeedBackItem>,
    val total: Int
) : Serializable
