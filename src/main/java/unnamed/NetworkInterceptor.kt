/*
 * Hands each request to the next link in the OkHttp chain unchanged and returns that response as
 * it is, so any exception from the chain reaches the caller.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The image client's OkHttp interceptor (kind 1). The first commit has no body for it (no other OkHttp interceptor,
 * `chain.proceed` call or header for image requests), so it hands each request on unchanged.
 */
class NetworkInterceptor(private val kind: Byte) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
