/*
 * Holds one update's metadata, which the prompt uses for its labels and passes to
 * AppUpdateManager.downloadAndInstall.
 */
package com.cyratra.tv.update

data class AppUpdateInfo(
    val versionName: String,
    val versionCode: Int,
    val minimumSupportedCode: Int,
    val mandatory: Boolean,
    val releaseNotes: String,
    val fileSize: Long,
    val sha256: String,
    val downloadUrl: String
)
