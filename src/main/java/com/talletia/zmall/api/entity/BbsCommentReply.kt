/*
 * Holds one reply's author nickname, avatar, text content and the list of attached PicItem
 * entries.
 */
package com.talletia.zmall.api.entity

data class BbsCommentReply(
        var user_nickname: String,
        var user_avatar: String,
        var content: String,
        var picture: ArrayList<PicItem>
)
