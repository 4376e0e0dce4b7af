package com.fenratix.doc.reader;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

/**
 * A reader over the UTF-8 decoding of a byte buffer. Malformed bytes are read
 * as U+FFFD, and a leading byte order mark is skipped.
 */
public class UTF8ByteBufferReader extends Reader {

	private final CharBuffer chars;

	/**
	 * Decodes the remaining bytes of the buffer.
	 * 
	 * @param bytes
	 */
	public UTF8ByteBufferReader(ByteBuffer bytes) {
		chars = StandardCharsets.UTF_8.decode(bytes);
		if (chars.hasRemaining() && chars.get(chars.position()) == '\uFEFF') {
			chars.get();
		}
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		if (!chars.hasRemaining()) {
			return -1;
		}
		int n = Math.min(len, chars.remaining());
		chars.get(cbuf, off, n);
		return n;
	}

	/**
	 * Nothing to release: the bytes are held in memory.
	 */
	public void close() {
	}

	/**
	 * Reads all the bytes of the URL and returns a reader over their UTF-8
	 * decoding.
	 * 
	 * @param url
	 * @return
	 * @throws IOException
	 *           if the URL cannot be read
	 */
	public static Reader getReaderForURL(URL url) throws IOException {
		try (InputStream in = url.openStream()) {
			return new UTF8ByteBufferReader(ByteBuffer.wrap(in.readAllBytes()));
		}
	}
}
