/*
 * A wrapped sentence parse together with the predicates found in it.
 */
package com.fenratix.srl.iterators;

import java.util.List;

public interface ISentenceInfo extends ISentenceWrapper {
	List<? extends IPredicateInfo> getPredicates();
}
