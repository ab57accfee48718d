/*
 * Joins several child timelines into one and numbers their windows and periods as a single
 * sequence. The constructor records the global offset where each child begins. Lookups search
 * those offset arrays to find the owning child, delegate using a local index, and shift the answer
 * back into global numbering. In shuffle mode traversal follows ShuffleOrder's indices and
 * positions arrays; otherwise it uses list order, in both cases skipping empty children. Uids are
 * Pairs of a child uid and that child's own uid, resolved through uidToIndex.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class ConcatenatedTimeline extends RequestHandle {
    public static final int ZERO_INDEX = 0;
    public final int childCount;
    public final int[] firstPeriodIndices;
    public final int[] firstWindowIndices;
    public final HashMap uidToIndex;
    public final ShuffleOrder shuffleOrder;
    public final int periodCount;
    public final int windowCount;
    public final Object[] uids;
    public final RequestHandle[] timelines;

    public ConcatenatedTimeline(ArrayList arrayList, ShuffleOrder shuffleOrder) {
        // Splits each ChildEntry into its timeline and its uid, keeping both arrays in list order.
        this(childTimelinesOf(arrayList), childUidsOf(arrayList), shuffleOrder);
    }

    private static RequestHandle[] childTimelinesOf(ArrayList arrayList) {
        RequestHandle[] timelines = new RequestHandle[arrayList.size()];
        int i = 0;
        for (Object obj : arrayList) {
            timelines[i] = ((ChildEntry) obj).getTimeline();
            i++;
        }
        return timelines;
    }

    private static Object[] childUidsOf(ArrayList arrayList) {
        Object[] uids = new Object[arrayList.size()];
        int i = 0;
        for (Object obj : arrayList) {
            uids[i] = ((ChildEntry) obj).getUid();
            i++;
        }
        return uids;
    }

    public ConcatenatedTimeline(RequestHandle[] abstractTimelineArr, Object[] objArr, ShuffleOrder shuffleOrder) {
        this.shuffleOrder = shuffleOrder;
        // The child count comes from the shuffle order's length, not the array length, so the
        // shuffle order must cover every child.
        this.childCount = shuffleOrder.indices.length;
        int length = abstractTimelineArr.length;
        this.timelines = abstractTimelineArr;
        this.firstWindowIndices = new int[length];
        this.firstPeriodIndices = new int[length];
        this.uids = objArr;
        this.uidToIndex = new HashMap();
        int period = 0;
        int window = 0;
        int index = 0;
        // Running totals give each child's starting offsets: children with 2, 0 and 3 periods
        // start at 0, 2 and 2, and periodCount ends at 5. If a uid repeats, uidToIndex keeps only
        // the last index for it.
        for (RequestHandle abstractTimeline : abstractTimelineArr) {
            this.timelines[index] = abstractTimeline;
            this.firstPeriodIndices[index] = period;
            this.firstWindowIndices[index] = window;
            period += this.timelines[index].getPeriodCount();
            window += this.timelines[index].getWindowCount();
            this.uidToIndex.put(objArr[index], Integer.valueOf(index));
            index++;
        }
        this.periodCount = period;
        this.windowCount = window;
    }

    @Override
    public int getWindowCount() {
        return this.windowCount;
    }

    @Override
    public int getPeriodCount() {
        return this.periodCount;
    }

    @Override
    public int firstIndex(boolean z) {
        // With no children there is no first index. Otherwise the search starts at child 0, or at
        // the first shuffled child, and steps forward past empty children.
        if (this.childCount == 0) {
            return -1;
        }
        int i = 0;
        if (z) {
            int[] indices = this.shuffleOrder.indices;
            i = indices.length > 0 ? indices[0] : -1;
        }
        while (this.timelines[i].isEmpty()) {
            i = getNextChildIndex(i, z);
            if (i == -1) {
                return -1;
            }
        }
        // The child's own first index is offset by that child's start to make it global.
        return this.firstPeriodIndices[i] + this.timelines[i].firstIndex(z);
    }

    @Override
    public int lastIndex(boolean z) {
        int i = this.childCount;
        if (i == 0) {
            return -1;
        }
        int i2;
        if (z) {
            int[] indices = this.shuffleOrder.indices;
            i2 = indices.length > 0 ? indices[indices.length - 1] : -1;
        } else {
            // Outside shuffle mode, the search starts from the last child and steps backward past
            // empty children.
            i2 = i - 1;
        }
        while (this.timelines[i2].isEmpty()) {
            i2 = getPreviousChildIndex(i2, z);
            if (i2 == -1) {
                return -1;
            }
        }
        return this.firstPeriodIndices[i2] + this.timelines[i2].lastIndex(z);
    }

    @Override
    public int nextIndex(int i, int i2, boolean z) {
        int[] iArr = this.firstPeriodIndices;
        // Maps i to its owning child and a local index of i minus that child's start; a start of 3
        // and i of 4 give local index 1.
        int iBinarySearchFloor = ThreadNames.binarySearchFloor(iArr, i + 1, false, false);
        int i3 = iArr[iBinarySearchFloor];
        RequestHandle[] abstractTimelineArr = this.timelines;
        // Mode value 2 is passed down as 0, so the child never wraps by itself; wrapping happens
        // here only after all later children are exhausted.
        int iNextIndex = abstractTimelineArr[iBinarySearchFloor].nextIndex(i - i3, i2 == 2 ? 0 : i2, z);
        if (iNextIndex != -1) {
            return i3 + iNextIndex;
        }
        // When the current child has no further index, the result is the first index of the next
        // non-empty child.
        int nextChildIndex = getNextChildIndex(iBinarySearchFloor, z);
        while (nextChildIndex != -1 && abstractTimelineArr[nextChildIndex].isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, z);
        }
        if (nextChildIndex != -1) {
            return iArr[nextChildIndex] + abstractTimelineArr[nextChildIndex].firstIndex(z);
        }
        // With mode 2 and no later child, the sequence wraps to the overall first index; other
        // modes report -1.
        if (i2 == 2) {
            return firstIndex(z);
        }
        return -1;
    }

    @Override
    public int previousIndex(int i, int i2, boolean z) {
        int[] iArr = this.firstPeriodIndices;
        int iBinarySearchFloor = ThreadNames.binarySearchFloor(iArr, i + 1, false, false);
        int i3 = iArr[iBinarySearchFloor];
        RequestHandle[] abstractTimelineArr = this.timelines;
        // Same mapping as nextIndex, with mode value 2 likewise passed to the child as 0.
        int iPreviousIndex = abstractTimelineArr[iBinarySearchFloor].previousIndex(i - i3, i2 == 2 ? 0 : i2, z);
        if (iPreviousIndex != -1) {
            return i3 + iPreviousIndex;
        }
        int previousChildIndex = getPreviousChildIndex(iBinarySearchFloor, z);
        while (previousChildIndex != -1 && abstractTimelineArr[previousChildIndex].isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, z);
        }
        if (previousChildIndex != -1) {
            return iArr[previousChildIndex] + abstractTimelineArr[previousChildIndex].lastIndex(z);
        }
        // With mode 2 and no earlier child, the sequence wraps to the overall last index.
        if (i2 == 2) {
            return lastIndex(z);
        }
        return -1;
    }

    @Override
    public Window fillWindow(int i, Window window, long j) {
        int[] iArr = this.firstPeriodIndices;
        int iBinarySearchFloor = ThreadNames.binarySearchFloor(iArr, i + 1, false, false);
        int i2 = iArr[iBinarySearchFloor];
        int i3 = this.firstWindowIndices[iBinarySearchFloor];
        // The child fills the window from its local index, and the fields below then rewrite it
        // into global terms.
        this.timelines[iBinarySearchFloor].fillWindow(i - i2, window, j);
        Object obj = this.uids[iBinarySearchFloor];
        Object obj2 = window.uid;
        // The uid becomes a Pair of the child uid and the window uid, unless the window carries
        // the shared placeholder uid; in that case the child uid alone is used.
        if (Window.placeholderUid != obj2) {
            obj = Pair.create(obj, obj2);
        }
        window.uid = obj;
        // Both period bounds inside the window are shifted by the child's start taken from
        // firstWindowIndices.
        window.firstPeriodIndex += i3;
        window.lastPeriodIndex += i3;
        return window;
    }

    @Override
    public Period fillPeriod(int i, Period period, boolean z) {
        int[] iArr = this.firstWindowIndices;
        int iBinarySearchFloor = ThreadNames.binarySearchFloor(iArr, i + 1, false, false);
        int i2 = this.firstPeriodIndices[iBinarySearchFloor];
        int i3 = iArr[iBinarySearchFloor];
        this.timelines[iBinarySearchFloor].fillPeriod(i - i3, period, z);
        period.periodIndex += i2;
        // Only when uids are requested is the child's period uid wrapped in a Pair with the child
        // uid; a null period uid throws a NullPointerException here.
        if (z) {
            Object obj = this.uids[iBinarySearchFloor];
            Object obj2 = period.uid;
            Objects.requireNonNull(obj2);
            period.uid = Pair.create(obj, obj2);
        }
        return period;
    }

    @Override
    public Period fillPeriodByUid(Object obj, Period period) {
        // The uid must be a Pair of this shape. Its first part selects the child, its second part
        // goes to that child, and the whole Pair is stored back as the period uid.
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        Integer num = (Integer) this.uidToIndex.get(obj2);
        int iIntValue = num == null ? -1 : num.intValue();
        int i = this.firstPeriodIndices[iIntValue];
        this.timelines[iIntValue].fillPeriodByUid(obj3, period);
        period.periodIndex += i;
        period.uid = obj;
        return period;
    }

    @Override
    public Object uidOfPeriod(int i) {
        int[] iArr = this.firstWindowIndices;
        int iBinarySearchFloor = ThreadNames.binarySearchFloor(iArr, i + 1, false, false);
        int i2 = iArr[iBinarySearchFloor];
        // Builds the same Pair shape that fillPeriodByUid and indexOfUid take apart.
        return Pair.create(this.uids[iBinarySearchFloor], this.timelines[iBinarySearchFloor].uidOfPeriod(i - i2));
    }

    @Override
    public int indexOfUid(Object obj) {
        // Anything other than a Pair, a Pair with an unknown child uid, or one whose second part
        // the child does not know, gives -1.
        if (!(obj instanceof Pair)) {
            return -1;
        }
        Pair pair = (Pair) obj;
        Object obj2 = pair.first;
        Object obj3 = pair.second;
        Integer num = (Integer) this.uidToIndex.get(obj2);
        int iIntValue = num == null ? -1 : num.intValue();
        if (iIntValue != -1) {
            int iIndexOfUid = this.timelines[iIntValue].indexOfUid(obj3);
            if (iIndexOfUid != -1) {
                return this.firstWindowIndices[iIntValue] + iIndexOfUid;
            }
            return -1;
        }
        return -1;
    }

    /**
     * In shuffle mode the next child is the one after i's position in the shuffle order; otherwise
     * it is i + 1. -1 marks the end of either order. For example, with indices [2,0,1] and
     * positions [1,2,0], child 0 follows child 2.
     */
    public int getNextChildIndex(int i, boolean z) {
        if (z) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int i2 = shuffleOrder.positions[i] + 1;
            int[] indices = shuffleOrder.indices;
            if (i2 < indices.length) {
                return indices[i2];
            }
            return -1;
        }
        if (i < this.childCount - 1) {
            return i + 1;
        }
        return -1;
    }

    /**
     * Mirrors getNextChildIndex: one step back in the shuffle order or in list order, with -1
     * before the start.
     */
    public int getPreviousChildIndex(int i, boolean z) {
        if (z) {
            ShuffleOrder shuffleOrder = this.shuffleOrder;
            int i2 = shuffleOrder.positions[i] - 1;
            if (i2 >= 0) {
                return shuffleOrder.indices[i2];
            }
            return -1;
        }
        if (i > 0) {
            return i - 1;
        }
        return -1;
    }
}
