/*
 * Looks up one unit by id and returns it as Succeed, or returns Failed with the caught exception
 * after logging it. Cancellation is rethrown rather than reported.
 */
package org.calterio.danak.feature.unit.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.unit.domain.model.Unit
import org.calterio.danak.feature.unit.domain.repository.UnitRepository

class GetUnitDetail @Inject constructor(
    private val logger: Logger,
    private val unitRepository: UnitRepository,
) {
    sealed class State {
        data class Succeed(val unit: Unit) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(unitId: String): State {
        return try {
            val unit = unitRepository.getUnitDetail(unitId);
            // A null result makes !! throw NullPointerException, which the catch below turns into
            // Failed.
            State.Succeed(unit!!)
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            logger.reportError(exception.localizedMessage ?: this::class.java.simpleName, exception)
            // Unlike the other unit use cases, this keeps the whole exception, not just its
            // message.
            State.Failed(exception)
        }
    }
}
