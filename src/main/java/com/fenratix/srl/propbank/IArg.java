package com.fenratix.srl.propbank;

import java.util.regex.Pattern;

/**
 * Individual argument of a predicate. Part of a sentence annotation in the
 * Propbank format.
 * 
 */
public interface IArg {
	/**
	 * Separates location, label and feature in text form. The pattern is quoted so split treats it
	 * literally.
	 */
	public static final char dash = '-';
	public static final Pattern dashPattern = Pattern.compile(Pattern
			.quote(Character.toString(dash)));

	public IArgLoc getLocation();

	public String getLabel();

	public String getFeature();
}
