/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.parser;

/**
 * Chooses the head child of a constituent.
 */
public interface HeadRules {
	/**
	 * Gives the child among constituents that heads a phrase of the given type.
	 */
	Parse getHead(Parse[] constituents, String type);
}
