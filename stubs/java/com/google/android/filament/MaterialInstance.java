// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class MaterialInstance
{
    private final Map<String, Object> parameters = new HashMap<>();

    public void setParameter(String name, Colors.RgbType type, float r, float g, float b)
    {
        parameters.put(name, new float[]{r, g, b});
    }

    public void setParameter(String name, float v)
    {
        parameters.put(name, v);
    }
}
