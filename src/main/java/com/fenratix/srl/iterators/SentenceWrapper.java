/*
 * Holds a sentence parse and computes its leaf lists on first request, caching them as read-only
 * lists.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.parser.ParseUtils;

import java.util.Collections;
import java.util.List;

import opennlp.tools.parser.Parse;

public class SentenceWrapper implements ISentenceWrapper {
	private final Parse sentence;
	private List<Parse> allLeaves;
	private List<Parse> nonNullLeaves;
	
	public SentenceWrapper(Parse sentence) {
		if (sentence == null)
			throw new NullPointerException();
		this.sentence = sentence;
	}
	
	public SentenceWrapper(ISentenceWrapper wrapper) {
		// Copying from another SentenceWrapper shares any leaf lists it has already computed, so
		// they are not rebuilt. Lists not yet computed are built separately by each wrapper. For
		// any other implementation, only the sentence is taken.
		if (wrapper instanceof SentenceWrapper) {
			SentenceWrapper w = (SentenceWrapper) wrapper;
			sentence = w.sentence;
			allLeaves = w.allLeaves;
			nonNullLeaves = w.nonNullLeaves;
		} else {
			sentence = wrapper.getSentence();
		}		
	}

/* (non-Javadoc)
 * @see com.fenratix.srl.iterators.ISentenceWrapper#getSentence()
 */
	@Override
	public Parse getSentence() {
		return sentence;
	}
	
	/* (non-Javadoc)
	 * @see com.fenratix.srl.iterators.ISentenceWrapper#getAllLeaves()
	 */
	@Override
	public List<Parse> getAllLeaves() {
		if (allLeaves == null) {
			// Built from the sentence parse on the first call only, so later calls return the same
			// list object.
			allLeaves = Collections.unmodifiableList(ParseUtils.getLeaves(getSentence()));
		}
		return allLeaves;
	}

	/* (non-Javadoc)
	 * @see com.fenratix.srl.iterators.ISentenceWrapper#getNonNullLeaves()
	 */
	@Override
	public List<Parse> getNonNullLeaves() {
		if (nonNullLeaves == null) {
			nonNullLeaves = Collections.unmodifiableList(ParseUtils.getNonNullLeaves(getSentence()));
		}
		return nonNullLeaves;
	}
}
