/*
 * A treebank sentence whose predicates are returned as Propbank predicates.
 */
package com.fenratix.srl.iterators;

import java.util.List;

public interface IPropbankSentence extends ITreebankEntry,
										   ISentenceInfo {
	List<? extends IPropbankPredicate> getPredicates();
}
