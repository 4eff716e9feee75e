package com.elrelia.shezpet.s1.data;

/**
 * An app of the app portal: its banner image in the patch folder, its text, its link and package,
 * and the marketing event sent when it is opened.
 */
public final class AppPortalItem
{
	public String thumbImg;
	/** The banner's file in the patch folder: the last part of thumbImg. */
	public String fileName;
	public String title;
	public String subtitle;
	public String link;
	public String appId;
	/**
	 * Together with fileName this locates the banner image on the device.
	 */
	public String patchDirectory;
	public String eventCode;
}
