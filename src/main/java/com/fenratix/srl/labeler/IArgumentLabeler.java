package com.fenratix.srl.labeler;

import com.fenratix.srl.propbank.IPredicateFeatures;

import java.util.Map;
import java.util.Set;

import opennlp.tools.parser.Parse;

/**
 * Labels arguments or modifiers to the predicates they clause with.
 * An argument may be labeled with a role such as {@code ARG1},
 * or with a type of modifier (described by a
 * canonical {@code ARGM} label).
 */

public interface IArgumentLabeler
{
	/**
	 * Get a set of roles that arguments can be labeled with,
	 * not including types of modifiers.
	 * <P>
	 * @return set of roles that arguments can be labeled with, not
	 * including modifiers (such as {@code ARGM}).
	 */
	
    public Set<String> getSingleLabels();
    
    /**
     * Get the set describing all modifiers: exactly one canonical
     * role describing all modifers (such as {@code ARGM}).
     * <P>
	 * @return set of labels that arguments can be labeled with, describing
	 * all modifiers.
	 */
    
    public Set<String> getMultipleLabels();

	/**
	 * Classify an argument with one predicate.
	 * @param argument the argument to classify.
	 * @param predicate the predicate with relative to which {@code argument} is classified.
	 * @param features text-based features of the predicate.
	 * @return identifying label: a non-{@code null} value.
	 */
  
    public String labelArgument(Parse argument, Parse predicate, IPredicateFeatures features);

	/**
	 * Evaluate an argument relative to a predicate: list all possible labels for this pair.
	 * @param argument the argument to evaluate.
	 * @param predicate the predicate relative to which {@code argument} is classified.
	 * @param features text-based features of the predicate.
	 * @return string-double map, where the string is a legal label for the
	 * argument, and the double is the probability/likelihood of this label. May be empty, but
	 * not {@code null}.
	 */
    
    public Map<String,Double> evaluateAllLabels(Parse argument, Parse predicate, IPredicateFeatures features);
}
