/*
 * Runs a sharing activity: food objects drop into three containers, the child drags them between
 * containers until each holds the same amount, and then presses a food button so three dragons
 * eat. action_prepareScene reads the starting counts and builds the map from container to objects.
 * setSceneXX lifts the objects off screen and sets the dragons' moods, and each demo method drops
 * the food and hands control to the child. A drag passes through touchDownAtPoint,
 * checkDragTarget, touchUpAtPoint and checkDragAtPoint under status values 13, 3 and 4, and
 * action_placeObjectInContainer keeps the counters, slots and container lists in step. Once the
 * food button has been pressed, actionFinished makes the next touch accept only the red button,
 * which moves to the next scene.
 */
package org.meltelio.onecourse.unit.oc_sharing;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.unit.generic.OC_Generic;
import org.meltelio.onecourse.unit.generic.OC_Generic_Event;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBUserPressedBackException;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;
import org.meltelio.widget.OBLabel;

public class OC_Sharing_S6 extends OC_Generic_Event
{
    /**
     * Scene control whose position the score label copies in setScene6a.
     */
    private OBControl score;
    /**
     * Shows scoreNum; it is rewritten only when all three counts match after eating.
     */
    private OBLabel label;
    /**
     * Comma-split values of the event's food attribute; only the first three are read.
     */
    private List<String> numbers;
    /**
     * Food count per container: seeded from the food attribute, raised and lowered as objects are
     * dragged, and reloaded from the container list sizes in action_fin before the dragons eat.
     */
    private int currentLeftNumber, currentMiddleNumber, currentRightNumber;
    private OC_Dragon leftDragon;
    private OC_Dragon middleDragon;
    private OC_Dragon rightDragon;
    /**
     * Food objects of the current scene; index i here matches index i in objectsOriginalPosition.
     */
    private final List<OBControl> objects = new ArrayList<>();
    /**
     * Landing point of each object in objects, recorded before setSceneXX lifts it off screen;
     * animateDropFoodsOnContainers moves the objects back to these points.
     */
    private final List<PointF> objectsOriginalPosition = new ArrayList<>();
    /**
     * Maps each container id to the objects it holds. action_prepareScene fills it and
     * action_placeObjectInContainer keeps it in step, and its list sizes become the counts the
     * dragons eat.
     */
    private final HashMap<String, List<OBControl>> containers = new HashMap<>();
    /**
     * Scene positions of the walking dragons, recorded before setScene6a pushes them off to the
     * right; demo6a walks them back here.
     */
    private PointF leftDragonOriginPosition, middleDragonOriginPosition, rightDragonOriginPosition;
    /**
     * True after feeding has run, and after demo6a. While it is true, touches in status 13 reach
     * only the red button; pressing the red button clears it.
     */
    private boolean actionFinished = false;
    private int scoreNum = 0;
    /**
     * Points added to scoreNum when the three counts end equal. It is read from the event's
     * increment attribute and keeps its last value when that attribute is absent.
     */
    private int increment = 0;

    /**
     * Plays the drop in three steps. Each object falls straight to its recorded y while keeping
     * its jittered x (0.3 s), then slides to its recorded x while rising 20 (0.1 s), then comes
     * down 20 (0.1 s), ending at its recorded point.
     */
    private void animateDropFoodsOnContainers()
    {
        List<OBAnim> objAnims = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++)
        {
            OBControl obj = objects.get(i);
            PointF originPosition = objectsOriginalPosition.get(i);
            PointF currentPosition = new PointF(obj.position().x,originPosition.y);
            objAnims.add(OBAnim.moveAnim(currentPosition, obj));
        }
        // Each group blocks, so the next step reads the positions this one has set.
        OBAnimationGroup.runAnims(objAnims, 0.3f, true, OBAnim.ANIM_LINEAR, this);
        objAnims.clear();
        for (int i = 0; i < objects.size(); i++)
        {
            OBControl obj = objects.get(i);
            PointF originPosition = objectsOriginalPosition.get(i);
            PointF currentPosition = new PointF (originPosition.x, obj.position().y-20);
            objAnims.add(OBAnim.moveAnim(currentPosition, obj));
        }
        OBAnimationGroup.runAnims(objAnims, 0.1f, true, OBAnim.ANIM_LINEAR, this);
        objAnims.clear();
        for (int i = 0; i < objects.size(); i++)
        {
            OBControl obj = objects.get(i);
            PointF currentPosition = new PointF (obj.position().x, obj.position().y+20);
            objAnims.add(OBAnim.moveAnim(currentPosition, obj));
        }
        OBAnimationGroup.runAnims(objAnims, 0.1f, true, OBAnim.ANIM_LINEAR, this);
    }

    /**
     * When all three counts match, adds increment to the score and makes every dragon happy;
     * otherwise each dragon is judged against the integer average of the counts.
     */
    private void changeDragonExpressionAfterEating()
    {
        if (currentLeftNumber == currentRightNumber && currentLeftNumber == currentMiddleNumber)
        {
            scoreNum+=increment;
            label.setString(String.valueOf(scoreNum));
            leftDragon.setExpression(OC_Dragon.Expression.HAPPY);
            middleDragon.setExpression(OC_Dragon.Expression.HAPPY);
            rightDragon.setExpression(OC_Dragon.Expression.HAPPY);
        }
        else
        {
            //happy dragon = yellow smoke, angry dragon = red smoke
            int average = (currentLeftNumber+currentMiddleNumber+currentRightNumber)/3;
            // The average truncates. Counts 2,3,5 give 10/3 = 3, so left (2) turns angry with red
            // smoke, while middle (3) and right (5) turn happy with yellow smoke.
            if (currentLeftNumber<average)
            {
                leftDragon.setExpression(OC_Dragon.Expression.ANGRY);
                leftDragon.animateRedSmoke(0.5f, false);
            }
            else
            {
                leftDragon.setExpression(OC_Dragon.Expression.HAPPY);
                leftDragon.animateYellowSmoke(0.5f,false);
            }
            if (currentMiddleNumber<average)
            {
                middleDragon.setExpression(OC_Dragon.Expression.ANGRY);
                middleDragon.animateRedSmoke(0.5f,false);
            }
            else
            {
                middleDragon.setExpression(OC_Dragon.Expression.HAPPY);
                middleDragon.animateYellowSmoke(0.5f,false);
            }

            if (currentRightNumber<average)
            {
                rightDragon.setExpression(OC_Dragon.Expression.ANGRY);
                rightDragon.animateRedSmoke(0.5f,false);
            }
            else
            {
                rightDragon.setExpression(OC_Dragon.Expression.HAPPY);
                rightDragon.animateYellowSmoke(0.5f,false);
            }
        }
    }

    /**
     * Resets the food button to its plain frame and plays CORRECT and then FINAL. It then runs
     * finDemo through performSel, waiting a further 0.3 s when that call returns true. Finally it
     * queues REPEAT2 without waiting and sets the dragons back to neutral, so input resumes at
     * status 13.
     */
    private void getReadyForNextScene(OBGroup btn)
    {
        btn.objectDict.get("correct").hide();
        btn.objectDict.get("wrong").hide();
        btn.objectDict.get("frame").show();
        playAudioQueuedScene("CORRECT",0.3f, true);
        waitForSecs(0.3f);
        playAudioQueuedScene("FINAL",0.3f, true);
        waitForSecs(0.3f);
        if (performSel("finDemo", currentEvent()))
             waitForSecs(0.3f);
        playAudioQueuedScene("REPEAT2",0.3f, false);
        setStatus(13);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
    }

    /**
     * Plays the current event's scene audio through OBMisc.doSceneAudio, passing it the value that
     * setStatus returns for the new status.
     */
    private void startScene(int newStatus)
    {
        OBMisc.doSceneAudio(4.0f, currentEvent(), setStatus(newStatus), this);
    }

    /**
     * Starts feeding. Status 19 blocks further input, and actionFinished routes the next status-13
     * touch to the red button only. A worker thread then has all three dragons eat their
     * containers at once.
     */
    public void action_fin(final OBGroup btn)
    {
        setStatus(19);
        actionFinished = true;
        OBUtils.runOnOtherThread(() ->
        {
            // The counts are reloaded from the container lists here, so the dragons react to what
            // the lists hold, not to the counters kept while dragging.
            currentLeftNumber = containers.get("container_left").size();
            currentRightNumber = containers.get("container_right").size();
            currentMiddleNumber= containers.get("container_middle").size();
            // each dragon bumps the counter when done; the last one moves on
            AtomicInteger finishedAnims = new AtomicInteger();
            leftDragon.animateEatFood(containers.get("container_left"), () ->
            {
                // An empty container gets no burp and no open mouth, but its callback still bumps
                // the counter, so the third callback is always reached.
                if (currentLeftNumber != 0)
                {
                    stopAllAudio();
                    playSfxAudio("burp_1", false);
                    leftDragon.showMouthOpen();
                    waitSFX();
                }
                if (finishedAnims.addAndGet(1) == 3)
                {
                    waitForSecs(0.3f);
                    changeDragonExpressionAfterEating();
                    getReadyForNextScene(btn);
                }
            });
            middleDragon.animateEatFood(containers.get("container_middle"),() ->
            {
                if (currentMiddleNumber != 0)
                {
                    stopAllAudio();
                    playSfxAudio("burp_2", false);
                    middleDragon.showMouthOpen();
                    waitSFX();
                }
                if (finishedAnims.addAndGet(1) == 3)
                {
                    waitForSecs(0.3f);
                    changeDragonExpressionAfterEating();
                    getReadyForNextScene(btn);
                }
            });
            rightDragon.animateEatFood(containers.get("container_right"), () ->
            {
                if (currentRightNumber != 0)
                {
                    stopAllAudio();
                    playSfxAudio("burp_3", false);
                    rightDragon.showMouthOpen();
                    waitSFX();
                }
                if (finishedAnims.addAndGet(1) == 3)
                {
                    waitForSecs(0.3f);
                    changeDragonExpressionAfterEating();
                    getReadyForNextScene(btn);
                }
            });
        });
    }

    /**
     * Returns the share of obj's own area that lies over container, from 0 to 1. The overlap's
     * width and height come from the nearer edges, and either one going negative means no overlap.
     * Example: obj at x 0..10, y 0..10 and container at x 5..20, y 0..20 overlap 5 by 10, giving
     * 50 / 100 = 0.5.
     */
    public float action_getOverlap(OBControl obj, OBControl container)
    {
        float yellowLeft = Math.min(obj.right(), container.right()) - Math.max(obj.left(), container.left());
        if (yellowLeft < 0)
            return 0;
        float yellowHeight = Math.min(obj.bottom(), container.bottom()) - Math.max(obj.top(), container.top());
        if (yellowHeight < 0)
            return 0;
        float yellowArea = yellowLeft * yellowHeight;
        // Dividing by obj's area rather than the container's gives 1 whenever obj lies wholly
        // inside, whatever the container's size.
        float yellowBoundingBoxArea = obj.height() * obj.width();
        return yellowArea / yellowBoundingBoxArea;
    }

    /**
     * Collects every place control that touches the container at all, enabled or not;
     * action_placeObjectInContainer then chooses among the enabled ones.
     */
    public List<OBControl> action_getPlacementsForContainer(OBControl container)
    {
        List<OBControl> result = new ArrayList<>();
        List<OBControl> placements = filterControls("place.*");
        for (OBControl place: placements)
        {
            if (action_getOverlap(place, container) > 0)
                result.add(place);
        }
        return result;
    }

    public boolean action_isFeedingFinished() { return actionFinished; }

    /**
     * Moves obj onto the nearest free slot in container and updates the bookkeeping; with no free
     * slot it sends obj back to its start point. In both cases status returns to 13.
     */
    public void action_placeObjectInContainer(OBControl obj, OBControl container) throws OBUserPressedBackException
    {
        List<OBControl> placements = action_getPlacementsForContainer(container);
        OBControl bestPlacement = null;
        // A value of -1 marks that no distance has been seen yet, since real distances are never
        // negative.
        float bestDistance = -1;
        for (OBControl placement : placements)
        {
            if (placement.isEnabled())
            {
                float dist = OB_Maths.PointDistance(placement.getWorldPosition(), obj.getWorldPosition());
                if (bestDistance == -1 || dist < bestDistance)
                {
                    bestPlacement = placement;
                    bestDistance = dist;
                }
            }
        }
        if (bestPlacement != null)
        {
            // The chosen slot is taken, and the slot obj held before is found by its stored id and
            // freed, so another object can use it.
            bestPlacement.disable();
            List<OBControl> allPlacements = filterControls("place.*");
            for (OBControl placement:allPlacements)
            {
                if (placement.attributes().get("id").equals(obj.attributes().get("placement")))
                    placement.enable();
            }
            obj.attributes().put("placement",bestPlacement.attributes().get("id"));
            // Both ids are read before parent is rewritten, so objParent still names the container
            // obj came from.
            String containerId = String.valueOf(container.attributes().get("id"));
            String objParent = String.valueOf(obj.attributes().get("parent"));
            // Example: an object with parent container_left dropped on container_middle raises
            // currentMiddleNumber and rewrites parent here, and the second chain then lowers
            // currentLeftNumber. An object dropped back on its own container changes no count in
            // either chain.
            if (containerId.contains("left")&&!objParent.contains("left"))
            {
                obj.attributes().put("parent", "container_left");
                currentLeftNumber++;
            }
            else if (containerId.contains("middle")&&!objParent.contains("middle"))
            {
                obj.attributes().put("parent", "container_middle");
                currentMiddleNumber++;
            }
            else if (containerId.contains("right")&&!objParent.contains("right"))
            {
                obj.attributes().put("parent", "container_right");
                currentRightNumber++ ;
            }
            // Tests the old parent, so the decrement applies to the container the object left.
            if (objParent.contains("left")&&!containerId.contains("left"))
            {
                currentLeftNumber-- ;
            }
            else if (objParent.contains("middle")&&!containerId.contains("middle"))
            {
                currentMiddleNumber-- ;
            }
            else if (objParent.contains("right")&&!containerId.contains("right"))
            {
                currentRightNumber-- ;
            }
            playSfxAudio("place_object", false);
            moveObjectToPoint(obj, bestPlacement.getWorldPosition(), 0.3f, false);
            // TODO: if the new container overflows ?
            containers.get(container.attributes().get("id")).add(obj);
            // On a drop into the same container, the add above leaves obj in the list twice;
            // remove drops only the first copy, so obj stays listed once.
            containers.get(objParent).remove(obj);
        }
        else
            action_returnObject(obj);
        // TODO: set status appropriately
        setStatus(13);
    }

    /**
     * Reads the food attribute as three comma-separated counts in left, middle, right order (2,3,4
     * gives 2, 3 and 4) and reads increment. It then builds each container's list from the
     * objects' parent attribute, stores each food's start position and scale for
     * action_returnObject, and hides the slots.
     */
    @Override
    public void action_prepareScene(String sceneToPrepare, Boolean REVERSE)
    {
        if (eventAttributes.get("food") != null)
        {
            numbers = Arrays.asList((eventAttributes.get("food").split(",")));
            currentLeftNumber = Integer.parseInt(numbers.get(0));
            currentMiddleNumber = Integer.parseInt(numbers.get(1));
            currentRightNumber = Integer.parseInt(numbers.get(2));
        }
        if(eventAttributes.get("increment")!=null)
        {
            increment = Integer.parseInt(eventAttributes.get("increment"));
        }
        List<OBControl> containerControls = filterControls("container.*");
        for (OBControl container:containerControls)
        {
            // put replaces any list stored under the same id, so that id holds only this scene's
            // objects.
            containers.put((String) container.attributes().get("id"), new ArrayList<>());
            List<OBControl> children = filterControls("object.*");
            for (OBControl obj:children)
            {
                if (obj.attributes().get("parent").equals((String) container.attributes().get("id")))
                {
                    containers.get((String) container.attributes().get("id")).add(obj);
                }
            }
        }

        List<OBControl> foods = filterControls("object.*");
        for (OBControl obj:foods)
        {
            obj.setProperty("originalPosition", OC_Generic.copyPoint(obj.position()));
            obj.setProperty("originalScale", obj.scale());
        }
        List<OBControl> placements = filterControls("place.*");
        for (OBControl place:placements)
        {
            // Slots are only hidden, not removed.
            place.hide();
        }
    }

    /**
     * Moves obj back, without blocking, over 0.3 s to the originalPosition that
     * action_prepareScene stored.
     */
    public void action_returnObject(OBControl obj) throws OBUserPressedBackException
    {
    moveObjectToPoint(obj, (PointF) obj.propertyValue("originalPosition"), 0.3f, false);
    }

    /**
     * The red button leads to the next scene. Status 19 blocks touches meanwhile, and
     * actionFinished is cleared so the next scene starts in dragging mode.
     */
    public void action_touchRedButton(OBControl redBtn) throws OBUserPressedBackException
    {
        if (redBtn == objectDict.get("red_button"))
        {
            setStatus(19);
            actionFinished = false;
            playSfxAudio("button_open", true);
            nextScene();
        }
        else
        {
            gotItWrongWithSfx();
            waitForSecs(0.3f);
            playAudioQueuedScene("INCORRECT2",0.3f, false);
            setStatus(13);
        }
    }

    /**
     * Shows the correct or wrong face on the food button, depending on whether the three counts
     * kept during dragging match, then starts feeding; getReadyForNextScene later resets the face.
     */
    public void action_touchYellowButton(OBControl foodBtn)
    {
        if (foodBtn == objectDict.get("button_food"))
        {
            OBGroup btn;
            if (currentLeftNumber == currentRightNumber && currentLeftNumber == currentMiddleNumber)
            {
                btn = (OBGroup) foodBtn;
                btn.objectDict.get("frame").hide();
                btn.objectDict.get("correct").show();
                btn.objectDict.get("wrong").hide();
            }
            else
            {
                btn = (OBGroup) foodBtn;
                btn.objectDict.get("frame").hide();
                btn.objectDict.get("correct").hide();
                btn.objectDict.get("wrong").show();
            }
            action_fin(btn);
        }
        else
        {
            gotItWrongWithSfx();
            waitForSecs(0.3f);
            playAudioQueuedScene("INCORRECT2",0.3f, false);
            setStatus(13);
        }
    }

    /**
     * Ends a drag. target is cleared first so later moves stop dragging the object. The object
     * then goes into the container under the finger or, if there is none, back to the slot it held
     * or to its start point. Exceptions, including a back press, are printed and not rethrown.
     */
    @Override
    public void checkDragAtPoint(PointF pt)
    {
        try
        {
            setStatus(4);
            final OBControl controlOfInterest = target;
            target = null;
            OBControl container = findContainer(pt);
            if (container != null)
            {
                action_placeObjectInContainer(controlOfInterest, container);
            }
            else
            {
                // The placement attribute names the slot obj sits in; when no control has that id,
                // obj returns to its start point.
                OBControl held = objectDict.get(String.valueOf(controlOfInterest.attributes().get("placement")));
                if (held != null)
                    moveObjectToPoint(controlOfInterest, held.getWorldPosition(), 0.3f, false);
                else
                    action_returnObject(controlOfInterest);
                setStatus(13);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Starts a drag. Status 3 lets touchUpAtPoint respond, and the object is raised above the
     * others and stamped with the current time as its animation key.
     */
    @Override
    public void checkDragTarget(final OBControl targ, PointF pt)
    {
        setStatus(3);
        target = targ;
        OC_Generic.sendObjectToTop(target,this);
        target.animationKey = (long) OC_Generic.currentTime();

        // Offset between the object's position and the touch point, kept for the drag that
        // follows.
        dragOffset = OB_Maths.DiffPoints(target.position(), pt);
    }

    /**
     * First demo. It walks the dragons in from the right, puffs red smoke and points at spots on
     * screen while DEMO parts 0 to 3 play. Setting actionFinished at the end means the next
     * status-13 touch reaches only the red button.
     */
    public void demo6a() throws OBUserPressedBackException
    {
        setStatus(19);
        loadPointer(2);
        leftDragon.walk(leftDragonOriginPosition, 2, false);
        middleDragon.walk(middleDragonOriginPosition, 2, false);
        // Only the last walk blocks, so the three dragons move together and the demo waits until
        // they arrive.
        rightDragon.walk(rightDragonOriginPosition, 2, true);
        PointF pointerTarget= OB_Maths.locationForRect(0.63f, 0.57f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, false);
        waitAudio();
        waitForSecs(0.3f);
        playAudioScene("DEMO", 0, true);
        waitAudio();
        waitForSecs(0.3f);

        playSfxAudio("dragon_open", false);
        leftDragon.animateRedSmoke(0.5f, false);
        middleDragon.animateRedSmoke(0.5f, false);
        rightDragon.animateRedSmoke(0.5f, true);
        waitSFX();

        pointerTarget= OB_Maths.locationForRect(0.1f, 0.87f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);
        playAudioScene("DEMO", 1, true);
        waitAudio();
        waitForSecs(0.3f);

        pointerTarget= OB_Maths.locationForRect(0.94f, 0.9f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);
        playAudioScene("DEMO", 2, true);
        waitAudio();
        waitForSecs(0.3f);

        pointerTarget= OB_Maths.locationForRect(0.1f, 0.87f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, true);
        waitAudio();
        waitForSecs(0.3f);
        playAudioScene("DEMO", 3, true);
        waitAudio();
        waitForSecs(0.3f);

        thePointer.hide();
        waitForSecs(0.3);
        setStatus(13);
        actionFinished = true;

    }

    /**
     * Drops the food and sets the dragons neutral, replacing the moods setSceneXX gave them. It
     * then shows a drag: the pointer carries object_2 to place_5 and the object goes back to its
     * start point.
     */
    public void demo6b() throws OBUserPressedBackException
    {
        setStatus(19);
        loadPointer(2);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        playAudioScene("DEMO2", 0, true);
        waitAudio();
        waitForSecs(0.3f);

        PointF pointerTarget = OB_Maths.locationForRect(0.63f, 0.45f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, true);
        playAudioScene("DEMO2", 1, true);
        waitAudio();
        waitForSecs(0.3f);

        pointerTarget = OB_Maths.locationForRect(0.63f, 0.68f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, true);
        playAudioScene("DEMO2", 2, true);
        waitAudio();
        waitForSecs(0.3f);

        OBControl obj = objectDict.get("object_2");
        OBControl place = objectDict.get("place_5");
        playAudioScene("DEMO2", 3, false);
        OC_Generic.pointer_moveToObject(obj, -20, 0.3f, EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE), true, this);
        OC_Generic.pointer_moveToPointWithObject(obj, place.getWorldPosition(),-15, 0.6f, true, this);

        // place_object sfx
        playSfxAudio("place_object", false);
        // action_returnObject is used instead of action_placeObjectInContainer, so this demo move
        // leaves counts, slots and container lists untouched.
        action_returnObject(obj);
        waitForSecs(0.3f);
        pointerTarget= OB_Maths.locationForRect(0.55f, 0.88f, bounds());
        movePointerToPoint(pointerTarget, -55, 0.5f, true);
        waitAudio();
        playAudioScene("DEMO2", 4, true);

        waitAudio();
        waitForSecs(0.3f);

        thePointer.hide();
        waitForSecs(0.7f);
        // Going through startScene with status 13 opens the scene to the child.
        startScene(13);
    }

    /**
     * Drops the food, sets every dragon neutral and hands over to the child at status 13; demo6d
     * to demo6i repeat the same steps.
     */
    public void demo6c() throws OBUserPressedBackException
    {
        setStatus(19);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        startScene(13);
    }

    public void demo6d() throws OBUserPressedBackException
    {
        setStatus(19);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        startScene(13);
    }

    public void demo6e() throws OBUserPressedBackException
    {
        setStatus(19);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        startScene(13);
    }

    public void demo6f() throws OBUserPressedBackException
    {
        setStatus(19);
        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);

        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        startScene(13);
    }

    public void demo6g() throws OBUserPressedBackException
    {
        setStatus(19);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        startScene(13);
    }

    public void demo6h() throws OBUserPressedBackException
    {
        setStatus(19);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        startScene(13);
    }

    public void demo6i() throws OBUserPressedBackException
    {
        setStatus(19);

        animateDropFoodsOnContainers();
        playSfxAudio(eventAttributes.get("sound"), true);
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);

        startScene(13);
    }

    /**
     * Closing demo: the dragons turn angry, open their mouths and smoke, then walk together to one
     * point at the left and are hidden before the section ends.
     */
    public void demo6j() throws OBUserPressedBackException
    {
        setStatus(19);

        ////////////dragons get angry
        playSfxAudio("food_gone", true);
        leftDragon.setExpression(OC_Dragon.Expression.ANGRY);
        middleDragon.setExpression(OC_Dragon.Expression.ANGRY);
        rightDragon.setExpression(OC_Dragon.Expression.ANGRY);

        leftDragon.animateRedSmoke(0.5f, false);
        middleDragon.animateRedSmoke(0.5f, false);
        rightDragon.animateRedSmoke(0.5f, false);

        playAudioScene("DEMO", 0, true);
        playAudioScene("DEMO", 1, true);

        ///////dragons open mouth together
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        waitSFX();
        leftDragon.showMouthOpen();
        middleDragon.showMouthOpen();
        rightDragon.showMouthOpen();
        waitSFX();

        ///////dragons smoke again
        leftDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        middleDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        rightDragon.setExpression(OC_Dragon.Expression.NEUTRAL);
        leftDragon.animateRedSmoke(0.5f, false);
        middleDragon.animateRedSmoke(0.5f, false);
        rightDragon.animateRedSmoke(0.5f, false);
        playSfxAudio("dragon_open", false);
        waitForSecs(2);

        PointF targetPoint = OB_Maths.locationForRect(-0.2f, 0.65f, bounds());
        leftDragon.walkOut(targetPoint, 2.0f, false);
        middleDragon.walkOut(targetPoint, 2.0f, false);
        // Only the last walk blocks, so the dragons leave together and are hidden once the third
        // arrives.
        rightDragon.walkOut(targetPoint, 2.0f, true);

        leftDragon.getDragon().hide();
        middleDragon.getDragon().hide();
        rightDragon.getDragon().hide();

        playAudioScene("DEMO", 2, true);
        playAudioScene("DEMO", 3, true);
        // Ends the section through the main view controller after the last DEMO audio.
        OBMainViewController.getInstance().sectionFin(this);
    }

    /**
     * Returns the container control under pt; checkDragAtPoint treats null as a drop outside every
     * container.
     */
    public OBControl findContainer(PointF pt)
    {
        List<OBControl> containers = filterControls("container.*");
        return finger(0,2,containers, pt);
    }

    /**
     * Only controls whose names match object_ can be picked up.
     */
    @Override
    public OBControl findTarget(PointF pt)
    {
        List<OBControl> objs = filterControls("object_.*");
        return finger(0,2,objs,pt, true);
    }

    /**
     * Removes the containers, loads master1 and builds the scene for the current event through
     * setSceneXX.
     */
    public void setScene3a()
    {
        deleteControls("container_.*");
        loadEvent("master1");
        setSceneXX(currentEvent());
    }

    /**
     * Builds the opening scene. Each dragon's still and walking groups are wrapped in an
     * OC_Dragon, and the walking dragons' scene positions are recorded. The dragons are then
     * pushed one screen width to the right so demo6a can walk them in, and a red score label is
     * placed over the score control.
     */
    public void setScene6a()
    {
        loadEvent("6a");
        leftDragon = new OC_Dragon((OBGroup) objectDict.get("dragon_1"),(OBGroup) objectDict.get("walking_dragon_1"), this);
        middleDragon = new OC_Dragon((OBGroup) objectDict.get("dragon_2"),(OBGroup) objectDict.get("walking_dragon_2"), this);
        rightDragon = new OC_Dragon((OBGroup) objectDict.get("dragon_3"),(OBGroup) objectDict.get("walking_dragon_3"), this);
        // Recorded before the shift below, so these hold the scene positions.
        leftDragonOriginPosition = leftDragon.getWalkingDragon().copy().position();
        middleDragonOriginPosition = middleDragon.getWalkingDragon().copy().position();
        rightDragonOriginPosition = rightDragon.getWalkingDragon().copy().position();
        leftDragon.getWalkingDragon().setLeft(leftDragon.getWalkingDragon().left()+bounds().width());
        middleDragon.getWalkingDragon().setLeft(middleDragon.getWalkingDragon().left()+bounds().width());
        rightDragon.getWalkingDragon().setLeft(rightDragon.getWalkingDragon().left()+bounds().width());

        score = objectDict.get("score");
        label = action_createLabelForControl(score);
        label.sizeToBoundingBox();
        label.setPosition(score.position());
        label.setColour(Color.RED);
        label.setString(String.valueOf(scoreNum));
    }

    /**
     * Replaces the food objects. The old ones are detached and hidden, the base class builds the
     * new scene, and each new object's landing point is stored before the object is lifted off
     * screen for animateDropFoodsOnContainers. Dragon moods follow the current counts, except in
     * scene 6j.
     */
    @Override
    public void setSceneXX(String scene)
    {
        for (OBControl obj:objects)
        {
            detachControl(obj);
            obj.hide();
        }
        super.setSceneXX(scene);
        objects.clear();
        objects.addAll(filterControls("object_.*"));
        objectsOriginalPosition.clear();
        Random random = new Random();
        for (OBControl obj:objects)
        {
            objectsOriginalPosition.add(obj.copy().position());
            // Setting top to bottom minus the screen height lifts the object by the screen height
            // minus its own height. An object 50 tall with bottom 600 on a 768-high screen ends
            // with top -168 and bottom -118, above the view.
            obj.setTop(obj.bottom()-bounds().height());
            // nextInt(3) gives 0, 1 or 2: shift right 20, no shift, or shift left 20, so the drop
            // ends with a small sideways slide.
            switch (random.nextInt(3))
            {
                case 0: obj.setLeft(obj.left()+20); break;
                case 2: obj.setLeft(obj.left()-20); break;
            }
        }
        // Each dragon holding the largest count turns smug with yellow smoke, and the others turn
        // envious with red smoke. Example: counts 5,2,3 make left smug and both middle and right
        // envious left; counts 3,5,5 make left envious right and the other two smug.
        int maxAmount = Math.max(Math.max(currentLeftNumber,currentMiddleNumber),currentRightNumber);
        if (!scene.equals("6j"))
        {
            if (maxAmount == currentLeftNumber)
            {
                leftDragon.setExpression(OC_Dragon.Expression.SMUG);
                leftDragon.animateYellowSmoke(0.5f, false);
            }
            else
            {
                leftDragon.setExpression(OC_Dragon.Expression.ENVIOUS_RIGHT);
                leftDragon.animateRedSmoke(0.5f, false);
            }
            if (maxAmount == currentMiddleNumber)
            {
                middleDragon.setExpression(OC_Dragon.Expression.SMUG);
                middleDragon.animateYellowSmoke(0.5f,false);
            }
            else
            {
                // The middle dragon looks right when the right dragon holds the maximum (checked
                // first), otherwise left.
                if (maxAmount == currentRightNumber)
                    middleDragon.setExpression(OC_Dragon.Expression.ENVIOUS_RIGHT);
                else if (maxAmount == currentLeftNumber)
                    middleDragon.setExpression(OC_Dragon.Expression.ENVIOUS_LEFT);
                middleDragon.animateRedSmoke(0.5f, false);
            }
            if (maxAmount == currentRightNumber)
            {
                rightDragon.setExpression(OC_Dragon.Expression.SMUG);
                rightDragon.animateYellowSmoke(0.5f, false);
            }
            else
            {
                rightDragon.setExpression(OC_Dragon.Expression.ENVIOUS_LEFT);
                rightDragon.animateRedSmoke(0.5f, false);
            }
        }
        List <OBControl> placements = filterControls("place.*");
        for (OBControl place:placements)
        {
            // Slots flagged with disable true in the scene start out occupied.
            if (place.attributes().get("disable").equals("true"))
                place.disable();
        }
    }

    /**
     * Acts only in status 13. After feeding, only the red button responds; before feeding, the
     * food button comes first and any other touch tries to pick up a food object. Each handler
     * runs on another thread through OBUtils.runOnOtherThread.
     */
    @Override
    public void touchDownAtPoint(final PointF pt, View v)
    {
        if (status() == 13)
        {
            if (action_isFeedingFinished())
            {
                OBControl redButton = finger(0,0,filterControls("red_button"),pt);
                if (redButton != null && redButton.isEnabled())
                    OBUtils.runOnOtherThread(() -> action_touchRedButton(redButton));
            }
            else if (!action_isFeedingFinished())
            {
                OBControl yellowButton = finger(0,0,filterControls("button_food"),pt);
                if (yellowButton != null && yellowButton.isEnabled())
                    OBUtils.runOnOtherThread(() -> action_touchYellowButton(yellowButton));
                else
                {
                    final OBControl obj = findTarget(pt);
                    if (obj != null)
                        OBUtils.runOnOtherThread(() -> checkDragTarget(obj, pt));
                }
            }
        }
    }

    /**
     * Completes a drag only when checkDragTarget has set status 3.
     */
    @Override
    public void touchUpAtPoint(final PointF pt, View v)
    {
        if(status() == 3)
            OBUtils.runOnOtherThread(new OBUtils.RunLambda()
            {
                @Override
                public void run()
                {
                    checkDragAtPoint(pt);
                }
            });
    }
}
