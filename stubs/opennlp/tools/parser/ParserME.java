/*
 * Stand-in for the old OpenNLP API (opennlp.tools 1.3), which no registry serves: only the members
 * this project calls, written from its callers, and the training that builds its models. It is a
 * plain greedy stand-in for the maximum entropy shift-reduce parser.
 */
package opennlp.tools.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import opennlp.maxent.Event;
import opennlp.maxent.GIS;
import opennlp.maxent.GISModel;
import opennlp.maxent.MaxentModel;
import opennlp.tools.chunker.ChunkerME;
import opennlp.tools.ngram.Dictionary;
import opennlp.tools.postag.POSTaggerME;
import opennlp.tools.util.Span;

/**
 * Parses a flat sentence: tags its tokens, chunks them, then builds the tree left to right. The
 * build model labels each constituent S-X (starts an X) or C-X (continues the X begun to its left),
 * the check model says whether the X ending there is complete, and a complete X is reduced to one
 * node, up to the TOP node. What the models leave unfinished stays under TOP.
 */
public class ParserME {

	public static final String TOP = "TOP";
	public static final String START = "S-";
	public static final String CONT = "C-";
	public static final String COMPLETE = "c";
	public static final String INCOMPLETE = "i";
	private static final String NONE = "-NONE-";

	protected final MaxentModel buildModel;
	protected final MaxentModel checkModel;
	protected final ParserTagger tagger;
	protected final ParserChunker chunker;
	protected final HeadRules headRules;

	public ParserME(MaxentModel buildModel, MaxentModel checkModel, ParserTagger tagger, ParserChunker chunker,
			HeadRules headRules) {
		this.buildModel = buildModel;
		this.checkModel = checkModel;
		this.tagger = tagger;
		this.chunker = chunker;
		this.headRules = headRules;
	}

	/**
	 * Gives a TOP tree over the TK children of flat, each under its POS node.
	 */
	public Parse parse(Parse flat) {
		String text = flat.getText();
		Parse top = new Parse(text, flat.getSpan(), TOP, 1);
		Parse[] tokens = flat.getChildren();
		String[] words = new String[tokens.length];
		for (int i = 0; i < tokens.length; i++) {
			words[i] = tokens[i].toString();
			top.insert(tokens[i]);
		}
		String[] tags = tagger.topKSequences(words)[0].getOutcomes().toArray(new String[0]);
		for (int i = 0; i < tokens.length; i++) {
			top.insert(new Parse(text, tokens[i].getSpan(), tags[i], 1));
		}
		List<String> chunks = chunker.topKSequences(words, tags)[0].getOutcomes();
		for (int i = 0; i < chunks.size(); i++) {
			if (chunks.get(i).startsWith(ChunkerME.START)) {
				int end = i;
				while (end + 1 < chunks.size() && chunks.get(end + 1).startsWith(ChunkerME.CONT)) {
					end++;
				}
				top.insert(new Parse(text, new Span(tokens[i].getSpan().getStart(), tokens[end].getSpan().getEnd()),
						chunks.get(i).substring(2), 1));
			}
		}
		top.updateHeads(headRules);
		List<Parse> forest = new ArrayList<Parse>(Arrays.asList(top.getChildren()));
		List<String> labels = new ArrayList<String>(Collections.nCopies(forest.size(), (String) null));
		int limit = 8 * forest.size();
		for (int i = 0, step = 0; i < forest.size() && step < limit; step++) {
			String label = buildModel.getBestOutcome(buildModel.eval(buildContext(forest, labels, i)));
			labels.set(i, label);
			String type = label.substring(2);
			int j = start(labels, i, type);
			String check = checkModel.getBestOutcome(checkModel.eval(checkContext(forest, j, i, type)));
			if (check.equals(COMPLETE) && type.equals(TOP) && j == 0 && i == forest.size() - 1) {
				break;
			}
			// a TOP inside the sentence, or a unary node over its own type, is not built
			if (!check.equals(COMPLETE) || type.equals(TOP) || (j == i && forest.get(i).getType().equals(type))) {
				i++;
				continue;
			}
			Parse con = new Parse(text, new Span(forest.get(j).getSpan().getStart(), forest.get(i).getSpan().getEnd()),
					type, 1);
			top.insert(con);
			con.updateHeads(headRules);
			reduce(forest, labels, j, i, con);
			i = j;
		}
		top.updateHeads(headRules);
		return top;
	}

	/**
	 * Trains the tag, chunk, build and check models, in that order, on treebank trees whose heads
	 * are set. Empty elements (-NONE-) are left out, as the parser never sees them.
	 */
	public static GISModel[] train(List<Parse> trees, Dictionary dict, int iterations) {
		List<String[]> sentences = new LinkedList<String[]>();
		List<String[]> tags = new LinkedList<String[]>();
		List<String[]> chunks = new LinkedList<String[]>();
		List<Event> build = new ArrayList<Event>();
		List<Event> check = new ArrayList<Event>();
		for (Parse tree : trees) {
			List<Parse> forest = new ArrayList<Parse>();
			List<Parse> posNodes = new ArrayList<Parse>();
			List<String> chunkTags = new ArrayList<String>();
			collect(tree, forest, posNodes, chunkTags);
			String[] words = new String[posNodes.size()];
			String[] posTags = new String[posNodes.size()];
			for (int i = 0; i < words.length; i++) {
				words[i] = posNodes.get(i).toString();
				posTags[i] = posNodes.get(i).getType();
			}
			sentences.add(words);
			tags.add(posTags);
			chunks.add(chunkTags.toArray(new String[0]));
			List<String> labels = new ArrayList<String>(Collections.nCopies(forest.size(), (String) null));
			for (int i = 0; i < forest.size();) {
				Parse node = forest.get(i);
				Parse parent = node.getParent();
				List<Parse> sisters = children(parent);
				String type = parent.getType();
				String label = (sisters.get(0) == node ? START : CONT) + type;
				build.add(new Event(label, buildContext(forest, labels, i)));
				labels.set(i, label);
				int j = start(labels, i, type);
				boolean complete = sisters.get(sisters.size() - 1) == node;
				check.add(new Event(complete ? COMPLETE : INCOMPLETE, checkContext(forest, j, i, type)));
				if (!complete) {
					i++;
				} else if (type.equals(TOP)) {
					break;
				} else {
					reduce(forest, labels, j, i, parent);
					i = j;
				}
			}
		}
		return new GISModel[] { POSTaggerME.train(sentences, tags, dict, iterations),
				ChunkerME.train(sentences, tags, chunks, iterations), GIS.trainModel(build, iterations),
				GIS.trainModel(check, iterations) };
	}

	/**
	 * Lists the chunks (phrases of POS nodes alone) and the POS nodes outside them, with each POS
	 * node's chunk tag.
	 */
	private static void collect(Parse node, List<Parse> forest, List<Parse> posNodes, List<String> chunkTags) {
		for (Parse child : children(node)) {
			if (child.isPosTag()) {
				forest.add(child);
				posNodes.add(child);
				chunkTags.add(ChunkerME.OTHER);
			} else if (isChunk(child)) {
				forest.add(child);
				List<Parse> chunk = children(child);
				for (Parse pos : chunk) {
					chunkTags.add((pos == chunk.get(0) ? ChunkerME.START : ChunkerME.CONT) + child.getType());
				}
				posNodes.addAll(chunk);
			} else {
				collect(child, forest, posNodes, chunkTags);
			}
		}
	}

	private static boolean isChunk(Parse node) {
		for (Parse child : children(node)) {
			if (!child.isPosTag()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The children of node that hold a word, leaving out empty elements.
	 */
	private static List<Parse> children(Parse node) {
		List<Parse> result = new ArrayList<Parse>();
		for (Parse child : node.getChildren()) {
			if (!isEmpty(child)) {
				result.add(child);
			}
		}
		return result;
	}

	private static boolean isEmpty(Parse node) {
		if (node.isPosTag()) {
			return node.getType().equals(NONE);
		}
		return children(node).isEmpty();
	}

	/**
	 * The index of the S-X that the C-X labels left of i continue, or i itself.
	 */
	private static int start(List<String> labels, int i, String type) {
		if (labels.get(i).startsWith(CONT)) {
			for (int k = i - 1; k >= 0; k--) {
				if (labels.get(k).equals(START + type)) {
					return k;
				}
				if (!labels.get(k).equals(CONT + type)) {
					break;
				}
			}
		}
		return i;
	}

	private static void reduce(List<Parse> forest, List<String> labels, int j, int i, Parse con) {
		for (int k = i; k > j; k--) {
			forest.remove(k);
			labels.remove(k);
		}
		forest.set(j, con);
		labels.set(j, null);
	}

	private static String[] buildContext(List<Parse> forest, List<String> labels, int i) {
		String t0 = type(forest, i), t1 = type(forest, i - 1), l1 = i > 0 ? labels.get(i - 1) : "*BOS*";
		return new String[] { "default", "t0=" + t0, "w0=" + word(forest, i), "t0,w0=" + t0 + "," + word(forest, i),
				"t-1=" + t1, "w-1=" + word(forest, i - 1), "l-1=" + l1, "l-2=" + (i > 1 ? labels.get(i - 2) : "*BOS*"),
				"l-1,t0=" + l1 + "," + t0, "t-1,t0=" + t1 + "," + t0,
				"t-2,t-1,t0=" + type(forest, i - 2) + "," + t1 + "," + t0, "t+1=" + type(forest, i + 1),
				"w+1=" + word(forest, i + 1), "t0,t+1=" + t0 + "," + type(forest, i + 1), "t+2=" + type(forest, i + 2) };
	}

	private static String[] checkContext(List<Parse> forest, int j, int i, String type) {
		StringBuilder production = new StringBuilder(type).append('=');
		for (int k = j; k <= i; k++) {
			production.append(k > j ? "," : "").append(type(forest, k));
		}
		String next = type(forest, i + 1);
		return new String[] { "default", "x=" + type, "prod=" + production, "first=" + type + "," + type(forest, j),
				"last=" + type + "," + type(forest, i), "next=" + type + "," + next,
				"nextw=" + type + "," + word(forest, i + 1), "prev=" + type + "," + type(forest, j - 1),
				"size=" + type + "," + Math.min(i - j + 1, 5), "last,next=" + type + "," + type(forest, i) + "," + next };
	}

	private static String type(List<Parse> forest, int i) {
		return i < 0 ? "*BOS*" : i >= forest.size() ? "*EOS*" : forest.get(i).getType();
	}

	private static String word(List<Parse> forest, int i) {
		return i < 0 ? "*BOS*" : i >= forest.size() ? "*EOS*" : forest.get(i).getHead().toString();
	}
}
