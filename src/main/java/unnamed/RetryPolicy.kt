/*
 * Asks a remote API to import a user's anime list from one of two sources through a Ktor
 * HttpClient. Each call posts to the path anime-list/import/<source>, with the username and the
 * comma-joined statuses as parameters. The response body is decoded as a Response holding a list
 * of ImportedAnime.
 */
package unnamed

import com.soltetor.model.animelist.ImportedAnime
import com.soltetor.remote.model.Response
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.http.appendPathSegments

class AnimeListImportApi(
    @JvmField val client: HttpClient,
) {

    suspend fun importMal(
        username: String,
        statuses: List<*>,
    ): Response<List<ImportedAnime>> {
        return client
            .post("https://api.example") {
                url { appendPathSegments("anime-list", "import", "mal") }
                parameter("username", username)
                // Each status goes through toString; for example, [WATCHING, COMPLETED] becomes
                // "WATCHING,COMPLETED", and an empty list sends an empty string.
                parameter("statuses", statuses.joinToString(separator = ","))
            }
            .body()
    }

    suspend fun importAnilist(
        username: String,
        statuses: List<*>,
    ): Response<List<ImportedAnime>> {
        return client
            .post("https://api.example") {
                // Only this path segment differs from importMal; the parameters and the decoded
                // type are the same.
                url { appendPathSegments("anime-list", "import", "anilist") }
                parameter("username", username)
                parameter("statuses", statuses.joinToString(separator = ","))
            }
            .body()
    }
}
