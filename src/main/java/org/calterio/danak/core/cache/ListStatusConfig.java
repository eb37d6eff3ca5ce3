/*
 * Three progress states for a list, declared in order: not started, started, completed.
 */
package org.calterio.danak.core.cache;

public enum ListStatusConfig {
    NOT_YET_STARTED,
    STARTED,
    COMPLETED
}
