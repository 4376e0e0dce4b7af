/*
 * Builds an OpenNLP POS tag dictionary from a Reader, by default a case-insensitive one read from
 * the "tagdict" resource beside this class.
 */
package com.fenratix.srl.parser;

import com.fenratix.doc.reader.UTF8ByteBufferReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.net.URL;

import opennlp.tools.postag.POSDictionary;

/**
 * Implementation of {@link POSDictionary} using an underlying {@link Reader}.
 * 
 */
public class ReaderBackedDictionary extends POSDictionary {

	public ReaderBackedDictionary() throws IOException {
		// When the resource can't be opened, the loader returns null, and that null is what gets
		// wrapped in the BufferedReader.
		this(getDefaultTagFileReader(), false);
	}

	public ReaderBackedDictionary(Reader reader, boolean caseSensitive) throws IOException {
		super(new BufferedReader(reader), caseSensitive);
	}

	@Override
	public String[] getTags(String word) {
		return super.getTags(word);
	}

	public static Reader getDefaultTagFileReader() {
		// The name resolves relative to this class's package; any failure prints the stack trace
		// and yields null.
		URL url = ReaderBackedDictionary.class.getResource("tagdict");
		try {
			return UTF8ByteBufferReader.getReaderForURL(url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
