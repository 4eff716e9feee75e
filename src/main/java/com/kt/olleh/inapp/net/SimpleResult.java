/*
 * Parses a flat list of resultCode and resultMessage elements, with no result or value sections
 * and no header fields. Its own getNodeText joins every child's value instead of taking only the
 * first, as BaseResponse does.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.kt.olleh.inapp.util.BufferUtil;

public final class SimpleResult {

    public String resultCode = null;
    public String resultMessage = null;

    /**
     * Returns true for any non-empty list, even if neither tag is found; a null or empty list
     * returns false and leaves both fields as they were.
     */
    public final boolean parse(NodeList list) {
        boolean isSuccess = false;

        if (list != null) {
            if (list.getLength() > 0) {
                if (list != null) {
                    Node node = null;
                    String nodeName = null;
                    int len = list.getLength();

                    for (int i = 0; i < len; i++) {
                        node = list.item(i);

                        if (node == null)
                            continue;

                        nodeName = node.getNodeName();
                        if (nodeName == null)
                            continue;

                        // Later occurrences overwrite earlier ones, and names compare ignoring
                        // case.
                        if (nodeName.equalsIgnoreCase("resultCode"))
                            resultCode = getNodeText(node);
                        else if (nodeName.equalsIgnoreCase("resultMessage"))
                            resultMessage = getNodeText(node);
                    }
                }

                isSuccess = true;
            }
        }

        return isSuccess;
    }

    // Concatenates the values of all child nodes
    private static String getNodeText(Node node) {
        // Returns null when the node has no children; otherwise it starts from an empty string, so
        // text a followed by CDATA b gives ab.
        String text = null;

        NodeList list = node.getChildNodes();
        if (list != null) {
            int count = list.getLength();
            if (count > 0) {
                Node child = null;
                text = "";
                for (int i = 0; i < count; i++) {
                    child = list.item(i);
                    text += child.getNodeValue();
                }
            }
        }
        return text;
    }

    /**
     * @category Object 오버라이드
     */
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        BufferUtil.appendField(buffer, "resultCode", resultCode);
        BufferUtil.appendField(buffer, "resultMessage", resultMessage);

        return buffer.toString();
    }
}
