/*
 * Holds per-source drawing state and decides when a change or a frame is worth applying.
 * updateSettings stores new timestamps, values and a packed pair of ints and reports whether
 * anything differed, while applyFrame forwards values to a DrawNode only for a newer frame.
 */
package unnamed;

public final class DrawState {
   public long id;
   public Object source;
   public Object sourceName;
   public long timeStamp;
   public long x;
   public long hash;
   public Object values;

   public DrawState(long id, DataSpec2 source, long timeStamp) {
      this.id = id;
      this.source = source;
      this.sourceName = source.name;
      this.timeStamp = timeStamp;
      this.values = DrawDefaults.EMPTY;
   }

   public DrawState() {
   }

   public final void applyFrame(DrawNode node, long srcNodeId, long srcTimeStamp, float[] values, long pathHash) {
      long current = node.lastFrame;
      // Subtracting instead of comparing stays correct across long wraparound, and Long.MIN_VALUE
      // marks a node with no frame yet; with lastFrame 5, pathHash 7 is applied and pathHash 5 is
      // skipped.
      boolean validFrame = pathHash - current > 0L || current == Long.MIN_VALUE;
      if (validFrame) {
         node.lastFrame = pathHash;
         node.apply(node.primary, node.secondary, srcNodeId, srcTimeStamp, values);
      }
   }

   public final boolean updateSettings(long oldTimeStamp, long newTimeStamp, float[] values, int packedHigh, int packedLow) {
      boolean result = false;
      if (!PackedValues.equal(newTimeStamp, this.timeStamp)) {
         this.timeStamp = newTimeStamp;
         result = true;
      }

      if (!PackedValues.equal(oldTimeStamp, this.x)) {
         this.x = oldTimeStamp;
         result = true;
      }

      if (values != null) {
         this.values = values;
         result = true;
      }

      // both ints packed into one long: high half first, low half second
      long hash = (long)packedHigh << 32 | (long)packedLow & 4294967295L;
      // The mask keeps a negative packedLow from sign-extending over the high half: packedHigh 1
      // and packedLow -1 give 0x1FFFFFFFF.
      if (hash != this.hash) {
         this.hash = hash;
         return true;
      } else {
         return result;
      }
   }
}
