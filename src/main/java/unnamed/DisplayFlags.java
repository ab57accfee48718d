/*
 * Small bit-flag value stored in a byte, with ALL listing the single flags 1, 2 and 4; equality
 * and hashing use the bits alone.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DisplayFlags {
    public static final List ALL = CollectionsKt.listOf(new DisplayFlags[]{new DisplayFlags(1), new DisplayFlags(2), new DisplayFlags(4)});
    public final byte bits;

    public DisplayFlags(int i) {
        this.bits = (byte) i;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof DisplayFlags) {
            return this.bits == ((DisplayFlags) obj).bits;
        }
        return false;
    }

    public final int hashCode() {
        return Integer.hashCode(this.bits);
    }

    public final String toString() {
        byte b = this.bits;
        if (b == 1) {
            return "";
        }
        if (b == 2) {
            return "";
        }
        if (b == 4) {
            return "";
        }
        // Combined value: list every single flag it contains
        ArrayList arrayList = new ArrayList();
        Iterator it = ALL.iterator();
        while (it.hasNext()) {
            DisplayFlags displayFlags = (DisplayFlags) it.next();
            // A flag is included when OR-ing it into b leaves b unchanged, meaning all its bits
            // are in b. For b = 3, flags 1 and 2 match but 4 | 3 = 7 does not; b = 0 matches
            // nothing and prints an empty list.
            if ((displayFlags.bits | b) == b) {
                arrayList.add(displayFlags);
            }
        }
        return arrayList.toString();
    }
}
