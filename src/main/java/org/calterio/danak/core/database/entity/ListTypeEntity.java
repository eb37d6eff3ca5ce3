/*
 * Category held in ListEntity.type, separating study, library and play-zone lists.
 */
package org.calterio.danak.core.database.entity;

public enum ListTypeEntity {
    STUDY, LIBRARY, PLAY_ZONE
}
