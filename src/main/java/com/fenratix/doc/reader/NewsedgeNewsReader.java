package com.fenratix.doc.reader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.regex.Pattern;

/**
 * Passes on only the lines of Newsedge news documents: from a line that opens a
 * &lt;doc ...&gt; element through the line that closes it (any letter case),
 * with their line breaks. All other lines (feed headers, separators, metadata
 * outside documents) are dropped.
 */
public class NewsedgeNewsReader extends Reader {

	private static final Pattern docOpen = Pattern.compile("<doc[\\s>]",
			Pattern.CASE_INSENSITIVE);
	private static final Pattern docClose = Pattern.compile("</doc\\s*>",
			Pattern.CASE_INSENSITIVE);

	private final BufferedReader in;
	private boolean inDocument = false;
	private String line = "";
	private int pos = 0;

	/**
	 * Filters the given reader.
	 * 
	 * @param reader
	 */
	public NewsedgeNewsReader(Reader reader) {
		if (reader == null) {
			throw new NullPointerException();
		}
		in = new BufferedReader(reader);
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		if (len == 0) {
			return 0;
		}
		while (pos == line.length()) {
			if (!loadDocumentLine()) {
				return -1;
			}
		}
		int n = Math.min(len, line.length() - pos);
		line.getChars(pos, pos + n, cbuf, off);
		pos += n;
		return n;
	}

	/**
	 * Closes the underlying reader.
	 */
	public void close() throws IOException {
		in.close();
	}

	/**
	 * Loads the next line inside a document; false at the end of the input.
	 */
	private boolean loadDocumentLine() throws IOException {
		String l;
		while ((l = readLine()) != null) {
			if (!inDocument && docOpen.matcher(l).find()) {
				inDocument = true;
			}
			if (inDocument) {
				if (docClose.matcher(l).find()) {
					inDocument = false;
				}
				line = l;
				pos = 0;
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads a line with its line break ("\n", "\r\n" or "\r"); null at the end of
	 * the input.
	 */
	private String readLine() throws IOException {
		StringBuilder sb = new StringBuilder();
		int c;
		while ((c = in.read()) != -1) {
			sb.append((char) c);
			if (c == '\n') {
				break;
			}
			if (c == '\r') {
				in.mark(1);
				if (in.read() == '\n') {
					sb.append('\n');
				} else {
					in.reset();
				}
				break;
			}
		}
		return sb.length() == 0 ? null : sb.toString();
	}
}
