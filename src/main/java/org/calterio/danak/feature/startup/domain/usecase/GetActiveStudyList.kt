/*
 * Fetches a user's active study list from the repository, maps it with toList and wraps it in
 * State.Succeed; any other exception is logged and returned as State.Failed, while cancellation is
 * rethrown to the caller.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.model.List
import org.calterio.danak.feature.startup.domain.model.toList
import org.calterio.danak.feature.startup.domain.repository.UnitListRepository

class GetActiveStudyList @Inject constructor(
    private val logger: Logger,
    private val unitListRepository: UnitListRepository
) {
    sealed class State {
        data class Succeed(val activeStudyList: List) : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(userId: Long): State {
        return try {
            // A null repository result makes !! throw, and the Exception branch turns that into
            // Failed.
            State.Succeed(unitListRepository.getActiveStudyList(userId)!!.toList())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logger.reportError(e.localizedMessage ?: javaClass.simpleName, e)
            State.Failed(e)
        }
    }
}
