/*
 * Adds a non-empty argument list to the inherited predicate features.
 */
package com.fenratix.srl.propbank;

import java.util.Collections;
import java.util.List;

public class Predicate extends PredicateFeatures implements IPredicate {
	private final List<IArg> args;

	public Predicate(IPredicateFeatures features, List<IArg> args) {
		this(features.getTerminalNum(), features.getForm(), features
				.getTense(), features.getAspect(), features.getPerson(),
				features.getVoice(), args);
	}

	public Predicate(int termNum, Form form, Tense tense, Aspect aspect,
			Person person, Voice voice, List<IArg> args) {
		super(termNum, form, tense, aspect, person, voice);

		// A null list fails here with NullPointerException from isEmpty.
		if (args.isEmpty())
			throw new IllegalArgumentException();

		// The unmodifiable wrapper is a view, so later changes to the caller's list still show
		// through getArguments.
		this.args = Collections.unmodifiableList(args);

	}

	public List<IArg> getArguments() {
		return args;
	}

}
