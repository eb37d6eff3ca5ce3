package org.calterio.danak.feature.startup.domain.model

/**
 * versionCode is compared with the installed BuildConfig.VERSION_CODE; versionName names the APK to download.
 */
data class AppVersion(
    val versionCode: Int,
    val versionName: String
)
