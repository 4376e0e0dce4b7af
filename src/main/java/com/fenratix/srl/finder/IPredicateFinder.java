/*
 * Lists the predicate nodes found within a parse tree.
 */
package com.fenratix.srl.finder;

import java.util.List;

import opennlp.tools.parser.Parse;

public interface IPredicateFinder {
  public List<Parse> findPredicates(Parse p);
}
