/*
 * Draws a glTF binary model onto the given SurfaceView through Filament's ModelViewer, rendering
 * one frame per display vsync. initialize must run before anything else because it builds the
 * viewer, engine, light, translucent view and the material used by both setModelColor overloads.
 * Most other methods dereference those fields without checking them. renderModel loads and scales
 * a model, then starts the frame loop, which re-posts itself each frame until onPause or onDestroy
 * removes it; onResume posts it again. getCurrentTransformMatrix and transformModel both work on
 * the entity named "Parent", not on the asset root.
 */
package org.meltelio;

import android.content.res.AssetFileDescriptor;
import android.view.Choreographer;
import android.view.SurfaceView;

import com.google.android.filament.Colors;
import com.google.android.filament.Engine;
import com.google.android.filament.LightManager;
import com.google.android.filament.Material;
import com.google.android.filament.MaterialInstance;
import com.google.android.filament.RenderableManager;
import com.google.android.filament.Renderer;
import com.google.android.filament.TransformManager;
import com.google.android.filament.View;
import com.google.android.filament.android.UiHelper;
import com.google.android.filament.gltfio.FilamentAsset;
import com.google.android.filament.utils.Float3;
import com.google.android.filament.utils.ModelViewer;
import com.google.android.filament.utils.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.Objects;

import org.calterio.danak.core.asset.AssetUtils;

/*
    ModelRenderer interface implementation using Filament library for Android.
    https://github.com/google/filament
 */
public class FilamentModelRenderer implements ModelRenderer {

    // Filament model viewer
    private ModelViewer modelViewer;

    // Filament transform manager
    private TransformManager transformManager;

    /**
     * Set in initialize; the lifecycle methods check it for null so they can run before
     * initialize.
     */
    private Choreographer choreographer;

    /**
     * A single instance, so removeFrameCallback finds the same callback object that was posted.
     */
    private final FrameCallback frameCallback = new FrameCallback();

    private final SurfaceView surfaceView;

    public FilamentModelRenderer(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    class FrameCallback implements Choreographer.FrameCallback {
        @Override
        public void doFrame(long frameTimeNanos) {
            // Posting the next frame before rendering keeps the loop running each vsync; removing
            // the pending post is what stops it.
            choreographer.postFrameCallback(this);
            modelViewer.render(frameTimeNanos);
        }
    }

    /**
     * Built in initialize from the .filamat asset; until then both setModelColor overloads throw
     * NullPointerException.
     */
    private Material material;

    // Instance last applied to every renderable by setModelColor(float, float, float)
    private MaterialInstance modelMaterialInstance;

    @Override
    public void setModelColor(float r, float g, float b)
    {
        // A new instance per call, shared by every renderable of the model.
        MaterialInstance mi = material.createInstance();
        mi.setParameter("baseColor", Colors.RgbType.SRGB,r,g,b);
        mi.setParameter("metallic", 0f);
        mi.setParameter("roughness", 0.3f);

        // Throws if no model is loaded.
        for (int entity : Objects.requireNonNull(modelViewer.getAsset()).getRenderableEntities()) {
            RenderableManager rm = modelViewer.getEngine().getRenderableManager();
            int ri = rm.getInstance(entity);
            // Only primitive slot 0 is replaced; any further primitives of an entity keep their
            // material.
            rm.setMaterialInstanceAt(ri, 0, mi);
        }
        // The old instance is destroyed only after every renderable has been rebound to the new
        // one, so none still refers to it.
        if (modelMaterialInstance != null) {
            modelViewer.getEngine().destroyMaterialInstance(modelMaterialInstance);
        }
        modelMaterialInstance = mi;
    }

    @Override
    public void setModelColor(String entityName, float r, float g, float b) {
        MaterialInstance mi = material.createInstance();
        mi.setParameter("baseColor", Colors.RgbType.SRGB, r, g, b);
        mi.setParameter("metallic", 0f);
        mi.setParameter("roughness", 0.3f);

        // Targets the first entity with this name only; other entities keep their current
        // material.
        int en = Objects.requireNonNull(modelViewer.getAsset()).getFirstEntityByName(entityName);
        RenderableManager rm = modelViewer.getEngine().getRenderableManager();
        int ri = rm.getInstance(en);
        rm.setMaterialInstanceAt(ri, 0, mi);
    }


    /**
     * Reads a whole asset into a heap buffer sized from the descriptor length. It returns null on
     * IOException, which initialize turns into a NullPointerException through requireNonNull.
     */
    private ByteBuffer readUncompressedAsset(String assetName) {
        try {
            AssetFileDescriptor fd = AssetUtils.INSTANCE.getAssetFileDescriptorForPath(assetName);
            FileInputStream input = fd.createInputStream();
            ByteBuffer dst = ByteBuffer.allocate((int) fd.getLength());
            ReadableByteChannel src = Channels.newChannel(input);
            src.read(dst);
            src.close();
            ((Buffer) dst).rewind();
            // rewind resets the position to 0, so remaining() equals the asset length that
            // Material.Builder takes as the payload size.
            return dst;
        } catch (IOException exception) {
            exception.printStackTrace();
            return null;
        }
    }


    @Override
    public void destroyModel() {
        modelViewer.destroyModel();
    }

    @Override
    public float[] getCurrentTransformMatrix() {
        if (modelViewer.getAsset() == null) {
            // No model has been loaded, or it was destroyed.
            return null;
        }

        // Returns the local transform of "Parent" as 16 floats in column-major order.
        int rootInstance = transformManager.getInstance(modelViewer.getAsset().getFirstEntityByName("Parent"));
        float[] matrixCurrent = new float[16];
        transformManager.getTransform(rootInstance, matrixCurrent);
        return matrixCurrent;
    }

    @Override
    public void initialize() {
        Utils.INSTANCE.init();

        // Choreographer.getInstance needs a thread with a Looper, so initialize belongs on the UI
        // thread.
        choreographer = Choreographer.getInstance();
        // Non-opaque surface with translucent blending so the layout behind the model shows through
        UiHelper mUiHelper = new UiHelper(UiHelper.ContextErrorPolicy.DONT_CHECK);
        mUiHelper.setOpaque(false);
        // Each initialize call creates a new Engine.
        modelViewer = new ModelViewer(surfaceView, Engine.create(), mUiHelper,null);
        modelViewer.getView().setBlendMode(View.BlendMode.TRANSLUCENT);
        // With no skybox, the transparent clear colour remains the background.
        modelViewer.getScene().setSkybox(null);

        Renderer.ClearOptions rops = modelViewer.getRenderer().getClearOptions();
        // Clearing every frame stops earlier frames from persisting on the translucent surface.
        rops.clear = true;
        modelViewer.getRenderer().setClearOptions(rops);

        // Lighting options
        float[] colorKelvin = Colors.cct(5500.0f);
        (new LightManager.Builder(LightManager.Type.DIRECTIONAL))
                .color(colorKelvin[0], colorKelvin[1], colorKelvin[2])
                .intensity(110_000f)
                .direction(0.0f, -0.5f, -1.0f)
                .castShadows(true)
                .build(modelViewer.getEngine(), modelViewer.getLight());
        modelViewer.getScene().addEntity(modelViewer.getLight());
        // Arguments are aperture f/16, shutter 1/125 s and ISO 100, sized for the 110,000 lux
        // light above.
        modelViewer.getCamera().setExposure(16.0f, 1f / 125.0f, 100.0f);

        // Cached for the transform reads and writes below.
        transformManager = modelViewer.getEngine().getTransformManager();

        // The only material used by setModelColor.
        ByteBuffer buffer = readUncompressedAsset("oc-3dshapes/img/shared_3/simple.filamat");
        material = (new Material.Builder()).payload(Objects.requireNonNull(buffer), buffer.remaining()).build(modelViewer.getEngine());
    }

    @Override
    public void onDestroy() {
        if (choreographer != null) {
            // Stops the frame loop; the engine and viewer are left in place.
            choreographer.removeFrameCallback(frameCallback);
        }
        surfaceView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onPause() {
        if (choreographer != null) {
            choreographer.removeFrameCallback(frameCallback);
        }
        surfaceView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void onResume() {
        if (choreographer != null) {
            choreographer.postFrameCallback(frameCallback);
        }
        surfaceView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void renderModel(String fileName, float scaleX, float scaleY, float scaleZ) {
        try {
            // We load glb files
            byte[] bytes;
            // try-with-resources closes the stream before the bytes reach the viewer.
            try (InputStream input = AssetUtils.INSTANCE.getInputStreamForPath(fileName)) {
                bytes = new byte[input.available()];
                input.read(bytes);
            }
            java.nio.ByteBuffer buffer = ByteBuffer.wrap(bytes);
            modelViewer.loadModelGlb(buffer);
            // The model is fitted into the unit cube at the viewer's default place, (0, 0, -4), and
            // then scaled there by the three values, about its centre.
            float[] centre = {0f, 0f, -4f}, scale = {scaleX, scaleY, scaleZ};
            modelViewer.transformToUnitCube(new Float3(centre[0], centre[1], centre[2]));
            // The scaling goes on the asset root, which is a different entity from "Parent", used
            // by transformModel.
            int rootInstance = transformManager.getInstance(modelViewer.getAsset().getRoot());
            float[] transformationMatrix = transformManager.getTransform(rootInstance, new float[16]);
            // Row i of the column-major 4x4 matrix; its translation stays relative to the centre.
            for (int i = 0; i < 3; i++) {
                // Example with scaleX = 2: if the unit-cube fit left x-translation 0.5 with centre
                // x 0, it becomes 0 + 2·(0.5 − 0) = 1.0. The z-translation of −4 stays −4 + 2·0 =
                // −4, so the model grows about its centre.
                for (int j = 0; j < 3; j++) transformationMatrix[4 * j + i] *= scale[i];
                transformationMatrix[12 + i] = centre[i] + scale[i] * (transformationMatrix[12 + i] - centre[i]);
            }
            transformManager.setTransform(rootInstance, transformationMatrix);
            // Starts the render loop for the loaded model.
            choreographer.postFrameCallback(frameCallback);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void transformModel(float[] transformationMatrix) {

        if (modelViewer.getAsset() == null) {
            // A no-op when no model is loaded.
            return;
        }

        int rootInstance = transformManager.getInstance(modelViewer.getAsset().getFirstEntityByName("Parent"));
        // Every renderable is reparented under "Parent" on each call, so one matrix moves them all
        // together.
        for (int entity : modelViewer.getAsset().getRenderableEntities()) {

            int transformInstance = transformManager.getInstance(entity);
            transformManager.setParent(transformInstance, rootInstance);
        }

        // Replaces the local transform of "Parent" outright rather than composing with it; the
        // array should hold 16 column-major floats.
        transformManager.setTransform(rootInstance, transformationMatrix);

    }
}
