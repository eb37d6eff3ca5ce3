/*
 * Decides whether assets can be used and reports the answer as a State. A DEV delivery type counts
 * as available; otherwise, the repository's readiness check decides. Failures are logged and
 * become an Error carrying the exception message, which may be null.
 */
package org.calterio.danak.feature.asset_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.asset_management.domain.model.AssetsDeliveryType
import org.calterio.danak.feature.asset_management.domain.repository.AssetManagementRepository

class CheckAssetsAvailability @Inject constructor(
	private val logger: Logger,
	private val assetManagementRepository: AssetManagementRepository
) {

	operator fun invoke(): State {
		return try {
			// Checked first, so a DEV delivery type skips the areAssetsReady call entirely.
			if (assetManagementRepository.getAvailableAssetsDeliveryTypes().contains(AssetsDeliveryType.DEV)) {
				State.AssetsAvailable

			} else if (assetManagementRepository.areAssetsReady()) {
				State.AssetsAvailable

			} else {
				State.AssetsUnavailable
			}

		} catch (e: Exception) {
			if (e is CancellationException) throw e
			logger.reportError(
				e.localizedMessage ?: CheckAssetsAvailability::class.java.simpleName, e
			)
			State.Error(e.localizedMessage)
		}
	}

	sealed class State {
		object AssetsAvailable : State()
		object AssetsUnavailable : State()
		data class Error(val errorMessage: String?) : State()
	}
}
