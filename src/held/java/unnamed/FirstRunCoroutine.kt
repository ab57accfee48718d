package unnamed

/** Runs [ListHeader.load] for [prefs]; every variant does the same. */
class FirstRunCoroutine(
    @JvmField val prefs: ListHeader,
    @JvmField val variant: Byte,
) : suspend () -> Unit {
    /**
     * The variant is ignored, and load always gets 0 as its second argument.
     */
    override suspend fun invoke() {
        ListHeader.load(prefs, 0)
    }
}
