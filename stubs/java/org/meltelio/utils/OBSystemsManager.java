// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

import android.app.Activity;

public class OBSystemsManager
{
    public static OBSystemsManager sharedManager;

    private final Activity activity;

    private OBSystemsManager(Activity activity)
    {
        this.activity = activity;
    }

    public static void printBuildVersion(String v)
    {
        OBLogger.log("build version " + v);
    }

    public static void init(Activity a, String version)
    {
        sharedManager = new OBSystemsManager(a);
        OBLogger.log("OBSystemsManager.init " + version);
    }

    public void onStart()
    {
    }

    public void onResume()
    {
    }

    public void onPause()
    {
    }

    public void onStop()
    {
    }

    public void onDestroy()
    {
    }

    public void runChecks()
    {
    }

    public void screenLock()
    {
    }
}
