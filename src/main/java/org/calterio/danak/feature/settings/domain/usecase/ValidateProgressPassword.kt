/*
 * Reads the part of a password after its first eight characters as a progress number and checks it
 * against the size of the active list. It returns one State for each outcome. Any exception,
 * including one from the repository count, is logged and returned as Failed rather than thrown.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import org.apache.commons.lang3.StringUtils
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.repository.UserListRepository

class ValidateProgressPassword @Inject constructor(
    private val logger: Logger,
    private val userListRepository: UserListRepository
) {
    sealed class State {
        object Succeed : State()
        object ProgressIsEmpty : State()
        object ProgressIsNotNumeric : State()
        object ProgressIsLessThanZero : State()
        object ProgressIsMoreThanListSize : State()
        data class Failed(val throwable: Throwable) : State()
    }

    suspend operator fun invoke(password: String, activeListId: Long): State {
        try {
            val listSize = userListRepository.getUnitsCount(activeListId).toInt()
            // Keeps everything from index 8 on. For "abcdefgh12" the progress is "12", so a list
            // of 10 units gives ProgressIsMoreThanListSize, and a value equal to the size
            // succeeds. A password shorter than eight characters throws here and ends as Failed.
            val progress = password.substring(8)

            return when {
                progress.isEmpty() -> {
                    State.ProgressIsEmpty
                }

                !StringUtils.isNumeric(progress) -> {
                    State.ProgressIsNotNumeric
                }

                progress.toInt() < 0 -> {
                    State.ProgressIsLessThanZero
                }

                progress.toInt() > listSize -> {
                    State.ProgressIsMoreThanListSize
                }

                else -> {
                    State.Succeed
                }
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the calling coroutine still stops instead of receiving
            // Failed.
            if (e is CancellationException) throw e

            logger.reportError(e.localizedMessage ?: this::class.java.simpleName, e)
            return State.Failed(e)
        }
    }
}
