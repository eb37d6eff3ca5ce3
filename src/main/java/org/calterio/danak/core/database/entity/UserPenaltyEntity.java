/*
 * Defines the Room table row that records whether a user is penalized, tied to a user row through
 * userId.
 */
package org.calterio.danak.core.database.entity;

import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * The cascade means deleting a UserEntity row also deletes every penalty row whose userId equals
 * that user's id.
 */
@Entity(
        foreignKeys = {
                @ForeignKey(
                        entity = UserEntity.class,
                        parentColumns = "id",
                        childColumns = "userId",
                        onDelete = ForeignKey.CASCADE)
        })
public class UserPenaltyEntity {

    @PrimaryKey
    public long id;
    public long userId;
    public boolean penalized;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isPenalized() {
        return penalized;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPenalized(boolean penalized) {
        this.penalized = penalized;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
