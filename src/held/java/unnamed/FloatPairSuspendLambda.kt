package unnamed

class FloatPairSuspendLambda(
    private val source: StateSource,
    private val offsetX: Float,
    private val offsetY: Float,
) {
    suspend operator fun invoke() {
        // Both floats go into one Long: x in the high 32 bits, y in the low 32 bits.
        val packed = (offsetX.toRawBits().toLong() shl 32) or
            (offsetY.toRawBits().toLong() and 0xFFFFFFFFL)
        // The low half is masked so a negative y's sign extension cannot overwrite x in the high
        // 32 bits.
        DispatchHelpers.awaitTimestamp(source.clock, packed)
    }
}
