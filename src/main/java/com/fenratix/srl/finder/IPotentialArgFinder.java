/*
 * Collects candidate argument constituents for a predicate node.
 */
package com.fenratix.srl.finder;

import java.util.List;

import opennlp.tools.parser.Parse;

public interface IPotentialArgFinder {
  public List<Parse> findArguments(Parse predicate);
}
