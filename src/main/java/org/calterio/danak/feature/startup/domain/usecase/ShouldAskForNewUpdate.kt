/*
 * Decides whether to prompt the user for an in-app update. It asks only when the repository knows
 * an available version code greater than the current one and either no reminder day is stored or
 * the current day has reached that day. Every other case gives ShouldNotAskForNewUpdate, and
 * exceptions other than cancellation are logged and returned as Error.
 */
package org.calterio.danak.feature.startup.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.calterio.danak.core.date.DayHelper
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.startup.domain.repository.InAppUpdateRepository

class ShouldAskForNewUpdate @Inject constructor(
    private val logger: Logger,
    private val inAppUpdateRepository: InAppUpdateRepository,
){
    sealed class State(){
        object ShouldAskForNewUpdate : State()
        object ShouldNotAskForNewUpdate : State()
        data class Error(val error: Throwable) : State()
    }

    operator fun invoke(currentVersionCode: Int): State {
        return try {
            val updateVersionCode = inAppUpdateRepository.getAvailableUpdateVersionCode()

            if (updateVersionCode != null) {
                // Strictly greater: an update code of 42 against a current code of 41 moves on to
                // the reminder check, while 42 against 42 does not.
                if (updateVersionCode > currentVersionCode) {
                    //A newer version is available
                    val askToUpdateReminderDay = inAppUpdateRepository.getAskToUpdateReminderDay()
                    // Reaching the day counts as due: with a reminder day of 10, current day 10
                    // asks and current day 9 does not.
                    if (askToUpdateReminderDay == null || DayHelper.getCurrentDay() >= askToUpdateReminderDay) {
                        //No reminder set or the reminder day has been reached
                        State.ShouldAskForNewUpdate
                    } else {
                        State.ShouldNotAskForNewUpdate
                    }
                } else {
                    //User already has the newest version
                    State.ShouldNotAskForNewUpdate
                }
            } else {
                //No available update version is known
                State.ShouldNotAskForNewUpdate
            }

        } catch (error: Exception) {
            // Cancellation is rethrown rather than wrapped in Error, as in the other use case.
            if (error is CancellationException) throw error
            // With no localized message, the fallback text is this use case's class name, not the
            // error's.
            logger.reportError(error.localizedMessage ?: this.javaClass.simpleName, error)
            State.Error(error)
        }
    }
}
