package com.fenratix.srl.parser;

import com.fenratix.doc.reader.NewsedgeNewsReader;
import com.fenratix.doc.reader.UTF8ByteBufferReader;
import com.fenratix.doc.reader.XMLIgnoringReader;
import com.fenratix.doc.sentence.ISentence;
import com.fenratix.doc.sentence.ISentenizer;
import com.fenratix.doc.sentence.Sentenizer;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

import opennlp.tools.parser.Parse;

/**
 * NewsedgeNewsParser parses Newsedge documents, discarding irrelevant data. XML
 * tags are filtered out (anything inside angle brackets, and unprintable
 * characters are removed.
 */
public class NewsedgeNewsParser implements IDocumentParser {

	protected ISentenizer sentenizer;
	protected IParser parser;

	/**
	 * Instantiates a parser with default behavior, which uses a
	 * {@link Sentenizer} for sentence breaking and a {@link Parser} for sentence
	 * parsing.
	 */
	public NewsedgeNewsParser() {
		this(new Sentenizer(), new Parser());
	}

	/**
	 * Instantiates a parser using the given sentenizer and parser.
	 * 
	 * @param sentenizer
	 * @param parser
	 */
	public NewsedgeNewsParser(ISentenizer sentenizer, IParser parser) {
		// Both collaborators are required; a null fails here instead of at the first parse call.
		if (sentenizer == null) {
			throw new NullPointerException();
		}
		if (parser == null) {
			throw new NullPointerException();
		}

		this.sentenizer = sentenizer;
		this.parser = parser;
	}

	/**
	 * Reader chain: UTF-8 decoding, then the news-line filter, then XML-tag removal. The
	 * sentenizer reads the output of the last stage.
	 */
	public List<IParsedSentence> parse(URL doc) throws IOException {

		// the reader chain starts with a plain UTF8 reader
		Reader reader = UTF8ByteBufferReader.getReaderForURL(doc);
		// removes all data lines that do not fully belong to news documents
		reader = new NewsedgeNewsReader(reader);
		// filter out xml tags
		reader = new XMLIgnoringReader(reader);

		// The sentenizer is instance state rebound on every call, so parse must not run
		// concurrently on one instance.
		sentenizer.setReader(reader);

		// Sentences keep their reading order; a document with no sentences gives an empty list.
		List<IParsedSentence> result = new LinkedList<IParsedSentence>();

		while (sentenizer.hasNext()) {
			ISentence s = sentenizer.next();
			Parse p = parser.parse(s);
			result.add(new ParsedSentence(s, p));
		}

		return result;
	}
}
