package unnamed

// Walks the table's linked slots from the head until the Int.MAX_VALUE end marker,
// recording each slot index in the collector before yielding that slot's element.
@Suppress("UNCHECKED_CAST")
fun <T> slotElementsBlock(
    state: SlotState<T?>,
    collector: Collector<T>
): suspend SequenceScope<T>.() -> Unit = {
    val nodes = state.table.nodes
    var index = state.table.head
    while (index != Int.MAX_VALUE) {
        // the index of the following slot is packed into bits 31..61 of each node
        val next = ((nodes[index] shr 31) and 0x7fffffffL).toInt()
        // The index is set before yield, so the consumer can read which slot the yielded element
        // came from.
        collector.index = index
        yield(state.table.elements[index] as T)
        // The next index was read before suspending, so the walk follows the link as it stood
        // then.
        index = next
    }
}
