package org.calterio.danak.feature.list_management.domain.usecase

import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.calterio.danak.core.logger.Logger
import org.calterio.danak.feature.list_management.domain.model.ListWithUserProgress
import org.calterio.danak.feature.list_management.domain.model.toListWithUserProgress
import org.calterio.danak.feature.list_management.domain.repository.ListRepository

// [GetStudyListsWithProgressStatus] returns a List<ListWithUserProgress>, merging the study
// lists with the user's progress and marking the active one.
class GetStudyListsWithProgressStatus @Inject constructor(
  private val logger: Logger,
  private val listRepository: ListRepository
) {
  sealed class State {
    object Loading : State()
    data class Succeed(val lists: List<ListWithUserProgress>) : State()
    data class Failed(val throwable: Throwable) : State()
  }

  // Function to retrieve the study lists along with user progress status as a [Flow].
  operator fun invoke(userId: Long): Flow<State> = flow {
    // Collectors always see Loading first, then exactly one Succeed or Failed. An empty repository
    // result gives Succeed with an empty list.
    try {
      // Emit a loading state.
      emit(State.Loading)

      // Fetch lists with their progress status.
      val lists = listRepository
        .getStudyListsWithUserProgressStatus(userId)
        .map { listWithProgressEntity ->
          // Convert list entity to domain model.
          val list = listWithProgressEntity.toListWithUserProgress()
          // Get the active study list.
          val activeList = listRepository.getActiveStudyList(userId)
          // The active list is fetched again for every element, so three lists mean three
          // getActiveStudyList calls; lists are matched to it by id alone.
          list.copy(
            // Check whether the current list is active.
            isActive = activeList?.id == list.id
          )
        }

      // Emit a success state with the fetched lists.
      emit(State.Succeed(lists))
    } catch (throwable: Exception) {
      // Rethrow the exception if it's a cancellation exception.
      if (throwable is CancellationException) throw throwable
      // Fall back to the flow collector's class name when there is no message.
      val msg = throwable.localizedMessage ?: this::class.java.simpleName
      // Log the error and emit a failure state with the exception.
      logger.reportError(msg, throwable)
      // A failure in any single element's conversion or lookup discards the whole result, not just
      // that list.
      emit(State.Failed(throwable))
    }
  }
}
