package org.meltelio.onecourse.menu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.calterio.danak.core.asset.AssetUtils;
import org.calterio.danak.core.cache.PlayZoneMediaManager;
import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.media.OBImageManager;
import org.meltelio.model.OB_MutFloat;
import org.meltelio.onecourse.OC_Menu;
import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBImage;
import org.meltelio.widget.OBLabel;

/**
 * PLAY ZONE MENU
 * --------------
 * A row of circle buttons along the top, one per play-zone activity, and below them the
 * thumbnails of the media the child has made (newest first), each with a small delete button.
 * A circle opens its activity, a thumbnail plays its media in a viewer pushed over the menu, and
 * the delete button removes it. Every touch is reported by index.
 */
public class PlayZoneMenu extends OC_Menu implements IPlayZoneMenu
{
    public static String ClassName = "PlayZoneMenu";
    private static final int THUMBNAIL_COLUMNS = 6;
    private final List<OBControl> circleButtons = new CopyOnWriteArrayList<>();
    /**
     * Thumbnails in the order of the app's media list; each holds its delete button as property
     * "delete".
     */
    private final List<OBControl> thumbnails = new CopyOnWriteArrayList<>();
    private OnCircleButtonClickEvent onCircleButtonClickEvent;
    private OnMediaThumbnailClickEvent onMediaThumbnailClickEvent;
    private OnMediaDeleteButtonClickEvent onMediaDeleteButtonClickEvent;
    private boolean introductionSaid;

    @Override
    public String sectionName()
    {
        return "menu_playzone";
    }

    @Override
    public String sectionAudioName()
    {
        return "instructions";
    }

    @Override
    public void open(int position, String title)
    {
        super.open(position, title);
        // The view is only pushed when a current activity folder is set.
        if (ConfigManager.getInstance().getCurrentActivityFolder() != null)
        {
            ConfigManager.getInstance().updateConfigPaths("menu", true, "fa");
            OBMainViewController.getInstance().pushViewControllerWithInstance(this, false, true, title, true);
        }
    }

    @Override
    public void prepare()
    {
        // Taps are ignored until start.
        setStatus(19);
        super.prepare();
        loadFingers();
        // The back button leads out of the play zone.
        OBMainViewController.getInstance().showHideButtons(0);
        // Prepared again each time the screen comes back: the app sends its circles and
        // thumbnails again after that.
        for (OBControl c : circleButtons)
            detachControl(c);
        circleButtons.clear();
        clearThumbnails();
    }

    @Override
    public void start()
    {
        super.start();
        setStatus(1);
    }

    // ---- circle buttons

    /**
     * The row of the circle buttons: the top quarter of the screen.
     */
    private RectF circleRowRect()
    {
        RectF b = boundsf();
        return new RectF(b.left, b.top + b.height() * 0.08f, b.right, b.top + b.height() * 0.33f);
    }

    private Bitmap assetBitmap(String path)
    {
        return path != null ? OBImageManager.sharedImageManager().bitmapForPath(path, new OB_MutFloat(1.0f)) : null;
    }

    private static Bitmap mediaBitmap(String fileName)
    {
        return fileName != null ? BitmapFactory.decodeFile(AssetUtils.INSTANCE.getPathToMedia(fileName)) : null;
    }

    /**
     * @param circleButtonsColorNames the activities' icon paths, left to right
     */
    @Override
    public void createCircleButtons(List<String> circleButtonsColorNames)
    {
        lockScreen();
        for (OBControl c : circleButtons)
            detachControl(c);
        circleButtons.clear();
        RectF row = circleRowRect();
        float size = row.height() * 0.8f;
        for (int i = 0; i < circleButtonsColorNames.size(); i++)
        {
            Bitmap bmp = assetBitmap(circleButtonsColorNames.get(i));
            OBControl circle = bmp != null ? new OBImage(bmp) : new OBControl();
            if (bmp == null)
                circle.setBackgroundColor(Color.rgb(60, 120, 230));
            PointF centre = OB_Maths.locationForRect((i + 1f) / (circleButtonsColorNames.size() + 1f), 0.5f, row);
            circle.setFrame(centre.x - size / 2, centre.y - size / 2, centre.x + size / 2, centre.y + size / 2);
            circle.setZPosition(2);
            circle.setProperty("index", i);
            attachControl(circle);
            circle.show();
            circleButtons.add(circle);
        }
        unlockScreen();
    }

    /**
     * Lets the circles be touched again, once the child is back from an activity (or a media
     * viewer).
     */
    public void resetCircleButtonStatus()
    {
        for (OBControl c : circleButtons)
            c.lowlight();
        setStatus(1);
    }

    // ---- media thumbnails

    private void clearThumbnails()
    {
        for (OBControl t : thumbnails)
        {
            detachControl((OBControl) t.propertyValue("delete"));
            detachControl(t);
        }
        thumbnails.clear();
    }

    private OBControl createThumbnail(String fileName, int borderColour)
    {
        Bitmap bmp = mediaBitmap(fileName);
        OBControl thumbnail = bmp != null ? new OBImage(bmp) : new OBControl();
        if (bmp == null)
            thumbnail.setBackgroundColor(Color.LTGRAY);
        thumbnail.setBorderColor(borderColour);
        thumbnail.setBorderWidth(applyGraphicScale(4));
        thumbnail.setZPosition(2);
        thumbnail.setProperty("file", fileName);
        OBControl delete = new OBControl();
        delete.setBackgroundColor(Color.RED);
        delete.setZPosition(3);
        thumbnail.setProperty("delete", delete);
        return thumbnail;
    }

    /**
     * Places the thumbnails in rows of six under the circles, newest at the top left, each with its
     * delete button on its top right corner.
     */
    private void layOutThumbnails()
    {
        RectF b = boundsf();
        float cell = b.width() / (THUMBNAIL_COLUMNS + 2);
        float size = cell * 0.8f;
        float top = circleRowRect().bottom + b.height() * 0.05f;
        lockScreen();
        for (int i = 0; i < thumbnails.size(); i++)
        {
            OBControl t = thumbnails.get(i);
            float x = b.left + cell * (1.5f + i % THUMBNAIL_COLUMNS);
            float y = top + cell * (0.5f + i / THUMBNAIL_COLUMNS);
            t.setFrame(x - size / 2, y - size / 2, x + size / 2, y + size / 2);
            OBControl delete = (OBControl) t.propertyValue("delete");
            float d = size * 0.3f;
            delete.setFrame(t.right() - d * 0.7f, t.top() - d * 0.3f, t.right() + d * 0.3f, t.top() + d * 0.7f);
            attachControl(t);
            attachControl(delete);
            t.show();
            delete.show();
        }
        unlockScreen();
    }

    /**
     * @param fileNames the thumbnails' file names in the media folder, newest first
     * @param fileTypes the border colour of each thumbnail
     */
    @Override
    public void loadMediaThumbnails(List<String> fileNames, List<Integer> fileTypes)
    {
        clearThumbnails();
        for (int i = 0; i < fileNames.size(); i++)
            thumbnails.add(createThumbnail(fileNames.get(i), i < fileTypes.size() ? fileTypes.get(i) : Color.WHITE));
        layOutThumbnails();
    }

    /**
     * A new media saved: its thumbnail takes the first place and fades in.
     */
    @Override
    public void animateMediaThumbnailOn(String mediaPath, int mediaType)
    {
        final OBControl thumbnail = createThumbnail(mediaPath, mediaType);
        thumbnail.setOpacity(0);
        thumbnails.add(0, thumbnail);
        layOutThumbnails();
        OBUtils.runOnOtherThread(() ->
        {
            playSfxAudio("pzicon", false);
            OBAnimationGroup.runAnims(Collections.singletonList(OBAnim.opacityAnim(1.0f, thumbnail)), 0.5, true, OBAnim.ANIM_EASE_OUT, this);
        });
    }

    @Override
    public void deleteMediaThumbnail(int index)
    {
        if (index < 0 || index >= thumbnails.size())
            return;
        OBControl thumbnail = thumbnails.remove(index);
        detachControl((OBControl) thumbnail.propertyValue("delete"));
        detachControl(thumbnail);
        layOutThumbnails();
    }

    /**
     * The thumbnails in their order; the app's media list has the same order.
     */
    public List<OBControl> mediaThumbnails()
    {
        return new ArrayList<>(thumbnails);
    }

    public List<OBControl> circleButtons()
    {
        return new ArrayList<>(circleButtons);
    }

    // ---- playing media

    /**
     * Opens a viewer over the menu showing the media; a touch closes it, and the app then lets
     * the circles be touched again.
     *
     * @param mediaType     PlayZoneMediaManager.MEDIA_VIDEO, MEDIA_TEXT or MEDIA_DOODLE
     * @param dictionary    the media's fields (thumbnail, video, doodle, theme, font, text...)
     * @param commandNumber the media's index
     */
    @Override
    public void playMedia(int mediaType, Map<String, String> dictionary, int commandNumber)
    {
        setStatus(19);
        MediaViewer viewer = new MediaViewer(mediaType, new HashMap<>(dictionary));
        OBMainViewController.getInstance().pushViewControllerWithInstance(viewer, true, true, "", false);
    }

    @Override
    public void sayIntroduction()
    {
        final boolean intro = "true".equals(parameters.get("intro")) && !introductionSaid;
        introductionSaid = true;
        OBUtils.runOnOtherThread(() ->
        {
            // A touch sets a new status and stops the introduction.
            long stat = setStatus(1);
            if (intro && !statusChanged(stat))
                playAudioQueued(OBUtils.insertAudioInterval(getAudioForScene("playzone", "DEMO"), 300), true);
        });
    }

    // ---- listeners and touches

    @Override
    public void setOnCircleButtonClickEventListener(OnCircleButtonClickEvent listener)
    {
        onCircleButtonClickEvent = listener;
    }

    @Override
    public void setOnMediaDeleteButtonClickEventListener(OnMediaDeleteButtonClickEvent event)
    {
        onMediaDeleteButtonClickEvent = event;
    }

    @Override
    public void setOnMediaThumbnailClickEventListener(OnMediaThumbnailClickEvent event)
    {
        onMediaThumbnailClickEvent = event;
    }

    private List<OBControl> deleteButtons()
    {
        List<OBControl> l = new ArrayList<>();
        for (OBControl t : thumbnails)
            l.add((OBControl) t.propertyValue("delete"));
        return l;
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() != 1)
            return;
        // Delete buttons sit over their thumbnails' corners, so they are tested first.
        final OBControl delete = finger(0, 1, deleteButtons(), pt);
        if (delete != null)
        {
            final int index = deleteButtons().indexOf(delete);
            OBUtils.runOnOtherThread(() ->
            {
                playSfxAudio("tap_2", false);
                if (onMediaDeleteButtonClickEvent != null)
                    onMediaDeleteButtonClickEvent.onMediaReadyToDelete(index);
            });
            return;
        }
        final OBControl thumbnail = finger(0, 1, new ArrayList<>(thumbnails), pt);
        if (thumbnail != null)
        {
            final int index = thumbnails.indexOf(thumbnail);
            // The viewer it opens sets the status back when it closes.
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                playAudio(null);
                if (onMediaThumbnailClickEvent != null)
                    onMediaThumbnailClickEvent.onMediaThumbnailClick(index);
            });
            return;
        }
        final OBControl circle = finger(0, 1, new ArrayList<>(circleButtons), pt);
        if (circle != null)
        {
            // Until resetCircleButtonStatus, a second tap is ignored.
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                playAudio(null);
                circle.highlight();
                playSfxAudio("tap_2", true);
                if (onCircleButtonClickEvent != null)
                    onCircleButtonClickEvent.onCircleButtonClick((Integer) circle.propertyValue("index"));
            });
        }
    }

    /**
     * Shows one media full screen: a doodle's picture, a typed text, or a video's thumbnail with
     * its video file named. A touch pops it.
     */
    public static class MediaViewer extends OC_SectionController
    {
        private final int mediaType;
        private final Map<String, String> media;

        public MediaViewer(int mediaType, Map<String, String> media)
        {
            this.mediaType = mediaType;
            this.media = media;
        }

        public int mediaType()
        {
            return mediaType;
        }

        public Map<String, String> media()
        {
            return media;
        }

        @Override
        public String sectionName()
        {
            return "menu_playzone";
        }

        @Override
        public void prepare()
        {
            setStatus(19);
            super.prepare();
            RectF b = boundsf();
            OBControl backdrop = new OBControl();
            backdrop.setFrame(b);
            backdrop.setBackgroundColor(Color.BLACK);
            backdrop.setZPosition(50);
            objectDict.put("backdrop", backdrop);
            attachControl(backdrop);
            OBControl content;
            if (mediaType == PlayZoneMediaManager.MEDIA_TEXT)
            {
                OBLabel label = new OBLabel(media.get("text"), AssetUtils.INSTANCE.getStandardTypeFace(), applyGraphicScale(60));
                label.setColour(Color.WHITE);
                content = label;
            }
            else
            {
                Bitmap bmp = mediaBitmap(mediaType == PlayZoneMediaManager.MEDIA_DOODLE ? media.get("doodle") : media.get("thumbnail"));
                content = bmp != null ? new OBImage(bmp) : new OBControl();
                content.setFrame(b.left + b.width() * 0.1f, b.top + b.height() * 0.1f, b.right - b.width() * 0.1f, b.bottom - b.height() * 0.1f);
                if (mediaType == PlayZoneMediaManager.MEDIA_VIDEO)
                    content.setProperty("video", AssetUtils.INSTANCE.getPathToMedia(media.get("video")));
            }
            content.setPosition(OB_Maths.locationForRect(0.5f, 0.5f, b));
            content.setZPosition(51);
            objectDict.put("media", content);
            attachControl(content);
            backdrop.show();
            content.show();
        }

        @Override
        public void start()
        {
            super.start();
            setStatus(1);
        }

        @Override
        public void touchDownAtPoint(PointF pt, View v)
        {
            if (status() != 1)
                return;
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                stopAllAudio();
                OBMainViewController.getInstance().popViewController();
            });
        }
    }
}
