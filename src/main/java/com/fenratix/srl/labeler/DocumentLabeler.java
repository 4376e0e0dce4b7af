package com.fenratix.srl.labeler;

import com.fenratix.srl.iterators.ISentenceWrapper;
import com.fenratix.srl.parser.IDocumentParser;
import com.fenratix.srl.parser.IParsedSentence;
import com.fenratix.srl.parser.NewsedgeNewsParser;

import java.io.IOException;
import java.net.URL;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads a document, parses its sentences, then finds and labels their semantic roles.
 * <P>
 * DocumentLabeler implements IDocumentLabeler.
 */

public class DocumentLabeler implements IDocumentLabeler
{
	private final IDocumentParser parser;
	private final ISemanticRoleLabeler labeler;

	/**
	 * Construct this labeler for Newsedge documents, with the default models.
	 */
	
	public DocumentLabeler()
	{
		this(new NewsedgeNewsParser(), new SemanticRoleLabeler());
	}

	/**
	 * Construct this labeler with a given document parser and role labeler.
	 * @param parser breaks documents into parsed sentences.
	 * @param labeler labels the roles of each sentence.
	 * @throws NullPointerException an argument is {@code null}.
	 */
	
	public DocumentLabeler(IDocumentParser parser, ISemanticRoleLabeler labeler)
	{
		if(parser == null || labeler == null) throw new NullPointerException();
		this.parser = parser;
		this.labeler = labeler;
	}

	/**
	 * Read and analyze the document identified by {@code url}. A sentence whose
	 * roles cannot be labeled is printed and left out.
	 * @param url address of the document to be read.
	 * @return list of the successfully analyzed sentences, in document order.
	 * @throws IOException if the document cannot be read.
	 */

	public List<IAnalyzedSentence> analyze(URL url) throws IOException
	{
		List<IAnalyzedSentence> result = new LinkedList<IAnalyzedSentence>();
		for(IParsedSentence sentence : parser.parse(url)) {
			try {
				ISentenceWrapper wrapped = sentence.getWrappedSentence();
				result.add(new AnalyzedSentence(sentence, labeler.labelRoles(wrapped.getSentence())));
			} catch(RuntimeException e) {
				e.printStackTrace();
			}
		}
		return result;
	}
}
