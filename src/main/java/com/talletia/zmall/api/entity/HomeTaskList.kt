/*
 * Describes a task list: an optional header, three optional colour strings and the task items;
 * SerializedName maps the snake_case colour keys to camelCase properties.
 */
package com.talletia.zmall.api.entity

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Only the tasks list is declared non-null here, so callers must check the four string fields for
 * null.
 */
data class HomeTaskList(
                        //字段样式
                        val header: String?,
                        //字体颜色
                        @SerializedName("wid_header_color") val widHeaderColor: String?,
                        //金额bg color
                        @SerializedName("wid_bg_color") val widBgColor: String?,
                        //taskbg color
                        @SerializedName("list_bg_color") val listBgColor: String?,

                        val tasks: ArrayList<TaskItem>)
