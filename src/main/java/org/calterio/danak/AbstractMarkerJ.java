/*
 * Declares an empty abstract class with no members; only concrete subclasses can be instantiated.
 */
package org.calterio.danak;

public abstract class AbstractMarkerJ {
}
