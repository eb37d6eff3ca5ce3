/*
 * Maps the network AppVersionDto onto the domain AppVersion, copying versionCode and versionName
 * unchanged.
 */
@file:JvmName("AppVersionDtoKt")

package org.calterio.danak.feature.startup.data.data_source.remote.dto

import org.calterio.danak.feature.startup.domain.model.AppVersion

fun AppVersionDto.toAppVersion(): AppVersion {
    return AppVersion(
        versionCode = versionCode,
        versionName = versionName
    )
}
