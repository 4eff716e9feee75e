/*
 * parseNode compares a node's name, ignoring case, with di_id, di_name and quantity, and stores
 * the node's text in the matching field. It returns true only for those three names. toString adds
 * the three fields after the base class text, for logging.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

/**
 * Holds the detail of an item to buy: its id, name and quantity; missing elements leave null.
 */
public final class DiDetailResponse extends BaseResponse
{
	public String diId = null;
	public String diName = null;
	public String quantity = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// The result stays false for any other name, and is returned at once for a null node or a
		// null node name.
		boolean bLoop = false;
		if (node == null || node.getNodeName() == null)
		{
			return bLoop;
		}
		String nodeName = node.getNodeName();
		if (nodeName.equalsIgnoreCase("di_id"))
		{
			this.diId = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("di_name"))
		{
			this.diName = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("quantity"))
		{
			this.quantity = getNodeText(node);
			bLoop = true;
		}
		return bLoop;
	}

	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();
		buffer.append(super.toString());
		BufferUtil.appendField(buffer, "di_id", this.diId);
		BufferUtil.appendField(buffer, "di_name", this.diName);
		BufferUtil.appendField(buffer, "quantity", this.quantity);
		return buffer.toString();
	}
}
