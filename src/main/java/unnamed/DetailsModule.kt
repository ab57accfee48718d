package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The Details route: its source, the list repository and, per anime id (the injected String), its view model
 * (ContentLambda3 case 26), whose watch history is the WatchHistoryRepository on the DAO that marking an episode
 * watched writes through.
 */
@JvmField
val detailsModule: Module = module {
    single { CachedSource(get()) }
    single<SourceHolder> { SyncRepository(get(), get(), get(), get(), get(), CacheState(get<CloudSyncRepository>().accountVersion), get(), get()) }
    viewModel { (animeId: String) -> AccountSource(get(), WatchHistoryRepository(get(), get<com.soltetor.local.SolteTorDatabase>()), get(), animeId) }
}
