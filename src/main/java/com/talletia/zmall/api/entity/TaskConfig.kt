/*
 * Holds the bg_img background image value for a task configuration.
 */
package com.talletia.zmall.api.entity

data class TaskConfig(
    val bg_img: String)
{
    override fun toString(): String {
        return "TaskConfig(bg_img=$bg_img)"
    }
}
