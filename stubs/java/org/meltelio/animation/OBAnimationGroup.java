// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.animation;

import java.util.ArrayList;
import java.util.List;

import org.meltelio.controller.OBSectionController;

/**
 * Animations end at once: each sets its end value (blocks run with t = 1). A wait only honours
 * the section's pause.
 */
public class OBAnimationGroup
{
    public final List<List<OBAnim>> animations = new ArrayList<>();

    public static void runAnims(List<OBAnim> anims, double secs, boolean wait, int easing, OBSectionController sc)
    {
        for (OBAnim a : anims)
            a.retrieveInitialValue();
        for (OBAnim a : anims)
            a.apply(1f);
        if (wait && sc != null)
            sc.waitForSecs(0);
    }

    public static OBAnimationGroup chainAnimations(List<List<OBAnim>> anims, List<Float> durs, boolean wait, List<Integer> easings, int repeat, OBSectionController sc)
    {
        OBAnimationGroup g = new OBAnimationGroup();
        for (List<OBAnim> l : anims)
        {
            g.animations.add(l);
            runAnims(l, 0, wait, OBAnim.ANIM_LINEAR, sc);
        }
        return g;
    }
}
