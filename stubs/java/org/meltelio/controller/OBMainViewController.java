// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.controller;

import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.renderscript.RenderScript;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBLogger;
import org.meltelio.utils.OBUtils;
import org.meltelio.opengl.OBGLView;
import org.meltelio.opengl.OBRenderer;

/**
 * Keeps the stack of sections, runs them (viewWillAppear, prepare, start), passes the view's
 * touches to the top one and tells the app (its listeners, on the main thread).
 */
public class OBMainViewController extends OBViewController
{
    public static final String UNIT_PACKAGE = "org.meltelio.onecourse.unit";

    public interface OnPrepareListener
    {
        void onPrepare();
    }

    public interface OnSectionStartListener
    {
        void onSectionStart(OBSectionController section);
    }

    public interface OnBackButtonClickListener
    {
        void onBackButtonClick(OBSectionController section, String sectionName);
    }

    public interface OnSectionFinListener
    {
        void onSectionFin(OBSectionController section);
    }

    public interface OnSectionFinWithAdditionalDataListener
    {
        void onSectionFin(OBSectionController section, Bundle data);
    }

    public interface OnSectionPopListener
    {
        void onSectionPop(OBSectionController popped, OBSectionController top);
    }

    private static OBMainViewController instance;

    private final OBGLView glView;
    private final OBRenderer renderer;
    private final ReentrantLock suspendLock;
    private final List<OBSectionController> stack = new CopyOnWriteArrayList<>();
    private OnPrepareListener prepareListener;
    private OnSectionStartListener sectionStartListener;
    private OnBackButtonClickListener backButtonListener;
    private OnSectionFinListener sectionFinListener;
    private OnSectionFinWithAdditionalDataListener sectionFinWithDataListener;
    private OnSectionPopListener sectionPopListener;
    private String bottomLeftLabel, topLabel;
    private boolean bottomLeftLabelVisible = true, buttonsShown, paused;
    private int buttonFlags;

    public OBMainViewController(OBGLView v, OBRenderer r, RenderScript rs, CameraManager cm, ReentrantLock suspendLock)
    {
        glView = v;
        renderer = r;
        this.suspendLock = suspendLock;
        if (v != null)
            v.controller = this;
    }

    public static OBMainViewController getInstance()
    {
        return instance;
    }

    public static void setInstance(OBMainViewController c)
    {
        instance = c;
    }

    public ReentrantLock suspendLock()
    {
        return suspendLock;
    }

    public static Rect defaultBounds()
    {
        ConfigManager cm = ConfigManager.getInstance();
        return cm.screenWidth() > 0 ? new Rect(0, 0, cm.screenWidth(), cm.screenHeight()) : new Rect(0, 0, 1280, 800);
    }

    /**
     * The view's size once it is laid out, else the screen's.
     */
    public Rect bounds()
    {
        if (glView != null && glView.getWidth() > 0 && glView.getHeight() > 0)
            return new Rect(0, 0, glView.getWidth(), glView.getHeight());
        return defaultBounds();
    }

    // ---- listeners

    private static void onMain(Runnable r)
    {
        OBUtils.runOnMainThread(r::run);
    }

    /**
     * Fired on the main thread once the view is ready for sections (after the caller returns).
     */
    public void setOnPrepareListener(OnPrepareListener l)
    {
        prepareListener = l;
        if (glView != null)
            glView.post(this::fireOnPrepare);
        else
            onMain(this::fireOnPrepare);
    }

    private void fireOnPrepare()
    {
        inited = true;
        if (prepareListener != null)
            prepareListener.onPrepare();
    }

    public void setOnSectionStartListener(OnSectionStartListener l)
    {
        sectionStartListener = l;
    }

    public void setOnBackButtonClickListener(OnBackButtonClickListener l)
    {
        backButtonListener = l;
    }

    public void setOnSectionFinListener(OnSectionFinListener l)
    {
        sectionFinListener = l;
    }

    public void setOnSectionFinWithAdditionalDataListener(OnSectionFinWithAdditionalDataListener l)
    {
        sectionFinWithDataListener = l;
    }

    public void setOnSectionPopListener(OnSectionPopListener l)
    {
        sectionPopListener = l;
    }

    // ---- labels and buttons of the top and bottom bars

    public void setBottomLeftLabel(String s)
    {
        bottomLeftLabel = s;
    }

    public void setBottomLeftLabelVisibility(boolean b)
    {
        bottomLeftLabelVisible = b;
    }

    public void setTopLabel(String s)
    {
        topLabel = s;
    }

    public void showHideButtons(int flags)
    {
        buttonsShown = true;
    }

    /**
     * Flag 2 hides the back button.
     */
    public void setButtonFlags(int flags)
    {
        buttonFlags = flags;
    }

    private boolean backButtonShown()
    {
        return buttonsShown && (buttonFlags & 2) == 0;
    }

    /**
     * The back button: the top-left square, a tenth of the height.
     */
    private Rect backButtonRect()
    {
        Rect b = bounds();
        int s = b.height() / 10;
        return new Rect(b.left, b.top, b.left + s, b.top + s);
    }

    // ---- the stack

    public OBSectionController topController()
    {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Runs c (viewWillAppear, prepare, start) on top of the stack, replacing the top section when
     * replace is true, and tells the app it started.
     */
    public void pushViewControllerWithInstance(OBSectionController c, boolean animate, boolean fromRight, String params, boolean replace)
    {
        c.params = params;
        if (c.sectionFolder == null)
            c.sectionFolder = ConfigManager.getInstance().getCurrentActivityFolder();
        if (replace && !stack.isEmpty())
            stack.remove(stack.size() - 1);
        stack.add(c);
        try
        {
            c.viewWillAppear(animate);
            c.prepare();
        }
        catch (RuntimeException e)
        {
            // a section that cannot be set up does not stay on the stack
            stack.remove(c);
            throw e;
        }
        c.start();
        inited = true;
        onMain(() ->
        {
            if (sectionStartListener != null)
                sectionStartListener.onSectionStart(c);
        });
    }

    /**
     * Launches the unit section named target (a class under org.meltelio.onecourse.unit) with its
     * config folder and params.
     */
    public void pushViewControllerWithNameConfig(String target, String config, boolean animate, boolean fromRight, String params)
    {
        Class<?> cls = sectionClass(target, config);
        if (cls == null)
        {
            OBLogger.log("no section class " + target);
            return;
        }
        try
        {
            OBSectionController c = (OBSectionController) cls.getDeclaredConstructor().newInstance();
            c.sectionFolder = config;
            pushViewControllerWithInstance(c, animate, fromRight, params, false);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot create section " + target, e);
        }
    }

    /**
     * Replaces from by a new section of class c with the same folder and the given params.
     */
    public void goToCard(OBSectionController from, Class<?> c, String params)
    {
        try
        {
            OBSectionController next = (OBSectionController) c.getDeclaredConstructor().newInstance();
            next.sectionFolder = from.sectionFolder;
            from._aborting = true;
            stack.remove(from);
            pushViewControllerWithInstance(next, false, true, params, false);
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot create section " + c.getName(), e);
        }
    }

    public void popViewController()
    {
        OBSectionController top = topController();
        if (top == null)
            return;
        top._aborting = true;
        stack.remove(top);
        OBSectionController now = topController();
        onMain(() ->
        {
            if (sectionPopListener != null)
                sectionPopListener.onSectionPop(top, now);
        });
    }

    public void sectionFin(OBSectionController c)
    {
        onMain(() ->
        {
            if (sectionFinListener != null)
                sectionFinListener.onSectionFin(c);
        });
    }

    public void sectionFinWithData(OBSectionController c, Bundle data)
    {
        onMain(() ->
        {
            if (sectionFinWithDataListener != null)
                sectionFinWithDataListener.onSectionFin(c, data);
        });
    }

    // ---- life cycle

    public void onPause()
    {
        paused = true;
    }

    public void onResume()
    {
        paused = false;
    }

    public void onDestroy()
    {
        for (OBSectionController c : stack)
        {
            c._aborting = true;
            c.stopAllAudio();
        }
        stack.clear();
    }

    // ---- touches, from the view (main thread)

    public void touchDown(float x, float y)
    {
        OBSectionController top = topController();
        if (backButtonShown() && backButtonRect().contains((int) x, (int) y))
        {
            if (backButtonListener != null)
                backButtonListener.onBackButtonClick(top, top != null ? top.sectionName() : null);
            return;
        }
        if (top != null)
            top.touchDownAtPoint(new PointF(x, y), glView);
    }

    public void touchMoved(float x, float y)
    {
        OBSectionController top = topController();
        if (top != null)
            top.touchMovedToPoint(new PointF(x, y), glView);
    }

    public void touchUp(float x, float y)
    {
        OBSectionController top = topController();
        if (top != null)
            top.touchUpAtPoint(new PointF(x, y), glView);
    }

    // ---- unit classes by name

    /**
     * The class target in the package of its config folder ("oc-compare" gives oc_compare) or of its
     * name ("OC_Compare_S5" gives oc_compare), else found among all packages under
     * org.meltelio.onecourse.unit.
     */
    public static Class<?> sectionClass(String target, String config)
    {
        List<String> pkgs = new ArrayList<>();
        if (config != null)
            pkgs.add(config.replace('-', '_').toLowerCase(Locale.ROOT));
        int u = target.lastIndexOf('_');
        if (u > 0)
            pkgs.add(target.substring(0, u).toLowerCase(Locale.ROOT));
        for (String p : pkgs)
        {
            try
            {
                return Class.forName(UNIT_PACKAGE + "." + p + "." + target);
            }
            catch (ClassNotFoundException | LinkageError ignored)
            {
            }
        }
        for (String p : unitPackages())
        {
            try
            {
                return Class.forName(UNIT_PACKAGE + "." + p + "." + target);
            }
            catch (ClassNotFoundException | LinkageError ignored)
            {
            }
        }
        return null;
    }

    /**
     * The sub-packages of org.meltelio.onecourse.unit on the class path (directories or jars).
     */
    private static List<String> unitPackages()
    {
        List<String> l = new ArrayList<>();
        String path = UNIT_PACKAGE.replace('.', '/');
        try
        {
            Enumeration<URL> urls = OBMainViewController.class.getClassLoader().getResources(path);
            while (urls.hasMoreElements())
            {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol()))
                {
                    File[] dirs = new File(url.toURI()).listFiles(File::isDirectory);
                    if (dirs != null)
                        for (File d : dirs)
                            l.add(d.getName());
                }
                else if ("jar".equals(url.getProtocol()))
                {
                    JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); )
                    {
                        String n = en.nextElement().getName();
                        if (n.startsWith(path + "/") && n.endsWith("/") && n.indexOf('/', path.length() + 1) == n.length() - 1)
                            l.add(n.substring(path.length() + 1, n.length() - 1));
                    }
                }
            }
        }
        catch (Exception e)
        {
            OBLogger.log("cannot list " + UNIT_PACKAGE + ": " + e);
        }
        return l;
    }
}
