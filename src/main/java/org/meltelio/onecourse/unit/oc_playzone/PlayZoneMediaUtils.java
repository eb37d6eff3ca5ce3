package org.meltelio.onecourse.unit.oc_playzone;

import java.io.File;

import org.calterio.danak.core.asset.AssetUtils;
import org.calterio.danak.core.cache.PlayZoneMediaManager;

/**
 * Files of the media a play-zone unit saves: a thumbnail, and for a video or a doodle the media
 * file itself, all named relative to the play-zone media folder.
 */
public class PlayZoneMediaUtils
{
    /**
     * Deletes the thumbnail and, for a video or a doodle, the media file. A null name is skipped,
     * so a typed text (which has no media file) loses only its thumbnail.
     *
     * @return true when every named file is gone
     */
    public static boolean deleteMediaFile(int type, String mediaFile, String thumbnailFile)
    {
        boolean deleted = deleteFile(thumbnailFile);
        if (type == PlayZoneMediaManager.MEDIA_VIDEO || type == PlayZoneMediaManager.MEDIA_DOODLE)
        {
            deleted &= deleteFile(mediaFile);
        }
        return deleted;
    }

    private static boolean deleteFile(String fileName)
    {
        if (fileName == null)
            return true;
        File file = new File(AssetUtils.INSTANCE.getPathToMedia(fileName));
        // A file that is already gone counts as deleted.
        return !file.exists() || file.delete();
    }
}
