/*
 * Parses a response whose value section carries seven known tags. BaseResponse.parse reads the
 * header and feeds each child of the value element to parseNode, which copies the matching text
 * into string fields. toString prints the header followed by those seven fields.
 */
package com.kt.olleh.inapp.net;

import java.util.ArrayList;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class DownloadInfo extends BaseResponse {
    public String appId = null;
    public String seqKey = null;
    public String diId = null;
    public String itemSize = null;
    public String downloadInfo1 = null;
    public String downloadInfo2 = null;
    public ArrayList itemList = null;
    public String certKey = null;

    /**
     * @category BaseResponse 오버라이드
     */
    @Override
    protected final boolean parseNode(Node node) {
        // Each match stores the element's first text value as a string, and item_size is kept as
        // text rather than converted to a number. Callers must parse it themselves and handle null
        // when the tag is absent.
        boolean isSuccess = false;
        if (node != null) {
            String nodeName = node.getNodeName();
            if (nodeName != null) {
                // Matching ignores case, so ITEM_SIZE or Item_Size fill the same field; nodes with
                // other names, such as whitespace text between tags, return false.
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
                else if (nodeName.equalsIgnoreCase("item_size")) {
                    itemSize = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("download_info1")) {
                    downloadInfo1 = getNodeText(node);
                    isSuccess = true;
                }
                else if (nodeName.equalsIgnoreCase("download_info2")) {
                    downloadInfo2 = getNodeText(node);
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

    /**
     * @category Object 오버라이드
     */
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        // The base header comes first, so the output starts with tr_id, code and reason before the
        // payload fields.
        buffer.append(super.toString());

        BufferUtil.appendField(buffer, "app_id", appId);
        BufferUtil.appendField(buffer, "seq_key", seqKey);
        BufferUtil.appendField(buffer, "di_id", diId);
        BufferUtil.appendField(buffer, "item_size", itemSize);
        BufferUtil.appendField(buffer, "download_info1", downloadInfo1);
        BufferUtil.appendField(buffer, "download_info2", downloadInfo2);
        BufferUtil.appendField(buffer, "cert_key", certKey);
        return buffer.toString();
    }
}
