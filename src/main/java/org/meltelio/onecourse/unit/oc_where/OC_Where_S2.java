/*
 * Runs a top-or-bottom placing activity loaded from the "mastera" event list. After the demo, each
 * scene opens dragging with status 13; a drag sets status 3 and follows the finger. On release,
 * checkDragAtPoint tests whether the dragged object is the scene's target and overlaps the
 * destination matching its "dest" attribute. A right drop snaps it into the nearest free
 * placeholder on that side, while any other drop returns it to its start position. fin then moves
 * on to OC_Where_S2j.
 */
package org.meltelio.onecourse.unit.oc_where;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.meltelio.animation.OBAnim;
import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBUserPressedBackException;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;

public class OC_Where_S2 extends OC_SectionController
{

    /**
     * All "obj_" controls in sorted order, copied once into startObjects.
     */
    private final List<OBControl> objects = new ArrayList<>();
    private final List<OBControl> startObjects = new ArrayList<>();


    /**
     * Hidden, detached slot markers split by side; correctAnswer removes each slot it fills, so a
     * slot takes one object.
     */
    private final List<OBControl> topPlaceHolders = new ArrayList<>();
    private final List<OBControl> bottomPlaceHolders = new ArrayList<>();

    private OBControl topDestination;
    private OBControl bottomDestination;

    /**
     * Set by touchDownAtPoint and cleared after each drop is judged.
     */
    private OBControl draggingObject;

    /**
     * Calls if dragging an object was correct.
     * @param top whether the object was dropped on the top destination
     */
    private void correctAnswer(boolean top) throws OBUserPressedBackException
    {
        OBControl destination;
        List<OBControl> placeHolders;

        if (top)
        {
            destination = OBMisc.nearestControlToPoint(topPlaceHolders, draggingObject.position());
            placeHolders = topPlaceHolders;
        }
        else
        {
            destination = OBMisc.nearestControlToPoint(bottomPlaceHolders, draggingObject.position());
            placeHolders = bottomPlaceHolders;
        }

        // Removing the chosen slot means the next object dropped on this side goes to a different
        // placeholder.
        placeHolders.remove(destination);

        // The object goes straight to the slot's position, with no clamping or overlap pass.
        PointF newPosition = destination.position();

        moveObjects(Collections.singletonList(draggingObject), newPosition, -1, OBAnim.ANIM_EASE_IN_EASE_OUT);

        gotItRightBigTick(true);
        waitForSecs(0.3f);

        nextScene();
    }

    /**
     * Demonstrates event 2a.
     *
     */
    private void demo2a() throws OBUserPressedBackException
    {
        loadPointer(2);

        playAudioScene("DEMO", 0, false);

        movePointerToPoint(OB_Maths.locationForRect(0.3f, 0.4f, bounds()), -67, 0.5f, true);
        waitAudio();

        playAudioScene("DEMO2", 0, true);

        movePointerToPoint(OB_Maths.locationForRect(0.5f, 0.8f, bounds()), -67, 0.5f, true);

        playAudioScene("DEMO3", 0, true);

        movePointerToPoint(OB_Maths.locationForRect(1.1f, 1.1f, bounds()), -67, 0.5f, true);

        thePointer.hide();

        waitForSecs(0.3);

        nextScene();
    }

    /**
     * Gets starting position of the dragging object.
     *
     * @return position of dragging object
     */
    private PointF getStartingObjectPosition()
    {
        for (OBControl control : startObjects)
        {
            if (control.attributes().get("id").equals(draggingObject.attributes().get("id")))
                return control.position();
        }

        return null;
    }

    /**
     * Starts a scene-specific audio and sets status to allow interaction.
     *
     */
    private void startScene()
    {
        // Status 13 is set as an argument before the audio starts, which opens dragging.
        OBMisc.doSceneAudio(4, currentEvent(), setStatus(13), this);
    }

    /**
     * Calls if dragging an object was incorrect.
     *
     */
    private void wrongAnswer() throws OBUserPressedBackException
    {
        // The start copies are never moved in this class, so every wrong drop returns the object
        // to where prepare found it.
        moveObjects(Collections.singletonList(draggingObject), getStartingObjectPosition(), -1, OBAnim.ANIM_EASE_IN_EASE_OUT);
        gotItWrongWithSfx();
        waitSFX();
        setStatus(13);
        playAudioQueuedScene("INCORRECT", 0.3f, false);
    }

    @Override
    public void checkDragAtPoint(PointF pt)
    {
        try
        {
            setStatus(4);

            // The inherited target field is set by setSceneXX, and only that object can be a
            // correct answer.
            if (draggingObject == target)
            {
                // The top overlap is tested first, so an object touching both destinations is
                // judged on the top only.
                if (RectF.intersects(topDestination.frame(), draggingObject.frame()))
                {
                    String destination = draggingObject.attributes().get("dest").toString();
                    if (destination.equals("top"))
                    {
                        correctAnswer(true);
                        draggingObject = null;
                        return;
                    }
                }
                else if (RectF.intersects(bottomDestination.frame(), draggingObject.frame()))
                {
                    String destination = draggingObject.attributes().get("dest").toString();
                    if (destination.equals("bottom"))
                    {
                        correctAnswer(false);
                        draggingObject = null;
                        return;
                    }
                }
            }

            wrongAnswer();
            draggingObject = null;

        }
        catch (Exception e)
        {
            // Any exception thrown while judging, OBUserPressedBackException included, ends here
            // and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void doMainXX()
    {
        startScene();
    }

    @Override
    public void fin()
    {
        try
        {
            waitForSecs(0.3f);
            // The next card receives the same params string.
            goToCard(OC_Where_S2j.class, (String) params, false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare()
    {
        setStatus(19);

        super.prepare();

        loadFingers();

        loadEvent("mastera");
        events = Arrays.asList(eventAttributes.get("scenes").split(","));

        objects.addAll(sortedFilteredControls("obj_.*"));
        for (OBControl object : objects)
        {
            startObjects.add(object.copy());
        }

        // Placeholders whose "dest" is "top" go on the top list, and every other value goes on the
        // bottom list.
        List<OBControl> placeHolders = sortedFilteredControls("placeholder_.*");
        for (OBControl placeholder : placeHolders)
        {
            String target = placeholder.attributes().get("dest").toString();
            if (target.equals("top"))
            {
                topPlaceHolders.add(placeholder);
            }
            else
            {
                bottomPlaceHolders.add(placeholder);
            }
        }

        // Hidden and detached, the placeholders serve only as positions.
        for (OBControl control : Iterables.concat(topPlaceHolders, bottomPlaceHolders))
        {
            control.hide();
            detachControl(control);
        }

        topDestination = objectDict.get("desttop");
        bottomDestination = objectDict.get("destbottom");

        setSceneXX(currentEvent());
    }

    @Override
    public void setSceneXX(String scene)
    {
        super.setSceneXX(scene);

        // With no "target" attribute, the target from the previous scene is kept.
        if (eventAttributes.get("target") != null)
        {
            String target = eventAttributes.get("target");
            this.target = objectDict.get(target);
        }
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(OC_Where_S2.this::demo2a);
    }

    @Override
    public void touchDownAtPoint(final PointF pt, View v)
    {
        if (status() == 13)
        {
            // Any obj_ control can be picked, including ones already placed, since no enabled
            // check is made.
            draggingObject = finger(0, 0, filterControls("obj_.*"), pt);
            if (draggingObject == null) return;

            OBUtils.runOnOtherThread(() ->
            {
                // Status 3 routes moves to touchMovedToPoint, z 13 lifts the object above the
                // others, and dragOffset records the gap between the object's position and the
                // touch.
                setStatus(3);
                draggingObject.setZPosition(13);
                dragOffset = OB_Maths.DiffPoints(draggingObject.position(), pt);
            });
        }
    }

    @Override
    public void touchMovedToPoint(PointF pt, View v)
    {
        if (status() == 3)
        {
            // Adding dragOffset back to the touch keeps the same point of the object under the
            // finger throughout the drag.
            PointF pt2 = OB_Maths.AddPoints(pt, dragOffset);

            draggingObject.setPosition(pt2);
        }
    }

    @Override
    public void touchUpAtPoint(final PointF pt, View v)
    {
        if (status() == 3)
        {
            OBUtils.runOnOtherThread(() -> checkDragAtPoint(pt));
        }
    }
}
