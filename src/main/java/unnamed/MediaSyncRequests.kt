/*
 * Gives MediaSyncClient's callers short request and JSON calls. Writes to MyAnimeList go through
 * the status fetchers, which receive the pre-write check. Reads are built here and parsed by the
 * client's own response parser.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.parameter
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import com.soltetor.model.animelist.WatchStatus

// MediaSyncClient's request and JSON helpers under the names its callers use (missing members); each hands on
// to the first-commit code (graphQlRequestSuspend, AnimeStatusFetcher, TrackerJson) or to Ktor.

/** Runs the pre-write check first (when given), then one AniList GraphQL call. */
suspend fun MediaSyncClient.graphQlRequest(
    authToken: String?,
    query: String,
    variables: JsonObject,
    syncAction: AccountSyncAction? = null,
): JsonObject = graphQlRequestSuspend({ syncAction?.invoke() }, this, authToken, query, variables)

/** One MyAnimeList v2 call: PATCH goes through AnimeStatusFetcher, DELETE through AnimeListStatusFetch (404 is done). */
suspend fun MediaSyncClient.malApiRequest(
    endpoint: String,
    accessToken: String,
    queryParams: Map<String, String> = emptyMap(),
    method: HttpMethod = HttpMethod.Get,
    contentType: ContentType? = null,
    formData: Parameters = Parameters.Empty,
    syncAction: AccountSyncAction? = null,
): JsonObject {
    // One account object serves both write paths below; plain reads use the token directly.
    val account = TrackerAccount(TrackerService.MAL, accessToken)
    if (method == HttpMethod.Patch) {
        // The id is everything after "anime/", so a PATCH endpoint must be "anime/" followed by
        // digits only: "anime/21" gives 21. Without a syncAction, an AccountSyncAction that does
        // nothing is passed.
        return AnimeStatusFetcher(syncAction ?: AccountSyncAction {}, this, endpoint.removePrefix("anime/").toInt(), formData, account).fetch() as JsonObject
    }
    if (method == HttpMethod.Delete) {
        // The id stops at the next "/": "anime/21/my_list_status" gives 21.
        AnimeListStatusFetch(syncAction ?: AccountSyncAction {}, this, endpoint.removePrefix("anime/").substringBefore('/').toInt(), account)()
        // An empty object is returned for the delete, so callers always get a JsonObject.
        return JsonObject(emptyMap())
    }
    // On the read path the pre-write check runs here, before the request is sent.
    syncAction?.invoke()
    // Sets the method, the v2 endpoint URL, each query parameter in map order and the bearer
    // token, then executes through the client.
    val response = HttpStatement(
        HttpRequestBuilder().apply {
            this.method = method
            url("https://api.myanimelist.net/v2/$endpoint")
            queryParams.forEach { (key, value) -> parameter(key, value) }
            bearerAuth(accessToken)
        },
        client,
    ).execute()
    return parseResponse(response)
}

/**
 * with(this) brings the client into scope, so parseResponse resolves to its member extension on
 * HttpResponse rather than to this function.
 */
suspend fun MediaSyncClient.parseResponse(response: HttpResponse): JsonObject = with(this) { response.parseResponse() }

/**
 * Same as parseResponse, under the name other callers use.
 */
suspend fun MediaSyncClient.readBody(response: HttpResponse): JsonObject = parseResponse(response)

fun JsonObject.getInt(key: String): Int = TrackerJson.getInt(this, key)

fun JsonObject.getString(key: String): String = TrackerJson.getString(this, key)

fun JsonObject.getJsonObject(key: String): JsonObject = TrackerJson.getJsonObject(this, key)

fun JsonObject.getJsonArray(key: String): JsonArray = TrackerJson.getJsonArray(this, key)

fun createSyncError(statusCode: Int, retryAfter: String?, rateLimitReset: String?): TaskException =
    TrackerJson.createSyncError(statusCode, 0, retryAfter, rateLimitReset)

fun resolveStatus(entry: SyncEntry, statusText: String, progress: Int?, force: Boolean): WatchStatus? =
    TrackerJson.resolveStatus(entry, statusText, progress, force)

/** The wait a failed vault call carries (missing helper): the same Retry-After reading as the tracker errors. */
class HttpFailureInfo(val retryAfter: Long?)

/**
 * The error object is thrown away; only its retryAfter is kept.
 */
fun httpFailureInfo(statusCode: Int, retryAfter: String?): HttpFailureInfo =
    HttpFailureInfo(createSyncError(statusCode, retryAfter, null).retryAfter)
