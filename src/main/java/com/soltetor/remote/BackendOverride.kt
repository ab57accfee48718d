/*
 * Sends requests for a fixed set of hosts to a base address taken from a system property and maps
 * such addresses back again. The property is read afresh on every call through base, so a change
 * at run time applies to the next request. For listed hosts, original undoes rewrite. The OkHttp
 * interceptor and the Ktor plugin both call rewrite just before sending. They leave the address
 * untouched when the property is unset or blank, or when the host is not listed.
 */
package com.soltetor.remote

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.http.takeFrom
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The one setting that points the app's servers at the stand-in server of `stubs/server`: when the
 * system property `soltetor.backend` holds a base address (e.g. `http://127.0.0.1:8787`), requests
 * for the hosts below go to `BASE/HOST/path?query` instead of `https://HOST/path?query`. Without the
 * property nothing changes. The rewrite happens as the request leaves the client, after the app's
 * own plugins and interceptors (request signing, session headers) have seen the original address.
 */
object BackendOverride {
    const val PROPERTY = "soltetor.backend"

    @JvmField
    val HOSTS: Set<String> = setOf(
        "api.streaming.example", "api.example", "api.backup.example", "api.nexaview.example", "service.example",
        "open.media-hub.example", "media.example", "graphql.anilist.co", "api.myanimelist.net",
    )

    @JvmStatic
    fun base(): String? = System.getProperty(PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

    /** The address a request for [url] goes to: unchanged unless the setting is on and the host is one of [HOSTS]. */
    @JvmStatic
    fun rewrite(url: String): String {
        val base = base() ?: return url
        val parsed = url.toHttpUrlOrNull() ?: return url
        if (parsed.host !in HOSTS) return url
        val query = parsed.encodedQuery?.let { "?$it" } ?: ""
        return "$base/${parsed.host}${parsed.encodedPath}$query"
    }

    /** The app's own address for an address [rewrite] made (for checks that run after the rewrite, such as OkHttp network interceptors). */
    @JvmStatic
    fun original(url: String): String {
        val base = base() ?: return url
        if (!url.startsWith("$base/")) return url
        val rest = url.substring(base.length + 1)
        // The host is the first segment after the base, cut at a slash or a query. Everything
        // after it is kept verbatim behind https and the host.
        val host = rest.substringBefore('/').substringBefore('?')
        return if (host in HOSTS) "https://$host${rest.substring(host.length)}" else url
    }

    /** For OkHttp clients: `builder.addInterceptor(BackendOverride.interceptor())`. */
    @JvmStatic
    fun interceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val target = rewrite(request.url.toString())
        if (target == request.url.toString()) {
            chain.proceed(request)
        } else {
            // The caller sees its own address on the response, so relative links resolve as before.
            chain.proceed(request.newBuilder().url(target).build()).newBuilder().request(request).build()
        }
    }

    /** For Ktor client configs built in Java: `BackendOverride.install(config)`. */
    @JvmStatic
    fun install(config: HttpClientConfig<*>) = config.install(KtorPlugin)

    /** For Ktor clients: `install(BackendOverride.KtorPlugin)`. */
    @JvmField
    val KtorPlugin = createClientPlugin("BackendOverride") {
        on(Send) { request ->
            val original = request.url.buildString()
            val target = rewrite(original)
            if (target != original) {
                // The parameters are cleared before takeFrom so that only the query carried in
                // target is left on the request.
                request.url.parameters.clear()
                request.url.takeFrom(target)
            }
            proceed(request)
        }
    }
}
