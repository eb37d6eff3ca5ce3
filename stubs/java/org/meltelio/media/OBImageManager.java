// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import org.calterio.danak.core.asset.AssetUtils;
import org.meltelio.model.OB_MutFloat;

public class OBImageManager
{
    private static final OBImageManager shared = new OBImageManager();

    public static OBImageManager sharedImageManager()
    {
        return shared;
    }

    /**
     * The image at an installed-asset path, or null.
     */
    public Bitmap bitmapForPath(String p, OB_MutFloat scale)
    {
        try (InputStream is = AssetUtils.INSTANCE.getInputStreamForPath(p))
        {
            return is == null ? null : BitmapFactory.decodeStream(is);
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
