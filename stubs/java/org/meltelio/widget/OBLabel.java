// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.widget;

import android.graphics.Typeface;

/**
 * A label's frame is estimated from its text (half the font size per character); no text is laid out.
 */
public class OBLabel extends OBControl
{
    private String string;
    private final Typeface typeface;
    private final float size;
    private int colour;

    public OBLabel(String s, Typeface tf, float size)
    {
        typeface = tf;
        this.size = size;
        string = s;
        sizeToBoundingBox();
    }

    public void setString(String s)
    {
        string = s;
    }

    public void setColour(int c)
    {
        colour = c;
    }

    public void sizeToBoundingBox()
    {
        float w = (string == null ? 0 : string.length()) * size * 0.5f;
        frame.set(frame.left, frame.top, frame.left + w, frame.top + size);
    }
}
