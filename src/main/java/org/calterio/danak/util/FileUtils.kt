package org.calterio.danak.util

import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import org.calterio.danak.core.asset.AssetUtils
import org.calterio.danak.feature.media_management.domin.usecase.FileState

/**
 * MD5 digest of the file's content as 32 lowercase hex digits, the form the asset lists use.
 */
fun File.md5(): String = inputStream().use { it.md5() }

/**
 * Reads the stream to its end and closes it; the digest is 32 lowercase hex digits.
 */
fun InputStream.md5(): String = use { stream ->
    val digest = MessageDigest.getInstance("MD5")
    val buffer = ByteArray(8_192)
    var read = stream.read(buffer)
    while (read >= 0) {
        digest.update(buffer, 0, read)
        read = stream.read(buffer)
    }
    digest.digest().joinToString("") { "%02x".format(it) }
}

fun mapperCopyFileStateToFileState(copyFileState: AssetUtils.CopyFileState): FileState =
    when (copyFileState) {
        AssetUtils.CopyFileState.Copied -> FileState.Copied
        AssetUtils.CopyFileState.Error -> FileState.Error
        AssetUtils.CopyFileState.PermissionDenied -> FileState.PermissionDenied
    }
