/*
 * Parses a new sentence and checks the bundled labeler on its subject and object. The tests cover
 * the chosen label, the probabilities over all labels, and the set of single labels.
 */
package com.fenratix.srl.labeler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenratix.srl.finder.PredicateFinder;
import com.fenratix.srl.parser.Parser;
import com.fenratix.srl.propbank.IPredicateFeatures;
import com.fenratix.srl.propbank.PredicateFeatures;

import java.util.Arrays;
import java.util.Set;

import opennlp.tools.parser.Parse;

import org.junit.BeforeClass;
import org.junit.Test;

// Labels the arguments of "hired" in a parsed new sentence with the bundled model.
public class ArgumentLabelerTest {

	private static ArgumentLabeler labeler;
	private static Parse pred, subject, object;
	private static IPredicateFeatures features;

	@BeforeClass
	public static void load() {
		labeler = new ArgumentLabeler();
		Parse top = new Parser().parse(Arrays.asList("The", "museum", "hired", "two", "new",
				"guards", "."));
		pred = PredicateFinder.getInstance().findPredicates(top).get(0);
		features = PredicateFeatures.extractFeatures(pred);
		// s[0] is the subject NP; the object is the VP's second child, after the verb.
		Parse[] s = top.getChildren()[0].getChildren();
		subject = s[0];
		object = s[1].getChildren()[1];
	}

	@Test
	public void labelsAgentArg0AndObjectArg1() {
		assertEquals("The museum", subject.toString());
		// labelArgument returns one label for a node, given the predicate and the predicate's
		// features.
		assertEquals("ARG0", labeler.labelArgument(subject, pred, features));
		assertEquals("two new guards", object.toString());
		assertEquals("ARG1", labeler.labelArgument(object, pred, features));
	}

	@Test
	public void allLabelsSumToOne() {
		double sum = 0;
		// evaluateAllLabels maps each label to a probability, and the values must add up to 1
		// within 1e-6 to allow for rounding.
		for (double p : labeler.evaluateAllLabels(object, pred, features).values()) {
			sum += p;
		}
		assertEquals(1, sum, 1e-6);
	}

	@Test
	public void singleLabelsLeaveOutArgm() {
		// getSingleLabels leaves out the ARGM constant but keeps the numbered roles ARG0 and ARG1.
		Set<String> singles = labeler.getSingleLabels();
		assertFalse(singles.contains(ArgumentLabeler.ARGM));
		assertTrue(singles.contains("ARG0") && singles.contains("ARG1"));
	}
}
