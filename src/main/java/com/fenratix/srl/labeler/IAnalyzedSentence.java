package com.fenratix.srl.labeler;

import com.fenratix.srl.iterators.ISentenceInfo;
import com.fenratix.srl.parser.IParsedSentence;

/**
 * A parsed sentence with the roles -- arguments and predicates -- within it labeled.
 */

public interface IAnalyzedSentence extends IParsedSentence
{
	/**
	 * Get the semantic roles found in this sentence.
	 * @return information about the semantic roles found in this sentence.
	 */
	
	ISentenceInfo getSentenceAnalysis();
}
