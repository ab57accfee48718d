/*
 * Updates one anime's list status on the MyAnimeList API by sending form parameters with the
 * account's access token, then hands the raw response to the handler for parsing.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters

class AnimeStatusFetcher(
    private val tokenProvider: AccountSyncAction,
    private val handler: MediaSyncClient,
    private val animeId: Int,
    private val formParameters: Parameters,
    private val requestConfig: TrackerAccount
) {
    suspend fun fetch(): Any? {
        // tokenProvider runs to completion before the request is built; its result is ignored.
        tokenProvider.invoke()
        val currentHandler = this.handler
        val client = currentHandler.client
        val url = "https://api.myanimelist.net/v2/anime/$animeId/my_list_status"

        // Form submission sent as PATCH with the account's bearer token
        val response = HttpStatement(
            HttpRequestBuilder().apply {
                method = HttpMethod.Post
                setBody(FormDataContent(formParameters))
                url(url)
                // This assignment overrides the Post set above.
                method = HttpMethod.Patch
                bearerAuth(requestConfig.accessToken)
            },
            client
        ).execute()

        // The response is passed on unread; parseResponse decides what fetch returns.
        return currentHandler.parseResponse(response)
    }
}
