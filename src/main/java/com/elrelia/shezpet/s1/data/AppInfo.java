package com.elrelia.shezpet.s1.data;

/**
 * App information
 */
public final class AppInfo 
{
	/**
	 * The fields are public with no checks, so any caller may set any value.
	 */
	public String packageName;
	public String appName;
	public String description;
	public String iconUrl;
	public int downloads;
	public int rating;
	public int sortOrder;
	public int category;
	public int priority;
	public int visibleCount = 0;
	public int displayOrder = 0;
	public boolean enabled = false;
	
}
