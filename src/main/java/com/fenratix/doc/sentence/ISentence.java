package com.fenratix.doc.sentence;

import com.fenratix.doc.token.IToken;

import java.util.List;

/**
 * A sentence: a sequence of tokens of a text.
 */
public interface ISentence {

	/**
	 * Returns the tokens of this sentence, in text order.
	 */
	public List<IToken> getTokens();

	/**
	 * Returns the start offset of the first token.
	 */
	public int getStart();

	/**
	 * Returns the end offset (exclusive) of the last token.
	 */
	public int getEnd();

	/**
	 * Returns the number of characters the sentence spans, end - start.
	 */
	public int getLength();

	/**
	 * Returns a hash of the token surface forms, so that sentences with the same
	 * tokens give the same hash.
	 */
	public int getSentenceHash();
}
