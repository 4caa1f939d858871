package com.talletia.zmall.api.entity

import java.util.ArrayList

data class FindBbsCommentInfo(
    val comments: ArrayList<BbsCommentItem>,
    val comments_num: Int,
    val comments_total: Int
)
