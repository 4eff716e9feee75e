package com.kt.olleh.inapp.util;

/**
 * Builds the text of a reply for logs, one "name=value," field at a time.
 */
public final class BufferUtil {
	public static void appendField(StringBuffer buffer, String name, String value) {
		// Every field, the last included, ends in a comma; a null value prints as "null".
		buffer.append(name).append('=').append(value).append(',');
	}
}
