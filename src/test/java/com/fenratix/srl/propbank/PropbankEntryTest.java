/*
 * Reads PropBank lines with PropbankEntry.parseEntry and checks the fields and arguments it
 * yields, and that toString gives back the same line. Lines lacking the inflection or every
 * argument must throw.
 */
package com.fenratix.srl.propbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// PropBank lines read and written back.
public class PropbankEntryTest {

	@Test
	public void readsALineAndWritesItBack() {
		// In order, the fields are file, sentence, terminal, the word gold, frameset, inflection,
		// and then the arguments; the vp--p inflection yields PASSIVE voice.
		String line = "a.mrg 1 3 gold feed.01 vp--p 4:0*0:1-ARG1 3:0-rel 5:1-ARGM-TMP";
		PropbankEntry entry = PropbankEntry.parseEntry(line);
		assertEquals(line, entry.toString());
		assertEquals("a.mrg 1 3 feed.01 PASSIVE", entry.getFilename() + " " + entry.getSentenceNum()
				+ " " + entry.getTerminalNum() + " " + entry.getFramesetID() + " " + entry.getVoice());
		// 4:0*0:1 is a trace chain, two locations joined by *; the second location has height 1.
		IArgLoc chain = entry.getArguments().get(0).getLocation();
		assertTrue(chain.isTraceChain());
		assertEquals(1, chain.get(1).get(0).getHeight());
		IArg tmp = entry.getArguments().get(2);
		// ARGM-TMP splits into the label ARGM and the feature TMP.
		assertEquals("ARGM TMP", tmp.getLabel() + " " + tmp.getFeature());
	}

	@Test
	public void rejectsMalformedLines() {
		// no inflection field
		assertThrows(RuntimeException.class,
				() -> PropbankEntry.parseEntry("a.mrg 0 2 gold sit.01 0:1-ARG0 2:0-rel"));
		// no argument
		assertThrows(RuntimeException.class,
				() -> PropbankEntry.parseEntry("a.mrg 0 2 gold sit.01 vp--a"));
	}
}
