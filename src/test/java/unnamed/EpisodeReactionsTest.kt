package unnamed

import android.app.Application
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import io.ktor.client.HttpClient
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Liking and disliking an episode through ApiService; the stub server records the reaction per owner and counts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpisodeReactionsTest {
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val koin = koinApplication { modules(AppModuleSetup.networkModule) }.koin

    @After
    fun close() {
        koin.close()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    @Test
    fun aLikeThenADislikeAreRecordedAndCounted() = runBlocking {
        val api = ApiService(koin.get<HttpClient>(named("engagementClient")))
        assertEquals(ReactionToken.NONE, api.getEpisodeReaction("owner-1", "iron-lantern", 2)!!.reaction)
        val liked = api.setEpisodeReaction("owner-1", "iron-lantern", 2, ReactionRequest(ReactionToken.LIKE, 0, "m1"))!!
        assertEquals(ReactionToken.LIKE, liked.reaction)
        assertEquals(1L, liked.revision)
        assertEquals(1L, api.getEpisodeEngagement("iron-lantern", 2)!!.likes)
        api.setEpisodeReaction("owner-1", "iron-lantern", 2, ReactionRequest(ReactionToken.DISLIKE, 1, "m2"))
        val counts = api.getEpisodeEngagement("iron-lantern", 2)!!
        assertEquals(0L to 1L, counts.likes to counts.dislikes)
        assertEquals(ReactionToken.DISLIKE, api.getEpisodeReaction("owner-1", "iron-lantern", 2)!!.reaction)
    }
}
