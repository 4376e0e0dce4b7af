/*
 * Groups predicates that share one sentence parse object. Every sentence-level getter is answered
 * by the first predicate, which is valid because all of them share that parse.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.treebank.IMergedFile;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import opennlp.tools.parser.Parse;

public class PropbankSentence implements IPropbankSentence {
	private List<IPropbankPredicate> actualPreds;

	public PropbankSentence(List<IPropbankPredicate> preds) {
		// An empty list is rejected because every getter reads element 0.
		if (preds.isEmpty())
			throw new IllegalArgumentException();
		Parse sentence = null;
		for(IPropbankPredicate pred : preds) {
			if (sentence == null)
				sentence = pred.getSentence();
			// This compares identity: the predicates must hold the very same Parse object, not
			// merely equal trees.
			if (sentence != pred.getSentence())
				throw new IllegalArgumentException();
		}
		// A snapshot copy, so later changes to the caller's list do not affect it.
		// SentenceIterator relies on this, since it clears its list right after construction.
		actualPreds = Collections.unmodifiableList(Arrays.asList(preds
				.toArray(new IPropbankPredicate[preds.size()])));
	}

	@Override
	public List<IPropbankPredicate> getPredicates() {
		return actualPreds;
	}

	@Override
	public IMergedFile getMergedFile() {
		return actualPreds.get(0).getMergedFile();
	}

	@Override
	public Parse getSentence() {
		return actualPreds.get(0).getSentence();
	}

	@Override
	public int getSentenceNum() {
		return actualPreds.get(0).getSentenceNum();
	}

	@Override
	public List<Parse> getAllLeaves() {
		return actualPreds.get(0).getAllLeaves();
	}

	@Override
	public List<Parse> getNonNullLeaves() {
		return actualPreds.get(0).getNonNullLeaves();
	}
}
