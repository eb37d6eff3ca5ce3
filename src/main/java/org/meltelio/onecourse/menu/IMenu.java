package org.meltelio.onecourse.menu;

/**
 * Every menu interface shown here extends this one, so all of them must implement open and close.
 */
public interface IMenu {
    /**
     * Open this menu
     *
     * @param scale    The scale of the menu
     * @param menuPath The path the menu image should be loaded from
     */
    void open(int scale, String menuPath);

    /**
     * Close the menu
     *
     * @param onClosed The runnable to run when the menu is closed
     */
    void close(Runnable onClosed);
}
