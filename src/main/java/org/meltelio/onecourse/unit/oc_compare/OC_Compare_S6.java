/*
 * Runs a choose-the-right-option activity whose options appear one at a time, each with its own
 * audio. setSceneXX collects the scene's obj controls and target names, then hides and detaches
 * every option; demo6a or one of the demo6 methods later attaches and shows them again. demo6b and
 * demo6k play an INTRO first, while the others go straight to revealing two or three options, and
 * each reveal ends in startScene, which sets status 1. A tap on an enabled obj control goes to
 * checkTarget on a background thread, which advances on a target and otherwise lets the child
 * retry.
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

public class OC_Compare_S6 extends OC_SectionController
{
    /**
     * The current scene's obj controls, in the order filterControls returns them. Indexes into
     * this list decide which option each OPTION audio reveals.
     */
    private List<OBControl> objects = new ArrayList<>();
    private List<OBControl> targets = new ArrayList<>();

    /**
     * Status returns to 1 only on a wrong answer. A right answer leads to nextScene with the
     * status still at 19, so taps stay ignored.
     */
    private void checkTarget(final OBControl target) throws OBUserPressedBackException
    {
        setStatus(19);
        boolean correctAnswer = targets.contains(target);

        target.highlight();
        if (correctAnswer)
        {
            target.disable();
            gotItRightBigTick(true);
            waitForSecs(0.3f);
            waitForSecs(0.3f);

            // The screen is locked so the reset of every option appears in one step.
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
            setStatus(1);
            playAudioQueuedScene("INCORRECT", 0.3f, false);
        }
    }

    private void demo6a() throws OBUserPressedBackException
    {
        // Undoes the hiding done by setSceneXX, since this demo points at the options together
        // rather than revealing them one by one.
        for (OBControl o : objects)
        {
            o.show();
            attachControl(o);
        }

        loadPointer(2);

        String sec = "DEMO";
        playAudioScene(sec, 0, false);
        movePointerToPoint(OB_Maths.locationForRect(0.38f, 0.5f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene(sec, 1, true);
        movePointerToPoint(OB_Maths.locationForRect(0.75f, 0.83f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        sec = "DEMO2";
        playAudioScene(sec, 0, true);
        movePointerToPoint(OB_Maths.locationForRect(0.38f, 0.5f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        sec = "DEMO3";
        playAudioScene(sec, 0, true);
        movePointerToPoint(OB_Maths.locationForRect(0.75f, 0.83f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        sec = "DEMO4";
        playAudioScene(sec, 0, true);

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

    /**
     * Needs at least two obj controls, or get(1) throws. OPTION1 reveals the second control and
     * OPTION2 the first, so with [objA, objB] objB appears first.
     */
    private void startTwoOptionEvent() throws OBUserPressedBackException
    {
        String sec = "OPTION1";
        playAudioScene(sec, 0, false);
        attachControl(objects.get(1));
        objects.get(1).show();
        waitAudio();
        waitForSecs(0.3f);

        sec = "OPTION2";
        playAudioScene(sec, 0, false);
        attachControl(objects.get(0));
        objects.get(0).show();
        waitAudio();
        waitForSecs(0.3f);

        // startScene sets status 1 only after every option is on screen, so taps made during the
        // reveal are ignored.
        startScene();
    }

    /**
     * Needs at least three obj controls. The reveal order is index 2, then 0, then 1, so with
     * [objA, objB, objC] objC appears first and objB last.
     */
    private void startThreeOptionEvent() throws OBUserPressedBackException
    {
        String sec = "OPTION1";
        playAudioScene(sec, 0, false);
        attachControl(objects.get(2));
        objects.get(2).show();
        waitAudio();
        waitForSecs(0.3f);

        sec = "OPTION2";
        playAudioScene(sec, 0, false);
        attachControl(objects.get(0));
        objects.get(0).show();
        waitAudio();
        waitForSecs(0.3f);

        sec = "OPTION3";
        playAudioScene(sec, 0, false);
        attachControl(objects.get(1));
        objects.get(1).show();
        waitAudio();
        waitForSecs(0.3f);

        startScene();
    }

    /**
     * Adds the INTRO audio before the first two-option reveal. demo6c to demo6j run the same
     * reveal without it.
     */
    public void demo6b() throws OBUserPressedBackException
    {
        String sec = "INTRO";
        playAudioScene(sec, 0, true);

        startTwoOptionEvent();
    }

    public void demo6c() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6d() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6e() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6f() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6g() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6h() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6i() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    public void demo6j() throws OBUserPressedBackException
    {
        startTwoOptionEvent();
    }

    /**
     * Same as demo6b but with three options. demo6l to demo6n skip the INTRO.
     */
    public void demo6k() throws OBUserPressedBackException
    {
        String sec = "INTRO";
        playAudioScene(sec, 0, true);

        startThreeOptionEvent();
    }

    public void demo6l() throws OBUserPressedBackException
    {
        startThreeOptionEvent();
    }

    public void demo6m() throws OBUserPressedBackException
    {
        startThreeOptionEvent();
    }

    public void demo6n() throws OBUserPressedBackException
    {
        startThreeOptionEvent();
    }

    @Override
    public void setSceneXX(String scene)
    {
        for (OBControl c : objects)
        {
            c.hide();
            detachControl(c);
        }

        super.setSceneXX(scene);

        objects.clear();
        objects.addAll(filterControls("obj.*"));

        // Cleared on every scene so targets from the previous scene never count. It stays empty
        // when the scene has no target attribute.
        targets.clear();
        if (eventAttributes.get("target") != null)
        {
            String name = eventAttributes.get("target");
            String[] names = name.split(",");
            for (String n : names)
                targets.add(objectDict.get(n));
        }

        // the options are revealed one by one by the scene's event
        for (OBControl c : objects)
        {
            // Runs after super.setSceneXX, so it acts on the new scene's controls, unlike the loop
            // at the top, which removes the old ones.
            c.hide();
            detachControl(c);
        }
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(this::demo6a);
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() == 1)
        {
            int types = 0;
            // Only obj controls are hit-tested, so other scene controls never reach checkTarget.
            OBControl c = finger(types, 0, filterControls("obj.*"), pt);
            if (c != null && c.isEnabled()) OBUtils.runOnOtherThread(() -> checkTarget(c));
        }
    }
}
