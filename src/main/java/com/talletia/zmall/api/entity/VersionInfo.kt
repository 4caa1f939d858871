/*
 * Describes an app version with a download url, md5 text, size and version code.
 */
package com.talletia.zmall.api.entity

data class VersionInfo(
    val packageName: String,
    val latest: String,
    val message: String,
    val version_code: Int,
    val url: String,
    val md5: String,
    val size: Int
)
