/*
 * Calls a backend HTTP API to list, save and delete a signed-in account's tracker connections, and
 * to run the OAuth start, complete and refresh exchanges for tracker services. The account-scoped
 * calls check the current account from accountSource before and after each request, send the
 * account id in a header, and turn non-2xx statuses into TaskException with text from
 * statusMessage. The OAuth calls make no account check; their failures use startMessage and also
 * carry a Retry-After derived delay. Each response is decoded as an ApiResponse envelope whose
 * success flag and data are both checked.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * accountSource is called again on every check, so a sign-out or account switch between calls is
 * noticed on the next check.
 */
class TrackerVaultApi(
    private val client: HttpClient,
    private val accountSource: suspend () -> String?
) {
    /**
     * 401 and 403 share the sign-in text, and 404 and 503 share the unavailable text; any other
     * status, for example 429 or 500, gets the generic save failure text.
     */
    private fun statusMessage(status: Int): String = when (status) {
        HttpStatusCode.Unauthorized.value -> "Unable to access your saved connections. Sign in to Nexaview and try again."
        HttpStatusCode.Conflict.value -> "This connection changed on another device. Refresh and try again."
        HttpStatusCode.ServiceUnavailable.value, HttpStatusCode.NotFound.value -> "Connected apps storage is currently unavailable. Please try again later."
        HttpStatusCode.Forbidden.value -> "Unable to access your saved connections. Sign in to Nexaview and try again."
        else -> "Unable to save your connected apps. Please try again."
    }

    /**
     * Only 400 reports an expired or cancelled request; every other failing status, such as 422 or
     * 502, reads as sign-in being unavailable.
     */
    private fun startMessage(status: Int): String = if (status == HttpStatusCode.BadRequest.value) {
        "This connection request expired or was cancelled. Please try again."
    } else {
        "Tracker sign-in is currently unavailable. Please try again later."
    }

    // Aborts when the signed-in account is no longer the one the request is made for.
    private suspend fun requireAccountOwner(accountId: String) {
        // A null account (signed out) also differs from any accountId, so it aborts too; a
        // CancellationException is handled as coroutine cancellation rather than as a
        // TaskException.
        if (accountSource() != accountId) {
            throw CancellationException("The signed-in account changed")
        }
    }

    suspend fun getTrackers(accountId: String): List<TrackerAccount> {
        // Checking first means no request is sent for an account that is no longer signed in.
        requireAccountOwner(accountId)
        val response = client.get("https://api.nexaview.example/users/me/trackers") {
            header("X-SolteTor-Tracker-Owner", accountId)
        }
        // Checking again after the call drops the response if the account switched while the
        // request was in flight, before its status or body is used.
        requireAccountOwner(accountId)
        // Success is 200..299; the failure is marked retryable only for 429 or any status of 500
        // and above, so 503 is retryable and 404 is not.
        if (response.status.value !in HttpStatusCode.OK.value..299) {
            throw TaskException(
                statusMessage(response.status.value),
                response.status.value,
                retryable = response.status.value == HttpStatusCode.TooManyRequests.value || response.status.value >= HttpStatusCode.InternalServerError.value
            )
        }
        val body = response.body<ApiResponse<List<TrackerAccount>>>()
        if (!body.success) throw TaskException("Unable to access your saved connections.")
        return body.data ?: throw TaskException("The connected apps response was incomplete.")
    }

    /**
     * Returns the provider authorize address only after it passes the checks below; a null state
     * or proof is sent as a JSON null.
     */
    suspend fun startOAuth(service: TrackerService, state: String?, proof: String?): String? {
        val response = client.post("https://api.nexaview.example/oauth/${service.name.lowercase()}/start") {
            contentType(ContentType.Application.Json)
            setBody(JsonObject(mapOf("state" to JsonPrimitive(state), "proof" to JsonPrimitive(proof))))
        }
        // The exception gets the status, a retry delay from httpFailureInfo and the Retry-After
        // header, a flag set only for 422, and retryable for 429 or 500 and above.
        if (response.status.value !in HttpStatusCode.OK.value..299) throw TaskException(startMessage(response.status.value), response.status.value, httpFailureInfo(response.status.value, response.headers["Retry-After"]).retryAfter, response.status.value == HttpStatusCode.UnprocessableEntity.value, response.status.value == HttpStatusCode.TooManyRequests.value || response.status.value >= HttpStatusCode.InternalServerError.value)
        val body = response.body<ApiResponse<String>>()
        // takeIf makes a false success flag and missing data fail with the same message.
        val authorizeUrl = body.data?.takeIf { body.success } ?: throw TaskException("The tracker returned an incomplete sign-in response.")
        val authorizeUri = Url(authorizeUrl)
        val authorizeQuery = authorizeUri.parameters
        // Any service other than ANILIST is checked against the MyAnimeList host and path.
        val providerHost = if (service == TrackerService.ANILIST) "anilist.co" else "myanimelist.net"
        val providerPath = if (service == TrackerService.ANILIST) "/api/v2/oauth/authorize" else "/v1/oauth2/authorize"
        // Only the provider's own authorize endpoint for this sign-in attempt is accepted.
        if (authorizeUri.protocol.name != "https" || authorizeUri.host != providerHost || authorizeUri.port != 443 || authorizeUri.encodedPath != providerPath || authorizeQuery["response_type"] != "code" || authorizeQuery["state"] != state || authorizeUri.user != null || authorizeUri.password != null) {
            // For example, an http address, port 8443, a trailing slash on the path, or a state
            // query value different from the one sent all land here; with a null state, only an
            // address with no state parameter passes.
            throw TaskException("The tracker returned an invalid authorization address.")
        }
        return authorizeUrl
    }

    /**
     * Sends the same state and proof body as startOAuth to the complete path and returns the
     * tracker account from the envelope data.
     */
    suspend fun completeOAuth(service: TrackerService, state: String?, proof: String?): TrackerAccount = client.post("https://api.nexaview.example/oauth/${service.name.lowercase()}/complete") {
        contentType(ContentType.Application.Json)
        setBody(JsonObject(mapOf("state" to JsonPrimitive(state), "proof" to JsonPrimitive(proof))))
    }.let { response ->
        if (response.status.value !in HttpStatusCode.OK.value..299) throw TaskException(startMessage(response.status.value), response.status.value, httpFailureInfo(response.status.value, response.headers["Retry-After"]).retryAfter, response.status.value == HttpStatusCode.UnprocessableEntity.value, response.status.value == HttpStatusCode.TooManyRequests.value || response.status.value >= HttpStatusCode.InternalServerError.value)
        val body = response.body<ApiResponse<TrackerAccount>>()
        body.data?.takeIf { body.success } ?: throw TaskException("The tracker returned an incomplete sign-in response.")
    }

    suspend fun refreshToken(trackerAccount: TrackerAccount): TrackerAccount {
        // Without a stored refresh token no request is made and the caller is told a reconnect is
        // needed.
        val refreshToken = trackerAccount.refreshToken ?: throw TaskException("Reconnect MyAnimeList to continue syncing.", requiresReconnect = true)
        // The MAL refresh path is always used, whatever service the given account has.
        val response = client.post("https://api.nexaview.example/oauth/${TrackerService.MAL.name.lowercase()}/refresh") {
            contentType(ContentType.Application.Json)
            setBody(
                JsonObject(
                    mapOf(
                        "refreshToken" to JsonPrimitive(refreshToken)
                    )
                )
            )
        }
        // Refresh failures use the same sign-in messages and retry rules as the OAuth start.
        if (response.status.value !in HttpStatusCode.OK.value..299) throw TaskException(startMessage(response.status.value), response.status.value, httpFailureInfo(response.status.value, response.headers["Retry-After"]).retryAfter, response.status.value == HttpStatusCode.UnprocessableEntity.value, response.status.value == HttpStatusCode.TooManyRequests.value || response.status.value >= HttpStatusCode.InternalServerError.value)
        val body = response.body<ApiResponse<TrackerAccount>>()
        // The refresh response is returned as is, including its new access token, token type and
        // expiry.
        return body.data?.takeIf { body.success } ?: throw TaskException("The tracker returned an incomplete sign-in response.")
    }

    suspend fun saveTracker(accountId: String, trackerAccount: TrackerAccount): TrackerAccount {
        requireAccountOwner(accountId)
        // The service enum name is appended as is, so ANILIST gives /users/me/trackers/ANILIST,
        // while the OAuth paths use the lowercased name; a null service targets the base path.
        val response = client.put("https://api.nexaview.example/users/me/trackers${trackerAccount.service?.let { "/${it.name}" } ?: ""}") {
            header("X-SolteTor-Tracker-Owner", accountId)
            contentType(ContentType.Application.Json)
            setBody(trackerAccount)
        }
        // Checked again after the request so that a save finishing after an account switch does
        // not return the other account's data.
        requireAccountOwner(accountId)
        if (response.status.value !in HttpStatusCode.OK.value..299) throw TaskException(statusMessage(response.status.value), response.status.value, retryable = response.status.value == HttpStatusCode.TooManyRequests.value || response.status.value >= HttpStatusCode.InternalServerError.value)
        val body = response.body<ApiResponse<TrackerAccount>>()
        if (!body.success) throw TaskException("Unable to access your saved connections.")
        return body.data ?: throw TaskException("The connected apps response was incomplete.")
    }

    /**
     * Sends a DELETE to the service path with the revision as a query parameter, e.g. revision 7
     * gives ?revision=7; a 409 reply surfaces as the changed-on-another-device message.
     */
    suspend fun updateTracker(accountId: String, service: TrackerService?, revision: Long) {
        requireAccountOwner(accountId)
        val response = client.delete("https://api.nexaview.example/users/me/trackers${service?.let { "/${it.name}" } ?: ""}") {
            url { parameters.append("revision", "$revision") }
            header("X-SolteTor-Tracker-Owner", accountId)
        }
        requireAccountOwner(accountId)
        if (response.status.value !in HttpStatusCode.OK.value..299) throw TaskException(statusMessage(response.status.value), response.status.value, retryable = response.status.value == HttpStatusCode.TooManyRequests.value || response.status.value >= HttpStatusCode.InternalServerError.value)
        // The body is decoded only to read the success flag; nothing is returned.
        val body = response.body<ApiResponse<Unit>>()
        if (!body.success) throw TaskException("Unable to access your saved connections.")
    }
}
