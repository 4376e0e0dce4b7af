/*
 * Feeds a sample resource through a chain of three readers (UTF-8 bytes, then NewsedgeNewsReader,
 * then XMLIgnoringReader) and checks both the raw character stream and the sentences and tokens
 * the Sentenizer builds from it. Each helper calls chain() afresh. readAll turns the chain into a
 * string that token offsets can index, so keepsOffsetsAndBreaks can compare each surface form with
 * the text at its offsets.
 */
package com.fenratix.doc.sentence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenratix.doc.reader.NewsedgeNewsReader;
import com.fenratix.doc.reader.UTF8ByteBufferReader;
import com.fenratix.doc.reader.XMLIgnoringReader;
import com.fenratix.doc.token.IToken;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Runs the reader chain of NewsedgeNewsParser and the Sentenizer on a small
 * Newsedge-like file.
 */
public class SentenizerTest {

	/**
	 * Builds a new chain on every call, since readAll and sentenize each read their stream to the
	 * end and cannot share one.
	 */
	private static Reader chain() throws IOException {
		return new XMLIgnoringReader(new NewsedgeNewsReader(UTF8ByteBufferReader
				.getReaderForURL(SentenizerTest.class.getResource("newsedge-sample.txt"))));
	}

	private static String readAll(Reader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Reads one char at a time until read() returns -1. Casting each int back to char gives a
		// string whose indices line up with the token offsets checked in keepsOffsetsAndBreaks.
		for (int c; (c = reader.read()) != -1;) {
			sb.append((char) c);
		}
		return sb.toString();
	}

	private static List<ISentence> sentenize() throws IOException {
		Sentenizer sentenizer = new Sentenizer();
		sentenizer.setReader(chain());
		List<ISentence> result = new ArrayList<ISentence>();
		// setReader is called before the first hasNext, so the Sentenizer has input when it is
		// drained here.
		while (sentenizer.hasNext()) {
			result.add(sentenizer.next());
		}
		return result;
	}

	@Test
	public void chainKeepsOnlyDocumentTextWithoutTags() throws IOException {
		String text = readAll(chain());
		assertFalse(text.contains("NEWSEDGE"));
		assertFalse(text.contains("==="));
		// Whole tags, attributes included, must be dropped, so no angle bracket and no id=
		// attribute may survive.
		assertFalse(text.contains("<") || text.contains(">") || text.contains("id="));
		// The headline keeps the newlines around it, and the é survives the UTF-8 decoding.
		assertTrue(text.contains("\nCafé in the old mill wins award\n"));
	}

	@Test
	public void splitsSentencesAndTokens() throws IOException {
		List<String> actual = new ArrayList<String>();
		for (ISentence sentence : sentenize()) {
			StringBuilder sb = new StringBuilder();
			for (IToken token : sentence.getTokens()) {
				sb.append(sb.length() > 0 ? " " : "").append(token.getSurfaceForm());
			}
			actual.add(sb.toString());
		}
		// The expected strings show the splits. Contractions become is and n't, the possessive
		// becomes 's, and $ stands apart from 1,200; quotes and final punctuation are separate
		// tokens. a.m., Mr. and 3.5 stay whole, and each headline is a sentence of its own with no
		// final punctuation.
		assertEquals(Arrays.asList("River ferry returns after storm",
				"The ferry is n't late today .",
				"It left the pier at 9 a.m. and carried 120 passengers .",
				"Mr. Okafor said the crossing took 3.5 hours !",
				"Café in the old mill wins award",
				"The café 's owner paid $ 1,200 for the oven .",
				"She said , \" We did n't expect this . \""), actual);
	}

	@Test
	public void keepsOffsetsAndBreaks() throws IOException {
		String text = readAll(chain());
		List<ISentence> sentences = sentenize();
		for (ISentence sentence : sentences) {
			List<IToken> tokens = sentence.getTokens();
			// A sentence spans exactly from its first token's start to its last token's end.
			assertEquals(tokens.get(0).getStart(), sentence.getStart());
			assertEquals(tokens.get(tokens.size() - 1).getEnd(), sentence.getEnd());
			assertEquals(sentence.getEnd() - sentence.getStart(), sentence.getLength());
			for (IToken token : tokens) {
				assertEquals(token.getSurfaceForm(),
						text.substring(token.getStart(), token.getEnd()));
				// isFollowedByBreak must be true just when the character at the token's end offset
				// is whitespace; a token that ends the text counts as having no break. The surface
				// form serves as the failure message.
				assertEquals(token.getSurfaceForm(), token.getEnd() < text.length()
						&& Character.isWhitespace(text.charAt(token.getEnd())),
						token.isFollowedByBreak());
			}
		}
		// "The ferry is n't late today ."
		List<IToken> tokens = sentences.get(1).getTokens();
		// In isn't, is (index 2) touches n't (3), which is followed by a space. today (5) touches
		// the period (6), which is followed by whitespace.
		assertFalse(tokens.get(2).isFollowedByBreak());
		assertTrue(tokens.get(3).isFollowedByBreak());
		assertFalse(tokens.get(5).isFollowedByBreak());
		assertTrue(tokens.get(6).isFollowedByBreak());
	}
}
