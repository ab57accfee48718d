/*
 * Holds one node of a doubly linked chain of byte windows over an 8192-byte array, where
 * pos..limit is the readable range and limit..end the writable tail. push and unlink splice nodes
 * into and out of the chain. sharedCopy makes a non-owning view over the same array and raises a
 * shared counter. writeTo moves bytes from this node's readable range into an owning destination,
 * compacting the destination first when its tail is too small.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int pos;
    public int limit;
    public BufferSegment next;
    public BufferSegment prev;
    /**
     * Counter shared by the views of one array; sharedCopy creates it on first use, and a positive
     * count makes writeTo refuse to compact the destination.
     */
    public SharedCount shared;
    public boolean owner;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
    }

    public BufferSegment(byte[] data, int pos, int limit, SharedCount shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    public final int writableBytes() {
        return this.data.length - this.limit;
    }

    public final int readableBytes() {
        return this.limit - this.pos;
    }

    public final byte getByte(int offset) {
        return this.data[this.pos + offset];
    }

    public final BufferSegment unlink() {
        BufferSegment old_next;
        old_next = this.next;
        BufferSegment old_prev = this.prev;
        if (old_prev != null) {
            old_prev.next = this.next; // previous node now points past this one
        }
        BufferSegment bufferSegment = this.next;
        if (bufferSegment != null) {
            bufferSegment.prev = this.prev; // next node now points back past this one
        }
        this.next = this.prev = null; // clear pointers

        return old_next;
    }

    public final void push(BufferSegment node) {
        node.prev = this;
        node.next = this.next; // this is previous next

        BufferSegment bufferSegment = this.next;
        if (bufferSegment != null) {
            bufferSegment.prev = node; // this is now prev of next
        }
        this.next = node; // node becomes next
    }

    public final BufferSegment sharedCopy() {
        SharedCount cnt = this.shared;
        if (cnt == null) {
            BufferSegment poolSegment = BufferDefaults.EMPTY_SEGMENT;
            cnt = new SharedCount();
            this.shared = cnt;
        }
        int p = this.pos;
        int l = this.limit;

        // The new view and this node share cnt, so the count rises by one for each view made.
        SharedCount.countUpdater.incrementAndGet(cnt);

        return new BufferSegment(this.data, p, l, cnt);
    }

    public final void writeTo(BufferSegment dst, int count) {
        int dstPos;
        if (!dst.owner) {
            Logger.warn("only owner can write");
            return;
        }

        // if there is not enough space...
        if (dst.limit + count >
            8192) {
            SharedCount cnt = dst.shared;
            if (cnt != null && cnt.count > 0) {
                SwitchingHandler.throwIllegalArgument();
                return;
            }
            // compact the readable bytes to the start to make room for new data
            if (dst.limit - dst.pos + count >
                8192) {
                SwitchingHandler.throwIllegalArgument();
                return;
            }
            ArrayUtils.copyRange(0,
                dst.pos,
                dst.limit,
                dst.data,
                dst.data);
            dst.limit = dst.limit - dst.pos;
            dst.pos = 0;
        }

        dstPos = dst.limit;

        ArrayUtils.copyRange(dstPos,
            this.pos, this.pos + count,
            this.data,
            dst.data);

        dst.limit += count;
        this.pos += count;
    }
}
