// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class TransformManager
{
    private final Map<Integer, float[]> transforms = new HashMap<>();

    public int getInstance(int entity)
    {
        return entity;
    }

    /**
     * The instance's 4x4 transform (identity if none was set) copied into out.
     */
    public float[] getTransform(int instance, float[] out)
    {
        float[] t = transforms.get(instance);
        for (int i = 0; i < 16; i++)
            out[i] = t != null ? t[i] : (i % 5 == 0 ? 1f : 0f);
        return out;
    }

    public void setParent(int instance, int parent)
    {
    }

    public void setTransform(int instance, float[] m)
    {
        transforms.put(instance, m.clone());
    }
}
