/*
 * Room row describing one unit list: its name, display names, ordering value, units per session, a
 * token and a ListTypeEntity category. The unique index on name makes a second insert with an
 * existing name fail unless the insert uses a conflict strategy that replaces or ignores the row.
 */
package org.calterio.danak.core.database.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

@Entity(indices = {@Index(value = {"name"}, unique = true)})
public class ListEntity {
    // Left at 0 by the constructor, letting Room generate the key on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;
    public String name;
    public String presenterName;
    public String persianName;
    // order is an SQL keyword, but Room quotes column names in its generated SQL, so the field can
    // keep this name.
    public int order;
    public int sessionUnitCount;
    public String token;
    public ListTypeEntity type;

    // Parameter order differs from field order, with token and type placed before persianName.
    // Room matches constructor parameters to fields by name, so only direct callers must mind the
    // sequence.
    public ListEntity(
            String name,
            String token,
            ListTypeEntity type,
            String persianName,
            int order,
            String presenterName,
            int sessionUnitCount
    )
    {
        this.name = name;
        this.token = token;
        this.type = type;
        this.persianName = persianName;
        this.order = order;
        this.presenterName = presenterName;
        this.sessionUnitCount = sessionUnitCount;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrder() {
        return order;
    }

    public String getPersianName() {
        return persianName;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public int getSessionUnitCount() {
        return sessionUnitCount;
    }

    public String getToken() {
        return token;
    }

    public ListTypeEntity getType() {
        return type;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPersianName(String persianName) {
        this.persianName = persianName;
    }

    public void setPresenterName(String presenterName) {
        this.presenterName = presenterName;
    }

    public void setSessionUnitCount(int sessionUnitCount) {
        this.sessionUnitCount = sessionUnitCount;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(ListTypeEntity type) {
        this.type = type;
    }
}
