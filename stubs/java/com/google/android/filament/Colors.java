// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

public class Colors
{
    public enum RgbType
    {
        SRGB
    }

    /**
     * White for any temperature (nothing is lit).
     */
    public static float[] cct(float kelvin)
    {
        return new float[]{1f, 1f, 1f};
    }
}
