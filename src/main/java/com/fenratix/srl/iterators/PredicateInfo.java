/*
 * Pairs a sentence parse with one predicate analysis and inherits lazily built leaf lists from
 * SentenceWrapper. The predicate node is the leaf at the analysis's terminal number. Argument
 * pairs are built once, on first request, by mapping each argument location onto the leaves, and
 * are then cached.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.labeler.ArgParsePair;
import com.fenratix.srl.labeler.IArgParsePair;
import com.fenratix.srl.parser.ParseUtils;
import com.fenratix.srl.propbank.IArg;
import com.fenratix.srl.propbank.IArgLoc;
import com.fenratix.srl.propbank.IPredicate;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import opennlp.tools.parser.Parse;

public class PredicateInfo extends SentenceWrapper implements IPredicateInfo {
	public static final String REL = "rel";
	
	private final IPredicate features;
	private List<IArgParsePair> argPairs;
	
	public PredicateInfo(Parse sentence, IPredicate features) {
		super(sentence);
		if (features == null)
			throw new NullPointerException();
		this.features = features;
	}

	public PredicateInfo(ISentenceWrapper sentence, IPredicate predicate) {
		super(sentence);
		if (predicate == null)
			throw new NullPointerException();
		this.features = predicate;
	}

	@Override
	public Parse getPredicate() {
		// The terminal number indexes all leaves, not only the non-null ones. A number outside the
		// leaf list throws IndexOutOfBoundsException.
		return getAllLeaves().get(getPredicateAnalysis().getTerminalNum());
	}
	@Override
	public IPredicate getPredicateAnalysis() {
		return features;
	}
	@Override
	public List<IArgParsePair> getArguments() {
		if (argPairs == null) {
			List<IArgParsePair> hidden = new LinkedList<IArgParsePair>();
			for(IArg arg : getPredicateAnalysis().getArguments()) {
				IArgLoc argLoc = arg.getLocation();
				// The rel label marks the predicate itself and split locations are skipped. An
				// argument whose location maps to no node is dropped without notice, so the list
				// can be shorter than the analysis's argument list.
				if (arg.getLabel().equals(REL))
					continue;
				if (argLoc.isSplit())
					continue;
				Parse node = ParseUtils.getArgument(argLoc, getAllLeaves());
				if (node != null) {
					hidden.add(new ArgParsePair(arg, node));
				}
			}
			// Copied into a fixed array-backed list wrapped read-only, so callers cannot change
			// the cached pairs.
			argPairs = Collections.unmodifiableList(Arrays.asList(hidden.toArray(new IArgParsePair[hidden.size()])));
		}
		return argPairs;
	}
}
