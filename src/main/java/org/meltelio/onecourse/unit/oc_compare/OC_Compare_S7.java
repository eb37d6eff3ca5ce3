/*
 * Runs scenes in which the child must tap every target before moving on. setSceneXX collects obj
 * and other controls, reads the comma-separated target names and resets correctAnswersCount; only
 * obj controls answer taps. checkTarget disables and counts each correct tap, giving a small tick
 * and reopening input until the count equals the number of targets, then plays FINAL and advances.
 * fin waits briefly and opens the OC_Compare_S7j card, passing params as a String.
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

public class OC_Compare_S7 extends OC_SectionController
{
    private List<OBControl> objects = new ArrayList<>();
    /**
     * Controls named other. They are hidden and detached with the objects when the scene changes,
     * but they are never tested for taps.
     */
    private List<OBControl> otherObjects = new ArrayList<>();
    private List<OBControl> targets = new ArrayList<>();
    /**
     * Counts correct taps in the current scene and is reset in setSceneXX. Each correct target is
     * disabled, and touchDownAtPoint skips disabled controls, so a target is counted only once.
     */
    private int correctAnswersCount = 0;

    private void checkTarget(final OBControl target) throws OBUserPressedBackException
    {
        setStatus(19);
        boolean correctAnswer = targets.contains(target);

        target.highlight();
        if (correctAnswer)
        {
            correctAnswersCount++;
            target.disable();

            // With target "obj1,obj3", the first correct tap gives 1 of 2 and reopens input. The
            // second tap reaches 2 and ends the scene.
            if (correctAnswersCount == targets.size())
            {
                gotItRightBigTick(true);
                waitForSecs(0.3f);

                String sec = "FINAL";
                playAudioQueuedScene(sec, 0.3f, true);

                waitForSecs(0.3f);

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
                gotItRightBigTick(false);
                // Reopens input so the child can look for the remaining targets.
                setStatus(1);
            }
        }
        else
        {
            gotItWrongWithSfx();
            waitSFX();

            target.lowlight();
            setStatus(1);
            // The count of correct taps is kept after a wrong tap, so earlier finds still count.
            playAudioQueuedScene("INCORRECT", 0.3f, false);
        }
    }

    private void demo7a() throws OBUserPressedBackException
    {
        loadPointer(2);

        String sec = "DEMO";
        playAudioScene(sec, 0, false);
        movePointerToPoint(OB_Maths.locationForRect(0.8f, 0.5f, bounds()), -67, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        sec = "DEMO2";
        playAudioScene(sec, 0, false);
        movePointerToPoint(OB_Maths.locationForRect(0.72f, 0.4f, bounds()), -67, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        sec = "DEMO3";
        playAudioScene(sec, 0, false);
        movePointerToPoint(OB_Maths.locationForRect(0.5f, 0.8f, bounds()), -67, 0.5f, true);
        waitAudio();
        waitForSecs(0.5f);

        movePointerToPoint(OB_Maths.locationForRect(1.1f, 1.1f, bounds()), -67, 0.5f, true);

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
        events = Arrays.asList(eventAttributes.get("scenes").split(","));
        setSceneXX(currentEvent());
    }

    @Override
    public void setSceneXX(String scene)
    {
        for (OBControl c : objects)
        {
            c.hide();
            detachControl(c);
        }

        // Both lists still hold the previous scene's controls here, so those controls are taken
        // off the screen before super builds the new scene.
        for (OBControl c : otherObjects)
        {
            c.hide();
            detachControl(c);
        }

        super.setSceneXX(scene);

        objects.clear();
        objects.addAll(filterControls("obj.*"));

        otherObjects.clear();
        otherObjects.addAll(filterControls("other.*"));

        targets.clear();
        if (eventAttributes.get("target") != null)
        {
            String name = eventAttributes.get("target");
            String[] names = name.split(",");
            for (String n : names)
                targets.add(objectDict.get(n));
        }

        correctAnswersCount = 0;
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(this::demo7a);
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() == 1)
        {
            int types = 0;
            OBControl c = finger(types, 0, filterControls("obj.*"), pt);
            // Only obj controls are hit-tested, so the other controls never reach checkTarget.
            if (c != null && c.isEnabled()) OBUtils.runOnOtherThread(() -> checkTarget(c));
        }
    }

    @Override
    public void fin()
    {
        try
        {
            waitForSecs(0.3f);
            // The params value is cast to String for the next card. Any exception here, including
            // a failed cast, is caught and printed rather than thrown.
            goToCard(OC_Compare_S7j.class, (String) params, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
