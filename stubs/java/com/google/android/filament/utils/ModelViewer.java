// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament.utils;

import android.view.SurfaceView;

import java.nio.Buffer;

import com.google.android.filament.Camera;
import com.google.android.filament.Engine;
import com.google.android.filament.Renderer;
import com.google.android.filament.Scene;
import com.google.android.filament.View;
import com.google.android.filament.android.UiHelper;
import com.google.android.filament.gltfio.FilamentAsset;

public class ModelViewer
{
    private final Engine engine;
    private final View view = new View();
    private final Scene scene = new Scene();
    private final Renderer renderer = new Renderer();
    private final Camera camera = new Camera();
    private FilamentAsset asset;

    public ModelViewer(SurfaceView surfaceView, Engine engine, UiHelper uiHelper, Manipulator manipulator)
    {
        this.engine = engine;
    }

    public View getView()
    {
        return view;
    }

    public Scene getScene()
    {
        return scene;
    }

    public Renderer getRenderer()
    {
        return renderer;
    }

    public Engine getEngine()
    {
        return engine;
    }

    public int getLight()
    {
        return 2;
    }

    public Camera getCamera()
    {
        return camera;
    }

    /**
     * The model loaded by loadModelGlb, or null.
     */
    public FilamentAsset getAsset()
    {
        return asset;
    }

    /**
     * Ignores the buffer; Filament's ModelViewer parses the glb into its asset.
     */
    public void loadModelGlb(Buffer buffer)
    {
        asset = new FilamentAsset();
    }

    /**
     * Leaves transforms unchanged; Filament's ModelViewer scales and moves the root into a unit
     * cube.
     */
    public void transformToUnitCube(Float3 centerPoint)
    {
    }

    public void render(long frameTimeNanos)
    {
    }

    public void destroyModel()
    {
        asset = null;
    }
}
