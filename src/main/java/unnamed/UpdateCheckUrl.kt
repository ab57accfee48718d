/*
 * Fills in the update check's URL. The host and path go on the builder it is handed, and the
 * build's details go on the request as query parameters.
 */
package unnamed

import android.os.Build
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.takeFrom

/**
 * The URL block UpdateApi hands to `url {}`: ComposeAction case 0 (that file is held for its Compose cases),
 * the update host's `app/updates/check` with the build's version code, platform, channel, package name and
 * architecture (arm64-v8a when the device lists it, else "universal").
 */
class UpdateCheckUrl(
    private val request: HttpRequestBuilder,
    private val versionCode: Int,
    private val platform: String,
    private val channel: String,
    private val packageName: String,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(buildUpdateApiUrl: URLBuilder, it: URLBuilder) {
        // takeFrom replaces the scheme, host and path with the update host's, so the segments
        // appended next come after it.
        buildUpdateApiUrl.takeFrom("https://open.media-hub.example")
        buildUpdateApiUrl.appendPathSegments("app", "updates", "check")
        request.parameter("currentVersionCode", versionCode)
        request.parameter("platform", platform)
        request.parameter("channel", channel)
        request.parameter("packageName", packageName)
        // A device that lists arm64-v8a anywhere in SUPPORTED_ABIS, even second, sends arm64-v8a.
        // A device that lists only armeabi-v7a sends universal.
        request.parameter("architecture", if ("arm64-v8a" in Build.SUPPORTED_ABIS) "arm64-v8a" else "universal")
    }
}
