/*
 * Runs DocumentLabeler end to end on a test resource, checking that there is one analysis per
 * sentence and looking at the second sentence's text and first predicate.
 */
package com.fenratix.srl.labeler;

import static org.junit.Assert.assertEquals;

import com.fenratix.srl.parser.ParseUtils;

import java.util.List;

import org.junit.Test;

/** Analyzes a two-sentence Newsedge document with the default parser and models. */
public class DocumentLabelerTest {

	@Test
	public void analyzesEachSentence() throws Exception {
		// analyze takes a URL and returns one analyzed sentence for each sentence of the document,
		// two here.
		List<IAnalyzedSentence> sentences = new DocumentLabeler().analyze(getClass().getResource("two-sentences.txt"));
		assertEquals(2, sentences.size());
		IAnalyzedSentence second = sentences.get(1);
		assertEquals("The club signed a young striker .", ParseUtils.getNormalizedString(second.getWrappedSentence()
				.getSentence()));
		assertEquals("signed", second.getSentenceAnalysis().getPredicates().get(0).getPredicate().toString());
	}
}
