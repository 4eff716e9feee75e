/*
 * Parses a response whose value section carries seq_key and file2byte. BaseResponse.parse handles
 * the header and calls parseNode for each value child, and toString appends both fields after the
 * header.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class FileBytesInfo extends BaseResponse {
    public String seqKey = null;
    public String fileBytes = null;

    /**
     * @category BaseResponse 오버라이드
     */
    @Override
    protected final boolean parseNode(Node node) {
        // The file2byte text is kept as one string, taken from the first child with a value; each
        // field stays null if its tag is absent.
        boolean isSuccess = false;
        if (node != null) {
            String nodeName = node.getNodeName();
            if (nodeName != null) {
                if (nodeName.equalsIgnoreCase("seq_key")) {
                    seqKey = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("file2byte")) {
                    fileBytes = getNodeText(node);
                    isSuccess = true;
                }
            }
        }
        return isSuccess;
    }

    /**
     * @category Object 오버라이드
     */
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());

        BufferUtil.appendField(buffer, "seq_key", seqKey);
        BufferUtil.appendField(buffer, "file2byte", fileBytes);
        return buffer.toString();
    }
}
