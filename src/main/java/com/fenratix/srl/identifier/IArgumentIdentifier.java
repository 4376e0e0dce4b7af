/*
 * Contract for deciding whether a parse constituent fills an argument role of a predicate, either
 * as a yes/no answer or as a probability.
 */
package com.fenratix.srl.identifier;

import com.fenratix.srl.propbank.IPredicateFeatures;

import opennlp.tools.parser.Parse;

public interface IArgumentIdentifier {
	boolean isArgument(Parse constituent, Parse predicate, IPredicateFeatures features);
	double isArgumentProb(Parse constituent, Parse predicate, IPredicateFeatures features);
}
