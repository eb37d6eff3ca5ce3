// Stand-in for a card of the learning engine (org.meltelio), not in this tree: named only as OC_Where_S2j.class by its caller.
package org.meltelio.onecourse.unit.oc_where;

import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBUtils;

/**
 * The last card of its unit: it ends the unit at once.
 */
public class OC_Where_S2j extends OC_SectionController
{
    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(this::fin);
    }
}
