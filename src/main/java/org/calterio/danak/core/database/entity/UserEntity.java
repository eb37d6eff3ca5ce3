package org.calterio.danak.core.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One user of the device. Archived users stay in the table; getNonArchivedUsers leaves them out
 * with isArchived == 0.
 */
@Entity
public class UserEntity {
    // The constructor leaves this at 0, so Room generates the id on insert.
    @PrimaryKey(autoGenerate = true)
    public long id;
    @NonNull
    public String firstName;
    @NonNull
    public String lastName;
    // Boxed so it may be null until the server has given the user an id.
    public Long universalId;
    public boolean isArchived;

    public UserEntity(
            @NonNull String firstName,
            @NonNull String lastName,
            Long universalId,
            boolean isArchived
    )
    {
        this.firstName = firstName;
        this.lastName = lastName;
        this.universalId = universalId;
        this.isArchived = isArchived;
    }

    public long getId() {
        return id;
    }

    @NonNull
    public String getFirstName() {
        return firstName;
    }

    @NonNull
    public String getLastName() {
        return lastName;
    }

    public Long getUniversalId() {
        return universalId;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setFirstName(@NonNull String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(@NonNull String lastName) {
        this.lastName = lastName;
    }

    public void setUniversalId(Long universalId) {
        this.universalId = universalId;
    }

    public void setArchived(boolean archived) {
        isArchived = archived;
    }
}
