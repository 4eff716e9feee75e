/*
 * Sends one HttpRequest as a form-encoded POST off the UI thread and delivers the response text to
 * a Handler. doInBackground casts its first argument to HttpRequest and passes it to
 * executeRequest, which sets resultCode to 1 only after the whole body has been read.
 * onPostExecute then posts a Message with resultCode in arg1 and the text in obj, so setHandler
 * must be called before the task finishes.
 */
package com.common.net;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.common.Config;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public final class HttpRequestTask extends AsyncTask {
	private Handler handler;
	private final String tag = "HttpTask";
	/**
	 * Stays 0 when any exception is thrown; the receiver reads it from arg1.
	 */
	private int resultCode = 0;

	private String executeRequest(HttpRequest... requests) {
		if (Config.enabled)Log.d("ROOEX","URL : "+requests[0].getUrl());
		HttpClient httpClient = new DefaultHttpClient();

		String builder = "";
		try {
			HttpParams params = httpClient.getParams();
			// Connect and read waits are each capped at 10000 ms.
			HttpConnectionParams.setConnectionTimeout(params, 10000);
			HttpConnectionParams.setSoTimeout(params, 10000);

			HttpPost httpPost = new HttpPost(requests[0].getUrl());

			// Only the first request is used; the base buildParams adds a random noCache value, so
			// repeated POSTs differ.
			httpPost.setEntity(new UrlEncodedFormEntity(requests[0].buildParams(), "UTF-8"));

			HttpResponse httpResponse = httpClient.execute(httpPost);
			InputStream inputStream = httpResponse.getEntity().getContent();

			BufferedReader inputStreamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"),8);
			StringBuilder stringBuilder = new StringBuilder();

			String buffer = null;

			while ((buffer = inputStreamReader.readLine()) != null)
			{
				// readLine drops line endings, so each line gets \n back; a body "a" yields "a\n".
				stringBuilder.append(buffer).append("\n");
			}
			inputStream.close();
			builder = stringBuilder.toString();
			this.resultCode = 1;
		} catch (IOException e) {
			Log.e(tag, "IOException: " + e.getMessage());
		} catch (Exception e) {
			Log.e(tag, "Exception: " + e.getMessage());
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		// A failure and an empty body both return "", so only resultCode tells them apart.
		return builder;
	}

	public HttpRequestTask() {
	}

	public final void setHandler(Handler handler) {
		this.handler = handler;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return executeRequest((HttpRequest)params[0]);
	}

	@Override
	protected final void onPostExecute(Object result) {
		String response = (String)result;
		Message message = Message.obtain();
		message.arg1 = resultCode;
		message.obj = response;
		handler.sendMessage(message);
	}
}
