/*
 * Sends a GraphQL query and its variables to AniList as an authenticated JSON POST and returns the
 * data object of the reply. The authorizer runs first, then the request is built, executed through
 * the client's HTTP client, and decoded by readBody. A non-empty errors array turns its first
 * entry into a thrown sync error, and a reply without a data object raises TaskException.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder as eh3
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement as wm4
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import java.util.LinkedHashMap
import kotlinx.serialization.json.JsonElement as sv3
import kotlinx.serialization.json.JsonObject as kw3
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlin.reflect.typeOf

suspend fun graphQlRequestSuspend(
    authorizer: suspend () -> Any?,
    client: MediaSyncClient,
    authToken: String?,
    query: String,
    variables: kw3,
): kw3 {
    // The authorizer is awaited before any request is built, and its result is ignored.
    authorizer.invoke()
    val request = eh3()
    request.url.takeFrom("https://graphql.anilist.co")
    request.method = HttpMethod.Post
    if (authToken != null) request.bearerAuth(authToken)
    request.contentType(ContentType.Application.Json)
    val body = LinkedHashMap<String, sv3>()
    body["query"] = JsonPrimitive(query)
    body["variables"] = variables
    val requestBody = kw3(body)
    // If typeOf fails, the body type is null and TypeInfo carries only the class.
    val bodyType = try {
        typeOf<kw3>()
    } catch (e: Throwable) {
        null
    }
    request.setBody(requestBody, TypeInfo(kw3::class, bodyType))
    val response = wm4(request, client.client).execute()
    val envelope = client.readBody(response) as kw3
    val errors = envelope.getJsonArray("errors")
    if (errors.isNotEmpty()) {
        val firstError = errors.first().jsonObject
        // A first error with status 0 or less falls back to 400; the rate-limit headers are passed
        // along and may be null.
        throw createSyncError(
            firstError.getInt("status").takeIf { it > 0 } ?: 400,
            response.headers.get("Retry-After"),
            response.headers.get("X-RateLimit-Reset"),
        )
    }
    // A missing data field, or one that is not a JSON object, raises TaskException.
    return envelope["data"] as? kw3
        ?: throw TaskException("AniList returned an incomplete response.")
}
