// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

public class Scene
{
    public void setSkybox(Skybox s)
    {
    }

    public void addEntity(int entity)
    {
    }
}
