/*
 * Extends Predicate with the file name, sentence number, annotator and frameset id of one Propbank
 * data line. toString writes the entry as space-separated fields, and parseEntry reads such a line
 * back by position. Inflections travel as five identifier characters in one field, and each
 * argument is written and parsed through Arg.
 */
package com.fenratix.srl.propbank;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The monolithic format for data stored about a previously annotated predicate.
 * 
 */
public class PropbankEntry extends Predicate implements IPropbankEntry {
	private final int sentNum;
	private final String filename;
	private final String framesetID;
	private final String annotator;

	public PropbankEntry(String filename, int sentNum, String annotator,
			String framesetID, IPredicate pred) {
		this(filename, sentNum, annotator, framesetID, pred.getTerminalNum(),
				pred.getForm(), pred.getTense(), pred.getAspect(), pred
						.getPerson(), pred.getVoice(), pred.getArguments());
	}

	public PropbankEntry(String filename, int sentNum, String annotator,
			String framesetID, int termNum, Form form, Tense tense,
			Aspect aspect, Person person, Voice voice, List<IArg> args) {
		super(termNum, form, tense, aspect, person, voice, args);
		// A null file name fails here with NullPointerException. Annotator and frameset id are not
		// checked, and a null one prints as "null" in toString.
		if (filename.trim().length() == 0)
			throw new IllegalArgumentException();
		if (sentNum < 0)
			throw new IllegalArgumentException();

		this.sentNum = sentNum;
		this.filename = filename;
		this.framesetID = framesetID;
		this.annotator = annotator;
	}

	public String getFilename() {
		return filename;
	}

	public int getSentenceNum() {
		return sentNum;
	}

	public String getAnnotator() {
		return annotator;
	}

	public String getFramesetID() {
		return framesetID;
	}

	/**
	 * Converts into the character separated form in the Propbank data files.
	 * Form:
	 * [filename] [sentnum] [termnum] [annotator] [frameset id] [inflections]
	 * [argument1] [argument2] ...
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append(this.filename);
		sb.append(space);

		sb.append(Integer.toString(this.sentNum));
		sb.append(space);

		sb.append(Integer.toString(this.getTerminalNum()));
		sb.append(space);

		sb.append(this.annotator);
		sb.append(space);

		sb.append(this.framesetID);
		sb.append(space);

		// The five characters always come in the order form, tense, aspect, person, voice. A
		// finite present-tense third-person verb with no aspect starts "vn-3", followed by its
		// voice character.
		sb.append(this.getForm().getIdentifier());
		sb.append(this.getTense().getIdentifier());
		sb.append(this.getAspect().getIdentifier());
		sb.append(this.getPerson().getIdentifier());
		sb.append(this.getVoice().getIdentifier());
		sb.append(space);

		Iterator<IArg> i = getArguments().iterator();
		while (i.hasNext()) {
			sb.append(i.next().toString());
			if (i.hasNext())
				sb.append(space);
		}

		return sb.toString();
	}

	/**
	 * Parses a String in the format created by {@link #toString()} into a
	 * PropbankEntry.
	 */
	public static PropbankEntry parseEntry(String line) {
		// Fields by position: 0 file, 1 sentence, 2 terminal, 3 annotator, 4 frameset, 5
		// inflections, 6 onward arguments. Leading whitespace would yield an empty first field and
		// shift every field by one.
		String[] parts = whitespacePattern.split(line);
		int sentNum = Integer.parseInt(parts[1]);
		int termNum = Integer.parseInt(parts[2]);
		// get returns null for an unknown character, and the PredicateFeatures constructor then
		// throws NullPointerException.
		Form form = Form.get(parts[5].charAt(0));
		Tense tense = Tense.get(parts[5].charAt(1));
		Aspect aspect = Aspect.get(parts[5].charAt(2));
		Person person = Person.get(parts[5].charAt(3));
		Voice voice = Voice.get(parts[5].charAt(4));
		// A line with exactly six fields gives an empty list, which Predicate rejects; fewer
		// fields fail earlier on an array index.
		List<IArg> args = Arrays.asList(new IArg[parts.length - 6]);

		for (int i = 0; i < args.size(); i++) {
			args.set(i, Arg.parseArg(parts[i + 6]));
		}

		return new PropbankEntry(parts[0], sentNum, parts[3], parts[4], termNum,
				form, tense, aspect, person, voice, args);

	}
}
