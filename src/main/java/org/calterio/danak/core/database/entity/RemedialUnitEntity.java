/*
 * Room row linking a user, a list and a unit, with an optional completion time in doneTimeStamp.
 * All three links are foreign keys with cascading delete. Removing the referenced user, list or
 * unit row therefore removes the matching rows here, and inserting a row whose userId, listId or
 * unitId has no parent fails with a constraint error.
 */
package org.calterio.danak.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(
        foreignKeys = {
                @ForeignKey(entity = UserEntity.class,
                            parentColumns = "id",
                            childColumns = "userId",
                            onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = ListEntity.class,
                            parentColumns = "id",
                            childColumns = "listId",
                            onDelete = ForeignKey.CASCADE),
                @ForeignKey(entity = UnitEntity.class,
                            parentColumns = "id",
                            childColumns = "unitId",
                            onDelete = ForeignKey.CASCADE)
        })
public class RemedialUnitEntity {
    // Left at 0 by the constructor so Room assigns the key on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long userId;
    public long listId;
    // A String because it references UnitEntity.id, which is a String key. It must not be null.
    @NonNull
    public String unitId;
    // Boxed Long, where null means no completion time has been stored yet.
    public Long doneTimeStamp;

    public RemedialUnitEntity(long userId, long listId, String unitId, Long doneTimeStamp) {
        this.userId = userId;
        this.listId = listId;
        this.unitId = unitId;
        this.doneTimeStamp = doneTimeStamp;
    }

    public Long getDoneTimeStamp() {
        return doneTimeStamp;
    }

    public long getId() {
        return id;
    }

    public long getListId() {
        return listId;
    }

    public String getUnitId() {
        return unitId;
    }

    public long getUserId() {
        return userId;
    }

    public void setDoneTimeStamp(Long doneTimeStamp) {
        this.doneTimeStamp = doneTimeStamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
