/*
 * Checks three finders on the active sentence the cat has eaten the fish with joy: which leaves
 * are predicates, which nodes are candidate arguments of eaten, and the tree path from a node to
 * eaten. describe prints each node as its type and text, so a whole list compares as one string.
 */
package com.fenratix.srl.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenratix.srl.parser.ParseUtils;

import java.util.List;

import opennlp.tools.parser.Parse;

import org.junit.Test;

// Predicates, candidate arguments and tree paths.
public class FinderTest {

  /**
   * The leaves are The (0), cat (1), has (2) and eaten (3).
   */
  private final Parse top = ParseUtils.parseParse("( (S (NP-SBJ (DT The) (NN cat)) (VP (VBZ has)"
      + " (VP (VBN eaten) (NP (DT the) (NN fish)) (PP (IN with) (NP (NN joy))))) (. .)) )");
  private final Parse eaten = ParseUtils.getLeaves(top).get(3);

  private static String describe(List<Parse> nodes) {
    StringBuilder sb = new StringBuilder();
    for (Parse p : nodes) {
      sb.append(p.getType()).append(' ').append(p).append(';');
    }
    return sb.toString();
  }

  @Test
  public void findsPredicatesButNotAuxiliaries() {
    // The auxiliary has, followed by another VP, is passed over in favour of eaten.
    assertEquals("[eaten]", PredicateFinder.getInstance().findPredicates(top).toString());
    // "has" with no verb after it is the predicate itself
    assertEquals("[has]", PredicateFinder.getInstance().findPredicates(ParseUtils.parseParse(
        "( (S (NP (PRP He)) (VP (VBZ has) (NP (DT a) (NN cat))) (. .)) )")).toString());
  }

  @Test
  public void findsCandidateArguments() {
    // The expected order works outward from eaten. First come its sisters, the NP and the PP, with
    // the PP's children right after it; then has, one level up; then the subject NP.
    assertEquals("NP the fish;PP with joy;IN with;NP joy;VBZ has;NP The cat;",
        describe(PotentialArgFinder.getInstance().findArguments(eaten)));
    // the level of "ate" with its CC sister is skipped
    Parse coordinated = ParseUtils.parseParse("( (S (NP-SBJ (NNS Cats) (CC and) (NNS dogs))"
        + " (VP (VBD ate) (CC and) (VBD slept)) (. .)) )");
    // ate is leaf 3 (Cats, and, dogs, ate). Its VP holds a CC, so only the subject NP is left.
    assertEquals("NP Cats and dogs;", describe(PotentialArgFinder.getInstance()
        .findArguments(ParseUtils.getLeaves(coordinated).get(3))));
  }

  @Test
  public void findsPathsAndPositions() {
    IPath subject = PathFinder.getInstance().findPath(top.getChildren()[0].getChildren()[0], eaten);
    // The path goes up (+) from the argument to the shared ancestor, then down (-) through each
    // node to the predicate's VP. isRightward is true for the subject, which comes before eaten.
    assertEquals("NP+S-VP-VP", subject.toPathString());
    assertTrue(subject.isRightward());
    IPath object = PathFinder.getInstance().findPath(
        eaten.getParent().getParent().getChildren()[1], eaten);
    // The object follows eaten and shares its VP, so the path is a single step up and isRightward
    // is false.
    assertEquals("NP+VP", object.toPathString());
    assertFalse(object.isRightward());
  }
}
