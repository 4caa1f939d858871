/*
 * Holds a list of comments with two counts; Gson reads commentsTotal from the JSON key
 * comments_total.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FindBbsCommentInfo(
    val comments: ArrayList<BbsCommentItem>,
    val comments_num: Int,
    @SerializedName("comments_total") val commentsTotal: Int
)
