/*
 * BracketPair that also carries the "notIn" scope names collected by ScopedPairParser.
 */
package app.compose.internal;

import java.util.ArrayList;
import java.util.List;

public final class BracketPairWithExclusions extends BracketPair {
  public List<String> notInScopes;

  public BracketPairWithExclusions(String start, String end, ArrayList notInScopes) {
    super(start, end);
    this.notInScopes = notInScopes;
  }
}
