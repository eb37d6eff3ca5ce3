// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.widget;

import android.graphics.Bitmap;

public class OBImage extends OBControl
{
    private Bitmap contents;

    public OBImage(Bitmap b)
    {
        setContents(b);
        if (b != null)
            frame.set(0, 0, b.getWidth(), b.getHeight());
    }

    public void setContents(Bitmap b)
    {
        contents = b;
    }
}
