/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.parser;

import java.util.List;

import opennlp.tools.util.Sequence;

/**
 * The POS tagger of the parser: the best tag sequences of a sentence's words.
 */
public interface ParserTagger {
	Sequence[] topKSequences(List sentence);

	Sequence[] topKSequences(String[] sentence);
}
