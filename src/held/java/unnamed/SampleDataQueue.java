/*
 * Stores sample bytes in a singly linked chain of nodes. Each node owns one allocator chunk and
 * covers the absolute byte range from startPosition up to endPosition. Writers call
 * getWritableLength, which attaches a chunk to writeNode and appends the next empty node. Readers
 * use the static copy helpers and readEncryptionData, which walk forward from a given node and
 * return the node where they stopped so the next read can resume there. discardTo returns chunks
 * behind a position to the allocator and moves firstNode, and readNode if needed, past them.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
    /**
     * Chunk length reported by the allocator; every node spans exactly this many absolute
     * positions.
     */
    public final int allocationSize;
    public final ChunkAllocator allocator;
    /**
     * Reusable parse buffer, created with size 32.
     */
    public final ByteScanner scratch;
    /**
     * Oldest node still holding a chunk; discardTo advances it.
     */
    public SampleNode firstNode;
    public SampleNode readNode;
    /**
     * Node currently being filled; getWritableLength gives it a chunk and a successor on demand.
     */
    public SampleNode writeNode;
    /**
     * Absolute position compared against writeNode.endPosition in getWritableLength to find the
     * space left in the write node.
     */
    public long totalBytesRead;


    public SampleDataQueue(ChunkAllocator allocator) {
        this.allocator = allocator;
        int length = allocator.getChunkLength();
        this.allocationSize = length;
        this.scratch = new ByteScanner(32);
        // The chain starts at absolute position 0 with one chunk-sized node that has no allocation
        // yet, and all three node pointers share it.
        this.firstNode = new SampleNode(0, length);
        this.readNode = this.firstNode;
        this.writeNode = this.firstNode;
    }

    /**
     * Skips forward to the node containing absolutePosition, then copies length bytes across node
     * boundaries. The bytes must already be in the chain, or the walk reaches a null next. Example
     * with chunk length 100, position 95 and length 10: 5 bytes come from node [0,100), then 5
     * from offset 0 of node [100,200).
     */
    public static SampleNode copyToArray(SampleNode node, long absolutePosition, byte[] target, int length) {
        while (absolutePosition >= node.endPosition) {
            node = (SampleNode) node.next;
        }
        int remaining = length;
        while (remaining > 0) {
            // The distance to the node end is at most one chunk length, so the int cast cannot
            // lose value.
            int toCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
            MemoryChunk allocation = (MemoryChunk) node.allocation;
            // The position within the chunk's backing array is the chunk's own offset plus the
            // distance from the node's start.
            System.arraycopy(allocation.data, allocation.offset + ((int) (absolutePosition - node.startPosition)), target, length - remaining, toCopy);
            remaining -= toCopy;
            absolutePosition += (long) toCopy;
            // Advancing on an exact end makes the returned node the one holding the next unread
            // byte.
            if (absolutePosition == node.endPosition) {
                node = (SampleNode) node.next;
            }
        }
        return node;
    }

    /**
     * Same walk as copyToArray, but bytes go through ByteBuffer.put, which advances the target's
     * position, so successive calls append.
     */
    public static SampleNode copyToBuffer(SampleNode node, long absolutePosition, ByteBuffer target, int length) {
        while (absolutePosition >= node.endPosition) {
            node = (SampleNode) node.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int toCopy = Math.min(remaining, (int) (node.endPosition - absolutePosition));
            MemoryChunk allocation = (MemoryChunk) node.allocation;
            target.put(allocation.data, allocation.offset + ((int) (absolutePosition - node.startPosition)), toCopy);
            remaining -= toCopy;
            absolutePosition += (long) toCopy;
            if (absolutePosition == node.endPosition) {
                node = (SampleNode) node.next;
            }
        }
        return node;
    }

    /**
     * Reads the sample described by extrasHolder, which holds its absolute offset and size. If the
     * buffer is flagged as encrypted, it first parses the sample's encryption header into
     * buffer.cryptoInfo and moves offset past that header, shrinking size to match. It then copies
     * the remaining bytes into buffer.data, split into main data and supplementalData when the
     * second flag is set. It returns the node where reading stopped.
     */
    public static SampleNode readEncryptionData(SampleNode inputBuffer, InputSampleBuffer buffer, SampleExtras extrasHolder, ByteScanner scratch) {
        SampleNode inputBuffer2 = inputBuffer;
        // encrypted sample: read the signal byte, IV and subsample layout
        if (buffer.hasFlag(1073741824)) {
            long offset = extrasHolder.offset;
            int subsampleCount = 1;
            scratch.reset(1);
            SampleNode node = copyToArray(inputBuffer2, offset, scratch.data, 1);
            long offset2 = offset + 1L;
            byte signalByte = scratch.data[0];
            // High bit selects subsample encryption and the low seven bits give the IV size;
            // signal byte 0x88 means subsample encryption with an 8-byte IV.
            boolean subsampleEncryption = (signalByte & 128) != 0;
            int ivSize = signalByte & 127;
            SampleCryptoInfo cryptoInfo = buffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // The IV array is reused and zero-filled, so an IV shorter than 16 bytes, such as 8,
            // is zero-padded after the copied bytes.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            inputBuffer2 = copyToArray(node, offset2, cryptoInfo.iv, ivSize);
            long offset3 = ((long) ivSize) + offset2;
            if (subsampleEncryption) {
                scratch.reset(2);
                inputBuffer2 = copyToArray(inputBuffer2, offset3, scratch.data, 2);
                offset3 += 2L;
                // With subsample encryption the count comes from a 2-byte unsigned field;
                // otherwise it stays 1.
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
            // Existing arrays are reused when they are long enough, so the arrays are not
            // reallocated on every sample.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes, an unsigned short clear count followed by an
                // int encrypted count; 3 subsamples need 18 bytes.
                int size = subsampleCount * 6;
                scratch.reset(size);
                inputBuffer2 = copyToArray(inputBuffer2, offset3, scratch.data, size);
                offset3 += (long) size;
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.readUnsignedShort();
                    encryptedDataSizes[i] = scratch.readInt();
                }
            } else {
                clearDataSizes[0] = 0;
                // Without a subsample table, everything after the header is encrypted. With size
                // 1000 and a 9-byte header (signal byte plus 8-byte IV), that gives 991 encrypted
                // bytes and 0 clear bytes.
                encryptedDataSizes[0] = extrasHolder.size - ((int) (offset3 - extrasHolder.offset));
            }
            EncryptionData encryptionData = (EncryptionData) extrasHolder.cryptoData;
            String name = ThreadNames.name;
            byte[] key = encryptionData.encryptionKey;
            byte[] ivBytes = cryptoInfo.iv;
            byte mode = encryptionData.cryptoMode;
            int clearBlocks = encryptionData.clearBlocks;
            int encryptedBlocks = encryptionData.encryptedBlocks;
            // The same values go to both the wrapper's fields and the framework
            // MediaCodec.CryptoInfo, whose block pattern is then set through the pattern holder.
            cryptoInfo.numSubSamples = subsampleCount;
            cryptoInfo.numBytesOfClearData = clearDataSizes;
            cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            cryptoInfo.key = key;
            cryptoInfo.iv = ivBytes;
            cryptoInfo.mode = mode;
            cryptoInfo.clearBlocks = clearBlocks;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            MediaCodec.CryptoInfo frameworkInfo = cryptoInfo.frameworkCryptoInfo;
            frameworkInfo.numSubSamples = subsampleCount;
            frameworkInfo.numBytesOfClearData = clearDataSizes;
            frameworkInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkInfo.key = key;
            frameworkInfo.iv = ivBytes;
            frameworkInfo.mode = mode;
            FrameProcessorConfig patternHolder = cryptoInfo.patternHolder;
            MediaCodec.CryptoInfo.Pattern pattern = (MediaCodec.CryptoInfo.Pattern) patternHolder.extra;
            pattern.set(clearBlocks, encryptedBlocks);
            ((MediaCodec.CryptoInfo) patternHolder.primary).setPattern(pattern);
            long start = extrasHolder.offset;
            int bytesRead = (int) (offset3 - start);
            // Consuming the header bytes here means the copy below starts at the sample payload
            // and copies only its length.
            extrasHolder.offset = start + bytesRead;
            extrasHolder.size -= bytesRead;
        }
        // sample with a size-prefixed main part followed by supplemental data
        if (buffer.hasFlag(268435456)) {
            scratch.reset(4);
            SampleNode sizeNode = copyToArray(inputBuffer2, extrasHolder.offset, scratch.data, 4);
            // The 4-byte prefix gives the main part's length; whatever follows it within the
            // sample is treated as supplemental data.
            int sampleSize = scratch.readInt();
            extrasHolder.offset += 4L;
            extrasHolder.size -= 4;
            buffer.ensureCapacity(sampleSize);
            inputBuffer2 = copyToBuffer(sizeNode, extrasHolder.offset, buffer.data, sampleSize);
            extrasHolder.offset += (long) sampleSize;
            int remaining = extrasHolder.size - sampleSize;
            extrasHolder.size = remaining;
            Buffer supplemental = buffer.supplementalData;
            // A new supplemental buffer is allocated only when the current one is missing or too
            // small; otherwise it is cleared and reused.
            if (supplemental == null || supplemental.capacity() < remaining) {
                buffer.supplementalData = ByteBuffer.allocate(remaining);
            } else {
                supplemental.clear();
            }
            inputBuffer2 = copyToBuffer(inputBuffer2, extrasHolder.offset, buffer.supplementalData, extrasHolder.size);
        } else {
            // Plain samples copy all remaining bytes into buffer.data after making sure it can
            // hold them.
            buffer.ensureCapacity(extrasHolder.size);
            inputBuffer2 = copyToBuffer(inputBuffer2, extrasHolder.offset, buffer.data, extrasHolder.size);
        }
        return inputBuffer2;
    }

    /**
     * A position of -1 means there is nothing to discard. Otherwise every node that ends at or
     * before the position has its chunk released and is unlinked. With chunk length 100 and
     * position 250, nodes [0,100) and [100,200) are freed and [200,300) becomes firstNode.
     */
    public final void discardTo(long absolutePosition) {
        if (absolutePosition != -1) {
            while (absolutePosition >= this.firstNode.endPosition) {
                MemoryChunk chunk = (MemoryChunk) this.firstNode.allocation;
                this.allocator.release(chunk);
                SampleNode rawNode = this.firstNode;
                // Clearing the allocation and next fields drops the released node's references to
                // the chunk and to the rest of the chain.
                rawNode.allocation = null;
                SampleNode next = (SampleNode) rawNode.next;
                rawNode.next = null;
                this.firstNode = next;
            }
            // If the read node was among the discarded nodes, reading resumes at the new first
            // node.
            if (this.readNode.startPosition < this.firstNode.startPosition) {
                this.readNode = this.firstNode;
            }
        }
    }

    /**
     * On first use of the write node, attaches a fresh chunk and appends the following node, so
     * the chain always extends past the node being written. Returns the requested length capped at
     * the space left in that node. With write node [0,100), position 60 and a request of 64, it
     * returns 40.
     */
    public final int getWritableLength(int availableLength) {
        if (this.writeNode.allocation == null) {
            MemoryChunk allocation = this.allocator.allocate();
            SampleNode node = new SampleNode(this.writeNode.endPosition, this.allocationSize);
            this.writeNode.allocation = allocation;
            this.writeNode.next = node;
        }
        return Math.min(availableLength, (int) (this.writeNode.endPosition - this.totalBytesRead));
    }
}
