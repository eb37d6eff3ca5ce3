// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.widget;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import org.meltelio.controller.OBSectionController;

/**
 * The presenter character: a group that walks (moves at once), faces and speaks (plays its audio).
 */
public class OBPresenter
{
    public OBGroup control;

    public static OBPresenter characterWithGroup(OBGroup g)
    {
        OBPresenter p = new OBPresenter();
        p.control = g;
        return p;
    }

    public void walk(PointF p)
    {
        control.setPosition(p);
    }

    public void faceFront()
    {
        control.setProperty("facing", "front");
    }

    public void faceFrontReflected()
    {
        control.setProperty("facing", "frontReflected");
    }

    /**
     * speak(null, sc) stops the presenter's audio.
     */
    public void speak(List<String> audio, OBSectionController sc)
    {
        if (audio == null)
        {
            sc.playAudio(null);
            return;
        }
        sc.playAudioQueued(new ArrayList<Object>(audio), true);
    }

    public void moveHandfromIndex(int from, int to, double secs)
    {
        control.setProperty("hand", to);
    }
}
