/*
 * Contract for a renderer: one-time setup, lifecycle hooks, loading a scaled model, reading or
 * setting its transform, and recolouring the whole model or one named entity.
 */
package org.meltelio;

public interface ModelRenderer {

    void initialize();

    float[] getCurrentTransformMatrix();

    void onResume();

    void renderModel(String modelPath, float scaleX, float scaleY, float scaleZ);

    void onPause();

    void destroyModel();

    void transformModel(float[] transformationMatrix);

    void onDestroy();

    void setModelColor(float r, float g, float b);
    void setModelColor(String entityName, float r, float g, float b);
}
