/*
 * Collects seq_key, coin and amount strings from XML DOM nodes handed to parseNode one at a time,
 * and toString renders them after the base class's text.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

import com.kt.olleh.inapp.util.BufferUtil;

public final class CoinResponse extends BaseResponse
{
	public String seqKey = null;

	public String coin = null;

	public String amount = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// Set true only when the node's name matches one of the three element names, ignoring
		// case; a null node or null name returns false.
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
		else if (nodeName.equalsIgnoreCase("coin"))
		{
			this.coin = getNodeText(node);
			this.toString();
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("amount"))
		{
			this.amount = getNodeText(node);
			this.toString();
			bLoop = true;
		}

		return bLoop;
	}

	@Override
	public final String toString()
	{
		StringBuffer buffer = new StringBuffer();

		// The base class text comes first, then each field in the fixed order seq_key, coin,
		// amount.
		buffer.append(super.toString());

		BufferUtil.appendField(buffer, "seq_key", this.seqKey);
		BufferUtil.appendField(buffer, "coin", this.coin);
		BufferUtil.appendField(buffer, "amount", this.amount);

		return buffer.toString();
	}

}
