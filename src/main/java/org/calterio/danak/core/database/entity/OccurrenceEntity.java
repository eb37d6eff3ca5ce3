/*
 * Unannotated result holder pairing a count with a list id that may be null.
 */
package org.calterio.danak.core.database.entity;

public class OccurrenceEntity {
        public int occurrence;
        public Long listId;
}
