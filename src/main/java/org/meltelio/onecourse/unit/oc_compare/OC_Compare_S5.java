/*
 * Runs a tap-to-choose activity: prepare loads the event's scene list, setSceneXX gathers each
 * scene's controls and the names in its target attribute, and start runs a pointer demo on another
 * thread before moving on. While status is 1, touchDownAtPoint hit-tests only the press controls
 * and passes an enabled hit to checkTarget on a background thread. A tap on a listed target
 * advances to the next scene. Any other tap plays the wrong sound and reopens input.
 */
package org.meltelio.onecourse.unit.oc_compare;

import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBUserPressedBackException;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;

public class OC_Compare_S5 extends OC_SectionController
{
    /**
     * All obj, button and press controls of the current scene. They are reset together after a
     * correct tap, and hidden and detached when the scene changes.
     */
    private List<OBControl> objects = new ArrayList<>();
    /**
     * Controls named in the scene's comma-separated target attribute. It stays empty when the
     * attribute is missing, so no tap can count as correct.
     */
    private List<OBControl> targets = new ArrayList<>();

    private void checkTarget(final OBControl target) throws OBUserPressedBackException
    {
        // Any status other than 1 makes touchDownAtPoint ignore taps until this check ends. On a
        // correct answer the status stays at 19 into nextScene.
        setStatus(19);
        boolean correctAnswer = targets.contains(target);

        target.highlight();
        if (correctAnswer)
        {
            target.disable();
            gotItRightBigTick(true);
            waitForSecs(0.3f);
            waitForSecs(0.3f);

            // The screen is locked so the lowlight, enable and opacity changes to every object
            // show at once.
            lockScreen();
            for (OBControl object : objects)
            {
                object.lowlight();
                object.enable();
                object.setOpacity(1.0f);
            }
            unlockScreen();

            waitForSecs(0.3f);
            nextScene();
        }
        else
        {
            gotItWrongWithSfx();
            waitSFX();

            target.lowlight();
            // Input reopens only after the wrong sound has finished, so the child can try again
            // while the INCORRECT audio is queued.
            setStatus(1);
            playAudioQueuedScene("INCORRECT", 0.3f, false);
        }
    }

    private void demo5a() throws OBUserPressedBackException
    {
        loadPointer(2);

        String sec = "DEMO";
        movePointerToPoint(OB_Maths.locationForRect(0.2f, 0.7f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene(sec, 0, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene(sec, 1, true);

        sec = "DEMO2";
        movePointerToPoint(OB_Maths.locationForRect(0.4f, 0.85f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene(sec, 0, true);

        // Marks the demonstrated press1 tap with a tick and a brief highlight, without a real
        // touch.
        gotItRightBigTick(false);
        OBControl c = objectDict.get("press1");
        c.highlight();
        waitForSecs(0.3);
        c.lowlight();

        sec = "DEMO3";
        movePointerToPoint(OB_Maths.locationForRect(0.2f, 0.7f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene(sec, 0, true);

        sec = "DEMO4";
        movePointerToPoint(OB_Maths.locationForRect(0.6f, 0.85f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene(sec, 0, true);

        gotItRightBigTick(false);
        c = objectDict.get("press2");
        c.highlight();
        waitForSecs(0.3);
        c.lowlight();

        thePointer.hide();
        waitForSecs(0.3);

        nextScene();
    }

    @Override
    public void doMainXX()
    {
        startScene();
    }

    private void startScene()
    {
        // Java evaluates currentEvent() and then setStatus(1) before doSceneAudio runs, so taps
        // are accepted from the start of the scene audio.
        OBMisc.doSceneAudio(4.0f, currentEvent(), setStatus(1), this);
    }

    @Override
    public void prepare()
    {
        setStatus(19);

        super.prepare();

        loadFingers();

        String eventID = "mastera";
        loadEvent(eventID);
        // The scenes attribute is split on commas, so a value of "a,b" gives two scenes in that
        // order. setSceneXX then builds the first of them.
        events = Arrays.asList(eventAttributes.get("scenes").split(","));
        setSceneXX(currentEvent());
    }

    @Override
    public void setSceneXX(String scene)
    {
        // The list still holds the previous scene's controls here, so this loop must run before
        // objects is cleared below.
        for (OBControl c : objects)
        {
            c.hide();
            detachControl(c);
        }

        super.setSceneXX(scene);

        objects.clear();
        objects.addAll(filterControls("obj.*"));
        objects.addAll(filterControls("button.*"));
        objects.addAll(filterControls("press.*"));

        targets.clear();
        if (eventAttributes.get("target") != null)
        {
            String name = eventAttributes.get("target");
            String[] names = name.split(",");
            for (String n : names)
                targets.add(objectDict.get(n));
        }
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(this::demo5a);
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() == 1)
        {
            int types = 0;
            OBControl c = finger(types, 0, filterControls("press.*"), pt);
            if (c != null && c.isEnabled())
            {
                // Set on the touch thread so a second tap cannot start another check before the
                // background one begins.
                setStatus(19);
                OBUtils.runOnOtherThread(() -> checkTarget(c));
            }
        }
    }
}
