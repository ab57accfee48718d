/*
 * Ten int slots, with a bitmask in flags that records which slots were set. setSlot silently
 * ignores an index below 0 or above 9.
 */
package unnamed;

public final class IndexedSlots {
    public int flags;
    public final int[] slots = new int[10];

    // Slot 7, or 65535 when it was never set
    public final int getSlotOrDefault() {
        int result;
        // Bit 7 (0x80) is set only by setSlot(7, v), so before that call 65535 is returned even
        // though slots[7] holds 0.
        if ((this.flags & 0x80) == 0) {
            result = 65535;
        } else {
            result = this.slots[7];
        }

        return result;
    }

    public final void setSlot(int index, int value) {
        if (index >= 0) {
            int[] slots = this.slots;
            if (index < slots.length) {
                this.flags = (1 << index) | this.flags;
                slots[index] = value;
            }

        }
    }
}
