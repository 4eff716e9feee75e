/*
 * Performs one blocking HTTP request and packs the outcome into an Android Message for the caller.
 * fetch stores the verb and URL in instance fields and then calls execute. execute builds a fresh
 * client with ten-second timeouts, reads the whole body as UTF-8 text and shuts the client down on
 * every path. Because method and url are shared fields, two calls running on one instance at the
 * same time would overwrite each other's request.
 */
package com.elrelia.shezpet.s1.http;

import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

public final class HttpSyncTask {
	
	/**
	 * Applied to both the connection timeout and the socket read timeout, so each phase gives up
	 * after 10 s.
	 */
	private final int timeoutMs = 10000;
	
	private final String getVerb = "GET";
	private final String postVerb = "POST";
	
	private String method;
	private String url;
	private ArrayList params;
	
	/**
	 * Runs one blocking request on the calling thread; on success obj holds the body and arg1 is
	 * 1, on an error status obj holds the error page, on any other failure an "[IOException]" or
	 * "[Exception]" text, and arg1 stays 0.
	 */
	private Message execute() {
		
		InputStream is;
		HttpClient client = new DefaultHttpClient();
		Message msg = Message.obtain();
		
		try {
			
			HttpParams httpParams = client.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, timeoutMs); 
			HttpConnectionParams.setSoTimeout(httpParams, timeoutMs);
			HttpResponse response;
			
			// The verb is matched case-insensitively; anything other than GET or POST throws here
			// and ends as an "[Exception]" message with arg1 0.
			if(method.equalsIgnoreCase(getVerb)) {
				HttpGet httpGet = new HttpGet(url);
				response = client.execute(httpGet);
				HttpEntity httpEntity = response.getEntity();	
				is = httpEntity.getContent();
			} else if(method.equalsIgnoreCase(postVerb)) {
				HttpPost httpPost = new HttpPost(url);
				httpPost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
				response = client.execute(httpPost);
				HttpEntity httpEntity = response.getEntity();
				is = httpEntity.getContent();
			} else {
				throw new Exception();
			}
			
			// The body is read line by line and each line gets "\n" appended, so a body "a\nb"
			// becomes "a\nb\n" even without a final newline.
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is, "UTF-8"),8);
			String data = "";
			String readLine = null;
			while ((readLine = bufferedReader.readLine()) != null) {
				data = data + readLine + "\n";
			}
			is.close();
			
			// arg1 == 1 marks a successful request; an error status keeps its page in obj with arg1 0
			msg.obj = data;
			msg.arg1 = response.getStatusLine().getStatusCode() == HttpStatus.SC_OK ? 1 : 0;
			
		} catch(IOException ioe) {
			msg.obj = "[IOException]: " + ioe.getMessage();
		} catch(Exception e) {
			msg.obj = "[Exception]: " + e.getMessage();
		} finally {
			// Runs after success and after any caught failure, so the client's connections are
			// released either way.
			client.getConnectionManager().shutdown();
		}
		
		Log.i("HttpSyncTask", "msg: " + msg.toString());
		
		return msg;
        
    }
    
    /**
     * Sets GET and the URL, then runs execute on the calling thread, which blocks for up to the
     * timeouts, so call it off the UI thread.
     */
    public final Message fetch(String url) {
    	this.method = "GET";
    	this.url = url;
    	return execute();
    }
	
}
