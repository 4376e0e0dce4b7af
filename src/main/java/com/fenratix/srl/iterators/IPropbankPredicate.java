/*
 * A predicate tied to a treebank sentence, whose analysis is returned as a Propbank entry.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.propbank.IPropbankEntry;

public interface IPropbankPredicate extends ITreebankEntry, IPredicateInfo {
	IPropbankEntry getPredicateAnalysis();
}
