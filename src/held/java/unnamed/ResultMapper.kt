/*
 * Runs the use case and wraps the result: success maps its value by the request's fields, and an
 * error maps its body only if there is one. Any other result throws.
 */
package unnamed

object ResultMapper {
    suspend inline fun <Responses : UseCase> Responses.mapResponse(
        request: RequestInput
    ): NullableResult {
        return when (val result = execute(request)) {
            is SuccessResult -> ApiResult.Success(
                data = result.value.mapBody(request._fields),
                raw = result
            )

            is ErrorResult2 -> ErrorWrapper(
                data = result.body?.mapBody(request._fields),
                raw = result
            )

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
