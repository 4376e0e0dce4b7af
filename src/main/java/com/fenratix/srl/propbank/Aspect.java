package com.fenratix.srl.propbank;

import java.util.HashMap;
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
	NONE('-', "None"), PERFECT('p', "Perfect"), PROGRESSIVE('o', "Progressive"), BOTH(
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
	 * Not yet implemented; always returns {@link #NONE}.
	 */
	public static Aspect extractAspect(Parse predicate) {
		return NONE;
	}

}
