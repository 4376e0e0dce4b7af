/*
 * Decides whether a parse constituent is an argument of a predicate by asking a maximum-entropy
 * model, either passed in or loaded from the gzipped binary resource beside this class. Both
 * queries build the same feature context from the constituent and the predicate. isArgument
 * compares the model's best outcome with the argument label. isArgumentProb reads the probability
 * given to that label.
 */
package com.fenratix.srl.identifier;

import com.fenratix.srl.context.IdentifierContextGen;
import com.fenratix.srl.propbank.IPredicateFeatures;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import opennlp.maxent.MaxentModel;
import opennlp.maxent.io.BinaryGISModelReader;
import opennlp.maxent.io.GISModelReader;
import opennlp.tools.parser.Parse;

public class ArgumentIdentifier implements IArgumentIdentifier {
	private final MaxentModel model;
	
	public ArgumentIdentifier() {
		// If the default model fails to load, getDefaultModel returns null and the check in the
		// next constructor throws NullPointerException.
		this(getDefaultModel());
	}
	
	public ArgumentIdentifier(MaxentModel model) {
		if (model == null)
			throw new NullPointerException();
		this.model = model;
	}
	public boolean isArgument(Parse constituent, Parse predicate, IPredicateFeatures features) {
		String[] context = IdentifierContextGen.getInstance().getContext(constituent, predicate);
		String outcome = model.getBestOutcome(model.eval(context));
		return outcome.equals(IdentifierContextGen.isArg);
	}
	public double isArgumentProb(Parse constituent, Parse predicate, IPredicateFeatures features) {
		String[] context = IdentifierContextGen.getInstance().getContext(constituent, predicate);
		// eval returns one probability per outcome in the model's outcome order, and getIndex
		// gives the position of the argument label in that order.
		return model.eval(context)[model.getIndex(IdentifierContextGen.isArg)];
	}
	
	public static MaxentModel getDefaultModel() {
		URL url = ArgumentIdentifier.class.getResource("identify.bin.gz");
		// modelfile in a gzipped and binary format
		try (InputStream is = new GZIPInputStream(url.openStream())) {

			// use the BinaryGISModelReader
			GISModelReader reader = new BinaryGISModelReader(new DataInputStream(is));

			// return the model
			return reader.getModel();
		} catch (Exception e) {
			// Any failure is printed and turned into a null model, including a missing resource,
			// since opening the URL happens inside the try.
			e.printStackTrace();
			return null;
		} 
	}
}
