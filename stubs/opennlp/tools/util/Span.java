/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.util;

/**
 * A range of character offsets, start inclusive, end exclusive.
 */
public class Span {

	private final int start;
	private final int end;

	public Span(int start, int end) {
		this.start = start;
		this.end = end;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	/**
	 * True when s lies within this span; equal spans contain each other.
	 */
	public boolean contains(Span s) {
		return start <= s.getStart() && s.getEnd() <= end;
	}
}
