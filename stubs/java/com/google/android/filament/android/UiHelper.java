// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament.android;

public class UiHelper
{
    public enum ContextErrorPolicy
    {
        DONT_CHECK
    }

    public UiHelper(ContextErrorPolicy policy)
    {
    }

    public void setOpaque(boolean opaque)
    {
    }
}
