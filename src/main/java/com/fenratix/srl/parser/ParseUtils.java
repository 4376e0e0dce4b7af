package com.fenratix.srl.parser;

import com.fenratix.doc.sentence.ISentence;
import com.fenratix.doc.sentence.Sentence;
import com.fenratix.doc.token.IToken;
import com.fenratix.doc.token.Token;
import com.fenratix.srl.propbank.IArgLoc;
import com.fenratix.srl.propbank.INodeRef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import opennlp.tools.parser.Parse;
import opennlp.tools.util.Span;

/**
 * Static helpers over OpenNLP Parse trees. A leaf is a token node whose parent is its POS-tag
 * node, so most tests on a leaf look at getParent().
 */
public final class ParseUtils {

	public static final String leftParen = "(";
	public static final String rightParen = ")";
	public static final String LRB = "-LRB-";
	public static final String RRB = "-RRB-";
	public static final String LCB = "-LCB-";
	public static final String RCB = "-RCB-";
	public static final String NONE = "-NONE-";
	public static final String VB = "VB";
	public static final String VBN = "VBN";
	public static final String ADJP = "ADJP";
	public static final String NP = "NP";
	public static final String VP = "VP";
	public static final String S = "S";
	public static final String AND = "and";
	/**
	 * Compared after lower-casing. Clitics such as 's, 're and 've are listed in the form they
	 * take as separate tokens.
	 */
	public final static Set<String> auxForms = Collections
			.unmodifiableSet(new HashSet<String>(
					Arrays.asList(new String[] { "may", "might", "must", "be",
							"being", "been", "am", "are", "'re", "is", "'s",
							"was", "were", "do", "does", "did", "should",
							"could", "would", "have", "'ve", "had", "has",
							"will", "can", "shall" })));
	/**
	 * Captures the label up to the first space, '=' or '-', so "NP-SBJ" and "NP=2" both give "NP".
	 * A label starting with '-' does not match at all, which is why getType checks the bracket and
	 * -NONE- labels first.
	 */
	public static Pattern typePattern = Pattern
			.compile("^([^ =-]+)");

	/**
	 * Matches only a preterminal such as "DT the)": a label, one space, a word, then ')'. "NP (DT"
	 * fails, so phrasal brackets yield no token.
	 */
	public static Pattern tokenPattern = Pattern
			.compile("^[^ ()]+ ([^ ()]+)\\s*\\)");

	public final static Set<String> auxBeGetForms = Collections
			.unmodifiableSet(new HashSet<String>(
					Arrays.asList(new String[] { "is", "are", "was", "were",
							"be", "am", "been", "being", "get", "gets", "got",
							"gotten", "getting" })));

	/**
	 * Utility class, not meant to be instantiated.
	 */
	private ParseUtils() {
	};

	
	/**
	 * Returns the root node of a parse tree.
	 * 
	 * @param p
	 * @return
	 */
	public static Parse getTopmostParent(Parse p) {

		while (p.getParent() != null) {
			p = p.getParent();
		}
		return p;
	}

	/**
	 * Gives a list of ancestor parse nodes, up to the root of the parse tree.
	 * The first node given in the list is the direct parent, and the list results
	 * in all further ancestor nodes.
	 * 
	 * @param p
	 * @return
	 */
	public static List<Parse> getAncestorChain(Parse p) {
		// p itself is excluded; a root node gives an empty list.
		List<Parse> ancestors = new LinkedList<Parse>();
		p = p.getParent();
		while (p != null) {
			ancestors.add(p);
			p = p.getParent();
		}
		return ancestors;
	}

	/**
	 * Unrolls a parse tree into a list of nodes.
	 * 
	 * @param p
	 * @return
	 */
	public static List<Parse> unroll(Parse p) {
		// Breadth-first order: the root comes first, then each level from left to right.
		LinkedList<Parse> result = new LinkedList<Parse>();
		LinkedList<Parse> queue = new LinkedList<Parse>();
		queue.add(p);
		while (queue.size() > 0) {
			p = queue.removeFirst();
			result.add(p);
			for (Parse child : p.getChildren()) {
				queue.add(child);
			}
		}
		return result;
	}

	/**
	 * Returns a list of all leave nodes of this parse tree.
	 * 
	 * 
	 * @return
	 */
	public static List<Parse> getLeaves(Parse p) {

		LinkedList<Parse> leaves = new LinkedList<Parse>();

		LinkedList<Parse> queue = new LinkedList<Parse>();

		queue.add(p);

		while (queue.size() > 0) {

			p = queue.removeFirst();

			if (p.getChildCount() < 1) {
				leaves.add(p);
			} else {
				Parse[] children = p.getChildren();
				// Children are scanned right to left and pushed onto the front of the queue, so
				// the tree is walked left to right, depth first, and leaves come in text order.
				for (int i = children.length - 1; i >= 0; i--) {
					queue.addFirst(children[i]);
				}
			}
		}

		if (leaves.isEmpty()) {
			// parse is just one leave
			leaves.add(p);
		}

		return leaves;
	}

	/**
	 * Gives all direct sisters of the given parse node.
	 * 
	 * @return A list of sister nodes, or an empty list if there are no sisters.
	 */
	public static List<Parse> getSisters(Parse p) {

		List<Parse> result = new ArrayList<Parse>();

		if (p == null) {
			return result;
		}

		Parse parent = p.getParent();

		if (parent == null) {
			return result;
		}

		for (Parse child : parent.getChildren()) {
			if (child != p) {
				result.add(child);
			}
		}

		return result;
	}

	/**
	 * Gives a list of all non-empty leave nodes.
	 * 
	 * @param p
	 * @return
	 */
	public static List<Parse> getNonNullLeaves(Parse p) {

		LinkedList<Parse> leaves = new LinkedList<Parse>();

		LinkedList<Parse> queue = new LinkedList<Parse>();

		queue.add(p);

		while (queue.size() > 0) {

			p = queue.removeFirst();

			if (p.getChildCount() < 1) {

				if (!isNullLeaf(p))
					leaves.add(p);
			} else {
				Parse[] children = p.getChildren();
				for (int i = children.length - 1; i >= 0; i--) {
					queue.addFirst(children[i]);
				}
			}
		}

		if (leaves.isEmpty() && !isNullLeaf(p)) {
			// parse is just one leave, and non-null
			leaves.add(p);
		}

		return leaves;
	}

	/**
	 * Returns the argument denoted by the given locator.
	 * 
	 * <b>Regarding null branches:</b> The PropBank guidelines allow for
	 * arguments to take the null branch (-NONE-) as an argument. During suffix
	 * analysis, however, these branches are ignored in favor of non-null
	 * branches. Therefore, if an argument is given that only consists of a null
	 * branch but exists with another non-null branch, this argument is
	 * automatically deferred to that non-null branch.
	 * 
	 * @param argLoc
	 * @param leaves
	 * @return
	 */
	public static Parse getArgument(IArgLoc argLoc, List<Parse> leaves) {

		if (argLoc.isSplit()) {
			/*
			 * Split argument are ignored, because they can mostly be made up of
			 * two parenthesized arguments (e.g. (1:4)(3:7)), and not by argument
			 * modifiers (e.g. (R-ARG(ARG)) and such. Since split args of these
			 * types do not necessarily denote argument composites but
			 * coreference properties, they are ignored. Normal split argument
			 * could be supported, though.
			 */
			return null;
		}

		Parse result = null;

		// Null branches are skipped. The result is null when no non-null node is found, and also
		// when more than one is found.
		for (List<INodeRef> list : argLoc) {
			for (INodeRef ref : list) {

				Parse node = resolveNodeReference(ref, leaves);

				if (isNullBranch(node)) {
					continue;
				}

				if (result != null) {
					// more than one non-null branches denote multiple arguments
					return null;
				}

				result = node;
			}
		}
		return result;
	}

	/**
	 * Traverses up the parse tree by applying the given locator to the given leave
	 * list.
	 * 
	 * @param ref
	 * @param leaves
	 * @return
	 */
	public static Parse resolveNodeReference(INodeRef ref, List<Parse> leaves) {

		// The terminal number indexes the given leaf list, so that list must be numbered the same
		// way as the locator. The loop climbs height + 1 steps: height 0 gives the leaf's POS-tag
		// node, and height 1 gives that node's parent.
		Parse p = leaves.get(ref.getTerminalNum());

		for (int i = 0; i <= ref.getHeight(); i++) {
			p = p.getParent();
		}
		return p;
	}
	
	
	/**
	 * Returns true if and only if this node in the parse tree represents a verb.
	 * 
	 * @return
	 */
	public static boolean isVerbLeaf(Parse p) {
		// at the same time, check whether the word form is really a verb
		if (isLeaf(p) && isVerbPOS(p.getParent())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if and only if this node in the parse tree represents a past
	 * participle verb.
	 * 
	 * @return
	 */
	public static boolean isPastParticipleLeaf(Parse p) {
		// at the same time, check whether the word form is really a verb
		if (isLeaf(p) && isPastParticiplePOS(p.getParent())) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if and only if this node in the parse tree represents an empty
	 * parse constituent.
	 * 
	 * @return
	 */
	public static boolean isNullLeaf(Parse p) {

		if (isLeaf(p) && isNullPOS(p.getParent())) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true if and only if this parse node represents a verb,
	 * part-of-speech-wise.
	 * 
	 * @return
	 */
	public static boolean isVerbPOS(Parse p) {

		// A prefix match, so every tag starting with VB counts, e.g. VBD, VBG, VBN, VBP and VBZ.
		if (p != null && p.isPosTag() && p.getType().startsWith(VB)) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true if and only if this parse node represents a past participle verb,
	 * part-of-speech-wise.
	 * 
	 * @return
	 */
	public static boolean isPastParticiplePOS(Parse p) {

		if (p != null && p.isPosTag() && p.getType().startsWith(VBN)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if and only if this node represents an empty node.
	 * 
	 * @return
	 */
	public static boolean isNullPOS(Parse p) {

		if (p != null && p.isPosTag() && p.getType().startsWith(NONE)) {
			return true;
		}
		return false;
	}

	public static boolean isAuxiliaryBeGetPOS(Parse node) {

		// node.toString() gives the text covered by the POS node, i.e. the word itself.
		if (isVerbPOS(node) && isAuxiliaryBeGetForm(node.toString())) {
			return true;
		}

		return false;
	}

	public static boolean isAdjectivalPhrase(Parse p) {

		if (p != null && isPhrasal(p) && p.getType().startsWith(ADJP)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true if and only if the given node is a verb phrase.
	 * 
	 * @return
	 */
	public static boolean isVerbPhrase(Parse p) {

		if (p != null && isPhrasal(p) && p.getType().startsWith(VP)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if and only if this node represents a noun phrase.
	 */
	public static boolean isNounPhrase(Parse p) {
		if (p != null && isPhrasal(p) && p.getType().startsWith(NP)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if and only if this node represents a sentence.
	 */
	public static boolean isSentence(Parse p) {
		// A prefix match, so SBAR, SQ and SINV also count as sentences.
		if (p != null && isPhrasal(p) && p.getType().startsWith(S)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if and only if this node is coordinated via 'and'.
	 * 
	 * @return
	 */
	public static boolean isCoordinated(Parse p) {

		if (p == null) {
			return false;
		}

		for (Parse child : p.getChildren()) {
			// Only direct children whose covered text is exactly "and", ignoring case, count. "or"
			// and commas do not.
			if (child.toString().equalsIgnoreCase(AND)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns true if and only if this parse node has no children.
	 * 
	 * @return
	 */
	public static boolean isLeaf(Parse p) {

		if (p.getChildCount() == 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if and only if this parse node has children and is not a
	 * part-of-speech tag.
	 * 
	 * @return
	 */
	public static boolean isPhrasal(Parse p) {

		if (!isLeaf(p) && !p.isPosTag()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Returns true if and only if this verb is an auxiliary.
	 * 
	 * @param p
	 * @return
	 */
	public static boolean isAuxiliary(Parse p) {

		// p is a leaf, so its word is checked first. The upward walk then starts from its POS-tag
		// node.
		if (!isAuxiliaryForm(p.toString())) {
			return false;
		}

		p = p.getParent();
		Parse parent = p.getParent();

		// Climbs only through VPs that are not 'and'-coordinated. It is true when a sister to the
		// right holds a VP-connected verb, e.g. "has" in (VP (VBZ has) (VP (VBN eaten))), but not
		// in (VP (VBZ has) (NP ...)).
		while (parent != null) {

			if (!isVerbPhrase(parent) || isCoordinated(parent)) {
				return false;
			}

			for (int i = parent.indexOf(p) + 1; i < parent.getChildCount(); i++) {
				Parse child = parent.getChildren()[i];
				if (hasVPConnectedVerb(child)) {
					return true;
				}
			}
			p = parent;
			parent = p.getParent();
		}
		return false;
	}

	/**
	 * Returns the verb group of this verb leaf, as POS nodes in sentence order: the modals, the
	 * infinitival 'to' and the auxiliaries that stand before it as children of the chain of VPs
	 * above its phrase, then its own POS node.
	 * 
	 * @param p
	 * @return
	 */
	public static List<Parse> getVerbGroup(Parse p) {

		LinkedList<Parse> group = new LinkedList<Parse>();
		p = p.getParent();
		group.add(p);
		p = p.getParent();
		Parse parent = p.getParent();

		while (isVerbPhrase(parent)) {
			for (int i = parent.indexOf(p) - 1; i >= 0; i--) {
				Parse child = parent.getChildren()[i];
				if (child.isPosTag()
						&& (child.getType().equals("MD") || child.getType().equals("TO")
								|| isAuxiliary(child.getChildren()[0]))) {
					group.addFirst(child);
				}
			}
			p = parent;
			parent = p.getParent();
		}
		return group;
	}

	/**
	 * Returns whether the word form is a auxiliary verb.
	 * 
	 * @param verbForm
	 * @return
	 */
	public static boolean isAuxiliaryForm(String verbForm) {

		return auxForms.contains(verbForm.toLowerCase());
	}

	/**
	 * Returns true if verbForm is a BE or GET verb form.
	 * 
	 * @param verbForm
	 * @return
	 */
	public static boolean isAuxiliaryBeGetForm(String verbForm) {
		return auxBeGetForms.contains(verbForm.toLowerCase());
	}

	/**
	 * Returns whether this subtree only contains verbs via VP connections; if the
	 * root node of this subtree is a VP, then this root node's other immediate
	 * children are not considered, except if they are VPs as well.
	 * 
	 * @param p
	 */
	public static boolean hasVPConnectedVerb(Parse p) {

		if (isVerbPOS(p)) {
			return true;
		}

		if (isVerbPhrase(p)) {
			for (Parse child : p.getChildren()) {
				if (hasVPConnectedVerb(child)) {
					return true;
				}
			}
			return false;
		}

		// An S counts only if every non-null child is a VP and one of those VPs reaches a verb,
		// e.g. an S with a -NONE- subject and a VP.
		if (isSentence(p)) {

			// ignore null branches
			for (Parse child : p.getChildren()) {
				if (!isNullBranch(child) && !isVerbPhrase(child)) {
					return false;
				}
			}

			for (Parse child : p.getChildren()) {
				if (isVerbPhrase(child) && hasVPConnectedVerb(child)) {
					return true;
				}
			}

			return false;
		}

		return false;
	}

	/**
	 * Returns true if this parse node results in a null branch.
	 * 
	 * @param p
	 * @return
	 */
	public static boolean isNullBranch(Parse p) {

		List<Parse> leaves = ParseUtils.getLeaves(p);

		for (Parse leaf : leaves) {
			// An exact type comparison, unlike the prefix test in isNullPOS.
			if (!leaf.getParent().getType().equals(NONE)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Gives the production rule in a CFG representation.
	 * 
	 * @return
	 */
	public static String getExpansionRule(Parse node) {

		// Leaves and POS-tag nodes throw. Example: a VP over VBD, NP and PP gives "VP=VBD-NP-PP".
		if (!isPhrasal(node))
			throw new IllegalArgumentException();

		StringBuilder sb = new StringBuilder();

		sb.append(node.getType());
		sb.append('=');

		Parse[] children = node.getChildren();

		for (int i = 0; i < children.length; i++) {
			sb.append(children[i].getType());
			if (i < children.length - 1)
				sb.append('-');
		}

		return sb.toString();
	}

	/**
	 * Returns the surface form of the given parse tree.
	 * 
	 * @return
	 */
	public static String getNormalizedString(Parse p) {

		// Null leaves are dropped, and the remaining words are joined by single spaces.
		List<Parse> leaves = getLeaves(p);

		StringBuilder sb = new StringBuilder();

		for (Iterator<Parse> i = leaves.iterator(); i.hasNext();) {
			Parse leaf = i.next();

			if (isNullLeaf(leaf)) {
				continue;
			}

			if (sb.length() > 0) {
				sb.append(' ');
			}
			sb.append(leaf.toString());
		}
		return sb.toString();
	}

	/**
	 * Transforms a set of tokens into a flat parse tree, separating the tokens by single spaces.
	 * 
	 * @param tokens
	 * @return
	 */
	public static Parse toFlatParse(List<String> tokens) {
		// Example: ["a", "bc"] gives the text "a bc" with spans [0,1) and [2,4). The last span's
		// end equals the text length.
		int start = 0;
		Span spans[] = new Span[tokens.size()];

		for (int i = 0; i < tokens.size(); i++) {
			int end = start + tokens.get(i).length();
			spans[i] = new Span(start, end);
			start = end;
			if (i < tokens.size() - 1)
				start++;
		}

		// At least one token is required; an empty list throws ArrayIndexOutOfBoundsException
		// here.
		StringBuilder sb = new StringBuilder(spans[spans.length - 1].getEnd());

		for (Iterator<String> i = tokens.iterator(); i.hasNext();) {
			sb.append(i.next());
			if (i.hasNext())
				sb.append(' ');
		}

		String text = sb.toString();

		Parse children[] = new Parse[spans.length];

		for (int i = 0; i < spans.length; i++) {
			// Tokens become flat "TK" children of "TOP"; no POS-tag nodes are created.
			children[i] = new Parse(text, spans[i], "TK", 0);
		}

		Parse result = new Parse(text, new Span(0, spans[spans.length - 1]
				.getEnd()), "TOP", 0);

		for (Parse child : children) {
			result.insert(child);
		}

		return result;
	}

	/**
	 * Transforms a sentence into a flat parse tree. A space is kept after each
	 * token that is followed by a break.
	 * @param sentence
	 * @return
	 */
	public static Parse toFlatParse(ISentence sentence) {
		
		List<IToken> tokens = sentence.getTokens();
		int start = 0;
		Span spans[] = new Span[tokens.size()];

		// A space is counted only after a token followed by a break. Example: "New", "York", ","
		// with a break only after "New" give "New York," and spans [0,3), [4,8), [8,9).
		for (int i = 0; i < tokens.size(); i++) {
			int end = start + tokens.get(i).getSurfaceForm().length();
			spans[i] = new Span(start, end);
			start = end;
			if (i < tokens.size() - 1 && tokens.get(i).isFollowedByBreak()) {
				start++;
			}
		}

		// As in the list variant, an empty sentence throws ArrayIndexOutOfBoundsException here.
		StringBuilder sb = new StringBuilder(spans[spans.length - 1].getEnd());

		for (Iterator<IToken> i = tokens.iterator(); i.hasNext();) {
			IToken token = i.next();
			sb.append(token.getSurfaceForm());
			if (i.hasNext() && token.isFollowedByBreak()) {
				sb.append(' ');
			}
		}

		String text = sb.toString();

		Parse children[] = new Parse[spans.length];

		for (int i = 0; i < spans.length; i++) {
			children[i] = new Parse(text, spans[i], "TK", 0);
		}

		Parse result = new Parse(text, new Span(0, spans[spans.length - 1]
				.getEnd()), "TOP", 0);

		for (Parse child : children) {
			result.insert(child);
		}

		return result;
	}
	
	public static ISentence toSentence(Parse p) {
		return toSentence(getLeaves(p));
	}
	
	/**
	 * Takes a list of parse leaves and returns a sentence reflecting those tokens.
	 * @param leaves
	 * @return
	 */
	public static ISentence toSentence(List<Parse> leaves) {
		List<IToken> tokens = new ArrayList<IToken>(leaves.size());
		for (int i = 0; i < leaves.size(); i++) {
			Parse leaf = leaves.get(i);
			boolean breakFollows = false;
			// if a token is not the last of the text span, but its neighbors are not adjacent, then there must have been a break between the two tokens
			if (i < leaves.size() - 1) {
				breakFollows = leaf.getSpan().getEnd() < leaves.get(i+1).getSpan().getStart();
			}
			// Offsets come from the leaf spans, so they are relative to the parse text.
			tokens.add(new Token(leaf.toString(), leaf.getSpan().getStart(), leaf.getSpan().getEnd(), breakFollows));
		}
		
		return new Sentence(tokens);
	}
	
	/**
	 * Returns true if and only if the given node is a predicate.
	 * 
	 * @return
	 */
	public static boolean isPredicate(Parse p) {

		// at the same time, check whether the word form is really a verb
		if (isVerbLeaf(p) && !isAuxiliary(p)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the leaves of this tree, along with their parents, as a string in
	 * Str/POS pairs.
	 */
	public static String getTaggedText(Parse p) {

		StringBuilder sb = new StringBuilder();

		List<Parse> leaves = getNonNullLeaves(p);

		for (Iterator<Parse> i = leaves.iterator(); i.hasNext();) {
			Parse leaf = i.next();
			sb.append(leaf.toString());
			sb.append('/');
			sb.append(leaf.getParent().getType());
			if (i.hasNext()) {
				sb.append(' ');
			}
		}
		return sb.toString();
	}
	
	/**
	 * Takes a string containing a penn tree bank parse and returns a Parse of that
	 * parse.
	 * 
	 * @param buffer
	 * @return
	 */
	public static Parse parseParse(CharSequence buffer) {
		// Each token is appended with one trailing space, and offset advances by its length + 1.
		// Example: "(NP (DT the) (NN cat))" gives the text "the cat ", TK and DT [0,3), TK and NN
		// [4,7), and NP [0,7).
		int offset = 0;
		StringBuffer text = new StringBuffer();
		Stack<Object[]> parents = new Stack<Object[]>();
		List<Object[]> cons = new LinkedList<Object[]>();
		int cl = buffer.length();
		for (int ci = 0; ci < cl; ci++) {
			char c = buffer.charAt(ci);
			if (c == '(') {
				CharSequence rest = buffer.subSequence(ci + 1, buffer.length());
				String type = getType(rest);
				String token = getToken(rest);
				// Each '(' pushes its label and start offset, and the matching ')' pops them. A
				// ')' with no open bracket throws EmptyStackException.
				parents.push(new Object[] { type, offset });
				if (token != null) {
					cons.add(new Object[] { "TK",
							new Span(offset, offset + token.length()) });
					text.append(token).append(" ");
					offset += token.length() + 1;
				}
			} else if (c == ')') {
				Object[] parts = parents.pop();
				int start = ((Integer) parts[1]).intValue();
				// offset - 1 leaves out the trailing space written after the last token.
				cons.add(new Object[] { parts[0],
						new Span(start, offset - 1) });
			}
		}

		String txt = text.toString();
		// The root span includes the final trailing space. An input TOP bracket, or the unlabeled
		// outer bracket of a treebank tree, is skipped because p already is the TOP node;
		// Parse.insert places every other constituent by its span.
		Parse p = new Parse(txt, new Span(0, txt.length()), "TOP", 1);
		for (int ci = 0; ci < cons.size(); ci++) {
			Object[] parts = cons.get(ci);
			String type = (String) parts[0];
			if (type != null && !type.equals("TOP")) {
				Parse con = new Parse(txt, (Span) parts[1], type, 1);
				p.insert(con);
			}
		}

		// Heads can only be assigned once every constituent has been inserted.
		p.updateHeads(CollinsHeadRules.getInstance());

		return p;
	}

	protected static String getType(CharSequence rest) {
		// These labels begin with '-', which typePattern cannot match, so they are recognised
		// literally.
		if (startsWith(rest, LCB)) {
			return LCB;
		} else if (startsWith(rest, RCB)) {
			return RCB;
		} else if (startsWith(rest, LRB)) {
			return LRB;
		} else if (startsWith(rest, RRB)) {
			return RRB;
		} else if (startsWith(rest, NONE)) {
			return NONE;
		} else {
			Matcher typeMatcher = typePattern.matcher(rest);
			return typeMatcher.find() ? typeMatcher.group(1) : null;
		}
	}

	protected static boolean startsWith(CharSequence target, CharSequence prefix) {
		int i = 0;
		// A target shorter than the prefix gives false.
		for (; i < prefix.length() && i < target.length(); i++) {
			if (target.charAt(i) != prefix.charAt(i)) {
				return false;
			}
		}

		if (i == prefix.length()) {
			return true;
		} else {
			return false;
		}
	}

	protected static String getToken(CharSequence rest) {
		Matcher tokenMatcher = tokenPattern.matcher(rest);
		String token = tokenMatcher.find() ? tokenMatcher.group(1) : null;
		// Bracket tokens become literal parentheses in the text; append maps them back.
		if (LRB.equals(token)) {
			token = leftParen;
		} else if (RRB.equals(token)) {
			token = rightParen;
		}
		return token;
	}

	/**
	 * Writes p in bracket form. TK nodes get no bracket of their own. Literal parentheses are
	 * written as -LRB- and -RRB- so they cannot be read as brackets.
	 */
	public static void append(Parse p, StringBuffer sb) {
		int start = p.getSpan().getStart();
		boolean isToken = p.getType().equals("TK");
		if (!isToken) {
			sb.append("(").append(p.getType()).append(' ');
		}
		for (Parse c : p.getChildren()) {
			Span s = c.getSpan();
			if (start < s.getStart()) {
				sb.append(p.getText().substring(start, s.getStart()));
			}
			append(c, sb);
			start = s.getEnd();
		}
		String text = p.getText().substring(start, p.getSpan().getEnd());
		if (text.equals(leftParen)) {
			text = LRB;
		}
		if (text.equals(rightParen)) {
			text = RRB;
		}
		sb.append(text);
		if (!isToken) {
			sb.append(")");
		}
	}
}
