/*
 * The ways of delivering assets that an AssetDeliveryRepository reports.
 */
package org.calterio.danak.feature.asset_management.domain.model

enum class AssetsDeliveryType {
    HTTP2,
    DEVICE_STORAGE,
    DEV
}
