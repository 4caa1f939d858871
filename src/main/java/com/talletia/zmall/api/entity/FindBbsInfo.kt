/*
 * Holds one post with its title, content, author, group, activity, pictures and counts of
 * comments, praises, shares and views.
 */
package com.talletia.zmall.api.entity

data class FindBbsInfo(
    val actInfo: ActInfo,
    val comments_num: Int,
    val content: String,
    val create_time_str: String,
    val groupInfo: GroupInfo,
    val id: Int,
    val intro: String,
    val picture: ArrayList<PicItem>,
    val praise_num: Int,
    val share_num: Int,
    val terminal_name: String,
    val title: String,
    val type: Int,
    val userInfo: BbsUserInfo,
    val view_num: Int
)
