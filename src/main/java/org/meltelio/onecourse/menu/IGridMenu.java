/*
 * Declares what a grid menu view must offer on top of IMenu's open and close. It has show and hide
 * calls for the grid, star bar, rect bar, play zone box and next and previous grid buttons, enable
 * and disable calls for the buttons and box, and setters for bar colors and the label. Clicks come
 * back through four single-method listener interfaces, each registered with its own set method. A
 * caller therefore registers listeners first and then drives the view through these toggles.
 */
package org.meltelio.onecourse.menu;

import java.util.List;

public interface IGridMenu extends IMenu {
    void hideStarBar();

    void setRectBarColors(List<Integer> rectBarColors);

    void animateStarToSmallIcon(int starNumber, int iconIndex);

    void resetRectBar(int maxProgress);

    void shakePlayZoneBox();

    void sayReturnedFromPlayZoneMenu();

    void setBottomRightLabel(String workName);

    void hideGrid();

    void hideNextGridButton();

    void hidePreviousGridButton();

    void disablePlayZoneBox();

    void showPreviousGridButton();

    void hideRectBar();

    void hidePlayZoneBox();

    void showStarBar();

    void shakeSmallIcon(int colorNumber, long duration);

    void setPlayZoneBoxClickListener(final OnPlayZoneBoxClickEvent listener);

    void enableNextGridButton();

    void showPlayZoneBox();

    void disablePreviousGridButton();

    void resetStarBar(int maxStars);

    void setIconsStarColor(List<Integer> starColorNumbers, List<Integer> iconIndices);

    void makeMenuClickable();

    void disableNextGridButton();

    void showGrid();

    void resetGrid(List<String> colorNames);

    void setStarBarColors(List<Integer> starBarColors);

    /**
     * Both the current and the previous assessment results come in, along with the day number and
     * the star colors.
     */
    void sayWorkDayCompleted(boolean assessmentPassed, boolean lastAssessmentPassed, int currentDay, List<Integer> starColorNumbers);

    void removeSmallIconsBorders();

    void enablePlayZoneBox();

    void showNextGridButton();

    void addBorderToSmallIcon(int iconIndex, int starColorNumber, int workDay);

    void setOnNextGridButtonClickListener(final OnNextGridButtonClickEvent listener);

    void enablePreviousGridButton();

    void setOnSmallIconClickListener(final OnSmallIconClickEvent listener);

    void showRectBar();

    void setOnPreviousGridButtonClickListener(final OnPreviousGridButtonClickEvent listener);

    interface OnPreviousGridButtonClickEvent {
        void onPreviousGridButtonClick();
    }

    interface OnNextGridButtonClickEvent {
        void onNextGridButtonClick();
    }

    interface OnSmallIconClickEvent {
        /**
         * position is the int index of the small icon that was clicked.
         */
        void onSmallIconClick(int position);
    }

    interface OnPlayZoneBoxClickEvent {
        void onPlayZoneBoxClick();
    }
}
