/*
 * Captures the seq_key and pin_set element texts from XML DOM nodes passed to parseNode, and
 * toString shows them after the base class's text.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class PinSetResponse extends BaseResponse
{
	public String seqKey = null;

	public String pinSet = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// True only for a matching element name, ignoring case; null input or other names leave
		// both fields as they were.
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
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("pin_set"))
		{
			this.pinSet = getNodeText(node);
			bLoop = true;
		}

		return bLoop;
	}

	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(super.toString());

		BufferUtil.appendField(buffer, "seq_key", this.seqKey);
		BufferUtil.appendField(buffer, "pin_set", this.pinSet);
		
		return buffer.toString();
	}
}
