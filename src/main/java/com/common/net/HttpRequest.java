package com.common.net;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;

/**
 * Holds a URL and the POST form fields sent with it.
 */
public class HttpRequest {
	private String url;

	public HttpRequest(String baseUrl, String path) {
		// Plain concatenation with no separator; a null baseUrl becomes the text "null".
		url = baseUrl + path;
	}

	public ArrayList buildParams() {
		ArrayList list = new ArrayList();
		// A random value makes each request body differ, so no cached reply can be reused.
		list.add(new BasicNameValuePair("noCache", String.valueOf(Math.random())));
		return list;
	}

	public final String getUrl() {
		return this.url;
	}
}
