package unnamed

internal suspend inline fun indexEmitCoroutine(source: IndexSource, scope: IndexSink) {
	// Entries are six ints wide; the index runs on across all groups.
	var index = 0
	for (group in source.slotGroups) {
		val slots = group as IntArray
		var offset = 0
		while (offset < slots.size) {
			// A value of -1 marks an empty entry, which is skipped.
			if (source.valueAt(index) != -1) {
				scope.yield(index)
			}
			offset += 6
			// With two groups of 12 ints, the indices run 0, 6, 12 and 18.
			index += 6
		}
	}
}
