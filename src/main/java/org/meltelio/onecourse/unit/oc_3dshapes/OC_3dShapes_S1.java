/*
 * Runs a lesson section that pairs a 3D shape with its 2D counterpart. The 3D object slides in
 * from off screen. A tap on it draws the 2D outline stroke, and the child then rubs away a white
 * mask laid over the 2D shape's fill until none of it is left. Touch handling moves through
 * integer statuses: 1 waits for a tap on obj3d, 13 waits for a touch inside the mask, 3 is a
 * stroke in progress, 2 asks the child to pick obj2d or obj3d, and 19 blocks input while scripted
 * steps run on another thread. Each scene setup clears old controls, loads the event, parks the
 * shape off screen and rebuilds the erasable canvas.
 */
package org.meltelio.onecourse.unit.oc_3dshapes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.SystemClock;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import org.calterio.danak.core.asset.AssetUtils;
import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimBlock;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.onecourse.OC_SectionController;
import org.meltelio.onecourse.unit.generic.OC_Generic;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBUserPressedBackException;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;
import org.meltelio.widget.OBImage;
import org.meltelio.widget.OBPath;

public class OC_3dShapes_S1 extends OC_SectionController
{

    /**
     * The current scene's 2D shape; setupCanvas and the scene code cast it to OBGroup and read its
     * "fill" and "stroke" children.
     */
    OBControl obj2d;
    /**
     * Image control showing drawBitmap, placed over the fill (z 80) and under the stroke (z 90),
     * so erasing it uncovers the fill.
     */
    OBImage drawOn;
    /**
     * Canvas bound to drawBitmap; every erase stroke is painted through it with drawingPaint.
     */
    Canvas canvas;
    Bitmap drawBitmap;
    Paint drawingPaint;
    List<OBControl> otherObjects = new ArrayList<>();
    /**
     * Touch points not yet drawn. After each drawPath it holds only the last drawn point, so the
     * next segment joins the previous one.
     */
    List<PointF> pointQueue = new ArrayList<>();
    /**
     * Uptime in milliseconds of the last flush of pointQueue; it throttles drawing during a drag.
     */
    long lastTimeDrawn = 0;


    /**
     * Converts both screen points into drawOn's coordinate space, so the line lands on the bitmap
     * pixels under the finger, then pushes the updated bitmap to the screen.
     */
    private void drawPath(PointF p1,PointF p2)
    {
        PointF pd1 = convertPointToControl(p1,drawOn);
        PointF pd2 = convertPointToControl(p2,drawOn);
        canvas.drawLine(pd1.x, pd1.y, pd2.x, pd2.y, drawingPaint);
        refreshObj2dColor();
    }

    /**
     * setStatus(status) is evaluated before the call, so the new status is already set when the
     * scene audio starts.
     */
    private void startScene(int status)
    {
        OBMisc.doSceneAudio(4,currentEvent(),setStatus(status),this);
    }

    /**
     * Flushes the queued points as one stroke and then keeps only the last point as the start of
     * the next flush. For example, a queue of [a,b,c] draws the polyline a-b-c and leaves [c]. A
     * queue of [c,d] draws the single line c-d and leaves [d]. Fewer than two points draws nothing
     * and leaves the queue untouched.
     */
    private void drawPath(List<PointF>points)
    {
        if (points.size() < 2)
            return;

        if (points.size() == 2)
        {
            drawPath(points.get(0), points.get(1));
            PointF last = points.get(1);
            points.clear();
            points.add(last);
        }
        else
        {
            // Three or more points are joined into one Path so the round joins of drawingPaint
            // give a smooth curve instead of separate line caps.
            Path pt = new Path();
            PointF p;

            PointF pd = convertPointToControl(points.get(0),drawOn);
            pt.moveTo(pd.x, pd.y);
            for (int i=1; i<points.size(); i++)
            {
                p = points.get(i);
                pd = convertPointToControl(p,drawOn);
                pt.lineTo(pd.x, pd.y);
            }

            canvas.drawPath(pt, drawingPaint);
            PointF last = points.get(points.size()-1);
            points.clear();
            points.add(last);
        }
        refreshObj2dColor();
    }

    private void startScene(String event,int status)
    {
        OBMisc.doSceneAudio(4,currentEvent(),setStatus(status),event,this);
    }

    /**
     * Attaches the path hidden, with its stroke end at 0, and matches it to obj2d's position and
     * scale inside a screen lock, so it never flashes fully drawn. It then animates strokeEnd to 1
     * and keeps it in otherObjects so the next scene setup removes it.
     */
    private void animateDrawPath(final OBPath path)
    {
        lockScreen();
        attachControl(path);
        path.hide();
        path.setStrokeEnd(0);
        path.setPosition(objectDict.get("obj2d").position());
        path.setScale(objectDict.get("obj2d").scale());
        unlockScreen();

        // Duration grows with path length: a path twice as long takes twice as long to draw at the
        // same theMoveSpeed.
        double duration = path.length() * 2 / theMoveSpeed;
        OBAnim a = OBAnim.propertyAnim("strokeEnd", 1, path);
        path.show();
        OBAnimationGroup.runAnims(Collections.singletonList(a), duration, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);

        otherObjects.add(path);
    }

    /**
     * Slides the control left by one screen width. It relies on the scene setup having first moved
     * it right by that same width, so it comes to rest at its loaded position.
     */
    private void animateShapeIn(OBControl obj) throws OBUserPressedBackException
    {
        List<OBAnim> animList = new ArrayList<>();
        obj.enable();
        animList.add(OBAnim.propertyAnim("right",obj.right() - bounds().width(), obj));
        playSfxAudio("slide", false);
        OBAnimationGroup.runAnims(animList, 0.7, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);
        waitSFX();
    }

    /**
     * Reveals the path progressively while the pointer follows the point at the same fraction
     * along it, so the pointer appears to trace the line over one second.
     */
    private void animateTracePath(final OBPath path)
    {
        lockScreen();
        attachControl(path);
        path.hide();
        path.setStrokeEnd(0);
        unlockScreen();
        List<OBAnim> anims = Collections.singletonList(new OBAnimBlock()
        {
            @Override
            public void runAnimBlock(float frac)
            {
                path.setStrokeEnd(frac);
                PointF firstpt = path.sAlongPath(frac,null);
                // sAlongPath returns a point in the path's own coordinates, which must be
                // converted back before positioning the pointer.
                thePointer.setPosition(convertPointFromControl(firstpt, path));
            }
        });
        OBAnimationGroup.runAnims(anims, 1.0, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);

        otherObjects.add(path);
    }

    /**
     * Blocks input with status 19, then compares the touched control's id with the event's
     * "finaltarget" attribute. A match disables the target and runs the closing demo. A miss
     * restores status 2 so the child can try again, and queues the INCORRECT audio.
     */
    private void checkTarget(OBControl target) throws OBUserPressedBackException
    {
        setStatus(19);
        if (eventAttributes.get("finaltarget").equals(target.attributes().get("id").toString()))
        {
            target.disable();
            gotItRightBigTick(true);
            waitForSecs(0.3f);
            waitForSecs(0.3f);
            demoFinal();
        }
        else
        {
            gotItWrongWithSfx();
            waitSFX();
            setStatus(2);
            playAudioQueuedScene("INCORRECT",0.30f,false);
        }
    }

    /**
     * Counts pixels in drawBitmap that are not fully zero. It reads one row at a time into a
     * buffer of width w, so a 200x100 bitmap reuses a 200-int array 100 times instead of
     * allocating 20000 ints. A result of 0 means the whole mask has been erased.
     */
    private int countRemainingPixels()
    {
        int w = drawBitmap.getWidth();
        int h = drawBitmap.getHeight();
        int[] pixels = new int[w];
        int pixelsRemaining = 0;
        for (int y=0; y<h; y++)
        {
            drawBitmap.getPixels(pixels, 0, w, 0, y, w, 1);
            for (int x=0; x<w; x++)
            {
                if (pixels[x] != 0)
                    pixelsRemaining++;
            }
        }
        return pixelsRemaining;
    }

    /**
     * Picks the closing sequence by current event. Events other than the five listed do nothing
     * here, so no nextScene is reached from this method for them.
     */
    private void demoFinal() throws OBUserPressedBackException
    {
        loadPointer(2);
        switch(currentEvent())
        {
            case "1e":
                demoFinal1e();
                break;
            case "1h":
                demoFinal1h();
                break;
            case "1k":
                demoFinal1k();
                break;
            case "1n":
                demoFinal1n();
                break;
            case "1q":
                demoFinal1q();
                break;
        }

    }

    private void demoFinal1e() throws OBUserPressedBackException
    {
        // The first set points at the bottom middle of a control and the second at its centre.
        // Each demoFinal method alternates between them for the two audio lines per shape.
        EnumSet<OC_Generic.Anchor> anchors = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE,OC_Generic.Anchor.ANCHOR_BOTTOM);
        EnumSet<OC_Generic.Anchor> anchorsMiddle = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE);
        // move pointer to obj2d
        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",0,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",1,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",2,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",3,true);
        waitForSecs(0.3f);

        // A y fraction of 1.1 places the pointer just below the bottom of the screen, moving it
        // out of view before it is hidden.
        PointF pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, true);
        thePointer.hide();

        nextScene();
    }

    private void demoFinal1h() throws OBUserPressedBackException
    {
        EnumSet<OC_Generic.Anchor> anchors = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE,OC_Generic.Anchor.ANCHOR_BOTTOM);
        EnumSet<OC_Generic.Anchor> anchorsMiddle = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE);
        // move pointer to obj3d
        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",0,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",1,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",2,true);
        waitForSecs(0.3f);

        PointF pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, true);
        thePointer.hide();

        nextScene();
    }

    private void demoFinal1k() throws OBUserPressedBackException
    {
        EnumSet<OC_Generic.Anchor> anchors = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE,OC_Generic.Anchor.ANCHOR_BOTTOM);
        EnumSet<OC_Generic.Anchor> anchorsMiddle = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE);
        // move pointer to obj2d
        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",0,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",1,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",2,true);
        waitForSecs(0.3f);

        PointF pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, true);
        thePointer.hide();

        nextScene();
    }

    private void demoFinal1n() throws OBUserPressedBackException
    {
        EnumSet<OC_Generic.Anchor> anchors = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE,OC_Generic.Anchor.ANCHOR_BOTTOM);
        EnumSet<OC_Generic.Anchor> anchorsMiddle = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE);
        // move pointer to obj2d
        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",0,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",1,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, true, this);

        // Swaps obj3d's children back: demo1n left obj2 showing, and this reveal brings obj1 back
        // before the next audio line.
        OBGroup obj3d = (OBGroup)objectDict.get("obj3d");
        obj3d.objectDict.get("obj2").hide();
        obj3d.objectDict.get("obj1").show();

        PointF pt = OB_Maths.locationForRect(0.8f, 0.68f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, false);
        playAudioScene("FINAL",2,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",3,true);
        waitForSecs(0.3f);

        pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, true);
        thePointer.hide();

        nextScene();
    }

    private void demoFinal1q() throws OBUserPressedBackException
    {
        EnumSet<OC_Generic.Anchor> anchors = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE,OC_Generic.Anchor.ANCHOR_BOTTOM);
        EnumSet<OC_Generic.Anchor> anchorsMiddle = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE);
        // move pointer to obj2d
        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",0,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj2d", 96 - 112, 0.3f, anchorsMiddle, false, this);
        playAudioScene("FINAL",1,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, true, this);

        // Same child swap as in demoFinal1n, undoing the obj1/obj2 state that demo1q left.
        OBGroup obj3d = (OBGroup)objectDict.get("obj3d");
        obj3d.objectDict.get("obj2").hide();
        obj3d.objectDict.get("obj1").show();

        PointF pt = OB_Maths.locationForRect(0.64f, 0.5f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, false);
        playAudioScene("FINAL",2,true);
        waitForSecs(0.3f);

        OC_Generic.pointer_moveToObjectByName("obj3d", 96 - 112, 0.3f, anchors, false, this);
        playAudioScene("FINAL",3,true);
        waitForSecs(0.3f);

        pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, 96 - 112, 0.5f, true);
        thePointer.hide();

        nextScene();
    }

    /**
     * Used for a touch that has not moved: it stamps a single round dot of the erase paint at the
     * touch point.
     */
    private void drawPoint(PointF p1)
    {
        PointF pd1 = convertPointToControl(p1,drawOn);
        canvas.drawPoint(pd1.x, pd1.y, drawingPaint);
        refreshObj2dColor();
    }

    /**
     * Must follow every canvas change. Without it, drawOn keeps showing its old texture and the
     * erasing is invisible.
     */
    private void refreshObj2dColor()
    {
        drawOn.setContents(drawBitmap);
        drawOn.setNeedsRetexture();
        drawOn.invalidate();
    }

    /**
     * Builds the erasable mask from a rendered copy of obj2d's fill and places it at obj2d's
     * position. The stroke gets a higher z than the mask so the outline stays visible on top. The
     * fill itself is positioned and scaled like obj2d, ready to be attached once the mask is
     * shown.
     */
    private void setupCanvas()
    {
        OBControl fill = ((OBGroup)obj2d).objectDict.get("fill");
        OBControl stroke = ((OBGroup)obj2d).objectDict.get("stroke");

        drawBitmap = fill.copy().drawn();
        drawOn = new OBImage(drawBitmap);
        drawOn.setPosition(obj2d.position());
        drawOn.setZPosition(80);
        stroke.setZPosition(90);
        fill.setPosition(obj2d.position());
        fill.setScale(obj2d.scale());

        canvas = new Canvas(drawBitmap);
        canvas.drawBitmap(drawBitmap, fill.left(), fill.top(), null);

        // SRC_IN with white repaints only pixels that already have alpha. Every covered pixel of
        // the fill shape turns white while transparent pixels stay zero, and countRemainingPixels
        // later relies on those zero pixels.
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        clearPaint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, drawBitmap.getWidth(), drawBitmap.getHeight(), clearPaint);
    }

    /**
     * Introductory demo: after the buttons demo, the 3D shape slides in and the pointer indicates
     * it. The scene then ends in status 1, waiting for the child to tap obj3d.
     */
    public void demo1b() throws OBUserPressedBackException
    {
        demoButtons();

        PointF pt = OB_Maths.locationForRect(0.85f, 0.85f, bounds());
        movePointerToPoint(pt, -10, 0.5f, false);
        animateShapeIn(objectDict.get("obj3d"));
        playAudioScene("DEMO",0,true);
        waitForSecs(0.3f);
        OC_Generic.pointer_moveToObjectByName("obj3d", -10, 0.3f, EnumSet.of(OC_Generic.Anchor.ANCHOR_BOTTOM), false, this);
        playAudioScene("DEMO",1,true);
        waitForSecs(0.3f);

        pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, -10, 0.5f, true);
        thePointer.hide();
        startScene(1);

    }


    public void demo1c() throws OBUserPressedBackException
    {
        loadPointer(2);
        OBGroup obj2d = ((OBGroup)objectDict.get("obj2d"));

        // Plays the same stroke animation a child's tap triggers in later events, then
        // demonstrates tracing on the "tracepath" control.
        animateDrawPath((OBPath)obj2d.objectDict.get("stroke"));
        OC_Generic.pointer_moveToObjectByName("obj2d", -112+96, 0.3f, EnumSet.of(OC_Generic.Anchor.ANCHOR_BOTTOM,OC_Generic.Anchor.ANCHOR_RIGHT), false, this);
        playAudioScene("DEMO",0,true);
        waitForSecs(0.3f);

        OBPath tRect = (OBPath)objectDict.get("tracepath");
        // The trace path's position is turned into fractions of the bounds' right and bottom edges
        // for locationForRect.
        PointF pt = OB_Maths.locationForRect(tRect.position().x / bounds().right, tRect.position().y / bounds().bottom, bounds());
        movePointerToPoint(pt, -112+96, 0.5f, false);
        playAudioScene("DEMO",1,true);
        waitForSecs(0.3f);

        animateTracePath(tRect);
        pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, -112+96, 0.5f, true);
        thePointer.hide();

        // Mirrors the status-1 tap handler: the mask and the fill are attached and recorded in
        // otherObjects before the colouring stage in status 13 begins.
        attachControl(drawOn);
        drawOn.show();
        otherObjects.add(drawOn);
        OBControl fill = obj2d.objectDict.get("fill");
        attachControl(fill);
        fill.show();
        otherObjects.add(fill);

        startScene("COLOUR",13);
    }

    public void demo1d() throws OBUserPressedBackException
    {
        loadPointer(2);

        EnumSet <OC_Generic.Anchor> anchorsBM = EnumSet.of(OC_Generic.Anchor.ANCHOR_MIDDLE,OC_Generic.Anchor.ANCHOR_BOTTOM);
        OBControl nc;

        // move pointer to obj2d
        OC_Generic.pointer_moveToObjectByName("obj2d", -112+96, 0.3f, anchorsBM, false, this);
        playAudioScene("DEMO",0,true);
        waitForSecs(0.3f);

        PointF pt = OB_Maths.locationForRect(0.5f, 0.5f, bounds());
        movePointerToPoint(pt, -112+96, 0.5f, true);
        playAudioScene("DEMO",1,true);
        waitForSecs(0.3f);

        // create 2d label on rect2d
        nc = objectDict.get("rect2d");
        // Builds a text label sized from the rect2d placeholder. The placeholder is then hidden
        // and the label takes its position.
        nc = OC_Generic.action_createLabelForControl(nc,"دوبعدی",0.7f,false, AssetUtils.INSTANCE.getStandardTypeFace(), Color.BLACK,this);
        attachControl(nc);
        nc.setPosition(objectDict.get("rect2d").position());
        objectDict.get("rect2d").hide();
        otherObjects.add(nc);
        playSfxAudio("text", true);

        // move pointer to rect2d
        OC_Generic.pointer_moveToObjectByName("rect2d", -112+96, 0.3f, anchorsBM, false, this);
        playAudioScene("DEMO",2,true);
        waitForSecs(0.3f);

        // Swipe pointer to 3d shape
        OC_Generic.pointer_moveToObjectByName("obj3d", -112+96, 0.3f, anchorsBM, true, this);

        playAudioScene("DEMO2",0,true);
        waitForSecs(0.3f);

        pt = OB_Maths.locationForRect(0.7f, 0.65f, bounds());
        movePointerToPoint(pt, -112+96, 0.5f, false);

        // create 3d-label
        playAudioScene("DEMO2",1,true);
        waitForSecs(0.3f);

        nc = objectDict.get("rect3d");
        // The same labelling step for the 3D side, using rect3d as the placeholder.
        nc = OC_Generic.action_createLabelForControl(nc,"سه\u200cبعدی",0.7f,false, AssetUtils.INSTANCE.getStandardTypeFace(), Color.BLACK,this);
        attachControl(nc);
        nc.setPosition(objectDict.get("rect3d").position());
        objectDict.get("rect3d").hide();
        otherObjects.add(nc);
        playSfxAudio("text", true);

        // move pointer to rect3d
        OC_Generic.pointer_moveToObjectByName("rect3d", -112+96, 0.3f, anchorsBM, false, this);
        playAudioScene("DEMO2",2,true);
        waitForSecs(0.3f);

        pt = OB_Maths.locationForRect(0.5f, 1.1f, bounds());
        movePointerToPoint(pt, -112+96, 0.5f, true);
        thePointer.hide();

        nextScene();
    }

    public void demo1e() throws OBUserPressedBackException
    {
        animateShapeIn(objectDict.get("obj3d"));
        startScene(1);
    }

    public void demo1h() throws OBUserPressedBackException
    {
        animateShapeIn(objectDict.get("obj3d"));
        startScene(1);
    }

    public void demo1k() throws OBUserPressedBackException
    {
        animateShapeIn(objectDict.get("obj3d"));
        startScene(1);
    }

    /**
     * For this event only obj3d's obj1 child is parked off screen, so only that child slides in.
     * After a short pause obj1 is hidden and obj2 is shown in its place.
     */
    public void demo1n() throws OBUserPressedBackException
    {
        OBGroup obj3d = (OBGroup)objectDict.get("obj3d");
        obj3d.objectDict.get("obj1").show();
        animateShapeIn(obj3d.objectDict.get("obj1"));
        waitForSecs(0.2f);
        obj3d.objectDict.get("obj1").hide();
        obj3d.objectDict.get("obj2").show();
        startScene(1);
    }

    public void demo1q() throws OBUserPressedBackException
    {
        OBGroup obj3d = (OBGroup)objectDict.get("obj3d");
        obj3d.objectDict.get("obj1").show();
        animateShapeIn(obj3d.objectDict.get("obj1"));
        waitForSecs(0.2f);
        obj3d.objectDict.get("obj1").hide();
        obj3d.objectDict.get("obj2").show();
        startScene(1);
    }


    /**
     * Leaves this section for OC_3dShapes_S1t with the same params. Any exception, including a
     * back press during the wait, is only printed.
     */
    @Override
    public void fin()
    {
        try
        {
            waitForSecs(0.3f);
            goToCard(OC_3dShapes_S1t.class, (String)params,false);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void prepare()
    {
        // Status 19 is set before any loading so no touch is handled while the section is being
        // prepared.
        setStatus(19);
        super.prepare();
        loadFingers();
        loadEvent("mastera");
        // The scene order comes from the comma-separated "scenes" attribute of the master event.
        events = Arrays.asList(eventAttributes.get("scenes").split(","));
        // The first scene is set up off the calling thread.
        OBUtils.runOnOtherThread(() -> {
            setScene(currentEvent());
        });

        drawingPaint = new Paint();
        drawingPaint.setStyle(Paint.Style.STROKE);
        // A wide stroke with round caps and joins makes each drag clear a broad band of the mask.
        drawingPaint.setStrokeWidth(applyGraphicScale(100));
        drawingPaint.setColor(Color.WHITE);
        drawingPaint.setStrokeJoin(Paint.Join.ROUND);
        drawingPaint.setStrokeCap(Paint.Cap.ROUND);
        drawingPaint.setAntiAlias(true);
        drawingPaint.setDither(true);
        drawingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT)); // erase
    }


    /**
     * Clears only objectDict before loading 1c, then hides obj2d and rebuilds the mask. Unlike
     * setSceneXX, it does not move obj3d off screen.
     */
    public void setScene1c()
    {
        // remove added objects
        for (Map.Entry<String,OBControl> entry : objectDict.entrySet())
        {
            entry.getValue().hide();
            detachControl(entry.getValue());
        }
        objectDict.clear();
        loadEvent("1c");
        setReplayAudio(null);
        obj2d = objectDict.get("obj2d");
        if (obj2d != null)
            obj2d.hide();
        setupCanvas();
    }

    /**
     * Loads 1d on top of the current scene without clearing it, and hides the two placeholders
     * that demo1d replaces with text labels.
     */
    public void setScene1d(){loadEvent("1d");setReplayAudio(null);objectDict.get("rect2d").hide();objectDict.get("rect3d").hide();}

    /**
     * Clears both objectDict and otherObjects, then parks obj3d's obj1 child one screen width to
     * the right for demo1n to slide in.
     */
    public void setScene1n()
    {
        // remove added objects
        for (Map.Entry<String,OBControl> entry : objectDict.entrySet())
        {
            entry.getValue().hide();
            detachControl(entry.getValue());
        }
        objectDict.clear();
        for (OBControl obj : otherObjects)
        {
            obj.hide();
            detachControl(obj);
        }
        otherObjects.clear();


        loadEvent("1n");
        setReplayAudio(null);
        OBGroup obj3d = (OBGroup)objectDict.get("obj3d");
        if (obj3d != null)
            obj3d.objectDict.get("obj1").setRight(obj3d.objectDict.get("obj1").right() + bounds().width());
        obj2d = objectDict.get("obj2d");
        if (obj2d != null)
            obj2d.hide();
        setupCanvas();
    }

    /**
     * Same setup as setScene1n for the 1q event.
     */
    public void setScene1q()
    {
        // remove added objects
        for (Map.Entry<String,OBControl> entry : objectDict.entrySet())
        {
            entry.getValue().hide();
            detachControl(entry.getValue());
        }
        objectDict.clear();
        for (OBControl obj : otherObjects)
        {
            obj.hide();
            detachControl(obj);
        }
        otherObjects.clear();

        loadEvent("1q");
        setReplayAudio(null);
        OBGroup obj3d = (OBGroup)objectDict.get("obj3d");
        if (obj3d != null)
            obj3d.objectDict.get("obj1").setRight(obj3d.objectDict.get("obj1").right() + bounds().width());
        obj2d = objectDict.get("obj2d");
        if (obj2d != null)
            obj2d.hide();
        setupCanvas();
    }


    /**
     * Default scene setup. It detaches every control from the previous scene, including those
     * added at runtime through otherObjects, loads the event through the superclass, then moves
     * obj3d one screen width right for animateShapeIn. obj2d starts hidden and a fresh mask is
     * built from its fill.
     */
    @Override
    public void setSceneXX(String event)
    {

        // remove added objects
        for (Map.Entry<String,OBControl> entry : objectDict.entrySet())
        {
            entry.getValue().hide();
            detachControl(entry.getValue());
        }
        objectDict.clear();
        for (OBControl obj : otherObjects)
        {
            obj.hide();
            detachControl(obj);
        }
        otherObjects.clear();

        super.setSceneXX(event);
        setReplayAudio(null);

        OBControl obj = objectDict.get("obj3d");
        if (obj != null)
        {
            obj.setRight(obj.right() + bounds().width());
        }

        obj2d = objectDict.get("obj2d");
        if (obj2d != null)
        {
            obj2d.hide();
        }
        setupCanvas();
    }

    @Override
    public void touchDownAtPoint(PointF p, View v)
    {
        // Status is re-read with status() in the later checks because each branch can change it.
        int status = status();
        if (status == 1)   // status 1 is to touch
        {
            // Only obj3d is offered to the finger test, so a tap elsewhere in status 1 is ignored.
            OBControl obj = finger(0, 0, Collections.singletonList(objectDict.get("obj3d")), p);
            if (obj != null)
            {
                OBUtils.runOnOtherThread(() -> {
                    setStatus(19);
                    playSfxAudio("tap_2",true);
                    // In 1b a tap simply advances. In other events it draws the outline and starts
                    // the colouring stage with status 13.
                    if (currentEvent().equals("1b"))
                    {
                        nextScene();
                    }
                    else
                    {
                        OBGroup obj2d = ((OBGroup)objectDict.get("obj2d"));
                        animateDrawPath((OBPath)obj2d.objectDict.get("stroke"));

                        attachControl(drawOn);
                        drawOn.show();
                        otherObjects.add(drawOn);
                        OBControl fill = obj2d.objectDict.get("fill");
                        attachControl(fill);
                        fill.show();
                        otherObjects.add(fill);

                        startScene("COLOUR",13);
                    }
                } );
            }
        }

        if (status() == 2)
        {
            ArrayList<OBControl> checkList = new ArrayList<>();
            checkList.add(objectDict.get("obj3d"));
            checkList.add(obj2d);

            OBControl obj = null;
            // Both candidates are tested against the touch point. If both frames contain it, the
            // later entry, obj2d, wins.
            for (OBControl obj2: checkList)
            {
                if (obj2.frame.intersects(p.x, p.y, p.x, p.y))
                    obj = obj2;
            }

            if (obj != null)
            {
                final OBControl target = obj;
                OBUtils.runOnOtherThread(() -> {
                    checkTarget(target);
                });
            }
        }

        if (status() == 13)
        {
            // Only a touch inside the mask starts a stroke. It resets the queue with this point,
            // stamps a dot and moves to status 3 for the drag.
            if (drawOn.frame().contains(p.x,p.y))
            {
                lastTimeDrawn = SystemClock.uptimeMillis();
                pointQueue.clear();
                pointQueue.add(p);
                drawPoint(p);
                setStatus(3);
            }
        }
    }

    @Override
    public void touchMovedToPoint(PointF p, View v)
    {
        int status = status();
        if (status == 3)
        {
            pointQueue.add(p);
            long curTime = SystemClock.uptimeMillis();
            // Points keep queueing between flushes, so a fast drag is drawn as one polyline at
            // most about every 20 ms instead of one segment per event.
            if (curTime - lastTimeDrawn > 20)  // draw at 50fps speed limit
            {
                drawPath(pointQueue);
                lastTimeDrawn = curTime;
            }
            // Status stays 3 so later move events keep drawing until touch up.
            setStatus(3);
        }
    }

    @Override
    public void touchUpAtPoint(PointF p, View v)
    {
        if (status() == 3)
        {
            // Status 19 blocks new strokes while the rest of the queue is drawn and the pixels are
            // counted.
            setStatus(19);
            if (pointQueue.size() > 0)
            {
                // After a flush the queue holds only the last point, so a stroke with no movement
                // since then ends with a dot at that point.
                if (pointQueue.size() == 1)
                    drawPoint(pointQueue.get(0));
                else
                    drawPath(pointQueue);

            }
            // The mask counts as done only when every pixel has been cleared to zero. Any leftover
            // pixel returns the state to 13 for another stroke.
            int pixelsRemaining = countRemainingPixels();
            if (pixelsRemaining == 0)
            {
                OBUtils.runOnOtherThread(() -> {
                    try
                    {
                        gotItRightBigTick(true);
                        waitForSecs(0.3f);
                        // Event 1c moves straight to the next scene. Other events play the "D"
                        // audio and enter status 2, where the child picks a shape.
                        if (currentEvent().equals("1c"))
                            nextScene();
                        else
                            startScene("D",2);
                    }
                    catch (Exception e)
                    { e.printStackTrace(); }
                });

            }
            else
            {
                setStatus(13);
            }

        }

    }
}
