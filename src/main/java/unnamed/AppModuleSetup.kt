package unnamed

import android.content.Context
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
        /** ComposeDispatcher case 18: a new manager each time, built without the scope. */
        @JvmField
        val adModule: Module = module {
            factory<AdProvider> { RewardedAdManager(AdSettings()) }
            single { ConsentService() }
        }

        @JvmField
        val appModules: List<Module> = listOf(adModule)
    }
}
