/*
 * Decoder input buffer with a sequence number that makes buffers sortable. Buffers with flag 4
 * clear sort first, then earlier timeUs, then lower sequence.
 */
package unnamed;

import androidx.media3.decoder.DecoderInputBuffer;

public final class SequencedItem extends DecoderInputBuffer implements Comparable {
    public long sequence;

    public SequencedItem(int i) {
        super(i);
    }

    @Override
    public final int compareTo(Object obj) {
        SequencedItem sequencedItem = (SequencedItem) obj;
        boolean flagged = getFlag(4);
        if (flagged != sequencedItem.getFlag(4)) {
            return flagged ? 1 : -1;
        }
        // Example: equal timeUs of 100 and sequences 2 and 5 give a delta of -3, so this item
        // sorts first.
        long delta = this.timeUs - sequencedItem.timeUs;
        if (delta == 0) {
            delta = this.sequence - sequencedItem.sequence;
            if (delta == 0) {
                return 0;
            }
        }
        return delta > 0 ? 1 : -1;
    }
}
