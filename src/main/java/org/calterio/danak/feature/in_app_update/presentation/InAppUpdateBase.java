/*
 * Abstract type with no members, usable only as a common supertype.
 */
package org.calterio.danak.feature.in_app_update.presentation;

public abstract class InAppUpdateBase {
}
