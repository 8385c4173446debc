/*
 * Wraps an int rule id in an immutable value whose equality, hash code and string form all come
 * from that int alone, with shared instances for 0, -1 and -2.
 */
package grammar.resolve;

public final class RuleId
{
  /**
   * loadCaptures uses ZERO as the retokenize id of a capture that has no patterns.
   */
  public static final RuleId ZERO = new RuleId(0);
  public static final RuleId MINUS_ONE = new RuleId(-1);
  public static final RuleId MINUS_TWO = new RuleId(-2);
  public final int id;
  
  public RuleId(int id)
  {
    this.id = id;
  }
  
  public final boolean equals(Object obj)
  {
    if (this == obj) {
      return true;
    }
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    if (id != ((RuleId)obj).id) {
      return false;
    }
    return true;
  }
  
  /**
   * Returns the id itself, so ids that are equal under equals always share a hash code.
   */
  public final int hashCode()
  {
    return id;
  }
  
  public final String toString()
  {
    return Integer.toString(id);
  }
}
