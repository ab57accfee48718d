package unnamed

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The four Ktor client configurations of ClientSetupInitializer (cases 4-21), one per named client of the network
 * module. Each installs JSON content negotiation (the JSON builder cases 18-21 all set one flag, read here as
 * `ignoreUnknownKeys` as in the app's other Json instances), a request timeout and the app's user agent.
 */
object ClientConfigs {
    /** Cases 7, 10, 14 and 17. */
    const val USER_AGENT = "SolteTor/3.5.0 (Android)"

    /** bootstrapClient (case 4 with 8/18, 9, 10): non-2xx replies do not throw; callers check the status. */
    @JvmStatic
    fun bootstrap(config: HttpClientConfig<*>) = with(config) {
        expectSuccess = false
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) { requestTimeoutMillis = 20000L }
        install(UserAgent) { agent = USER_AGENT }
    }

    /** userAuthClient (cases 15/20, 16, 17). */
    @JvmStatic
    fun userAuth(config: HttpClientConfig<*>) = with(config) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) { requestTimeoutMillis = 20000L }
        install(UserAgent) { agent = USER_AGENT }
    }

    /** engagementClient (AuthClientConfigurer variant 0: cases 5/19, 6, 7): short 8000 ms timeout. */
    @JvmStatic
    fun engagement(config: HttpClientConfig<*>) = with(config) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) { requestTimeoutMillis = 8000L }
        install(UserAgent) { agent = USER_AGENT }
    }

    /** apiClient (AuthClientConfigurer other variants: cases 11/21, 12, 13, 14): 60000 ms timeout, up to 3 retries. */
    @JvmStatic
    fun api(config: HttpClientConfig<*>) = with(config) {
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        install(HttpTimeout) { requestTimeoutMillis = 60000L }
        install(HttpRequestRetry) { maxRetries = 3 }
        install(UserAgent) { agent = USER_AGENT }
    }
}
