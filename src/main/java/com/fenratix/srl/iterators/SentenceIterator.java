/*
 * Groups consecutive predicates from a PredicateIterator into sentences by parse identity. One
 * sentence is read ahead into next. predList carries the predicate that ended the previous group
 * into the next call.
 */
package com.fenratix.srl.iterators;

import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;

public class SentenceIterator implements Iterator<IPropbankSentence> {
	IPropbankSentence next;
	List<IPropbankPredicate> predList = new LinkedList<IPropbankPredicate>();
	PredicateIterator itr;
	
	public SentenceIterator(URL propbankURL, URL treebankURL) throws IOException {
		itr = new PredicateIterator(propbankURL, treebankURL);
		loadNext();
	}

	
	@Override
	public IPropbankSentence next() {
		if (next == null)
			throw new NoSuchElementException();
		
		IPropbankSentence result = next;
		loadNext();
		return result;
	}

	protected void loadNext() {
		next = null;
		// first is the predicate carried over from the previous call, if there is one.
		IPropbankPredicate last = null, first = (predList.isEmpty()) ? null : predList.get(0);
		while(itr.hasNext()) {
			last = itr.next();
			if (first == null)
				first = last;
			// Example: predicates A1, A2, B1 in order. The loop adds A1 and A2, reads B1, sees a
			// different parse and breaks, so sentence A is emitted and B1 is kept for the next
			// call. The same sentence appearing again later, not next to its earlier predicates,
			// forms a separate group.
			if (last.getSentence() != first.getSentence())
				break;
			predList.add(last);
		}
		if (!predList.isEmpty()) {
			next = new PropbankSentence(predList);
			// Clearing is allowed because PropbankSentence copied the list.
			predList.clear();
		}
		// carry over the predicate that starts the following sentence
		if (last != null && last.getSentence() != first.getSentence())
			predList.add(last);
	}

	@Override
	public boolean hasNext() {
		if (next != null)
			return true;
		return false;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
