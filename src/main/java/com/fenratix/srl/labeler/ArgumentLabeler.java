package com.fenratix.srl.labeler;

import com.fenratix.srl.context.ClassifierContextGen;
import com.fenratix.srl.propbank.IPredicateFeatures;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import opennlp.maxent.MaxentModel;
import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.maxent.io.GISModelReader;
import opennlp.tools.parser.Parse;

/**
 * Labels arguments to the predicates they clause with.
 * An argument may be labeled with a role such as {@code ARG1},
 * or with the modifier label {@code ARGM}.
 * <P>
 * ArgumentLabeler implements IArgumentLabeler.
 */

public class ArgumentLabeler implements IArgumentLabeler
{
	/**
	 * The label for a certain set of arguments.
	 */
	public static final String ARGM = "ARGM";
	
	private final MaxentModel model; 
	private Set<String> singles;
	private Set<String> multis;

	/**
	 * Construct this labeler with the default model.
	 */
	
	public ArgumentLabeler()
	{
		// getDefaultModel returns null when the model cannot be loaded, so the other constructor
		// then throws NullPointerException.
		this(getDefaultModel());
	}

	/**
	 * Construct this labeler with a given model.
	 * @param model maximum entropy model to use for this labeler.
	 * @throws NullPointerException argument is {@code null}.
	 */
	
	public ArgumentLabeler(MaxentModel model)
	{
		if(model == null) throw new NullPointerException();
		this.model = model;
	}

	/**
	 * Get a set of roles that arguments can be labeled with,
	 * not including {@code ARGM}.
	 * <P>
	 * @return set of roles that arguments can be labeled with, not
	 * including {@code ARGM}.
	 */

	public Set<String> getSingleLabels()
	{
		// Built on first call and cached, so the model's outcomes are read only once.
		if(singles == null) {
			// Capacity assumes ARGM is one of the outcomes; with a model of zero outcomes this is
			// -1 and HashSet rejects it.
			Set<String> hidden = new HashSet<String>(model.getNumOutcomes()-1);
			for(int i=0;i<model.getNumOutcomes();i++) {
				String label = model.getOutcome(i);
				if(!label.equals(ARGM)) hidden.add(label);
			}
			// Unmodifiable because the same cached set is handed to every later caller.
			singles = Collections.unmodifiableSet(hidden);
		}
		return singles;
	}

	/**
	 * Get a set containing {@code ARGM}, the canonical {@code ARGM}
	 * label.
	 * @return set containing only {@code ARGM}.
	 */

	public Set<String> getMultipleLabels()
	{
		if(multis == null) {
			multis = Collections.singleton(ARGM);
		}
		return multis;
	}

	/**
	 * Classify an argument with one predicate.
	 * @param argument the argument to classify,a non-{@code null} value.
	 * @param predicate the non-{@code null} predicate relative to which {@code argument} is classified.
	 * @param features text-based features of the predicate.
	 * @return identifying label: a non-{@code null} value.
	 */

	public String labelArgument(Parse argument, Parse predicate,
			IPredicateFeatures features)
	{
		String context[] = ClassifierContextGen.getInstance().getContext(argument, predicate, features);
		// Returns the outcome with the highest probability in the evaluated distribution.
		return model.getBestOutcome(model.eval(context));
	}

	/**
	 * Evaluate an argument relative to one predicate: list all possible labels for this pair.
	 * @param argument the argument to evaluate, a non-{@code null} value.
	 * @param predicate the non-{@code null} predicate relative to which {@code argument} is classified.
	 * @param features text-based features of the predicate.
	 * @return string-double map, where the string is a legal label for the
	 * argument, and the double is the probability/likelihood of this label. May be empty, but
	 * not {@code null}.
	 */

	public Map<String,Double> evaluateAllLabels(Parse argument, Parse predicate,
			IPredicateFeatures features)
	{
		String context[] = ClassifierContextGen.getInstance().getContext(argument, predicate, features);
		double ps[] = model.eval(context);
		
		Map<String,Double> result = new HashMap<String,Double>();
		// ps[i] belongs to outcome i, e.g. outcomes ARG0, ARG1, ARGM with probabilities 0.2, 0.5,
		// 0.3 give {ARG0=0.2, ARG1=0.5, ARGM=0.3}.
		for(int i=0;i<ps.length;i++) {
			result.put(model.getOutcome(i), ps[i]);
		}
		return result;
	}
	
	/**
	 * Get the default maximum entropy model for labeling arguments.
	 * @return default maximum entropy model for labeling arguments,
	 * or {@code null} if it cannot be loaded.
	 */
	
	public static MaxentModel getDefaultModel()
	{
		// Resolved relative to this class's package; a missing resource gives a null url, whose
		// NullPointerException is caught below.
		URL url = ArgumentLabeler.class.getResource("label.bin.gz");

		try (InputStream is = new GZIPInputStream(url.openStream())) {

			GISModelReader reader = new BinaryGISModelReader(new DataInputStream(is));

			return reader.getModel();

		} catch (Exception e) {
			// Any failure, including a missing or corrupt model, is printed and turned into a null
			// result.
			e.printStackTrace();
		}
		return null;
	}
}
