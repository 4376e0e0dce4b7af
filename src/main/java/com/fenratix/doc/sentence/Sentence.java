package com.fenratix.doc.sentence;

import com.fenratix.doc.token.IToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A plain {@link ISentence} over a fixed list of tokens.
 */
public class Sentence implements ISentence {

	private final List<IToken> tokens;
	private final int hash;

	/**
	 * Creates a sentence holding an unmodifiable copy of the given tokens.
	 * 
	 * @param tokens
	 */
	public Sentence(List<IToken> tokens) {
		// A random access copy: callers such as ParseUtils.toFlatParse index the tokens.
		this.tokens = Collections.unmodifiableList(new ArrayList<IToken>(tokens));
		int h = 1;
		for (IToken token : this.tokens) {
			h = 31 * h + token.getSurfaceForm().hashCode();
		}
		hash = h;
	}

	public List<IToken> getTokens() {
		return tokens;
	}

	/**
	 * Returns the start of the first token, or 0 for a sentence without tokens.
	 */
	public int getStart() {
		return tokens.isEmpty() ? 0 : tokens.get(0).getStart();
	}

	/**
	 * Returns the end of the last token, or 0 for a sentence without tokens.
	 */
	public int getEnd() {
		return tokens.isEmpty() ? 0 : tokens.get(tokens.size() - 1).getEnd();
	}

	public int getLength() {
		return getEnd() - getStart();
	}

	public int getSentenceHash() {
		return hash;
	}
}
