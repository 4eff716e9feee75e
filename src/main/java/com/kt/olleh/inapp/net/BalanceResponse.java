/*
 * Fills three balance strings from XML DOM nodes passed one at a time to parseNode, matching
 * element names while ignoring case; any other element name leaves the fields untouched.
 */
package com.kt.olleh.inapp.net;

import org.w3c.dom.Node;

public final class BalanceResponse extends BaseResponse
{
	public String dayBalance = null;

	public String monthBalance = null;

	public String totalBalance = null;

	@Override
	protected final boolean parseNode(Node node)
	{
		// Stays false unless the node matched one of the three names, so a null node, a null name
		// or an unknown element reports false.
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

		if (nodeName.equalsIgnoreCase("day_balance"))
		{
			this.dayBalance = BalanceResponse.this.getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("month_balance"))
		{
			this.monthBalance = BalanceResponse.this.getNodeText(node);
			bLoop = true;
		}
		else if (nodeName.equalsIgnoreCase("total_balance"))
		{
			this.totalBalance = BalanceResponse.this.getNodeText(node);
			bLoop = true;
		}

		return bLoop;
	}
}
