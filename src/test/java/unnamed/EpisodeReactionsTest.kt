package unnamed

import com.soltetor.android.AppLauncher
import com.soltetor.android.MainActivity
import com.soltetor.stubs.StubServer
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Liking and disliking the episode the player is on, from its anime's Details page, against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EpisodeReactionsTest {
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }

    @After
    fun close() {
        AppLauncher.closeAll()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    private fun await(activity: MainActivity, vararg wanted: String) {
        repeat(500) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            val shown = AppLauncher.texts(activity)
            if (wanted.all { it in shown }) return
            Thread.sleep(10)
        }
        fail("${wanted.toList()} not in ${AppLauncher.texts(activity)}")
    }

    @Test
    fun aSignedInUserLikesThenDislikesThePlayingEpisodeAndSeesTheCounts() {
        FakeAndroidKeyStore.install()
        val activity = AppLauncher.launch(AppLauncher.intent("https://streaming.example/anime/iron-lantern")).get()
        runBlocking { GlobalContext.get().get<UserPreferences>().updateData(Session(accountId = "mika@example.com")) }
        await(activity, "Episode 2")
        AppLauncher.click(activity, "Episode 2")
        // The header now has the playing episode's row: both counts at 0.
        await(activity, "Like episode", "Dislike episode")
        AppLauncher.click(activity, "Like episode")
        await(activity, "Remove like", "1")
        AppLauncher.click(activity, "Dislike episode")
        await(activity, "Remove dislike", "Like episode")
        val api = ApiService(GlobalContext.get().get<HttpClient>(named("engagementClient")))
        // The row shows the pending reaction at once; the send (ReactionRetryJob) may still be on its way.
        Screen.await { runBlocking { api.getEpisodeEngagement("iron-lantern", 2)!!.dislikes } == 1L }
        val counts = runBlocking { api.getEpisodeEngagement("iron-lantern", 2)!! }
        assertEquals(0L to 1L, counts.likes to counts.dislikes)
        assertEquals(ReactionToken.DISLIKE, runBlocking { api.getEpisodeReaction("mika@example.com", "iron-lantern", 2)!!.reaction })
    }

    /** The shown count takes out the committed reaction (already in the base) and adds the shown one, never below 1 for its own. */
    @Test
    fun theShownCountsAdjustTheBaseForTheShownReaction() {
        val votes = VoteViewModel(ReactionProcessor(HttpClient()), kotlinx.coroutines.MainScope(), {}, {})
        votes.reaction = ReactionToken.LIKE
        assertEquals(9L, VoteViewModel.adjustLikeCount(ReactionToken.NONE, votes, 10L, ReactionToken.LIKE))
        assertEquals(11L, VoteViewModel.adjustLikeCount(ReactionToken.DISLIKE, votes, 10L, ReactionToken.DISLIKE))
        assertEquals(1L, VoteViewModel.adjustLikeCount(ReactionToken.LIKE, votes, 0L, ReactionToken.LIKE))
        assertEquals(null, VoteViewModel.adjustLikeCount(ReactionToken.LIKE, votes, null, ReactionToken.LIKE))
    }
}
