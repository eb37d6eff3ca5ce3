// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.animation;

import android.graphics.Path;
import android.graphics.PointF;

import org.meltelio.utils.OBMisc;
import org.meltelio.widget.OBControl;

/**
 * An animation of one value (key) of a control, from its value when the animation starts to an
 * end value; a block animation (OBAnimBlock) runs its own code instead.
 */
public class OBAnim
{
    public static final int ANIM_LINEAR = 0;
    public static final int ANIM_EASE_OUT = 2;
    public static final int ANIM_EASE_IN_EASE_OUT = 3;

    public static final int ANIM_TYPE_FLOAT = 0;
    public static final int ANIM_TYPE_POINT = 1;
    public static final int ANIM_TYPE_BLOCK = 2;

    public Object target;
    public String key;
    public int type;
    public Object initialValue, finalValue;

    public OBAnim(Object target, String key, int type)
    {
        this.target = target;
        this.key = key;
        this.type = type;
    }

    private static OBAnim anim(OBControl c, String key, int type, Object end)
    {
        OBAnim a = new OBAnim(c, key, type);
        a.finalValue = end;
        return a;
    }

    public static OBAnim scaleAnim(float s, OBControl c)
    {
        return anim(c, "scale", ANIM_TYPE_FLOAT, s);
    }

    public static OBAnim opacityAnim(float o, OBControl c)
    {
        return anim(c, "opacity", ANIM_TYPE_FLOAT, o);
    }

    public static OBAnim moveAnim(PointF p, OBControl c)
    {
        return anim(c, "position", ANIM_TYPE_POINT, new PointF(p.x, p.y));
    }

    public static OBAnim rotationAnim(float r, OBControl c)
    {
        return anim(c, "rotation", ANIM_TYPE_FLOAT, r);
    }

    public static OBAnim propertyAnim(String key, float v, OBControl c)
    {
        return anim(c, key, ANIM_TYPE_FLOAT, v);
    }

    /**
     * Ends at the path's last point (the rotation and offset are not applied: nothing is drawn).
     */
    public static OBAnim pathMoveAnim(OBControl c, Path p, boolean rotate, float offset)
    {
        PointF end = OBMisc.pathEndPoint(p);
        return anim(c, "position", ANIM_TYPE_POINT, end != null ? end : c.position());
    }

    public void retrieveInitialValue()
    {
        if (type != ANIM_TYPE_BLOCK && target instanceof OBControl)
            initialValue = ((OBControl) target).animValue(key);
    }

    public Object valueForT(float t)
    {
        if (type == ANIM_TYPE_POINT)
        {
            PointF a = initialValue != null ? (PointF) initialValue : (PointF) finalValue, b = (PointF) finalValue;
            return new PointF(a.x + t * (b.x - a.x), a.y + t * (b.y - a.y));
        }
        if (type == ANIM_TYPE_FLOAT)
        {
            float a = initialValue instanceof Float ? (Float) initialValue : (Float) finalValue, b = (Float) finalValue;
            return a + t * (b - a);
        }
        return null;
    }

    /**
     * Sets the value for t (the block runs with t).
     */
    public void apply(float t)
    {
        if (this instanceof OBAnimBlock)
            ((OBAnimBlock) this).runAnimBlock(t);
        else if (target instanceof OBControl)
            ((OBControl) target).setAnimValue(key, valueForT(t));
    }
}
