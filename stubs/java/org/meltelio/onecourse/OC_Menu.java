// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.onecourse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.calterio.danak.core.asset.AssetUtils;
import org.meltelio.controller.OBMainViewController;
import org.meltelio.utils.OBUtils;
import org.meltelio.xml.OBXMLManager;
import org.meltelio.xml.OBXMLNode;

/**
 * A menu: its params are '/'-separated, with key=value parts (e.g. "presenterName=X").
 */
public class OC_Menu extends OC_SectionController
{
    protected final Map<String, String> parameters = new HashMap<>();

    public void open(int mode, String params)
    {
        this.params = params;
        parameters.clear();
        if (params != null)
            for (String part : params.split("/"))
            {
                int eq = part.indexOf('=');
                if (eq > 0)
                    parameters.put(part.substring(0, eq), part.substring(eq + 1));
            }
    }

    /**
     * Leaves the menu (pops it) and runs onClosed on the main thread.
     */
    public void close(Runnable onClosed)
    {
        OBMainViewController mvc = OBMainViewController.getInstance();
        if (mvc != null && mvc.topController() == this)
            mvc.popViewController();
        if (onClosed != null)
            OBUtils.runOnMainThread(onClosed::run);
    }

    /**
     * "X_" for presenterName=X, "" for DEFAULT or none.
     */
    public String getPresenterPrefix()
    {
        String n = parameters.get("presenterName");
        return n == null || n.isEmpty() || n.equals("DEFAULT") ? "" : n + "_";
    }

    /**
     * id -> text of every element with an id attribute in the XML file at path.
     */
    public Map<String, String> loadLocalisations(String path)
    {
        Map<String, String> m = new HashMap<>();
        try (InputStream is = AssetUtils.INSTANCE.getInputStreamForPath(path))
        {
            if (is != null)
                collect(new OBXMLManager().parseFile(is).get(0), m);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return m;
    }

    private static void collect(OBXMLNode n, Map<String, String> m)
    {
        String id = n.attributeStringValue("id");
        if (id != null)
            m.put(id, n.contents);
        for (OBXMLNode c : n.children)
            collect(c, m);
    }
}
