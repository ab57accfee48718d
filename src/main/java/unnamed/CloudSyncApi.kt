/*
 * Calls a cloud sync service under users/me/sync on behalf of one owner account, using the shared
 * Ktor client. Every public call goes through request, which uses GET when there is no body and
 * POST otherwise. It adds the owner header and decodes a Response envelope whose data becomes the
 * result. The account from accountLookup is compared with owner before and after each HTTP call,
 * so an account switch or sign-out mid-sync ends as a cancellation rather than returning data for
 * the wrong account.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import com.soltetor.remote.model.Response
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.delay
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CloudSyncApi(
    private val client: HttpClient,
    private val accountLookup: suspend () -> String?,
) {
    /**
     * Lenient decoding: unknown keys are skipped, and nulls for non-nullable properties or unknown
     * enum values fall back to the property defaults.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
    }

    /**
     * Initialize and complete send an empty JSON object, so they are POSTs; state passes a null
     * body and is a GET.
     */
    suspend fun initializeSync(owner: String): CloudAccountState =
        request(owner, "initialize", "{}")

    suspend fun syncAccount(owner: String): CloudAccountState =
        request(owner, "complete", "{}")

    suspend fun fetchState(owner: String): CloudAccountState =
        request(owner, "state", null)

    suspend fun pullChanges(
        owner: String,
        kind: EntryKind?,
        cursor: String?,
    ): CloudManifest {
        // Filters are optional: a null kind or cursor adds no query parameter, and kind is sent by
        // its enum name.
        return request(owner, "manifest", null) {
            kind?.let { url.parameters.append("kind", it.name) }
            cursor?.let { url.parameters.append("cursor", it) }
        }
    }

    suspend fun pushMutations(
        owner: String,
        batch: CloudMutationBatch,
    ): List<CloudMutationResult> {
        val body = json.encodeToString(batch)

        // The encoded batch is capped at 196,608 UTF-8 bytes before any network call; require
        // throws IllegalArgumentException rather than BackupException, so callers must size
        // batches themselves.
        require(body.toByteArray(Charsets.UTF_8).size <= 192 * 1024) {
            "The cloud backup batch is too large."
        }
        return request(owner, "mutations", body)
    }

    suspend fun readInBatches(
        owner: String,
        records: List<CloudRecord>,
    ): List<CloudRecord> {
        val body = json.encodeToString(RecordBatch(records))
        return try {
            request(owner, "read", body)
        } catch (throwable: BackupException) {
            // Payload too large: split the batch in halves and read each part separately.
            if (throwable.statusCode != 413 || records.size <= 1) throw throwable
            // Example: 5 records split into take(2) and drop(2), which leaves 3; halving repeats
            // until each part is accepted, or a single record still gets 413 and is rethrown.
            // Results keep the input order.
            val middle = records.size / 2
            readInBatches(owner, records.take(middle)) +
                readInBatches(owner, records.drop(middle))
        }
    }

    private suspend inline fun <reified T> request(
        owner: String,
        path: String,
        body: String?,
        crossinline configure: HttpRequestBuilder.() -> Unit = {},
    ): T {
        // Counts only 429 retries; every other outcome returns or throws in the same pass.
        var attempt = 0
        while (true) {
            // Runs before every send, including retries, so a loop waiting out 429 stops once the
            // account changes.
            if (accountLookup() != owner) {
                throw CancellationException("Account changed")
            }

            val response = client.request {
                method = if (body == null) HttpMethod.Get else HttpMethod.Post
                url {
                    takeFrom("https://api.backup.example")
                    appendPathSegments("users", "me", "sync", path)
                }
                configure()
                header(SYNC_OWNER_HEADER, owner)
                if (body != null) {
                    contentType(ContentType.Application.Json)
                    setBody(body)
                }
            }

            val responseCode = response.status.value

            // The signed-in account may have changed while the request was running.
            val currentAccount = accountLookup()
            if (currentAccount != owner) {
                // With no signed-in account and a 401 or 403 lacking the error-reason header, the
                // caller gets a sign-in error instead of a cancellation.
                if (
                    currentAccount == null &&
                    (responseCode == 401 || responseCode == 403) &&
                    response.headers[FORBIDDEN_REASON_HEADER] == null
                ) {
                    throw BackupException(
                        "Sign in again to continue cloud backup.",
                        responseCode,
                    )
                }
                throw CancellationException("Account changed")
            }

            if (responseCode == 429 && attempt < 5) {
                val retryAfterHeader = response.headers[HttpHeaders.RetryAfter]
                attempt += 1
                // A missing header, or a null from parseRetryAfterHeader, means 60 seconds. The
                // value is then clamped to at least 1 second and capped so the millisecond sum
                // stays within Long range. Example: a header of 10 waits 10,000 to 15,000 ms.
                val retryAfterSeconds = (retryAfterHeader?.let(::parseRetryAfterHeader) ?: 60L)
                    .coerceAtLeast(1)
                    .coerceAtMost(9_223_372_036_854_770L)
                // Wait for the advertised delay plus up to five seconds of jitter.
                delay((retryAfterSeconds * 1000 + Random.nextLong(0, 5_001)).milliseconds)
                continue
            }

            // A sixth consecutive 429 also lands here and is thrown.
            if (responseCode !in 200..299) {
                val retryHeader = response.headers[HttpHeaders.RetryAfter]
                val retryAfter = retryHeader?.let(::parseRetryAfterHeader)
                throw BackupException(errorMessage(responseCode, response), responseCode)
            }

            // A 2xx reply can still fail: success false or null data throws with status 0, which
            // keeps it apart from HTTP error codes.
            val envelope = response.body<Response<T>>()
            if (!envelope.success) {
                throw BackupException(
                    envelope.message ?: "Cloud backup failed.",
                    0)
            }
            return envelope.data
                ?: throw BackupException("The server returned incomplete cloud data.", 0)
        }
    }

    /**
     * The error-reason header on 401 or 403 separates a failed app verification from an expired
     * sign-in.
     */
    private fun errorMessage(status: Int, response: HttpResponse): String = when (status) {
        401, 403 -> if (response.headers[FORBIDDEN_REASON_HEADER] != null) {
            "App verification failed. Try again with the latest SolteTor version."
        } else {
            "Sign in again to continue cloud backup."
        }
        404 -> "Cloud backup is currently unavailable. Please try again later."
        429 -> "Cloud backup is temporarily busy. Please try again later."
        503 -> "Cloud backup is currently unavailable. Please try again later."
        else -> "Cloud backup could not be completed. Please try again."
    }

    companion object {
        private const val SYNC_OWNER_HEADER = "X-SolteTor-Sync-Owner"
        private const val FORBIDDEN_REASON_HEADER = "X-SolteTor-Error"
    }
}
