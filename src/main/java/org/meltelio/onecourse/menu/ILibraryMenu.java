/*
 * Extends IMenu by building book icons from file names and reporting icon clicks by page and book
 * index.
 */
package org.meltelio.onecourse.menu;

import java.util.List;

public interface ILibraryMenu extends IMenu {
    void createBookIcons(List<String> fileNames, int bookIndex);

    void setOnBookIconClickEventListener(OnBookIconClickEvent listener);

    interface OnBookIconClickEvent {
        void onBookIconClick(int pageIndex, int bookIndex);
    }
}
