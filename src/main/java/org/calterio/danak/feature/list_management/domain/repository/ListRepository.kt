package org.calterio.danak.feature.list_management.domain.repository

import org.calterio.danak.core.database.entity.ListEntity
import org.calterio.danak.core.database.entity.ListWithProgressEntity

/**
 * The [ListRepository] interface defines methods for managing study lists,
 * including retrieving active study lists and lists with user progress status.
 */
interface ListRepository {
  // Retrieves the currently active study list for a given user.
  suspend fun getActiveStudyList(userId: Long): ListEntity?

  // Tells whether the user has reached the last step of the active study list.
  suspend fun isActiveStudyListCompleted(userId: Long): Boolean

  // Sets the specified study list as active for a given user.
  suspend fun setActiveStudyList(
    userId: Long,
    listId: Long
  )

  // Resets the completion status of the daily work for a study list.
  suspend fun resetWorkDayCompletionStatus(
    userId: Long,
    listId: Long
  )

  // Resets the study unit index to the start for a study list.
  suspend fun resetStudyUnitIndex(
    userId: Long,
    listId: Long
  )

  // Resets the level for a study list.
  suspend fun resetLevel(
    userId: Long,
    listId: Long
  )

  // Retrieves all study lists along with their progress status for a given user.
  suspend fun getStudyListsWithUserProgressStatus(userId: Long): List<ListWithProgressEntity>

  // Removes the user's progress for a specific study list.
  suspend fun removeUserProgress(
    userId: Long,
    listId: Long
  )
}
