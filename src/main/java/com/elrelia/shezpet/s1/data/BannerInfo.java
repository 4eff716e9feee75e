package com.elrelia.shezpet.s1.data;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Banner information
 */
public final class BannerInfo 
{
    /**
     * File name of the banner image
     */
	public String thumbFileName = null;
	
	/**
	 * Link url
	 */
	public String url = null;
	
	public String eventName = null;
	
	public String dataSource = null;
	
	/**
     * Link id
     */
	public String linkId = null;
	
	
	
	@Override 
	public String toString() {
		// Null fields show as the text "null".
		return "[thumb]"+thumbFileName+"[url]"+url+"[event]"+eventName;
	}
	
	/**
	 * Parses a banner from JSON; fields read before a parse error stay set.
	 */
	public static BannerInfo parseBanner(String dataSource, String data) {
		// Stays null only if the data is not valid JSON.
		BannerInfo banner = null;
		try {
			JSONObject eachjo = new JSONObject(data);
			banner = new BannerInfo();
			
			// Keeps only the last path segment, so "a/b/c.png" gives "c.png"; a missing key stops
			// parsing and leaves thumbFileName null.
			String[] tmpImgArray = eachjo.getString("back_image").split("/");
			banner.thumbFileName = tmpImgArray[tmpImgArray.length - 1];
	
			banner.url = eachjo.getString("link");
			// Takes the text after the last '=', so "x?id=42" gives "42"; with no '=' the whole
			// url is used.
			String[] tmpArray = banner.url.split("=");
			banner.linkId = tmpArray[tmpArray.length - 1];
			
			// Set last, so a missing key stops parsing before dataSource is filled in.
			banner.dataSource = dataSource;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return banner;
	}
	
}
