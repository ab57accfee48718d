/*
 * Hands out the shared SpliceCommandSerializer instance and holds no state.
 */
package unnamed;

public final class SpliceCommandCompanion {
  /** Returns the serializer. */
  public final Serializer serializer() {
    return SpliceCommandSerializer.INSTANCE;
  }
}
