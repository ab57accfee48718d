package unnamed;

/**
 * Every method has a default that returns null or does nothing, so implementers override only what
 * they supply.
 */
public interface MetadataProvider {
  default FrameInfo getMetadata() {
    return null;
  }

  default void attach(Callback2 callback) {}

  default byte[] getPayloadBytes() {
    return null;
  }
}
