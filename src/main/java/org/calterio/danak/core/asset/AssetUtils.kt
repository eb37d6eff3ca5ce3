/*
 * Central file-access helper for the app, held in a singleton whose lateinit handles and
 * directories must be assigned before any method uses them. Lookups by path try a location
 * relative to assetsRoot first, then the path taken as given, and return null instead of throwing
 * when neither opens. Media in playZoneMediaDirectory can be listed, deleted with a matching
 * thumbnail, or copied into a Danak folder under the public Downloads directory. Temporary files
 * are created in, and wiped from, cacheDirectory.
 */
package org.calterio.danak.core.asset

import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.logging.Level
import java.util.logging.Logger

object AssetUtils {

    lateinit var contentResolver: ContentResolver
    lateinit var assetsRoot: File
    lateinit var playZoneMediaDirectory: File
    lateinit var playZoneVideoDirectory: File
    lateinit var cacheDirectory: File
    /**
     * Nullable, unlike the other handles; isFileExistsInExternalFilesDirectory checks it, while
     * getFileFromExternalFilesDirectory passes it straight to File, which treats a null parent as
     * no parent.
     */
    var externalFilesDirectory: File? = null
    lateinit var resources: Resources
    lateinit var standardTypeFace: Typeface

    sealed class CopyFileState {
        object PermissionDenied : CopyFileState()
        object Error : CopyFileState()
        object Copied : CopyFileState()
    }

    fun cleanUpTempFiles() {
        // File.delete removes only files and empty directories, so a non-empty subdirectory stays.
        cacheDirectory.listFiles()!!.forEach { it.delete() }
    }

    fun copyFileToDownloadDirectory(file: File): CopyFileState {
        // Only the name of file is used, so the copy always comes from playZoneMediaDirectory: for
        // /any/a.mp4 the source is playZoneMediaDirectory/a.mp4 and the target is copyPath() +
        // "/a.mp4".
        return copyTheFile(playZoneMediaDirectory.path, "/${file.name}", copyPath())
    }

    fun copyPath(): String {
        val rootPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            .absolutePath.let {
                if (isSdCardAvailable()) {
                    // On mounted removable storage, the SECONDARY_STORAGE variable, when set,
                    // replaces the Downloads path entirely.
                    System.getenv("SECONDARY_STORAGE") ?: it
                } else it
            }
        val outputPath = "$rootPath/Danak/"
        val directory = File(outputPath)
        if (!directory.isDirectory) {
            // mkdir creates only the final Danak segment, so this relies on rootPath already
            // existing.
            directory.mkdir()
        }
        return outputPath
    }

    private fun isSdCardAvailable(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
                && Environment.isExternalStorageRemovable()
    }

    private fun copyTheFile(
        inputPath: String,
        @Suppress("SameParameterValue") inputFile: String,
        outputPath: String,
    ): CopyFileState {
        return try {
            val directory = File(outputPath)
            if (!directory.exists()) {
                directory.mkdirs()
            }

            FileInputStream("$inputPath$inputFile").use { input ->
            FileOutputStream("$outputPath$inputFile").use { output ->

            val buffer = ByteArray(1024)
            var read: Int
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((input.read(buffer).also { read = it }) != -1) {
                output.write(buffer, 0, read)
            }

            input.close()
            output.flush()
            output.close()
            }
            }
            CopyFileState.Copied
        } catch (e: Exception) {
            // Only an exception whose message contains "Permission denied" maps to
            // PermissionDenied; every other failure, including a missing source, maps to Error.
            if (e.message?.contains("Permission denied") == true) {
                CopyFileState.PermissionDenied
            } else {
                CopyFileState.Error
            }
        }
    }

    fun deleteEmptyFilesInPlayZoneVideoDirectory() {
        try {
            // A missing directory makes listFiles return null and the resulting exception is
            // logged, not thrown.
            playZoneVideoDirectory.listFiles()!!.forEach { file ->
                if (file.length() == 0L) {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            Logger.getAnonymousLogger().log(Level.SEVERE, "Error in deleteEmptyFilesInFolder", e)
        }
    }

    fun deleteFileInDirectory(file: File): Boolean {
        // Look the file up before deleting it, so its thumbnail can still be matched afterwards
        val listedFile = playZoneMediaDirectory.listFiles()?.find {
            it == file
        }
        val fileRemoved = file.delete()
        // The thumbnail is removed only when the media file itself was deleted.
        if (fileRemoved) {
            getThumbOfFile(listedFile)?.delete()
        }
        return fileRemoved
    }

    fun getAssetFileDescriptorForPath(path: String): AssetFileDescriptor? {
        try {
            val req = File(assetsRoot, path)
            if (req.exists()) {
                val uri = Uri.fromFile(req)
                // Only FileNotFoundException is caught here; when the file is absent under
                // assetsRoot, control falls through to treating path as a full path.
                return contentResolver.openAssetFileDescriptor(uri, "r")
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        try {
            return contentResolver.openAssetFileDescriptor(Uri.fromFile(File(path)), "r")
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        return null
    }

    fun getFileFromExternalFilesDirectory(filePath: String): File {
        return File(externalFilesDirectory, filePath)
    }

    fun getFilePathForTempFile(): String? {
        // The timestamp is only a prefix; createTempFile adds its own unique part, so two calls in
        // the same second still get distinct files.
        val date = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(Date())
        return try {
            File.createTempFile(date, ".tmp", cacheDirectory)?.path
        } catch (e: Exception) {
            Logger.getAnonymousLogger().log(Level.SEVERE, "Error in filePathForTempFile", e)
            null
        }
    }

    fun getInputStreamForPath(path: String?): InputStream? {
        // A null path returns null before any lookup; otherwise the same two-step order as
        // getAssetFileDescriptorForPath applies.
        path ?: return null
        try {
            val req = File(assetsRoot, path)
            if (req.exists()) {
                return req.inputStream()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            val file = File(path)
            if (file.exists()) {
                return contentResolver.openInputStream(Uri.fromFile(file))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getInputStreamFromContentUri(uri: Uri): InputStream? {
        return try {
            contentResolver.openInputStream(uri)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }

    fun getListOfMediaInDirectory(): List<File>? {
        deleteEmptyFilesInPlayZoneVideoDirectory()
        // Zero-length videos are purged first, then names starting with "thumb" or "doodle" are
        // excluded; null when the directory cannot be listed.
        return playZoneMediaDirectory.listFiles()?.filter { f ->
            !f.name.startsWith("thumb")
        }?.filter { f ->
            !f.name.startsWith("doodle")
        }
    }

    fun getPathToMedia(mediaFileName: String): String {
        return playZoneMediaDirectory.absolutePath + "/" + mediaFileName
    }

    fun getThumbOfFile(file: File?): File? {
        return playZoneMediaDirectory.listFiles()?.find {
            // Matches the first .jpg whose name contains the part before the first dot: for
            // "clip.mp4" the base is "clip", so "thumb_clip.jpg" matches.
            it.name.contains(file!!.name.split(".").first()) && it.name.contains(".jpg")
        }
    }

    fun isFileExistsAtPath(path: String): Boolean {
        // Existence is tested by opening a stream, which use closes at once; false when
        // getInputStreamForPath returns null.
        return getInputStreamForPath(path)?.use { true } ?: false
    }

    fun isFileExistsInExternalFilesDirectory(filePath: String): Boolean {
        return if (externalFilesDirectory != null) {
            val f = File(externalFilesDirectory, filePath)
            f.exists()
        } else {
            false
        }
    }

    @Throws(FileNotFoundException::class)
    fun openAssetFileDescriptor(uri: Uri, mode: String): AssetFileDescriptor? {
        return contentResolver.openAssetFileDescriptor(uri, mode)
    }

    fun readTextFileFromApkAssets(fileName: String): String? {
        return try {
            // Reads the whole asset as UTF-8; any failure, including a missing asset, yields null.
            resources.assets.open(fileName).use { stream ->
                InputStreamReader(stream, Charsets.UTF_8).use { reader ->
                    BufferedReader(reader, 8192).readText()
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun readTextFileFromResource(resourceId: Int): String {
        val text = StringBuilder()
        try {
            val inputStream: InputStream = resources.openRawResource(resourceId)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)

            bufferedReader.use {
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    text.append(line)
                    text.append('\n')
                }
            }
        } catch (e: IOException) {
            // Both failures are rethrown unchecked, so unlike the asset reader this method never
            // returns partial or null text.
            throw RuntimeException("Could not open resource: $resourceId", e)
        } catch (e: Resources.NotFoundException) {
            throw RuntimeException("Resource not found: $resourceId", e)
        }

        return text.toString()
    }

}
