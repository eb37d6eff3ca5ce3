// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.meltelio.controller.OBSectionController;
import org.meltelio.widget.OBControl;

public class OBMisc
{
    private static final Map<Path, PointF> pathEnds = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * The scene's PROMPT audio, then (unless the status changed meanwhile) its REMIND audio.
     */
    public static void doSceneAudio(float remindDelay, String scene, long statusTime, OBSectionController sc)
    {
        doSceneAudio(remindDelay, scene, statusTime, "PROMPT", sc);
    }

    public static void doSceneAudio(float remindDelay, String scene, long statusTime, String category, OBSectionController sc)
    {
        sc.playAudioQueued(new ArrayList<Object>(sc.getAudioForScene(scene, category)), true);
        if (remindDelay < 0 || sc.statusChanged(statusTime))
            return;
        sc.waitForSecs(remindDelay);
        if (!sc.statusChanged(statusTime))
            sc.playAudioQueued(new ArrayList<Object>(sc.getAudioForScene(scene, "REMIND")), false);
    }

    public static PointF copyPoint(PointF p)
    {
        return new PointF(p.x, p.y);
    }

    /**
     * Scales c to fit inside ref, keeping its shape; centred on ref when centre is true.
     */
    public static void scaleControlToControl(OBControl c, OBControl ref, boolean centre)
    {
        if (c.width() > 0 && c.height() > 0)
            c.setScale(c.scale() * Math.min(ref.width() / c.width(), ref.height() / c.height()));
        if (centre)
            c.setPosition(ref.position());
    }

    public static void pathAddCurveToPoint(Path p, PointF c1, PointF c2, PointF end)
    {
        p.cubicTo(c1.x, c1.y, c2.x, c2.y, end.x, end.y);
        pathEnds.put(p, new PointF(end.x, end.y));
    }

    /**
     * The end of the last curve added with pathAddCurveToPoint, or null.
     */
    public static PointF pathEndPoint(Path p)
    {
        return pathEnds.get(p);
    }

    public static OBControl nearestControlToPoint(List<OBControl> l, PointF p)
    {
        OBControl best = null;
        float bestD = Float.MAX_VALUE;
        for (OBControl c : l)
        {
            float d = OB_Maths.PointDistance(c.position(), p);
            if (d < bestD)
            {
                bestD = d;
                best = c;
            }
        }
        return best;
    }
}
