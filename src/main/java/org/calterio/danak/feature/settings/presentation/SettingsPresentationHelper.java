/*
 * Declares an empty abstract class that adds no fields or methods.
 */
package org.calterio.danak.feature.settings.presentation;

public abstract class SettingsPresentationHelper {
}
