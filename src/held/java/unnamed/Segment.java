/*
 * Is one node of a circular doubly linked list of byte buffers. The readable bytes lie from pos to
 * limit in data. Only segments created with their own 8192-byte array are owners that may accept
 * writes. Copies that share an array are marked shared, so that their bytes are not moved under
 * another reader.
 */
package unnamed;

public final class Segment {
   public Segment next;
   public Segment prev;
   public final byte[] data;
   public int pos;
   public int limit;
   public boolean shared;
   public final boolean owner;

   /**
    * Wraps an existing array without copying it, and is never an owner.
    */
   public Segment(byte[] data, int pos, int limit, boolean shared) {
      data.getClass();
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = false;
   }

   public Segment() {
      this.data = new byte[8192];
      this.owner = true;
      this.shared = false;
   }

   public final Segment pop() {
      // Returns the next node, or null when this node was the only one in its ring. It then
      // unlinks this node and clears both of its links.
      Segment result = this.next;
      if (result == this) {
         result = null;
      }

      Segment previous = this.prev;
      previous.getClass();
      previous.next = this.next;
      Segment following = this.next;
      following.getClass();
      following.prev = this.prev;
      this.next = null;
      this.prev = null;
      return result;
   }

   public final void push(Segment segment) {
      segment.getClass();
      // Inserts the given segment directly after this one. This needs a ring that is already
      // linked, because this.next must be non-null.
      segment.prev = this;
      segment.next = this.next;
      Segment following = this.next;
      following.getClass();
      following.prev = segment;
      this.next = segment;
   }

   public final Segment sharedCopy() {
      // Marking the original as shared stops writeTo from compacting its array, because the new
      // reader sees the same bytes.
      this.shared = true;
      int pos = this.pos;
      int limit = this.limit;
      return new Segment(this.data, pos, limit, true);
   }

   public final void writeTo(Segment sink, int byteCount) {
      sink.getClass();
      byte[] sinkData = sink.data;
      // Byte count plus the sink's limit past 8192 requires the sink's data to be shifted to
      // offset 0 first. For example, pos 500, limit 8000 and 300 bytes give an end of 8300; the
      // data is compacted to 0 to 7500, and the copy then fills 7500 to 7800. With pos 100, the
      // end less pos is 8200, which does not fit, so the write fails.
      if (sink.owner) {
         int limit = sink.limit;
         int end = limit + byteCount;
         if (end > 8192) {
            if (sink.shared) {
               ArgumentErrors.fail();
               return;
            }

            int pos = sink.pos;
            if (end - pos > 8192) {
               ArgumentErrors.fail();
               return;
            }

            ArrayUtils.arraycopy(0, pos, limit, sinkData, sinkData);
            limit = sink.limit - sink.pos;
            sink.limit = limit;
            sink.pos = 0;
         }

         int pos = this.pos;
         ArrayUtils.arraycopy(limit, pos, pos + byteCount, this.data, sinkData);
         sink.limit += byteCount;
         // Advances this segment's pos past the bytes that were copied out, so they are not read
         // again.
         this.pos += byteCount;
         return;
      }

      StateErrors.fail("only owner can write");
   }
}
