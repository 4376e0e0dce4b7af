/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers, and the training that builds its model.
 */
package opennlp.tools.chunker;

import java.util.ArrayList;
import java.util.List;

import opennlp.maxent.Event;
import opennlp.maxent.GIS;
import opennlp.maxent.GISModel;
import opennlp.maxent.MaxentModel;
import opennlp.tools.util.BeamSearch;
import opennlp.tools.util.BeamSearchContextGenerator;

/**
 * A maximum entropy chunker: tags each word B-X (starts a chunk X), I-X (continues it) or O, from
 * the words and their POS tags, which the beam search gets as its additional context.
 */
public class ChunkerME {

	public static final String START = "B-";
	public static final String CONT = "I-";
	public static final String OTHER = "O";

	protected BeamSearch beam;

	public ChunkerME(MaxentModel model) {
		beam = new BeamSearch(10, new ContextGenerator(), model) {
			@Override
			protected boolean validSequence(int i, Object[] sequence, String[] priorOutcomes, String outcome) {
				if (!outcome.startsWith(CONT)) {
					return true;
				}
				return i > 0 && !priorOutcomes[i - 1].equals(OTHER)
						&& priorOutcomes[i - 1].substring(2).equals(outcome.substring(2));
			}
		};
	}

	/**
	 * Trains a chunker model on sentences of words, their tags and their chunk tags.
	 */
	public static GISModel train(List<String[]> sentences, List<String[]> tags, List<String[]> chunks,
			int iterations) {
		ContextGenerator cg = new ContextGenerator();
		List<Event> events = new ArrayList<Event>();
		for (int s = 0; s < sentences.size(); s++) {
			for (int i = 0; i < chunks.get(s).length; i++) {
				events.add(new Event(chunks.get(s)[i], cg.getContext(i, sentences.get(s), chunks.get(s), tags.get(s))));
			}
		}
		return GIS.trainModel(events, iterations);
	}

	private static class ContextGenerator implements BeamSearchContextGenerator {

		public String[] getContext(int i, Object[] words, String[] prior, Object[] tags) {
			String c1 = i > 0 ? prior[i - 1] : "*BOS*";
			String t = get(tags, i), t1 = get(tags, i - 1), t2 = get(tags, i + 1);
			return new String[] { "default", "w=" + words[i], "t=" + t, "w-1=" + get(words, i - 1),
					"w+1=" + get(words, i + 1), "t-1=" + t1, "t-2=" + get(tags, i - 2), "t+1=" + t2,
					"t+2=" + get(tags, i + 2), "c-1=" + c1, "c-1,t=" + c1 + "," + t,
					"t-1,t=" + t1 + "," + t, "t,t+1=" + t + "," + t2, "c-1,w=" + c1 + "," + words[i] };
		}

		private static String get(Object[] sequence, int i) {
			return i < 0 ? "*BOS*" : i >= sequence.length ? "*EOS*" : sequence[i].toString();
		}
	}
}
