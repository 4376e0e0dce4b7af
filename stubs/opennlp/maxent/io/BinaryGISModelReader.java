/*
 * Stand-in for the old OpenNLP maxent API (opennlp.maxent 2.x), which no registry serves: only the
 * members this project calls, written from its callers, and the training that builds its models.
 */
package opennlp.maxent.io;

import java.io.DataInputStream;

/**
 * Reads a model from a binary data stream.
 */
public class BinaryGISModelReader extends GISModelReader {

	public BinaryGISModelReader(DataInputStream input) {
		super(input);
	}
}
