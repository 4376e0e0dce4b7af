/*
 * Finds the tree path that connects two parse nodes.
 */
package com.fenratix.srl.finder;

import opennlp.tools.parser.Parse;

public interface IPathFinder {
  public IPath findPath(Parse start, Parse end);
}
