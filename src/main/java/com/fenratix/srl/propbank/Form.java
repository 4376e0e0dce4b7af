package com.fenratix.srl.propbank;

import java.util.HashMap;
import java.util.Map;

import opennlp.tools.parser.Parse;

/**
 * Form of a verb. Abbreviates <code>Form</code> in the Propbank data files.
 * 
 * 
 */
public enum Form implements IInflection {
	/**
	 * Identifiers are the characters used in the inflection field, and NONE uses '-'.
	 */
	NONE('-', "None"), INFINITIVE('i', "Infinitive"), GERUND('g', "Gerund"), PARTICIPLE(
			'p', "Participle"), FINITE('v', "Finite");

	private final char c;
	private final String name;

	private Form(char c, String name) {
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
	private static Map<Character, Form> formMap;

	/**
	 * Returns null for a character not in the table.
	 */
	public static Form get(char c) {
		if (formMap == null) {
			initMap();
		}
		return formMap.get(c);
	}

	protected static void initMap() {
		Form[] constants = Form.class.getEnumConstants();
		formMap = new HashMap<Character, Form>(constants.length);
		for (Form form : constants) {
			formMap.put(form.getIdentifier(), form);
		}
	}

	/**
	 * Not yet implemented; always returns {@link #NONE}.
	 */
	public static Form extractForm(Parse predicate) {
		return NONE;
	}

}
