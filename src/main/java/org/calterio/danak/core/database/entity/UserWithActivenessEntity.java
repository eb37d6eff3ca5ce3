/*
 * Pairs a UserEntity with an active flag that setActive can change. The class has no Room
 * annotation, so Room creates no table for it.
 */
package org.calterio.danak.core.database.entity;

public class UserWithActivenessEntity{
    private UserEntity userEntity;
    private boolean isActive;

    public UserWithActivenessEntity(UserEntity userEntity, boolean isActive) {
        this.userEntity = userEntity;
        this.isActive = isActive;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }
}
