/*
 * Loads the treebank files in name order into one list of trees, builds a word dictionary and a
 * tag dictionary from their leaves, and trains the parser's four models on those trees. It then
 * walks the PropBank sentences. Each predicate's argument pairs give labeler events, and each
 * candidate from the argument finder gives an identifier event. All six outputs go to parser/,
 * identifier/ and labeler/ under com/fenratix/srl in the output folder, and FileOutputStream needs
 * those folders to exist already.
 */
package com.fenratix.srl;

import com.fenratix.srl.context.ClassifierContextGen;
import com.fenratix.srl.context.IdentifierContextGen;
import com.fenratix.srl.finder.PotentialArgFinder;
import com.fenratix.srl.iterators.IPropbankPredicate;
import com.fenratix.srl.iterators.IPropbankSentence;
import com.fenratix.srl.iterators.SentenceIterator;
import com.fenratix.srl.labeler.IArgParsePair;
import com.fenratix.srl.parser.ParseUtils;
import com.fenratix.srl.propbank.IPredicateFeatures;
import com.fenratix.srl.propbank.PredicateFeatures;
import com.fenratix.srl.treebank.MergedFile;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.GZIPOutputStream;

import opennlp.maxent.Event;
import opennlp.maxent.GIS;
import opennlp.maxent.GISModel;
import opennlp.maxent.io.BinaryGISModelWriter;
import opennlp.tools.ngram.Dictionary;
import opennlp.tools.parser.Parse;
import opennlp.tools.parser.ParserME;

/**
 * Trains the bundled models from a corpus folder holding a treebank/ folder of .mrg files and a
 * propbank.txt file, and writes them beside the classes that load them. The build runs it with the
 * corpus folder and the class output folder as its arguments.
 */
public class ModelTrainer {

	/**
	 * The same count is used for the parser training and for both GIS classifiers.
	 */
	public static final int ITERATIONS = 200;

	/**
	 * A word seen this often is known to the tagger by its form, and listed in the tag dictionary.
	 */
	public static final int KNOWN_WORD_COUNT = 2;

	public static void main(String[] args) throws IOException {
		File corpus = new File(args[0]);
		File out = new File(args[1], "com/fenratix/srl");
		File treebank = new File(corpus, "treebank");

		List<Parse> trees = new LinkedList<Parse>();
		File[] files = treebank.listFiles();
		// listFiles returns files in no set order, so sorting keeps the order of the trees, and
		// with it the training, the same from run to run.
		Arrays.sort(files);
		for (File file : files) {
			trees.addAll(MergedFile.parse(file.toURI().toURL(), file.getName()).getParses());
		}

		Map<String, Integer> counts = new TreeMap<String, Integer>();
		Map<String, Set<String>> tags = new TreeMap<String, Set<String>>();
		for (Parse tree : trees) {
			for (Parse leaf : ParseUtils.getNonNullLeaves(tree)) {
				String word = leaf.toString();
				// Counts are kept per exact form, but tags are keyed by the lower-case form, so
				// "The" and "the" share one tag set.
				counts.put(word, counts.containsKey(word) ? counts.get(word) + 1 : 1);
				if (!tags.containsKey(word.toLowerCase())) {
					tags.put(word.toLowerCase(), new TreeSet<String>());
				}
				// A leaf's parent is its preterminal, so this records the part-of-speech tag the
				// word carried.
				tags.get(word.toLowerCase()).add(leaf.getParent().getType());
			}
		}
		Set<String> known = new HashSet<String>();
		Set<String> listed = new TreeSet<String>();
		for (Map.Entry<String, Integer> count : counts.entrySet()) {
			// For example, "The" seen 5 times and "the" once makes "The" known and lists "the",
			// whose tagdict line then merges the tags of both forms; "the" itself stays out of the
			// dictionary.
			if (count.getValue() >= KNOWN_WORD_COUNT) {
				known.add(count.getKey());
				listed.add(count.getKey().toLowerCase());
			}
		}
		Dictionary dict = new Dictionary(known);
		dict.persist(new DataOutputStream(new GZIPOutputStream(new FileOutputStream(new File(out,
				"parser/dict.bin.gz")))));
		Writer tagdict = new OutputStreamWriter(new FileOutputStream(new File(out, "parser/tagdict")),
				StandardCharsets.UTF_8);
		for (String word : listed) {
			// A line holds the lower-case word and then its tags in sorted order, such as "run NN
			// VB".
			tagdict.write(word + " " + String.join(" ", tags.get(word)) + "\n");
		}
		tagdict.close();

		GISModel[] parserModels = ParserME.train(trees, dict, ITERATIONS);
		String[] names = { "tag", "chunk", "build", "check" };
		// Names pair with the returned models by index, so the model at index 0 is written as
		// parser/tag.bin.gz.
		for (int i = 0; i < names.length; i++) {
			write(parserModels[i], new File(out, "parser/" + names[i] + ".bin.gz"));
		}

		List<Event> identify = new ArrayList<Event>();
		List<Event> label = new ArrayList<Event>();
		SentenceIterator sentences = new SentenceIterator(new File(corpus, "propbank.txt").toURI().toURL(),
				treebank.toURI().toURL());
		while (sentences.hasNext()) {
			IPropbankSentence sentence = sentences.next();
			for (IPropbankPredicate predicate : sentence.getPredicates()) {
				Parse node = predicate.getPredicate();
				IPredicateFeatures features = PredicateFeatures.extractFeatures(node, predicate);
				Set<Parse> arguments = new HashSet<Parse>();
				for (IArgParsePair pair : predicate.getArguments()) {
					arguments.add(pair.getParse());
					label.add(new Event(pair.getArgument().getLabel(), ClassifierContextGen.getInstance()
							.getContext(pair.getParse(), node, features)));
				}
				// A candidate is a positive identifier event exactly when it is one of this
				// predicate's argument parses; every other candidate becomes a negative event.
				for (Parse candidate : PotentialArgFinder.getInstance().findArguments(node)) {
					identify.add(new Event(arguments.contains(candidate) ? IdentifierContextGen.isArg
							: IdentifierContextGen.isNotArg, IdentifierContextGen.getInstance().getContext(candidate,
							node)));
				}
			}
		}
		// Both classifiers are trained only after every sentence has added its events.
		write(GIS.trainModel(identify, ITERATIONS), new File(out, "identifier/identify.bin.gz"));
		write(GIS.trainModel(label, ITERATIONS), new File(out, "labeler/label.bin.gz"));
	}

	private static void write(GISModel model, File file) throws IOException {
		new BinaryGISModelWriter(model, new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file))))
				.persist();
	}
}
