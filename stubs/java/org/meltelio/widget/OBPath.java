// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.widget;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A path is a polyline through its points (from the event file).
 */
public class OBPath extends OBControl
{
    protected List<PointF> points = new ArrayList<>();

    public OBPath(List<PointF> points)
    {
        this.points.addAll(points);
        if (!points.isEmpty())
        {
            frame.set(points.get(0).x, points.get(0).y, points.get(0).x, points.get(0).y);
            for (PointF p : points)
                frame.union(p.x, p.y);
        }
    }

    @Override
    protected void applyFrame(android.graphics.RectF f)
    {
        float kx = frame.width() == 0 ? 1 : f.width() / frame.width();
        float ky = frame.height() == 0 ? 1 : f.height() / frame.height();
        for (PointF p : points)
            p.set(f.left + (p.x - frame.left) * kx, f.top + (p.y - frame.top) * ky);
        frame.set(f);
    }

    public void setStrokeColor(int c)
    {
        strokeColor = c;
    }

    public void setStrokeEnd(float f)
    {
        strokeEnd = f;
    }

    public float length()
    {
        float l = 0;
        for (int i = 1; i < points.size(); i++)
            l += (float) Math.hypot(points.get(i).x - points.get(i - 1).x, points.get(i).y - points.get(i - 1).y);
        return l;
    }

    /**
     * The point at fraction t of the length; the unit tangent there goes into outTangent.
     */
    public PointF sAlongPath(float t, PointF outTangent)
    {
        if (points.isEmpty())
            return new PointF();
        float want = t * length();
        for (int i = 1; i < points.size(); i++)
        {
            PointF a = points.get(i - 1), b = points.get(i);
            float seg = (float) Math.hypot(b.x - a.x, b.y - a.y);
            if (seg > 0 && (want <= seg || i == points.size() - 1))
            {
                if (outTangent != null)
                    outTangent.set((b.x - a.x) / seg, (b.y - a.y) / seg);
                float k = Math.min(1f, want / seg);
                return new PointF(a.x + k * (b.x - a.x), a.y + k * (b.y - a.y));
            }
            want -= seg;
        }
        return new PointF(points.get(points.size() - 1).x, points.get(points.size() - 1).y);
    }

    @Override
    public OBControl copy()
    {
        OBPath p = (OBPath) super.copy();
        p.points = new ArrayList<>();
        for (PointF q : points)
            p.points.add(new PointF(q.x, q.y));
        return p;
    }
}
