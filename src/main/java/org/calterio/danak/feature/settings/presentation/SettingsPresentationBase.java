/*
 * Declares an empty abstract class with no members or behavior.
 */
package org.calterio.danak.feature.settings.presentation;

public abstract class SettingsPresentationBase {
}
