/*
 * Global switch; while true, HttpRequestTask logs each request's URL before sending.
 */
package com.common;

public final class Config {
	public static boolean enabled = true;
}
