/*
 * Returns the current time as a 14-digit yyyyMMddHHmmss string in the device's default time zone.
 */
package com.cynetix.lguiab.http;

import java.text.SimpleDateFormat;

public final class Timestamp {

	public static String formatCurrentTime(){
		String result = null;
		
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		long lcurrentTime = System.currentTimeMillis();
		result = dateFormat.format(lcurrentTime);
		
		return result;
	}
}
