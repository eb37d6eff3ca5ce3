package org.calterio.danak.core

/**
 * Values are const, so the compiler copies them into each place they are used; changing one needs
 * a rebuild of every user. Notification ids 1 to 4 must stay distinct, since posting with an id
 * already shown replaces that notification instead of adding a new one.
 */
object Constants {

    // The base URL of the API.
    const val API_BASE_URL = "https://api.sample-app.example/"

    // In app update base URL.
    const val IN_APP_UPDATE_BASE_URL = "https://apk.sample-app.example/"

    // Download center base U R L.
    const val DOWNLOAD_BASE_URL = "https://ftp-ir.sample-app.example/"

    // Download center alternate base U R L.
    const val DOWNLOAD_ALTERNATE_BASE_URL = "https://ftp.sample-app.example/"

    // Error message for a missing asset file.
    const val ASSET_FILE_NOT_FOUND_ERROR = "Asset file not found."

    // Request key of the play zone result.
    const val PLAYZONE_REQUEST_KEY = "playzone_request_key"

    // Request key of the unit result.
    const val UNIT_REQUEST_KEY = "unit_request_key"

    // Request key of the library result.
    const val LIBRARY_REQUEST_KEY = "library_request_key"

    // Progress report notification channel id.
    const val REPORT_NOTIFICATION_CHANNEL_ID = "report_notification_channel_id"

    // Assets installation notification channel id.
    const val ASSETS_INSTALLATION_NOTIFICATION_CHANNEL_ID = "assets_installation_notification_channel_id"

    // In app update notification channel id.
    const val IN_APP_UPDATE_NOTIFICATION_CHANNEL_ID = "in_app_update_notification_channel_id"

    // Progress report notification id.
    const val REPORT_NOTIFICATION_ID = 1

    // Assets installation progress notification id.
    const val ASSETS_INSTALLATION_PROGRESS_NOTIFICATION_ID = 2

    // Assets installation result notification id.
    const val ASSETS_INSTALLATION_RESULT_NOTIFICATION_ID = 3

    // In app update notification id.
    const val IN_APP_UPDATE_NOTIFICATION_ID = 4

    // Assets installation workers name.
    const val ASSETS_INSTALLATION_WORKERS = "assets_installation_workers"

    // Online assets installation worker name.
    const val ASSETS_ONLINE_INSTALLATION_WORKER = "assets_online_installation_worker"

    // Offline assets installation worker name.
    const val ASSETS_OFFLINE_INSTALLATION_WORKER = "assets_offline_installation_worker"

    // In app update worker name.
    const val IN_APP_UPDATE_WORKER = "in_app_update_worker"

    // Progress report worker name.
    const val PROGRESS_REPORT_WORKER = "progress_report_worker"

}
