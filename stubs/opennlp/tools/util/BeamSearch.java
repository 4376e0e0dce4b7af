/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import opennlp.maxent.MaxentModel;

/**
 * Tags a sequence left to right, keeping the best size partial taggings at each element.
 */
public class BeamSearch {

	protected final int size;
	protected final BeamSearchContextGenerator cg;
	protected final MaxentModel model;

	public BeamSearch(int size, BeamSearchContextGenerator cg, MaxentModel model) {
		this.size = size;
		this.cg = cg;
		this.model = model;
	}

	/**
	 * Gives up to k best taggings of sequence, the best first.
	 */
	public Sequence[] bestSequences(int k, Object[] sequence, Object[] additionalContext) {
		List<Sequence> beam = new ArrayList<Sequence>();
		beam.add(new Sequence());
		for (int i = 0; i < sequence.length; i++) {
			List<Sequence> next = new ArrayList<Sequence>();
			for (Sequence s : beam) {
				String[] prior = s.getOutcomes().toArray(new String[i]);
				double[] probs = model.eval(cg.getContext(i, sequence, prior, additionalContext));
				for (int o = 0; o < probs.length; o++) {
					if (validSequence(i, sequence, prior, model.getOutcome(o))) {
						next.add(new Sequence(s, model.getOutcome(o), probs[o]));
					}
				}
			}
			Collections.sort(next);
			beam = next.subList(0, Math.min(size, next.size()));
		}
		return beam.subList(0, Math.min(k, beam.size())).toArray(new Sequence[0]);
	}

	/**
	 * Whether outcome may follow the prior outcomes at index i; every outcome may by default.
	 */
	protected boolean validSequence(int i, Object[] sequence, String[] priorOutcomes, String outcome) {
		return true;
	}
}
