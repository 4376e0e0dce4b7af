/*
 * A tree path between two parse nodes: a node list made of an upward part and a downward part that
 * meet at a pivot.
 */
package com.fenratix.srl.finder;

import java.util.List;

import opennlp.tools.parser.Parse;

public interface IPath extends List<Parse> {
  public boolean isRightward();

  public List<Parse> getUp();

  public List<Parse> getDown();

  public Parse getStart();

  public Parse getPivot();

  public Parse getEnd();

  public String toPathString();
}
