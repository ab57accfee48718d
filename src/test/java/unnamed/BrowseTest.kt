package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.local.SolteTorDatabase
import com.soltetor.local.databaseModule
import com.soltetor.model.Anime
import com.soltetor.model.Home
import com.soltetor.model.SearchSuggestion
import com.soltetor.model.schedule.AnimeSchedule
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.Instant
import java.time.ZoneId

/** The Browse routes' models against the stub server's catalogue (six anime; Comedy has two, "iron" names two). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseTest {
    private val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext<Application>())
        modules(AppModuleSetup.networkModule, databaseModule, browseModule)
    }.koin

    @After
    fun close() {
        koin.get<SolteTorDatabase>().close()
        koin.close()
        System.clearProperty("soltetor.backend")
        server.stop()
    }

    private fun <T : Any> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            read()?.let { return it }
            Thread.sleep(20)
        }
        fail("timed out")
        throw AssertionError()
    }

    @Suppress("UNCHECKED_CAST")
    private fun home(state: GenreUiState, genre: String) = (state.genreData[genre] as? PlaybackStateActive<Home>)?.data

    @Test
    fun homeShowsTheSectionsAGenreChipFiltersAndContinueWatchingListsWhatWasPlayed() {
        val home = koin.get<HomeController>()
        val all = await { home(home.uiState.value, "") }
        assertEquals(6, all.trending.size)
        assertEquals(8, await { home.uiState.value.genres.takeIf { it.isNotEmpty() } }.size)
        home.selectGenre("Comedy")
        val comedy = await { home(home.uiState.value, "Comedy") }
        assertEquals(listOf(2, "Comedy", 2), listOf(comedy.trending.size, home.uiState.value.selectedGenre, home.uiState.value.selectedGenreIndex))

        val dao = koin.get<WatchProgressDao>()
        runBlocking {
            dao.upsertProgress(WatchProgress("a::1", "starlit-harbor", null, 900001, 800001, "Starlit Harbor", "The Dark Lamp", null, null, 1, 60_000, 1_440_000, false, 1_000))
            dao.upsertProgress(WatchProgress("a::2", "starlit-harbor", null, 900001, 800001, "Starlit Harbor", "Nets and Knots", null, null, 2, 30_000, 1_440_000, false, 3_000))
            dao.upsertProgress(WatchProgress("b::1", "paper-comet", null, 900003, 800003, "Paper Comet", "Ep 1", null, null, 1, 10_000, 1_440_000, false, 2_000))
        }
        val history = koin.get<FilterController>()
        val rows = await { history.watchHistory.value.items.takeIf { it.size == 2 } }
        assertEquals(listOf("a::2", "b::1"), rows.map { it.id })
    }

    @Test
    fun searchFindsByTextWithSuggestionsAndKeepsRecentSearches() {
        val search = koin.get<SearchModel>()
        search.onQueryChange("  moon ")
        @Suppress("UNCHECKED_CAST")
        val suggestions = await { (search.suggestions.value as? PlaybackStateActive<List<SearchSuggestion>>)?.data }
        assertEquals(1, suggestions.size)
        search.search("Iron")
        @Suppress("UNCHECKED_CAST")
        assertEquals(2, await { (search.results.value as? PlaybackStateActive<List<Anime>>)?.data }.size)
        search.search("comet")
        search.search(" iron ")
        assertEquals(listOf("iron", "comet"), await { search.history.value.takeIf { it.size == 2 && it[0] == "iron" } })
        search.deleteQuery("COMET")
        assertEquals(listOf("iron"), await { search.history.value.takeIf { it.size == 1 } })
        search.clearHistory()
        await { search.history.value.takeIf { it.isEmpty() } }
    }

    @Test
    fun scheduleShowsTheEpisodesAiringOnThePickedDay() {
        val schedule = koin.get<ScheduleViewModel>()
        // Moonwell Academy's first episode airs at 1799485200 (epoch seconds).
        val day = Instant.ofEpochSecond(1799485200).atZone(ZoneId.systemDefault()).toLocalDate()
        schedule.selectDate(day)
        @Suppress("UNCHECKED_CAST")
        val shows = await { (schedule.state.value.states[day.toString()] as? PlaybackStateActive<List<AnimeSchedule>>)?.data }
        assertEquals(day, schedule.state.value.date)
        assertEquals(listOf("moonwell-academy" to 1), shows.map { it.id to it.episode })
    }
}
