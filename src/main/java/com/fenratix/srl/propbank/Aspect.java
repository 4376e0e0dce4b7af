package com.fenratix.srl.propbank;

import com.fenratix.srl.parser.ParseUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import opennlp.tools.parser.Parse;

/**
 * Aspect of a verb. Abbreviates <code>Aspect</code> in the Propbank data
 * files.
 * 
 * 
 */
public enum Aspect implements IInflection {
	/**
	 * Identifiers are the characters used in the inflection field, and NONE uses '-'.
	 */
	NONE(None_char, None_name), PERFECT('p', "Perfect"), PROGRESSIVE('o', "Progressive"), BOTH(
			'b', "Both Perfect and Progressive");

	private final char c;
	private final String name;

	private Aspect(char c, String name) {
		this.c = c;
		this.name = name;
	}

	public char getIdentifier() {
		return c;
	}

	public String getName() {
		return name;
	}

	/**
	 * Filled lazily on the first call to get.
	 */
	private static Map<Character, Aspect> aspectMap;

	/**
	 * Returns null for a character not in the table.
	 */
	public static Aspect get(char c) {
		if (aspectMap == null) {
			initMap();
		}
		return aspectMap.get(c);
	}

	protected static void initMap() {
		Aspect[] constants = Aspect.class.getEnumConstants();
		aspectMap = new HashMap<Character, Aspect>(constants.length);
		for (Aspect aspect : constants) {
			aspectMap.put(aspect.getIdentifier(), aspect);
		}
	}

	/**
	 * Returns {@link #PERFECT} when a form of "have" is followed in the predicate's verb group by
	 * a VBN, {@link #PROGRESSIVE} when a form of "be" is followed by a VBG, {@link #BOTH} when
	 * both hold and {@link #NONE} when neither does.
	 */
	public static Aspect extractAspect(Parse predicate) {
		List<Parse> group = ParseUtils.getVerbGroup(predicate);
		boolean perfect = false, progressive = false;
		for (int i = 0; i + 1 < group.size(); i++) {
			String word = group.get(i).toString().toLowerCase();
			String next = group.get(i + 1).getType();
			if (next.equals(ParseUtils.VBN)
					&& Arrays.asList("have", "has", "had", "having", "'ve", "'d")
							.contains(word))
				perfect = true;
			if (next.equals("VBG")
					&& Arrays.asList("be", "am", "is", "'s", "are", "'re", "'m",
							"was", "were", "been", "being").contains(word))
				progressive = true;
		}
		if (perfect && progressive)
			return BOTH;
		if (perfect)
			return PERFECT;
		if (progressive)
			return PROGRESSIVE;
		return NONE;
	}

}
