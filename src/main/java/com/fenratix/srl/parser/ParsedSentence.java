/*
 * Pairs a sentence with its parse tree: the token, hash and position queries all go to the given
 * sentence, while the parse is wrapped once at construction in a SentenceWrapper that
 * getWrappedSentence hands out.
 */
package com.fenratix.srl.parser;

import com.fenratix.doc.sentence.ISentence;
import com.fenratix.doc.token.IToken;
import com.fenratix.srl.iterators.ISentenceWrapper;
import com.fenratix.srl.iterators.SentenceWrapper;

import java.util.List;

import opennlp.tools.parser.Parse;

public class ParsedSentence implements IParsedSentence {

    private final ISentence s;

    private final ISentenceWrapper wrappedSent;
    
    public ParsedSentence(ISentence sentence, Parse sentenceParse) {
        
        // A null sentence fails here at once rather than later, on the first delegated call such
        // as getTokens.
        if (sentence == null)
            throw new NullPointerException();
        
        s = sentence;
        wrappedSent = new SentenceWrapper(sentenceParse);
    }

    public ISentenceWrapper getWrappedSentence() {
     
        return wrappedSent;
    }
    
    public int getSentenceHash() {
        return s.getSentenceHash();
    }
    
    public List<IToken> getTokens() {
        return s.getTokens();
    }

    public int getStart() {
        return s.getStart();
    }

    public int getEnd() {
        return s.getEnd();
    }

    public int getLength() {
        return s.getLength();
    }
}
