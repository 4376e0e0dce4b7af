package com.fenratix.srl.propbank;

/**
 * Abstraction of encoded information regarding the inflection of verbs.
 * Generally, this information is encoded by Propbank as a character within a
 * bit string, with possible values and corresponding descriptions declared as
 * constants.
 * 
 */
public interface IInflection {
	/**
	 * Each inflection enum's NONE constant uses these same '-' and "None" values.
	 */
	public static final char None_char = '-';
	public static final String None_name = "None";

	public char getIdentifier();

	public String getName();
}
