// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament.gltfio;

/**
 * A loaded model: entity 0 is its root, entity 1 its one renderable.
 */
public class FilamentAsset
{
    public int[] getRenderableEntities()
    {
        return new int[]{1};
    }

    public int getRoot()
    {
        return 0;
    }

    public int getFirstEntityByName(String name)
    {
        return 0;
    }
}
