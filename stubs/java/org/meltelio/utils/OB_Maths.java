// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.Random;

public class OB_Maths
{
    private static final Random random = new Random();

    public static PointF locationForRect(float x, float y, Rect r)
    {
        return new PointF(r.left + x * r.width(), r.top + y * r.height());
    }

    public static PointF locationForRect(float x, float y, RectF r)
    {
        return new PointF(r.left + x * r.width(), r.top + y * r.height());
    }

    public static PointF locationForRect(PointF p, RectF r)
    {
        return locationForRect(p.x, p.y, r);
    }

    public static PointF relativePointInRectForLocation(PointF p, RectF r)
    {
        return new PointF((p.x - r.left) / r.width(), (p.y - r.top) / r.height());
    }

    public static float bezef(float t)
    {
        return t * t * (3 - 2 * t);
    }

    public static float easeout(float t)
    {
        return 1 - (1 - t) * (1 - t);
    }

    public static float clamp01(float t)
    {
        return Math.max(0f, Math.min(1f, t));
    }

    public static double clamp01(double t)
    {
        return Math.max(0.0, Math.min(1.0, t));
    }

    public static PointF DiffPoints(PointF a, PointF b)
    {
        return new PointF(a.x - b.x, a.y - b.y);
    }

    public static PointF AddPoints(PointF a, PointF b)
    {
        return new PointF(a.x + b.x, a.y + b.y);
    }

    public static float PointDistance(PointF a, PointF b)
    {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /**
     * Between lo and hi, both included.
     */
    public static int randomInt(int lo, int hi)
    {
        return lo + random.nextInt(hi - lo + 1);
    }
}
