/*
 * Holds a predicate's terminal index and five inflection values. extractFeatures finds the
 * predicate's position in the sentence leaves and asks each inflection enum to derive its value
 * from the predicate's verb group. The constructor rejects a negative index and any null value.
 */
package com.fenratix.srl.propbank;

import com.fenratix.srl.iterators.ISentenceWrapper;
import com.fenratix.srl.parser.ParseUtils;

import java.util.List;

import opennlp.tools.parser.Parse;

public class PredicateFeatures implements IPredicateFeatures {
	private final int termNum;
	private final Aspect aspect;
	private final Form form;
	private final Person person;
	private final Tense tense;
	private final Voice voice;

	public PredicateFeatures(int termNum, Form form, Tense tense,
			Aspect aspect, Person person, Voice voice) {
		// A predicate missing from the leaves gets index -1 from extractFeatures and is rejected
		// here.
		if (termNum < 0)
			throw new IllegalArgumentException();
		if (form == null || tense == null || aspect == null || person == null
				|| voice == null)
			throw new NullPointerException();

		this.termNum = termNum;
		this.form = form;
		this.tense = tense;
		this.aspect = aspect;
		this.person = person;
		this.voice = voice;
	}

	public int getTerminalNum() {
		return termNum;
	}

	public Form getForm() {
		return form;
	}

	public Tense getTense() {
		return tense;
	}

	public Aspect getAspect() {
		return aspect;
	}

	public Person getPerson() {
		return person;
	}

	public Voice getVoice() {
		return voice;
	}

	public static PredicateFeatures extractFeatures(Parse predicate) {
		// The leaves come from the topmost parent, so the index counts from the start of the whole
		// tree containing the predicate.
		return extractFeatures(predicate, ParseUtils
				.getLeaves(ParseUtils.getTopmostParent(predicate)));
	}

	public static IPredicateFeatures extractFeatures(Parse predicate,
			ISentenceWrapper wrapper) {
		return extractFeatures(predicate, wrapper.getAllLeaves());
	}

	/**
	 * The predicate must be one of the given leaves. Otherwise indexOf gives -1 and the
	 * constructor throws IllegalArgumentException.
	 */
	protected static PredicateFeatures extractFeatures(Parse predicate,
			List<Parse> leaves) {
		int termNum = leaves.indexOf(predicate);
		// Form, Tense and Person each read the first element of ParseUtils.getVerbGroup, so an
		// empty verb group makes these calls throw IndexOutOfBoundsException.
		Form form = Form.extractForm(predicate);
		Tense tense = Tense.extractTense(predicate);
		Aspect aspect = Aspect.extractAspect(predicate);
		Person person = Person.extractPerson(predicate);
		Voice voice = Voice.extractVoice(predicate);

		return new PredicateFeatures(termNum, form, tense, aspect, person, voice);
	}

}
