/*
 * Base for parsed server responses: parse copies tr_id, code and reason from the children of the
 * first result element in the given list, then passes each child of the first value element to the
 * subclass hook parseNode. getNodeText extracts element text for subclasses and for other parsers
 * in the package.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.kt.olleh.inapp.util.BufferUtil;

public abstract class BaseResponse {
    /**
     * Header fields stay null when their tags are absent; a second parse call overwrites only
     * those present.
     */
    public String trId = null;
    public String code = null;
    public String reason = null;

    public final boolean parse(NodeList list) {
        boolean isSuccess = false;

        if (list != null) {
            if (list.getLength() > 0) {
                NodeList childNodes;

                // Both sections are searched in the same list, so their order does not matter; a
                // missing section is skipped.
                childNodes = findChildNodes(list, "result");
                if (childNodes != null) {
                    Node node = null;
                    String nodeName = null;
                    int childLen = childNodes.getLength();
                    for (int i = 0; i < childLen; i++) {
                        node = childNodes.item(i);
                        if (node == null)
                            continue;
                        nodeName = node.getNodeName();
                        if (nodeName == null)
                            continue;
                        if (nodeName.equalsIgnoreCase("tr_id"))
                            trId = getNodeText(node);
                        else if (nodeName.equalsIgnoreCase("code"))
                            code = getNodeText(node);
                        else if (nodeName.equalsIgnoreCase("reason"))
                            reason = getNodeText(node);
                    }
                }

                childNodes = findChildNodes(list, "value");
                if (childNodes != null) {
                    int childLen = childNodes.getLength();
                    for (int i = 0; i < childLen; i++) {
                        parseNode(childNodes.item(i));
                    }
                }

                // Success means only that the list was non-empty, not that any section was found.
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    protected abstract boolean parseNode(Node node);

    /**
     * Returns the children of the first node whose name matches ignoring case, or null when none
     * does.
     */
    private static NodeList findChildNodes(NodeList list, String subNodeName) {
        if (list != null) {
            Node node = null;
            String nodeName = null;
            int len = list.getLength();
            for (int i = 0; i < len; i++) {
                node = list.item(i);
                nodeName = node.getNodeName();
                if (nodeName.equalsIgnoreCase(subNodeName))
                    return node.getChildNodes();
            }
        }
        return null;
    }

    /**
     * Takes the first child with a non-null value, such as a text or CDATA node, and skips element
     * children, whose DOM value is null. For a code element holding 00 this gives 00; for text a
     * followed by CDATA b it gives only a; for an empty element it gives null.
     */
    protected static String getNodeText(Node node) {
        String text = null;
        NodeList list = node.getChildNodes();
        if (list != null) {
            int len = list.getLength();
            if (len > 0) {
                Node child = null;
                for (int i = 0; i < len; i++) {
                    child = list.item(i);
                    if (child.getNodeName() != null && child.getNodeValue() != null) {
                        text = child.getNodeValue();
                        break;
                    }
                }
            }
        }
        return text;
    }

    /**
     * @category Object 메쏘드
     */
    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        BufferUtil.appendField(buffer, "tr_id", trId);
        BufferUtil.appendField(buffer, "code", code);
        BufferUtil.appendField(buffer, "reason", reason);
        return buffer.toString();
    }
}
