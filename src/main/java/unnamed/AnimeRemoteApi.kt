/*
 * Wraps a Ktor HttpClient as typed calls to a remote anime catalogue: each suspend method sends
 * one GET to the same base host, appends a path under v2/anime, adds its arguments as query
 * parameters and decodes the body into a Response around the expected model. The methods share no
 * state except the injected client, so they need no call order and can run concurrently.
 */
package unnamed

import com.soltetor.model.Anime
import com.soltetor.model.Episode
import com.soltetor.model.Home

import com.soltetor.model.Page
import com.soltetor.model.SearchSuggestion
import com.soltetor.model.Server
import com.soltetor.model.schedule.AnimeSchedule
import com.soltetor.model.watch.SourcesResponse
import com.soltetor.remote.model.Response
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.timeout
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.appendPathSegments

/**
 * The client needs a content negotiation serializer that can decode Response and the model types,
 * because every body call depends on it to turn the reply into objects.
 */
class AnimeRemoteApi(val client: HttpClient) {
    suspend fun fetchEpisodes(animeId: String) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "episodes") }
        parameter("animeId", animeId)
    }.body<Response<List<Episode>>>()

    suspend fun fetchGenres() = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "genres") }
    }.body<Response<List<String>>>()

    suspend fun fetchHomeByGenre(genre: String) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "home") }
        parameter("genre", genre)
    }.body<Response<Home>>()

    /**
     * animeId goes into the path rather than the query, so for id abc the URL ends in
     * v2/anime/abc, and a slash inside the id adds extra path segments under appendPathSegments
     * defaults.
     */
    suspend fun fetchInfo(animeId: String) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", animeId) }
    }.body<Response<AnimeInfo>>()

    suspend fun fetchSchedules(weekStart: Long, weekEnd: Long, page: Int) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "schedules") }
        parameter("weekStart", weekStart)
        parameter("weekEnd", weekEnd)
        parameter("page", page)
    }.body<Response<List<AnimeSchedule>>>()

    suspend fun fetchSuggestions(query: String, limit: Int) = client.get("https://api.streaming.example") {
        // Only this call gets a 2500 ms request limit, applied through Ktor's HttpTimeout plugin,
        // while the other calls keep the client's defaults.
        timeout {
            requestTimeoutMillis = 2500
        }
        url { appendPathSegments("v2", "anime", "suggestions") }
        parameter("query", query)
        parameter("limit", limit)
    }.body<Response<List<SearchSuggestion>>>()

    suspend fun fetchServers(episodeNumber: Int, malId: Int?, animeId: String) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "servers") }
        parameter("animeId", animeId)
        // Ktor's parameter skips null values, so a null malId leaves malId out of the query
        // instead of sending the text null.
        parameter("malId", malId)
        parameter("episodeNumber", episodeNumber)
    }.body<Response<Server>>()

    suspend fun fetchSources(animeId: String, malId: Int?, episodeNumber: Int, primary: String, secondary: String, refresh: Boolean) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "episode", "sources") }
        parameter("animeId", animeId)
        parameter("malId", malId)
        parameter("episodeNumber", episodeNumber)
        parameter("primary", primary)
        parameter("secondary", secondary)
        // refresh is sent as the text true or false.
        parameter("refresh", refresh)
    }.body<Response<SourcesResponse>>()

    suspend fun search(page: Int, perPage: Int?, query: String) = client.get("https://api.streaming.example") {
        url { appendPathSegments("v2", "anime", "search") }
        parameter("query", query)
        parameter("page", page)
        // A null perPage is dropped from the query the same way, so the request then carries no
        // page size.
        parameter("perPage", perPage)
    }.body<Response<Page<Anime>>>()
}
