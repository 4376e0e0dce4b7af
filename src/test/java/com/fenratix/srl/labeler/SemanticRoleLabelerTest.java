/*
 * Labels the roles of a freshly parsed sentence and of a hand-written tree with no verb, using the
 * bundled models, and checks the predicates, labels and leaves.
 */
package com.fenratix.srl.labeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenratix.srl.iterators.IPredicateInfo;
import com.fenratix.srl.iterators.ISentenceInfo;
import com.fenratix.srl.iterators.PredicateInfo;
import com.fenratix.srl.parser.ParseUtils;
import com.fenratix.srl.parser.Parser;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

/** Labels the roles of one parsed sentence with the bundled models. */
public class SemanticRoleLabelerTest {

	@Test
	public void labelsAgentAndObjectOfNewSentence() {
		ISentenceInfo info = new SemanticRoleLabeler().labelRoles(new Parser().parse(Arrays.asList(
				"The museum hired two new guards .".split(" "))));
		assertEquals(1, info.getPredicates().size());
		IPredicateInfo predicate = info.getPredicates().get(0);
		assertEquals("hired", predicate.getPredicate().toString());
		// The first entry in the predicate analysis is the predicate itself, labeled REL.
		assertEquals(PredicateInfo.REL, predicate.getPredicateAnalysis().getArguments().get(0).getLabel());
		// A TreeMap sorts by label, so the map prints in a fixed order. The expected map shows
		// that getArguments leaves out the REL entry.
		Map<String, String> roles = new TreeMap<String, String>();
		for (IArgParsePair pair : predicate.getArguments()) {
			roles.put(pair.getArgument().getLabel(), ParseUtils.getNormalizedString(pair.getParse()));
		}
		assertEquals("{ARG0=The museum, ARG1=two new guards}", roles.toString());
	}

	@Test
	public void verblessHeadlineHasNoPredicates() {
		// The tree has no verb leaf, so no predicate is found, but both leaves, Stocks and higher,
		// are still reported.
		ISentenceInfo info = new SemanticRoleLabeler().labelRoles(ParseUtils
				.parseParse("( (NP (NNS Stocks) (ADJP (JJR higher))) )"));
		assertTrue(info.getPredicates().isEmpty());
		assertEquals(2, info.getAllLeaves().size());
	}
}
