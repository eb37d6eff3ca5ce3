/*
 * Runs engine sections inside Robolectric against asset files each test writes into a folder under
 * the app's files dir. setUp points AssetUtils at that folder, resets ConfigManager, builds a real
 * Activity holding an OBGLView, and registers a fresh OBMainViewController as the shared instance.
 * The tests then drive sections through the controller's listeners and through touch events
 * dispatched to the view. They wait by polling while idling the main looper, because section work
 * also runs on other threads. tearDown destroys the controller and clears the shared instance, so
 * no test sees another's controller.
 */
package org.meltelio.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.BooleanSupplier;

import org.calterio.danak.core.asset.AssetUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.meltelio.media.OBAudioManager;
import org.meltelio.onecourse.menu.SplashScreenMenu;
import org.meltelio.onecourse.unit.oc_compare.OC_Compare_S5;
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsManager;
import org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsQuestion;
import org.meltelio.opengl.OBGLView;
import org.meltelio.opengl.OBRenderer;
import org.meltelio.utils.ConfigManager;
import org.meltelio.widget.OBControl;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sections run through the engine stand-in as the app's fragments wire it: a menu from an event
 * file, a unit launched by its target name, the diagnostics unit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OBMainViewControllerTest
{
    /**
     * Root of every path given to write(); it is also set as the AssetUtils root, so sections read
     * exactly the files the test wrote.
     */
    private File assets;
    private OBGLView view;
    private OBMainViewController mvc;
    /**
     * Passed to the controller and also locked directly by the pause test, so the test can hold
     * sections back.
     */
    private final ReentrantLock suspendLock = new ReentrantLock();

    /**
     * Creates missing parent folders so nested paths such as menu/sections/menu.json work, and
     * replaces any file already at that path.
     */
    private void write(String path, String text) throws Exception
    {
        File f = new File(assets, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    @Before
    public void setUp() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        assets = new File(app.getFilesDir(), "assets");
        AssetUtils.INSTANCE.setAssetsRoot(assets);
        AssetUtils.INSTANCE.setContentResolver(app.getContentResolver());
        // The config is written before ConfigManager is reset, so the instance created after the
        // reset finds it.
        write("config/config.json", "{\"appMainFolder\": \"menu\"}");
        ConfigManager.reset();
        ConfigManager.getInstance().updateConfigPaths(ConfigManager.getInstance().getAppMainFolder(), true);
        // Built only for its side effects; this test keeps no reference to it.
        new OBAudioManager();

        // setup() takes the Activity through create, start and resume, so the view is attached and
        // can take the dispatched touches.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new OBGLView(activity);
        activity.setContentView(view);
        mvc = new OBMainViewController(view, new OBRenderer(), null, null, suspendLock);
        // Code that reaches the controller statically now gets this one until tearDown clears it.
        OBMainViewController.setInstance(mvc);
    }

    @After
    public void tearDown()
    {
        mvc.onDestroy();
        OBMainViewController.setInstance(null);
    }

    /**
     * The condition is checked before the first idle, so a condition that already holds returns at
     * once; otherwise it idles the main looper and sleeps 10 ms per round, failing after about 5
     * s.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Sends a down at the centre of the control's frame, then an up at the same point 50 ms later
     * in event time; the frame is taken as view coordinates.
     */
    private void tap(OBControl c)
    {
        RectF f = c.frame();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, f.centerX(), f.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, f.centerX(), f.centerY(), 0));
    }

    @Test
    public void splashMenuBigButtonTapReachesTheAppListener() throws Exception
    {
        write("menu/sections/menu.json", "{\"events\": {\"new_day\": {\"objects\": ["
                + "{\"id\": \"button_start\", \"frame\": [0.4, 0.35, 0.6, 0.65], \"colour\": \"230,60,60\"}]}}}");
        write("menu/sections/instructions.json", "{\"audio\": {\"button\": {\"DEMO\": [\"touch_the_button\"], \"REMIND\": [\"remind\"]}}}");

        // as HomeFragment wires its menu
        SplashScreenMenu menu = new SplashScreenMenu();
        // Counted down only by the menu's click listener, so its count shows whether the button
        // was taken.
        CountDownLatch clicked = new CountDownLatch(1);
        AtomicReference<OBSectionController> started = new AtomicReference<>();
        mvc.setOnPrepareListener(() -> menu.open(0, "presenterName=X"));
        mvc.setOnSectionStartListener(section ->
        {
            started.set(section);
            menu.setOnClickListener(clicked::countDown);
            menu.sayTouchTheBigButton();
        });
        // Runs the work posted to the main thread, which calls the prepare and start listeners
        // above.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(menu, started.get());
        assertEquals(menu, mvc.topController());
        OBControl button = menu.objectDict.get("button_start");
        assertNotNull(button);
        // Status 1 is the state in which a section takes touches, as the other tests also wait
        // for.
        await(() -> menu.status() == 1);
        assertEquals(1.0f, button.opacity(), 0f);
        assertTrue(OBAudioManager.audioManager.played().contains("touch_the_button"));

        // a tap beside the button is ignored, a tap on it calls the listener
        OBControl beside = new OBControl();
        // A 10-pixel square at the view's top-left corner, away from the button's frame in the
        // event file.
        beside.setFrame(0, 0, 10, 10);
        tap(beside);
        // Waiting 200 ms with no count-down shows the tap beside the button reached no listener.
        assertFalse(clicked.await(200, TimeUnit.MILLISECONDS));
        tap(button);
        assertTrue(clicked.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void pausedSectionWaitsUntilResumed() throws Exception
    {
        write("menu/sections/menu.json", "{\"events\": {\"new_day\": {\"objects\": [{\"id\": \"button_start\", \"frame\": [0.4, 0.35, 0.6, 0.65]}]}}}");
        write("menu/sections/instructions.json", "{\"audio\": {\"button\": {\"DEMO\": [\"touch_the_button\"]}}}");
        SplashScreenMenu menu = new SplashScreenMenu();
        mvc.setOnPrepareListener(() -> menu.open(0, "presenterName=X"));
        mvc.setOnSectionStartListener(section -> menu.sayTouchTheBigButton());
        // as the fragments pause: the main thread holds the lock until onResume
        mvc.onPause();
        suspendLock.lock();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // While the lock is held the menu stays at status 19 and does not reach 1, even after 300
        // ms.
        assertEquals(19, menu.status());

        // Resume runs in the reverse order: onResume, then the lock is released, after which the
        // menu reaches status 1.
        mvc.onResume();
        suspendLock.unlock();
        await(() -> menu.status() == 1);
    }

    @Test
    public void unitLaunchedByTargetNameRunsItsScenesToTheFinListener() throws Exception
    {
        // The mastera event lists the scenes in order; each scene names its target, so press1 is
        // right in 5a and press2 in 5b.
        write("oc-compare/sections/OC_Compare_S5.json", "{\"events\": {"
                + "\"mastera\": {\"attrs\": {\"scenes\": \"5a,5b\"}},"
                + "\"5a\": {\"attrs\": {\"target\": \"press1\"}, \"objects\": ["
                + "{\"id\": \"press1\", \"frame\": [0.1, 0.5, 0.3, 0.8]}, {\"id\": \"press2\", \"frame\": [0.6, 0.5, 0.8, 0.8]}]},"
                + "\"5b\": {\"attrs\": {\"target\": \"press2\"}, \"objects\": ["
                + "{\"id\": \"press1\", \"frame\": [0.1, 0.5, 0.3, 0.8]}, {\"id\": \"press2\", \"frame\": [0.6, 0.5, 0.8, 0.8]}]}}}");
        CountDownLatch fin = new CountDownLatch(1);
        AtomicReference<OBSectionController> finished = new AtomicReference<>();
        mvc.setOnSectionFinListener(section ->
        {
            finished.set(section);
            fin.countDown();
        });

        // as UnitFragment starts a unit row
        ConfigManager.getInstance().updateConfigPaths("oc-compare", false, "fa");
        mvc.pushViewControllerWithNameConfig("OC_Compare_S5", "oc-compare", true, false, "compare/s5");
        OC_Compare_S5 unit = (OC_Compare_S5) mvc.topController();
        // the demo of 5a runs, then scene 5b waits for a tap
        await(() -> "5b".equals(unit.currentEvent()) && unit.status() == 1);
        assertEquals("press2", unit.eventAttributes.get("target"));

        // a wrong answer: judged, then taps are accepted again
        long before = unit.getStatusTime();
        tap(unit.objectDict.get("press1"));
        await(() -> unit.getStatusTime() != before && unit.status() == 1);
        // The wrong answer must not finish the unit.
        assertEquals(1, fin.getCount());
        tap(unit.objectDict.get("press2"));
        await(() -> fin.getCount() == 0);
        assertEquals(unit, finished.get());
    }

    @Test
    public void diagnosticsUnitEndsWithItsAnswersAndRemedialUnits() throws Exception
    {
        OC_DiagnosticsManager dm = new OC_DiagnosticsManager();
        OC_DiagnosticsManager.setInstance(dm);
        List<Map<String, String>> passed = new ArrayList<>();
        // Three passed units u1 to u3 share one target and config; each question's options carry
        // an answer attribute naming a unit id.
        for (String id : Arrays.asList("u1", "u2", "u3"))
        {
            Map<String, String> m = new HashMap<>();
            m.put("id", id);
            m.put("target", "OC_Compare_S5");
            m.put("config", "oc-compare");
            m.put("params", "compare/s5");
            passed.add(m);
        }
        dm.setPassedUnits(passed);
        AtomicReference<Bundle> data = new AtomicReference<>();
        mvc.setOnSectionFinWithAdditionalDataListener((section, bundle) -> data.set(bundle));

        mvc.pushViewControllerWithNameConfig("OC_DiagnosticsIntro", "oc-diagnostics", true, false, "threshold=3");
        org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsIntro intro =
                (org.meltelio.onecourse.unit.oc_diagnostics.OC_DiagnosticsIntro) mvc.topController();
        // the first question answered right, the other two wrong
        for (int q = 0; q < 3; q++)
        {
            await(() -> intro.status() == 1 && !intro.options().isEmpty());
            boolean right = q == 0;
            OBControl pick = null;
            for (OBControl c : intro.options())
            {
                boolean correct = c.attributes().get("answer").equals("u" + (q + 1));
                // For a right answer this keeps the correct option; for a wrong one it keeps the
                // last incorrect option found in the list.
                if (correct == right)
                    pick = c;
            }
            tap(pick);
        }
        await(() -> data.get() != null);

        Bundle b = data.get();
        // Three questions with two wrong give 3 and 2; the remedial units are the wrongly answered
        // u2 and u3, in order.
        assertEquals(3, b.getInt("totalQuestionsCount"));
        assertEquals(2, b.getInt("wrongAnswersCount"));
        assertEquals(Arrays.asList("u2", "u3"), b.getStringArrayList("remedialUnits"));
        ArrayList<OC_DiagnosticsQuestion> questions = b.getParcelableArrayList("questions", OC_DiagnosticsQuestion.class);
        assertEquals("CORRECT", questions.get(0).getResult());
        assertEquals("WRONG", questions.get(1).getResult());
        // The first question is expected to have offered two options besides its answer.
        assertEquals(2, questions.get(0).getDistractors().size());
    }
}
