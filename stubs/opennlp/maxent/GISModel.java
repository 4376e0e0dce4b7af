/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent;

import java.util.HashMap;
import java.util.Map;

/**
 * A log-linear model with one weight for each predicate and outcome.
 */
public class GISModel implements MaxentModel {

	private final String[] predLabels;
	private final double[][] params;
	private final String[] outcomes;
	private final Map<String, Integer> predIndex = new HashMap<String, Integer>();

	/**
	 * params[p][o] is the weight of predicate p for outcome o.
	 */
	public GISModel(String[] predLabels, double[][] params, String[] outcomes) {
		this.predLabels = predLabels;
		this.params = params;
		this.outcomes = outcomes;
		for (int p = 0; p < predLabels.length; p++) {
			predIndex.put(predLabels[p], p);
		}
	}

	/**
	 * Predicates the model does not know are ignored.
	 */
	public double[] eval(String[] context) {
		double[] probs = new double[outcomes.length];
		for (String pred : context) {
			Integer p = predIndex.get(pred);
			if (p != null) {
				for (int o = 0; o < outcomes.length; o++) {
					probs[o] += params[p][o];
				}
			}
		}
		double max = Double.NEGATIVE_INFINITY, sum = 0;
		for (double v : probs) {
			max = Math.max(max, v);
		}
		for (int o = 0; o < outcomes.length; o++) {
			probs[o] = Math.exp(probs[o] - max);
			sum += probs[o];
		}
		for (int o = 0; o < outcomes.length; o++) {
			probs[o] /= sum;
		}
		return probs;
	}

	public String getBestOutcome(double[] ocs) {
		int best = 0;
		for (int o = 1; o < ocs.length; o++) {
			if (ocs[o] > ocs[best]) {
				best = o;
			}
		}
		return outcomes[best];
	}

	public int getIndex(String outcome) {
		for (int o = 0; o < outcomes.length; o++) {
			if (outcomes[o].equals(outcome)) {
				return o;
			}
		}
		return -1;
	}

	public int getNumOutcomes() {
		return outcomes.length;
	}

	public String getOutcome(int i) {
		return outcomes[i];
	}

	public String[] getPredLabels() {
		return predLabels;
	}

	public double[][] getParams() {
		return params;
	}
}
