/*
 * Gathers five file-related strings from XML DOM nodes passed one by one to parseNode, and
 * toString lists them after the base class's text. Element names are compared ignoring case, so
 * APP_ID and app_id fill the same field.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class FileInfoResponse extends BaseResponse
{
	public String appId = null;

	public String seqKey = null;

	public String diId = null;

	public String fileName = null;
	
	public String mimeType = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// Becomes true only for a recognised element; a null node, a null name or any other
		// element returns false with no field changed.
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
		else if (nodeName.equalsIgnoreCase("di_id"))
		{
			this.diId = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("seq_key"))
		{
			this.seqKey = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("file_name"))
		{
			this.fileName = getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("mime_type"))
		{
			this.mimeType = getNodeText(node);
			bLoop = true;
		}

		return bLoop;
	}

	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		buffer.append(super.toString());

		// The output order here differs from the matching order in parseNode, because seq_key is
		// printed before di_id.
		BufferUtil.appendField(buffer, "app_id", this.appId);
		BufferUtil.appendField(buffer, "seq_key", this.seqKey);
		BufferUtil.appendField(buffer, "di_id", this.diId);
		BufferUtil.appendField(buffer, "file_name", this.fileName);
		BufferUtil.appendField(buffer, "mime_type", this.mimeType);

		return buffer.toString();
	}
}
