/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.ngram;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A word list, stored as a count followed by the words.
 */
public class Dictionary {

	private final Set<String> words = new HashSet<String>();

	public Dictionary(Collection<String> words) {
		this.words.addAll(words);
	}

	public Dictionary(DataInputStream input) throws IOException {
		for (int i = input.readInt(); i > 0; i--) {
			words.add(input.readUTF());
		}
		input.close();
	}

	public boolean contains(String word) {
		return words.contains(word);
	}

	public void persist(DataOutputStream output) throws IOException {
		output.writeInt(words.size());
		for (String word : words) {
			output.writeUTF(word);
		}
		output.close();
	}
}
