/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent.io;

import java.io.DataOutputStream;
import java.io.IOException;

import opennlp.maxent.GISModel;

/**
 * Writes a model as its outcomes, then each predicate with its weights.
 */
public class BinaryGISModelWriter {

	private final GISModel model;
	private final DataOutputStream output;

	public BinaryGISModelWriter(GISModel model, DataOutputStream output) {
		this.model = model;
		this.output = output;
	}

	public void persist() throws IOException {
		output.writeInt(model.getNumOutcomes());
		for (int o = 0; o < model.getNumOutcomes(); o++) {
			output.writeUTF(model.getOutcome(o));
		}
		String[] preds = model.getPredLabels();
		output.writeInt(preds.length);
		for (int p = 0; p < preds.length; p++) {
			output.writeUTF(preds[p]);
			for (double weight : model.getParams()[p]) {
				output.writeFloat((float) weight);
			}
		}
		output.close();
	}
}
