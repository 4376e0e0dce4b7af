package com.fenratix.srl.propbank;

import com.fenratix.srl.parser.ParseUtils;

import java.util.Arrays;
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
	NONE(None_char, None_name), INFINITIVE('i', "Infinitive"), GERUND('g', "Gerund"), PARTICIPLE(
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
	 * Returns the form that the first word of the predicate's verb group gives: TO or VB gives
	 * {@link #INFINITIVE}, VBG {@link #GERUND}, VBN {@link #PARTICIPLE}, VBD, VBZ, VBP or MD
	 * {@link #FINITE}, any other tag {@link #NONE}.
	 */
	public static Form extractForm(Parse predicate) {
		String type = ParseUtils.getVerbGroup(predicate).get(0).getType();
		if (type.equals("TO") || type.equals(ParseUtils.VB))
			return INFINITIVE;
		if (type.equals("VBG"))
			return GERUND;
		if (type.equals(ParseUtils.VBN))
			return PARTICIPLE;
		if (Arrays.asList("VBD", "VBZ", "VBP", "MD").contains(type))
			return FINITE;
		return NONE;
	}

}
