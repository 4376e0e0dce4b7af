/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent;

/**
 * A maximum entropy model: the probabilities of its outcomes in a context of predicate strings.
 */
public interface MaxentModel {
	/**
	 * Gives the probability of each outcome, indexed as getOutcome.
	 */
	double[] eval(String[] context);

	String getBestOutcome(double[] outcomes);

	/**
	 * Gives the index of the outcome, or -1 for an unknown one.
	 */
	int getIndex(String outcome);

	int getNumOutcomes();

	String getOutcome(int i);
}
