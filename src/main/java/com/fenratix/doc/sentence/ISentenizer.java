package com.fenratix.doc.sentence;

import java.io.IOException;
import java.io.Reader;
import java.util.Iterator;

/**
 * Splits the text of a reader into sentences and iterates them.
 */
public interface ISentenizer extends Iterator<ISentence> {

	/**
	 * Sets the reader whose text is split next. Sentences not yet iterated from
	 * an earlier reader are dropped.
	 * 
	 * @param reader
	 * @throws IOException
	 *           if the reader fails
	 */
	public void setReader(Reader reader) throws IOException;
}
