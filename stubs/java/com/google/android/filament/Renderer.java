// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

public class Renderer
{
    public static class ClearOptions
    {
        public boolean clear;
    }

    private ClearOptions clearOptions = new ClearOptions();

    public ClearOptions getClearOptions()
    {
        return clearOptions;
    }

    public void setClearOptions(ClearOptions o)
    {
        clearOptions = o;
    }
}
