package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import com.soltetor.model.update.AppUpdateCheck

/**
 * Client for the app update check.
 */
class UpdateApi(private val client: HttpClient) {

    /**
     * Fetches the app update check for the given build.
     */
    suspend fun requestAppUpdate(
        currentBuild: Int,
        versionName: String,
        buildType: String,
        flavor: String
    ): ApiResponse<AppUpdateCheck> {
        // The response body is decoded as ApiResponse of AppUpdateCheck; a mismatched payload
        // fails at decoding rather than returning an error response.
        return client.get {
            url(UpdateCheckUrl(this, currentBuild, versionName, buildType, flavor))
        }.body()
    }
}
