/*
 * Reads a file's full contents into one byte array sized from its length.
 */
package com.common.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class FileUtils {
	private static byte[] readBytes(final File file) throws IOException {
		final RandomAccessFile raf = new RandomAccessFile(file, "r");

		try {
			// Works only for files under 2^31 bytes, because the length is narrowed to int.
			final byte[] bytes = new byte[(int)raf.length()];
			raf.readFully(bytes);

			return bytes;
		} finally {
			raf.close();
		}
	}

	public static byte[] readBytes(String path) throws IOException {
		return FileUtils.readBytes(new File(path));
	}
}
