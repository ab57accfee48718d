/*
 * Posts a report as JSON to the reports/new path of the service and decodes the reply body as a
 * Response of String.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import com.soltetor.remote.model.Response

/**
 * Client for the report endpoint.
 */
class ReportClient(
    val client: HttpClient,
) {

    suspend fun submitReport(report: ReportBody?): Response<String> {
        return client.post {
            url("https://service.example")
            // The segments are appended to the base URL set on the line above.
            url.appendPathSegments("reports", "new")
            contentType(ContentType.Application.Json)
            setBody(report)
        }.body()
    }
}
