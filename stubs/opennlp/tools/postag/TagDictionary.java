/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.postag;

/**
 * The tags a word may take.
 */
public interface TagDictionary {
	/**
	 * Gives the word's tags, or null for a word not listed.
	 */
	String[] getTags(String word);
}
