/*
 * Reads one HTTP response from a stream and returns its body bytes. readResponse pulls header
 * lines through readLine until the blank line, noting the first Content-Length and whether any
 * header mentions chunked. It then collects the body: chunk by chunk into an array grown by
 * ensureCapacity, or with readFully for a known length, or with readToEnd until end of stream.
 * Exceptions raised inside readResponse leave it unchanged through sneakyThrow. dumpPacket and
 * intToBytes are standalone byte helpers.
 */
package com.cynetix.lguiab.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class HttpResponseReader {

	/**
	 * Reads from the stream's current position up to the end of the body and does not close the
	 * stream.
	 */
	public static byte[] readResponse(InputStream in) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		// Holds chunked data only; it grows as needed and is trimmed to the received size once the
		// zero chunk arrives.
		byte[] result = new byte[100000];
		String line = null;
		boolean bExistContentLength = false;
		boolean bChunked = false;
		int chunkedIdx = 0;
		int contentLength = -1;

		try {
			boolean bBody = false;
			while (true) {
				line = readLine(in);
				if (line == null) break;

				if (!bBody) {
					// The search is case-insensitive, but the offset is applied to the original
					// line, which works because both spellings have the same length:
					// "Content-Length: 42" gives offset 0, the substring " 42", and the value 42.
					int lengthAt = line.toLowerCase().indexOf("content-length:");
					if (line.length() == 0) {
						/* the blank line ends the headers; a chunked body follows it */
						if (!bChunked) break;
						bBody = true;
					} else if (!bExistContentLength && lengthAt >= 0) {
						String lineSpl = line.substring(lengthAt + "Content-Length:".length()).trim();
						// A non-numeric value throws NumberFormatException, which reaches the
						// outer catch.
						contentLength = Integer.valueOf(lineSpl);
						bExistContentLength = true;
					} else if (!bChunked && line.indexOf("chunked") >= 0) {
						bChunked = true; /* the headers after it are still headers */
					}
					continue;
				}

				if (bChunked) {
					/* a chunk: its length in hex, that many bytes, then a line break */
					if (!line.trim().equalsIgnoreCase("0")) {
						// The size line is hex, so "1a" gives 26 bytes.
						int chunkLen = Integer.valueOf(line.trim(), 16);
						byte[] lineBytes = readFully(in, chunkLen);
						// Grows the buffer before copying, so chunkedIdx plus the chunk length
						// always fits.
						result = ensureCapacity(result, chunkedIdx, lineBytes.length);
						System.arraycopy(lineBytes, 0, result, chunkedIdx, lineBytes.length);
						chunkedIdx += lineBytes.length;
						// Consumes the line break that follows each chunk's data.
						readLine(in);
					} else {
						out.flush();
						break;
					}
				}
			}

			// A null line means the stream ended before the blank line or before the zero chunk.
			if (line == null) throw new Exception("unexcepted header data format");
			
			if (bChunked) {
				result = java.util.Arrays.copyOf(result, chunkedIdx);
			} else {
				if (contentLength != -1) {
					result = readFully(in, contentLength);
		
				} else { /* Content-Length 값이 헤더에 등록이 되지 않은경우 ( 물론 다른 추가,트릭으로 동작이 될수도 있겠으나..) */
						line = readLine(in); /* 첫 실제데이터의 length 값을 읽는다 */
						if (line == null) throw new Exception("there is no HTTP body data");
		
						try {
							// The line is parsed as hex, so "400" gives 1024; a line that does not
							// parse leaves contentLength at -1.
							contentLength = Integer.valueOf(line.trim(), 16);
		
						} catch (Exception ex) {
						}
		
						if (contentLength != -1) {
							result = readFully(in, contentLength);
						} else {
							result = readToEnd(in);
						}
				}
			}
			
		} catch (Exception ex) {
			/* rethrow the checked exception without declaring it */
			throw HttpResponseReader.<RuntimeException>sneakyThrow(ex);
		}
		
		return result;
	}
	

	private static byte[] ensureCapacity(byte[] buf, int offset, int len) throws IOException {
		// Summing as long keeps offset plus len from wrapping negative.
		long required = (long) offset + len;
		if (required > Integer.MAX_VALUE) throw new IOException("chunked data too large");
		if (required <= buf.length) return buf;
		// Doubling limits copies: with a buffer of 100000, offset 99000 and len 5000, 104000 is
		// required and the buffer grows to 200000.
		long grown = Math.max(required, (long) buf.length * 2);
		return java.util.Arrays.copyOf(buf, (int) Math.min(grown, Integer.MAX_VALUE));
	}


	private static byte[] readFully(InputStream in, int len_ptr) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte [] buffer = new byte[2048];
		int retry = 0;
		int result = 0;
		int buff_len = 0;

		while (len_ptr > result) {
			// Asks for at most 2048 bytes and never more than remain.
			buff_len = ((len_ptr - result) < 2048) ? (len_ptr - result) : 2048;
			int read = in.read(buffer, 0, buff_len);
			
			if (read == -1) { throw new IOException("inputstream has returned an unexpected EOF");
			} else if (read == 0) {
				// The retry count is never reset, so ten zero-byte reads in total abort the read.
				if (++retry == 10) {
					throw new IOException("inputstream-read-retry-count( 10) exceed !");
				}
			}

			if (read != 0) {
				bout.write(buffer, 0, read);
				result += read;
			}
		}

		bout.flush();
		String dis = "[WIFI G/W][RESPONSE]While Read SCKET Buffer[HEADER/BODY] END readed : "+ result;

		return bout.toByteArray();
	}
	

	private static String readLine(InputStream in) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		boolean eof = false;
		int intret = 0;

		while (true) {
			if ((intret = in.read()) == -1) {
				eof = true;
				break;
			}
			
			// CR and LF bytes are dropped wherever they appear, and LF ends the line.
			if (intret != 13 && intret != 10) bout.write((byte) intret);
			if (intret == 10) break; /* LineFeed 를 만났을때 */
		}
		
		bout.flush();

		// Returns null only when EOF comes before any byte; a partial last line is still returned.
		if (eof && bout.size() == 0) return null;
		
		return bout.toString("euc-kr");
	}
	

	private static byte[] readToEnd(InputStream in) throws IOException {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		byte [] buffer = new byte[2048];
		int retry = 0;
		int result = 0;

		while (true) {
			// Reading stops only at end of stream.
			if ((result = in.read(buffer)) == -1) { break;
			} else if (result == 0) {
				if (++retry == 10) {
					throw new IOException("inputstream-read-retry-count( 10) exceed !");
				}
			}

			if (result != 0) bout.write(buffer, 0, result);
		}

		bout.flush();

		return bout.toByteArray();
	}
	

	public static void dumpPacket(byte[] p, int length) {
		String buffer = "";
		int i, j;

		buffer += "############ Packet ############\n";

		for (i = 0; i < length; i += 16) {
			// Prints the row number's low hex digit followed by "0", so i = 32 prints "20:".
			buffer += Integer.toHexString(((i >> 4) & 0xf));
			buffer += "0:";

			for (j = 0; j < Math.min(length - i, 16) ; j++) {
				buffer += " ";
				buffer += ((p[i + j] & 0xff) < 16) ? "0" : "";
				buffer += Integer.toHexString((p[i + j] & 0xff));
			}

			buffer += " ";

			for (j = 0; j < Math.min(length - i, 16) ; j++) {
				byte b = (byte) (p[i + j] & 0xff);
				// Bytes above space and below '{' print as characters; all others print as '.'.
				buffer += (b > ' ' && b < '{') ? (char) b : '.';
			}

			buffer += "\r\n";
		}

		buffer += "\n#################################";
	}
	

	/**
	 * Big-endian order: 258 gives {0, 0, 1, 2}.
	 */
	public static byte[] intToBytes(int value) {
		return new byte[] {(byte) ((value >> 24) & 0xFF), (byte) ((value >> 16) & 0xFF), (byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
	}

	/**
	 * The cast to T is erased at run time, so the original Throwable is thrown as it is, and the
	 * RuntimeException return type lets callers write it after throw.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
