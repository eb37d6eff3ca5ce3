/*
 * Contract for listing media files, copying one into a FileState result and deleting one on behalf
 * of a user.
 */
package org.calterio.danak.feature.media_management.domin.repository

import java.io.File
import org.calterio.danak.feature.media_management.domin.usecase.FileState

interface MediaManagerRepository {

    fun getAllMediaInDirectory(): List<File>
    fun copyFile(file: File): FileState
    fun deleteFile(file: File,userId:Long): Boolean

}
