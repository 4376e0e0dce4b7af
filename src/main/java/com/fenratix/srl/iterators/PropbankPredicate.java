/*
 * A Propbank predicate whose sentence is the parse at the entry's sentence number in the merged
 * file. The constructor rejects an entry whose filename differs from the file's key.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.propbank.IPropbankEntry;
import com.fenratix.srl.treebank.IMergedFile;

public class PropbankPredicate extends PredicateInfo implements
								  			   IPropbankPredicate {
	private final IMergedFile file;
	
	public PropbankPredicate(IPropbankEntry entry, IMergedFile file) {
		super(file.getParses().get(entry.getSentenceNum()), entry);
		if (!entry.getFilename().equals(file.getKey()))
			throw new IllegalArgumentException();
		this.file = file;
	}
	
	@Override
	public int getSentenceNum() {
		return getPredicateAnalysis().getSentenceNum();
	}
	
	@Override
	public IMergedFile getMergedFile() {
		return file;
	}

	@Override
	public IPropbankEntry getPredicateAnalysis() {
		// The cast holds because the only constructor passes an IPropbankEntry to the superclass.
		return (IPropbankEntry) super.getPredicateAnalysis();
	}
}
