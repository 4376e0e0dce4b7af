/*
 * Parses two new sentences with the bundled models, one from a word list and one from a hand-built
 * ISentence, and checks the tree shape of each through assertClause.
 */
package com.fenratix.srl.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenratix.doc.sentence.Sentence;
import com.fenratix.doc.token.IToken;
import com.fenratix.doc.token.Token;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import opennlp.tools.parser.Parse;

import org.junit.BeforeClass;
import org.junit.Test;

// Parses new sentences with the bundled models, from a token list and from an ISentence.
public class ParserTest {

	private static Parser parser;

	@BeforeClass
	public static void load() {
		parser = new Parser();
	}

	/**
	 * Requires a TOP root and one POS-tagged leaf per word, in order. The first child of TOP must
	 * split into an NP and then a VP headed by the given verb, with a tag starting VB.
	 */
	private static void assertClause(Parse top, String verb, String... words) {
		assertEquals("TOP", top.getType());
		List<Parse> leaves = ParseUtils.getLeaves(top);
		assertEquals(words.length, leaves.size());
		for (int i = 0; i < words.length; i++) {
			assertEquals(words[i], leaves.get(i).toString());
			assertTrue(leaves.get(i).getParent().isPosTag());
		}
		Parse[] s = top.getChildren()[0].getChildren();
		assertEquals("NP", s[0].getType());
		assertEquals("VP", s[1].getType());
		assertEquals(verb, s[1].getHead().toString());
		assertTrue(s[1].getHead().getType().startsWith("VB"));
	}

	@Test
	public void parsesTokenList() {
		String[] words = { "The", "museum", "hired", "two", "new", "guards", "." };
		assertClause(parser.parse(Arrays.asList(words)), "hired", words);
	}

	@Test
	public void parsesSentence() {
		String[] words = { "Heavy", "rain", "flooded", "the", "valley", "." };
		List<IToken> tokens = new ArrayList<IToken>();
		for (int i = 0, at = 0; i < words.length; i++) {
			// gap is true for all but the last two words, and at advances by each word's length
			// plus one after a gap. That gives Heavy 0-5, rain 6-10, flooded 11-18, the 19-22,
			// valley 23-29 and the period 29-30, so valley touches the period.
			boolean gap = i < words.length - 2;
			tokens.add(new Token(words[i], at, at + words[i].length(), gap));
			at += words[i].length() + (gap ? 1 : 0);
		}
		Parse top = parser.parse(new Sentence(tokens));
		// getText follows the breaks, so no space comes before the period.
		assertEquals("Heavy rain flooded the valley.", top.getText());
		assertClause(top, "flooded", words);
	}
}
