/*
 * Immutable holder that groups a stream source, its format and its callback, all set once in the
 * constructor.
 */
package unnamed;

public final class StreamBundle {
   public final StreamSource first;
   public final StreamFormat second;
   public final StreamCallback third;

   public StreamBundle(StreamSource first, StreamFormat second, StreamCallback third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
