// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

import java.nio.Buffer;

public class Material
{
    public static class Builder
    {
        public Builder payload(Buffer buffer, int size)
        {
            return this;
        }

        public Material build(Engine engine)
        {
            return new Material();
        }
    }

    public MaterialInstance createInstance()
    {
        return new MaterialInstance();
    }
}
