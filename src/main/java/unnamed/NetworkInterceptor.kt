package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** The image client's OkHttp interceptor (kind 1): sends the app's user agent, as its other HTTP clients do. */
class NetworkInterceptor(private val kind: Byte) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", "SolteTor/3.5.0 (Android)").build())
}
