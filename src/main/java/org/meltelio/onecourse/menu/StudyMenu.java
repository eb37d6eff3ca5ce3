package org.meltelio.onecourse.menu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.calterio.danak.core.asset.AssetUtils;
import org.calterio.danak.core.date.DayHelper;
import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.controller.OBSectionController;
import org.meltelio.media.OBImageManager;
import org.meltelio.model.OB_MutFloat;
import org.meltelio.onecourse.OC_Menu;
import org.meltelio.utils.ConfigManager;
import org.meltelio.utils.OBMisc;
import org.meltelio.utils.OBUtils;
import org.meltelio.utils.OB_Maths;
import org.meltelio.widget.OBControl;
import org.meltelio.widget.OBGroup;
import org.meltelio.widget.OBImage;
import org.meltelio.widget.OBLabel;
import org.meltelio.widget.OBPath;
import org.meltelio.widget.OBPresenter;
import org.meltelio.xml.OBXMLManager;
import org.meltelio.xml.OBXMLNode;

/**
 * STUDY MENU
 * ------------
 * The study menu presenters walk in and out of the scene to introduce the menu to the user.
 * <p>
 * DETAILS
 * -------
 * Each instance of the study menu contains:
 * - a big icon that the user touches to continue
 * - a status bar with stars to show the user's progress
 * - presenters described by introduction.xml
 * */
public class StudyMenu extends OC_Menu implements IStudyMenu {
    public static String ClassName = "StudyMenu";
    /**
     * Held for the whole of each say* script so two scripts never drive listPresenter at the same
     * time. Each script unlocks at its end.
     */
    private final ReentrantLock presenterLock = new ReentrantLock();
    private final ArrayList<OBGroup> stars = new ArrayList<>();
    private OBPresenter listPresenter;
    private OBImage currentBigIcon, nextBigIcon;
    private PresenterIntroduction presenterIntroduction;
    private OBLabel bottomRightLabel;
    private IStudyMenu.OnBigIconClickEvent onBigIconClickEvent;

    /**
     * Play button audio after setting the status to idle.
     * <p>
     * This delegates directly to the method below.
     */
    private void playButtonAudio(String buttonName) {
        // stat is the status token; playButtonAudio uses it so the prompt can stop once a touch
        // changes the status.
        long stat = setStatus(1);
        // Delegate
        playButtonAudio(buttonName, stat);
    }

    /**
     * Play button audio for the given status.
     * */
    private void playButtonAudio(String buttonName, long stat) {
        // TODO: Address magic number
        OBMisc.doSceneAudio(4.0f, buttonName, stat, this);
    }

    /**
     * Copies the object dict's star to the end of the stars list.
     */
    private void addStar() {
        // Get the star
        OBGroup star = (OBGroup) objectDict.get("top_bar_star_1").copy();
        // Copies of top_bar_star_1 are used, so the template itself is never in stars and is never
        // recoloured.
        colorStar(star, null);
        // Add it to the star list
        stars.add(star);
    }

    /**
     * Checks on the big button
     * <p>
     * This will highlight the button and call
     * onBigIconClickEvent.onBigIconClick()
     */
    private void checkBigButton() {
        // Highlight the button
        currentBigIcon.highlight();
        // Notify the listener
        onBigIconClickEvent.onBigIconClick();
    }

    /**
     * Colors the star control given the star icon fill color
     *
     * @param star      star OBGroup to color
     * @param fillColor Integer representation of the fill color
     */
    private void colorStar(OBGroup star, Integer fillColor) {
        // stroke the OBPath (add border to star)
        OBPath path = (OBPath) star.objectDict.get("star");

        // A null fill means an unearned star: white with the configured border. A colour means a
        // solid fill and no border.
        int strokeColor;
        if (fillColor != null) { // if fillColor was passed
            // Set to the passed in fillColor when filling
            path.setFillColor(fillColor);
            // remove stroke
            strokeColor = Color.TRANSPARENT;
        } else {
            // fill star with white
            path.setFillColor(Color.WHITE);
            strokeColor = OBUtils.colorFromRGBString(ConfigManager.getInstance().getStarBorderColor());
        }

        path.setStrokeColor(strokeColor);
    }

    /**
     * Builds the next big icon and copies the shadow of the icon placeholder to it.
     *
     * @param iconPath path to the icon.
     */
    private void createBigIcon(String iconPath) {
        lockScreen();

        // Set the big icon image to use
        setBigIconImage(iconPath);

        // set icon to show on top
        nextBigIcon.setZPosition(20);
        // Position the icon in the scene
        OBControl iconBig = objectDict.get("icon_big");
        // The icon is placed on icon_big, then shifted one screen width right so animateBigIcon's
        // slide brings it back exactly.
        nextBigIcon.setPosition(iconBig.position());
        // make it the correct size
        OBMisc.scaleControlToControl(nextBigIcon, iconBig, false);
        // Link shadow
        setObjectShadow(nextBigIcon, iconBig);

        // Shift it to the right
        nextBigIcon.setLeft(nextBigIcon.left() + bounds().width());

        unlockScreen();
    }

    /**
     * Creates the star bar for 15 or less stars to be lined up in the top center
     * bar in a single row with spacing same as that of stars of size 15.
     */
    private void createFifteenOrLessStars() {
        for (int starIndex = 0; starIndex < stars.size(); starIndex++) {
            OBControl star = stars.get(starIndex);

            // We set up the star bar so that a single row of stars would look
            // the same for a 15 star set up and one with fewer.
            OBGroup star1 = (OBGroup) objectDict.get("top_bar_star_1").copy();
            OBGroup star15 = (OBGroup) objectDict.get("top_bar_star_15").copy();
            // The half-width terms cancel, so this is star15.left - star1.left. With lefts of 100
            // and 800 the bar is 700 wide.
            int bar_width = Math.round(star15.frame.left - star.width() / 2f -
                    (star1.frame.left - star.width() / 2f));

            OBControl icon = objectDict.get("icon_big").copy();
            int starbar_bottom = Math.round(icon.frame.top);

            RectF bar = new RectF(
                    Math.round(star1.frame.right - star.width() / 2f),
                    star.height(),
                    Math.round(star1.frame.right - star.width() / 2f) + bar_width,
                    starbar_bottom - star.height());

            int c = starIndex % 15; // we're in the first row by definition
            // The 14 gaps between 15 slots give a fixed step, so fewer stars keep the 15-star
            // spacing and stay left-aligned from bar.left. A 700 px bar gives a 50 px step, and
            // star 4 sits at bar.left + 200. c equals starIndex, since this is only called with 15
            // or fewer stars.
            float x = bar.left + c * (bar.width() / 14f);
            float y = bar.top;
            star.setPosition(x, y);
        }
    }

    /**
     * Creates the star bar for a given number of stars.
     * <p>
     * Up to 15 stars are placed in a single row. With more stars, the number
     * of stars per row is derived from the screen width and the stars are
     * spread over several rows above the big icon.
     *
     * @param number_stars The number of stars that make up the star bar
     */
    private void createStarBar(int number_stars) {
        // The stars are created first so that the layout below can read stars.size().
        for (int starIndex = 0; starIndex < number_stars; starIndex++)
            addStar();

        lockScreen();
        if (number_stars <= 15)
            createFifteenOrLessStars();
        else
            for (int starIndex = 0; starIndex < stars.size(); starIndex++) {
                OBControl star = stars.get(starIndex);

                // Width comes from the system display metrics, not from bounds(). The layout
                // values are recomputed for every star but are the same each time.
                float screen_width = Resources.getSystem().getDisplayMetrics().widthPixels;
                RectF bar = new RectF(
                        star.width(),
                        star.height(),
                        screen_width - star.width(),
                        Math.round(objectDict.get("icon_big").copy().frame.top) - star.height());

                // This keeps about a quarter of a star width of spacing per star. With a 1920 px
                // screen and 64 px stars, the bar is 1792 wide, 1792 / 80 = 22.4 rounds to 22 per
                // row, and the column step is 1792 / 21 ≈ 85.3.
                int stars_per_row = Math.round(bar.width() / (star.width() + star.width() / 4f));
                int c = starIndex % stars_per_row;
                int r = starIndex / stars_per_row;
                float x = bar.left + c * (bar.width() / (stars_per_row - 1));
                // Integer division counts only full rows, and the floor of 1 keeps the divisor
                // below from being zero.
                int n_rows = stars.size() / stars_per_row;
                if (n_rows <= 0) n_rows = 1;
                // Rows are spread down to bar.bottom. For an exact multiple with several rows the
                // divisor is n_rows - 1, otherwise n_rows. With 22 per row, 44 stars gives divisor
                // 1 with row 1 at the bottom, 30 stars gives n_rows 1 with row 1 at the bottom,
                // and 50 stars gives divisor 2 with rows at top, middle and bottom.
                float y = bar.top + r * (bar.height() / (stars.size() % stars_per_row == 0 && n_rows != 1 ? n_rows - 1 : n_rows));
                star.setPosition(x, y);
            }
        unlockScreen();
    }

    /**
     * Animates in a big icon.
     *
     * @param iconPath      path to the icon
     * @param isThreaded whether the status is set back to idle when the animation ends
     */
    @Override
    public void animateBigIcon(final String iconPath, boolean isThreaded) {
        try {
            OBUtils.runOnOtherThread(() -> {
                setStatus(19);

                // add the icon
                createBigIcon(iconPath);
                // show the big icon
                nextBigIcon.show();
                attachControl(nextBigIcon);

                playSfxAudio("bigbutton", false);

                List<OBAnim> anims = new ArrayList<>();
                // Sliding left by one screen width lands the new icon on icon_big while the old
                // one leaves to the left.
                anims.add(OBAnim.propertyAnim("left", nextBigIcon.left() - bounds().width(), nextBigIcon));
                if (currentBigIcon != null)
                    anims.add(OBAnim.propertyAnim("left", currentBigIcon.left() - bounds().width(), currentBigIcon));

                OBAnimationGroup.runAnims(anims, 0.6, true,
                        OBAnim.ANIM_EASE_IN_EASE_OUT, StudyMenu.this);

                if (currentBigIcon != null) {
                    detachControl(currentBigIcon);
                }
                currentBigIcon = nextBigIcon;
                // Clearing nextBigIcon here is required: setBigIconImage only falls back to
                // icon_default when nextBigIcon is null, so a stale reference would be reused for
                // a null or unloadable path.
                nextBigIcon = null;

                if (isThreaded) {
                    setStatus(1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animates out the current big icon. Similar to
     * {@link StudyMenu#animateBigIcon(String, boolean)},
     * this runs the reverse animation.
     */
    @Override
    public void animateBigIconOut() {
        try {
            OBUtils.runOnOtherThread(() -> {
                setStatus(19);

                playSfxAudio("bigbutton", false);

                List<OBAnim> anims = new ArrayList<>();
                if (currentBigIcon != null)
                    anims.add(OBAnim.propertyAnim("left", currentBigIcon.left() - bounds().width(), currentBigIcon));
                OBAnimationGroup.runAnims(anims, 0.6, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);

                // currentBigIcon keeps its reference after detaching, so showBigIcon can attach it
                // again. The status is left at 19, which blocks touches until something sets it to
                // 1.
                if (currentBigIcon != null) {
                    detachControl(currentBigIcon);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Animate a star to a given position, with a cool effect.
     *
     * @param starIndex the index of the star to be used, from a presumed array.
     * @param color     color int to be used.
     */
    @Override
    public void animateStarToPosition(final int starIndex, final int color) {
        try {
            // starIndex must be below stars.size(). The int colour is always non-null, so the star
            // gets a solid fill with no border.
            OBUtils.runOnOtherThread(() -> {
                // Get the star at that index
                OBGroup star = stars.get(starIndex);
                // Copy the star for animation
                OBGroup tempStar = (OBGroup) star.copy();
                // make the temp star more imposing
                tempStar.setShadowOpacity(0);
                // z 50 keeps the flying star above the big icon at z 20.
                tempStar.setZPosition(50);
                // and color it
                tempStar.setScale(tempStar.scale() * 5);
                colorStar(tempStar, color);

                // position the temp star
                tempStar.setPosition(OB_Maths.locationForRect(1.1f, 0.5f, bounds()));
                attachControl(tempStar);
                // get the big icon
                OBControl iconBig = objectDict.get("icon_big");
                // All curve offsets scale with the icon: a 400 px wide icon gives a 40 px radius.
                float bounceRadius = iconBig.width() * 0.1f;
                // create path info
                Path path = new Path();
                // The path starts off screen at 110% of the width and runs five cubic segments
                // looping around the big icon before ending near the target star.
                path.moveTo(tempStar.position().x, tempStar.position().y);
                PointF ctrl1 = new PointF(iconBig.position().x, iconBig.bottom() + bounceRadius);
                PointF ctrl2 = new PointF(tempStar.position().x - bounceRadius, tempStar.position().y);
                PointF endPoint = new PointF(iconBig.position().x + 5 * bounceRadius, iconBig.bottom() + bounceRadius);
                OBMisc.pathAddCurveToPoint(path, ctrl1, ctrl2, endPoint);
                // create Path for star to travel along
                ctrl1 = new PointF(iconBig.left() - bounceRadius, iconBig.position().y);
                ctrl2 = new PointF(iconBig.position().x - 5 * bounceRadius, iconBig.bottom() + bounceRadius);
                endPoint = new PointF(iconBig.left() - bounceRadius, iconBig.position().y + 5 * bounceRadius);
                OBMisc.pathAddCurveToPoint(path, ctrl1, ctrl2, endPoint);
                ctrl1 = new PointF(iconBig.right() + bounceRadius, iconBig.position().y);
                ctrl2 = new PointF(iconBig.left() - bounceRadius, iconBig.position().y - 7 * bounceRadius);
                endPoint = new PointF(iconBig.right() + bounceRadius, iconBig.position().y - 7 * bounceRadius);
                OBMisc.pathAddCurveToPoint(path, ctrl1, ctrl2, endPoint);
                ctrl1 = new PointF(iconBig.left() - bounceRadius, iconBig.position().y);
                ctrl2 = new PointF(iconBig.right() + bounceRadius, iconBig.position().y + 6 * bounceRadius);
                endPoint = new PointF(iconBig.left() - bounceRadius, iconBig.position().y + 6 * bounceRadius);
                OBMisc.pathAddCurveToPoint(path, ctrl1, ctrl2, endPoint);
                ctrl1 = new PointF(star.position().x, star.position().y);
                ctrl2 = new PointF(iconBig.left() - bounceRadius, iconBig.position().y - 6 * bounceRadius);
                endPoint = new PointF(star.position().x, star.position().y + 4 * bounceRadius);
                OBMisc.pathAddCurveToPoint(path, ctrl1, ctrl2, endPoint);

                // The onestar scene must list at least one clip.
                playAudio((String) getAudioForScene("sfx", "onestar").get(0));

                // Move the star along the path created and rotate and scale
                OBAnimationGroup.runAnims(
                        Arrays.asList(
                                OBAnim.pathMoveAnim(tempStar, path, false, 0),
                                OBAnim.rotationAnim((float) Math.toRadians(1440.0), tempStar),
                                OBAnim.scaleAnim(star.scale(), tempStar)),
                        1.5, true, OBAnim.ANIM_EASE_OUT, StudyMenu.this);

                playSfxAudio("starsettle", false);

                lockScreen();
                // The real star is only recoloured after the flight, so it appears to fill as the
                // copy lands.
                colorStar(star, color);
                unlockScreen();

                OBAnimationGroup.runAnims(
                        Arrays.asList(
                                OBAnim.opacityAnim(0, tempStar),
                                OBAnim.scaleAnim(tempStar.scale() * 1.5f, tempStar)),
                        0.4, true, OBAnim.ANIM_LINEAR, this);

                // The copy is removed after fading while growing to 1.5 times its size; only the
                // stars list entry persists.
                detachControl(tempStar);

                waitSFX();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits for the sound effects to finish, stops animations and audio,
     * then runs the given runnable on the main thread.
     */
    @Override
    public void close(final Runnable runnable) {
        try {
            waitSFX();
            waitForSecsNoThrow(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The waits above are best-effort; their exceptions are swallowed so teardown always
        // continues.
        setStatus(15);
        killAnimations();
        playAudio(null);

        // _aborting is set before the callback is posted; audio is stopped and runnable runs on
        // the main thread.
        _aborting = true;
        OBUtils.runOnMainThread(() -> {
            stopAllAudio();
            runnable.run();
        });
    }

    /**
     * currentBigIcon must already exist; this is not checked for null.
     */
    @Override
    public void hideBigIcon() {
        detachControl(currentBigIcon);
        currentBigIcon.hide();
    }

    @Override
    public void hideStarBar() {
        for (OBControl star : stars) {
            star.hide();
            detachControl(star);
        }
    }

    @Override
    public void open(final int section, final String menuCode) {
        super.open(section, menuCode);

        // Without a current activity folder the menu is opened but its view controller is not
        // pushed.
        if (ConfigManager.getInstance().getCurrentActivityFolder() != null) {
            // Update the config paths
            ConfigManager.getInstance().updateConfigPaths("menu", Boolean.TRUE, "fa");
            // Push the view controller
            OBMainViewController.getInstance().pushViewControllerWithInstance(this, Boolean.FALSE,
                    true, menuCode, true);
        }
    }

    @Override
    public void prepare() {
        // Status 19 keeps touchDownAtPoint inactive during setup.
        setStatus(19);

        super.prepare();
        loadFingers();

        // Load localised text
        localisations = loadLocalisations(OBSectionController.getLocalPath("_localisations.xml"));

        bottomRightLabel = new OBLabel("88888888888888888888", AssetUtils.INSTANCE.getStandardTypeFace(), applyGraphicScale(30.0f));
        bottomRightLabel.show();
        bottomRightLabel.setString("---");
        bottomRightLabel.setPosition(OB_Maths.locationForRect(0.97f, 0.9f, bounds()));
        // The right edge sits 10 scaled px from the screen edge; only the height from the line
        // above is kept.
        bottomRightLabel.setRight(bounds().width() - applyGraphicScale(10));
        bottomRightLabel.setColour(Color.BLACK);
        attachControl(bottomRightLabel);

        presenterIntroduction = new PresenterIntroduction("introduction.xml");
        // The list presenter is the one created for the last enter_order entry. An empty presenter
        // list throws here.
        listPresenter = presenterIntroduction.getPresenters().get(presenterIntroduction.getPresenters().size() - 1).getObPresenter();
    }

    /**
     * Resets the star bar. Clears the current stars and sets up a new star bar.
     * <p>
     * The brains of the reset operation are done by the {@link StudyMenu#createStarBar(int)}
     *
     * @param number_stars The number of stars that should be on the resulting star bar
     */
    @Override
    public void resetStarBar(int number_stars) {
        // The old stars are detached before the list is cleared, or they would stay on screen with
        // no reference left to remove them.
        hideStarBar();
        stars.clear();

        createStarBar(number_stars);
    }

    /**
     * Says a greeting and the day of the week, then shows the star bar and the big icon.
     * <p>
     * The presenter walks in, greets the user, shows the day of the week,
     * presents the big icon and walks out again.
     */
    @Override
    public void sayGreetingAndDay(final String iconPath) {
        try {
            OBUtils.runOnOtherThread(() -> {
                // The lock is taken on the worker thread, so a second say* call queues behind this
                // script rather than blocking the caller.
                presenterLock.lock();
                try {
                long stat = setStatus(19);

                PointF center = new PointF(bounds().width() * 0.5f, listPresenter.control.position().y);

                playSfxAudio("musical_sting", false);
                // Move the presenter in
                walkPresenterIn(center);
                waitSFX();
                waitForSecs(0.3f);

                listPresenter.speak((List) getAudioForScene("greeting", "DEMO"), StudyMenu.this);

                waitForSecs(0.3f);

                // Show the day of the week
                int dayOfTheWeek = DayHelper.getCurrentDayOfWeek();
                OBControl dayLabel = loadDayOfTheWeekLabel(dayOfTheWeek);
                playSfxAudio("dayon", false);
                dayLabel.show();
                waitSFX();

                waitForSecs(0.3f);

                List<String> dayOfWeekAudios = getAudioForScene("greeting", "DEMO2");
                // dayOfTheWeek is 1-based against a 0-based list: day 1 plays entry 0, so DEMO2
                // needs one entry per day.
                listPresenter.speak(Arrays.asList(dayOfWeekAudios.get(dayOfTheWeek - 1)), StudyMenu.this);
                waitForSecs(0.3f);

                // Run random demo 3 audio
                List<String> demo3Audios = getAudioForScene("greeting", "DEMO3");
                listPresenter.speak(Arrays.asList(demo3Audios.get(OB_Maths.randomInt(0, demo3Audios.size() - 1))), StudyMenu.this);

                waitForSecs(0.3f);

                // Move the presenter to its final location
                listPresenter.walk((PointF) listPresenter.control.propertyValue("final_loc"));
                listPresenter.faceFront();
                waitForSecs(0.3f);

                // Remove the day label
                playSfxAudio("dayoff", false);
                detachControl(dayLabel);
                waitSFX();
                waitForSecs(0.3f);

                lockScreen();
                showStarBar();
                playSfxAudio("allstar", false);
                unlockScreen();
                waitSFX();

                waitForSecs(0.3f);
                // Animate in the big icon
                animateBigIcon(iconPath, false);
                // animateBigIcon hands its work to runOnOtherThread, so this gesture is not
                // ordered after the slide. It passes false so that this script sets status 1
                // itself at the end.
                listPresenter.moveHandfromIndex(0, 3, 0.2f);
                waitForSecs(0.3f);
                listPresenter.speak((List) getAudioForScene("greeting", "DEMO4"), StudyMenu.this);
                waitForSecs(0.3f);
                listPresenter.moveHandfromIndex(3, 0, 0.2f);

                // Move the presenter out
                walkPresenterOut();
                stat = setStatus(1);

                // After the presenter leaves, the greeting prompt replays once after 5 s only if
                // no touch has changed the status since stat was taken.
                waitForSecs(5);

                if (!statusChanged(stat))
                    playButtonAudio("greeting", stat);

                } finally {
                    presenterLock.unlock();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the introduction of the presenters in the scene.
     * <p>
     * The presenters walk in and speak the phrases from introduction.xml in order,
     * then the star bar and the big icon are shown.
     */
    @Override
    public void sayIntroduction(final String iconPath) {
        try {
            OBUtils.runOnOtherThread(() -> {
                presenterLock.lock();
                try {

                long stat = setStatus(19);
                playSfxAudio("musical_sting", false);
                // Move the presenters in
                walkPresentersIn();
                waitSFX();

                waitForSecs(0.3f);
                for (int i = 0; i < presenterIntroduction.getPhraseAudios().size(); i++) {
                    PresenterIntroduction.Phrase phrase = presenterIntroduction.getPhraseAudios().get(i);
                    OBPresenter presenter = phrase.getPresenter().getObPresenter();
                    presenter.speak(Collections.singletonList(phrase.getAudioFile()), StudyMenu.this);
                    // Waiting for each phrase keeps the presenters from talking over one another;
                    // phrases play in list index order.
                    waitAudio();
                    waitForSecs(0.3f);
                }

                waitForSecs(0.5f);

                // Move each presenter to its final location or out of the scene
                for (PresenterIntroduction.Presenter presenter : presenterIntroduction.getPresenters()) {
                    // Each presenter gets its own thread so they all move together; the loop does
                    // not wait for them to arrive.
                    OBUtils.runOnOtherThread(() -> {
                        if (presenter.getPresenterPrefix() == getPresenterPrefix()) {
                            // Walk the presenter to final location
                            presenter.getObPresenter().walk((PointF) presenter.getObPresenter().control.propertyValue("final_loc"));
                            presenter.getObPresenter().faceFront();
                        } else {
                            // Walk the presenter out and hide them
                            presenter.getObPresenter().walk((PointF) presenter.getObPresenter().control.propertyValue("end_loc"));
                            presenter.getObPresenter().control.hide();
                        }
                    });
                }

                waitForSecs(0.3f);
                lockScreen();
                showStarBar();
                playSfxAudio("allstar", false);
                unlockScreen();
                waitSFX();

                waitForSecs(0.3f);
                // Animate in the big icon
                animateBigIcon(iconPath, false);
                listPresenter.moveHandfromIndex(0, 3, 0.3);
                waitForSecs(0.3f);
                listPresenter.speak((List) getAudioForScene("introduction", "DEMO2"), StudyMenu.this);
                waitForSecs(0.3f);

                waitSFX();
                listPresenter.moveHandfromIndex(3, 0, 0.3);

                walkPresenterOut();

                stat = setStatus(1);
                if (!statusChanged(stat))
                    playButtonAudio("introduction", stat);
                } finally {
                    presenterLock.unlock();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sayLetsSeeWhatsNext() {
        try {
            OBUtils.runOnOtherThread(() -> {
                presenterLock.lock();
                long stat = setStatus(19);

                walkPresenterIn((PointF) listPresenter.control.propertyValue("final_loc"));
                listPresenter.speak((List) getAudioForScene("lets_see_whats_next", "DEMO"), StudyMenu.this);
                waitForSecs(0.3f);
                listPresenter.moveHandfromIndex(0, 3, 0.2f);
                waitForSecs(0.3f);
                listPresenter.speak((List) getAudioForScene("lets_see_whats_next", "DEMO2"), StudyMenu.this);
                waitForSecs(0.3f);
                listPresenter.moveHandfromIndex(3, 0, 0.2f);
                walkPresenterOut();

                stat = setStatus(1);
                if (!statusChanged(stat))
                    playButtonAudio("lets_see_whats_next", stat);
                presenterLock.unlock();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sayNowTouchThisBigButton(final String iconPath) {
        try {
            OBUtils.runOnOtherThread(() -> {
                presenterLock.lock();
                long stat = setStatus(19);
                walkPresenterIn((PointF) listPresenter.control.propertyValue("final_loc"));
                animateBigIcon(iconPath, false);
                listPresenter.moveHandfromIndex(0, 3, 0.2f);
                waitForSecs(0.3f);
                listPresenter.speak((List) getAudioForScene("now_touch_this_big_button", "DEMO"), StudyMenu.this);
                waitForSecs(0.3f);
                listPresenter.moveHandfromIndex(3, 0, 0.2f);
                walkPresenterOut();
                stat = setStatus(1);
                if (!statusChanged(stat))
                    playButtonAudio("now_touch_this_big_button", stat);
                presenterLock.unlock();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sayTouchTheBigButton() {
        try {
            OBUtils.runOnOtherThread(() -> {
                presenterLock.lock();
                long stat = setStatus(1);
                OBMisc.doSceneAudio(4.0f, "default", stat, StudyMenu.this);
                presenterLock.unlock();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sayYouKnowWhatToDo() {
        try {
            OBUtils.runOnOtherThread(() -> {
                presenterLock.lock();
                setStatus(19);
                playButtonAudio("you_know_what_to_do");
                presenterLock.unlock();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String sectionAudioName() {
        return "instructions";
    }

    @Override
    public String sectionName() {
        return "menu";
    }

    @Override
    public void setBottomRightLabel(String bottomRightLabel) {
        this.bottomRightLabel.setString(bottomRightLabel != null ? bottomRightLabel : "---");
    }

    @Override
    public void setOnBigIconClickListener(IStudyMenu.OnBigIconClickEvent onBigIconClickEvent) {
        this.onBigIconClickEvent = onBigIconClickEvent;
    }

    /**
     * Iterates through the stars array and color them
     * with the appropriate color fill, going by the
     * number of colours in the passed in array
     * <p>
     * TODO: Add an overload method to setStarBarColors
     * so that if a number of colours is neither passed
     * nor necessary, it is simply filled with a particular
     * colour
     *
     * @param colors The list of colour fills.
     */
    @Override
    public void setStarBarColors(List<Integer> colors) {
        // Iterate over colors and update the star
        for (int i = 0; i < colors.size(); i++)
            colorStar(stars.get(i), colors.get(i));
    }

    @Override
    public void showBigIcon() {
        currentBigIcon.show();
        attachControl(currentBigIcon);

        setStatus(1);
    }

    @Override
    public void showStarBar() {
        for (OBControl star : stars) {
            attachControl(star);
            star.show();
        }
    }

    @Override
    public void start() {
    }

    /**
     * Handles touch events by delegating to the appropriate actions
     * <p>
     * This runs the listener when the user touches the big button
     *
     * @param point Point representing the touch location
     */
    @Override
    public void touchDownAtPoint(PointF point, View v) {
        // This is the only status in which the big icon reacts; every say* script sets 1 only at
        // its end.
        if (status() != 1) return;

        // Check if the point is in the big icon
        if (currentBigIcon != null && currentBigIcon.frame.contains(point.x, point.y)) {
            // The status moves off 1 before the worker starts, so further touches are ignored
            // while the button is handled.
            setStatus(19);
            OBUtils.runOnOtherThread(this::checkBigButton);
        }
    }

    private OBLabel loadDayOfTheWeekLabel(int dayOfTheWeek) {
        OBControl textBox = objectDict.get("text_box");
        OBGroup starObj = (OBGroup) objectDict.get("top_bar_star_1").copy();
        // This changes the shared text_box itself, so every call moves its bottom down by one more
        // star height.
        textBox.setFrame(textBox.left(), starObj.height(), textBox.right(), textBox.bottom() + starObj.height());
        String dayString = localisations.get(String.format("day_%s", dayOfTheWeek));
        // The font is 80/82 of the box height: a 164 px box gives 160.
        OBLabel label = new OBLabel(dayString, AssetUtils.INSTANCE.getStandardTypeFace(), textBox.height() / 82f * 80f);
        label.setColour(Color.BLACK);
        label.setPosition(textBox.position());
        label.hide();
        attachControl(label);
        return label;
    }

    /**
     * Sets next big icon image.
     *
     * @param iconPath path of the icon image
     */
    private void setBigIconImage(String iconPath) {
        // falls back to a default icon
        if (iconPath != null) {
            OB_MutFloat scale = new OB_MutFloat(1);
            Bitmap image = OBImageManager.sharedImageManager().bitmapForPath(iconPath, scale);
            if (image != null) {
                nextBigIcon = new OBImage(image);
            }
        }

        // This reached only if iconPath is null or its bitmap failed to load, and only while
        // nextBigIcon is null, which animateBigIcon guarantees by clearing it after each swap.
        if (nextBigIcon == null) {
            nextBigIcon = loadImageWithName("icon_default", new PointF(0, 0), boundsf());
        }
    }

    /**
     * Sets the shadow of the parent object to that of the object with reference
     * to.
     *
     * @param parent       The parent control whose shadow to be changed
     * @param objectRefTo   The control to derive the shadow information from
     */
    private void setObjectShadow(OBControl parent, OBControl objectRefTo) {
        parent.setShadow(objectRefTo.getShadowRadius(), objectRefTo.getShadowOpacity(),
                objectRefTo.getShadowOffsetX(), objectRefTo.getShadowOffsetY(),
                objectRefTo.getShadowColour());
    }

    /**
     * Walks the presenter in
     *
     * @param finalLoc location the presenter should be placed
     */
    private void walkPresenterIn(PointF finalLoc) {
        // if the presenter is already there
        if (Math.abs(finalLoc.x - listPresenter.control.position().x) < applyGraphicScale(10)) {
            // Only x is compared, and within 10 scaled px counts as already there, so no walk
            // starts.
            return;
        }

        // if the presenter is hidden
        if (listPresenter.control.hidden) {
            // set presenter to the end location
            listPresenter.control.setPosition((PointF) listPresenter.control.propertyValue("end_loc"));
            // A hidden presenter starts from end_loc, one screen width to the left, so it walks in
            // from off screen.
            listPresenter.control.show();
        }

        // move the presenter to the final location
        listPresenter.walk(finalLoc);
        listPresenter.faceFront();
    }

    private void walkPresenterOut() {
        listPresenter.walk((PointF) listPresenter.control.propertyValue("end_loc"));
        listPresenter.control.hide();
    }

    private void walkPresentersIn() {
        for (int i = 0; i < presenterIntroduction.getPresenters().size(); i++) {
            OBPresenter presenter = presenterIntroduction.getPresenters().get(i).getObPresenter();

            OBUtils.runOnOtherThread(() -> {
                // if the presenter is already at its start location
                PointF endLoc = (PointF) presenter.control.propertyValue("start_loc");
                // This is checked against start_loc, the slot from setupPresenter, not final_loc.
                if (Math.abs(endLoc.x - presenter.control.position().x) < applyGraphicScale(10)) {
                    return;
                }

                // if the presenter is hidden
                if (presenter.control.hidden) {
                    // set presenter to the end location
                    presenter.control.setPosition((PointF) presenter.control.propertyValue("end_loc"));
                    presenter.control.show();
                }

                // move the presenter to the start location
                presenter.walk(endLoc);
                presenter.faceFront();
            });
        }
    }


    ////////////////////////////////////////////////////////
    //
    // Helper Classes
    //
    ////////////////////////////////////////////////////////
    class PresenterIntroduction {
        private final List<Presenter> presenters = new ArrayList<>();
        private final List<Phrase> phraseAudios = new ArrayList<>();

        public PresenterIntroduction(String introductionXmlFile) {
            try {
                List<OBXMLNode> nodes = new OBXMLManager().parseFile(AssetUtils.INSTANCE.getInputStreamForPath(getConfigPath(introductionXmlFile)));
                OBXMLNode rootNode = nodes.get(0);

                // Presenter nodes
                List<OBXMLNode> objects = rootNode.childrenOfType("objects");
                OBXMLNode objectsNode = objects.get(0);
                String enterOrderStr = objectsNode.attributes.get("enter_order");
                // enter_order is comma-separated. Each entry is LIST, RANDOM, DEFAULT or a
                // presenter id, and the entry count sets the number of horizontal slots.
                List<String> enterOrder = Arrays.asList(enterOrderStr.split(","));

                List<String> randomIds = new ArrayList<>();
                Map<String, OBGroup> presenterImages = new HashMap<>();
                for (OBXMLNode objNode : objectsNode.children) {
                    String id = objNode.attributeStringValue("id");
                    // Every presenter is keyed by its prefix: "" for DEFAULT and id + "_"
                    // otherwise. enter_order entries are turned into keys the same way.
                    String prefix = Objects.equals(id, "DEFAULT") ? "" : id + "_";
                    String pos = objNode.attributes.get("pos");
                    PointF positionPoint = pos != null ? OBUtils.pointFromString(pos) : null;
                    String src = objNode.attributeStringValue("src");
                    if (!enterOrder.contains(objNode.attributeStringValue("id"))) {
                        randomIds.add(prefix);
                    }
                    presenterImages.put(prefix, loadVectorWithName(src, positionPoint, new RectF(bounds()), false));
                }

                // The list presenter is taken out of the random pool so a RANDOM slot cannot
                // repeat it.
                if (enterOrder.contains("LIST"))
                    randomIds.remove(getPresenterPrefix());
                Collections.shuffle(randomIds);

                Map<String, Presenter> presenterMap = new HashMap<>();
                for (int i = 0; i < enterOrder.size(); i++) {
                    if (Objects.equals(enterOrder.get(i), "LIST")) {
                        // LIST
                        Presenter presenter = new Presenter(getPresenterPrefix(), setupPresenter(presenterImages.get(getPresenterPrefix()), i + 1, enterOrder.size()));
                        presenters.add(presenter);
                        presenterMap.put(getPresenterPrefix(), presenter);
                    } else if (Objects.equals(enterOrder.get(i), "RANDOM")) {
                        // RANDOM
                        String key = randomIds.get(0);
                        // Each RANDOM slot takes the next shuffled id. More RANDOM entries than
                        // pooled ids make get(0) throw, which the catch below swallows with the
                        // presenter list cut short.
                        Presenter presenter = new Presenter(key, setupPresenter(presenterImages.get(key), i + 1, enterOrder.size()));
                        presenters.add(presenter);
                        presenterMap.put(key, presenter);
                        randomIds.remove(0);
                    } else {
                        // Named presenter
                        String key = !Objects.equals(enterOrder.get(i), "DEFAULT") ? enterOrder.get(i) + "_" : "";
                        Presenter presenter = new Presenter(key, setupPresenter(presenterImages.get(key), i + 1, enterOrder.size()));
                        presenters.add(presenter);
                        presenterMap.put(key, presenter);
                    }
                }

                // Audio nodes
                List<OBXMLNode> phrases = rootNode.childrenOfType("phrases");
                OBXMLNode phraseNode = phrases.get(0);

                for (OBXMLNode phraseRefNode : phraseNode.children) {
                    String index = phraseRefNode.attributeStringValue("index");
                    String presenter = phraseRefNode.attributeStringValue("presenter");
                    // A phrase's presenter must be named in enter_order, or LIST for the list
                    // presenter; otherwise presenterMap returns null and sayIntroduction fails
                    // when it speaks.
                    String presenterRef = Objects.equals(presenter, "LIST") ? getPresenterPrefix() : (!Objects.equals(presenter, "DEFAULT") ? presenter + "_" : "");
                    // The audio name is the presenter prefix plus the node text, for example
                    // prefix "X_" and "intro1" give "X_intro1". DEFAULT adds nothing.
                    String audio = presenterRef + phraseRefNode.contents;
                    // This inserts at the given index, so each index must be no larger than the
                    // number of phrases already read. An order of 0, 1, 2 works, but a first index
                    // of 1 throws and is caught below, leaving the phrase list partial.
                    phraseAudios.add(Integer.parseInt(index), new Phrase(presenterMap.get(presenterRef), audio));
                }
            } catch (Exception e) {
                // A malformed introduction.xml leaves presenters and phrases partly filled, not
                // empty.
                e.printStackTrace();
            }
        }

        private OBPresenter setupPresenter(OBGroup presenterImage, int offsetMultiplier, int presenterNumbers) {
            // Integer division splits the width into presenterNumbers + 1 gaps. A width of 1200
            // with 3 presenters puts the start locations at 300, 600 and 900.
            int globalOffset = bounds().width() / (presenterNumbers + 1);
            OBPresenter presenter = OBPresenter.characterWithGroup(presenterImage);
            presenter.control.setZPosition(200);
            // final_loc must be captured before setRight(0) moves the control. It is the position
            // the vector was loaded at.
            presenter.control.setProperty("final_loc", new PointF(presenter.control.position().x, presenter.control.position().y));
            presenter.control.setProperty("start_loc", new PointF(globalOffset * offsetMultiplier, presenter.control.position().y));
            presenter.faceFront();
            // This parks the presenter just past the left edge. end_loc is then its start x one
            // full screen width to the left.
            presenter.control.setRight(0);
            presenter.control.setProperty("end_loc", new PointF(globalOffset * offsetMultiplier - bounds().width(), presenter.control.position().y));
            attachControl(presenter.control);
            // Presenters start hidden; walkPresenterIn and walkPresentersIn show them from
            // end_loc.
            presenter.control.setHidden(true);
            return presenter;
        }

        public List<Phrase> getPhraseAudios() {
            return phraseAudios;
        }

        public List<Presenter> getPresenters() {
            return presenters;
        }

        class Presenter {
            private final String presenterPrefix;
            private final OBPresenter obPresenter;

            public Presenter(String presenterPrefix, OBPresenter obPresenter) {
                this.presenterPrefix = presenterPrefix;
                this.obPresenter = obPresenter;
            }

            public OBPresenter getObPresenter() {
                return obPresenter;
            }

            public String getPresenterPrefix() {
                return presenterPrefix;
            }
        }

        class Phrase {
            private final Presenter presenter;
            private final String audioFile;

            public Phrase(Presenter presenter, String audioFile) {
                this.presenter = presenter;
                this.audioFile = audioFile;
            }

            public String getAudioFile() {
                return audioFile;
            }

            public Presenter getPresenter() {
                return presenter;
            }
        }
    }
}
