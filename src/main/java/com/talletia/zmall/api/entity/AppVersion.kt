package com.talletia.zmall.api.entity

import java.io.Serializable

/**
 * 在线更新版本信息（conf.app.version）
 */
data class AppVersion(val apkInfo: ApkInfo) : Serializable {
    data class ApkInfo(
        val md5: String,
        val size: Int,
        val downloadUrl: String,
        val releaseNotes: String,
        val versionCode: Int,
        val version: String,
        val pkgName: String
    ) : Serializable
}
