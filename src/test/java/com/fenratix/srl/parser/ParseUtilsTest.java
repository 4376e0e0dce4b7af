/*
 * Checks ParseUtils round trips: bracketed text read into a Parse with heads and written back with
 * append, tagged and normalized text, and flat parses built from words or from a tokenized
 * Sentence. It also turns a flat parse back into tokens with fresh offsets.
 */
package com.fenratix.srl.parser;

import static org.junit.Assert.assertEquals;

import com.fenratix.doc.sentence.Sentence;
import com.fenratix.doc.token.IToken;
import com.fenratix.doc.token.Token;

import java.util.Arrays;
import java.util.List;

import opennlp.tools.parser.Parse;

import org.junit.Test;

// Bracketed trees read, given heads, and shown again.
public class ParseUtilsTest {

	/**
	 * append writes the bracketed form of the tree into the given StringBuffer.
	 */
	private static String brackets(Parse p) {
		StringBuffer sb = new StringBuffer();
		ParseUtils.append(p, sb);
		return sb.toString();
	}

	@Test
	public void readsTreeWithHeadsAndWritesItBack() {
		// The outer unnamed bracket becomes TOP and the -SBJ function tag is dropped, as the
		// expected string shows.
		Parse top = ParseUtils.parseParse("( (S (NP-SBJ (DT The) (NN cat)) (VP (VBD sat)) (. .)) )");
		assertEquals("(TOP (S (NP (DT The) (NN cat)) (VP (VBD sat)) (. .)) )", brackets(top));
		Parse s = top.getChildren()[0];
		// Heads are assigned while reading: S is headed by the verb sat and the NP by its noun
		// cat.
		assertEquals("sat/VBD", s.getHead() + "/" + s.getHead().getType());
		assertEquals("cat", s.getChildren()[0].getHead().toString());
	}

	@Test
	public void showsBracketTokensAndSkipsNullElements() {
		String tree = "(S (NP (NNP Acme) (PRN (-LRB- -LRB-) (NNP UK) (-RRB- -RRB-)))"
				+ " (VP (VBD was) (VP (VBN sold) (NP (-NONE- *-1)))))";
		Parse top = ParseUtils.parseParse("( " + tree + " )");
		assertEquals("(TOP " + tree + " )", brackets(top));
		// The bracket tokens -LRB- and -RRB- read as ( and ) in text. The -NONE- trace is kept by
		// append but left out of both the tagged and the normalized text.
		assertEquals("Acme/NNP (/-LRB- UK/NNP )/-RRB- was/VBD sold/VBN",
				ParseUtils.getTaggedText(top));
		assertEquals("Acme ( UK ) was sold", ParseUtils.getNormalizedString(top));
	}

	@Test
	public void buildsFlatParsesAndSentences() {
		assertEquals("(TOP a bc)", brackets(ParseUtils.toFlatParse(Arrays.asList("a", "bc"))));
		List<IToken> tokens = Arrays.<IToken> asList(new Token("New", 10, 13, true),
				new Token("York", 14, 18, false), new Token(",", 18, 19, true),
				new Token("too", 20, 23, false));
		Parse flat = ParseUtils.toFlatParse(new Sentence(tokens));
		// Words are separated by a space only where the earlier token is followed by a break, so
		// York and the comma touch.
		assertEquals("(TOP New York, too)", brackets(flat));

		StringBuilder sb = new StringBuilder();
		for (IToken t : ParseUtils.toSentence(flat).getTokens()) {
			sb.append(t.getSurfaceForm()).append(' ').append(t.getStart()).append('-')
					.append(t.getEnd()).append(t.isFollowedByBreak() ? " _ " : " ");
		}
		// toSentence numbers offsets from 0 over the parse text: New 0-3, York 4-8, comma 8-9, too
		// 10-13. The _ marks New and the comma, the only tokens with a break after them.
		assertEquals("New 0-3 _ York 4-8 , 8-9 _ too 10-13 ", sb.toString());
	}
}
