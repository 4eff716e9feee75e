package com.elrelia.shezpet.s1.http;

import android.content.Context;
import android.util.Log;

import com.elrelia.shezpet.s1.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Where the downloaded movies (<code>.mp4.rox</code>) are kept, and the playable copies made of
 * them. A copy is made as the file is, in the app's cache folder, so that a player can delete it
 * when it is done.
 */
public final class ContentLoader {
	private static final String TAG = "ContentLoader";
	private static final String COPY_SUFFIX = ".mp4";

	/** The content folder, ending with a separator. */
	public static String getContentDirPath(Context context) {
		// The three parts are joined as they are, so each must end with a separator.
		return context.getString(R.string.movie_root_path)
				+ context.getString(R.string.movie_app_path)
				+ context.getString(R.string.movie_ver_path);
	}

	public static String getFilePath(String dir, String name) {
		// File joins dir and name with one separator, whether or not dir ends with one.
		return new File(dir, name).getPath();
	}

	/** A file of the content folder. */
	public static String getFullPath(Context context, String fileName) {
		return getFilePath(getContentDirPath(context), fileName);
	}

	/** The playable copy of a movie, made by loadContent. */
	public static String getMoviePath(String movie, Context context) {
		// The copy is named movie plus .mp4, which is the suffix clearCache deletes.
		return new File(context.getCacheDir(), movie + COPY_SUFFIX).getPath();
	}

	/** Makes the playable copy of a downloaded movie. */
	public static void loadContent(String movie, Context context) {
		try {
			// The source is movie plus .mp4.rox in the content folder; the copy holds the same
			// bytes.
			copy(new FileInputStream(getFullPath(context, movie + ".mp4.rox")), getMoviePath(movie, context));
		} catch (IOException e) {
			// A failed copy is only logged; the caller is not told.
			Log.e(TAG, "loadContent " + movie + " : " + e.getMessage());
		}
	}

	/** Deletes the playable copies. */
	public static void clearCache(Context context) {
		File[] files = context.getCacheDir().listFiles();
		if (files != null) {
			for (File f : files) {
				// Only .mp4 files are deleted, so extracted assets with other names stay.
				if (f.getName().endsWith(COPY_SUFFIX)) {
					f.delete();
				}
			}
		}
	}

	/** Copies an asset to the cache folder and returns the copy's path. */
	public static String extractAsset(Context context, String asset) {
		String path = new File(context.getCacheDir(), asset).getPath();
		try {
			copy(context.getAssets().open(asset), path);
		} catch (IOException e) {
			Log.e(TAG, "extractAsset " + asset + " : " + e.getMessage());
		}
		// The path comes back even when the copy failed, so the file may not exist.
		return path;
	}

	private static void copy(InputStream in, String path) throws IOException {
		// Both streams close here, the given one included, even when a read or write throws.
		try (InputStream input = in; OutputStream out = new FileOutputStream(path)) {
			byte[] buffer = new byte[8192];
			// The loop stops at the end of the stream, when read returns -1.
			for (int n; (n = input.read(buffer)) > 0; ) {
				out.write(buffer, 0, n);
			}
		}
	}
}
