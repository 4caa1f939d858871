package com.talletia.zmall.api.entity

import java.util.ArrayList

data class HomeTaskList(
                        //字段样式
                        val header: String?,
                        //字体颜色
                        val wid_header_color: String?,
                        //金额bg color
                        val wid_bg_color: String?,
                        //taskbg color
                        val list_bg_color: String?,

                        val tasks: ArrayList<TaskItem>)
