/*
 * Holds a video's duration, file ID, name and size as private values; only the data list is
 * readable from outside.
 */
package com.talletia.zmall.api.entity

import java.util.ArrayList

data class BbsVideo(
    private val duration: Long,
    private val fileID: String,
    private val name: String,
    private val size: String,
    val data: ArrayList<String>
)
