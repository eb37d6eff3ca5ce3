/*
 * Loads a unit entity by id from UnitRepository, converts it with toUnit and returns it in a
 * Succeed state. It follows the same error path as GetDeviceInfo: a CancellationException is
 * rethrown, and any other Exception is logged and returned as Failed.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.model.Unit
import org.calterio.danak.feature.settings.domain.model.toUnit
import org.calterio.danak.feature.settings.domain.repository.UnitRepository

class GetUnitDetail @Inject constructor(
    private val logger: Logger,
    private val unitRepository: UnitRepository
) {
    suspend operator fun invoke(unitId: String): State =
        try {
            // If the repository returns null, the !! throws a NullPointerException, which the
            // catch below logs and returns as Failed.
            State.Succeed(unitRepository.getUnitDetail(unitId)!!.toUnit())
        } catch (cause: Exception) {
            if (cause is CancellationException) throw cause
            // The fallback message is GetUnitDetail's class name, because javaClass refers to this
            // use case and not to the exception.
            val message = cause.localizedMessage ?: javaClass.simpleName
            logger.reportError(message = message, throwable = cause)
            State.Failed(cause)
        }

    sealed class State {
        data class Succeed(val unit: Unit) : State()
        data class Failed(val throwable: Throwable) : State()
    }
}
