/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers.
 */
package opennlp.tools.postag;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A tag dictionary read from lines of the form "word TAG TAG ...".
 */
public class POSDictionary implements TagDictionary {

	private final Map<String, String[]> tags = new HashMap<String, String[]>();
	private final boolean caseSensitive;

	public POSDictionary(BufferedReader reader, boolean caseSensitive) throws IOException {
		this.caseSensitive = caseSensitive;
		for (String line = reader.readLine(); line != null; line = reader.readLine()) {
			String[] parts = line.trim().split("\\s+");
			if (parts.length > 1) {
				String[] wordTags = new String[parts.length - 1];
				System.arraycopy(parts, 1, wordTags, 0, wordTags.length);
				tags.put(caseSensitive ? parts[0] : parts[0].toLowerCase(), wordTags);
			}
		}
		reader.close();
	}

	public String[] getTags(String word) {
		return tags.get(caseSensitive ? word : word.toLowerCase());
	}
}
