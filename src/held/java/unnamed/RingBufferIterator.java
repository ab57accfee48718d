/*
 * Iterates a RingBuffer's elements in order, starting from head and wrapping past the end of the
 * array. It works from the size and head values captured when the iterator is constructed.
 */
package unnamed;

public final class RingBufferIterator extends AbstractIteratorBase {
    public final RingBuffer queue;
    public int remaining;
    public int readIndex;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.queue = ringBuffer;
        this.remaining = ringBuffer.size;
        this.readIndex = ringBuffer.head;
    }

    @Override
    public final void computeNext() {
        // State 2 signals the end once all captured elements have been returned, while state 1
        // marks nextValue as ready.
        if (this.remaining == 0) {
            this.state = 2;
            return;
        }
        Object[] elements = this.queue.elements;
        int index = this.readIndex;
        this.nextValue = elements[index];
        this.state = 1;
        RingBuffer ringBuffer = this.queue;
        // The index wraps modulo capacity, so with capacity 8, index 7 moves to 0.
        this.readIndex = (index + 1) % ringBuffer.capacity;
        this.remaining--;
    }
}
