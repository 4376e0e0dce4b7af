/*
 * Walks Propbank entries and joins each one to its treebank file, yielding one predicate per
 * entry. One element is always read ahead into next, so hasNext is only a null check. The merged
 * file is reused while consecutive entries share a filename. When the filename changes, the file
 * is parsed again, resolved relative to treebankURL.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.propbank.IPropbankEntry;
import com.fenratix.srl.propbank.PropbankEntryIterator;
import com.fenratix.srl.treebank.IMergedFile;
import com.fenratix.srl.treebank.MergedFile;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class PredicateIterator implements Iterator<IPropbankPredicate> {
	private final PropbankEntryIterator propbankItr;
	private final URL treebankURL;
	private IMergedFile lastFile;
	private IPropbankPredicate next;
	
	public PredicateIterator(URL propbankURL, URL treebankURL) throws IOException {
		if (treebankURL == null)
			throw new NullPointerException();
		propbankItr = new PropbankEntryIterator(propbankURL);
		this.treebankURL = treebankURL;
		// Reading ahead here means an I/O error on the first entry is raised by the constructor.
		loadNext();
	}

	@Override
	public boolean hasNext() {
		if (next != null)
			return true;
		return false;
	}

	@Override
	public IPropbankPredicate next() {
		if (next == null)
			throw new NoSuchElementException();
		
		IPropbankPredicate result = next;
		
		try {
			// An IOException is thrown on, so iteration never ends early as if complete.
			loadNext();
		} catch (IOException e) {
			// Iterator.next cannot declare checked exceptions, so the I/O error is rethrown
			// unchecked.
			throw new UncheckedIOException(e);
		}
		return result;
	}

	
	protected void loadNext() throws IOException {
		next = null;
		if (!propbankItr.hasNext()) {
			return;
		}
		
		IPropbankEntry entry = propbankItr.next();
		if (lastFile == null ||
			!entry.getFilename().equals(lastFile.getKey())) {
			lastFile = MergedFile.parse(new URL(treebankURL, entry.getFilename()),
										entry.getFilename());
		}
		// When the merged file cannot be parsed, next stays null and hasNext reports false even if
		// more Propbank entries remain.
		if (lastFile == null) {
			return;
		}
		next = new PropbankPredicate(entry, lastFile);
	}
	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
