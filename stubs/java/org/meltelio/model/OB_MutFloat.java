// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.model;

public class OB_MutFloat
{
    public float value;

    public OB_MutFloat(float v)
    {
        value = v;
    }
}
