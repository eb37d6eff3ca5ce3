// Stand-in for a card of the learning engine (org.meltelio), not in this tree: named only as OC_Compare_S7j.class by its caller.
package org.meltelio.onecourse.unit.oc_compare;

import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBUtils;

/**
 * The last card of its unit: it ends the unit at once.
 */
public class OC_Compare_S7j extends OC_SectionController
{
    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(this::fin);
    }
}
