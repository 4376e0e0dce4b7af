/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent;

/**
 * One training example: an outcome seen in a context.
 */
public class Event {

	private final String outcome;
	private final String[] context;

	public Event(String outcome, String[] context) {
		this.outcome = outcome;
		this.context = context;
	}

	public String getOutcome() {
		return outcome;
	}

	public String[] getContext() {
		return context;
	}
}
