package com.fenratix.srl.parser;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * Parse representation of a document. A document contains one or more parsed
 * sentences.
 */
public interface IDocumentParser {

	/**
	 * Parses the given document and gives a list of sentences.
	 * 
	 * @param doc
	 * @return
	 * @throws IOException
	 */
	List<IParsedSentence> parse(URL doc) throws IOException;
}
