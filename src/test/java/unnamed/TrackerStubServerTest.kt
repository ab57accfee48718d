/*
 * Runs the app's own Koin graph under Robolectric against the stub server, whose base URL goes
 * into a system property as the test instance is built and is cleared after. The test drives the
 * OAuth round trip, passing back the state from the authorize URL, and pushes one local entry. It
 * checks the account and remote list through the same clients, then empties the tracker store and
 * expects refreshProfile to restore the link.
 */
package unnamed

import com.soltetor.model.animelist.WatchStatus
import com.soltetor.remote.BackendOverride
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The app (its Application, Koin modules and clients) with the stand-in server: link AniList through the OAuth broker,
 * then the tracker sync pushes a list entry to the stand-in AniList.
 */
@RunWith(RobolectricTestRunner::class)
class TrackerStubServerTest {
    /**
     * Reached by class name through reflection, with start(0) and baseUrl(); the returned object
     * is kept only so that stop() can be called later.
     */
    private val stub: Any = Class.forName("com.soltetor.stubs.StubServer").getMethod("start", Int::class.java).invoke(null, 0)
        .also { System.setProperty(BackendOverride.PROPERTY, it.javaClass.getMethod("baseUrl").invoke(it) as String) }

    @After
    fun tearDown() {
        // Cleared first, so no later test inherits the override.
        System.clearProperty(BackendOverride.PROPERTY)
        stub.javaClass.getMethod("stop").invoke(stub)
    }

    @Test
    fun linkAniListThenPushAListEntry() = runBlocking {
        FakeAndroidKeyStore.install()
        val koin = GlobalContext.get()
        koin.get<UserPreferences>().updateData(Session(accountId = "user-1"))
        val connector = koin.get<TrackerConnector>()

        val authorizeUrl = AuthorizationCoroutine(connector, TrackerService.ANILIST).invoke()
        // The redirect passes back the state that the authorize URL issued.
        val state = android.net.Uri.parse(authorizeUrl).getQueryParameter("state")
        OAuthSignInCoroutine(connector, "com.soltetor.android://oauth/anilist?state=$state").invoke()
        koin.get<AnimeListDao>().upsert(
            AnimeListItem("a-900003", null, 900003, null, "Stand-in", null, null, 12, 12, null, WatchStatus.WATCHING, 2, 0, null, null, 1L, 2L),
        )
        val moreWork = koin.get<AnimeDataSource>().syncTrackers("user-1")

        val account = connector.next().getItems().getValue(TrackerService.ANILIST)
        val remote = koin.get<MediaSyncClient>().fetchAnimeList(account).single { it.untrustedId == 900003 }
        assertEquals(listOf("demo", "5001"), listOf(account.userName, account.userId))
        // syncTrackers reports no remaining work after this single pass.
        assertFalse(moreWork)
        assertEquals(WatchStatus.WATCHING to 2, remote.status to remote.progress)

        // Another device: its store starts empty and takes the linked AniList from the vault.
        connector.storage.updateStorage { Event2() }
        connector.refreshProfile()
        assertEquals("demo", connector.next().getItems().getValue(TrackerService.ANILIST).userName)
    }
}
