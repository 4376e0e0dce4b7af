/*
 * A sentence wrapper that also reports its sentence number and the merged file it came from.
 */
package com.fenratix.srl.iterators;

import com.fenratix.srl.treebank.IMergedFile;

public interface ITreebankEntry extends ISentenceWrapper {
	int getSentenceNum();
	IMergedFile getMergedFile();
}
