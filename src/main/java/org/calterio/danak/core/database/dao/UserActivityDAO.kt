package org.calterio.danak.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import org.calterio.danak.core.database.entity.ListWithProgressEntity
import org.calterio.danak.core.database.entity.OccurrenceEntity
import org.calterio.danak.core.database.entity.UserActivityEntity
import org.calterio.danak.core.database.entity.UserWithActivityEntity

/**
 * Each list-scoped query reaches listId by joining UserActivityEntity to UnitListEntity on
 * unitListId.
 */
@Dao
interface UserActivityDAO {
    /**
     * Returns the row id of the inserted activity.
     */
    @Insert
    suspend fun setUserActivity(userActivity: UserActivityEntity?): Long

    /**
     * Get the last (highest) [step] of the [UserActivityEntity] in a list by
     * having the [listId] of that list and the [userId].
     * @return the last user activity in specific [listId] and [userId]. null if user
     * has no activity in that list.
     * */

    @Query(
        "SELECT step" +
                " FROM USERACTIVITYENTITY " +
                "JOIN UnitListEntity on USERACTIVITYENTITY.unitListId = UnitListEntity.id " +
                "WHERE userId=:userId AND listId=:listId " +
                "ORDER BY step DESC LIMIT 1"
    )
    /**
     * "Last" means the highest step, not the most recently inserted row. With no matching rows,
     * LIMIT 1 yields no row and the result is null.
     */
    suspend fun getLastUserActivityStepInList(userId: Long, listId: Long): Long?

    /**
     * Delete all [UserActivityEntity]'s with specific [userId] and [listId]
     * */
    @Query(
        "DELETE FROM UserActivityEntity\n" +
                "  WHERE EXISTS ( SELECT *\n" +
                "                   FROM UnitListEntity S\n" +
                "                  WHERE S.id = UserActivityEntity.unitListId\n" +
                "                        AND userId = :userId" +
                "                        AND listId = :listId)"
    )
    /**
     * SQLite's DELETE accepts no JOIN, so the list filter is applied through a correlated EXISTS
     * on UnitListEntity.
     */
    suspend fun clearUserActivity(userId: Long, listId: Long)


    /**
     * Get all lists from ListEntity table (List type , studying type)  and
     * total number of units in that list (join list and UnitList table)
     * and the highest step the user has reached in that list (join with user activity)
     * @param userId the user id
     * @return a list of ListEntities and their needed informations about user progress in those lists
     * @see ListWithProgressEntity
     * */
    @Query(
        "SELECT *, (SELECT COUNT() FROM UnitListEntity WHERE UnitListEntity.listId == ListEntity.id) AS 'totalUnits', (SELECT step FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id == UserActivityEntity.unitListId WHERE userId = :userId AND listId = ListEntity.id ORDER BY step DESC LIMIT 1) AS 'completedUnits' FROM ListEntity WHERE type='STUDY' ORDER BY ListEntity.`order`"
    )
    /**
     * completedUnits is the highest step reached, not a count of activity rows. Only STUDY lists
     * are returned, sorted by the backquoted `order` column, since ORDER is an SQL keyword.
     */
    suspend fun getStudyListsWithUserProgress(userId: Long): List<ListWithProgressEntity>?

    /**
     * Get the number of the user's activity rows in the given list
     * */
    @Query(
        "SELECT COUNT(*) FROM UserActivityEntity " +
                "JOIN UnitListEntity ON UnitListEntity.id = UserActivityEntity.unitListId " +
                "WHERE userId = :userId AND listId = :listId"
    )
    /**
     * Counts every matching row, so repeated activity for one step is counted more than once. This
     * is not suspend, so Room rejects it on the main thread.
     */
    fun getUserCompletedUnitsCountInList(userId: Long, listId: Long): Long


    /**
     * @return the skipped flags of the user's activities in the given list
     * whose step is between [startStep] and [endStep] (inclusive)
     * */

    @Query(
        "SELECT skipped FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id = UserActivityEntity.unitListId " +
                "WHERE userId = :userId AND listId = :listId AND step >= :startStep AND step <= :endStep"
    )
    /**
     * Both bounds are inclusive: startStep 3 and endStep 5 cover steps 3, 4 and 5. There is one
     * flag per row, in unspecified order, and the list is empty when nothing matches.
     */
    fun isUnitsSkipped(userId: Long, listId: Long, startStep: Long, endStep: Long): List<Boolean>?


    /**
     * @param userId the id of the user
     * @return for each lists that user has been there , how many times user is in that list in user activity table
     *
     * @see OccurrenceEntity
     * */

    @Query(
        "SELECT listId,Count(*) as 'occurrence' FROM USERACTIVITYENTITY " +
                " JOIN UnitListEntity on USERACTIVITYENTITY.unitListId = UnitListEntity.id " +
                " WHERE userId=:userId" +
                " GROUP BY listId"
    )
    /**
     * The inner join and GROUP BY leave out lists the user has no activity in, rather than
     * reporting them with zero.
     */
    fun getHowManyOfEachListExistInUserActivity(userId: Long): List<OccurrenceEntity>?

    /**
     * Get all users (their universalId, firstName, lastName, isArchived)
     * and all study lists (their names), and for every user in every list
     * the total number of units and the max step of the user's activity in that list
     *
     * @return a list of lists and users and their needed informations about user progress in those lists
     * @see UserWithActivityEntity
     * */
    @Query(
        "SELECT" +
                " persianName AS persianListName," +
                " name AS uniqueListName," +
                " universalId AS userUniversalId," +
                " firstName AS userFirstName," +
                " lastName AS userLastName," +
                " isArchived AS userIsArchived," +
                "(SELECT COUNT() FROM UnitListEntity WHERE UnitListEntity.listId == ListEntity.id) AS 'totalUnits', " +
                "(SELECT step FROM UserActivityEntity JOIN UnitListEntity ON UnitListEntity.id == UserActivityEntity.unitListId WHERE userId = UserEntity.id AND listId = ListEntity.id ORDER BY step DESC LIMIT 1) AS 'completedUnits' FROM ListEntity CROSS JOIN UserEntity WHERE type == 'STUDY' ORDER BY firstName, lastName, `order`"
    )
    /**
     * CROSS JOIN gives one row for every user and STUDY list pair, archived users included. For
     * example, 3 users and 4 lists give 12 rows, sorted by name, then list order.
     */
    suspend fun getUsersActivityInLists(): List<UserWithActivityEntity>?
}
