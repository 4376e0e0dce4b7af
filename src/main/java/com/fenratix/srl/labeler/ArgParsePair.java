package com.fenratix.srl.labeler;

import com.fenratix.srl.propbank.IArg;

import opennlp.tools.parser.Parse;

/**
 * Links an argument to its parse.
 * <p>
 * ArgParsePair implements IArgParsePair.
 */

public class ArgParsePair implements IArgParsePair
{
	private final IArg arg;
	private final Parse parse;
	
	/**
	 * Construct a pair of argument and parse.
	 * <P>
	 * Values of any argument must not be {@code null}. No validation of this is done
	 * in this constructor -- the responsibility is left to the caller. 
	 * @param arg argument
	 * @param parse parse, linked to {@code arg}
	 */
	
	public ArgParsePair(IArg arg, Parse parse)
	{
		// Stored as given with no null check, so a null argument or parse is returned unchanged by
		// the getters; callers must ensure neither is null.
		this.arg = arg;
		this.parse = parse;
	}

	public IArg getArgument()
	{
		return arg;
	}

	public Parse getParse() 
	{
		return parse;
	}
}
