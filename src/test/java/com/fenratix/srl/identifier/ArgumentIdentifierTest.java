/*
 * Parses a new sentence with the default Parser, takes its first predicate and that predicate's
 * features, and checks the bundled identifier model on them. The parse, predicate and features are
 * built once in @BeforeClass and shared by both tests.
 */
package com.fenratix.srl.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenratix.srl.finder.PotentialArgFinder;
import com.fenratix.srl.finder.PredicateFinder;
import com.fenratix.srl.parser.Parser;
import com.fenratix.srl.propbank.IPredicateFeatures;
import com.fenratix.srl.propbank.PredicateFeatures;

import java.util.Arrays;

import opennlp.tools.parser.Parse;

import org.junit.BeforeClass;
import org.junit.Test;

// Identifies the arguments of "sold" in a parsed new sentence with the bundled model.
public class ArgumentIdentifierTest {

	private static ArgumentIdentifier identifier;
	private static Parse top, pred;
	private static IPredicateFeatures features;

	@BeforeClass
	public static void load() {
		identifier = new ArgumentIdentifier();
		top = new Parser().parse(Arrays.asList("The", "farmers", "sold", "their", "cattle", "."));
		pred = PredicateFinder.getInstance().findPredicates(top).get(0);
		features = PredicateFeatures.extractFeatures(pred);
	}

	@Test
	public void marksSubjectAndObject() {
		Parse[] s = top.getChildren()[0].getChildren();
		assertEquals("sold", pred.toString());
		// s[0] is the subject NP and s[1] the VP, whose second child is the object their cattle.
		assertTrue(identifier.isArgument(s[0], pred, features));
		assertTrue(identifier.isArgument(s[1].getChildren()[1], pred, features));
	}

	@Test
	public void givesProbabilities() {
		for (Parse c : PotentialArgFinder.getInstance().findArguments(pred)) {
			double p = identifier.isArgumentProb(c, pred, features);
			assertTrue(c.toString(), p >= 0 && p <= 1);
			// isArgument must agree with its probability against a strict 0.5 threshold for every
			// candidate; the candidate's text is the failure message.
			assertEquals(c.toString(), p > 0.5, identifier.isArgument(c, pred, features));
		}
	}
}
