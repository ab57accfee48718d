/*
 * Holds two strings. The constructor throws NullPointerException if either of them is null.
 */
package unnamed;

public final class NamePair {
   public final String first;
   public final String second;

   public NamePair(String first, String second) {
      first.getClass();
      second.getClass();
      this.first = first;
      this.second = second;
   }
}
