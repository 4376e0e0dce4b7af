package com.fenratix.srl.parser;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

import opennlp.tools.ngram.Dictionary;

/**
 * The word list of the POS tagger, read from a data stream.
 */
public class DataStreamDictionary extends Dictionary {

	/**
	 * Reads the bundled dict.bin.gz resource; words not in it are tagged by their form.
	 */
	public DataStreamDictionary() throws IOException {
		super(new DataInputStream(new GZIPInputStream(DataStreamDictionary.class
				.getResourceAsStream("dict.bin.gz"))));
	}
}
