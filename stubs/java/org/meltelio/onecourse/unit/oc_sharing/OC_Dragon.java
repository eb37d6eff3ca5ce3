// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.onecourse.unit.oc_sharing;

import android.graphics.PointF;

import java.util.List;

import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBUtils;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;

/**
 * A dragon (a standing and a walking group): expressions are properties, moves end at once.
 */
public class OC_Dragon
{
    public enum Expression
    {
        NEUTRAL, HAPPY, ANGRY, SMUG, ENVIOUS_LEFT, ENVIOUS_RIGHT
    }

    private final OBGroup dragon, walkingDragon;
    private final OC_SectionController sc;

    public OC_Dragon(OBGroup dragon, OBGroup walkingDragon, OC_SectionController sc)
    {
        this.dragon = dragon;
        this.walkingDragon = walkingDragon;
        this.sc = sc;
    }

    public void setExpression(Expression e)
    {
        dragon.setProperty("expression", e);
    }

    public void animateRedSmoke(float secs, boolean wait)
    {
        if (wait)
            sc.waitForSecs(secs);
    }

    public void animateYellowSmoke(float secs, boolean wait)
    {
        if (wait)
            sc.waitForSecs(secs);
    }

    /**
     * The food disappears, then onDone runs (on a worker thread).
     */
    public void animateEatFood(List<OBControl> food, OBUtils.RunLambda onDone)
    {
        if (food != null)
            for (OBControl f : food)
                f.hide();
        OBUtils.runOnOtherThread(onDone);
    }

    public void showMouthOpen()
    {
        dragon.setProperty("mouth", "open");
    }

    public void walk(PointF p, float secs, boolean wait)
    {
        walkingDragon.setPosition(p);
        dragon.setPosition(p);
        if (wait)
            sc.waitForSecs(0);
    }

    public void walkOut(PointF p, float secs, boolean wait)
    {
        walk(p, secs, wait);
        walkingDragon.hide();
        dragon.hide();
    }

    public OBGroup getDragon()
    {
        return dragon;
    }

    public OBGroup getWalkingDragon()
    {
        return walkingDragon;
    }
}
