// Stand-in for the learning engine (org.meltelio), not in this tree: written from its callers only.
package org.meltelio.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class OBXMLManager
{
    /**
     * The document's root element (a list of one).
     */
    public List<OBXMLNode> parseFile(InputStream is) throws Exception
    {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(is).getDocumentElement();
        List<OBXMLNode> l = new ArrayList<>();
        l.add(node(root));
        return l;
    }

    private static OBXMLNode node(Element e)
    {
        OBXMLNode n = new OBXMLNode();
        n.nodeName = e.getTagName();
        NamedNodeMap a = e.getAttributes();
        for (int i = 0; i < a.getLength(); i++)
            n.attributes.put(a.item(i).getNodeName(), a.item(i).getNodeValue());
        StringBuilder text = new StringBuilder();
        NodeList kids = e.getChildNodes();
        for (int i = 0; i < kids.getLength(); i++)
        {
            Node k = kids.item(i);
            if (k instanceof Element)
                n.children.add(node((Element) k));
            else if (k.getNodeType() == Node.TEXT_NODE || k.getNodeType() == Node.CDATA_SECTION_NODE)
                text.append(k.getNodeValue());
        }
        n.contents = text.toString().trim();
        return n;
    }
}
