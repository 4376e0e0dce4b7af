package com.fenratix.srl.parser;

import com.fenratix.doc.sentence.ISentence;

import java.util.List;

import opennlp.tools.parser.Parse;

/**
 * English sentence parser.
 */
public interface IParser {

	/**
	 * Parses the given sentence and gives a parse.
	 * @param sentence
	 * @return
	 */
	public Parse parse(ISentence sentence);
	/**
	 * Parses a sentence already split into word strings, one list entry per token.
	 */
	public Parse parse(List<String> sentence);
}
