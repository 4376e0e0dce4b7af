/*
 * Checks the exact feature strings that the identifier and classifier context generators give for
 * the passive sentence the fish was eaten by the dog, with eaten, leaf 3, as the predicate.
 */
package com.fenratix.srl.context;

import static org.junit.Assert.assertArrayEquals;

import com.fenratix.srl.parser.ParseUtils;

import opennlp.tools.parser.Parse;

import org.junit.Test;

// The feature contexts of the identifier and the labeler.
public class ContextGenTest {

  /**
   * The subject carries index -1 and the object is an empty -NONE- trace pointing back to it; the
   * NP-SBJ-1 tag is read as plain NP, as the path feature shows.
   */
  private final Parse top = ParseUtils.parseParse("( (S (NP-SBJ-1 (DT The) (NN fish)) (VP (VBD was)"
      + " (VP (VBN eaten) (NP (-NONE- *-1)) (PP (IN by) (NP (DT the) (NN dog))))) (. .)) )");
  private final Parse eaten = ParseUtils.getLeaves(top).get(3);

  @Test
  public void identifierContext() {
    // The subject NP is the first child of S, and the path runs from it up to S and then down two
    // VPs to eaten.
    assertArrayEquals(new String[] { "path=NP+S-VP-VP", "head=fish", "headpos=NN",
        "predtype=eaten_NP", "predhead=eaten_fish", "distpred=6_eaten" },
        IdentifierContextGen.getInstance().getContext(top.getChildren()[0].getChildren()[0], eaten));
  }

  @Test
  public void classifierContext() {
    // eaten's parent is VBN and its grandparent is the inner VP, whose third child is the PP by
    // the dog.
    Parse by = eaten.getParent().getParent().getChildren()[2];
    assertArrayEquals(new String[] { "pred=eaten", "path=PP+VP", "phrasetype=PP", "pos=after",
        "voice=p", "head=by", "subcat=VP=VBN-NP-PP" },
        ClassifierContextGen.getInstance().getContext(by, eaten));
  }
}
