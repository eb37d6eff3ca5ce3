// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.onecourse;

import android.graphics.PointF;
import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.meltelio.controller.OBMainViewController;
import org.meltelio.controller.OBSectionController;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;

/**
 * A unit card run by its events: setScene<ev>() or setSceneXX(ev) sets a scene up, then demo<ev>()
 * or doMainXX() runs it (found by reflection: public, no arguments); past the last event, fin().
 */
public class OC_SectionController extends OBSectionController
{
    public OBControl target;
    public PointF dragOffset;
    private int eventIndex;

    public String currentEvent()
    {
        List<String> ev = events;
        return ev != null && eventIndex >= 0 && eventIndex < ev.size() ? ev.get(eventIndex) : null;
    }

    public void doMainXX() throws Exception
    {
    }

    public void setSceneXX(String scene)
    {
        loadEvent(scene);
    }

    public void setScene(String scene)
    {
        if (!performSel("setScene", scene))
            setSceneXX(scene);
    }

    /**
     * Calls the public no-argument method prefix + event; false if there is none.
     */
    public boolean performSel(String prefix, String event)
    {
        if (event == null)
            return false;
        Method m;
        try
        {
            m = getClass().getMethod(prefix + event);
        }
        catch (NoSuchMethodException e)
        {
            return false;
        }
        try
        {
            m.invoke(this);
        }
        catch (InvocationTargetException e)
        {
            e.getCause().printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        return true;
    }

    private void demoOrMain()
    {
        if (_aborting)
            return;
        if (!performSel("demo", currentEvent()))
        {
            try
            {
                doMainXX();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the current event's demo (or doMainXX) on a worker thread.
     */
    @Override
    public void start()
    {
        if (currentEvent() != null)
            OBUtils.runOnOtherThread(this::demoOrMain);
    }

    public void nextScene()
    {
        if (_aborting)
            return;
        eventIndex++;
        if (currentEvent() == null)
        {
            fin();
            return;
        }
        setScene(currentEvent());
        demoOrMain();
    }

    public void fin()
    {
        OBMainViewController.getInstance().sectionFin(this);
    }

    public void goToCard(Class<?> c, String params, boolean b)
    {
        OBMainViewController.getInstance().goToCard(this, c, params);
    }

    public void gotItRightBigTick(boolean big)
    {
        playSfxAudio("tick", false);
    }

    public void gotItWrongWithSfx()
    {
        playSfxAudio("wrong", false);
    }

    /**
     * Shows the section's buttons with the pointer (nothing is drawn); the pointer stays loaded
     * for the demo that follows.
     */
    public void demoButtons()
    {
        loadPointer(0);
    }

    /**
     * While a target is held, it follows the finger at the offset taken when it was picked up.
     */
    @Override
    public void touchMovedToPoint(PointF pt, View v)
    {
        OBControl t = target;
        PointF offset = dragOffset;
        if (t != null && offset != null)
            t.setPosition(OB_Maths.AddPoints(pt, offset));
    }

    /**
     * Audio idx of category cat of the current scene.
     */
    public void playAudioScene(String cat, int idx, boolean wait)
    {
        List<String> l = getAudioForScene(currentEvent(), cat);
        if (idx < l.size())
            playAudio(l.get(idx));
        if (wait)
            waitAudio();
    }

    public void playAudioQueuedScene(String cat, float interval, boolean wait)
    {
        playAudioQueued(OBUtils.insertAudioInterval(getAudioForScene(currentEvent(), cat), (int) (interval * 1000)), wait);
    }

    public void checkDragAtPoint(PointF pt)
    {
    }

    public void moveObjects(List<OBControl> l, PointF p, float d, int easing)
    {
        for (OBControl c : l)
            c.setPosition(p);
    }

    public void moveObjectToPoint(OBControl c, PointF p, float secs, boolean wait)
    {
        c.setPosition(p);
        if (wait)
            waitForSecs(0);
    }
}
