/*
 * A Propbank line's predicate together with its file name, sentence number, annotator and frameset
 * id.
 */
package com.fenratix.srl.propbank;

import java.util.regex.Pattern;

public interface IPropbankEntry extends IPredicate {
	public static final char space = ' ';
	public static final Pattern whitespacePattern = Pattern.compile("\\s+");

	public String getFilename();

	public int getSentenceNum();

	public String getAnnotator();

	public String getFramesetID();
}
