// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.widget;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Members keep screen coordinates; moving or resizing the group maps their frames with it.
 */
public class OBGroup extends OBControl
{
    public Map<String, OBControl> objectDict = new HashMap<>();
    protected List<OBControl> members = new ArrayList<>();

    public OBGroup()
    {
    }

    public OBGroup(List<OBControl> members)
    {
        this.members.addAll(members);
        RectF f = null;
        for (OBControl m : members)
        {
            if (f == null)
                f = new RectF(m.frame);
            else
                f.union(m.frame);
        }
        if (f != null)
            frame.set(f);
    }

    @Override
    protected void applyFrame(RectF f)
    {
        RectF old = new RectF(frame);
        float kx = old.width() == 0 ? 1 : f.width() / old.width();
        float ky = old.height() == 0 ? 1 : f.height() / old.height();
        for (OBControl m : members)
            m.applyFrame(new RectF(f.left + (m.frame.left - old.left) * kx, f.top + (m.frame.top - old.top) * ky,
                    f.left + (m.frame.right - old.left) * kx, f.top + (m.frame.bottom - old.top) * ky));
        frame.set(f);
    }

    public void hideMembers(String pat)
    {
        for (OBControl c : filterMembers(pat))
            c.hide();
    }

    public List<OBControl> filterMembers(String pat)
    {
        List<OBControl> l = new ArrayList<>();
        for (Map.Entry<String, OBControl> e : objectDict.entrySet())
            if (e.getKey().matches(pat))
                l.add(e.getValue());
        return l;
    }

    public void sizeBoundsToShadow()
    {
    }

    @Override
    public OBControl copy()
    {
        OBGroup g = (OBGroup) super.copy();
        g.members = new ArrayList<>();
        g.objectDict = new HashMap<>();
        Map<OBControl, OBControl> copies = new HashMap<>();
        for (OBControl m : members)
        {
            OBControl c = m.copy();
            copies.put(m, c);
            g.members.add(c);
        }
        for (Map.Entry<String, OBControl> e : objectDict.entrySet())
        {
            OBControl c = copies.get(e.getValue());
            g.objectDict.put(e.getKey(), c != null ? c : e.getValue().copy());
        }
        return g;
    }
}
