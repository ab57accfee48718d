/*
 * Detects and reads raw AC-4 audio by passing chunks of up to 16384 bytes to a sync-frame reader
 * that exposes a single track. sniff peeks past any ID3 tags and accepts the stream after four
 * back-to-back sync frames. init registers the track with an unseekable map, and read feeds the
 * reader until the input ends. The started flag makes the first read after init or seek reset the
 * reader's timestamp to zero; seek clears that flag and resets the reader.
 */
package unnamed;

import java.io.IOException;

public final class Ac4Extractor implements Extractor {
   public final ParsableBuffer scratch = new ParsableBuffer(16384);
   public boolean started;
   public final SyncFrameReader reader = new SyncFrameReader(null, 0, "audio/ac4", (byte)1);

   @Override
   public final void init(ExtractorOutput extractorOutput) {
      TrackIdGenerator trackIdGenerator = new TrackIdGenerator(0, 1);
      this.reader.createTracks(extractorOutput, trackIdGenerator);
      extractorOutput.endTracks();
      extractorOutput.seekMap(new UnseekableSeekMap(-9223372036854775807L));
   }
   @Override
   public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
      int read = ((DefaultExtractorInput) input).read(this.scratch.data, 0, 16384);
      if (read == -1) {
         return -1;
      } else {
         this.scratch.setPosition(0);
         // The limit is the count actually read, so bytes left over from a longer earlier chunk
         // are not consumed.
         this.scratch.setLimit(read);
         if (!this.started) {
            this.reader.timeUs = 0L;
            this.started = true;
         }

         this.reader.consume(this.scratch);
         return 0;

      }
   }
@Override
public final boolean sniff(ExtractorInput extractorInput) throws IOException {
   ParsableBuffer scratch = new ParsableBuffer(10);
   DefaultExtractorInput input = (DefaultExtractorInput) extractorInput;
   int bytesSkipped = 0;
   // skip leading ID3 tags
   while (true) {
      input.peekFully(scratch.data, 0, 10, false);
      scratch.setPosition(0);
      if (scratch.readUnsignedInt24() != 4801587) {
         break;
      }
      scratch.skipBytes(3);
      int syncSafeInt = scratch.readSynchSafeInt();
      // Each tag costs its 10-byte header plus the synch-safe size read from header bytes 6 to 9.
      bytesSkipped += syncSafeInt + 10;
      input.advancePeekPosition(syncSafeInt, false);
   }
   // Peeking restarts at the stream start and jumps past all the tags, so frame scanning begins at
   // bytesSkipped.
   input.peekBufferPosition = 0;
   input.advancePeekPosition(bytesSkipped, false);
   int totalScannedBytes = bytesSkipped;
   int validFramesFound = 0;

   // look for consecutive AC-4 sync frames (0xAC40 / 0xAC41)
   while (true) {
      input.peekFully(scratch.data, 0, 7, false);
      scratch.setPosition(0);
      int sync = scratch.readUnsignedShort();
      if (sync != 44096 && sync != 44097) {


         input.peekBufferPosition = 0;
         totalScannedBytes++;
         // On a mismatch the search restarts one byte later with the frame count cleared, and it
         // gives up once 8192 bytes past the tags have been tried.
         if (totalScannedBytes - bytesSkipped < 8192) {
            input.advancePeekPosition(totalScannedBytes, false);
            validFramesFound = 0;
         } else {
            return false;
         }
      } else {
         validFramesFound++;
         if (validFramesFound >= 4) {
            return true;
         }

         int headerSize = 7;
         int frameSize;
         byte[] dataBuffer = scratch.data;
         if (dataBuffer.length < 7) {
            frameSize = -1;
         } else {
            int baseSize = ((dataBuffer[2] & 0xFF) << 8) | (dataBuffer[3] & 0xFF);
            // A size of 65535 means the real size is in the next three bytes and the header is 7
            // bytes; otherwise the header is 4 bytes.
            if (baseSize == 65535) {
               headerSize = 4 + 3; // = 7
               baseSize = ((dataBuffer[4] & 0xFF) << 16)
                       | ((dataBuffer[5] & 0xFF) << 8)
                       | (dataBuffer[6] & 0xFF);
            } else {
               headerSize = 4;
            }

            if (sync == 44097) {
               headerSize += 2;
            }

            frameSize = baseSize + headerSize;
         }

         if (frameSize != -1) {
            // Seven bytes were already peeked, so only the rest of the frame is skipped. For
            // example, sync 0xAC40 with size 256 gives a frame of 260, so the peek moves 253 more
            // bytes.
            int skipAmount = frameSize - 7;
            input.advancePeekPosition(skipAmount, false);
        } else {
            return false;
         }
      }
   }
}


   @Override
   public final void seek(long position, long timeUs) {
      this.started = false;
      this.reader.reset();
   }

   @Override
   public final void release() {
   }
}
