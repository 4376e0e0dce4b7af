package com.fenratix.srl.propbank;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Location of a predicate's argument to extract it as spans within the
 * syntactical parse.
 * 
 */
public interface IArgLoc extends List<List<INodeRef>> {
	/**
	 * '*' joins trace-chain links and ',' joins split nodes within one link, as in "3:1,5:0*7:2".
	 */
	public static final char star = '*';
	public static final char comma = ',';
	public static final Pattern starPattern = Pattern.compile(Pattern
			.quote(Character.toString(star)));
	public static final Pattern commaPattern = Pattern.compile(Pattern
			.quote(Character.toString(comma)));

	public boolean isTraceChain();

	public boolean isSplit();
}
