/*
 * Collects the childless nodes of a parse tree that ParseUtils.isPredicate accepts, walking
 * depth-first with the queue used as a stack. The root itself is never tested.
 */
package com.fenratix.srl.finder;

import com.fenratix.srl.parser.ParseUtils;

import java.util.LinkedList;
import java.util.List;

import opennlp.tools.parser.Parse;

public class PredicateFinder implements IPredicateFinder {

  private static PredicateFinder predFinder;

  public static PredicateFinder getInstance() {
    if (predFinder == null) {
      predFinder = new PredicateFinder();
    }
    return predFinder;
  }

  protected PredicateFinder() {}

  @Override
  public List<Parse> findPredicates(Parse p) {
    LinkedList<Parse> preds = new LinkedList<Parse>();
    LinkedList<Parse> queue = new LinkedList<Parse>();
    queue.add(p);
    while (queue.size() > 0) {
      p = queue.removeFirst();
      Parse[] children = p.getChildren();
      // Children are scanned right to left: leaves are tested at once and inner nodes are pushed
      // to the front. For children [VP, b, c], c and b are recorded before anything under VP, so
      // results need not follow sentence order.
      for (int i = children.length - 1; i >= 0; i--) {
        p = children[i];
        if (p.getChildCount() > 0) {
          queue.addFirst(p);
        } else if (ParseUtils.isPredicate(p)) {
          preds.add(p);
        }
      }
    }
    return preds;
  }

}
