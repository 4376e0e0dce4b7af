/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.parser;

import java.util.ArrayList;
import java.util.List;

import opennlp.tools.util.Span;

/**
 * A node of a parse tree over a span of the sentence text. A token node has type TK and no
 * children; a POS-tag node has one token child. Nodes keep identity equality.
 */
public class Parse {

	public static final String TOK = "TK";

	private final String text;
	private final Span span;
	private final String type;
	private final double prob;
	private final List<Parse> children = new ArrayList<Parse>();
	private Parse parent;
	private Parse head;

	public Parse(String text, Span span, String type, double prob) {
		this.text = text;
		this.span = span;
		this.type = type;
		this.prob = prob;
		this.head = this;
	}

	/**
	 * The whole sentence text.
	 */
	public String getText() {
		return text;
	}

	public Span getSpan() {
		return span;
	}

	public String getType() {
		return type;
	}

	public double getProb() {
		return prob;
	}

	public Parse getParent() {
		return parent;
	}

	public Parse[] getChildren() {
		return children.toArray(new Parse[children.size()]);
	}

	public int getChildCount() {
		return children.size();
	}

	public int indexOf(Parse child) {
		return children.indexOf(child);
	}

	public boolean isPosTag() {
		return children.size() == 1 && children.get(0).getType().equals(TOK);
	}

	/**
	 * A token or POS-tag node heads itself; a phrase gives the POS node that its head rules chose.
	 */
	public Parse getHead() {
		return head;
	}

	/**
	 * Places c by its span below this node: children lying within c (equal spans included) move
	 * under c, and a child whose span contains c takes it further down.
	 */
	public void insert(Parse c) {
		for (Parse child : children) {
			if (child.span.contains(c.span) && !c.span.contains(child.span)) {
				child.insert(c);
				return;
			}
		}
		int at = 0;
		for (int i = 0; i < children.size();) {
			Parse child = children.get(i);
			if (c.span.contains(child.span)) {
				children.remove(i);
				child.parent = c;
				c.children.add(child);
			} else {
				if (child.span.getStart() < c.span.getStart()) {
					at = i + 1;
				}
				i++;
			}
		}
		c.parent = this;
		children.add(at, c);
	}

	/**
	 * Sets the heads of this subtree, bottom up.
	 */
	public void updateHeads(HeadRules rules) {
		for (Parse child : children) {
			child.updateHeads(rules);
		}
		if (children.isEmpty() || isPosTag()) {
			head = this;
		} else {
			head = rules.getHead(getChildren(), type).getHead();
		}
	}

	/**
	 * The text this node covers.
	 */
	public String toString() {
		return text.substring(span.getStart(), span.getEnd());
	}
}
