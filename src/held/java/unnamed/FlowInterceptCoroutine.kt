/*
 * Reads the pipeline's value and passes it to block with either its state (type 0) or its proceed
 * reference.
 */
package unnamed

internal suspend fun flowInterceptCoroutine(
    pipeline: SourcesContinuation,
    block: suspend (Any?, Any?) -> Unit,
    type: Byte
) {
    val eventData = pipeline.getValue()
    when (type.toInt()) {
        0 -> block(eventData, pipeline.getState() as InterceptedSubject)
        else -> block(eventData, pipeline::proceed)
    }
}
