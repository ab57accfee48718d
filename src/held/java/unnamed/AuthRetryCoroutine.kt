/*
 * Runs one of several suspend bodies chosen by the kind byte, and the receiver's role changes with
 * that choice. Kind 0 sends an HTTP request and retries it once after a session refresh when the
 * server reports certain 401 errors. Kinds 1 to 4 emit into a ValueCollector the receiver's result
 * over the second argument or its array elements. Any other kind sends the request and checks the
 * response against a receiver list.
 */
package unnamed

class AuthRetryCoroutine(
    private val kind: Byte,
    private val receiver: Any?
) {
    suspend fun run(
        first: Any?,
        second: Any?
    ): Any? {
        // Each branch casts first, second and receiver, so a receiver that doesn't match kind
        // fails with ClassCastException only when run is called.
        when (kind.toInt()) {
            0 -> {
                val client = first as HttpClientLike
                val request = second as HttpRequest
                val response = client.sender.execute(request)
                val error = response.incoming().headers()["X-SolteTor-Error"]
                // A missing error header is null, which is not in the list, so only a 401 carrying
                // one of these codes retries; a 403 with CLOCK_SKEW is returned as is.
                if (
                    response.incoming().status().value == 401 &&
                    error in listOf("SESSION_EXPIRED", "INVALID_TOKEN", "CLOCK_SKEW")
                ) {
                    // The order is: hand the failed response to ErrorRetry, refresh the session
                    // using the original request's session header, then send again; the second
                    // response is returned unchecked, so there is at most one retry.
                    ErrorRetry.retry(
                        response.incoming(),
                        ResponseConsumer.Default
                    )
                    (receiver as CacheHolder).refreshSession(
                        response.request().headers()["X-SolteTor-Session"]
                    )
                    return client.sender.execute(request)
                }
                return response
            }
            1 -> {
                val collector = first as ValueCollector
                val transform = receiver as suspend (Any?) -> Any?
                collector.emit(transform(second))
                return Unit
            }
            2 -> {
                val collector = first as ValueCollector
                val values = second as Array<*>
                val combiner = receiver as TripleCombiner
                // Only indexes 0 to 2 are read; a shorter array throws
                // ArrayIndexOutOfBoundsException.
                collector.emit(combiner.combine(values[0], values[1], values[2]))
                return Unit
            }
            3 -> {
                val collector = first as ValueCollector
                val values = second as Array<*>
                val combiner = receiver as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?
                collector.emit(combiner(values[0], values[1], values[2], values[3], values[4]))
                return Unit
            }
            4 -> {
                val collector = first as ValueCollector
                val values = second as Array<*>
                val combiner = receiver as suspend (Any?, Any?) -> Any?
                collector.emit(combiner(values[0], values[1]))
                return Unit
            }
            else -> {
                val client = first as HttpClientLike
                val request = second as HttpRequest
                val response = client.sender.execute(request)
                // The response is returned only if validate returns normally.
                ResponseValidation.validate(receiver as List<*>, response.incoming())
                return response
            }
        }
    }
}
