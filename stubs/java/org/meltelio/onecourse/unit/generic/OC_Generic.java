// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.onecourse.unit.generic;

import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.EnumSet;

import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBLabel;

public class OC_Generic
{
    public enum Anchor
    {
        ANCHOR_MIDDLE, ANCHOR_BOTTOM, ANCHOR_RIGHT
    }

    public static PointF copyPoint(PointF p)
    {
        return new PointF(p.x, p.y);
    }

    public static void sendObjectToTop(OBControl c, OC_SectionController sc)
    {
        float z = c.zPosition();
        for (OBControl o : sc.attachedControls())
            z = Math.max(z, o.zPosition() + 1);
        c.setZPosition(z);
    }

    public static double currentTime()
    {
        return System.currentTimeMillis() / 1000.0;
    }

    /**
     * The point of the frame the anchors name (middle by default; bottom and right edges).
     */
    private static PointF anchorPoint(OBControl c, EnumSet<Anchor> a)
    {
        RectF f = c.frame();
        float x = a.contains(Anchor.ANCHOR_RIGHT) ? f.right : f.centerX();
        float y = a.contains(Anchor.ANCHOR_BOTTOM) ? f.bottom : f.centerY();
        return new PointF(x, y);
    }

    public static void pointer_moveToObject(OBControl c, float angle, float secs, EnumSet<Anchor> a, boolean wait, OC_SectionController sc)
    {
        sc.movePointerToPoint(anchorPoint(c, a), angle, secs, wait);
    }

    public static void pointer_moveToObjectByName(String n, float angle, float secs, EnumSet<Anchor> a, boolean wait, OC_SectionController sc)
    {
        OBControl c = sc.objectDict.get(n);
        if (c != null)
            pointer_moveToObject(c, angle, secs, a, wait, sc);
    }

    public static void pointer_moveToPointWithObject(OBControl c, PointF p, float angle, float secs, boolean wait, OC_SectionController sc)
    {
        c.setPosition(p);
        sc.movePointerToPoint(p, angle, secs, wait);
    }

    public static OBLabel action_createLabelForControl(OBControl c, String text, float scale, boolean b, Typeface tf, int colour, OC_SectionController sc)
    {
        OBLabel l = new OBLabel(text, tf, c.height() * scale);
        l.setColour(colour);
        l.setPosition(c.position());
        l.setZPosition(c.zPosition() + 1);
        sc.attachControl(l);
        return l;
    }
}
