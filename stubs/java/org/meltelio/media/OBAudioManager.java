// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays nothing: each play completes at once; the names played are kept in order.
 */
public class OBAudioManager
{
    public static OBAudioManager audioManager;

    private final List<String> played = new ArrayList<>();

    public OBAudioManager()
    {
        audioManager = this;
    }

    public static OBAudioManager shared()
    {
        if (audioManager == null)
            new OBAudioManager();
        return audioManager;
    }

    public synchronized void play(String channel, String name)
    {
        if (name != null)
            played.add(name);
    }

    public synchronized List<String> played()
    {
        return new ArrayList<>(played);
    }
}
