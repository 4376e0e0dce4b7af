/*
 * Iterates over Propbank entries read line by line from a URL, staying one entry ahead. The
 * constructor loads the first entry; next returns the held entry and loads the following one.
 * Blank lines are skipped, and reaching the end leaves nothing held, so hasNext turns false.
 */
package com.fenratix.srl.propbank;

import com.fenratix.doc.reader.UTF8ByteBufferReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class PropbankEntryIterator implements Iterator<IPropbankEntry> {
	private final BufferedReader reader;
	private IPropbankEntry next;

	public PropbankEntryIterator(URL url) throws IOException {
		reader = new BufferedReader(UTF8ByteBufferReader.getReaderForURL(url));
		loadNext();
	}

	protected void loadNext() throws IOException {
		next = null;
		String line;
		// Whitespace-only lines are skipped; at end of input, next stays null.
		do {
			if ((line = reader.readLine()) == null) {
				return;
			}
		} while (line.trim().length() == 0);

		// A malformed line makes parseEntry throw, from the constructor or from next.
		next = PropbankEntry.parseEntry(line);
	}

	public boolean hasNext() {
		if (next != null)
			return true;
		else
			return false;
	}

	public IPropbankEntry next() {
		if (next == null)
			throw new NoSuchElementException();

		IPropbankEntry result = next;
		// An IOException is thrown on, so iteration never ends early as if complete.
		try {
			loadNext();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		return result;
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

}
