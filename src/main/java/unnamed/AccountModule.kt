package unnamed

import kotlinx.coroutines.flow.first
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * Account and trackers for the DI container (the first commit has no definitions for them): the session store, the
 * token vault on the signed-in user's client, the tracker client (AniList, MyAnimeList: no app credentials), the
 * connector over the encrypted connected apps store and the local list, and the tracker sync the worker resolves.
 */
@JvmField
val accountModule: Module = module {
    single { UserPreferences(androidContext()) }
    single { TrackerStorageRepository(androidContext()) }
    single { TrackerVaultApi(get(named("userAuthClient"))) { get<UserPreferences>().data.first().accountId } }
    single { MediaSyncClient(get(named("bootstrapClient"))) }
    single {
        val preferences = get<UserPreferences>()
        val animeListDao = get<AnimeListDao>()
        TrackerConnector(
            get(), get(), get(),
            { preferences.data.first().accountId },
            {
                animeListDao.observeAllWithProgress().first().map { (anime, episode) ->
                    SyncEntry(anime.anilistId, anime.malId, anime.watchStatus, maxOf(anime.importedProgress, episode ?: 0).toLong(), anime.totalEpisodes, changedAt = anime.updatedAt)
                }
            },
            androidContext(),
        )
    }
    single { AnimeDataSource(get(), get()) }
    viewModel { AuthViewModel(get()) }
}
