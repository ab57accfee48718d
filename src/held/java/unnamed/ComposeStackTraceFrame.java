/*
 * Value object pairing an int group key with an optional Integer offset, with equality, hashing
 * and a debug string built only from those two fields. The constructor keeps only the first and
 * last arguments.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int i, MediaUtils mediaUtils, Integer num) {
        this.groupKey = i;
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        // Frames match only when groupKey is equal and both ObjectUtils2.j checks pass, the second
        // of them on the two groupOffset values.
        ComposeStackTraceFrame composeStackTraceFrame = (ComposeStackTraceFrame) obj;
        if (this.groupKey != composeStackTraceFrame.groupKey) {
            return false;
        }
        if (!ObjectUtils2.j(null, null)) {
            return false;
        }
        if (!ObjectUtils2.j(this.groupOffset, composeStackTraceFrame.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fixed 0 stands in the slot between key and offset. For example, groupKey 5 with a
        // null offset gives (5 * 31 + 0) * 31 + 0 = 4805.
        int hashCode = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        Integer num = this.groupOffset;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
