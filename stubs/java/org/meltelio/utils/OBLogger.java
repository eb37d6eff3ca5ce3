// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.utils;

import android.util.Log;

public class OBLogger
{
    public static void log(String s)
    {
        Log.d("OBLogger", String.valueOf(s));
    }
}
