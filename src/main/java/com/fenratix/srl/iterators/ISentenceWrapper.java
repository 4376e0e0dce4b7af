/*
 * Gives a sentence parse and two leaf lists: all leaves, and the non-null leaves only.
 */
package com.fenratix.srl.iterators;

import java.util.List;

import opennlp.tools.parser.Parse;

public interface ISentenceWrapper {
	Parse getSentence();
	List<Parse> getAllLeaves();
	List<Parse> getNonNullLeaves();
}
