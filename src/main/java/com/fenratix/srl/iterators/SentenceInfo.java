/*
 * A sentence wrapper with a fixed list of predicates supplied by the caller.
 */
package com.fenratix.srl.iterators;

import java.util.Collections;
import java.util.List;

import opennlp.tools.parser.Parse;

public class SentenceInfo extends SentenceWrapper implements ISentenceInfo {
	private final List<? extends IPredicateInfo> preds;
	
	public SentenceInfo(Parse sentence, List<? extends IPredicateInfo> preds) {
		super(sentence);
		// unmodifiableList is a read-only view, not a copy, so later changes to the caller's list
		// show through here.
		this.preds = Collections.unmodifiableList(preds);
	}
	
	@Override
	public List<? extends IPredicateInfo> getPredicates() {
		return preds;
	}

}
