package com.fenratix.srl.propbank;

/**
 * Data regarding the location and features of a predicate.
 * 
 */
public interface IPredicateFeatures {
	/**
	 * Zero-based index of the predicate's leaf among the sentence's leaves.
	 */
	public int getTerminalNum();

	public Aspect getAspect();

	public Form getForm();

	public Person getPerson();

	public Tense getTense();

	public Voice getVoice();
}
