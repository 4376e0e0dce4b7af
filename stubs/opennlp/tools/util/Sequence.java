/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcomes of one tagging, with the sum of their log probabilities as its score.
 */
public class Sequence implements Comparable<Sequence> {

	private final List<String> outcomes;
	private final double score;

	public Sequence() {
		outcomes = new ArrayList<String>();
		score = 0;
	}

	/**
	 * Extends s by one outcome of probability p.
	 */
	public Sequence(Sequence s, String outcome, double p) {
		outcomes = new ArrayList<String>(s.outcomes);
		outcomes.add(outcome);
		score = s.score + Math.log(p);
	}

	public List<String> getOutcomes() {
		return outcomes;
	}

	public double getScore() {
		return score;
	}

	/**
	 * Orders the best sequence first.
	 */
	public int compareTo(Sequence s) {
		return Double.compare(s.score, score);
	}
}
