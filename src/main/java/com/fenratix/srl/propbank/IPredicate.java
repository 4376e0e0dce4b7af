package com.fenratix.srl.propbank;

import java.util.List;

/**
 * A predicate with Propbank argument annotations of its arguments.
 * 
 */
public interface IPredicate extends IPredicateFeatures {
	/**
	 * Predicate always returns a non-empty, unmodifiable list here.
	 */
	public List<IArg> getArguments();
}
