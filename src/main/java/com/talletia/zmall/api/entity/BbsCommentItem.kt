package com.talletia.zmall.api.entity

import java.util.ArrayList

/**
 * @param id                    论坛评论id
 * @param content               评论内容
 * @param picture               评论图片
 * @param terminal              评论的平台来源
 * @param created_time_str      最近评论时间字符串
 * @param praise_num            评论的点赞数
 * @param user_nickname         评论人昵称
 * @param user_avatar           评论人头像
 * @param comment               论坛评论回复
 * @param comment_num           每条评论的评论数
 */
data class BbsCommentItem(
        val id: Int,
        val content:String,
        val picture: ArrayList<PicItem>,
        val terminal:String,
        val created_time_str:String,
        val praise_num:Int,
        val user_nickname:String,
        val user_avatar:String,
        val comment: ArrayList<BbsCommentReply>,
        val comment_num:Int)
