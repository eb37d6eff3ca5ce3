/*
 * Checks a chosen offline-assets zip against its checksum through the repository and stores it
 * only when the checksum matches, reporting progress as a cold flow. Each collection emits Loading
 * first, then one of success, mismatch or Failed.
 */
package org.calterio.danak.feature.asset_management.domain.usecase

import java.net.URI
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository

class SetOfflineAssetsZipFile @Inject constructor(
    private val logger: Logger,
    private val assetManagementRepository: AssetManagementRepository,
) {
    sealed class State {
        object Loading : State()
        object ZipFileChecksumMismatched : State()
        object ZipFileSetSuccessfully : State()
        data class Failed(val throwable: Throwable) : State()
    }

    operator fun invoke(zipFileURI: URI): Flow<State> = flow {
        try {
            emit(State.Loading)

            // The check runs before the set call, so a zip with a mismatched checksum is never
            // stored.
            if (assetManagementRepository.isOfflineAssetsZipFileChecksumMatch(zipFileURI)) {
                assetManagementRepository.setOfflineAssetsZipFile(zipFileURI)
                emit(State.ZipFileSetSuccessfully)
            } else {
                emit(State.ZipFileChecksumMismatched)
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so it ends the flow instead of being logged and emitted as
            // Failed.
            if (e is CancellationException) throw e
            // Exceptions without a message are logged under the class's simple name.
            val tag: String = e.localizedMessage ?: this@SetOfflineAssetsZipFile.javaClass.simpleName
            logger.reportError(tag, e)
            emit(State.Failed(e))
        }
    }
}
