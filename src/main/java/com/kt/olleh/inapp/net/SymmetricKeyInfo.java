/*
 * Parses a response whose value section carries symmetric_key and seq_key. BaseResponse.parse
 * handles the header and calls parseNode for each value child, and toString appends both fields
 * after the header.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class SymmetricKeyInfo extends BaseResponse {
    public String symmetricKey = null;
    public String seqKey = null;

    /**
     * @category BaseResponse 오버라이드
     */
    @Override
    protected final boolean parseNode(Node node) {
        // The key is stored as the raw text of its element, not decoded. It stays null if the tag
        // is absent, and unmatched nodes return false.
        boolean isSuccess = false;
        if (node != null) {
            String nodeName = node.getNodeName();
            if (nodeName != null) {
                if (nodeName.equalsIgnoreCase("symmetric_key")) {
                    symmetricKey = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("seq_key")) {
                    seqKey = getNodeText(node);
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

        BufferUtil.appendField(buffer, "symmetric_key", symmetricKey);
        BufferUtil.appendField(buffer, "seq_key", seqKey);
        return buffer.toString();
    }
}
