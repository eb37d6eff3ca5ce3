/*
 * Room row placing one unit into one list at a given step and level. There is no unique index, so
 * the same unit id can appear in several lists or several times in one list. listId and unitId are
 * plain columns with no foreign keys, and ids are generated on insert.
 */
package org.calterio.danak.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class UnitListEntity {
    public long getId() {
        return id;
    }

    public long getLevel() {
        return level;
    }

    public long getListId() {
        return listId;
    }

    public long getStep() {
        return step;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setListId(long listId) {
        this.listId = listId;
    }

    public void setStep(long step) {
        this.step = step;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    @NonNull
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long listId;
    public String unitId;
    /**
     * step is a long while level is an int, and getLevel widens level to long on return.
     */
    public long step;
    public int level;

    public UnitListEntity(long listId, String unitId, long step, int level) {
        this.listId = listId;
        this.unitId = unitId;
        this.step = step;
        this.level = level;
    }


}
