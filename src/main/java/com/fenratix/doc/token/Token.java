package com.fenratix.doc.token;

/**
 * A plain, immutable {@link IToken}.
 */
public class Token implements IToken {

	private final String surface;
	private final int start;
	private final int end;
	private final boolean followedByBreak;

	/**
	 * Creates a token.
	 * 
	 * @param surface
	 *          the token as written in the text
	 * @param start
	 *          offset of its first character
	 * @param end
	 *          offset just past its last character
	 * @param followedByBreak
	 *          whether whitespace follows the token
	 */
	public Token(String surface, int start, int end, boolean followedByBreak) {
		if (surface == null) {
			throw new NullPointerException();
		}
		if (start < 0 || end < start) {
			throw new IllegalArgumentException("bad offsets " + start + "-" + end);
		}
		this.surface = surface;
		this.start = start;
		this.end = end;
		this.followedByBreak = followedByBreak;
	}

	public String getSurfaceForm() {
		return surface;
	}

	public boolean isFollowedByBreak() {
		return followedByBreak;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}
}
