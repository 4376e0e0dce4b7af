/*
 * Gives one predicate's node in the sentence parse, its analysis and the argument-to-node pairs
 * found for it.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.labeler.IArgParsePair;
import com.fenratix.srl.propbank.IPredicate;

import java.util.List;

import opennlp.tools.parser.Parse;

public interface IPredicateInfo {
	Parse getPredicate();
	IPredicate getPredicateAnalysis();
	List<IArgParsePair> getArguments();
}
