/*
 * Room row tied to one user and one UnitListEntity row, recording when it happened, whether that
 * time can be trusted, whether it was skipped, and optionally how long it took. Both links are
 * foreign keys with no delete action. A parent row that still has rows here cannot be deleted, and
 * each insert needs both parents to exist.
 */
package org.calterio.danak.core.database.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(foreignKeys = {
        @ForeignKey(entity = UserEntity.class,
                parentColumns = "id",
                childColumns = "userId"),
        @ForeignKey(entity = UnitListEntity.class,
        parentColumns = "id",
        childColumns = "unitListId")
})
public class UserActivityEntity {
    // Left at 0 by the constructor so Room assigns the key on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long userId;
    public long unitListId;
    public long timeStamp;
    public boolean isTimestampReliable;
    public boolean skipped;
    // Boxed Long, so null is allowed and stays distinct from a recorded time of 0.
    public Long timeSpent;

    public UserActivityEntity(
            long userId,
            long unitListId,
            long timeStamp,
            boolean isTimestampReliable,
            boolean skipped,
            Long timeSpent
    ) {
        this.userId = userId;
        this.unitListId = unitListId;
        this.timeStamp = timeStamp;
        this.isTimestampReliable = isTimestampReliable;
        this.skipped = skipped;
        this.timeSpent = timeSpent;
    }

    public long getId() {
        return id;
    }

    public Long getTimeSpent() {
        return timeSpent;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public long getUnitListId() {
        return unitListId;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isTimestampReliable() {
        return isTimestampReliable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public void setTimeSpent(Long timeSpent) {
        this.timeSpent = timeSpent;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    // Writes the isTimestampReliable field despite the shorter parameter name, matching the
    // isTimestampReliable() getter.
    public void setTimestampReliable(boolean timestampReliable) {
        isTimestampReliable = timestampReliable;
    }

    public void setUnitListId(long unitListId) {
        this.unitListId = unitListId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
