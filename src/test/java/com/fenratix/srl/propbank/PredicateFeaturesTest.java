/*
 * Checks the five-character inflection of a predicate (form, tense, aspect, person and voice
 * identifiers from PredicateFeatures) for seven verb groups, each given as a tree and a leaf
 * index.
 */
package com.fenratix.srl.propbank;

import static org.junit.Assert.assertEquals;

import com.fenratix.srl.parser.ParseUtils;

import org.junit.Test;

// The inflection of a predicate, read from its verb group.
public class PredicateFeaturesTest {

	@Test
	public void readsTheInflectionOfTheVerbGroup() {
		// The leaf index picks the predicate: 3 is eaten in The dog has eaten. Each character is
		// one feature, so the passive was repaired ends in p where the active forms end in a.
		assertEquals("vnp3a", inflection("( (S (NP-SBJ (DT The) (NN dog))"
				+ " (VP (VBZ has) (VP (VBN eaten) (NP (DT the) (NN fish)))) (. .)) )", 3));
		assertEquals("vf--a", inflection("( (S (NP-SBJ (PRP She))"
				+ " (VP (MD will) (VP (VB open) (NP (DT the) (NN shop)))) (. .)) )", 2));
		assertEquals("vp--p", inflection("( (S (NP-SBJ-1 (DT The) (NN roof))"
				+ " (VP (VBD was) (VP (VBN repaired) (NP (-NONE- *-1)))) (. .)) )", 3));
		assertEquals("i---a", inflection("( (S (NP-SBJ-1 (PRP They)) (VP (VBP want) (S (NP-SBJ (-NONE- *-1))"
				+ " (VP (TO to) (VP (VB buy) (NP (NNS shares)))))) (. .)) )", 4));
		assertEquals("vnb3a", inflection("( (S (NP-SBJ (DT The) (NN museum))"
				+ " (VP (VBZ has) (VP (VBN been) (VP (VBG hiring) (NP (NNS guards))))) (. .)) )", 4));
		assertEquals("vpo-a", inflection("( (S (NP-SBJ (PRP They))"
				+ " (VP (VBD were) (VP (VBG singing))) (. .)) )", 2));
		assertEquals("g---a", inflection("( (S (S-NOM (VP (VBG Selling) (NP (NNS shares))))"
				+ " (VP (VBD helped)) (. .)) )", 0));
	}

	/**
	 * The leading empty string turns the whole + chain into string concatenation, joining the five
	 * identifiers into one code.
	 */
	private static String inflection(String tree, int leaf) {
		PredicateFeatures f = PredicateFeatures.extractFeatures(ParseUtils.getLeaves(
				ParseUtils.parseParse(tree)).get(leaf));
		return "" + f.getForm().getIdentifier() + f.getTense().getIdentifier()
				+ f.getAspect().getIdentifier() + f.getPerson().getIdentifier()
				+ f.getVoice().getIdentifier();
	}
}
