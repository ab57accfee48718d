/*
 * Three-argument suspend lambda that pairs a mapped item list with a count. create copies the
 * list, sort order and count into a fresh instance of arity 4 and runs it at once; invokeSuspend
 * builds the EntryPair directly, with no suspension point.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReleaseDateFilterContinuation extends SuspendLambda2 implements SuspendFunction3 {
    public List items;

    public SyncItem sortOrder;

    public int count;

    public ReleaseDateFilterContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object create(Object items, Object sortOrder, Object count, Object completion) {
        List iList = (List)items;
        SyncItem sOrder = (SyncItem)sortOrder;
        // count may arrive as any Number and is truncated by intValue.
        int cursor = ((Number)count).intValue();
        Continuation ud = (Continuation)completion;

        ReleaseDateFilterContinuation continuation = new ReleaseDateFilterContinuation(4, ud);
        continuation.items = iList;
        continuation.sortOrder = sOrder;
        continuation.count = cursor;
        Unit cdp = Unit.INSTANCE;
        return continuation.invokeSuspend(cdp);
    }

    // Sorting by release date yields the entries' items; any other order yields an empty list.
    @Override
    public final Object invokeSuspend(Object result) {
        List items = this.items;
        SyncItem sortOrder = this.sortOrder;
        int count = this.count;
        ResultUtils.checkResult(result);
        Object mapped;
        if (sortOrder == SyncItem.RELEASE_DATE) {
            // Presized from items, with 10 as the fallback size passed to sizeOrDefault.
            List list = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
            mapped = list;

            // Each element must be a DatedItem or the loop throws ClassCastException; only its
            // item field is kept, in input order.
            for (DatedItem item : (Iterable<DatedItem>) items) {
                Object first = item.item;
                list.add(first);
            }
        } else {
            mapped = EmptyList2.INSTANCE;
        }
        return new EntryPair(mapped, new Integer(count));
    }
}
