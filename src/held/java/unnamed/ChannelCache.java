/*
 * Keeps one vx2 channel per mt0 key in cache and records removals as queued ops, which
 * flushPending applies to mainBuffer while holding lock C. The constructor registers an evictor
 * lambda in yw6.h under the yw6.c lock, and flusher wraps the same evictor. remove drops the key,
 * queues an fw4 op and flushes at once; clearAll first calls flushPendingTokens on the flusher,
 * then empties the queue, the cache and the buffer.
 */
package unnamed;

import java.util.ArrayList;

/// Keeps one callback per key and applies queued removals to the main buffer.
public final class ChannelCache extends sr8 {
    /**
     * Read and written only while holding C in flushPending and clearAll.
     */
    public final dy4 mainBuffer = n86.c();
    /**
     * Holds gw4 ops until flushPending runs; only fw4 ops are added here.
     */
    public final ArrayList pendingOps = new ArrayList();
    public final TaskCallbackAdapter flusher;
    public final dy4 cache = new dy4();

    public ChannelCache() {
        super((byte) 5);
        TaggedLambda evictor = new TaggedLambda(this, (byte) 22);
        yw6.b(yw6.a);
        // yw6.h is replaced by a new collection that includes the evictor while holding yw6.c.
        synchronized (yw6.c) {
            yw6.h = CollectionContains.plus(yw6.h, evictor);
        }
        this.flusher = new TaskCallbackAdapter(evictor, (byte) 18);
    }

    @Override
    public final vx2 getOrCreateChannel(mt0 tag) {
        dy4 store = this.cache;
        vx2 channel = (vx2) store.g(tag);
        if (channel == null) {
            channel = new TaggedLambda2(this, tag, (byte) 20);
            // A negative index from f is turned into its complement, so -3 becomes slot 2. The tag
            // goes into b and the new channel into c at that slot.
            int index = store.f(tag);
            if (index < 0) {
                index ^= 0xffffffff;
            }
            Object[] values = store.c;
            Object old = values[index];
            store.b[index] = tag;
            values[index] = channel;
        }
        return channel;
    }

    @Override
    public final void remove(mt0 reference) {
        this.cache.l(reference);
        queueEviction(reference);
        // Flushing right after queueing means mainBuffer loses the key before remove returns.
        flushPending();
    }

    /// Queues a removal operation for the given tag.
    @Override
    public final void queueEviction(mt0 tag) {
        fw4 op = new fw4(tag);
        pendingOps.add(op);
    }

    /// Applies all queued operations to the main buffer, then clears the queue.
    @Override
    public final void flushPending() {
        synchronized (C) {
            ArrayList list = pendingOps;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                gw4 op = (gw4) list.get(i);
                // ew4 ops pass their a and b to n86.a, and fw4 ops pass a to n86.m.
                if (op instanceof ew4) {
                    n86.a(mainBuffer, ((ew4) op).a, ((ew4) op).b);
                } else {
                    if (!(op instanceof fw4)) {
                        // Any other op type aborts the flush; the queue is then not cleared.
                        throw new x41((byte) 6);
                    }
                    n86.m(mainBuffer, ((fw4) op).a);
                }
            }
        }
        // Runs after the lock is released, so ops queued during the flush are dropped too.
        pendingOps.clear();
    }

    /// Clears the pending operations, the per-key cache and the main buffer.
    @Override
    public final void clearAll() {
        TaskCallbackAdapter adapter = this.flusher;
        adapter.flushPendingTokens();

        pendingOps.clear();
        cache.a();

        synchronized (C) {
            mainBuffer.a();
        }
    }
}
