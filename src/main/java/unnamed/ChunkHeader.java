/*
 * Holds an id, a flag and a byte array. The array is stored as given, so later changes to it are
 * visible here.
 */
package unnamed;

public final class ChunkHeader {
   public final int id;
   public final byte[] data;
   public final boolean flag;

   public ChunkHeader(int id, boolean flag, byte[] data) {
      this.id = id;
      this.data = data;
      this.flag = flag;
   }
}
