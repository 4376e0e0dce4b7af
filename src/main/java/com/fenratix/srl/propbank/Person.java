package com.fenratix.srl.propbank;

import com.fenratix.srl.parser.ParseUtils;

import java.util.HashMap;
import java.util.Map;

import opennlp.tools.parser.Parse;

/**
 * Individual person information of a verb. Abbreviates <code>PersonVerb</code> in the Propbank data
 * files.
 * 
 * 
 */
public enum Person implements IInflection {
	/**
	 * Identifiers are the characters used in the inflection field, and NONE uses '-'.
	 */
	NONE(None_char, None_name), THIRD('3', "Third Person");

	private final char c;
	private final String name;

	private Person(char c, String name) {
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
	private static Map<Character, Person> personMap;

	/**
	 * Returns null for a character not in the table.
	 */
	public static Person get(char c) {
		if (personMap == null) {
			initMap();
		}
		return personMap.get(c);
	}

	protected static void initMap() {
		Person[] constants = Person.class.getEnumConstants();
		personMap = new HashMap<Character, Person>(constants.length);
		for (Person person : constants) {
			personMap.put(person.getIdentifier(), person);
		}
	}

	/**
	 * Returns {@link #THIRD} when the predicate's verb group begins with a VBZ, otherwise
	 * {@link #NONE}.
	 */
	public static Person extractPerson(Parse predicate) {
		if (ParseUtils.getVerbGroup(predicate).get(0).getType().equals("VBZ"))
			return THIRD;
		return NONE;
	}

}
