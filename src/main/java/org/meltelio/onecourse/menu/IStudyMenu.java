/*
 * Declares a study menu on top of IMenu, built around a big icon and a star bar. Callers show,
 * animate and hide the icon, reset and color the star bar, and move stars into it. Several say
 * methods take prompt strings, and big-icon clicks return through OnBigIconClickEvent.
 */
package org.meltelio.onecourse.menu;

import java.util.List;

public interface IStudyMenu extends IMenu {
    void sayYouKnowWhatToDo();

    void sayLetsSeeWhatsNext();

    void setBottomRightLabel(String studyMode);

    void sayNowTouchThisBigButton(String studyModeTitle);

    void animateStarToPosition(int starNumber, int currentStars);

    void animateBigIcon(String icon_s, boolean animated);

    void hideBigIcon();

    void setStarBarColors(List<Integer> starBarColors);

    void hideStarBar();

    void resetStarBar(int maxProgress);

    void sayGreetingAndDay(String dayString);

    void sayTouchTheBigButton();

    void sayIntroduction(String introductionString);

    void setOnBigIconClickListener(final OnBigIconClickEvent listener);

    void animateBigIconOut();

    void showBigIcon();

    void showStarBar();

    interface OnBigIconClickEvent {
        void onBigIconClick();
    }
}
