/*
 * Checks voice detection on a passive (was eaten with a trace object) and an active perfect (has
 * eaten), with eaten at leaf 3 in both.
 */
package com.fenratix.srl.propbank;

import static org.junit.Assert.assertEquals;

import com.fenratix.srl.parser.ParseUtils;

import opennlp.tools.parser.Parse;

import org.junit.Test;

// The voice and features of a predicate.
public class VoiceTest {

	@Test
	public void tellsPassiveFromActive() {
		Parse passive = ParseUtils.getLeaves(ParseUtils.parseParse("( (S (NP-SBJ-1 (DT The) (NN fish))"
				+ " (VP (VBD was) (VP (VBN eaten) (NP (-NONE- *-1)) (PP (IN by) (NP (DT the) (NN dog)))))"
				+ " (. .)) )")).get(3);
		PredicateFeatures features = PredicateFeatures.extractFeatures(passive);
		// extractFeatures also records the predicate's leaf index as its terminal number, 3 here.
		assertEquals("eaten 3 PASSIVE", passive + " " + features.getTerminalNum() + " " + features.getVoice());

		Parse active = ParseUtils.getLeaves(ParseUtils.parseParse("( (S (NP-SBJ (DT The) (NN dog))"
				+ " (VP (VBZ has) (VP (VBN eaten) (NP (DT the) (NN fish)))) (. .)) )")).get(3);
		assertEquals("eaten", active.toString());
		// Voice.extractVoice gives the voice straight from the leaf, without building the other
		// features.
		assertEquals(Voice.ACTIVE, Voice.extractVoice(active));
	}
}
