package com.fenratix.srl.propbank;

import com.fenratix.srl.parser.ParseUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import opennlp.tools.parser.Parse;

/**
 * Tense of a verb. Abbreviates <code>Tense</code> in the Propbank data files.
 * 
 * 
 */
public enum Tense implements IInflection {
	/**
	 * Identifiers are the characters used in the inflection field, and NONE uses '-'.
	 */
	NONE(None_char, None_name), FUTURE('f', "Future"), PAST('p', "Past"), PRESENT('n',
			"Presente");

	private final char c;
	private final String name;

	private Tense(char c, String name) {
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
	private static Map<Character, Tense> tenseMap;

	/**
	 * Returns null for a character not in the table.
	 */
	public static Tense get(char c) {
		if (tenseMap == null) {
			initMap();
		}
		return tenseMap.get(c);
	}

	protected static void initMap() {
		Tense[] constants = Tense.class.getEnumConstants();
		tenseMap = new HashMap<Character, Tense>(constants.length);
		for (Tense tense : constants) {
			tenseMap.put(tense.getIdentifier(), tense);
		}
	}

	/**
	 * Returns the tense that the first word of the predicate's verb group gives: the modals will,
	 * shall, 'll and wo give {@link #FUTURE}, VBD {@link #PAST}, VBZ or VBP {@link #PRESENT}; other
	 * modals and a group that is not finite give {@link #NONE}.
	 */
	public static Tense extractTense(Parse predicate) {
		Parse first = ParseUtils.getVerbGroup(predicate).get(0);
		String type = first.getType();
		if (type.equals("MD")
				&& Arrays.asList("will", "shall", "'ll", "wo").contains(
						first.toString().toLowerCase()))
			return FUTURE;
		if (type.equals("VBD"))
			return PAST;
		if (type.equals("VBZ") || type.equals("VBP"))
			return PRESENT;
		return NONE;
	}

}
