// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

public class Engine
{
    private final RenderableManager renderableManager = new RenderableManager();
    private final TransformManager transformManager = new TransformManager();

    public static Engine create()
    {
        return new Engine();
    }

    public RenderableManager getRenderableManager()
    {
        return renderableManager;
    }

    public TransformManager getTransformManager()
    {
        return transformManager;
    }

    public void destroyMaterialInstance(MaterialInstance materialInstance)
    {
    }
}
