/*
 * Reads the app_id, seq_key, di_id and pin_fail_cnt element texts from XML DOM nodes fed to
 * parseNode one at a time, and toString appends them to the base class's text.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class PinFailResponse extends BaseResponse
{
	public String appId = null;

	public String seqKey = null;

	public String diId = null;

	public String pinFailCount = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// Returned true only when the node name matches one of the four elements, ignoring case;
		// the count is kept as a string and never parsed.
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

		if (nodeName.equalsIgnoreCase("app_id"))
		{
			this.appId = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("seq_key"))
		{
			this.seqKey = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("di_id"))
		{
			this.diId = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("pin_fail_cnt"))
		{
			this.pinFailCount = getNodeText(node);
			bLoop = true;
		}

		return bLoop;
	}

	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(super.toString());

		BufferUtil.appendField(buffer, "app_id", this.appId);
		BufferUtil.appendField(buffer, "seq_key", this.seqKey);
		BufferUtil.appendField(buffer, "di_id", this.diId);
		// Labelled with the element name pin_fail_cnt rather than the field name, matching the
		// XML.
		BufferUtil.appendField(buffer, "pin_fail_cnt", this.pinFailCount);

		return buffer.toString();
	}
}
