package com.talletia.zmall.api.entity

import java.io.Serializable

/** conf.app.version: the newest APK (MainActivity reads apkInfo.*, SettingsActivity detail().*()). */
data class AppVersion(val apkInfo: ApkInfo) : Serializable {
    fun detail() = apkInfo

    data class ApkInfo(
        val md5: String,
        val size: Int,
        val downloadUrl: String,
        val releaseNotes: String,
        val versionCode: Int,
        val version: String,
        val pkgName: String
    ) : Serializable {
        fun apkMd5() = md5
        fun apkSize() = size
        fun downloadUrl() = downloadUrl
        fun releaseNotes() = releaseNotes
        fun versionCode() = versionCode
        fun version() = version
        fun pkgName() = pkgName
    }
}
