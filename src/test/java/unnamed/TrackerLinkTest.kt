/*
 * Completes a tracker sign-in the way a browser redirect would, by handing a callback URL to
 * OAuthSignInCoroutine. The TrackerConnector's HTTP clients all go to a Loopback server that
 * replies with queued answers. Each connector starts from a store holding one pending ANILIST
 * authorization with state state-1 and verifier verifier-1, so the tests vary only the callback
 * URL and the creation time. Rejected callbacks must fail before any request is made. An accepted
 * callback must make four requests in order, store the linked account, clear the pending
 * authorization and report success. The callback activity must turn a rejection into a toast and a
 * return to the main activity.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.soltetor.android.TrackerCallbackActivity
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.datastore.core.Serializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Linking a tracker: the browser's callback URL through OAuthSignInCoroutine, the vault and the tracker on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrackerLinkTest {
    /**
     * Records every request and replies with the queued answers in order; it is closed after each
     * test.
     */
    private val loopback = Loopback()
    /**
     * Messages the connector reports, filled only when connector attaches a sink to its
     * notifications.
     */
    private val messages = mutableListOf<String>()

    /**
     * Installs FakeAndroidKeyStore before each test so the encrypted tracker store can be written.
     */
    @Before
    fun setUp() = FakeAndroidKeyStore.install()

    @After
    fun tearDown() {
        loopback.close()
    }

    /**
     * createdAt sets when the pending authorization was made, which lets a test age it. The store
     * is overwritten first, so every connector starts from the same pending state. Both API
     * clients share loopback's client and the user id user-1.
     */
    private fun connector(createdAt: Long, collectMessages: Boolean = true): TrackerConnector = runBlocking {
        val store = TrackerStorageRepository(org.robolectric.RuntimeEnvironment.getApplication())
        store.updateStorage { Event2(pendingAuth = PendingAuthorization(TrackerService.ANILIST, "user-1", "state-1", "verifier-1", createdAt)) }
        TrackerConnector(TrackerVaultApi(loopback.client) { "user-1" }, MediaSyncClient(loopback.client), store, { "user-1" }, { emptyList() }, org.robolectric.RuntimeEnvironment.getApplication())
            .also { if (collectMessages) it.notifications.target = MessageSink { message -> messages += message } }
    }

    /**
     * Returns the failure's message, or null when the callback succeeded, so tests compare the
     * text shown to the user.
     */
    private fun callback(connector: TrackerConnector, url: String): String? = runBlocking {
        runCatching { OAuthSignInCoroutine(connector, url).invoke() }.exceptionOrNull()?.message
    }

    @Test
    fun aWrongStateOrALateCallbackIsRejected() {
        // Both callbacks fail with the same message: the first carries the wrong state, the second
        // the right state but a different provider path than the pending ANILIST authorization.
        val fresh = connector(System.currentTimeMillis())
        assertEquals("This connection request could not be verified. Please try again.", callback(fresh, "com.soltetor.android://oauth/anilist?state=state-2"))
        assertEquals("This connection request could not be verified. Please try again.", callback(fresh, "com.soltetor.android://oauth/mal?state=state-1"))
        // Created 11 * 60 * 1000 = 660000 ms ago; even with the right state and provider, the
        // callback is refused as too late.
        val late = connector(System.currentTimeMillis() - 11 * 60 * 1000L)
        assertEquals("This connection request could not be verified. Please try again.", callback(late, "com.soltetor.android://oauth/anilist?state=state-1"))
        // No request reached the server, so every check runs before the code exchange.
        assertEquals(0, loopback.requests.size)
    }

    @Test
    fun theCallbackActivityShowsARejectionAndReturnsToConnectedApps() {
        val connector = connector(System.currentTimeMillis(), collectMessages = false)
        // The activity takes its connector from Koin, so a one-off container holding this
        // connector is started and then stopped around it.
        startKoin { modules(module { single { connector } }) }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("com.soltetor.android://oauth/anilist?state=state-2"))
        val activity = Robolectric.buildActivity(TrackerCallbackActivity::class.java, intent).setup().get()
        // The activity handles the callback and finishes itself; this loop runs main-looper tasks
        // until it does.
        while (!activity.isFinishing) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Stopped before the assertions, so a failing assertion does not leave this container
        // running for the other tests.
        stopKoin()

        assertEquals("This connection request could not be verified. Please try again.", ShadowToast.getTextOfLatestToast())
        val next = shadowOf(activity).nextStartedActivity
        assertEquals("com.soltetor.android.MainActivity", next.component!!.className)
        assertEquals(true, next.getBooleanExtra("open_connected_apps", false))
    }

    @Test
    fun theCallbackLinksAniList() {
        val expiresAt = System.currentTimeMillis() + 3_600_000L
        // Answers are consumed in request order: the code exchange, the profile query, the tracker
        // list and the tracker save, matching the request lines checked below.
        loopback.answers += 200 to """{"success":true,"data":{"provider":"ANILIST","accessToken":"token-a","expiresAt":$expiresAt}}"""
        loopback.answers += 200 to """{"data":{"Viewer":{"id":5,"name":"me"}}}"""
        loopback.answers += 200 to """{"success":true,"data":[]}"""
        loopback.answers += 200 to """{"success":true,"data":{"provider":"ANILIST","accessToken":"token-a","expiresAt":$expiresAt,"remoteUserId":"5","username":"me"}}"""
        val connector = connector(System.currentTimeMillis())

        assertNull(callback(connector, "com.soltetor.android://oauth/anilist?state=state-1"))

        assertEquals(listOf("POST /api.nexaview.example/oauth/anilist/complete", "POST /graphql.anilist.co/", "GET /api.nexaview.example/users/me/trackers", "PUT /api.nexaview.example/users/me/trackers/ANILIST"), loopback.requests.map { it.line })
        // The pending authorization's state and verifier are what is sent, with the verifier
        // carried as proof.
        assertEquals("""{"state":"state-1","proof":"verifier-1"}""", loopback.requests[0].body)
        val stored = runBlocking { connector.storage.dataFlow.first() }
        assertEquals("me", stored.trackers.getValue(TrackerService.ANILIST).userName)
        // The pending authorization is removed once the link succeeds.
        assertNull(stored.pendingAuth)
        assertEquals(listOf("AniList connected."), messages)
        // The store's bytes (its serializer's output) are encrypted.
        @Suppress("UNCHECKED_CAST")
        val bytes = java.io.ByteArrayOutputStream().also { runBlocking { (ConnectedAppsSerializer.INSTANCE as Serializer<Event2>).writeTo(stored, it) } }
        // The access token must not appear as plain text in those bytes.
        assertFalse(bytes.toByteArray().decodeToString().contains("token-a"))
    }
}
