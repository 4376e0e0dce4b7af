package com.fenratix.doc.token;

/**
 * A token of a text: its surface form and where it lies in the text read.
 */
public interface IToken {

	/**
	 * Returns the token as it is written in the text.
	 */
	public String getSurfaceForm();

	/**
	 * Returns true if and only if a break (any whitespace) follows this token.
	 */
	public boolean isFollowedByBreak();

	/**
	 * Returns the character offset of the token's first character in the text
	 * read.
	 */
	public int getStart();

	/**
	 * Returns the character offset just past the token's last character in the
	 * text read (end exclusive).
	 */
	public int getEnd();
}
