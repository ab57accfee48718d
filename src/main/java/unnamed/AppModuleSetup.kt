package unnamed

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.soltetor.local.databaseModule
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.dsl.onClose

/**
 * The Application's `startKoin {}` body: `androidContext` (ContextAction case 0) and the app's modules, each type
 * registered under the type the code resolves and built by the class the code builds for it.
 */
class AppModuleSetup(private val context: Context, private val kind: Byte) : (KoinApplication) -> Unit {
    override fun invoke(app: KoinApplication) {
        app.androidContext(context)
        app.modules(appModules)
    }

    companion object {
        /** ComposeDispatcher case 18: one manager for the process, so the SDK start and later ad requests share its state. */
        @JvmField
        val adModule: Module = module {
            single<AdProvider>(definition = ComposeDispatcher(18.toByte()) as Definition<AdProvider>)
            single { ConsentService() }
        }

        /**
         * ClientSetupInitializer case 3 (the four named HttpClients, BootstrapRepository and AnimeRemoteApi, built by
         * DependencyFactory2's kinds), the session manager the api and engagement clients' kinds resolve, and the
         * other Api classes on those clients.
         */
        @JvmField
        val networkModule: Module = module {
            ClientSetupInitializer(3).invoke(this)
            single { SessionManager() }
            // The anime-list import calls go to the authenticated backend base (https://api.example), as apiClient does.
            single { AnimeListImportApi(get(named("apiClient"))) }
            // The episode reactions (VoteViewModel's repository) on engagementClient.
            single { ReactionProcessor(get(named("engagementClient"))) }
        }

        /**
         * Backups: the backup settings store and BackupManager (BackupWorker, BackupScheduleJob and the restore resolve
         * it), which backs up and restores the settings of the settings and download modules.
         * The account a backup sees is UserPreferences' session (the guest session is signed out).
         */
        @JvmField
        val backupModule: Module = module {
            single { BackupPreferences(androidContext()) }
            single<BackupManager.AccountRepository> {
                val sessions = get<UserPreferences>()
                BackupManager.AccountRepository {
                    sessions.data.map { BackupManager.AccountState(it.takeIf { session -> session.accountId != "guest" }) }
                }
            }
            single { BackupManager(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
            // StartupChecker's backup start follows the session store through it.
            single { DefaultSessionCloser(get()) }
            // The cloud backup client on the authenticated backend client, for the signed-in account (none for the guest).
            single { CloudSyncApi(get(named("apiClient"))) { get<UserPreferences>().data.first().accountId.takeUnless { it == "guest" } } }
            // The cloud sync the Application starts once; its scope ends with the container.
            single { CloudSyncRepository(androidContext(), get(), get(), get(), get(), get()) } onClose { it?.scope?.cancel() }
        }

        /** The Application's other starts: the tracker-sync repository (its scope ends with the container) and AppService. */
        @JvmField
        val startModule: Module = module {
            single { DatabaseHolder(get(), get(), get()) } onClose { it?.scope?.cancel() }
            single { AppService() }
        }

        /** MainActivityInjector kind 1: one Discord presence manager for the process. */
        @JvmField
        val presenceModule: Module = module {
            single { DiscordPresenceManager() }
        }

        /** The settings part: the player-settings store (CloudSyncRepository2 and the settings screens read it). */
        @JvmField
        val settingsModule: Module = module {
            single { AnimeSettingsStore(androidContext()) }
            single { SettingsStore(androidContext()) }
            // StartupChecker resolves TopicUpdater and uses it as NotificationTopicSettings.
            single<TopicUpdater> { NotificationTopicSettings(get(), FirebaseMessaging.getInstance()) }
            // The app-update view model. The update host is left unsigned, as on bootstrapClient.
            single { AppUpdatePrefs(androidContext()) }
            single { UpdateApi(get(named("bootstrapClient"))) }
            // Bug reports go to the backend's reports/new on apiClient.
            single { ReportClient(get(named("apiClient"))) }
            single { BugReportSender(get()) }
            viewModel { UpdateFlows(get(), get(), AppInstaller(androidContext()), get(named("bootstrapClient"))) }
            // The app-wide settings view model: the settings store in three roles, the session, the topics, the player
            // settings store, the database, the backup settings and manager, the cloud sync repository, bug reports
            // and the Discord presence manager.
            viewModel { SearchViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        }

        /**
         * The library part: the watch history view model (NavGraphContent's WatchHistory and Home entries share it)
         * the list import/export and My list.
         */
        @JvmField
        val libraryModule: Module = module {
            viewModel { WatchHistoryViewModel(get(), get()) }
            single { SyncRepositoryImpl(get()) }
            viewModel { ImportViewModel(get(), get()) }
            viewModel { MyListViewModel(get(), get()) }
        }

        /** The player part: the player overlay's view model (SwitchFunction.2 case 10 registers PlayerViewModel as a viewModel). */
        @JvmField
        val playerModule: Module = module {
            // What it plays goes to the Discord presence manager (PresenceMessages), where the app registers one.
            viewModel { PlayerViewModel(get(), androidContext(), getOrNull(), get(), getOrNull(), getOrNull()).also { vm -> getOrNull<DiscordPresenceManager>()?.let { PresenceMessages.follow(vm, it, get()) } } }
        }

        @JvmField
        val appModules: List<Module> = listOf(adModule, databaseModule, networkModule, backupModule, startModule, presenceModule, settingsModule, accountModule, browseModule, detailsModule, libraryModule, DownloadModule.module, playerModule)
    }
}
