/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fits a maximum entropy model to events: the conditional log-likelihood with a Gaussian prior,
 * maximized by full-batch gradient ascent with per-weight (AdaGrad) steps.
 */
public class GIS {

	private static final double SIGMA_SQUARED = 2.0;
	private static final double RATE = 0.3;

	private GIS() {
	}

	public static GISModel trainModel(List<Event> events, int iterations) {
		Map<String, Integer> outcomes = new LinkedHashMap<String, Integer>();
		Map<String, Integer> preds = new LinkedHashMap<String, Integer>();
		int[] gold = new int[events.size()];
		int[][] contexts = new int[events.size()][];
		for (int e = 0; e < gold.length; e++) {
			Event event = events.get(e);
			gold[e] = index(outcomes, event.getOutcome());
			String[] context = event.getContext();
			contexts[e] = new int[context.length];
			for (int i = 0; i < context.length; i++) {
				contexts[e][i] = index(preds, context[i]);
			}
		}
		String[] outcomeLabels = outcomes.keySet().toArray(new String[0]);
		String[] predLabels = preds.keySet().toArray(new String[0]);
		double[][] params = new double[predLabels.length][outcomeLabels.length];
		double[][] squares = new double[predLabels.length][outcomeLabels.length];
		GISModel model = new GISModel(predLabels, params, outcomeLabels);
		for (int it = 0; it < iterations; it++) {
			double[][] gradient = new double[predLabels.length][outcomeLabels.length];
			for (int e = 0; e < gold.length; e++) {
				double[] probs = model.eval(events.get(e).getContext());
				for (int p : contexts[e]) {
					for (int o = 0; o < probs.length; o++) {
						gradient[p][o] -= probs[o];
					}
					gradient[p][gold[e]] += 1;
				}
			}
			for (int p = 0; p < params.length; p++) {
				for (int o = 0; o < outcomeLabels.length; o++) {
					double g = gradient[p][o] - params[p][o] / SIGMA_SQUARED;
					squares[p][o] += g * g;
					if (squares[p][o] > 0) {
						params[p][o] += RATE * g / Math.sqrt(squares[p][o]);
					}
				}
			}
		}
		return model;
	}

	private static int index(Map<String, Integer> map, String key) {
		Integer i = map.get(key);
		if (i == null) {
			i = map.size();
			map.put(key, i);
		}
		return i;
	}
}
