/*
 * Extends IMenu with sayTouchTheBigButton and a single no-argument click listener.
 */
package org.meltelio.onecourse.menu;

public interface ISplashScreenMenu extends IMenu {
    void setOnClickListener(OnClickEvent listener);

    void sayTouchTheBigButton();

    interface OnClickEvent {
        void onClick();
    }
}
