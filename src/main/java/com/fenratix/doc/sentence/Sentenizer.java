package com.fenratix.doc.sentence;

import com.fenratix.doc.token.IToken;
import com.fenratix.doc.token.Token;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Splits text into sentences of tokens, tokenized as the Penn Treebank does:
 * punctuation and clitics ("n't", "'s", "'re", "'ve", "'ll", "'d", "'m") are
 * split off words, "$" is a token of its own, while numbers such as 3.5 or
 * 1,200 and abbreviations such as "U.S." or "Mr." stay whole. A sentence ends
 * after a token ".", "?" or "!" (closing quotes and brackets written right
 * after it stay in the sentence), and at a blank line, so that a headline
 * without a period is a sentence of its own. Offsets are those of the text
 * read.
 */
public class Sentenizer implements ISentenizer {

	/**
	 * Words whose final period is part of the word.
	 */
	public static final Set<String> abbreviations = Collections
			.unmodifiableSet(new HashSet<String>(Arrays.asList(new String[] {
					"Mr.", "Mrs.", "Ms.", "Dr.", "Prof.", "St.", "Jr.", "Inc.",
					"Co.", "Corp.", "Ltd.", "vs." })));

	/**
	 * Letters each followed by a period ("U.S.", "a.m."), or a single capital
	 * letter and a period (an initial such as "J.").
	 */
	public static final Pattern abbreviationPattern = Pattern
			.compile("(\\p{L}\\.){2,}|\\p{Lu}\\.");

	/** Characters split off the front of a word. */
	protected static final String opening = "\"\u201C([{$";

	/** Characters split off the end of a word (the period is handled apart). */
	protected static final String closing = ",;:?!\"\u201D')]}\u2019";

	/** Clitics split off the end of a word, compared in lower case. */
	protected static final String[] clitics = { "n't", "'s", "'re", "'ve",
			"'ll", "'d", "'m" };

	/** Tokens that may follow a sentence end without a break and stay in it. */
	protected static final Set<String> trailers = Collections
			.unmodifiableSet(new HashSet<String>(Arrays.asList(new String[] {
					".", "?", "!", "\"", "\u201D", "'", "\u2019", ")", "]", "}" })));

	private final LinkedList<ISentence> sentences = new LinkedList<ISentence>();

	/**
	 * Creates a sentenizer without text; {@link #setReader(Reader)} gives it one.
	 */
	public Sentenizer() {
	}

	/**
	 * Reads all the text of the reader (without closing it) and splits it into
	 * sentences.
	 */
	public void setReader(Reader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		char[] buffer = new char[4096];
		int n;
		while ((n = reader.read(buffer)) != -1) {
			sb.append(buffer, 0, n);
		}
		sentences.clear();
		split(sb.toString());
	}

	public boolean hasNext() {
		return !sentences.isEmpty();
	}

	public ISentence next() {
		if (sentences.isEmpty()) {
			throw new NoSuchElementException();
		}
		return sentences.removeFirst();
	}

	/**
	 * Unsupported.
	 */
	public void remove() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Splits the text into whitespace-separated words, the words into tokens, and
	 * the tokens into sentences.
	 */
	protected void split(String text) {
		List<IToken> current = new ArrayList<IToken>();
		boolean ended = false;
		int end = 0;
		while (true) {
			int start = end;
			int lineBreaks = 0;
			while (start < text.length() && isSpace(text.charAt(start))) {
				if (isLineBreak(text, start)) {
					lineBreaks++;
				}
				start++;
			}
			// a line break followed by an empty or whitespace-only line
			if (lineBreaks >= 2) {
				flush(current);
				ended = false;
			}
			if (start == text.length()) {
				break;
			}
			end = start;
			while (end < text.length() && !isSpace(text.charAt(end))) {
				end++;
			}
			for (IToken token : tokenize(text, start, end, end < text.length())) {
				if (ended
						&& (current.get(current.size() - 1).isFollowedByBreak() || !trailers
								.contains(token.getSurfaceForm()))) {
					flush(current);
					ended = false;
				}
				current.add(token);
				String s = token.getSurfaceForm();
				if (s.equals(".") || s.equals("?") || s.equals("!")) {
					ended = true;
				}
			}
		}
		flush(current);
	}

	/**
	 * Splits the word text[start, end) into tokens; the last one is followed by a
	 * break if followedByBreak is set.
	 */
	protected List<IToken> tokenize(String text, int start, int end,
			boolean followedByBreak) {
		List<int[]> spans = new ArrayList<int[]>();
		LinkedList<int[]> back = new LinkedList<int[]>();
		while (start < end && opening.indexOf(text.charAt(start)) >= 0) {
			spans.add(new int[] { start, ++start });
		}
		while (start < end) {
			char c = text.charAt(end - 1);
			if (closing.indexOf(c) >= 0) {
				back.addFirst(new int[] { end - 1, end });
				end--;
			} else if (c == '.' && end - start > 1 && text.charAt(end - 2) == '.') {
				// an ellipsis is one token
				int dots = end - 1;
				while (dots > start && text.charAt(dots - 1) == '.') {
					dots--;
				}
				back.addFirst(new int[] { dots, end });
				end = dots;
			} else if (c == '.' && !isAbbreviation(text.substring(start, end))) {
				back.addFirst(new int[] { end - 1, end });
				end--;
			} else {
				break;
			}
		}
		if (start < end) {
			String word = text.substring(start, end).toLowerCase(Locale.ROOT)
					.replace('\u2019', '\'');
			int cut = end;
			for (String clitic : clitics) {
				if (word.endsWith(clitic) && word.length() > clitic.length()) {
					cut = end - clitic.length();
					break;
				}
			}
			spans.add(new int[] { start, cut });
			if (cut < end) {
				spans.add(new int[] { cut, end });
			}
		}
		spans.addAll(back);

		List<IToken> tokens = new ArrayList<IToken>(spans.size());
		for (int i = 0; i < spans.size(); i++) {
			int[] span = spans.get(i);
			tokens.add(new Token(text.substring(span[0], span[1]), span[0], span[1],
					followedByBreak && i == spans.size() - 1));
		}
		return tokens;
	}

	/**
	 * Returns true if the period ending the word belongs to it.
	 */
	protected static boolean isAbbreviation(String word) {
		return abbreviations.contains(word)
				|| abbreviationPattern.matcher(word).matches();
	}

	private void flush(List<IToken> current) {
		if (!current.isEmpty()) {
			sentences.add(new Sentence(current));
			current.clear();
		}
	}

	private static boolean isSpace(char c) {
		return Character.isWhitespace(c) || Character.isSpaceChar(c);
	}

	/** A "\r\n" pair counts once, at its '\n'. */
	private static boolean isLineBreak(String text, int i) {
		char c = text.charAt(i);
		return c == '\n'
				|| (c == '\r' && (i + 1 == text.length() || text.charAt(i + 1) != '\n'));
	}
}
