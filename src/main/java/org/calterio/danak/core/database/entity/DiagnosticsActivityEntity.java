/*
 * Room table row for one finished diagnostics run of a user, storing how many questions it held,
 * how many were answered wrong, and when it was done. The constructor sets every field except the
 * generated key and the sync time. A new row therefore starts with id 0 and a null
 * serverSyncTimestamp until Room or a later setter assigns them.
 */
package org.calterio.danak.core.database.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class DiagnosticsActivityEntity {
    /**
     * With autoGenerate, an id of 0 at insert time lets Room choose the next rowid. Set it
     * explicitly only when updating an existing row.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long userId;
    public long unitListId;
    public int totalQuestionsCount;
    public int wrongAnswersCount;
    public long doneTimestamp;
    /**
     * Boxed Long so the column can hold NULL, which is its value after construction until
     * setServerSyncTimestamp stores a time.
     */
    public Long serverSyncTimestamp;
    public boolean isDoneTimestampReliable;

    public DiagnosticsActivityEntity(
            long userId,
            long unitListId,
            int totalQuestionsCount,
            int wrongAnswersCount,
            long doneTimestamp,
            boolean isDoneTimestampReliable
    )
    {
        this.userId = userId;
        this.unitListId = unitListId;
        this.totalQuestionsCount = totalQuestionsCount;
        this.wrongAnswersCount = wrongAnswersCount;
        this.doneTimestamp = doneTimestamp;
        this.isDoneTimestampReliable = isDoneTimestampReliable;
    }

    public long getDoneTimestamp() {
        return doneTimestamp;
    }

    public long getId() {
        return id;
    }

    public Long getServerSyncTimestamp() {
        return serverSyncTimestamp;
    }

    public int getTotalQuestionsCount() {
        return totalQuestionsCount;
    }

    public long getUnitListId() {
        return unitListId;
    }

    public long getUserId() {
        return userId;
    }

    public int getWrongAnswersCount() {
        return wrongAnswersCount;
    }

    public boolean isDoneTimestampReliable() {
        return isDoneTimestampReliable;
    }

    public void setDoneTimestamp(long doneTimestamp) {
        this.doneTimestamp = doneTimestamp;
    }

    /**
     * The parameter name drops the is prefix, but it writes the same isDoneTimestampReliable field
     * that isDoneTimestampReliable() reads.
     */
    public void setDoneTimestampReliable(boolean doneTimestampReliable) {
        isDoneTimestampReliable = doneTimestampReliable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setServerSyncTimestamp(Long serverSyncTimestamp) {
        this.serverSyncTimestamp = serverSyncTimestamp;
    }

    public void setTotalQuestionsCount(int totalQuestionsCount) {
        this.totalQuestionsCount = totalQuestionsCount;
    }

    public void setUnitListId(long unitListId) {
        this.unitListId = unitListId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setWrongAnswersCount(int wrongAnswersCount) {
        this.wrongAnswersCount = wrongAnswersCount;
    }


}
