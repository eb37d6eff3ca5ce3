/*
 * Postpones the update prompt by one day. It stores the day after today through the repository and
 * returns ReminderSet; on failure it reports the exception and returns Error instead.
 */
package org.calterio.danak.feature.in_app_update.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.in_app_update.domain.repository.InAppUpdateRepository

class SetReminderForAskToUpdateTomorrow @Inject constructor(
    private val logger: Logger,
    private val inAppUpdateRepository: InAppUpdateRepository
) {
    operator fun invoke(): State {
        return try {
            // The reminder day is whatever getCurrentDay returns plus one, e.g. 100 stores 101.
            inAppUpdateRepository.setReminderForAskToUpdate(DayHelper.getCurrentDay() + 1)
            State.ReminderSet
        } catch (e: Exception) {
            // Rethrows cancellation rather than reporting it as a failure.
            if (e is CancellationException) throw e
            logger.reportError(e.localizedMessage ?: this.javaClass.simpleName, e)
            State.Error(e)
        }
    }

    sealed class State {
        object ReminderSet : State()
        data class Error(val error: Throwable) : State()
    }
}
