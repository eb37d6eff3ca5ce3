// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.widget;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.HashMap;
import java.util.Map;

/**
 * A control is data: a frame in screen coordinates (members of a group too), an anchor point
 * inside it (the position), z order, colours, properties and the attributes of its event entry.
 * Nothing is drawn.
 */
public class OBControl implements Cloneable
{
    public static final int LCC_NORMAL = 0;
    public static final int LCC_DISABLED = 2;

    public RectF frame = new RectF();
    public boolean hidden;
    public float rotation;
    public int state = LCC_NORMAL;
    public int backgroundColor;
    public long animationKey;
    public Map<String, Object> settings = new HashMap<>();

    protected PointF anchorPoint = new PointF(0.5f, 0.5f);
    protected float scale = 1f, opacity = 1f, zPosition, borderWidth, strokeEnd = 1f;
    protected int fillColor, borderColor, highlightColour, strokeColor;
    protected boolean highlighted;
    protected float shadowRadius, shadowOpacity, shadowOffsetX, shadowOffsetY;
    protected int shadowColour;
    protected Map<String, Object> properties = new HashMap<>();
    protected Map<String, Object> attributes = new HashMap<>();

    /**
     * Every change of the frame goes through here (a group moves its members with it).
     */
    protected void applyFrame(RectF f)
    {
        frame.set(f);
    }

    public PointF position()
    {
        return new PointF(frame.left + anchorPoint.x * frame.width(), frame.top + anchorPoint.y * frame.height());
    }

    public void setPosition(PointF p)
    {
        setPosition(p.x, p.y);
    }

    public void setPosition(float x, float y)
    {
        PointF o = position();
        RectF f = new RectF(frame);
        f.offset(x - o.x, y - o.y);
        applyFrame(f);
    }

    public RectF frame()
    {
        return new RectF(frame);
    }

    public void setFrame(RectF r)
    {
        applyFrame(new RectF(r));
    }

    public void setFrame(float l, float t, float r, float b)
    {
        applyFrame(new RectF(l, t, r, b));
    }

    public float left()
    {
        return frame.left;
    }

    public float right()
    {
        return frame.right;
    }

    public float top()
    {
        return frame.top;
    }

    public float bottom()
    {
        return frame.bottom;
    }

    public float width()
    {
        return frame.width();
    }

    public float height()
    {
        return frame.height();
    }

    private void offsetBy(float dx, float dy)
    {
        RectF f = new RectF(frame);
        f.offset(dx, dy);
        applyFrame(f);
    }

    public void setLeft(float f)
    {
        offsetBy(f - frame.left, 0);
    }

    public void setRight(float f)
    {
        offsetBy(f - frame.right, 0);
    }

    public void setTop(float f)
    {
        offsetBy(0, f - frame.top);
    }

    public void setBottom(float f)
    {
        offsetBy(0, f - frame.bottom);
    }

    /**
     * Resized about the position.
     */
    public void setWidth(float w)
    {
        PointF p = position();
        applyFrame(new RectF(p.x - anchorPoint.x * w, frame.top, p.x + (1 - anchorPoint.x) * w, frame.bottom));
    }

    public void setHeight(float h)
    {
        PointF p = position();
        applyFrame(new RectF(frame.left, p.y - anchorPoint.y * h, frame.right, p.y + (1 - anchorPoint.y) * h));
    }

    public void show()
    {
        hidden = false;
    }

    public void hide()
    {
        hidden = true;
    }

    public void setHidden(boolean h)
    {
        hidden = h;
    }

    public void enable()
    {
        state = LCC_NORMAL;
    }

    public void disable()
    {
        state = LCC_DISABLED;
    }

    public boolean isEnabled()
    {
        return state != LCC_DISABLED;
    }

    public void highlight()
    {
        highlighted = true;
    }

    public void lowlight()
    {
        highlighted = false;
    }

    public void setHighlightColour(int c)
    {
        highlightColour = c;
    }

    public float opacity()
    {
        return opacity;
    }

    public void setOpacity(float o)
    {
        opacity = o;
    }

    public float scale()
    {
        return scale;
    }

    /**
     * The frame grows or shrinks about the position.
     */
    public void setScale(float s)
    {
        if (scale != 0 && s != scale)
        {
            float k = s / scale;
            PointF p = position();
            applyFrame(new RectF(p.x - (p.x - frame.left) * k, p.y - (p.y - frame.top) * k,
                    p.x + (frame.right - p.x) * k, p.y + (frame.bottom - p.y) * k));
        }
        scale = s;
    }

    public void setRotation(float r)
    {
        rotation = r;
    }

    public float zPosition()
    {
        return zPosition;
    }

    public void setZPosition(float z)
    {
        zPosition = z;
    }

    /**
     * The frame stays; the position moves to the new anchor.
     */
    public void setAnchorPoint(PointF p)
    {
        anchorPoint = new PointF(p.x, p.y);
    }

    public void setAnchorPoint(float x, float y)
    {
        setAnchorPoint(new PointF(x, y));
    }

    public PointF getWorldPosition()
    {
        return position();
    }

    public RectF getWorldFrame()
    {
        return frame();
    }

    public boolean containsPoint(PointF p)
    {
        return frame.contains(p.x, p.y);
    }

    public OBControl copy()
    {
        try
        {
            OBControl c = (OBControl) clone();
            c.frame = new RectF(frame);
            c.anchorPoint = new PointF(anchorPoint.x, anchorPoint.y);
            c.settings = new HashMap<>(settings);
            c.properties = new HashMap<>(properties);
            c.attributes = new HashMap<>(attributes);
            return c;
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public Object propertyValue(String k)
    {
        return properties.get(k);
    }

    public void setProperty(String k, Object v)
    {
        properties.put(k, v);
    }

    public Map<String, Object> attributes()
    {
        return attributes;
    }

    public void setBackgroundColor(int c)
    {
        backgroundColor = c;
    }

    public void setFillColor(int c)
    {
        fillColor = c;
    }

    public void setBorderColor(int c)
    {
        borderColor = c;
    }

    public void setBorderWidth(float w)
    {
        borderWidth = w;
    }

    public void setShadow(float radius, float opacity, float offX, float offY, int colour)
    {
        shadowRadius = radius;
        shadowOpacity = opacity;
        shadowOffsetX = offX;
        shadowOffsetY = offY;
        shadowColour = colour;
    }

    public void setShadowOpacity(float o)
    {
        shadowOpacity = o;
    }

    public float getShadowRadius()
    {
        return shadowRadius;
    }

    public float getShadowOpacity()
    {
        return shadowOpacity;
    }

    public float getShadowOffsetX()
    {
        return shadowOffsetX;
    }

    public float getShadowOffsetY()
    {
        return shadowOffsetY;
    }

    public int getShadowColour()
    {
        return shadowColour;
    }

    public void setNeedsRetexture()
    {
    }

    public void invalidate()
    {
    }

    /**
     * A blank bitmap of the control's size: nothing is rendered.
     */
    public Bitmap drawn()
    {
        return Bitmap.createBitmap(Math.max(1, (int) width()), Math.max(1, (int) height()), Bitmap.Config.ARGB_8888);
    }

    /**
     * The value an animation of key sets.
     */
    public void setAnimValue(String key, Object v)
    {
        switch (key)
        {
            case "position": setPosition((PointF) v); break;
            case "scale": setScale((Float) v); break;
            case "opacity": setOpacity((Float) v); break;
            case "rotation": setRotation((Float) v); break;
            case "zPosition": setZPosition((Float) v); break;
            case "left": setLeft((Float) v); break;
            case "right": setRight((Float) v); break;
            case "top": setTop((Float) v); break;
            case "bottom": setBottom((Float) v); break;
            case "width": setWidth((Float) v); break;
            case "height": setHeight((Float) v); break;
            case "strokeEnd": strokeEnd = (Float) v; break;
            default: setProperty(key, v);
        }
    }

    public Object animValue(String key)
    {
        switch (key)
        {
            case "position": return position();
            case "scale": return scale;
            case "opacity": return opacity;
            case "rotation": return rotation;
            case "zPosition": return zPosition;
            case "left": return left();
            case "right": return right();
            case "top": return top();
            case "bottom": return bottom();
            case "width": return width();
            case "height": return height();
            case "strokeEnd": return strokeEnd;
            default: return propertyValue(key);
        }
    }
}
