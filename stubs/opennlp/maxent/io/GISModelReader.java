/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent.io;

import java.io.DataInputStream;
import java.io.IOException;

import opennlp.maxent.GISModel;

/**
 * Reads a model in the form that BinaryGISModelWriter writes.
 */
public class GISModelReader {

	private final DataInputStream input;

	public GISModelReader(DataInputStream input) {
		this.input = input;
	}

	public GISModel getModel() throws IOException {
		String[] outcomes = new String[input.readInt()];
		for (int o = 0; o < outcomes.length; o++) {
			outcomes[o] = input.readUTF();
		}
		String[] preds = new String[input.readInt()];
		double[][] params = new double[preds.length][outcomes.length];
		for (int p = 0; p < preds.length; p++) {
			preds[p] = input.readUTF();
			for (int o = 0; o < outcomes.length; o++) {
				params[p][o] = input.readFloat();
			}
		}
		input.close();
		return new GISModel(preds, params, outcomes);
	}
}
