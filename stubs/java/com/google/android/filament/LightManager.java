// Stand-in for the Filament rendering library (com.google.android.filament), not served here: the members FilamentModelRenderer calls; it renders nothing.
package com.google.android.filament;

public class LightManager
{
    public enum Type
    {
        DIRECTIONAL
    }

    public static class Builder
    {
        public Builder(Type type)
        {
        }

        public Builder color(float r, float g, float b)
        {
            return this;
        }

        public Builder intensity(float i)
        {
            return this;
        }

        public Builder direction(float x, float y, float z)
        {
            return this;
        }

        public Builder castShadows(boolean b)
        {
            return this;
        }

        public void build(Engine engine, int entity)
        {
        }
    }
}
