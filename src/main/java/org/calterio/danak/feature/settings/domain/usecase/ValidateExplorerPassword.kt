/*
 * Reads a page number from a password's characters after its first eight and checks it against the
 * pages a list spans at the given units per session. The result names the first check that fails,
 * or Succeed with the page; other exceptions are logged and become Failed.
 */
package org.calterio.danak.feature.settings.domain.usecase

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.math.ceil

import org.apache.commons.lang3.StringUtils
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.settings.domain.repository.UserListRepository

class ValidateExplorerPassword
@Inject
constructor(
  private val logger: Logger,
  private val userListRepository: UserListRepository,
) {
  suspend operator fun invoke(password: String, activeListId: Long, unitCountPerSession: Int): State {
    return try {
      val unitsCount = userListRepository.getUnitsCount(activeListId)
      // Float division counts a partial page: 25 units at 10 per session gives ceil(2.5) = 3
      // pages.
      val pagesCount = ceil(unitsCount * 1f / unitCountPerSession).toInt()

      // the page number follows an 8-character prefix
      val pageNumber = password.substring(8)
      when {
        pageNumber.isEmpty() -> State.PageNumberIsEmpty
        !StringUtils.isNumeric(pageNumber) -> State.PageNumberIsNotNumeric
        // isNumeric rejects signs, so only zeros such as "0" reach this case.
        pageNumber.toInt() <= 0 -> State.PageNumberIsLessThanOne
        pageNumber.toInt() > pagesCount -> State.PageNumberIsMoreThanTotalPages
        else -> State.Succeed(pageNumber.toInt())
      }
    } catch (e: Exception) {
      if (e is CancellationException) {
        throw e
      }
      val message = e.localizedMessage ?: javaClass.simpleName
      logger.reportError(message, e)
      return State.Failed(e)
    }
  }

  sealed class State {
    data class Succeed(val pageNumber: Int) : State()
    object PageNumberIsEmpty : State()
    object PageNumberIsLessThanOne : State()
    object PageNumberIsNotNumeric : State()
    object PageNumberIsMoreThanTotalPages : State()
    data class Failed(val throwable: Throwable) : State()
  }
}
