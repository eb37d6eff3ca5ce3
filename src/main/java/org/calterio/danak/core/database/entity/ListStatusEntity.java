/*
 * Progress stages in declaration order, so ordinal comparisons run from not started through
 * completed.
 */
package org.calterio.danak.core.database.entity;

public enum ListStatusEntity {
    NOT_YET_STARTED, STARTED, COMPLETED
}
