/*
 * Runs a time-based binary search over a byte stream. setSeekTarget builds a PendingSegment from
 * the indexer's bounds, and handlePendingSeek then probes that segment's next search position with
 * the ChunkReader. Each probe narrows the floor or the ceiling until the range is small or an
 * exact hit is found. A call returns 0 when the input already sits at the wanted position and
 * reading can go on, or 1 after writing a new position into SeekPosition for the caller to seek
 * to. pendingSegment is the state the two methods share, and it is cleared once the search ends.
 */
package unnamed;

import java.io.IOException;

public final class BinarySearchSeeker {
   public PendingSegment pendingSegment;
   public final ChunkReader chunkReader;
   public final int minimumSearchRange;
   public final SegmentIndexer segmentIndexer;

   public BinarySearchSeeker(DataSourceProvider provider, ChunkReader chunkReader, long durationUs, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int minimumSearchRange) {
      this.chunkReader = chunkReader;
      this.minimumSearchRange = minimumSearchRange;
      this.segmentIndexer = new SegmentIndexer(provider, durationUs, floorTime, ceilingTime, floorPosition, ceilingPosition);
   }

   /**
    * Reads four bytes from offset as a big-endian signed int. Masking each byte with 0xff stops
    * sign extension, so the bytes 0x01, 0x02, 0x03, 0x04 give 0x01020304.
    */
   public static int readIntBigEndian(int offset, byte[] bytes) {
      return (bytes[offset] & 0xff) << 24 | (bytes[offset + 1] & 0xff) << 16 | (bytes[offset + 2] & 0xff) << 8 | bytes[offset + 3] & 0xff;
   }

   /**
    * Leaves seekPosition untouched and returns 0 when the input is already at position; otherwise
    * it stores the target and returns 1 so the caller performs the seek.
    */
   public static int seekToPosition(ExtractorInput input, long position, SeekPosition seekPosition) {
      if (position == input.position) {
         return 0;
      }
      seekPosition.position = position;
      return 1;
   }

   /**
    * pendingSegment must already be set by setSeekTarget. The loop keeps probing within one call
    * for as long as each probe can be reached by skipping forward.
    */
   public final int handlePendingSeek(ExtractorInput input, SeekPosition seekPosition) throws IOException {
      while (true) {
         PendingSegment segment = this.pendingSegment;
         long floorPosition = segment.floorPosition;
         long ceilingPosition = segment.ceilingPosition;
         long searchPosition = segment.nextSearchPosition;
         long range = ceilingPosition - floorPosition;
         long minimumRange = this.minimumSearchRange;
         ChunkReader reader = this.chunkReader;
         // Once floor and ceiling are within minimumSearchRange bytes of each other, the search
         // ends at the floor position rather than probing further.
         if (range <= minimumRange) {
            this.pendingSegment = null;
            reader.reset();
            return seekToPosition(input, floorPosition, seekPosition);
         }
         // A negative distance means the probe lies behind the reader, where forward skipping
         // can't reach, so it falls through to a real seek.
         long bytesToSkip = searchPosition - input.position;
         int skipped;
         // Only skip forward within a small window; otherwise request a real seek.
         if (bytesToSkip >= 0L && bytesToSkip <= 262144L) {
            input.skipFully((int) bytesToSkip, false);
            skipped = 1;
         } else {
            skipped = 0;
         }
         if (skipped == 0) {
            return seekToPosition(input, searchPosition, seekPosition);
         }
         // The peek offset is reset so the reader inspects bytes from the position just reached.
         input.peekOffset = 0;
         SegmentResult result = reader.searchForTimestamp(input, segment.targetPosition);
         int outcome = result.outcome;
         long resultTime = result.timestamp;
         long resultPosition = result.position;
         // Outcome -3 abandons the search and seeks straight to the probe position.
         if (outcome == -3) {
            this.pendingSegment = null;
            reader.reset();
            return seekToPosition(input, searchPosition, seekPosition);
         }
         // Outcome -2 raises the floor (below), -1 lowers the ceiling, and 0 is an exact hit; any
         // other value reaches the failure call.
         if (outcome != -2) {
            if (outcome != -1) {
               if (outcome == 0) {
                  // On an exact hit, a short forward hop to resultPosition is skipped in place, so
                  // seekToPosition then returns 0; otherwise it returns 1 with resultPosition.
                  long remaining = resultPosition - input.position;
                  if (remaining >= 0L && remaining <= 262144L) {
                     input.skipFully((int) remaining, false);
                  }
                  this.pendingSegment = null;
                  reader.reset();
                  return seekToPosition(input, resultPosition, seekPosition);
               }
               Logger.fail("Invalid case");
               return 0;
            }
            segment.ceilingTime = resultTime;
            segment.ceilingPosition = resultPosition;
            segment.nextSearchPosition = PendingSegment.computeNextSearchPosition(segment.targetPosition, segment.floorTime, resultTime, segment.floorPosition, resultPosition, segment.bytesPerFrame);
            continue;
         }
         segment.floorTime = resultTime;
         segment.floorPosition = resultPosition;
         segment.nextSearchPosition = PendingSegment.computeNextSearchPosition(segment.targetPosition, resultTime, segment.ceilingTime, resultPosition, segment.ceilingPosition, segment.bytesPerFrame);
      }
   }

   /**
    * A repeat call with the same time keeps the running search. A new time restarts from the
    * indexer's full floor and ceiling bounds, with the target position taken from the provider.
    */
   public final void setSeekTarget(long timeUs) {
      PendingSegment segment = this.pendingSegment;
      if (segment != null && segment.timeUs == timeUs) {
         return;
      }
      SegmentIndexer indexer = this.segmentIndexer;
      this.pendingSegment = new PendingSegment(timeUs, indexer.provider.timeToPosition(timeUs), indexer.floorTime, indexer.ceilingTime, indexer.floorPosition, indexer.ceilingPosition);
   }
}
