/*
 * Reads a small treebank file and a PropBank file from test resources and checks how
 * SentenceIterator joins them. Predicates are grouped by sentence number, and each carries its
 * gold arguments together with the tree nodes those arguments resolve to.
 */
package com.fenratix.srl.iterators;

import static org.junit.Assert.assertEquals;

import com.fenratix.srl.labeler.IArgParsePair;
import com.fenratix.srl.parser.ParseUtils;
import com.fenratix.srl.treebank.MergedFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// A treebank folder and a PropBank file, read and joined.
public class SentenceIteratorTest {

	@Test
	public void readsEveryTreeOfAFile() throws IOException {
		// MergedFile.parse reads every bracketed tree in the file into its own Parse, in file
		// order.
		MergedFile file = MergedFile.parse(getClass().getResource("treebank/a.mrg"), "a.mrg");
		assertEquals(2, file.getParses().size());
		assertEquals("The cat sat on the mat and purred .",
				ParseUtils.getNormalizedString(file.getParses().get(0)));
		assertEquals("The dog was fed at noon .",
				ParseUtils.getNormalizedString(file.getParses().get(1)));
	}

	@Test
	public void groupsPredicatesBySentenceWithTheirGoldArguments() throws IOException {
		// The PropBank file comes first and the treebank folder second.
		SentenceIterator it = new SentenceIterator(getClass().getResource("propbank.txt"),
				getClass().getResource("treebank/"));
		List<String> actual = new ArrayList<String>();
		while (it.hasNext()) {
			IPropbankSentence sentence = it.next();
			StringBuilder sb = new StringBuilder().append(sentence.getSentenceNum());
			for (IPropbankPredicate pred : sentence.getPredicates()) {
				sb.append(" | ").append(pred.getPredicate());
				for (IArgParsePair pair : pred.getArguments()) {
					// Each argument prints as its location and label, then the type and words of
					// the node it resolves to. For fed, the trace chain 4:0*0:1 resolves to the
					// overt NP The dog.
					sb.append(", ").append(pair.getArgument()).append(' ')
							.append(pair.getParse().getType()).append(' ')
							.append(ParseUtils.getNormalizedString(pair.getParse()));
				}
			}
			actual.add(sb.toString());
		}
		// purred's only entries are a split ARG0 and its rel, so it keeps no argument.
		assertEquals(Arrays.asList(
				"0 | sat, 0:1-ARG0 NP The cat, 3:1-ARGM-LOC PP on the mat | purred",
				"1 | fed, 4:0*0:1-ARG1 NP The dog, 5:1-ARGM-TMP PP at noon"), actual);
	}
}
