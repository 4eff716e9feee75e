/*
 * Four public string fields, null until set, which toString joins after bracketed tags.
 */
package com.elrelia.shezpet.s1.data;

/**
 * Event message information
 */
public final class EventMessage 
{
	public String eventName = null;
	public String message = null;
	public String thumbUrl = null;
	public String url = null;
	
	@Override 
	public String toString() {
		return "[event]"+eventName+"[msg]"+message+"[thumb]"+thumbUrl+"[url]"+url;
	}
	
}
