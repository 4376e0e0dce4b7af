package com.fenratix.srl.labeler;

import com.fenratix.srl.propbank.IArg;

import opennlp.tools.parser.Parse;

/**
 * Links an argument to its parse.
 */

public interface IArgParsePair 
{
	/**
	 * Get argument of this pair.
	 * @return argument of this pair.
	 */
	
	public IArg getArgument();

	/**
	 * Get parse of this pair.
	 * @return parse of this pair.
	 */

	public Parse getParse();
}
