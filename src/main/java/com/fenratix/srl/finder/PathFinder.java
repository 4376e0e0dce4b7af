/*
 * Finds the path between two parse nodes by climbing from both nodes in step until a node is met a
 * second time. That node becomes the pivot, and both lists are trimmed around it before they go
 * into a Path. Callers use a lazily created shared instance.
 */
package com.fenratix.srl.finder;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import opennlp.tools.parser.Parse;

public class PathFinder implements IPathFinder {

  private static PathFinder pathFinder;

  public static PathFinder getInstance() {
    if (pathFinder == null) {
      pathFinder = new PathFinder();
    }
    return pathFinder;
  }

  protected PathFinder() {}

  @Override
  public IPath findPath(Parse start, Parse end) {
    if (start == null || end == null) {
      throw new NullPointerException();
    }
    if (start == end) {
      throw new IllegalArgumentException();
    }
    Set<Parse> parents = new HashSet<Parse>();
    LinkedList<Parse> up = new LinkedList<Parse>();
    LinkedList<Parse> down = new LinkedList<Parse>();
    Parse pivot = null;
    // Example: argument NP and predicate VBD under VP, both under root S. The first round gives
    // up=[NP] and down=[VBD], and the second gives up=[NP,S] and down=[VP,VBD]. In the third, S
    // repeats on the end side, so S becomes the pivot.
    while (pivot == null && (start != null || end != null)) {
      if (start != null) {
        up.addLast(start);
      }
      if (end != null) {
        down.addFirst(end);
      }
      if (start != null && !parents.add(start)) {
        pivot = start;
        break;
      }
      if (end != null && !parents.add(end)) {
        pivot = end;
        break;
      }
      if (start != null) {
        start = start.getParent();
      }
      if (end != null) {
        end = end.getParent();
      }
    }
    if (pivot == null) {
      // they are in different trees
      return null;
    }
    // Drops the nodes the start side climbed past the pivot.
    boolean found = false;
    for (Iterator<Parse> it = up.iterator(); it.hasNext();) {
      Parse next = it.next();
      if (found) {
        it.remove();
      }
      if (next == pivot) {
        found = true;
      }
    }
    // Removes the pivot and everything above it from the front of down, so the pivot appears only
    // once; in the example, down becomes [VP,VBD].
    for (Iterator<Parse> it = down.iterator(); it.hasNext();) {
      Parse next = it.next();
      it.remove();
      if (next == pivot) {
        break;
      }
    }
    return new Path(up, down);
  }

}
