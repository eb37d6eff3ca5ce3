// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OBXMLNode
{
    public String nodeName;
    public Map<String, String> attributes = new HashMap<>();
    public List<OBXMLNode> children = new ArrayList<>();
    public String contents = "";

    public List<OBXMLNode> childrenOfType(String t)
    {
        List<OBXMLNode> l = new ArrayList<>();
        for (OBXMLNode c : children)
            if (t.equals(c.nodeName))
                l.add(c);
        return l;
    }

    public String attributeStringValue(String k)
    {
        return attributes.get(k);
    }
}
