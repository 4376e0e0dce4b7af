/*
 * Collects candidate argument nodes for a predicate by walking from the predicate to the root and
 * taking the current node's sisters at each level. A level where the node or a sister is a CC
 * contributes nothing. Sentence-final punctuation sisters are dropped, and a PP sister contributes
 * itself and its children. Results keep discovery order, lowest level first.
 */
package com.fenratix.srl.finder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import opennlp.tools.parser.Parse;

public class PotentialArgFinder implements IPotentialArgFinder {

  public static final String CC = "CC";
  public static final String PP = "PP";

  private static PotentialArgFinder argFinder;

  public static PotentialArgFinder getInstance() {
    if (argFinder == null) {
      argFinder = new PotentialArgFinder();
    }
    return argFinder;
  }

  protected PotentialArgFinder() {}

  @Override
  public List<Parse> findArguments(Parse predicate) {
    List<Parse> result = new LinkedList<Parse>();
    while (predicate != null) {
      List<Parse> sisters = getSisters(predicate);
      // A coordination at this level discards all of its sisters, but the climb still continues
      // upward.
      if (isNotCoordinated(predicate, sisters)) {
        for (Parse sister : sisters) {
          if (isPunctuation(sister)) {
            // throw away punctuation nodes
            continue;
          }
          result.add(sister);
          if (isPrepPhrase(sister)) {
            // Each child of the PP, such as the preposition and its object, also becomes a
            // candidate alongside the whole phrase.
            for (Parse child : sister.getChildren()) {
              result.add(child);
            }
          }
        }
      }
      predicate = predicate.getParent();
    }
    return result;
  }

  /**
   * Returns the node's parent's other children in their order; a root or an only child yields an
   * immutable empty list.
   */
  protected List<Parse> getSisters(Parse node) {
    Parse parent = node.getParent();
    if (parent == null) {
      return Collections.emptyList();
    }
    int numSisters = parent.getChildCount() - 1;
    if (numSisters == 0) {
      return Collections.emptyList();
    }
    List<Parse> result = new ArrayList<Parse>(numSisters);
    for (Parse child : parent.getChildren()) {
      if (child != node) {
        result.add(child);
      }
    }
    return result;
  }

  /**
   * Only ".", "?" and "!" count as punctuation, so commas and other marks remain candidates.
   */
  protected boolean isPunctuation(Parse node) {
    String type = node.getType();
    if (type.equals(".") || type.equals("?") || type.equals("!")) {
      return true;
    }
    return false;
  }

  protected boolean isNotCoordinated(Parse predicate, List<Parse> sisters) {
    if (isCoordinatingConj(predicate)) {
      return false;
    }
    for (Parse sister : sisters) {
      if (isCoordinatingConj(sister)) {
        return false;
      }
    }
    return true;
  }

  protected boolean isPrepPhrase(Parse node) {
    return node.getType().equals(PP);
  }

  protected boolean isCoordinatingConj(Parse node) {
    return node.getType().equals(CC);
  }
}
