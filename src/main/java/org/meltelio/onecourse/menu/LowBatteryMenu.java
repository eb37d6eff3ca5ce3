/*
 * Runs the low-battery screen: a presenter character walks in, plays battery audio and shows a
 * cable sliding toward the tablet, and a charging display blinks the tablet's level indicator.
 * Both sequences run on background threads and share one charging flag. Each checks the flag
 * between its steps, so a sequence started later cuts short the remaining steps of an earlier one.
 * prepare must run first, because it records the dest_loc, start_loc and end_loc properties that
 * every animation reads.
 */
package org.meltelio.onecourse.menu;

import android.annotation.SuppressLint;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;

import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.OC_Menu;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBSystemsManager;
import org.meltelio.utils.OBUtils;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;
import org.meltelio.widget.OBPresenter;

public class LowBatteryMenu extends OC_Menu implements ILowBatteryMenu
{
    /**
     * Set true at the start of the charging display and false at the start of the prompt, so
     * whichever runs later wins at the other's next check.
     */
    private final AtomicBoolean isCharging = new AtomicBoolean(false);
    public static String ClassName = "LowBatteryMenu";

    /**
     * Runs up to three passes: each puts the cable off-screen, slides it to dest_loc over 2
     * seconds and pauses 1 second. Passes are skipped once charging starts, and unless charging
     * began the cable ends parked off-screen again.
     */
    private void animateCable() throws Exception
    {
        OBControl cable = objectDict.get("cable");
        for (int ii = 0; ii < 3; ++ii)
        {
            if (isCharging.get()) continue;
            // A right edge at x 0 puts the whole cable just past the left edge, so the move slides
            // it in from outside the screen.
            cable.setRight(0);
            cable.show();
            OBAnimationGroup.runAnims(Arrays.asList(OBAnim.moveAnim((PointF) cable.propertyValue("dest_loc"), cable)), 2, true, OBAnim.ANIM_EASE_OUT, this);
            waitForSecs(1);
        }
        if (isCharging.get()) return;
        cable.setRight(0);
    }

    /**
     * Places the cable at its plugged-in spot, then blinks level_0 three times in one-second
     * cycles; it is reshown only while still charging, so a switch back to the prompt mid-cycle
     * leaves it hidden.
     */
    private void animateCharging()
    {
        OBControl l = (OBControl) ((OBGroup) objectDict.get("tablet")).objectDict.get("level_0");
        OBControl c = objectDict.get("cable");
        c.setPosition((PointF) c.propertyValue("dest_loc"));
        c.show();
        for (int ii = 0; ii < 3; ++ii)
        {
            l.hide();
            waitForSecs(0.5);
            if (isCharging.get())
                l.show();
            waitForSecs(0.5);
        }
    }

    /**
     * Mirror of animateCharging for level_1: it is reshown only while not charging, three
     * one-second cycles.
     */
    private void animateLowBattery()
    {
        OBControl l = (OBControl) ((OBGroup) objectDict.get("tablet")).objectDict.get("level_1");
        for (int ii = 0; ii < 3; ++ii)
        {
            l.hide();
            waitForSecs(0.5);
            if (!isCharging.get())
                l.show();
            waitForSecs(0.5);
        }
    }

    @Override
    public String sectionAudioName()
    {
        return "szlock";
    }

    /**
     * Hides every member matching level_.* and then shows level_<status>; for example status 1
     * shows level_1, and a negative status leaves all of them hidden. Nothing happens without a
     * tablet group.
     */
    @SuppressLint("DefaultLocale")
    private void setTabletStatus(int status)
    {

        if (objectDict.containsKey("tablet"))
        {
            // Locking around the hide and show makes both appear in one redraw rather than
            // flashing an empty tablet.
            lockScreen();
            OBGroup tablet = (OBGroup) objectDict.get("tablet");
            tablet.hideMembers("level_.*");
            if (status >= 0)
                tablet.objectDict.get(String.format("level_%s", status)).show();
            unlockScreen();
        }
    }

    @Override
    public String sectionName()
    {
        return "menu_lock";
    }

    private OBPresenter presenter;

    private void walkPresenterIn(PointF pf, boolean reflected)
    {
        // Walks only when the target is at least 10 scaled units away horizontally, so a presenter
        // already standing there is not restarted.
        if (Math.abs(pf.x - presenter.control.position().x) >= applyGraphicScale(10))
        {
            // A hidden presenter is first placed at end_loc off the right edge, so it enters by
            // walking in from there.
            if (presenter.control.hidden)
            {
                presenter.control.setPosition((PointF) presenter.control.propertyValue("end_loc"));
                presenter.control.show();
            }
            presenter.walk(pf);
            if (reflected)
                presenter.faceFrontReflected();
            else presenter.faceFront();
        }
    }

    private void walkPresenterOut()
    {
        // Walks back off the right edge to end_loc before hiding, so the exit is seen.
        presenter.walk((PointF) presenter.control.propertyValue("end_loc"));
        presenter.control.hide();
    }

    @Override
    public void showChargingAnimation()
    {
        OBUtils.runOnOtherThread(() -> {
            // Set before anything else so a running prompt skips its remaining steps.
            isCharging.set(true);
            presenter.speak(null, LowBatteryMenu.this);
            walkPresenterOut();
            if (isCharging.get())
            {
                setTabletStatus(0);
            }
            try
            {
                if (isCharging.get())
                {
                    animateCharging();
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void open(int status, String subPath)
    {
        super.open(status, subPath);
        ConfigManager.getInstance().updateConfigPaths("menu", true, "fa");
        OBMainViewController.getInstance().pushViewControllerWithInstance(this, false, true, subPath, true);
    }

    @Override
    public void prepare()
    {
        setStatus(19);
        super.prepare();
        loadFingers();
        loadEvent("master");
        loadEvent("battery");
        OBControl cable = objectDict.get("cable");
        // Stores the cable's laid-out position before any animation moves it, as the target for
        // every slide.
        cable.setProperty("dest_loc", OBMisc.copyPoint(cable.position()));
        presenter = OBPresenter.characterWithGroup((OBGroup) objectDict.get("presenter"));
        presenter.control.setZPosition(200);
        // start_loc is where the layout puts the presenter; it is then moved so its left edge
        // meets the screen's right edge, and that off-screen point becomes end_loc.
        presenter.control.setProperty("start_loc", OBMisc.copyPoint(presenter.control.position()));
        presenter.faceFront();
        presenter.control.setLeft(boundsf().right);
        presenter.control.setProperty("end_loc", OBMisc.copyPoint(presenter.control.position()));
    }

    @Override
    public void presenterAskForCharging()
    {
        OBUtils.runOnOtherThread(() -> {
            // Cleared first so a charging display already blinking stops reshowing its level.
            isCharging.set(false);
            setTabletStatus(1);
            // Parks the cable off the left edge so the cable animation starts from outside the
            // screen.
            objectDict.get("cable").setRight(0);
            if (!isCharging.get())
            {
                walkPresenterIn((PointF) presenter.control.propertyValue("start_loc"), true);
            }
            try
            {
                waitForSecs(0.3f);
                if (!isCharging.get())
                {
                    presenter.speak(getAudioForScene("battery", "DEMO"), LowBatteryMenu.this);
                }
                waitForSecs(0.3f);
                if (!isCharging.get())
                    presenter.moveHandfromIndex(0, 4, 0.5);
                if (!isCharging.get())
                {
                    // The second clip runs on its own thread so the cable slides while the
                    // presenter speaks.
                    OBUtils.runOnOtherThread(() -> presenter.speak(getAudioForScene("battery", "DEMO2"), LowBatteryMenu.this));
                }
                if (!isCharging.get())
                    animateCable();

            } catch (Exception e)
            {
                e.printStackTrace();
            }

            if (!isCharging.get())
            {
                walkPresenterOut();
            }
            try
            {
                // Locks the screen after the presenter leaves, unless the menu is aborting, even
                // if charging has begun.
                if (!_aborting)
                    OBSystemsManager.sharedManager.screenLock();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            if (!isCharging.get())
            {
                animateLowBattery();
            }
        });

    }
}
