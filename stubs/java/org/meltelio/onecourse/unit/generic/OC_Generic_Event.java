// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.onecourse.unit.generic;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Arrays;

import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBLabel;

/**
 * A card set up from its section file alone: the "master" event's scenes are its events.
 */
public class OC_Generic_Event extends OC_SectionController
{
    @Override
    public void prepare()
    {
        super.prepare();
        loadFingers();
        String scenes = eventAttributes.get("scenes");
        events = scenes != null ? Arrays.asList(scenes.split(",")) : new ArrayList<>();
        if (currentEvent() != null)
            setScene(currentEvent());
    }

    @Override
    public void setSceneXX(String scene)
    {
        super.setSceneXX(scene);
        action_prepareScene(scene, false);
    }

    public void action_prepareScene(String scene, Boolean reverse)
    {
    }

    public void checkDragTarget(OBControl c, PointF pt)
    {
    }

    public OBControl findTarget(PointF pt)
    {
        return null;
    }

    /**
     * A label with the control's "text" attribute, over it.
     */
    public OBLabel action_createLabelForControl(OBControl c)
    {
        Object text = c.attributes().get("text");
        return OC_Generic.action_createLabelForControl(c, text != null ? text.toString() : "", 1f, false, Typeface.DEFAULT, Color.BLACK, this);
    }
}
