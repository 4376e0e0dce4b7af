/*
 * Parses a small two-document Newsedge resource and checks that each sentence's tokens and its
 * parse tree carry the same words in the same order.
 */
package com.fenratix.srl.parser;

import static org.junit.Assert.assertEquals;

import com.fenratix.doc.token.IToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

// Parses a small Newsedge file of two documents into one parsed sentence per sentence.
public class NewsedgeNewsParserTest {

	private static NewsedgeNewsParser parser;

	@BeforeClass
	public static void load() {
		parser = new NewsedgeNewsParser();
	}

	@Test
	public void parsesEachSentenceOfTheDocuments() throws IOException {
		List<String> actual = new ArrayList<String>();
		// parse takes a URL and yields one IParsedSentence per sentence; each headline is a
		// sentence of its own.
		for (IParsedSentence s : parser.parse(getClass().getResource("newsedge.txt"))) {
			StringBuilder sb = new StringBuilder();
			for (IToken token : s.getTokens()) {
				sb.append(sb.length() > 0 ? " " : "").append(token.getSurfaceForm());
			}
			// The joined surface forms must equal the normalized leaves of the wrapped parse,
			// which keeps tokens and tree aligned.
			assertEquals(sb.toString(),
					ParseUtils.getNormalizedString(s.getWrappedSentence().getSentence()));
			actual.add(sb.toString());
		}
		assertEquals(Arrays.asList("Flood hits valley town", "Heavy rain flooded the valley .",
				"Farmers moved their cattle .", "The mayor thanked the rescue teams ."), actual);
	}
}
