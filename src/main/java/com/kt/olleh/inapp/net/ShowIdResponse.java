/*
 * Extracts the seq_key and show_id texts from XML DOM nodes passed one at a time to parseNode, and
 * toString appends the two values to the base class's text.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class ShowIdResponse extends BaseResponse
{
	public String seqKey = null;

	public String showId = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// True only when the node is seq_key or show_id in any letter case; otherwise false with
		// nothing stored.
		boolean bLoop = false;

		if (node == null)
		{
			return bLoop;
		}

		String nodeName = node.getNodeName();
		if (nodeName == null)
		{
			return bLoop;
		}

		if (nodeName.equalsIgnoreCase("seq_key"))
		{
			this.seqKey = getNodeText(node);
			this.toString();
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("show_id"))
		{
			this.showId = getNodeText(node);
			this.toString();
			bLoop = true;
		}

		return bLoop;
	}

	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(super.toString());

		BufferUtil.appendField(buffer, "app_id", this.seqKey);
		BufferUtil.appendField(buffer, "show_id", this.showId);
		
		return buffer.toString();
	}

}
