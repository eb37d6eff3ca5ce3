/*
 * Singleton states returned by copyFile: loading, copied, error and permission denied.
 */
package org.calterio.danak.feature.media_management.domin.usecase

sealed class FileState {

    object Loading : FileState()

    object Copied : FileState()

    object Error : FileState()

    object PermissionDenied : FileState()

}
