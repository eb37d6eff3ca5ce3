package org.calterio.danak.core

import java.io.File
import java.util.Properties
import org.calterio.danak.core.asset.AssetUtils

/**
 * The optional server setting: base URLs that replace the hosts the code names, and the
 * credentials sent to /api/authenticate. Without a settings file every URL stays the default its
 * caller passes in, and both credentials are empty.
 *
 * The file is a Java properties file, read on each access: the path in the system property
 * [FILE_PATH_PROPERTY] if set, otherwise [FILE_NAME] in the app's external files folder
 * (`AssetUtils.externalFilesDirectory`, where `adb push` can put it). Keys:
 * - `server`: one base URL (e.g. `http://127.0.0.1:8080/`) for every host: the API and download
 *   hosts at the root, the asset mirrors at `mirror1/` and `mirror2/`, the APK host at `apk/`;
 * - `api.url`, `download.url`, `assets.mirror1.url`, `assets.mirror2.url`, `apk.url`: one host
 *   alone (these win over `server`);
 * - `username`, `password`: the credentials.
 */
object ServerSettings {

    const val FILE_NAME = "server.properties"

    const val FILE_PATH_PROPERTY = "danak.server.properties"

    val username: String
        get() = read().getProperty("username", "")

    val password: String
        get() = read().getProperty("password", "")

    fun apiBaseUrl(default: String): String = url("api.url", "", default)

    fun downloadBaseUrl(default: String): String = url("download.url", "", default)

    /**
     * The n-th default (counting from 1) is replaced by `assets.mirror<n>.url`, or by
     * `<server>mirror<n>/`.
     */
    fun assetMirrors(defaults: List<String>): List<String> =
        defaults.mapIndexed { index, default ->
            url("assets.mirror${index + 1}.url", "mirror${index + 1}/", default)
        }

    fun apkBaseUrl(default: String): String = url("apk.url", "apk/", default)

    private fun url(key: String, pathOnServer: String, default: String): String {
        val properties = read()
        properties.getProperty(key)?.let { return it }
        val server = properties.getProperty("server") ?: return default
        return server.removeSuffix("/") + "/" + pathOnServer
    }

    private fun read(): Properties {
        val properties = Properties()
        val file = System.getProperty(FILE_PATH_PROPERTY)?.let { File(it) }
            ?: AssetUtils.externalFilesDirectory?.let { File(it, FILE_NAME) }
        if (file != null && file.isFile) {
            file.reader().use { properties.load(it) }
        }
        return properties
    }
}
