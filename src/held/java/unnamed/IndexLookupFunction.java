/*
 * Runs one of two lookups on a ScrollableListNode, chosen by mode. Mode 0 returns the position of
 * a key in the node's item list. Any other mode checks an index and launches a scroll coroutine.
 * The item list is fetched from the provider again on every call, so results follow its current
 * contents.
 */
package unnamed;

public final class IndexLookupFunction implements SuspendFunction1 {
    public final byte mode;
    public final ScrollableListNode owner;

    public IndexLookupFunction(ScrollableListNode node, byte kind) {
        mode = kind;
        owner = node;
    }

    @Override
    public final Object invoke(Object value) {
        byte kind = mode;
        ScrollableListNode node = owner;
        switch (kind) {
            case 0:
                {
                    // Finds the index of the item whose key equals the value, or -1.
                    LazyItemProvider list = (LazyItemProvider) node.itemProvider.invoke();
                    int size = list.getItemCount();
                    int index = 0;
                    while (true) {
                        if (index < size) {
                            if (!list.getKey(index).equals(value)) {
                                index++;
                                continue;
                            }
                        } else {
                            // An empty list, or a key found nowhere, yields -1; with keys a, b, c,
                            // looking up c returns 2.
                            index = -1;
                        }
                        return index;
                    }
                }
            default:
                {
                    int intValue = (Integer) value;
                    LazyItemProvider list = (LazyItemProvider) node.itemProvider.invoke();
                    if (intValue < 0 || intValue >= list.getItemCount()) {
                        CheckUtils.throwIllegalArgument("Can't scroll to index " + intValue + ", it is out of bounds [0, " + list.getItemCount() + ")");
                    }
                    // The scroll runs in the node's coroutine scope. TRUE is returned as soon as
                    // the coroutine is launched, not when scrolling ends. With a 5-item list,
                    // index 5 is reported as outside [0, 5).
                    CoroutineLauncher.launch(node.getCoroutineScope(), null, null, new SuspendStateMachine(node, intValue, null, (byte) 1), 3);
                    return Boolean.TRUE;
                }
        }
    }
}
