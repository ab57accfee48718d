/*
 * Caches a single horizontal position read from a text layout holder, so that asking again for the
 * same offset, side and boundary state skips the layout call. The cache key packs the offset and a
 * two-bit code into one Int held in index, with the position in value. The second constructor
 * wraps a delta consumer instead, and accumulate adds each result it returns into value. Both uses
 * share the same index and value fields.
 */
package unnamed

public final class PositionCache  {
    val delegate: Any
    var index: Int = -1
    var value: Float = 0f

    constructor(delegate: TextLayoutHolder) {
        this.delegate = delegate
    }

    /**
     * The cast throws ClassCastException unless the object was built through the DeltaConsumer
     * constructor.
     */
    public suspend fun accumulate(delta: Float) {
        val consumer = delegate as DeltaConsumer
        val floatValue = (consumer.invoke(delta) as Number).toFloat()
        value += floatValue
    }

    public fun computePosition(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val layoutHolder = delegate as TextLayoutHolder

        // 判断是否为边界（行首或行尾）
        val isBoundary = if (!upstream) {
            // upstream=false：不在边界
            false
        } else {
            // upstream=true：检查是否在边界
            val lineIndex = ObjectUtils.lineForOffset(layoutHolder.layout, offset, upstream)
            val lineStart = layoutHolder.layout.getLineStart(lineIndex)
            val lineEnd = layoutHolder.lineEnd(lineIndex)
            (offset == lineStart) || (offset == lineEnd)
        }

        // Offset 5 gives 20; primary and not on a boundary adds 1, so the key is 21, while
        // secondary on a boundary would give 22.
        val baseKey = offset shl 2
        // 低2位编码 primary 与边界状态

        val key = if (primary) {
            // primary=true：检查边界状态（0 或 1）
            baseKey + if (isBoundary) 0 else 1
        } else {
            // primary=false：检查边界状态（2 或 3）
            baseKey + if (isBoundary) 2 else 3
        }


        // A hit returns the stored position without querying the layout.
        if (index == key) {
            return value
        }

        val result = if (primary) {
            layoutHolder.primaryHorizontal(offset, upstream)
        } else {
            layoutHolder.secondaryHorizontal(offset, upstream)
        }

        // When cache is false the previous entry is left untouched.
        if (cache) {
            index = key
            value = result
        }

        return result
    }

    constructor(index: Int, consumer: DeltaConsumer) {
        this.index = index
        this.delegate = consumer
    }
}
