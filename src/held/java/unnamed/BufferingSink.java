/*
 * Wraps a RecordTarget: sample writes and frames pass straight through, while supported metadata
 * records are held back until close. Records from addRecord are kept in insertion order with
 * duplicates dropped. They are forwarded to the delegate just before it closes, so they arrive
 * after the writes that preceded close.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class BufferingSink implements RecordSink {
    public final RecordTarget delegate;
    public final LinkedHashSet pendingRecords;

    public BufferingSink(RecordTarget recordSink) {
        this.delegate = recordSink;
        this.pendingRecords = new LinkedHashSet();
    }

    @Override
    public void addRecord(MetadataProvider metadataProvider) {
        // Records that fail isSupportedSampleBox are dropped here and never reach the delegate.
        if (ComposeHelpersKt.isSupportedSampleBox(metadataProvider)) {
            this.pendingRecords.add(metadataProvider);
        }
    }

    @Override
    public void write(int i, ByteBuffer byteBuffer, TimedRange timedRange) {
        this.delegate.write(i, byteBuffer, timedRange);
    }

    @Override
    public void close() {
        Iterator it = this.pendingRecords.iterator();
        while (it.hasNext()) {
            this.delegate.addRecord((MetadataProvider) it.next());
        }
        this.delegate.close();
    }

    @Override
    public int writeFrame(FrameInfo frameInfo) {
        int iWriteFrame = this.delegate.writeFrame(frameInfo);
        // A frame with a supported MIME type also sends a ConfigRecord built from its config
        // directly to the delegate, bypassing the pending set.
        if (MimeCodes.isSupportedMime(frameInfo.mimeType)) {
            this.delegate.addRecord(new ConfigRecord(frameInfo.config));
        }
        return iWriteFrame;
    }
}
