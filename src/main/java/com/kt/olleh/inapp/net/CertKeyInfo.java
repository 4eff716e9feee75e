/*
 * Parses a response whose value section carries app_id, seq_key, di_id and cert_key.
 * BaseResponse.parse reads the header and routes each value child here, and the inherited toString
 * prints only the header.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

public final class CertKeyInfo extends BaseResponse {
    public String appId = null;
    public String seqKey = null;
    public String diId = null;
    public String certKey = null;

    /**
     * @category BaseResponse 오버라이드
     */
    @Override
    protected final boolean parseNode(Node node) {
        // Tag names compare ignoring case, and a repeated tag overwrites the earlier text;
        // unmatched nodes return false without touching any field.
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
                else if (nodeName.equalsIgnoreCase("cert_key")) {
                    certKey = getNodeText(node);
                    isSuccess = true;
                }
            }
        }
        return isSuccess;
    }
}
