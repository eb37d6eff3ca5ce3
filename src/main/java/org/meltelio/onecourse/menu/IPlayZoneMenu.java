/*
 * Declares a media play zone on top of IMenu. It builds circle buttons from color names, loads
 * thumbnails from parallel lists of file names and types, plays or animates media, and deletes a
 * thumbnail by index. Clicks on circle buttons, thumbnails and delete buttons come back as int
 * indices through three listener interfaces.
 */
package org.meltelio.onecourse.menu;

import java.util.List;
import java.util.Map;

public interface IPlayZoneMenu extends IMenu {
    void playMedia(int mediaType, Map<String, String> dictionary, int commandNumber);

    void animateMediaThumbnailOn(String mediaPath, int mediaType);

    void sayIntroduction();

    void setOnCircleButtonClickEventListener(OnCircleButtonClickEvent listener);

    void createCircleButtons(List<String> circleButtonsColorNames);

    void setOnMediaDeleteButtonClickEventListener(OnMediaDeleteButtonClickEvent event);

    void setOnMediaThumbnailClickEventListener(OnMediaThumbnailClickEvent event);

    void loadMediaThumbnails(List<String> fileNames, List<Integer> fileTypes);

    void deleteMediaThumbnail(int index);

    interface OnCircleButtonClickEvent {
        void onCircleButtonClick(int index);
    }

    interface OnMediaDeleteButtonClickEvent {
        void onMediaReadyToDelete(int index);
    }

    interface OnMediaThumbnailClickEvent {
        void onMediaThumbnailClick(int index);
    }
}
