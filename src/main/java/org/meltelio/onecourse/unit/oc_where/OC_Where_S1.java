/*
 * Runs a tap-to-find activity. prepare loads the "mastera" event list and its first scene, start
 * plays the demo, and each scene then takes a tap with status 1. In scene "1b", tapping the target
 * closet door plays a closed, half-open, open door animation and advances. In the other scenes, a
 * tap on an "obj" control is checked against the scene's single target. Status 19 blocks touches
 * while a tap is handled, and fin moves on to OC_Where_S1l with the same params.
 */
package org.meltelio.onecourse.unit.oc_where;

import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimBlock;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBUserPressedBackException;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;

public class OC_Where_S1 extends OC_SectionController
{

    /**
     * Gains the scene's "obj" controls on every setSceneXX call; onObjectClicked resets each of
     * them after a right answer.
     */
    private List<OBControl> objects = new ArrayList<>();
    /**
     * Holds at most one control, named by the scene's "target" attribute, and is rebuilt by
     * setSceneXX.
     */
    private List<OBControl> targets = new ArrayList<>();

    /**
     * Saved by setSceneXX so touchDownAtPoint can tell scene "1b" (door taps) from the others.
     */
    private String currentScene;

    /**
     * Shows the demo buttons, steps to the next scene, then points at the screen while the DEMO
     * audio plays before opening the scene for taps.
     */
    private void demo1b() throws OBUserPressedBackException
    {
        demoButtons();
        waitForSecs(0.3f);
        nextScene();

        playAudioScene("DEMO", 0, false);
        movePointerToPoint(OB_Maths.locationForRect(0.38f, 0.45f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);
        thePointer.hide();
        startScene();
    }

    private void onDoorClicked(final OBControl control)
    {
        final OBControl closeDoor = objectDict.get("closet_doorclosed");
        final OBControl halfOpenDoor = objectDict.get("closet_doorhalfopen");
        final OBControl openDoor = objectDict.get("closet_dooropen");

        // A tap on a non-target door does nothing and leaves status at 1, so the child can tap
        // again.
        if (targets.contains(control))
        {
            // Status 19 stops touchDownAtPoint from taking another tap while the 1.5 second
            // animation runs.
            setStatus(19);
            OBAnimBlock animBlock = new OBAnimBlock()
            {
                @Override
                public void runAnimBlock(float frac)
                {
                    // Shows one of the three door images per frame: closed at the start, half open
                    // for every frame in between, and open once the animation reaches its end.
                    if (frac == 0)
                    {
                        closeDoor.show();
                        halfOpenDoor.hide();
                        openDoor.hide();
                    }
                    else if (frac > 0 && frac < 1)
                    {
                        closeDoor.hide();
                        halfOpenDoor.show();
                        openDoor.hide();
                    }
                    else if (frac == 1)
                    {
                        closeDoor.hide();
                        halfOpenDoor.hide();
                        openDoor.show();
                    }
                }
            };

            OBAnimationGroup.runAnims(Collections.singletonList(animBlock), 1.5, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);
            nextScene();
        }
    }

    private void onObjectClicked(OBControl control) throws OBUserPressedBackException
    {
        setStatus(19);

        boolean correct = targets.contains(control);
        control.highlight();

        if (correct)
        {
            control.disable();
            gotItRightBigTick(true);

            waitForSecs(0.3f);
            waitForSecs(0.3f);

            // Inside lockScreen and unlockScreen, every object is lowlit, re-enabled and made
            // fully opaque in one step, which undoes the highlight and disable of the tapped
            // control before the next scene.
            lockScreen();
            for (OBControl control1 : objects)
            {
                control1.lowlight();
                control1.enable();
                control1.setOpacity(1);
            }
            unlockScreen();
            waitForSecs(0.3f);
            nextScene();
        }
        else
        {
            // On a wrong tap the control is lowlit again and status goes back to 1, so another tap
            // is accepted while the INCORRECT audio plays.
            gotItWrongWithSfx();
            waitSFX();
            control.lowlight();
            setStatus(1);
            playAudioQueuedScene("INCORRECT", 0.3f, false);
        }
    }

    @Override
    public void doMainXX()
    {
        startScene();

    }

    private void startScene()
    {
        // setStatus(1) is evaluated as an argument before doSceneAudio runs, so touches are
        // accepted from the moment the scene audio starts.
        OBMisc.doSceneAudio(4, currentEvent(), setStatus(1), this);
    }

    public void demo1b3() throws OBUserPressedBackException
    {
        playAudioScene("DEMO", 0, true);
        nextScene();
    }

    public void demo1c() throws OBUserPressedBackException
    {
        loadPointer(2);
        playAudioScene("DEMO", 0, true);
        waitForSecs(0.3f);
        playAudioScene("DEMO", 1, false);

        movePointerToPoint(OB_Maths.locationForRect(0.33f, 0.34f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        playAudioScene("DEMO", 2, false);

        movePointerToPoint(OB_Maths.locationForRect(0.87f, 0.73f, bounds()), -10, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);

        thePointer.hide();
        nextScene();
    }

    @Override
    public void fin()
    {
        try
        {
            waitForSecs(0.3f);
            // The next card receives the same params string.
            goToCard(OC_Where_S1l.class, (String) params, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare()
    {
        // Set before super.prepare so no touch is handled while the scene loads.
        setStatus(19);
        super.prepare();

        loadFingers();
        loadEvent("mastera");
        // The event's "scenes" attribute is a comma list that becomes the order of events.
        events = Arrays.asList(eventAttributes.get("scenes").split(","));
        setSceneXX(currentEvent());
    }

    @Override
    public void setSceneXX(String scene)
    {
        super.setSceneXX(scene);
        currentScene = scene;

        objects.addAll(filterControls("obj.*"));

        targets.clear();
        if (eventAttributes.get("target") != null)
        {
            String targetId = eventAttributes.get("target");
            targets.add(objectDict.get(targetId));
        }
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(OC_Where_S1.this::demo1b);
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() == 1)
        {
            final OBControl control;
            // In scene 1b only closet door controls are hit-tested; in other scenes only "obj"
            // controls are.
            if (currentScene.equals("1b"))
            {
                control = finger(0, 0, filterControls("closet_door.*"), pt);
                // Misses and disabled controls are ignored, and the handler goes through
                // runOnOtherThread so its waits and animation don't run inside this touch
                // callback.
                if (control == null || !control.isEnabled()) return;

                OBUtils.runOnOtherThread(() -> onDoorClicked(control));
            }
            else
            {
                control = finger(0, 0, filterControls("obj.*"), pt);
                if (control == null || !control.isEnabled()) return;

                OBUtils.runOnOtherThread(() -> onObjectClicked(control));
            }
        }
    }
}
