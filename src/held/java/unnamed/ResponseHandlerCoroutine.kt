/*
 * Waits for the pipeline's ready signal, then runs its handler with a fresh context and returns
 * the result.
 */
package unnamed

class ResponseHandlerCoroutine(private val pipeline: ResponsePipeline, private val response: ApiResponse) {
    suspend operator fun invoke(): Any? {
        val handler = pipeline.handler
        val client = response.call.client
        pipeline.ready.await()
        return handler(HandlerContext())
    }
}
