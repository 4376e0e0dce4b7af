/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers, and the training that builds its model.
 */
package opennlp.tools.postag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import opennlp.maxent.Event;
import opennlp.maxent.GIS;
import opennlp.maxent.GISModel;
import opennlp.maxent.MaxentModel;
import opennlp.tools.ngram.Dictionary;
import opennlp.tools.util.BeamSearch;
import opennlp.tools.util.BeamSearchContextGenerator;

/**
 * A maximum entropy part-of-speech tagger. A word in the dictionary is known by its form, any other
 * by its prefixes, suffixes and shape; a word in the tag dictionary only gets one of its tags.
 */
public class POSTaggerME {

	protected BeamSearch beam;

	public POSTaggerME(MaxentModel model, Dictionary dict, final TagDictionary tagdict) {
		beam = new BeamSearch(10, new ContextGenerator(dict), model) {
			@Override
			protected boolean validSequence(int i, Object[] sequence, String[] priorOutcomes, String outcome) {
				String[] tags = tagdict == null ? null : tagdict.getTags(sequence[i].toString());
				return tags == null || Arrays.asList(tags).contains(outcome);
			}
		};
	}

	/**
	 * Trains a tagger model on sentences of words and their tags.
	 */
	public static GISModel train(List<String[]> sentences, List<String[]> tags, Dictionary dict,
			int iterations) {
		ContextGenerator cg = new ContextGenerator(dict);
		List<Event> events = new ArrayList<Event>();
		for (int s = 0; s < sentences.size(); s++) {
			for (int i = 0; i < tags.get(s).length; i++) {
				events.add(new Event(tags.get(s)[i], cg.getContext(i, sentences.get(s), tags.get(s), null)));
			}
		}
		return GIS.trainModel(events, iterations);
	}

	private static class ContextGenerator implements BeamSearchContextGenerator {

		private final Dictionary dict;

		ContextGenerator(Dictionary dict) {
			this.dict = dict;
		}

		public String[] getContext(int i, Object[] sequence, String[] prior, Object[] additionalContext) {
			String word = sequence[i].toString();
			List<String> context = new ArrayList<String>();
			context.add("default");
			if (dict == null || dict.contains(word)) {
				context.add("w=" + word);
			} else {
				String lower = word.toLowerCase();
				for (int n = 1; n <= 4 && n < lower.length(); n++) {
					context.add("pre=" + lower.substring(0, n));
					context.add("suf=" + lower.substring(lower.length() - n));
				}
				if (!word.equals(lower)) {
					context.add(i == 0 ? "cap0" : "cap");
				}
				if (word.matches(".*[0-9].*")) {
					context.add("num");
				}
				if (word.indexOf('-') >= 0) {
					context.add("hyph");
				}
			}
			context.add("w-1=" + word(sequence, i - 1));
			context.add("w-2=" + word(sequence, i - 2));
			context.add("w+1=" + word(sequence, i + 1));
			context.add("w+2=" + word(sequence, i + 2));
			String t1 = i > 0 ? prior[i - 1] : "*BOS*";
			context.add("t-1=" + t1);
			context.add("t-2=" + (i > 1 ? prior[i - 2] : "*BOS*") + "," + t1);
			return context.toArray(new String[context.size()]);
		}

		private static String word(Object[] sequence, int i) {
			return i < 0 ? "*BOS*" : i >= sequence.length ? "*EOS*" : sequence[i].toString();
		}
	}
}
