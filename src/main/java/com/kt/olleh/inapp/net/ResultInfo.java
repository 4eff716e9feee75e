/*
 * Parses a response that carries resultCode and resultMessage inside its value element, alongside
 * the tr_id, code and reason header filled by BaseResponse.parse. toString prints the header, then
 * both fields.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class ResultInfo extends BaseResponse {
    public String resultCode = null;
    public String resultMessage = null;

    /**
     * @category BaseResponse 오버라이드
     */
    @Override
    protected final boolean parseNode(Node node) {
        // Comparison ignores case, so RESULTCODE also sets resultCode; a repeated tag overwrites
        // the earlier text, and unmatched nodes return false.
        boolean isSuccess = false;
        if (node != null) {
            String nodeName = node.getNodeName();
            if (nodeName != null) {
                if (nodeName.equalsIgnoreCase("resultCode")) {
                    resultCode = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("resultMessage")) {
                    resultMessage = getNodeText(node);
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

        BufferUtil.appendField(buffer, "resultCode", resultCode);
        BufferUtil.appendField(buffer, "resultMessage", resultMessage);

        return buffer.toString();
    }
}
