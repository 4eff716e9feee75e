package com.elrelia.shezpet.s1.patch;

import android.os.Handler;

import com.elrelia.shezpet.s1.http.MovieDownloadTask;

/**
 * Downloads the patch's file list (full addresses) into the patch folder, with the progress
 * messages of MovieDownloadTask.
 */
public final class DownloadAsyncTask extends MovieDownloadTask {
	private String targetDirectory;

	/** The file list already holds the country's files, so this changes nothing. */
	public void setCountry(String country) {
	}

	public void setTargetDirectory(String targetDirectory) {
		this.targetDirectory = targetDirectory;
	}

	public void setHandler(Handler handler) {
		setListener(handler);
	}

	public void stopDownload() {
		cancel();
	}

	@Override
	protected Boolean doInBackground(String... paths) {
		String[] params = new String[paths.length + 1];
		// The folder goes first, as MovieDownloadTask expects; set it before execute, or it is
		// null.
		params[0] = targetDirectory;
		// Every path moves up one place: three paths become params 1 to 3.
		System.arraycopy(paths, 0, params, 1, paths.length);
		return super.doInBackground(params);
	}
}
