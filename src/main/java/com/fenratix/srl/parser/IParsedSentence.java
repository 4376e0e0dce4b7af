package com.fenratix.srl.parser;

import com.fenratix.doc.sentence.ISentence;
import com.fenratix.srl.iterators.ISentenceWrapper;

/**
 * Parse representation of sentences with SRL propbank labels.
 */
public interface IParsedSentence extends ISentence {

    /**
     * Provides access to a wrapped sentence including its parse tree.
     */
    public ISentenceWrapper getWrappedSentence();
}
