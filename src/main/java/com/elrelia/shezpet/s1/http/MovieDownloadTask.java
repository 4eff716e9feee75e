package com.elrelia.shezpet.s1.http;

import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads files into a folder: the first parameter is the folder, the others the files, each a
 * full address or a movie name on the content server. The listener gets what 0 with arg1 bytes
 * for each chunk, then what 1 when all are done (or the task stops).
 */
public class MovieDownloadTask extends AsyncTask<String, Integer, Boolean> {
	static final String CONTENT_URL = "http://pet01.example/pet1_5_tw/movie/";

	private Handler listener;

	public void setListener(Handler listener) {
		this.listener = listener;
	}

	/** Stops the download. */
	public void cancel() {
		cancel(true);
	}

	@Override
	protected Boolean doInBackground(String... params) {
		File dir = new File(params[0]);
		dir.mkdirs();
		for (int i = 1; i < params.length && !isCancelled(); i++) {
			// A parameter starting with http is used as is; any other is appended to CONTENT_URL.
			String url = params[i].startsWith("http") ? params[i] : CONTENT_URL + params[i];
			// The file is named after the last part of the address, so two addresses ending alike
			// write the same file.
			File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
			try {
				HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
					byte[] buffer = new byte[8192];
					// Cancellation is checked between chunks, so a stop ends the current file
					// early.
					for (int n; !isCancelled() && (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
						if (listener != null) {
							// arg1 is this chunk's byte count, not a running total.
							listener.sendMessage(listener.obtainMessage(0, n, 0));
						}
					}
				} finally {
					connection.disconnect();
				}
			} catch (Exception e) {
				Log.e("MovieDownloadTask", url + " : " + e.getMessage());
				// A failed file is removed and the rest of the list is skipped.
				target.delete();
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onPostExecute(Boolean done) {
		if (listener != null) {
			// This is sent whether the list finished or a file failed; done is not passed on.
			listener.sendEmptyMessage(1);
		}
	}
}
