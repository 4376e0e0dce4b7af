package com.fenratix.srl.parser;

import java.util.HashMap;
import java.util.Map;

import opennlp.tools.parser.HeadRules;
import opennlp.tools.parser.Parse;

/**
 * Collins' head percolation table for the Penn Treebank phrase types. Each type searches its
 * children from the left or from the right for the first of its listed types, in the order given;
 * when none is found, the first child in search order is the head. Noun phrases use Collins'
 * special rule.
 */
public class CollinsHeadRules implements HeadRules {

	private static CollinsHeadRules headRules;

	private final Map<String, String[]> rules = new HashMap<String, String[]>();

	public static CollinsHeadRules getInstance() {
		if (headRules == null) {
			headRules = new CollinsHeadRules();
		}
		return headRules;
	}

	/**
	 * The first entry of each rule is its search direction, "L" from the left or "R" from the
	 * right.
	 */
	protected CollinsHeadRules() {
		rules.put("ADJP", new String[] { "L", "NNS", "QP", "NN", "$", "ADVP", "JJ", "VBN", "VBG", "ADJP", "JJR",
				"NP", "JJS", "DT", "FW", "RBR", "RBS", "SBAR", "RB" });
		rules.put("ADVP", new String[] { "R", "RB", "RBR", "RBS", "FW", "ADVP", "TO", "CD", "JJR", "JJ", "IN", "NP",
				"JJS", "NN" });
		rules.put("CONJP", new String[] { "R", "CC", "RB", "IN" });
		rules.put("FRAG", new String[] { "R" });
		rules.put("INTJ", new String[] { "L" });
		rules.put("LST", new String[] { "R", "LS", ":" });
		rules.put("NAC", new String[] { "L", "NN", "NNS", "NNP", "NNPS", "NP", "NAC", "EX", "$", "CD", "QP", "PRP",
				"VBG", "JJ", "JJS", "JJR", "ADJP", "FW" });
		rules.put("PP", new String[] { "R", "IN", "TO", "VBG", "VBN", "RP", "FW" });
		rules.put("PRN", new String[] { "L" });
		rules.put("PRT", new String[] { "R", "RP" });
		rules.put("QP", new String[] { "L", "$", "IN", "NNS", "NN", "JJ", "RB", "DT", "CD", "NCD", "QP", "JJR",
				"JJS" });
		rules.put("RRC", new String[] { "R", "VP", "NP", "ADVP", "ADJP", "PP" });
		rules.put("S", new String[] { "L", "TO", "IN", "VP", "S", "SBAR", "ADJP", "UCP", "NP" });
		rules.put("SBAR", new String[] { "L", "WHNP", "WHPP", "WHADVP", "WHADJP", "IN", "DT", "S", "SQ", "SINV",
				"SBAR", "FRAG" });
		rules.put("SBARQ", new String[] { "L", "SQ", "S", "SINV", "SBARQ", "FRAG" });
		rules.put("SINV", new String[] { "L", "VBZ", "VBD", "VBP", "VB", "MD", "VP", "S", "SINV", "ADJP", "NP" });
		rules.put("SQ", new String[] { "L", "VBZ", "VBD", "VBP", "VB", "MD", "VP", "SQ" });
		rules.put("UCP", new String[] { "R" });
		rules.put("VP", new String[] { "L", "TO", "VBD", "VBN", "MD", "VBZ", "VB", "VBG", "VBP", "VP", "ADJP", "NN",
				"NNS", "NP" });
		rules.put("WHADJP", new String[] { "L", "CC", "WRB", "JJ", "ADJP" });
		rules.put("WHADVP", new String[] { "R", "CC", "WRB" });
		rules.put("WHNP", new String[] { "L", "WDT", "WP", "WP$", "WHADJP", "WHPP", "WHNP" });
		rules.put("WHPP", new String[] { "R", "IN", "TO", "FW" });
		rules.put("NX", new String[] { "L" });
		rules.put("X", new String[] { "R" });
	}

	/**
	 * Gives the head child of a phrase of the given type; a type not in the table (such as TOP)
	 * takes its first child.
	 */
	public Parse getHead(Parse[] constituents, String type) {
		if (type.equals(ParseUtils.NP) || type.equals("NX")) {
			return getNounPhraseHead(constituents);
		}
		String[] rule = rules.get(type);
		if (rule == null) {
			return constituents[0];
		}
		boolean fromLeft = rule[0].equals("L");
		for (int r = 1; r < rule.length; r++) {
			Parse child = find(constituents, fromLeft, rule[r]);
			if (child != null) {
				return child;
			}
		}
		return constituents[fromLeft ? 0 : constituents.length - 1];
	}

	/**
	 * A last child of type POS heads the phrase; else the rightmost noun, then the leftmost NP,
	 * then the rightmost of $, ADJP or PRN, the rightmost CD, the rightmost of JJ, JJS, RB or QP,
	 * and last the final child.
	 */
	protected Parse getNounPhraseHead(Parse[] constituents) {
		Parse last = constituents[constituents.length - 1];
		if (last.getType().equals("POS")) {
			return last;
		}
		Parse head = find(constituents, false, "NN", "NNP", "NNPS", "NNS", "NX", "POS", "JJR");
		if (head == null) {
			head = find(constituents, true, "NP");
		}
		if (head == null) {
			head = find(constituents, false, "$", "ADJP", "PRN");
		}
		if (head == null) {
			head = find(constituents, false, "CD");
		}
		if (head == null) {
			head = find(constituents, false, "JJ", "JJS", "RB", "QP");
		}
		return head == null ? last : head;
	}

	/**
	 * Gives the first child, searched from the left or the right, whose type is any of types.
	 */
	private Parse find(Parse[] constituents, boolean fromLeft, String... types) {
		for (int i = 0; i < constituents.length; i++) {
			Parse child = constituents[fromLeft ? i : constituents.length - 1 - i];
			for (String type : types) {
				if (child.getType().equals(type)) {
					return child;
				}
			}
		}
		return null;
	}
}
