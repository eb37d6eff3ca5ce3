/*
 * Runs a two-part placing activity loaded from the "masterb" event list. In event "1l" the child
 * taps the cupboard; checkCupboardDoor compares the tap with the first target and, on a match,
 * animates the doors open and advances. In the other events the child drags objects:
 * touchDownAtPoint picks one and sets status 3, touchMovedToPoint follows the finger, and
 * touchUpAtPoint hands over to checkDragAtPoint. That method places the object on the nearest
 * shelf or table spot or sends it back to its start. Status codes gate touches: 1 for a tap, 13 to
 * start a drag, 3 while dragging, and 4 or 19 while busy.
 */
package org.meltelio.onecourse.unit.oc_where;

import android.graphics.PointF;
import android.graphics.RectF;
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
import org.meltelio.widget.OBGroup;

public class OC_Where_S1l extends OC_SectionController
{

    /**
     * Every "obj" control in sorted order; fixObjectPosition checks overlaps only against this
     * list.
     */
    private final List<OBControl> objects = new ArrayList<>();
    /**
     * Copies taken in prepare and matched by id, recording where each object returns on a wrong
     * drop; correctAnswer moves a copy once its object is placed.
     */
    private final List<OBControl> startObjects = new ArrayList<>();
    /**
     * Controls named in the scene's comma-separated "target" attribute; event 1r needs every one
     * placed, while other events use only the first.
     */
    private final List<OBControl> targets = new ArrayList<>();
    /**
     * Shelf controls; a correct cupboard drop lands on the one nearest the dragged object.
     */
    private final List<OBControl> cupboardDestinations = new ArrayList<>();
    private final List<OBControl> tableDestinations = new ArrayList<>();

    /**
     * Set by touchDownAtPoint and cleared after each drop is judged; the touch handlers and the
     * drop checks all read this one field.
     */
    private OBControl draggingObject;
    private OBControl cupboard;
    private OBControl table;

    /**
     * Drops counted in event 1r, reset to 0 by setSceneXX.
     */
    private int correctAnswersCount = 0;

    /**
     * Sets the position of object so that it doesn't
     * overlap with the nearest object.
     *
     *
     * @param object to check whether any overlapping occurs
     * @param side left or right
     */
    private void fixObjectPosition(OBControl object, String side)
    {
        List<OBControl> otherObjects = new ArrayList<>(objects);
        otherObjects.remove(object);

        // Only the one object nearest by position is tested, so each pass resolves a single
        // overlap.
        final OBControl nearest = OBMisc.nearestControlToPoint(otherObjects, object.position());

        if (RectF.intersects(object.frame(), nearest.frame()))
        {
            if (side.equals("left"))
            {
                // Pushing left puts the object's right edge on the neighbour's left edge: with a
                // right edge of 420 and a neighbour left edge of 400 the difference is 20, so x
                // moves 20 to the left.
                float difference = object.right() - nearest.left();
                float newX = object.position().x - difference;
                moveObjects(Collections.singletonList(object), new PointF(newX, object.position().y), -1, OBAnim.ANIM_EASE_IN_EASE_OUT);
            }
            else
            {
                float difference = nearest.right() - object.left();
                float newX = object.position().x + difference;
                moveObjects(Collections.singletonList(object), new PointF(newX, object.position().y), -1, OBAnim.ANIM_EASE_IN_EASE_OUT);
            }

            // Recurses until the nearest other object no longer overlaps, which can step past
            // several neighbours in turn.
            fixObjectPosition(object, side);
        }
    }

    /**
     * Checks which side object will be and calls {@link #fixObjectPosition(OBControl, String)}.
     *
     * @param object object to reposition
     * @param target identifies which side does {@code object} lie
     */
    private void fixObjectPosition(OBControl object, OBControl target)
    {
        // An object at or left of the destination's x is pushed right and any other is pushed
        // left, so it moves toward the destination's x; x 350 against a target at 400 gives
        // "right".
        final String side = object.position().x <= target.position().x ? "right" : "left";
        fixObjectPosition(object, side);
    }

    /**
     * Checks if cupboard door matches the door that has to be opened.
     * @param cupboard checked door
     */
    private void checkCupboardDoor(final OBControl cupboard)
    {
        setStatus(19);


        // The three door groups stand for the closed, half-open and open states.
        final OBGroup closedDoors = (OBGroup) objectDict.get("cb_closeddoors");
        final OBGroup halfOpenDoors = (OBGroup) objectDict.get("cb_halfopendoors");
        final OBGroup openDoors = (OBGroup) objectDict.get("cb_opendoors");



        // Matches when the first target's settings text contains the tapped control's settings
        // text. A mismatch lets the child tap again.
        if (targets.get(0).settings.toString().contains(cupboard.settings.toString()))
        {
            OBAnimBlock animBlock = new OBAnimBlock()
            {
                @Override
                public void runAnimBlock(float frac)
                {
                    // Each frame attaches and shows one group while detaching and hiding the other
                    // two, so only the current door state is attached.
                    if (frac == 0)
                    {
                        attachControl(closedDoors);
                        closedDoors.show();

                        detachControl(halfOpenDoors);
                        halfOpenDoors.hide();

                        detachControl(openDoors);
                        openDoors.hide();
                    }
                    else if (frac > 0 && frac < 1)
                    {
                        detachControl(closedDoors);
                        closedDoors.hide();

                        attachControl(halfOpenDoors);
                        halfOpenDoors.show();

                        detachControl(openDoors);
                        openDoors.hide();
                    }
                    else if (frac == 1)
                    {
                        detachControl(closedDoors);
                        closedDoors.hide();

                        detachControl(halfOpenDoors);
                        halfOpenDoors.hide();

                        attachControl(openDoors);
                        openDoors.show();
                    }
                }
            };

            // Status stays 19 here, so no further tap is taken while the 1 second animation plays.
            OBAnimationGroup.runAnims(Collections.singletonList(animBlock), 1.0, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);
            nextScene();
        }
        else
        {
            // A mismatch reopens taps with status 1.
            setStatus(1);
        }
    }

    /**
     * Calls if dragging an object was correct.
     * @param destination correct destination
     */
    private void correctAnswer(OBControl destination) throws OBUserPressedBackException
    {

        float newX = draggingObject.position().x;

        // Only the centre is tested: with the destination spanning 300 to 500 and an object 60
        // wide, x 280 becomes 330 and x 520 becomes 470, while a centre inside the span is kept.
        if (newX < destination.frame().left)
        {
            newX = destination.frame().left + draggingObject.width() / 2;
        }
        else if (newX > destination.frame().right)
        {
            newX = destination.frame().right - draggingObject.width() / 2;
        }

        // Because prepare anchors objects at bottom centre, this y puts the object's base at the
        // destination's y.
        moveObjects(Collections.singletonList(draggingObject), new PointF(newX, destination.position().y), -1, OBAnim.ANIM_EASE_IN_EASE_OUT);

        fixObjectPosition(draggingObject, destination);

        // The start copy with the same id takes the placed position, so a later wrong drop of this
        // object returns it here rather than to its first spot.
        String dragObjectId = draggingObject.attributes().get("id").toString();
        for (OBControl control : startObjects)
        {
            if (control.attributes().get("id").equals(dragObjectId)) control.setPosition(draggingObject.position());
        }

        gotItRightBigTick(true);
        waitForSecs(0.3f);
        nextScene();
    }

    /**
     * Calls if dragging an object was correct in events 1r.
     * @param destination correct destination
     */
    private void correctAnswer1r(OBControl destination) throws OBUserPressedBackException
    {
        float newX = draggingObject.position().x;

        if (newX < destination.frame().left)
        {
            newX = destination.frame().left + draggingObject.width() / 2;
        }
        else if (newX > destination.frame().right)
        {
            newX = destination.frame().right - draggingObject.width() / 2;
        }

        moveObjects(Collections.singletonList(draggingObject), new PointF(newX, destination.position().y), -1, OBAnim.ANIM_EASE_IN_EASE_OUT);
        fixObjectPosition(draggingObject, destination);

        // Each placed target gets a tick with false; only when the count reaches targets.size(),
        // for example on the third drop of a three-id target list, does the tick with true run and
        // the scene advance.
        gotItRightBigTick(false);
        waitForSecs(0.3f);

        correctAnswersCount++;
        if (correctAnswersCount == targets.size())
        {
            gotItRightBigTick(true);
            waitForSecs(0.3f);
            nextScene();
        }
        else
        {
            // Otherwise status 13 lets the next target be dragged.
            setStatus(13);
        }
    }

    /**
     * Demonstrates event 1l.
     *
     */
    private void demo1l() throws OBUserPressedBackException
    {
        loadPointer(2);

        playAudioScene("DEMO", 0, false);

        movePointerToPoint(OB_Maths.locationForRect(0.5f, 0.5f, bounds()), -10, 0.5f, true);
        waitAudio();

        thePointer.hide();
        waitForSecs(0.3);
        startScene(1);
    }

    /**
     * Gets starting position of the {@link #draggingObject} object
     * by comparing ids of the {@link #startObjects} and {@link #draggingObject}.
     *
     * @return position of {@link #draggingObject} object
     */
    private PointF getStartingObjectPosition()
    {
        for (OBControl control : startObjects)
        {
            if (control.attributes().get("id").equals(draggingObject.attributes().get("id")))
                return control.position();
        }

        // Null when no start copy shares the id.
        return null;
    }

    /**
     * Starts a scene-specific audio and sets status to allow interaction.
     *
     * @param status to set
     */
    private void startScene(int status)
    {
        // setStatus(status) runs as an argument before doSceneAudio, so input opens as the audio
        // starts.
        OBMisc.doSceneAudio(4, currentEvent(), setStatus(status), this);
    }

    /**
     * Calls if dragging an object was incorrect.
     *
     */
    private void wrongAnswer() throws OBUserPressedBackException
    {
        // Sends the object back to its start copy's position, then sets status 13 to allow another
        // drag while the INCORRECT audio plays.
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
            // Status 4 blocks touches while the drop is judged.
            setStatus(4);

            if (currentEvent().equals("1r"))
            {
                // In 1r any overlap with the table counts, and the object goes to the nearest
                // table spot; it is then disabled so touchDownAtPoint won't pick it again.
                if (RectF.intersects(table.frame(), draggingObject.frame()))
                {
                    final OBControl nearest = OBMisc.nearestControlToPoint(tableDestinations, draggingObject.position());
                    correctAnswer1r(nearest);
                    draggingObject.disable();
                    draggingObject = null;
                    return;
                }
            }
            else if (draggingObject == targets.get(0))
            {
                // The cupboard is tested first, so an object touching both cupboard and table is
                // judged only on the cupboard, and a table-bound object there is wrong.
                if (RectF.intersects(cupboard.frame(), draggingObject.frame()))
                {
                    String destination = draggingObject.attributes().get("dest").toString();
                    if (destination.equals("cupboard"))
                    {
                        correctAnswer(OBMisc.nearestControlToPoint(cupboardDestinations, draggingObject.position()));
                        draggingObject = null;
                        return;
                    }
                }
                else if (RectF.intersects(table.frame(), draggingObject.frame()))
                {
                    String destination = draggingObject.attributes().get("dest").toString();
                    if (destination.equals("table"))
                    {
                        correctAnswer(OBMisc.nearestControlToPoint(tableDestinations, draggingObject.position()));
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
            // Any exception thrown while judging, OBUserPressedBackException from the waits
            // included, ends here and is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void doMainXX()
    {
        // Opens dragging with status 13.
        startScene(13);
    }

    @Override
    public void prepare()
    {
        setStatus(19);

        super.prepare();

        loadFingers();

        loadEvent("masterb");
        events = Arrays.asList(eventAttributes.get("scenes").split(","));

        objects.addAll(sortedFilteredControls("obj.*"));
        for (OBControl object : objects)
        {
            // Anchoring at bottom centre makes each position the object's base point, which the y
            // placement in correctAnswer relies on.
            object.setAnchorPoint(0.5f, 1.0f);
            // The copies keep the start positions that wrongAnswer returns objects to.
            startObjects.add(object.copy());
        }

        cupboardDestinations.addAll(filterControls("shelf.*"));
        tableDestinations.addAll(filterControls("table.*"));

        cupboard = objectDict.get("cupboard");
        table = objectDict.get("table");

        setSceneXX(currentEvent());
    }

    @Override
    public void setSceneXX(String scene)
    {
        super.setSceneXX(scene);

        targets.clear();
        if (eventAttributes.get("target") != null)
        {
            String targetIds = eventAttributes.get("target");
            for (String targetId : targetIds.split(","))
            {
                targets.add(objectDict.get(targetId));
            }
        }

        // Reset per scene so event 1r counts only its own drops.
        correctAnswersCount = 0;
    }

    @Override
    public void start()
    {
        OBUtils.runOnOtherThread(OC_Where_S1l.this::demo1l);
    }

    @Override
    public void touchDownAtPoint(final PointF pt, View v)
    {
        final OBControl cupboard;
        if (status() == 1)
        {
            // Cupboard taps count only in event 1l.
            if (currentEvent().equals("1l"))
            {
                cupboard = finger(0, 0, filterControls("cupboard"), pt);
                if (cupboard == null || !cupboard.isEnabled()) return;

                OBUtils.runOnOtherThread(() -> checkCupboardDoor(cupboard));
            }
        }
        else if (status() == 13)
        {
            if (currentEvent().equals("1r"))
            {
                // In 1r only enabled targets can be picked, so placed ones stay where they are.
                draggingObject = finger(0, 0, targets, pt);
                if (draggingObject == null || !draggingObject.isEnabled()) return;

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
            else
            {
                // In other events any object can be picked, and its enabled state isn't checked.
                draggingObject = finger(0, 0, objects, pt);
                if (draggingObject == null) return;

                OBUtils.runOnOtherThread(() ->
                {
                    setStatus(3);
                    draggingObject.setZPosition(13);
                    dragOffset = OB_Maths.DiffPoints(draggingObject.position(), pt);
                });
            }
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
