/*
 * Extends IMenu's open and close with sayItsGettingLate and a SecretDialog getter.
 */
package org.meltelio.onecourse.menu;

public interface IDisallowHourMenu extends IMenu {
    void sayItsGettingLate();

    SecretDialog getSecretDialog();
}
