// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

import java.util.HashMap;
import java.util.Map;

public class RenderableManager
{
    private final Map<Integer, MaterialInstance> materials = new HashMap<>();

    public int getInstance(int entity)
    {
        return entity;
    }

    public void setMaterialInstanceAt(int instance, int primitive, MaterialInstance mi)
    {
        materials.put(instance, mi);
    }
}
