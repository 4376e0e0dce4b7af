/*
 * Produces the seven feature strings that describe an argument constituent relative to a predicate
 * node in an OpenNLP parse tree: predicate text, tree path, phrase type, position, voice, argument
 * head word and the subcategorization of the predicate's nearest phrasal ancestor. Every overload
 * ends in the four-argument getContext. A missing path is computed with PathFinder, and a missing
 * voice is taken from Voice.extractVoice or from supplied IPredicateFeatures. Callers get a lazily
 * created shared instance.
 */
package com.fenratix.srl.context;

import com.fenratix.srl.finder.IPath;
import com.fenratix.srl.finder.PathFinder;
import com.fenratix.srl.parser.ParseUtils;
import com.fenratix.srl.propbank.IPredicateFeatures;
import com.fenratix.srl.propbank.Voice;

import opennlp.tools.parser.Parse;

public class ClassifierContextGen extends AbstractContextGen {

  public static final String Arg0 = "ARG0";
  public static final String Arg1 = "ARG1";
  public static final String Arg2 = "ARG2";
  public static final String Arg3 = "ARG3";
  public static final String Arg4 = "ARG4";
  public static final String Arg5 = "ARG5";
  public static final String ArgA = "ARGA";
  public static final String ArgM = "ARGM";

  public static final String F_Pred = "pred=";
  public static final String F_Path = "path=";
  public static final String F_PhraseType = "phrasetype=";
  public static final String F_Position = "pos=";
  public static final String F_Voice = "voice=";
  public static final String F_HeadWord = "head=";
  public static final String F_Subcat = "subcat=";

  public static final String V_Before = "before";
  public static final String V_After = "after";

  private static ClassifierContextGen contextGen;

  public static ClassifierContextGen getInstance() {
    if (contextGen == null) {
      contextGen = new ClassifierContextGen();
    }
    return contextGen;
  }

  protected ClassifierContextGen() {}

  /**
   * Throws IllegalArgumentException when PathFinder returns null, which happens when the two nodes
   * are not in the same tree.
   */
  public String[] getContext(Parse argument, Parse predicate) {
    IPath path = PathFinder.getInstance().findPath(argument, predicate);
    if (path == null) {
      throw new IllegalArgumentException();
    }
    return getContext(argument, predicate, path);
  }

  public String[] getContext(Parse argument, Parse predicate, IPath path) {
    Voice voice = Voice.extractVoice(predicate);
    return getContext(argument, predicate, path, voice);
  }

  /**
   * A null features object falls back to extracting the voice from the predicate.
   */
  public String[] getContext(Parse argument, Parse predicate, IPredicateFeatures features) {
    if (features == null) {
      return getContext(argument, predicate);
    }
    return getContext(argument, predicate, features.getVoice());
  }

  public String[] getContext(Parse argument, Parse predicate, Voice voice) {
    IPath path = PathFinder.getInstance().findPath(argument, predicate);
    if (path == null) {
      throw new IllegalArgumentException();
    }
    return getContext(argument, predicate, path, voice);
  }

  public String[] getContext(Parse argument, Parse predicate, IPath path, Voice voice) {
    String[] context = new String[7];
    context[0] = makePredicate(F_Pred, predicate.toString());
    context[1] = makePredicate(F_Path, path.toPathString());
    context[2] = makePredicate(F_PhraseType, argument.getType());
    // isRightward is true when the argument (the path start) comes before the predicate (the path
    // end) among the pivot's leaves, so the feature reads "before" in that case; it also reads
    // "before" whenever a leaf lookup fails.
    context[3] = makePredicate(F_Position, path.isRightward() ? V_Before : V_After);
    context[4] = makePredicate(F_Voice, Character.toString(voice.getIdentifier()));
    context[5] = makePredicate(F_HeadWord, argument.getHead().toString());
    // Climbs from the predicate's parent to the nearest ancestor that ParseUtils.isPhrasal
    // accepts; if no ancestor qualifies, parent ends as null and null is passed to
    // getExpansionRule.
    Parse parent;
    for (parent = predicate.getParent(); parent != null && !ParseUtils.isPhrasal(parent);
      parent = parent.getParent()) {
    }
    context[6] = makePredicate(F_Subcat, ParseUtils.getExpansionRule(parent));
    return context;
  }
}
