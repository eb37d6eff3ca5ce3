/*
 * Extends IMenu with a request for charging and a charging animation.
 */
package org.meltelio.onecourse.menu;

public interface ILowBatteryMenu extends IMenu {
    void presenterAskForCharging();
    void showChargingAnimation();
}
