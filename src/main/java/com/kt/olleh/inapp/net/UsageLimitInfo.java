/*
 * Parses a response whose value section carries app_id, seq_key, di_id, use_limt_cnt and
 * down_limt_cnt. BaseResponse.parse reads the header and passes each child of the value element to
 * parseNode, which stores the matching text. toString prints the header, then the same five fields
 * under the same tag names.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class UsageLimitInfo extends BaseResponse {
    public String appId = null;
    public String seqKey = null;
    public String diId = null;
    public String useLimitCnt = null;
    public String downLimitCnt = null;

    /**
     * @category BaseResponse 오버라이드
     */
    @Override
    protected final boolean parseNode(Node node) {
        // The count tags are matched exactly as spelled, use_limt_cnt and down_limt_cnt, ignoring
        // only case. Elements spelled any other way are not recognized and leave the counts null.
        boolean isSuccess = false;
        if (node != null) {
            String nodeName = node.getNodeName();
            if (nodeName != null) {
                if (nodeName.equalsIgnoreCase("app_id")) {
                    appId = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("seq_key")) {
                    seqKey = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("di_id")) {
                    diId = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("use_limt_cnt")) {
                    // Counts are kept as text, so callers converting them to numbers must allow
                    // for null or non-numeric values.
                    useLimitCnt = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("down_limt_cnt")) {
                    downLimitCnt = getNodeText(node);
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

        BufferUtil.appendField(buffer, "app_id", appId);
        BufferUtil.appendField(buffer, "seq_key", seqKey);
        BufferUtil.appendField(buffer, "di_id", diId);
        BufferUtil.appendField(buffer, "use_limt_cnt", useLimitCnt);
        BufferUtil.appendField(buffer, "down_limt_cnt", downLimitCnt);

        return buffer.toString();
    }
}
