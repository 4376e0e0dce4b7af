/*
 * Builds feature strings for the context generators by joining a key prefix with one or more
 * values.
 */
package com.fenratix.srl.context;

public abstract class AbstractContextGen {
  public static final char underscore = '_';

  /**
   * The key is prepended with no separator and the values are joined by underscores, so ("pred=",
   * "give", "NP") yields "pred=give_NP".
   */
  protected String makePredicate(String key, String... values) {
    int size = key.length() + values.length;
    for (String value : values) {
      size += value.length();
    }
    StringBuilder sb = new StringBuilder(size);
    sb.append(key);
    for (int i = 0; i < values.length; i++) {
      sb.append(values[i]);
      if (i < values.length - 1) {
        sb.append(underscore);
      }
    }
    return sb.toString();
  }
}
