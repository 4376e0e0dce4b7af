/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.util;

/**
 * Gives the context of the element at index i, knowing the outcomes decided before it.
 */
public interface BeamSearchContextGenerator {
	String[] getContext(int i, Object[] sequence, String[] priorOutcomes, Object[] additionalContext);
}
