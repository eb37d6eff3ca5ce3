/*
 * Runs a menu screen built from a top bar of day stars, a grid of small icons loaded from image
 * paths, a bar of week blocks, a glowing play-zone box, next and previous buttons and a walking
 * presenter. An outside caller builds the parts through resetStarBar, resetGrid and resetRectBar,
 * colours them, shows or hides them and registers click listeners. sayWorkDayCompleted plays the
 * full animated sequence on a background thread while holding presenterLock. Star i of the bar is
 * paired with icon i of the grid when stars fly onto icons, so the two lists must line up. prepare
 * must run before anything that uses the presenter, the buttons or the saved lid values. Touches
 * count only while status is 1, and a hit sets status 19 before the matching listener runs on
 * another thread.
 */
package org.meltelio.onecourse.menu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.ArrayMap;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

import org.calterio.danak.core.asset.AssetUtils;
import org.meltelio.animation.OBAnim;
import org.meltelio.animation.OBAnimBlock;
import org.meltelio.animation.OBAnimationGroup;
import org.meltelio.controller.OBMainViewController;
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

public class GridMenu extends OC_Menu implements IGridMenu
{
    public static  String ClassName = "GridMenu";
    private OBLabel bottomRightLabel;
    /**
     * Bar stars, one per day, added by createStarBar. The star at index i flies onto smallIcons
     * index i in animateStarBarToSmallIcons.
     */
    private final ArrayList<OBGroup> stars = new ArrayList<>();
    /**
     * Each entry is a group whose objectDict holds the image under "icon" and its star under
     * "star". The list index is the value passed to onSmallIconClick and used by the index-based
     * setters.
     */
    private final ArrayList<OBGroup> smallIcons = new ArrayList<>();
    /**
     * Starts as an empty group, so show and hide work before resetRectBar is called. createRectBar
     * replaces it, and its objectDict maps "rect_<i>" to each week block.
     */
    private OBGroup rectBar = new OBGroup();
    private OnPlayZoneBoxClickEvent onPlayZoneBoxClickEvent;
    private OnNextGridButtonClickEvent onNextGridButtonClickEvent;
    private OnPreviousGridButtonClickEvent onPreviousGridButtonClickEvent;
    private OnSmallIconClickEvent onSmallIconClickEvent;
    private OBControl nextGridButton;
    private OBControl previousGridButton;
    private OBPresenter presenter;
    /**
     * Held for the whole sayWorkDayCompleted sequence, so a second call waits on its own
     * background thread until the first sequence has finished with the presenter.
     */
    private final ReentrantLock presenterLock = new ReentrantLock();
    /**
     * Set only by createGrid when there are more than 15 paths. The layout for 15 or fewer uses a
     * fixed five columns and never reads these fields.
     */
    private int gridColumnCount;
    private int gridRowCount;

    /**
     * Lays out up to 15 icons in rows of five across work_rect, at x fractions 0, .25, .5, .75, 1
     * and y fractions 0, .5, 1. For example, index 7 is column 2, row 1, which places it at (0.5,
     * 0.5) of the rect. Each icon gets a white star copy, and the group is built hidden and
     * detached until it is animated in.
     */
    private void addFifteenOrLessSmallIcons(List<String> paths)
    {
        OBControl r = objectDict.get("work_rect");
        OBGroup star = (OBGroup) objectDict.get("icon_small_star");
        // Relative spot of the template star inside the icon_small template frame. Each copy is
        // put at the same relative spot on its own icon.
        PointF rLReg = OB_Maths.relativePointInRectForLocation(star.position(), objectDict.get("icon_small").frame());

        OBImage smallIcon;
        OBGroup iconGroup;
        OBGroup g;
        for (int index = 0; index < paths.size(); index++)
        {
            smallIcon = getSmallIconImage(paths.get(index));
            smallIcon.setPosition(OB_Maths.locationForRect((index % 5) * .25f, ((float) Math.floor(index / 5)) * .5f, r.frame()));
            OBGroup smallStar = (OBGroup) star.copy();
            smallIcon.setZPosition(1);
            smallStar.setZPosition(2);
            smallStar.setPosition(OB_Maths.locationForRect(rLReg, smallIcon.frame()));
            smallStar.show();
            colorStar(smallStar, null);
            iconGroup = new OBGroup(Collections.singletonList(smallIcon));
            g = new OBGroup(Arrays.asList(iconGroup, smallStar));

            g.objectDict.put("star", smallStar);
            g.objectDict.put("icon", smallIcon);
            // The shadow goes on the wrapper group and the image's own shadow is zeroed, so it is
            // drawn once. The wrapper is then resized to take in the shadow.
            setObjectShadow(iconGroup, smallIcon);
            smallIcon.setShadowOpacity(0);
            iconGroup.sizeBoundsToShadow();
            // Left hidden and detached. animateGridIconsIn or showGrid attaches the icons later.
            g.hide();
            detachControl(g);
            smallIcons.add(g);
        }
    }

    /**
     * Places icon index in a grid of gridColumnCount columns. Column spacing is width / (columns -
     * 1), so the first and last columns sit on the rect's left and right edges. work_rect gets the
     * same scale and width that createGrid used to compute the column count.
     */
    private void addSmallIcon(int index, String smallIconPath, int size)
    {
        OBControl r = objectDict.get("work_rect");
        r.setScale(1.2f);
        Resources res = Resources.getSystem();
        int displayWidth = res.getDisplayMetrics().widthPixels;
        OBControl o = objectDict.get("icon_small");
        r.setWidth(displayWidth - (o.width() + o.width() / 1.5f));
        OBImage smallIcon = getSmallIconImage(smallIconPath);
        int col = index % gridColumnCount;
        int row = index / gridColumnCount;
        float colWidth = r.width() / (gridColumnCount - 1);
        // rows is at least 2, so the divisor below is never smaller than 2.
        int rows = size / gridColumnCount;
        if (rows <= 1)
        {
            rows = 2;
        }
        // With 10 columns: 20 icons give rows 2 and a divisor of 2, placing rows 0 and 1 at 0 and
        // h/2. 23 icons also give a divisor of 2, putting rows 0 to 2 at 0, h/2 and h. 30 icons
        // give rows 3, which divides evenly, so the divisor is 2 and the rows again land at 0, h/2
        // and h.
        float vertalign = size % gridColumnCount == 0 && rows != 2 ? rows - 1 : rows;
        float rowHeight = r.height() / vertalign;
        smallIcon.setPosition(r.left() + col * colWidth, r.top() + row * rowHeight);
        OBGroup star = (OBGroup) objectDict.get("icon_small_star");
        PointF rLReg = OB_Maths.relativePointInRectForLocation(star.position(), objectDict.get("icon_small").frame());
        star = (OBGroup) star.copy();
        smallIcon.setZPosition(1);
        star.setZPosition(2);
        star.setPosition(OB_Maths.locationForRect(rLReg, smallIcon.frame()));
        star.show();
        colorStar(star, null);
        OBGroup iconGroup = new OBGroup(Collections.singletonList(smallIcon));
        OBGroup g = new OBGroup(Arrays.asList(iconGroup, star));
        g.objectDict.put("star", star);
        g.objectDict.put("icon", smallIcon);
        setObjectShadow(iconGroup, smallIcon);
        smallIcon.setShadowOpacity(0);
        iconGroup.sizeBoundsToShadow();
        g.hide();
        detachControl(g);
        smallIcons.add(g);
    }

    /**
     * Appends an uncoloured copy of the first template bar star, with a white fill and the
     * configured border. createStarBar sets its position afterwards.
     */
    private void addStar()
    {
        OBGroup star = (OBGroup) objectDict.get("top_bar_star_1").copy();
        colorStar(star, null);
        stars.add(star);
    }

    /**
     * Slides each row of up to five icons in from the right. Every icon starts one display width
     * to the right of its place, already attached and visible. The stars then fly from the bar
     * onto the icons, the bar is hidden and the icon stars are revealed.
     */
    private void animateFifteenOrLessGridIconsIn(final int count)
    {
        try
        {
            final int displayWidth = bounds().width();
            int rows = (int) Math.ceil(count / 5.0d);
            for (int row = 0; row < rows; row++)
            {
                // Rows are slices of five. The min keeps the last slice inside the list when the
                // final row is partial.
                List<OBGroup> rowSmallIcons = smallIcons.subList(5 * row, Math.min(5 * row + 5, smallIcons.size()));
                if (rowSmallIcons.size() == 0) break;
                final List<OBControl> objs = new ArrayList<>(rowSmallIcons);
                final List<Float> startLefts = new ArrayList<>();
                for (int i = 0; i < objs.size(); i++)
                {
                    OBGroup icon = (OBGroup) objs.get(i);
                    // Icon stars stay hidden during the slide and are shown only after the bar
                    // stars have landed on them.
                    icon.objectDict.get("star").hide();
                    OBControl c = objs.get(i);
                    startLefts.add(c.left());
                    c.setLeft(c.left() + displayWidth);
                    c.show();
                    attachControl(c);
                }
                OBAnimBlock animBlock = new OBAnimBlock()
                {
                    @Override
                    public void runAnimBlock(float f)
                    {
                        for (int i = 0; i < objs.size(); i++)
                        {
                            OBControl c = objs.get(i);
                            float sl = startLefts.get(i);
                            // Icon i of n starts at f = 0.5*i/n and covers the distance over half
                            // the animation. With five icons, icon 4 starts at f = 0.4 and arrives
                            // at f = 0.9.
                            float easeT = OB_Maths.bezef((float) OB_Maths.clamp01((f - 0.5 / objs.size() * i) / 0.5));
                            c.setLeft(sl + displayWidth * (1.0f - easeT));
                        }
                    }
                };
                playSfxAudio("rowin", false);
                OBAnimationGroup.runAnims(Collections.singletonList(animBlock), 1, true, OBAnim.ANIM_LINEAR, this);
            }
            waitForSecs(1);
            // Five columns matches this layout, so star index row*5 + col lines up with the icon
            // index.
            animateStarBarToSmallIcons(rows, 5);
            waitSFX();
            waitForSecs(.5);
            // The bar is hidden and every icon star is shown between lockScreen and unlockScreen,
            // so the change appears together.
            lockScreen();
            hideStarBar();
            for (OBGroup g : smallIcons)
            {
                g.objectDict.get("star").show();
            }
            playSfxAudio("starblank", false);
            unlockScreen();
            waitSFX();
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * For 15 or fewer icons, the slide-in is used. For more, icons are revealed one by one with a
     * sound and a shake every .3 s, and then the stars fly in using the grid's row and column
     * counts.
     */
    private void animateGridIconsIn()
    {
        try
        {
            if (smallIcons.size() <= 15)
            {
                animateFifteenOrLessGridIconsIn(smallIcons.size());
            } else
            {
                for (int i = 0; i < smallIcons.size(); i++)
                {
                    playSfxAudio("starblank", false);
                    OBControl icon = smallIcons.get(i).objectDict.get("star");
                    icon.hide();
                    smallIcons.get(i).show();
                    attachControl(smallIcons.get(i));
                    // shakeSmallIcon returns at once and runs on its own thread. The loop does not
                    // wait for the shake, which itself waits half a second before it starts.
                    shakeSmallIcon(i, 500);
                    waitForSecs(.3);
                }
                waitForSecs(1);
                animateStarBarToSmallIcons(gridRowCount, gridColumnCount);
                waitSFX();
                waitForSecs(.5);
                lockScreen();
                hideStarBar();
                for (OBGroup g : smallIcons)
                {
                    g.objectDict.get("star").show();
                }
                playSfxAudio("starblank", false);
                unlockScreen();
                waitSFX();
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * For each colour, lays a square over block rect_i that starts transparent at scale 2 and
     * settles opaque at scale 1. Afterwards the square's colour is copied into the block and the
     * square is removed. Block i must exist for every colour.
     */
    private void animateRectBarFill(List<Integer> colorsInt)
    {
        try
        {
            List<OBControl> animSquares = new ArrayList<>();
            for (int i = 0; i < colorsInt.size(); i++)
            {
                OBControl rect = rectBar.objectDict.get(String.format("rect_%s", i));
                OBControl square = new OBControl();
                square.setFrame(rect.getWorldFrame());
                square.setScale(2);
                square.setOpacity(0);
                square.setBackgroundColor(colorsInt.get(i));
                square.setZPosition(rectBar.zPosition() + 1);
                attachControl(square);
                square.setProperty("square", rect);
                animSquares.add(square);
            }
            // Square i starts 0.1*i s into the animation and lasts 0.5 s, with both values turned
            // into fractions of dur. With 4 colours, dur is 0.9 and square 3 runs from 0.3 s to
            // 0.8 s.
            float dur = 0.5f + 0.1f * animSquares.size();
            float delayT = 0.1f / dur;
            float durT = 0.5f / dur;
            OBAnimBlock anim = new OBAnimBlock()
            {
                public void runAnimBlock(float f)
                {
                    float sf;
                    for (int i = 0; i < animSquares.size(); i++)
                    {
                        sf = OB_Maths.easeout(OB_Maths.clamp01(((float) f - delayT * i) / durT));
                        OBControl square = animSquares.get(i);
                        square.setOpacity(sf);
                        square.setScale(2 - sf);
                    }
                }
            };
            // With no colours, only a single note plays and nothing is animated.
            if (animSquares.size() == 0)
            {
                playSfxAudio("progress_note_1", false);
            } else
            {
                // The sound runs on its own thread and spans the stagger, at 0.1 s per square,
                // before playSFX is called with null.
                OBUtils.runOnOtherThread(() ->
                {
                    playSfxAudio("progress", false);
                    waitForSecs(0.1 * animSquares.size());
                    playSFX(null);
                });
                OBAnimationGroup.runAnims(Arrays.asList(anim), dur, true, OBAnim.ANIM_LINEAR, this);
                lockScreen();
                for (OBControl square : animSquares)
                {
                    OBControl rect = (OBControl) square.propertyValue("square");
                    rect.setFillColor(square.backgroundColor);
                    detachControl(square);
                }
                // The group is flagged for retexture after its blocks' fills change, while the
                // screen is still locked.
                rectBar.setNeedsRetexture();
                unlockScreen();
            }

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Pulses each star up to 1.5 times its starting scale and back, staggered by 0.1 s per star
     * with the same timing as the rect fill. The start scale is saved on each star first because
     * the frame block computes from it every frame. The factor 1 - |2t - 1| peaks at 1 when t =
     * 0.5, giving 1.5 times the scale, and returns to 0 at t = 1.
     */
    private void animateStarBar()
    {
        try
        {
            final int count = stars.size();
            float dur = 0.5f + 0.1f * count;
            float delayT = 0.1f / dur;
            float durT = 0.5f / dur;
            for (OBControl star : stars)
            {
                star.setProperty("start_scale", star.scale());
            }
            OBAnimBlock anim = new OBAnimBlock()
            {
                public void runAnimBlock(float f)
                {
                    for (int i = 0; i < count; i++)
                    {
                        float t = OB_Maths.clamp01((f - delayT * i) / durT);
                        OBControl c = stars.get(i);
                        float startScale = (float) c.propertyValue("start_scale");
                        float st = startScale + 0.5f * startScale * OB_Maths.bezef((float) OB_Maths.clamp01((double) (1 - Math.abs(2 * t - 1))));
                        c.setScale(st);
                    }
                }
            };
            playSfxAudio("starflash", false);
            OBAnimationGroup.runAnims(Arrays.asList(anim), dur, true, OBAnim.ANIM_LINEAR, this);
            waitSFX();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Moves star i of the bar onto icon i's star, spinning it two full turns past that star's
     * rotation. Each moving star's starting value is recorded before any row runs, and one
     * runAnims call with a bell sound is made per row. The try inside the frame block keeps an
     * index past the end of a partial last row from escaping the frame callback.
     */
    private void animateStarBarToSmallIcons(int rows, int cols)
    {
        try
        {
            List<OBAnim> moveAnims = new ArrayList<>();
            List<OBAnim> rotAnims = new ArrayList<>();
            for (int i = 0; i < smallIcons.size(); i++)
            {
                OBControl c = stars.get(i);
                OBControl icon = smallIcons.get(i).objectDict.get("star");
                OBAnim moveAnim = OBAnim.moveAnim(icon.getWorldPosition(), c);
                // The starting value is recorded now, while the star is still in the bar, so that
                // valueForT interpolates from there.
                moveAnim.retrieveInitialValue();
                moveAnims.add(moveAnim);
                OBAnim rotAnim = OBAnim.rotationAnim((float) Math.toRadians(2 * 360) + icon.rotation, c);
                rotAnim.retrieveInitialValue();
                rotAnims.add(rotAnim);
            }
            for (int i = 0; i < rows; i++)
            {
                final int rowIndex = i;
                OBAnimBlock anim = new OBAnimBlock()
                {
                    public void runAnimBlock(float f)
                    {
                        try
                        {
                            for (int i = 0; i < cols; i++)
                            {
                                int index = rowIndex * cols + i;
                                OBControl c = stars.get(index);
                                if (c != null)
                                {
                                    // Within a row, column i starts at f = 0.5*i/cols and takes
                                    // half the animation.
                                    float t = OB_Maths.bezef((float) OB_Maths.clamp01((f - (0.5 / cols) * i) / 0.5));
                                    OBAnim moveAnim = moveAnims.get(index);
                                    c.setPosition((PointF) moveAnim.valueForT(t));
                                    OBAnim rotAnim = rotAnims.get(index);
                                    c.setRotation((float) rotAnim.valueForT(t));
                                }
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                };
                playSFX("cf_belltree");
                OBAnimationGroup.runAnims(Arrays.asList(anim), 1, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Darkens the icon, reports its list index to the listener on this thread, waits a second and
     * then clears the highlight. The listener must be registered before touches are enabled.
     */
    private void checkSmallButton(OBGroup smallButton)
    {
        OBControl icon = smallButton.objectDict.get("icon");
        icon.setHighlightColour(Color.argb(100, 0, 0, 0));
        onSmallIconClickEvent.onSmallIconClick(smallIcons.indexOf(smallButton));
        waitForSecsNoThrow(1);
        icon.lowlight();
    }

    /**
     * Keeps the colour as the block's "fill" property as well as its fill colour. An index with no
     * block is ignored.
     */
    private void colorRect(int index, int colorInt)
    {
        OBControl rect = rectBar.objectDict.get(String.format("rect_%s", index));
        if (rect != null)
        {
            rect.setProperty("fill", colorInt);
            rect.setFillColor(colorInt);
        }
    }

    /**
     * A null colour gives an unearned star: white fill with the configured border colour. A given
     * colour fills the star and sets the stroke to the int 0, which as an Android colour is fully
     * transparent.
     */
    private void colorStar(OBGroup star, Integer colorInt)
    {
        OBPath starc = (OBPath) star.objectDict.get("star");
        int col = 0;
        if (colorInt != null)
        {
            starc.setFillColor(colorInt);
        }
        else
        {
            starc.setFillColor(Color.WHITE);
            col = OBUtils.colorFromRGBString(ConfigManager.getInstance().getStarBorderColor());
        }
        starc.setStrokeColor(col);
    }

    /**
     * Places all stars on one row across 15 equal slots, with 14 gaps between the template stars
     * top_bar_star_1 and top_bar_star_15. In spaceBetween the half-width terms cancel, leaving the
     * distance between the two templates' left edges. For example, lefts of 100 and 800 give a
     * span of 700 and a gap of 50, so star 3 sits 150 past centerX.
     */
    private void createFifteenOrLessStars()
    {
        OBGroup firstStar;
        OBGroup lastStar;
        RectF layoutRect;
        int spaceBetween;
        float colWidth;
        int centerX;
        OBGroup positionStar;
        int index;
        int maxHeight;
        for (index = 0; index < stars.size(); index++)
        {
            positionStar = (OBGroup) stars.get(index);
            firstStar = (OBGroup) objectDict.get("top_bar_star_1").copy();
            lastStar = (OBGroup) objectDict.get("top_bar_star_15").copy();
            spaceBetween = Math.round(lastStar.frame.left - positionStar.width() / 2 - (firstStar.frame.left - positionStar.width() / 2));
            maxHeight = Math.round(objectDict.get("icon_big").copy().frame.top);
            centerX = Math.round(firstStar.frame.right - positionStar.width() / 2);
            layoutRect = new RectF(centerX, positionStar.height(), centerX + spaceBetween, maxHeight - positionStar.height());
            int col = index % 15;
            colWidth = layoutRect.width() / 14;
            positionStar.setPosition(layoutRect.left + col * colWidth, layoutRect.top);
        }
    }

    /**
     * Builds every icon while the screen is locked. For 15 or fewer paths it uses the fixed
     * five-column layout, and for more it sets gridColumnCount and gridRowCount before adding the
     * icons one by one.
     */
    private void createGrid(List<String> iconsPaths)
    {
        lockScreen();
        // more than 15 icons are laid out in a grid sized to the screen width
        if (iconsPaths.size() <= 15)
        {
            addFifteenOrLessSmallIcons(iconsPaths);
        } else
        {
            OBControl r = objectDict.get("work_rect");
            r.setScale(1.2f);
            Resources res = Resources.getSystem();
            int displayWidth = res.getDisplayMetrics().widthPixels;
            OBControl smallIcon = objectDict.get("icon_small");
            r.setWidth(displayWidth - (smallIcon.width() + smallIcon.width() / 1.5f));
            float smallIconWidth = objectDict.get("icon_small").width();
            // If work_rect ends up 1720 wide and icon_small is 120 wide, round(14.33) gives 14
            // columns. Thirty paths then give 30/14 = 2 full rows, and the remainder of 2 adds a
            // third.
            gridColumnCount = Math.round(r.width() / smallIconWidth);
            gridRowCount = iconsPaths.size() / gridColumnCount;
            // if there is reminder add more rows to display extra icon
            int reminder = iconsPaths.size() % gridColumnCount;
            if (reminder != 0)
            {
                gridRowCount = gridRowCount + 1;
            }
            for (int i = 0; i < iconsPaths.size(); i++)
            {
                addSmallIcon(i, iconsPaths.get(i), iconsPaths.size());
            }
        }
        unlockScreen();
    }

    /**
     * Uses the template block's relative x inside week_bar_work_rect as the margin on both sides,
     * then spaces weeks blocks evenly between the margins on the vertical centre line. For
     * example, a margin of 0.1 with 5 weeks gives a step of 0.8/4 = 0.2, so blocks sit at 0.1,
     * 0.3, 0.5, 0.7 and 0.9.
     */
    private void createRectBar(int weeks)
    {
        // add the rect to the canvas and space them uniformly
        OBControl r = objectDict.get("week_bar_work_rect");
        OBControl o = objectDict.get("week_bar_block");
        float left = OB_Maths.relativePointInRectForLocation(o.position(), r.frame()).x;
        float right = left;
        float colWidth = (1 - (left + right)) / (weeks - 1);
        Map<String, OBControl> objs = new ArrayMap<>();
        for (int i = 0; i < weeks; i++)
        {
            OBControl c = o.copy();
            c.show();
            float x = i * colWidth + left;
            float y = .5f;
            c.setPosition(OB_Maths.locationForRect(x, y, r.frame()));
            objs.put(String.format("rect_%s", i), c);
        }
        // The group's objectDict is replaced by the keyed map, so colorRect and animateRectBarFill
        // find blocks by "rect_<i>".
        rectBar = new OBGroup(new ArrayList<>(objs.values()));
        rectBar.objectDict = objs;
    }

    /**
     * Adds one star per day and then places them. Fifteen or fewer go on one row between the
     * template stars, and more go into a grid spanning the display width.
     */
    private void createStarBar(int days)
    {
        for(int i = 0; i < days; i++) addStar();
        lockScreen();
        if (days <= 15)
        {
            createFifteenOrLessStars();
        }
        else
        {
            OBGroup positionStar;
            RectF layoutRect;
            int maxHeight;
            int displayWidth;
            int columnWidth;
            int rows;
            float centerX;
            for (int i = 0; i < stars.size(); i++)
            {
                positionStar = (OBGroup) stars.get(i);
                Resources res = Resources.getSystem();
                displayWidth = res.getDisplayMetrics().widthPixels;
                maxHeight = Math.round(objectDict.get("icon_big").copy().frame.top);
                centerX = positionStar.width();
                layoutRect = new RectF(centerX, positionStar.height(), displayWidth - positionStar.width(), maxHeight - positionStar.height());
                // columnWidth holds a column count: the layout width divided by 1.25 star widths,
                // rounded. For example, a 1920 display with 40-wide stars gives a width of 1840
                // and round(36.8) = 37 columns, about 51.1 apart.
                columnWidth = Math.round(layoutRect.width() / (positionStar.width() + positionStar.width() / 4f));
                int col = i % columnWidth;
                int row = i / columnWidth;
                float colWidth = layoutRect.width() / (columnWidth - 1);
                rows = stars.size() / columnWidth;
                if (rows <= 0) rows = 1;
                // With 37 columns, 40 stars give rows 1 and a divisor of 1, so row 1 sits at the
                // rect's bottom. 74 stars divide evenly with rows 2, so the divisor is again 1. In
                // both cases the rows land at the top and bottom of the layout rect.
                float rowHeight = layoutRect.height() / (stars.size() % columnWidth == 0 ? rows == 1 ? rows : rows - 1 : rows);
                positionStar.setPosition(layoutRect.left + col * colWidth, layoutRect.top + row * rowHeight);
            }
        }
        unlockScreen();
    }

    /**
     * Loads the bitmap for path through the shared image manager. A null path or a null bitmap
     * falls back to the icon_default image. The result takes icon_small's position, size and
     * shadow, so every icon matches the template.
     */
    private OBImage getSmallIconImage(String path)
    {
        OBImage smallIcon = null;
        if(path != null)
        {
            final OB_MutFloat scale = new OB_MutFloat(1.0f);
            Bitmap bmp = OBImageManager.sharedImageManager().bitmapForPath(path, scale);
            if (bmp != null)
            {
                smallIcon = new OBImage(bmp);
            }
        }
        if (smallIcon == null)
        {
            smallIcon = (OBImage) loadImageWithName("icon_default", new PointF(0, 0), boundsf());
        }
        OBControl c = objectDict.get("icon_small");
        smallIcon.setPosition(c.position());
        OBMisc.scaleControlToControl(smallIcon, c, false);
        setObjectShadow(smallIcon, c);
        return smallIcon;

    }

    /**
     * Copies ref's shadow radius, opacity, x and y offsets and colour onto control.
     */
    private void setObjectShadow(OBControl control, OBControl ref)
    {
        control.setShadow(ref.getShadowRadius(), ref.getShadowOpacity(), ref.getShadowOffsetX(), ref.getShadowOffsetY(), ref.getShadowColour());
    }

    /**
     * Undoes shakePlayZoneBox: it deregisters every glowAnim group, restores the lid overlay's
     * height and top, shows the plain lid, levels the box, hides the glow group and zeroes every
     * gem glow. It relies on start_height and start_top, which prepare saves before its first
     * call.
     */
    private void stopBoxGlowAnimate()
    {
        deregisterAnimationGroupWithName("glowAnim.*");
        OBGroup box = (OBGroup) objectDict.get("box");
        lockScreen();
        OBControl lidOverlay = box.objectDict.get("lid_glow_overlay");
        OBControl lid = box.objectDict.get("lid_0");
        lidOverlay.setHeight((float) lidOverlay.propertyValue("start_height"));
        lidOverlay.setTop((float) lidOverlay.propertyValue("start_top"));
        lid.show();
        box.setRotation(0.0f);
        box.objectDict.get("lid_glow_group").hide();
        for (OBControl gem : box.filterMembers("gem_.*"))
        {
            List<OBControl> gemGlows = ((OBGroup) gem).filterMembers("glow.*");
            for (OBControl glow : gemGlows)
            {
                glow.setOpacity(0);
            }
        }
        unlockScreen();
    }

    /**
     * Does nothing when the presenter is already within 10 scaled units of pt horizontally. A
     * hidden presenter is first placed at end_loc, just past the left edge, so it walks in from
     * there.
     */
    private void walkPresenterIn(PointF pt)
    {
        if (Math.abs(pt.x - presenter.control.position().x) < applyGraphicScale(10))
        {
            return;
        }
        if (presenter.control.hidden)
        {
            presenter.control.setPosition((PointF) presenter.control.propertyValue("end_loc"));
            presenter.control.show();
        }
        presenter.walk(pt);
        presenter.faceFront();
    }

    /**
     * Walks back to the off-screen end_loc saved in prepare, then hides.
     */
    private void walkPresenterOut()
    {
        presenter.walk((PointF) presenter.control.propertyValue("end_loc"));
        presenter.control.hide();
    }

    @Override
    public void addBorderToSmallIcon(int smallIconIndex, int colorInt, int borderWidth)
    {
        smallIcons.get(smallIconIndex).setBorderColor(colorInt);
        smallIcons.get(smallIconIndex).setBorderWidth(borderWidth);
    }

    /**
     * Returns at once. A background thread marks the icon completed and flies in a copy of its
     * star, coloured and five times larger, from the right edge at the star's height. The copy
     * spins two turns and shrinks to the template star's scale, then the real star is coloured and
     * the copy fades while growing by 1.5 before it is removed.
     */
    @Override
    public void animateStarToSmallIcon(final int smallIconIndex, final int colorInt)
    {
        try
        {
            OBUtils.runOnOtherThread(() ->
            {
                OBGroup smallIcon = smallIcons.get(smallIconIndex);
                OBGroup star = (OBGroup) smallIcon.objectDict.get("star");
                smallIcon.setProperty("completed", true);
                PointF endLoc = star.getWorldPosition();
                OBGroup starCopy = (OBGroup) star.copy();
                starCopy.setShadowOpacity(0);
                starCopy.setZPosition(50);
                starCopy.setRotation(0.0f);
                starCopy.setScale(starCopy.scale() * 5);
                starCopy.setPosition(endLoc);
                // Setting the left after the position keeps the end height but starts the copy
                // just past the right edge.
                starCopy.setLeft(bounds().width());
                starCopy.setShadowOpacity(0);
                colorStar(starCopy, colorInt);
                attachControl(starCopy);
                playAudio(getAudioForScene("sfx", "onestar2").get(0));
                List<OBAnim> anims = Arrays.asList(
                        OBAnim.moveAnim(endLoc, starCopy),
                        OBAnim.rotationAnim((float) Math.toRadians(2 * 360) + star.rotation, starCopy),
                        OBAnim.scaleAnim(objectDict.get("icon_small_star").scale(), starCopy));
                OBAnimationGroup.runAnims(anims, 1, true, OBAnim.ANIM_EASE_OUT, this);
                playSfxAudio("starsettle", false);
                lockScreen();
                // The real star is coloured while the copy still covers it, so the new colour is
                // already in place when the copy fades.
                colorStar(star, colorInt);
                unlockScreen();
                anims = Arrays.asList(
                        OBAnim.opacityAnim(0, starCopy),
                        OBAnim.scaleAnim(starCopy.scale() * 1.5f, starCopy));
                OBAnimationGroup.runAnims(anims, 0.4, true, OBAnim.ANIM_LINEAR, this);
                detachControl(starCopy);
                waitSFX();
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * A disabled button is skipped by touchDownAtPoint's state check, and half opacity shows that
     * state.
     */
    @Override
    public void disableNextGridButton()
    {
        nextGridButton.disable();
        nextGridButton.setOpacity(0.5f);
    }

    /**
     * Disabling the box makes touchDownAtPoint skip it. enablePlayZoneBox restores it.
     */
    @Override
    public void disablePlayZoneBox()
    {
        lockScreen();
        OBGroup playZoneBox = (OBGroup) objectDict.get("box");
        playZoneBox.disable();
        playZoneBox.setOpacity(0.5f);
        unlockScreen();
    }

    @Override
    public void disablePreviousGridButton()
    {
        previousGridButton.disable();
        previousGridButton.setOpacity(0.5f);
    }

    @Override
    public void enableNextGridButton()
    {
        nextGridButton.enable();
        nextGridButton.setOpacity(1);
    }

    @Override
    public void enablePlayZoneBox()
    {
        lockScreen();
        OBGroup box = (OBGroup) objectDict.get("box");
        box.enable();
        box.setOpacity(1);
        unlockScreen();
    }

    @Override
    public void enablePreviousGridButton()
    {
        previousGridButton.enable();
        previousGridButton.setOpacity(1);
    }

    /**
     * Hides and detaches every icon but keeps the list. resetGrid clears the list afterwards.
     */
    @Override
    public void hideGrid()
    {
        OBGroup icon;
        for (int i = 0; i < smallIcons.size(); i++)
        {
            icon = (OBGroup) smallIcons.get(i);
            icon.hide();
            detachControl(icon);
        }
    }

    @Override
    public void hideNextGridButton()
    {
        nextGridButton.hide();
        detachControl(nextGridButton);
    }

    @Override
    public void hidePlayZoneBox()
    {
        OBControl box = (OBGroup) objectDict.get("box");
        box.hide();
        detachControl(box);
    }

    @Override
    public void hidePreviousGridButton()
    {
        previousGridButton.hide();
        detachControl(previousGridButton);
    }

    @Override
    public void hideRectBar()
    {
        rectBar.hide();
        detachControl(rectBar);
    }

    @Override
    public void hideStarBar()
    {
        for (OBControl s : stars)
        {
            s.hide();
            detachControl(s);
        }
    }

    /**
     * Status 1 is the only value touchDownAtPoint acts on.
     */
    @Override
    public void makeMenuClickable()
    {
        setStatus(1);
    }

    /**
     * After the base open, this controller is pushed only when a current activity folder is set,
     * and the config paths are updated for "menu" first.
     */
    @Override
    public void open(int entryMode, String arg)
    {
        super.open(entryMode, arg);
        if (ConfigManager.getInstance().getCurrentActivityFolder() != null)
        {
            ConfigManager.getInstance().updateConfigPaths("menu", true, "fa");
            OBMainViewController.getInstance().pushViewControllerWithInstance(this, false, true, arg, true);
        }
    }

    /**
     * Status 19 is set first, so touches are ignored while loading.
     */
    @Override
    public void prepare()
    {
        setStatus(19);
        super.prepare();
        loadFingers();
        // The label is created with a long placeholder string and then emptied. It is
        // right-aligned 10 scaled units from the right edge.
        bottomRightLabel = new OBLabel("88888888888888888888", AssetUtils.INSTANCE.getStandardTypeFace(), applyGraphicScale(30));
        bottomRightLabel.show();
        bottomRightLabel.setString("");
        bottomRightLabel.setPosition(OB_Maths.locationForRect(0.97f, 0.90f, bounds()));
        bottomRightLabel.setRight(bounds().width() - applyGraphicScale(10));
        bottomRightLabel.setColour(Color.BLACK);
        attachControl(bottomRightLabel);
        OBControl c;
        presenter = OBPresenter.characterWithGroup((OBGroup) objectDict.get("presenter"));
        presenter.control.setZPosition(200);
        // start_loc keeps the presenter's layout spot. The presenter is then moved so its right
        // edge is at 0, and that off-screen spot is saved as end_loc for the walk methods.
        presenter.control.setProperty("start_loc", OBMisc.copyPoint(presenter.control.position()));
        presenter.faceFront();
        presenter.control.setRight(0);
        presenter.control.setProperty("end_loc",OBMisc.copyPoint(presenter.control.position()));
        OBGroup box = (OBGroup) objectDict.get("box");
        box.setScale(applyGraphicScale(0.9f));
        // The overlay's original height and top are saved before stopBoxGlowAnimate, which reads
        // them back.
        c = box.objectDict.get("lid_glow_overlay");
        c.setProperty("start_height", c.height());
        c.setProperty("start_top", c.top());
        stopBoxGlowAnimate();
        // The next button sits right of the box and the previous button left of it, both on the
        // bottom edge. Both start hidden and detached.
        nextGridButton = OBUtils.buttonFromSVGName("next");
        nextGridButton.setBottom(bounds().bottom);
        nextGridButton.setLeft(OBMainViewController.getInstance().bounds().width() / 2.0f + box.width() / 2.0f);
        hideNextGridButton();
        previousGridButton = OBUtils.buttonFromSVGName("prev");
        previousGridButton.setBottom(bounds().bottom);
        previousGridButton.setRight(OBMainViewController.getInstance().bounds().width() / 2.0f - box.width() / 2.0f);
        hidePreviousGridButton();
    }

    @Override
    public void removeSmallIconsBorders()
    {
        for (OBGroup icon : smallIcons)
        {
            icon.setBorderWidth(0);
        }
    }

    /**
     * Old icons are detached before the list is cleared, so none are left on screen.
     */
    @Override
    public void resetGrid(List<String> iconsPaths)
    {
        hideGrid();
        smallIcons.clear();
        createGrid(iconsPaths);
    }

    @Override
    public void resetRectBar(int weeks)
    {
        hideRectBar();
        createRectBar(weeks);
    }

    /**
     * Old stars are detached before the list is cleared, then a fresh star is made for each day.
     */
    @Override
    public void resetStarBar(int days)
    {
        hideStarBar();
        stars.clear();
        createStarBar(days);
    }

    /**
     * Plays three prompts in order on another thread, checking before each one against the token
     * from setStatus(1). A change of status stops the remaining prompts. The third prompt also
     * starts the box shake, and the scene needs at least three audio entries.
     */
    @Override
    public void sayReturnedFromPlayZoneMenu()
    {
        try
        {
            OBUtils.runOnOtherThread(() ->
            {
                List<String> audios = getAudioForScene("grid", "PROMPT2");
                long stat = setStatus(1);
                if (!statusChanged(stat))
                {
                    playAudio(audios.get(0));
                    waitAudio();
                }
                if (!statusChanged(stat))
                {
                    playAudio(audios.get(1));
                    waitAudio();
                }
                if (!statusChanged(stat))
                {
                    playAudio(audios.get(2));
                    shakePlayZoneBox();
                    waitAudio();
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Sets status 19 so touches are ignored, then runs the whole sequence on a background thread
     * while holding presenterLock. The sequence pulses the star bar, brings in the grid, shows the
     * week bar and walks the presenter in. It then either narrates the animated fill or just
     * colours the blocks, pops in the box and narrates again. finally releases the lock even if a
     * step throws.
     */
    @Override
    public void sayWorkDayCompleted(final boolean demo, final boolean demo2, final int weeks, final List<Integer> colorsInt)
    {
        try
        {
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                presenterLock.lock();
                try
                {
                animateStarBar();
                animateGridIconsIn();
                waitForSecs(.3);
                playSfxAudio("prog_sq_on", false);
                showRectBar();
                waitSFX();
                walkPresenterIn((PointF) presenter.control.propertyValue("start_loc"));
                waitForSecs(.3);
                if (demo)
                {
                    List<String> audios1;
                    List<String> audios2;
                    String defaultKey;
                    int count = colorsInt.size();
                    // Key choice with weeks = 8: counts 0 to 2 use week_<count>, count 4 uses
                    // "week_35" and count 8 uses "week_68". Count 3 uses week_default, 5 to 7 use
                    // week_default2, and above 8 uses week_default3. Equal checks come before the
                    // less-than checks.
                    if (count < 3)
                    {
                        String week = String.format("week_%s", count);
                        audios1 = getAudioForScene(week, "DEMO");
                        audios2 = getAudioForScene(week, "DEMO2");
                    } else if (count == weeks / 2)
                    {
                        String week = String.format("week_3%s", 5);
                        audios1 = getAudioForScene(week, "DEMO");
                        audios2 = getAudioForScene(week, "DEMO2");
                    } else if (count == weeks)
                    {
                        String week = String.format("week_6%s", 8);
                        audios1 = getAudioForScene(week, "DEMO");
                        audios2 = getAudioForScene(week, "DEMO2");
                    } else
                    {
                        if (count < weeks / 2)
                        {
                            defaultKey = "week_default";
                        } else if (count < weeks)
                        {
                            defaultKey = "week_default2";
                        } else
                        {
                            defaultKey = "week_default3";
                        }
                        audios1 = getAudioForScene(defaultKey, "DEMO");
                        List<String> audios3 = getAudioForScene(defaultKey, "DEMO2");
                        // For the default keys, one DEMO2 line is picked at random.
                        audios2 = Collections.singletonList(audios3.get(new Random().nextInt(audios3.size())));
                    }
                    waitForSecs(.3);
                    presenter.moveHandfromIndex(0, 6, 0.5);
                    waitForSecs(.3);
                    presenter.speak(audios1, this);
                    waitForSecs(.3);
                    animateRectBarFill(colorsInt);
                    waitForSecs(.3);
                    presenter.moveHandfromIndex(6, 0, 0.5);
                    waitForSecs(.3);
                    presenter.speak(audios2, this);
                    waitForSecs(1);
                } else
                {
                    setRectBarColors(colorsInt);
                    rectBar.setNeedsRetexture();
                }
                // Runs after either branch.
                presenter.moveHandfromIndex(0, 4, 0.4);
                presenter.speak(getAudioForScene("grid", "DEMO"), this);
                waitForSecs(.3);
                OBControl box = objectDict.get("box");
                float scale = box.scale();
                float opacity = box.opacity();
                // The box pops in: it starts at double scale and fully transparent, then animates
                // back to its own scale and opacity over 0.5 s.
                box.setScale(box.scale() * 2.0f);
                box.setOpacity(0.0f);
                box.show();
                playSfxAudio("pzicon", false);

                List<OBAnim> anims = Arrays.asList(OBAnim.scaleAnim(scale, box), OBAnim.opacityAnim(opacity, box));
                OBAnimationGroup.runAnims(anims, 0.5, true, OBAnim.ANIM_EASE_OUT, this);
                waitSFX();
                waitForSecs(.3);
                presenter.moveHandfromIndex(4, 2, 0.2);
                // With no completed weeks, the first-time audio is used.
                if (colorsInt.size() < 1)
                {
                    presenter.speak(getAudioForScene("grid_for_first_time", "DEMO2"), this);
                } else
                {
                    presenter.speak(getAudioForScene("grid", "DEMO2"), this);
                }
                waitForSecs(.3);
                // When demo2 is false, the box is disabled and a further prompt explains it.
                if (!demo2)
                {
                    disablePlayZoneBox();
                    presenter.speak(getAudioForScene("grid", "DEMO3"), this);
                }
                presenter.moveHandfromIndex(2, 0, 0.3);
                waitForSecs(.3);
                // Status returns to 1 before the presenter walks out, so touches are accepted
                // while it leaves.
                setStatus(1);
                walkPresenterOut();
                }
                finally
                {
                    presenterLock.unlock();
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public String sectionAudioName(){
        return "instructions";
    }
    @Override
    public String sectionName(){
        return "menu";
    }

    @Override
    public void setBottomRightLabel(String value)
    {
        bottomRightLabel.setString(value);
    }

    /**
     * colorsInt is indexed by icon index, not by position in smallIconsIndices. For example,
     * indices [2, 5] read colours 2 and 5, so the colour list must be longer than the largest
     * index.
     */
    @Override
    public void setIconsStarColor(List<Integer> smallIconsIndices, List<Integer> colorsInt)
    {
        for (Integer smallIconIndex : smallIconsIndices)
        {
            Integer c = colorsInt.get(smallIconIndex);
            OBGroup smallIcon = smallIcons.get(smallIconIndex);
            OBGroup star = (OBGroup) smallIcon.objectDict.get("star");
            smallIcon.setProperty("completed", true);
            colorStar(star, c);
        }
    }

    @Override
    public void setOnNextGridButtonClickListener(OnNextGridButtonClickEvent event)
    {
        onNextGridButtonClickEvent = event;
    }

    @Override
    public void setOnPreviousGridButtonClickListener(OnPreviousGridButtonClickEvent event)
    {
        onPreviousGridButtonClickEvent = event;
    }

    @Override
    public void setOnSmallIconClickListener(OnSmallIconClickEvent event)
    {
        onSmallIconClickEvent = event;
    }

    @Override
    public void setPlayZoneBoxClickListener(OnPlayZoneBoxClickEvent event)
    {
        onPlayZoneBoxClickEvent = event;
    }

    /**
     * Colours block i with colour i. Colours beyond the last block are skipped by colorRect.
     */
    @Override
    public void setRectBarColors(List<Integer> colorsInt)
    {
        for (int i = 0; i < colorsInt.size(); i++)
        {
            colorRect(i, colorsInt.get(i));
        }
    }

    /**
     * Star i takes colour i, so there must be at least as many stars as colours.
     */
    @Override
    public void setStarBarColors(List<Integer> colorsInt)
    {
        for (int i = 0; i < colorsInt.size(); i++)
        {
            OBControl c = stars.get(i);
            colorStar((OBGroup) c, colorsInt.get(i));
        }
    }

    /**
     * Builds an eight-step chain in which the box rocks to -5 and +5 degrees in turn about the
     * mask_frame point, then returns to 0. The lid overlay grows and shrinks between lid_0's
     * height and its own full height while lid_glow fades in and out. The chain is registered as
     * glowAnim1 so stopBoxGlowAnimate can cancel it by pattern.
     */
    @Override
    public void shakePlayZoneBox()
    {
        try
        {
            OBGroup box = (OBGroup) objectDict.get("box");
            OBControl glow = box.objectDict.get("lid_glow");
            glow.setOpacity(0);
            glow.show();
            List<List<OBAnim>> gemGlowInAnims = new ArrayList<>();
            List<List<OBAnim>> gemGlowOutAnims = new ArrayList<>();
            // Gems 1 to 5. Steps 1 to 5 light gem i, and steps 2 to 6 dim gem i-1, so each gem
            // glows for one step. Step 7 changes no gem.
            for (int i = 1; i < 6; i++)
            {
                OBGroup gem = (OBGroup) box.objectDict.get(String.format("gem_%s", i));
                List<OBAnim> gemInAnims = new ArrayList<>();
                List<OBAnim> gemOutAnims = new ArrayList<>();
                for (OBControl glow1 : gem.filterMembers("glow.*"))
                {
                    gemInAnims.add(OBAnim.opacityAnim(1, glow1));
                    gemOutAnims.add(OBAnim.opacityAnim(0, glow1));
                }
                gemGlowInAnims.add(gemInAnims);
                gemGlowOutAnims.add(gemOutAnims);
            }

            final OBControl lidOverlay = box.objectDict.get("lid_glow_overlay");
            // The overlay is shrunk to the closed lid's height with its top pinned, so during the
            // chain only its bottom edge moves.
            final float startHeight = box.objectDict.get("lid_0").height();
            final float endHeight = lidOverlay.height();
            final float heightDif = lidOverlay.height() - startHeight;
            final float lidTop = lidOverlay.top();
            lidOverlay.setHeight(startHeight);
            lidOverlay.setTop(lidTop);
            lockScreen();
            box.objectDict.get("lid_glow_group").show();
            box.objectDict.get("lid_0").hide();
            unlockScreen();
            OBAnimBlock heightUpAnim = new OBAnimBlock()
            {
                public void runAnimBlock(float f)
                {
                    lidOverlay.setHeight(startHeight + heightDif * f);
                    lidOverlay.setTop(lidTop);
                    glow.setOpacity(f);
                }
            };

            OBAnimBlock heightDownAnim = new OBAnimBlock()
            {
                public void runAnimBlock(float f)
                {
                    lidOverlay.setHeight(endHeight - heightDif * f);
                    lidOverlay.setTop(lidTop);
                    glow.setOpacity(1 - f);
                }
            };
            // The box rotates about the mask_frame's position, expressed as a fraction of the box
            // frame.
            PointF anchorPoint = OB_Maths.relativePointInRectForLocation((PointF) box.objectDict.get("mask_frame").getWorldPosition(), box.getWorldFrame());
            box.setAnchorPoint(anchorPoint);

            OBAnim animRotNeg = OBAnim.rotationAnim((float) Math.toRadians(-5), box);
            OBAnim animRotPos = OBAnim.rotationAnim((float) Math.toRadians(5), box);
            OBAnim animRotZero = OBAnim.rotationAnim((float) Math.toRadians(0), box);

            List<List<OBAnim>> anims = new ArrayList<>();
            List<Float> durs = new ArrayList<>();
            List<Integer> curves = new ArrayList<>();
            for (int i = 0; i < 8; i++)
            {
                List<OBAnim> animL = new ArrayList<>();
                if (i == 7)
                {
                    animL.add(animRotZero);
                } else
                {
                    animL.add(i % 2 == 0 ? animRotNeg : animRotPos);
                }
                animL.add(i % 2 == 0 ? heightUpAnim : heightDownAnim);
                if (i > 0 && gemGlowInAnims.size() > i - 1)
                {
                    animL.addAll(gemGlowInAnims.get(i - 1));
                }
                if (i > 1 && gemGlowOutAnims.size() > i - 2)
                {
                    animL.addAll(gemGlowOutAnims.get(i - 2));
                }
                anims.add(animL);
                // The end steps last 0.05 s and the six middle steps 0.1 s each, for 0.7 s in
                // total.
                durs.add(i == 0 || i == 7 ? 0.05f : 0.1f);
                curves.add(OBAnim.ANIM_EASE_IN_EASE_OUT);
            }
            OBAnimationGroup ag = OBAnimationGroup.chainAnimations(anims, durs, false, curves, 1, this);
            registerAnimationGroup(ag, "glowAnim1");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns at once. After a half-second wait, a background thread repeats a cycle until
     * duration ms have passed: tilt to 7 degrees, three swings to -7 and back, return to 0, then
     * pause 1 s. The clock is checked after every step, and the rotation is reset to 0 at the end.
     */
    @Override
    public void shakeSmallIcon(final int smallIconIndex, final long duration)
    {
        try
        {
            final OBControl smallIcon = smallIcons.get(smallIconIndex);
            if(smallIcon != null)
            {
                OBUtils.runOnOtherThread(() ->
                {
                    waitForSecs(.5);
                    long endTime = System.currentTimeMillis() + duration;
                    while (System.currentTimeMillis() < endTime)
                    {
                        final float angle = 7.0f;
                        float dur;
                        List<OBAnim> al = Collections.singletonList(OBAnim.rotationAnim((float) Math.toRadians(angle), smallIcon));
                        dur = 0.05f;
                        OBAnimationGroup.runAnims(al, dur, true, OBAnim.ANIM_EASE_OUT, this);
                        if (System.currentTimeMillis() >= endTime) break;
                        // With 500 ms, as animateGridIconsIn uses, the tilt and about five 0.1 s
                        // swings fit before the end time. The return-to-zero step still runs
                        // before the final break.
                        for (int i=0; i < 3; i++)
                        {
                            al = Collections.singletonList(OBAnim.rotationAnim((float) Math.toRadians(-(angle)), smallIcon));
                            dur = 0.1f;
                            OBAnimationGroup.runAnims(al, dur, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);
                            if (System.currentTimeMillis() >= endTime) break;
                            al = Collections.singletonList(OBAnim.rotationAnim((float) Math.toRadians(angle), smallIcon));
                            dur = 0.1f;
                            OBAnimationGroup.runAnims(al, dur, true, OBAnim.ANIM_EASE_IN_EASE_OUT, this);
                            if (System.currentTimeMillis() >= endTime) break;
                        }
                        al = Collections.singletonList(OBAnim.rotationAnim(0.0f, smallIcon));
                        dur = 0.05f;
                        OBAnimationGroup.runAnims(al, dur, true, OBAnim.ANIM_EASE_OUT, this);
                        if (System.currentTimeMillis() >= endTime) break;
                        waitForSecs(1);
                    }
                    smallIcon.setRotation(0.0f);
                });
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Every icon is attached and shown while the screen is locked.
     */
    @Override
    public void showGrid()
    {
        lockScreen();
        OBGroup icon;
        for (int i = 0; i < smallIcons.size(); i++)
        {
            icon = (OBGroup) smallIcons.get(i);
            attachControl(icon);
            icon.show();
        }
        unlockScreen();
    }

    @Override
    public void showNextGridButton()
    {
        attachControl(nextGridButton);
        nextGridButton.show();
    }

    @Override
    public void showPlayZoneBox()
    {
        OBControl box = (OBGroup) objectDict.get("box");
        attachControl(box);
        box.show();
    }

    @Override
    public void showPreviousGridButton()
    {
        attachControl(previousGridButton);
        previousGridButton.show();
    }

    @Override
    public void showRectBar()
    {
        attachControl(rectBar);
        rectBar.show();
    }

    @Override
    public void showStarBar()
    {
        for (OBControl c : stars)
        {
            attachControl(c);
            c.show();
        }
    }

    /**
     * Status 1 after the base start lets touches through.
     */
    @Override
    public void start()
    {
        super.start();
        setStatus(1);
    }

    /**
     * Ignored unless status is 1. Targets are checked in order: icons first, then the box, next
     * and previous, and only the last three have a disabled-state check. A hit sets status 19,
     * which blocks further touches until something sets status 1 again. The stop and the listener
     * call then run on another thread.
     */
    @Override
    public void touchDownAtPoint(PointF pt, View v)
    {
        if (status() != 1)
        {
            return;
        }
        // The unchecked cast through List<?> passes the OBGroup list as List<OBControl> without
        // copying it.
        List<OBControl> smallIconControls = (List<OBControl>) (List<?>) smallIcons;
        final OBControl control = finger(0, 1, smallIconControls, pt);
        if (control != null)
        {
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                playAudio(null);
                stopBoxGlowAnimate();
                checkSmallButton((OBGroup) control);
            });
        } else if (finger(0, 1, Arrays.asList(objectDict.get("box")), pt) != null && objectDict.get("box").state != OBControl.LCC_DISABLED)
        {
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                playAudio(null);
                stopBoxGlowAnimate();
                onPlayZoneBoxClickEvent.onPlayZoneBoxClick();
            });
        } else if (finger(0, 1, Arrays.asList(nextGridButton), pt) != null && nextGridButton.state != OBControl.LCC_DISABLED)
        {
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                playAudio(null);
                stopBoxGlowAnimate();
                onNextGridButtonClickEvent.onNextGridButtonClick();
            });
        } else if (finger(0, 1, Arrays.asList(previousGridButton), pt) != null && previousGridButton.state != OBControl.LCC_DISABLED)
        {
            setStatus(19);
            OBUtils.runOnOtherThread(() ->
            {
                playAudio(null);
                stopBoxGlowAnimate();
                onPreviousGridButtonClickEvent.onPreviousGridButtonClick();
            });
        }
    }

    /**
     * Each time the view appears, box_overlay is hidden and any box glow is stopped. Both controls
     * are null-checked first.
     */
    @Override
    public void viewWillAppear(Boolean animated)
    {
        super.viewWillAppear(animated);
        OBControl boxOverlay = objectDict.get("box_overlay");
        if (boxOverlay != null)
        {
            boxOverlay.hide();
        }
        OBControl box = objectDict.get("box");
        if (box != null)
        {
            stopBoxGlowAnimate();
        }
    }
}
