package com.fenratix.srl.labeler;

import java.io.IOException;
import java.net.URL;
import java.util.List;

/**
 * Read a document, then find and label semantic roles.
 */

public interface IDocumentLabeler
{
	/**
	 * Read and analyze the document identified by {@code url}.
	 * This document is to be broken up into individual sentences, and
	 * the roles will be identified for each sentence.
	 * @param url address of the document to be read.
	 * @return list of information about each (successfully analyzed sentences) in the
	 * document provided at {@code url}.
	 * @throws IOException if the document cannot be read.
	 */
	
	public List<IAnalyzedSentence> analyze(URL url) throws IOException;
}
