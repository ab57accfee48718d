/*
 * Holds the watch history screen's immutable state and its entries. Updates go through a masked
 * copy that keeps some fields and replaces the rest.
 */
package unnamed

/**
 * The watch history screen's state (WatchHistoryViewModel.state): the history items, the loading and error flags,
 * selection mode with the selected item ids, and whether a removal is running.
 */
data class FilterStateData(
    @JvmField val items: List<FilterItem>,
    @JvmField val loading: Boolean,
    @JvmField val error: Boolean,
    @JvmField val selectionMode: Boolean,
    @JvmField val selectedIds: Set<String>,
    @JvmField val deleting: Boolean,
) {
    /** True when there are items and every one of them is selected. */
    fun allSelected(): Boolean = items.isNotEmpty() && items.all { it.id in selectedIds }

    /**
     * A clear bit takes the argument, and items and selectedIds are then forced non-null, so a
     * null passed with that bit clear throws. Example: mask 48 (16 + 32) keeps selectedIds and
     * deleting and takes the other four from the arguments.
     */
    companion object {
        /** The callers' copy: each set bit of [mask] keeps that field (items, loading, error, selectionMode, selectedIds, deleting). */
        @JvmStatic
        fun copy(
            data: FilterStateData, items: List<FilterItem>?, loading: Boolean, error: Boolean,
            selectionMode: Boolean, selectedIds: Set<String>?, deleting: Boolean, mask: Int,
        ): FilterStateData = FilterStateData(
            if (mask and 1 != 0) data.items else items!!,
            if (mask and 2 != 0) data.loading else loading,
            if (mask and 4 != 0) data.error else error,
            if (mask and 8 != 0) data.selectionMode else selectionMode,
            if (mask and 16 != 0) data.selectedIds else selectedIds!!,
            if (mask and 32 != 0) data.deleting else deleting,
        )
    }
}

/** One watch history entry: the last-played episode of one anime, identified by the anime's id. */
data class FilterItem(val id: String, @JvmField val progress: WatchProgress) {
    /** The fields the history row (ScreenItemContent) reads, from the last-played episode. */
    @JvmField val watched: Boolean = progress.completed
    /**
     * These values are copied from progress once, when the item is built.
     */
    @JvmField val position: Long = progress.positionMs
    @JvmField val episodeTitle: String? = progress.episodeTitle
    @JvmField val episodeNumber: Int = progress.episodeNumber
    @JvmField val title: String? = progress.animeTitle

    /**
     * The row key is the anime id, the same value allSelected looks for in selectedIds.
     */
    fun key(): String = id
}
