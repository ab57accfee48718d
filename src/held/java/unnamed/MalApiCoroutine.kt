/*
 * Builds a request to the MyAnimeList v2 API from a path, a query string and extra parameters,
 * executes it with the client's HTTP client and returns the parsed response.
 */
package unnamed

class MalApiCoroutine(private val client: MediaSyncClient, private val path: String, private val query: String, private val parameters: Map<String, String>) {
    suspend operator fun invoke(): Any? {
        val address = "https://api.myanimelist.net/v2/$path"
        val builder = RequestBuilder()
        val url = builder.url
        url.parse(address)
        builder.applyQuery(query)
        for ((key, value) in parameters) {
            url.parameters.append(key, value)
        }
        val response = HttpCall(builder, client.client).execute()
        return client.parseResponse(response)
    }
}
