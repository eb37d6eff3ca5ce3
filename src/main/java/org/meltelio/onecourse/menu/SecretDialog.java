package org.meltelio.onecourse.menu;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.meltelio.onecourse.OC_Menu;
import org.meltelio.utils.OBUtils;

/**
 * Detects taps in a hidden square at the bottom-left corner and runs a callback when one lands.
 * Boxes are matched in list order through a touch index, and a full pass wraps the index back to
 * zero. With the single box built here, every tap inside it runs the callback and the index stays
 * at zero. A tap outside resets the index. After any hit, a delayed task resets the index 2
 * seconds later, but only if the menu's status time has not changed in the meantime. The listener
 * must be set before the first hit, because run is called without a check.
 */
public class SecretDialog
{
    private final OC_Menu menu;
    private final List<RectF> secretBoxUnlockList = new ArrayList<>();
    private int secretBoxTouchIndex = 0;
    private boolean isDialogOpen = false;
    private Runnable onSecretAreaClicked;

    public SecretDialog(OC_Menu menu)
    {
        this.menu = menu;
        // Side is 10% of the menu height; for height 1000 the box spans x 0 to 100 and y 900 to
        // 1000.
        final float boxSize = menu.bounds().height() * 0.1f;
        // An RectF, w = boxSize and h = boxSize with the origin = bottom left
        secretBoxUnlockList.add(new RectF(0, menu.bounds().bottom - boxSize,
                boxSize, menu.bounds().bottom));

    }

    private void delayedSecretIndexReset(final long statusTime)
    {
        OBUtils.runOnOtherThreadDelayed(2f, () -> {
            // A later status change alters the status time, so only a stamp that still matches
            // resets the index.
            if(statusTime == menu.getStatusTime())
                secretBoxTouchIndex = 0;
        });
    }

    public void checkSecretTouchBox(final PointF point)
    {
        if(secretBoxUnlockList.size() > secretBoxTouchIndex &&
                !isDialogOpen)
        {
            if(secretBoxUnlockList.get(secretBoxTouchIndex)
                    .contains(point.x, point.y))
            {
                menu.setStatus(19);
                if(++secretBoxTouchIndex >= secretBoxUnlockList.size())
                    secretBoxTouchIndex = 0;
                onSecretAreaClicked.run();
            }
            else if(secretBoxUnlockList.get(0).contains(point.x, point.y))
            {
                menu.setStatus(19);
                secretBoxTouchIndex = 1;
            }
            else
            {
                secretBoxTouchIndex = 0;
                return;
            }
            // The value returned by setStatus(1) becomes the stamp that the delayed reset compares
            // against.
            delayedSecretIndexReset(menu.setStatus(1));
        }
    }

    public void setOnSecretAreaClickListener(Runnable action)
    {
        this.onSecretAreaClicked = action;
    }
}
