package unnamed

import java.util.LinkedHashMap
import kotlin.reflect.typeOf

suspend fun graphQlRequestSuspend(
    authorizer: suspend () -> Any?,
    client: MediaSyncClient,
    authToken: String?,
    query: String,
    variables: kw3,
): kw3 {
    authorizer.invoke()
    val request = eh3()
    vt7.c(request.a, "https://graphql.anilist.co")
    request.b(ng3.c)
    if (authToken != null) i66.e(request, authToken)
    nw4.l(request, fd1.a)
    val body = LinkedHashMap<String, sv3>()
    body["query"] = tv3.b(query)
    body["variables"] = variables
    request.d = kw3(body)
    // If typeOf throws, a null body type is passed on instead of failing the request.
    val bodyType = try {
        typeOf<kw3>()
    } catch (e: Throwable) {
        null
    }
    fc5.t(kw3::class, false, bodyType, request)
    val response = wm4(request, client.client).w()
    val envelope = client.readBody(response) as kw3
    val errors = envelope.array("errors")
    // Any entry in "errors" fails the call, even if "data" is also present.
    if (errors.isNotEmpty()) {
        val firstError = tv3.d(errors.first())
        // A missing or non-positive status becomes 400, and the retry headers go along so the
        // caller can back off.
        throw asSyncError(
            firstError.int("status").takeIf { it > 0 } ?: 400,
            8,
            response.a().get("Retry-After"),
            response.a().get("X-RateLimit-Reset"),
        )
    }
    // A missing "data" object, or one that is not a kw3, is reported as an incomplete response.
    return envelope["data"] as? kw3
        ?: throw MisrouteDataException(0, 30, "AniList returned an incomplete response.", false)
}
