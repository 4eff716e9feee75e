/*
 * Reads one item's title, id and price from a list of sibling elements, using
 * BaseResponse.getNodeText for each value. Unlike the response classes, it has no header and is
 * given the element list directly.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import com.kt.olleh.inapp.util.BufferUtil;

public final class ItemPriceInfo {
    private String diTitle = null;
    private String diId = null;
    private String extra = null;
    public String price = null;

    /**
     * list must not be null, since getLength is called on it without a check.
     */
    public final void parse(NodeList list) {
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

            // Both price and PRICE_VAT write price, so when both are present the one later in the
            // list wins; names compare ignoring case.
            if (nodeName.equalsIgnoreCase("di_title"))
                diTitle = BaseResponse.getNodeText(node);
            else if (nodeName.equalsIgnoreCase("di_id"))
                diId = BaseResponse.getNodeText(node);
            else if (nodeName.equalsIgnoreCase("price"))
                price = BaseResponse.getNodeText(node);
            else if (nodeName.equalsIgnoreCase("PRICE_VAT"))
                price = BaseResponse.getNodeText(node);
        }
    }

    /**
     * @category Object 오버라이드
     */
    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        BufferUtil.appendField(buffer, "di_title", diTitle);
        BufferUtil.appendField(buffer, "di_id", diId);
        BufferUtil.appendField(buffer, "price", price);
        return buffer.toString();
    }
}
