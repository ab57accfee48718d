/*
 * Tracks which elements of a serial descriptor have been read. Indices 0 to 63 live in one 64-bit
 * word and higher indices in an extra long array. setBit records an element as read. nextUnsetBit
 * walks unset positions in ascending order, marks each one as visited, and returns the first that
 * the readIfAbsent predicate accepts, or -1 when none is accepted.
 */
package unnamed;

public final class ReadElementTracker {
    public boolean isComplete;
    public final DescriptorBitSet bitSet;

    public ReadElementTracker(Descriptor descriptor) {
        descriptor.getClass();

        // The predicate is a reference back to this tracker's readIfAbsent, called with the
        // descriptor and an element index.
        DispatchingFunctionReference readIfAbsent = new DispatchingFunctionReference(2, this, ReadElementTracker.class, "readIfAbsent", "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 0, (byte) 10);

        this.bitSet = new DescriptorBitSet(descriptor, readIfAbsent);
    }

    public final void setBit(int index) {
        DescriptorBitSet bitMask = this.bitSet;
        if (index < 64) {
            bitMask.bits |= 1L << index;
        } else {
            long[] extraBits = (long[]) bitMask.extraBits;
            // The slot is index/64 minus 1 because the first 64 indices use the main word; for
            // example, index 130 goes to slot 1, bit 2.
            extraBits[(index >>> 6) - 1] |= 1L << (index & 0x3f);
        }
    }

    public final int nextUnsetBit() {
        DescriptorBitSet bitSet = this.bitSet;
        DispatchingFunctionReference predicate = (DispatchingFunctionReference) bitSet.predicate;
        Descriptor descriptor = (Descriptor) bitSet.descriptor;
        int elementCount = descriptor.elementCount();

        while (true) {
            long bits = bitSet.bits;

            if (bits == -1L) {
                break;
            }

            // The lowest zero bit is the smallest index not yet visited. It is set before the
            // predicate runs, so an index the predicate rejects is also skipped on later calls.
            int index = Long.numberOfTrailingZeros(~bits);
            bitSet.bits = bits | (1L << index);
            if (((Boolean) predicate.invoke(descriptor, index)).booleanValue()) {
                return index;
            }
        }

        // The extra words are scanned only for descriptors with more than 64 elements.
        if (elementCount > 64) {
            long[] extraBits = (long[]) bitSet.extraBits;
            int length = extraBits.length;

            int slot = 0;
            while (slot < length) {
                int next = slot + 1;
                // base is (slot+1)*64, so slot 0 covers indices 64 to 127.
                int base = next << 6;
                long word = extraBits[slot];

                while (word != -1L) {
                    int bit = Long.numberOfTrailingZeros(~word);
                    word |= 1L << bit;
                    int elementIndex = bit + base;
                    if (((Boolean) predicate.invoke(descriptor, elementIndex)).booleanValue()) {
                        extraBits[slot] = word;
                        return elementIndex;
                    }
                }

                // The exhausted word is written back so its visited bits persist across calls.
                extraBits[slot] = word;
                slot = next;
            }
        }

        return -1;
    }
}
