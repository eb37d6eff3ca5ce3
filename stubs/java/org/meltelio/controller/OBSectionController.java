// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.controller;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.media.OBAudioManager;
import org.meltelio.media.OBImageManager;
import org.meltelio.model.OB_MutFloat;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBLogger;
import org.meltelio.utils.OBUtils;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;
import org.meltelio.widget.OBImage;
import org.meltelio.widget.OBPath;

/**
 * A section (menu or unit card). Its objects and events come from the section file
 * <folder>/sections/<sectionName()>.json and its audio from <folder>/sections/<sectionAudioName()>.json,
 * looked up in the section's folder, then along ConfigManager's search path:
 * <pre>
 * { "events": { "master": { "attrs": { "scenes": "a,b" },
 *                           "objects": [ { "id": "button", "frame": [l, t, r, b], "colour": "255,0,0", "z": 1,
 *                                          "hidden": false, "attrs": {..}, "props": {"dest_loc": [x, y]},
 *                                          "members": [ ..objects.. ], "points": [[x, y], ..] } ] } },
 *   "audio": { "scene": { "DEMO": ["file1", "file2"], "REMIND": [..] } } }
 * </pre>
 * Frames, points and [x, y] properties are fractions of the section's bounds.
 */
public class OBSectionController extends OBViewController
{
    public Map<String, OBControl> objectDict = new LinkedHashMap<>();
    public Map<String, String> eventAttributes = new HashMap<>();
    public List<String> events = new ArrayList<>();
    public String params;
    public OBControl thePointer;
    public float theMoveSpeed;
    public boolean _aborting;
    public Map<String, String> localisations = new HashMap<>();

    /**
     * The folder the section was launched with (unit config), searched first.
     */
    public String sectionFolder;

    protected final List<OBControl> attachedControls = new CopyOnWriteArrayList<>();
    private final Map<String, OBAnimationGroup> animationGroups = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> sectionFiles = new ConcurrentHashMap<>();
    private volatile int status;
    private volatile long statusTime;
    private static long lastStatusTime;
    private List<Object> replayAudio;
    private int lockCount;

    public static String getLocalPath(String f)
    {
        return ConfigManager.getInstance().getLocalPath(f);
    }

    public String sectionName()
    {
        return getClass().getSimpleName();
    }

    public String sectionAudioName()
    {
        return sectionName();
    }

    public void viewWillAppear(Boolean animated)
    {
    }

    /**
     * Loads the section file's "master" event, if it has one.
     */
    public void prepare()
    {
        theMoveSpeed = bounds().width();
        JSONObject ev = sectionFile(sectionName()).optJSONObject("events");
        if (ev != null && ev.has("master"))
            loadEvent("master");
        inited = true;
    }

    public void start()
    {
    }

    public void touchDownAtPoint(PointF pt, View v)
    {
    }

    public void touchMovedToPoint(PointF pt, View v)
    {
    }

    public void touchUpAtPoint(PointF pt, View v)
    {
    }

    public int status()
    {
        return status;
    }

    /**
     * Returns a token for this change, which statusChanged() compares.
     */
    public long setStatus(int s)
    {
        synchronized (OBSectionController.class)
        {
            status = s;
            statusTime = Math.max(System.nanoTime(), lastStatusTime + 1);
            lastStatusTime = statusTime;
            return statusTime;
        }
    }

    public boolean statusChanged(long t)
    {
        return t != statusTime;
    }

    public long getStatusTime()
    {
        return statusTime;
    }

    public Rect bounds()
    {
        OBMainViewController mvc = OBMainViewController.getInstance();
        return mvc != null ? mvc.bounds() : OBMainViewController.defaultBounds();
    }

    public RectF boundsf()
    {
        return new RectF(bounds());
    }

    public float applyGraphicScale(float f)
    {
        return f * ConfigManager.getInstance().graphicScale();
    }

    public void lockScreen()
    {
        lockCount++;
    }

    public void unlockScreen()
    {
        lockCount = Math.max(0, lockCount - 1);
    }

    public void attachControl(OBControl c)
    {
        if (c != null && !attachedControls.contains(c))
            attachedControls.add(c);
    }

    public void detachControl(OBControl c)
    {
        attachedControls.remove(c);
    }

    public List<OBControl> attachedControls()
    {
        return new ArrayList<>(attachedControls);
    }

    // ---- section files

    protected JSONObject sectionFile(String name)
    {
        JSONObject f = sectionFiles.get(name);
        if (f == null)
        {
            String path = ConfigManager.getInstance().findFile("sections", name + ".json", sectionFolder);
            f = path != null ? ConfigManager.readJson(path) : null;
            if (f == null)
            {
                OBLogger.log("no section file " + name + ".json for " + getClass().getSimpleName());
                f = new JSONObject();
            }
            sectionFiles.put(name, f);
        }
        return f;
    }

    /**
     * Adds the event's objects to objectDict (attached) and makes its attributes the eventAttributes.
     */
    public void loadEvent(String e)
    {
        JSONObject all = sectionFile(sectionName()).optJSONObject("events");
        JSONObject ev = all != null ? all.optJSONObject(e) : null;
        if (ev == null)
        {
            OBLogger.log("no event " + e + " in section " + sectionName());
            return;
        }
        eventAttributes.clear();
        JSONObject attrs = ev.optJSONObject("attrs");
        if (attrs != null)
            for (Iterator<String> it = attrs.keys(); it.hasNext(); )
            {
                String k = it.next();
                eventAttributes.put(k, attrs.optString(k));
            }
        JSONArray objs = ev.optJSONArray("objects");
        RectF b = boundsf();
        for (int i = 0; objs != null && i < objs.length(); i++)
        {
            JSONObject o = objs.optJSONObject(i);
            OBControl c = controlFromJson(o, b);
            String id = o.optString("id", null);
            if (id != null)
                objectDict.put(id, c);
            attachControl(c);
        }
    }

    private static PointF point(JSONArray a, RectF b)
    {
        return new PointF(b.left + (float) a.optDouble(0) * b.width(), b.top + (float) a.optDouble(1) * b.height());
    }

    protected OBControl controlFromJson(JSONObject o, RectF b)
    {
        OBControl c;
        JSONArray members = o.optJSONArray("members"), points = o.optJSONArray("points");
        if (members != null)
        {
            List<OBControl> ms = new ArrayList<>();
            Map<String, OBControl> ids = new LinkedHashMap<>();
            for (int i = 0; i < members.length(); i++)
            {
                JSONObject mo = members.optJSONObject(i);
                OBControl m = controlFromJson(mo, b);
                ms.add(m);
                if (mo.has("id"))
                    ids.put(mo.optString("id"), m);
            }
            OBGroup g = new OBGroup(ms);
            g.objectDict.putAll(ids);
            c = g;
        }
        else if (points != null)
        {
            List<PointF> ps = new ArrayList<>();
            for (int i = 0; i < points.length(); i++)
                ps.add(point(points.optJSONArray(i), b));
            c = new OBPath(ps);
        }
        else
            c = new OBControl();
        JSONArray f = o.optJSONArray("frame");
        if (f != null)
            c.setFrame(b.left + (float) f.optDouble(0) * b.width(), b.top + (float) f.optDouble(1) * b.height(),
                    b.left + (float) f.optDouble(2) * b.width(), b.top + (float) f.optDouble(3) * b.height());
        if (o.has("colour"))
            c.setFillColor(OBUtils.colorFromRGBString(o.optString("colour")));
        c.setZPosition((float) o.optDouble("z", 0));
        c.setHidden(o.optBoolean("hidden", false));
        if (o.has("id"))
            c.attributes().put("id", o.optString("id"));
        JSONObject attrs = o.optJSONObject("attrs");
        if (attrs != null)
            for (Iterator<String> it = attrs.keys(); it.hasNext(); )
            {
                String k = it.next();
                c.attributes().put(k, attrs.optString(k));
            }
        JSONObject props = o.optJSONObject("props");
        if (props != null)
            for (Iterator<String> it = props.keys(); it.hasNext(); )
            {
                String k = it.next();
                Object v = props.opt(k);
                if (v instanceof JSONArray)
                    v = point((JSONArray) v, b);
                else if (v instanceof Number)
                    v = ((Number) v).floatValue();
                c.setProperty(k, v);
            }
        return c;
    }

    // ---- controls

    public void loadFingers()
    {
    }

    public void loadPointer(int o)
    {
        if (thePointer == null)
        {
            Rect b = bounds();
            float s = applyGraphicScale(60);
            thePointer = new OBControl();
            thePointer.setFrame(b.right - s, b.bottom - s, b.right, b.bottom);
            thePointer.setZPosition(100);
        }
        attachControl(thePointer);
        thePointer.show();
    }

    public void movePointerToPoint(PointF p, float secs, boolean wait)
    {
        movePointerToPoint(p, 0, secs, wait);
    }

    public void movePointerToPoint(PointF p, float angle, float secs, boolean wait)
    {
        OBControl ptr = thePointer;
        if (ptr != null)
        {
            ptr.setPosition(p);
            ptr.setRotation(angle);
        }
        if (wait)
            waitForSecs(0);
    }

    /**
     * The topmost visible control of l whose frame contains p, or null.
     */
    public OBControl finger(int a, int b, List<OBControl> l, PointF p)
    {
        OBControl best = null;
        for (OBControl c : l)
            if (c != null && !c.hidden && c.containsPoint(p) && (best == null || c.zPosition() >= best.zPosition()))
                best = c;
        return best;
    }

    public OBControl finger(int a, int b, List<OBControl> l, PointF p, boolean f)
    {
        return finger(a, b, l, p);
    }

    public List<OBControl> filterControls(String pat)
    {
        List<OBControl> l = new ArrayList<>();
        for (Map.Entry<String, OBControl> e : objectDict.entrySet())
            if (e.getKey().matches(pat))
                l.add(e.getValue());
        return l;
    }

    public List<OBControl> sortedFilteredControls(String pat)
    {
        List<String> keys = new ArrayList<>();
        for (String k : objectDict.keySet())
            if (k.matches(pat))
                keys.add(k);
        Collections.sort(keys);
        List<OBControl> l = new ArrayList<>();
        for (String k : keys)
            l.add(objectDict.get(k));
        return l;
    }

    public void deleteControls(String pat)
    {
        for (String k : new ArrayList<>(objectDict.keySet()))
            if (k.matches(pat))
                detachControl(objectDict.remove(k));
    }

    /**
     * The image <folder>/img/<n>.png (a blank one if it is missing), centred at the point p
     * given as fractions of r.
     */
    public OBImage loadImageWithName(String n, PointF p, RectF r)
    {
        String path = ConfigManager.getInstance().findFile("img", n + ".png", sectionFolder);
        Bitmap bmp = path != null ? OBImageManager.sharedImageManager().bitmapForPath(path, new OB_MutFloat(1)) : null;
        if (bmp == null)
        {
            float s = applyGraphicScale(100);
            bmp = Bitmap.createBitmap((int) Math.max(1, s), (int) Math.max(1, s), Bitmap.Config.ARGB_8888);
        }
        OBImage im = new OBImage(bmp);
        im.setPosition(r.left + p.x * r.width(), r.top + p.y * r.height());
        return im;
    }

    /**
     * The object <folder>/img/<n>.json (one object entry of the section file format), centred at
     * the point p given as fractions of r; an empty group if it is missing.
     */
    public OBGroup loadVectorWithName(String n, PointF p, RectF r, boolean b)
    {
        String path = ConfigManager.getInstance().findFile("img", n + ".json", sectionFolder);
        JSONObject o = path != null ? ConfigManager.readJson(path) : null;
        OBControl c = o != null ? controlFromJson(o, r) : null;
        OBGroup g = c instanceof OBGroup ? (OBGroup) c : new OBGroup(c != null ? Collections.singletonList(c) : new ArrayList<>());
        g.setPosition(r.left + p.x * r.width(), r.top + p.y * r.height());
        return g;
    }

    public String getConfigPath(String f)
    {
        String p = ConfigManager.getInstance().findFile("config", f, sectionFolder);
        return p != null ? p : ConfigManager.getInstance().getConfigPath(f);
    }

    public PointF convertPointToControl(PointF p, OBControl c)
    {
        return new PointF(p.x - c.left(), p.y - c.top());
    }

    public PointF convertPointFromControl(PointF p, OBControl c)
    {
        return new PointF(p.x + c.left(), p.y + c.top());
    }

    // ---- time and audio

    /**
     * Waits a quarter of the time asked, so that scripts running side by side keep their order (a
     * script that starts another one on its own thread and sets the status after a wait sets it
     * last); while the section is paused it waits for the resume (the fragment holds its pause
     * lock meanwhile). A section that is left stops waiting.
     */
    public void waitForSecs(double s)
    {
        OBMainViewController mvc = OBMainViewController.getInstance();
        ReentrantLock lock = mvc != null ? mvc.suspendLock() : null;
        if (lock == null || lock.isHeldByCurrentThread())
            return;
        try
        {
            long end = System.nanoTime() + (long) (s * 250_000_000L);
            for (long left; !_aborting && (left = end - System.nanoTime()) > 0; )
                Thread.sleep(Math.max(1, Math.min(10, left / 1_000_000L)));
            // a section that is left while paused stops waiting
            while (!lock.tryLock(100, TimeUnit.MILLISECONDS))
                if (_aborting)
                    return;
            lock.unlock();
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
        }
    }

    public void waitForSecsNoThrow(double s)
    {
        waitForSecs(s);
    }

    public void waitAudio()
    {
        waitForSecs(0);
    }

    public void waitSFX()
    {
        waitForSecs(0);
    }

    /**
     * playAudio(null) stops the audio.
     */
    public void playAudio(String a)
    {
        OBAudioManager.shared().play("audio", a);
    }

    public void playSFX(String a)
    {
        OBAudioManager.shared().play("sfx", a);
    }

    public void playSfxAudio(String a, boolean wait)
    {
        playSFX(a);
        if (wait)
            waitSFX();
    }

    /**
     * Strings are audio names, Integers pauses in milliseconds.
     */
    public void playAudioQueued(List<Object> l, boolean wait)
    {
        if (l != null)
            for (Object o : l)
                if (o instanceof String)
                    playAudio((String) o);
        if (wait)
            waitAudio();
    }

    public void stopAllAudio()
    {
        playAudio(null);
        playSFX(null);
    }

    public void killAnimations()
    {
        animationGroups.clear();
    }

    /**
     * The audio names of category cat in scene, from the sectionAudioName() file; empty if none.
     */
    public List<String> getAudioForScene(String scene, String cat)
    {
        List<String> l = new ArrayList<>();
        JSONObject audio = sectionFile(sectionAudioName()).optJSONObject("audio");
        JSONObject sc = audio != null && scene != null ? audio.optJSONObject(scene) : null;
        JSONArray a = sc != null ? sc.optJSONArray(cat) : null;
        for (int i = 0; a != null && i < a.length(); i++)
            l.add(a.optString(i));
        return l;
    }

    public void setReplayAudio(List<Object> l)
    {
        replayAudio = l;
    }

    public void registerAnimationGroup(OBAnimationGroup g, String n)
    {
        animationGroups.put(n, g);
    }

    public void deregisterAnimationGroupWithName(String n)
    {
        for (String k : new ArrayList<>(animationGroups.keySet()))
            if (k.matches(n))
                animationGroups.remove(k);
    }

    /**
     * The award star shown before a unit is left (nothing is drawn).
     */
    public void displayAward2(int colour)
    {
        playSFX("allstar");
        waitSFX();
    }
}
