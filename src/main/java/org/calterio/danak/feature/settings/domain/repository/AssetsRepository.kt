/*
 * Declares operations that remove required assets info and store the last retrieved version code.
 */
package org.calterio.danak.feature.settings.domain.repository

interface AssetsRepository {
    fun removeRequiredAssetsInfo()
    fun setLastRetrievedAssetsInfoVersionCode(versionCode: Int)
}
