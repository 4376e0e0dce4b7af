package com.fenratix.srl.labeler;

import com.fenratix.doc.token.IToken;
import com.fenratix.srl.iterators.ISentenceInfo;
import com.fenratix.srl.iterators.ISentenceWrapper;
import com.fenratix.srl.parser.IParsedSentence;

import java.util.List;

/**
 * A parsed sentence with the semantic roles found in it.
 * <P>
 * AnalyzedSentence implements IAnalyzedSentence.
 */

public class AnalyzedSentence implements IAnalyzedSentence
{
	private final IParsedSentence sentence;
	private final ISentenceInfo analysis;

	/**
	 * Construct a pair of parsed sentence and its roles.
	 * @param sentence the parsed sentence.
	 * @param analysis the semantic roles found in {@code sentence}.
	 * @throws NullPointerException an argument is {@code null}.
	 */
	
	public AnalyzedSentence(IParsedSentence sentence, ISentenceInfo analysis)
	{
		if(sentence == null || analysis == null) throw new NullPointerException();
		this.sentence = sentence;
		this.analysis = analysis;
	}

	public ISentenceInfo getSentenceAnalysis()
	{
		return analysis;
	}

	public ISentenceWrapper getWrappedSentence()
	{
		return sentence.getWrappedSentence();
	}

	public List<IToken> getTokens()
	{
		return sentence.getTokens();
	}

	public int getStart()
	{
		return sentence.getStart();
	}

	public int getEnd()
	{
		return sentence.getEnd();
	}

	public int getLength()
	{
		return sentence.getLength();
	}

	public int getSentenceHash()
	{
		return sentence.getSentenceHash();
	}
}
