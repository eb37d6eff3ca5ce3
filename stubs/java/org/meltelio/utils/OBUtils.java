// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;

public class OBUtils
{
    public interface RunLambda
    {
        void run() throws Exception;
    }

    private static final ExecutorService workers = Executors.newCachedThreadPool(r ->
    {
        Thread t = new Thread(r, "engine-worker");
        t.setDaemon(true);
        return t;
    });

    private static void runQuietly(RunLambda r)
    {
        try
        {
            r.run();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void runOnOtherThread(RunLambda r)
    {
        workers.execute(() -> runQuietly(r));
    }

    public static void runOnOtherThreadDelayed(float secs, RunLambda r)
    {
        workers.execute(() ->
        {
            try
            {
                Thread.sleep((long) (secs * 1000));
            }
            catch (InterruptedException e)
            {
                return;
            }
            runQuietly(r);
        });
    }

    /**
     * Posted to the main thread's queue (also from the main thread: it runs after the current pass).
     */
    public static void runOnMainThread(RunLambda r)
    {
        new Handler(Looper.getMainLooper()).post(() -> runQuietly(r));
    }

    /**
     * "r,g,b" or "r,g,b,a" with 0-255 components, or "#rrggbb".
     */
    public static int colorFromRGBString(String s)
    {
        if (s == null)
            return Color.BLACK;
        s = s.trim();
        if (s.startsWith("#"))
            return Color.parseColor(s);
        String[] p = s.split(",");
        int r = Integer.parseInt(p[0].trim()), g = Integer.parseInt(p[1].trim()), b = Integer.parseInt(p[2].trim());
        int a = p.length > 3 ? Integer.parseInt(p[3].trim()) : 255;
        return Color.argb(a, r, g, b);
    }

    /**
     * The audio names with a pause of ms milliseconds (an Integer) between each two.
     */
    public static List<Object> insertAudioInterval(List<String> audios, int ms)
    {
        List<Object> l = new ArrayList<>();
        for (String a : audios)
        {
            if (!l.isEmpty())
                l.add(ms);
            l.add(a);
        }
        return l;
    }

    public static PointF pointFromString(String s)
    {
        String[] p = s.split(",");
        return new PointF(Float.parseFloat(p[0].trim()), Float.parseFloat(p[1].trim()));
    }

    public static OBControl buttonFromSVGName(String n)
    {
        OBGroup button = new OBGroup();
        float size = 64 * ConfigManager.getInstance().graphicScale();
        button.setFrame(new RectF(0, 0, size, size));
        button.setProperty("name", n);
        return button;
    }
}
