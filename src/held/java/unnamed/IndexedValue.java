/*
 * Pairs a Payload with an int index, both fixed at construction.
 */
package unnamed;

public class IndexedValue {
  public final Payload value;
  public final int index;

  public IndexedValue(Payload payload, int index) {
    this.value = payload;
    this.index = index;
  }
}
