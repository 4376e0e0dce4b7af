/*
 * Holds an argument location as an outer list of trace-chain parts, each an inner list of node
 * references for split pieces. toString joins references with ',' and parts with '*', and
 * parseArgLoc reads that form back. createArgLoc builds a single reference from a parse node by
 * walking its first children down to a leaf.
 */
package com.fenratix.srl.propbank;

import com.fenratix.srl.iterators.ISentenceWrapper;
import com.fenratix.srl.parser.ParseUtils;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import opennlp.tools.parser.Parse;

/**
 * Only get and size are overridden, so the list is read-only through AbstractList's defaults.
 */
public class ArgLoc extends AbstractList<List<INodeRef>> implements IArgLoc {
	private static final long serialVersionUID = 1L;
	private final List<List<INodeRef>> backingList;

	public ArgLoc(INodeRef single) {
		if (single == null)
			throw new NullPointerException();

		backingList = Collections.singletonList(Collections
				.singletonList(single));
	}

	/**
	 * Creates a new trace chain of the given parts.
	 */
	public ArgLoc(List<INodeRef>... parts) {
		if (parts.length == 0)
			throw new IllegalArgumentException();

		// Arrays.asList wraps the varargs array itself, and the inner lists are kept as given
		// rather than copied.
		backingList = Arrays.asList(parts);
	}

	public boolean isTraceChain() {
		if (backingList.size() > 1)
			return true;
		else
			return false;
	}

	public boolean isSplit() {
		for (List<INodeRef> list : backingList) {
			if (list.size() > 1)
				return true;
		}
		return false;
	}

	public List<INodeRef> get(int index) {
		return backingList.get(index);
	}

	public int size() {
		return backingList.size();
	}

	/**
	 * For example, parts [[3:0, 5:1], [7:2]] give "3:0,5:1*7:2".
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();

		Iterator<List<INodeRef>> itr = iterator();

		while (itr.hasNext()) {
			List<INodeRef> list = itr.next();
			Iterator<INodeRef> nodeItr = list.iterator();
			while (nodeItr.hasNext()) {
				sb.append(nodeItr.next().toString());
				if (nodeItr.hasNext()) {
					sb.append(comma);
				}
			}
			if (itr.hasNext()) {
				sb.append(star);
			}

		}
		return sb.toString();
	}

	public static ArgLoc createArgLoc(Parse top, Parse target) {
		return createArgLoc(ParseUtils.getLeaves(top), target);
	}

	public static ArgLoc createArgLoc(ISentenceWrapper top, Parse target) {
		return createArgLoc(top.getAllLeaves(), target);
	}

	protected static ArgLoc createArgLoc(List<Parse> leaves, Parse target) {
		if (target.getChildCount() == 0)
			throw new IllegalStateException(
					"Cannot create argument location for leaf node: "
							+ "must be POS node or higher");

		// Starting at -1 makes a POS node height 0: one step reaches its leaf. An NP over a DT
		// needs two steps, giving height 1.
		int height = -1;
		/* search for POS node of target */
		while (target.getChildCount() != 0) {
			target = target.getChildren()[0];
			height++;
		}

		// indexOf matches the reached leaf among the sentence leaves; if it is absent, -1 reaches
		// NodeRef, which throws IllegalArgumentException.
		int termNum = leaves.indexOf(target);
		INodeRef ref = new NodeRef(termNum, height);

		return new ArgLoc(ref);
	}

	public static ArgLoc parseArgLoc(String text) {
		// A limit of -1 keeps trailing empty parts, so "3:0*" yields an empty second part whose
		// NodeRef.parse throws instead of being dropped.
		String[] traceParts = starPattern.split(text, -1);
		@SuppressWarnings("unchecked")
		List<INodeRef>[] lists = (List<INodeRef>[]) new List[traceParts.length];
		for (int i = 0; i < traceParts.length; i++) {
			lists[i] = parseNodeReferences(traceParts[i]);
		}
		return new ArgLoc(lists);
	}

	public static List<INodeRef> parseNodeReferences(String text) {
		String[] refStrs = commaPattern.split(text);
		INodeRef[] refs = new INodeRef[refStrs.length];
		for (int i = 0; i < refStrs.length; i++) {
			refs[i] = NodeRef.parse(refStrs[i]);
			if (refs[i] == null) {
				throw new IllegalArgumentException();
			}
		}

		return Arrays.asList(refs);
	}
}
