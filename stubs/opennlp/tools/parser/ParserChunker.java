/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.parser;

import opennlp.tools.util.Sequence;

/**
 * The chunker of the parser: the best chunk tag sequences (B-X, I-X, O) of words and their tags.
 */
public interface ParserChunker {
	Sequence[] topKSequences(String[] words, String[] tags);
}
