/*
 * Pairs a mutable list of CommentItem entries with one CommendPagers value.
 */
package com.talletia.zmall.api.entity

data class CommentInfo(
    val list: ArrayList<CommentItem>,
    val pagers: CommendPagers
)
