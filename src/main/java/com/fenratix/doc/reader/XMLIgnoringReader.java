package com.fenratix.doc.reader;

import java.io.IOException;
import java.io.Reader;

/**
 * Drops everything from a '&lt;' through the next '&gt;', and unprintable
 * characters (control characters other than '\n', '\r' and '\t'), passing on
 * the rest.
 */
public class XMLIgnoringReader extends Reader {

	private final Reader in;
	private boolean inTag = false;

	/**
	 * Filters the given reader.
	 * 
	 * @param reader
	 */
	public XMLIgnoringReader(Reader reader) {
		if (reader == null) {
			throw new NullPointerException();
		}
		in = reader;
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		int kept;
		do {
			int n = in.read(cbuf, off, len);
			if (n == -1) {
				return -1;
			}
			kept = off;
			for (int i = off; i < off + n; i++) {
				char c = cbuf[i];
				if (inTag) {
					inTag = c != '>';
				} else if (c == '<') {
					inTag = true;
				} else if (!Character.isISOControl(c) || c == '\n' || c == '\r'
						|| c == '\t') {
					cbuf[kept++] = c;
				}
			}
		} while (kept == off);
		return kept - off;
	}

	/**
	 * Closes the underlying reader.
	 */
	public void close() throws IOException {
		in.close();
	}
}
