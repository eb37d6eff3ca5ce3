/*
 * Covers the screen with a white overlay and puts a start button above it. It then fades and
 * scales the button in on another thread, points at it and plays demo and reminder audio.
 * prepare() must run before sayTouchTheBigButton(), because it creates the overlay and loads the
 * button. A touch on the button sets status 19, removes the overlay and button, and then calls the
 * listener given to setOnClickListener.
 */
package org.meltelio.onecourse.menu;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.Arrays;

import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.onecourse.OC_Menu;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;

public class SplashScreenMenu extends OC_Menu implements ISplashScreenMenu
{

    public static String ClassName = "SplashScreenMenu";
    private OnClickEvent action;
    private OBControl screenOverlay;

    @Override
    public String sectionName()
    {
        return "menu";
    }

    @Override
    public String sectionAudioName()
    {
        return "instructions";
    }

    @Override
    public void open(int position, String title)
    {
        super.open(position, title);
        // The config switch and push happen only when an activity folder is set; otherwise only
        // the base open runs.
        if(ConfigManager.getInstance().getCurrentActivityFolder() != null)
        {
            ConfigManager.getInstance().updateConfigPaths("menu", true, "fa");
            OBMainViewController.getInstance().pushViewControllerWithInstance(this, false, true, title, true);
        }
    }

    @Override
    public void prepare()
    {
        // Status 19 is neither 1 nor 18, so touchDownAtPoint ignores touches while loading.
        setStatus(19);
        super.prepare();

        loadFingers();
        screenOverlay = new OBControl();
        screenOverlay.setFrame(new RectF(bounds()));
        screenOverlay.setBackgroundColor(Color.WHITE);
        // Z 60 lifts the overlay above other controls, and the button's 60.5 keeps it just above
        // the overlay.
        screenOverlay.setZPosition(60f);
        attachControl(screenOverlay);
        screenOverlay.show();

        // The event is loaded only when the button is missing, as it is after hide() removed it.
        if(!objectDict.containsKey("button_start"))
        {
            loadEvent("new_day");
            objectDict.get("button_start").setZPosition(60.5f);
        }
        // The button starts invisible and is faded in by sayTouchTheBigButton.
        objectDict.get("button_start").setOpacity(0.0f);
    }

    @Override
    public void sayTouchTheBigButton()
    {
        try
        {
            OBUtils.runOnOtherThread(() ->
            {
                waitForSecs(0.5);
                playSFX("ting");
                OBControl qButton = objectDict.get("button_start");
                float backScale = qButton.scale();
                // The button grows by 1.2 and animates back to its saved scale while fading in,
                // for example 1.0 to 1.2 and back to 1.0.
                qButton.setScale(qButton.scale() * 1.2f);
                OBAnimationGroup.runAnims(Arrays.asList(OBAnim.scaleAnim(backScale, qButton), OBAnim.opacityAnim(1.0f, qButton)), 0.5, true, OBAnim.ANIM_EASE_OUT, this);
                waitForSecs(0.5);
                loadPointer(2);
                // This point is 70% across the button's frame and 10% below its bottom edge.
                PointF startPt = OB_Maths.locationForRect(0.7f, 1.1f, objectDict.get("button_start").frame());
                movePointerToPoint(startPt, 0.3f, true);
                playAudio(getAudioForScene("button", "DEMO").get(0));
                // Each later step checks the token from setStatus(1) and is skipped once the
                // status has changed, for example after a touch.
                long sT = setStatus(1);
                if (!statusChanged(sT))
                    waitAudio();
                detachControl(thePointer);
                thePointer = null;

                if (!statusChanged(sT))
                    waitForSecs(4.0);

                if (!statusChanged(sT))
                    playAudioQueued(OBUtils.insertAudioInterval(getAudioForScene("button", "REMIND"), 300), true);
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() != 1 && status() != 18)
            return;

        OBControl p = finger(0, 1, Arrays.asList(objectDict.get("button_start")), pt);
        if (p == null)
            return;
        // The status is set before the thread starts, so a second tap cannot fire the action
        // twice.
        setStatus(19);

        OBUtils.runOnOtherThread(() ->
        {
            playAudio(null);
            p.highlight();
            hide(p);

            // Without a listener, the button just disappears.
            if(action != null)
                action.onClick();
        });
    }

    @Override
    public void setOnClickListener(OnClickEvent a)
    {
        action = a;
    }

    private void hide(OBControl qButton)
    {
        // The half-second pause leaves the highlight visible before the overlay and button go.
        waitForSecs(0.5);
        screenOverlay.hide();

        if(objectDict.containsKey("button_start"))
        {
            detachControl(objectDict.get("button_start"));
            objectDict.remove("button_start");
        }

        qButton.lowlight();
    }
}
