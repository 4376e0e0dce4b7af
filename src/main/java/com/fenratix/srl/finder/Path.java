/*
 * Holds a tree path as two read-only lists, the nodes climbed from the start and the nodes
 * descended to the end. The list view concatenates them, so index 0 is the start and the last
 * index is the end. Two string forms join node types with + going up and - going down, and
 * toPathString leaves out childless and POS-tag nodes. Direction is computed on first request and
 * cached.
 */
package com.fenratix.srl.finder;

import com.fenratix.srl.parser.ParseUtils;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;

import opennlp.tools.parser.Parse;

public class Path extends AbstractList<Parse> implements IPath {

  public static final char plus = '+';
  public static final char minus = '-';

  private final List<Parse> up, down;

  private Boolean isRightward;

  /**
   * Null lists become empty lists. A path needs at least two nodes, so anything shorter throws
   * IllegalArgumentException.
   */
  public Path(List<Parse> up, List<Parse> down) {
    this.up = up == null ? Collections.emptyList() : Collections.unmodifiableList(up);
    this.down = down == null ? Collections.emptyList() : Collections.unmodifiableList(down);
    if (size() < 2) {
      throw new IllegalArgumentException();
    }
  }

  @Override
  public Parse get(int index) {
    // Indices below up.size() fall in the upward part and the rest shift into the downward part;
    // with 3 up and 2 down nodes, index 4 maps to down.get(1).
    return index < up.size() ? up.get(index) : down.get(index - up.size());
  }

  @Override
  public int size() {
    return up.size() + down.size();
  }

  @Override
  public List<Parse> getUp() {
    return up;
  }

  @Override
  public List<Parse> getDown() {
    return down;
  }

  @Override
  public String toString() {
    // A separator goes only between nodes. With up NN, NP, S and down VP, VBD, this renders
    // "NN+NP+S-VP-VBD".
    StringBuilder sb = new StringBuilder();
    for (Parse p : up) {
      if (sb.length() > 0) {
        sb.append(plus);
      }
      sb.append(p.getType());
    }
    for (Parse p : down) {
      if (sb.length() > 0) {
        sb.append(minus);
      }
      sb.append(p.getType());
    }
    return sb.toString();
  }

  @Override
  public String toPathString() {
    // For the same path this gives "NP+S-VP", because NN and VBD are POS tags; separators are
    // placed only between kept nodes.
    StringBuilder sb = new StringBuilder();
    for (Parse p : up) {
      if (p.getChildCount() == 0 || p.isPosTag()) {
        continue;
      }
      if (sb.length() > 0) {
        sb.append(plus);
      }
      sb.append(p.getType());
    }
    for (Parse p : down) {
      if (p.getChildCount() == 0 || p.isPosTag()) {
        continue;
      }
      if (sb.length() > 0) {
        sb.append(minus);
      }
      sb.append(p.getType());
    }
    return sb.toString();
  }

  @Override
  public boolean isRightward() {
    // The cached Boolean is null until the first call and holds the answer afterwards.
    if (isRightward == null) {
      Parse pivot = getPivot();
      List<Parse> leaves = ParseUtils.getLeaves(pivot);
      // Each end is placed by its first leaf, since an argument constituent is never a leaf. If
      // either is not found among the pivot's leaves, the answer is fixed at true.
      int startIdx = leaves.indexOf(ParseUtils.getLeaves(getStart()).get(0));
      if (startIdx < 0) {
        return (isRightward = true);
      }
      int endIdx = leaves.indexOf(ParseUtils.getLeaves(getEnd()).get(0));
      if (endIdx < 0) {
        return (isRightward = true);
      }
      // The path is rightward when the start's first leaf comes earlier among the pivot's leaves
      // than the end's first leaf.
      isRightward = startIdx < endIdx;
    }
    return isRightward;
  }

  @Override
  public Parse getEnd() {
    return get(size() - 1);
  }

  @Override
  public Parse getStart() {
    return get(0);
  }

  @Override
  public Parse getPivot() {
    // The pivot is the last node climbed, or the first downward node when nothing was climbed.
    return up.isEmpty() ? down.get(0) : up.get(up.size() - 1);
  }

}
