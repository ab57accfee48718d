package unnamed

import android.content.Context
import kotlinx.coroutines.flow.flowOf
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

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
            single<AdProvider> { RewardedAdManager(AdSettings()) }
            single { ConsentService() }
        }

        /**
         * Backups: the settings store and BackupManager (BackupWorker, BackupScheduleJob and the restore resolve it).
         * Until the account part binds BackupManager.AccountRepository, backups see no signed-in account.
         */
        @JvmField
        val backupModule: Module = module {
            single { BackupPreferences(androidContext()) }
            single {
                BackupManager(
                    androidContext(), get(), get(),
                    getOrNull() ?: BackupManager.AccountRepository { flowOf(BackupManager.AccountState(null)) },
                )
            }
        }

        @JvmField
        val appModules: List<Module> = listOf(adModule, backupModule)
    }
}
