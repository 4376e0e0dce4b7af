/*
 * Immutable pair of terminal index and height, written and parsed as "term:height".
 */
package com.fenratix.srl.propbank;

public class NodeRef implements INodeRef {
	private final int termNum;
	private final int height;

	public NodeRef(int termNum, int height) {
		if (termNum < 0 || height < 0)
			throw new IllegalArgumentException();

		this.termNum = termNum;
		this.height = height;
	}

	public int getTerminalNum() {
		return termNum;
	}

	public int getHeight() {
		return height;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(Integer.toString(termNum));
		sb.append(colon);
		sb.append(Integer.toString(height));
		return sb.toString();
	}

	public static NodeRef parse(String value) {
		// For example, "12:3" gives idx 2, then 12 and 3. With no colon, substring(0, -1) throws.
		// "1:2:3" fails in parseInt, and negative values are rejected by the constructor.
		int idx = value.indexOf(colon);
		int termNum = Integer.parseInt(value.substring(0, idx));
		int height = Integer.parseInt(value.substring(idx + 1));
		return new NodeRef(termNum, height);
	}

}
