package org.calterio.danak.feature.startup.domain.model

/**
 * Ways the assets can reach the device: downloaded, unzipped from device storage, or (dev builds
 * only) taken as present.
 */
enum class AssetsDeliveryType {
    HTTP2,
    DEVICE_STORAGE,
    DEV
}
