/*
 * Produces the six feature strings used to decide whether a constituent is an argument of a
 * predicate: tree path, head word, head tag, and three features combined with the predicate text.
 * As in the classifier generator, the path comes from PathFinder when none is given, and callers
 * use a lazily created shared instance.
 */
package com.fenratix.srl.context;

import com.fenratix.srl.finder.IPath;
import com.fenratix.srl.finder.PathFinder;

import opennlp.tools.parser.Parse;

public class IdentifierContextGen extends AbstractContextGen {

  public static final String isArg = "T";
  public static final String isNotArg = "F";

  public static final String F_Path = "path=";
  public static final String F_HeadWord = "head=";
  public static final String F_HeadWordPOS = "headpos=";
  public static final String F_PredPhraseType = "predtype=";
  public static final String F_PredHeadWord = "predhead=";
  public static final String F_DistancePred = "distpred=";

  private static IdentifierContextGen contextGen;

  public static IdentifierContextGen getInstance() {
    if (contextGen == null) {
      contextGen = new IdentifierContextGen();
    }
    return contextGen;
  }

  protected IdentifierContextGen() {}

  public String[] getContext(Parse constituent, Parse predicate) {
    IPath path = PathFinder.getInstance().findPath(constituent, predicate);
    if (path == null) {
      throw new IllegalArgumentException();
    }
    return getContext(constituent, predicate, path);
  }

  /**
   * Each combined feature joins the predicate text with another value. For example, predicate
   * "give" and constituent type NP give "predtype=give_NP". The distance is path.size(), the node
   * count including both ends, so a four-node path gives "distpred=4_give".
   */
  public String[] getContext(Parse constituent, Parse predicate, IPath path) {
    String[] context = new String[6];
    context[0] = makePredicate(F_Path, path.toPathString());
    Parse head = constituent.getHead();
    String headStr = head.toString();
    context[1] = makePredicate(F_HeadWord, headStr);
    context[2] = makePredicate(F_HeadWordPOS, head.getType());
    String predStr = predicate.toString();
    context[3] = makePredicate(F_PredPhraseType, predStr, constituent.getType());
    context[4] = makePredicate(F_PredHeadWord, predStr, headStr);
    context[5] = makePredicate(F_DistancePred, Integer.toString(path.size()), predStr);
    return context;
  }
}
