/*
 * Suspend function object that deletes the list status of one anime on the MyAnimeList API: it
 * runs authorizer first, then sends a DELETE with the account's bearer token through the shared
 * HttpClient. Any other failing status becomes a sync error carrying the code and the Retry-After
 * and X-RateLimit-Reset headers.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.client.utils.EmptyContent
import io.ktor.http.takeFrom

class AnimeListStatusFetch(val authorizer: AccountSyncAction, val config: MediaSyncClient, val animeId: Int, val credentials: TrackerAccount) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return invokeSuspend(Unit)
    }

    suspend fun invokeSuspend(o: Any?): Any? {
        try {
            authorizer.invoke()
            val a: HttpClient = config.client
            val s = "https://api.myanimelist.net/v2/anime/" + animeId + "/my_list_status"
            val eh = HttpRequestBuilder()
            val a1 = EmptyContent
            eh.url.takeFrom(s)
            eh.method = HttpMethod.Delete
            eh.bearerAuth(credentials.accessToken)
            val wm = HttpStatement(eh, a)
            val qh: HttpResponse = wm.execute()
            val i1 = qh.status.value
            // A 404 is accepted alongside 2xx responses
            if ((200 > i1 || i1 >= 300) && qh.status.value != 404) {
                throw TrackerJson.createSyncError(qh.status.value, 8, qh.headers.get("Retry-After"), qh.headers.get("X-RateLimit-Reset"))
            }
            return Unit
        } catch (undeclared: Throwable) {
            throw rethrow<Throwable>(undeclared)
        }
    }

    /**
     * The return type only lets calls appear after throw; the function always throws its argument
     * itself.
     */
    private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
        throw thrown
    }
}
