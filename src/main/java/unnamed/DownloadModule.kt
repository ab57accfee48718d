/*
 * Registers the download feature's Koin definitions: the settings store, a shared HTTP client, the
 * download repository, the bulk download's readiness source and manager, and two view models. Each
 * single is built once per container, on its first lookup. The DownloadViewModel definition is the
 * only one that takes a value from its caller, so whoever requests it must pass that parameter.
 */
package unnamed

import com.soltetor.remote.BackendOverride
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * TypeSwitchFunction case 15 (the downloads part of the Koin module), as far as its classes compile: the download
 * settings store, registered as DownloadFactoryConfig and bound to DownloadSettingsRepository (ContentLambda3 case 29),
 * and the OkHttp client ExternalDownloadService injects (with the backend setting's interceptor); the download
 * repository DownloadService (DefinitionLambda 0), the bulk download's readiness source DownloadRepository2 and
 * BulkDownloadManager (which BulkDownloadWorker reads from the global Koin), the Downloads view model ChannelOwner
 * (case 20's factory) and the Details route's DownloadViewModel (case 20's DefinitionLambda 3, one per anime id given as
 * its parameter: the repositories, the id, the download settings and the batches).
 */
object DownloadModule {
    @JvmField
    val module: Module = module {
        // The bind makes a lookup of DownloadFactoryConfig return this same settings instance, so
        // both types share one store.
        single { DownloadSettingsRepository(androidContext()) } bind DownloadFactoryConfig::class
        // Every request made through this client passes through the backend override interceptor.
        single { OkHttpClient.Builder().addInterceptor(BackendOverride.interceptor()).build() }
        single { DownloadService(androidContext()) }
        single { DownloadRepository2(get(), get(), get()) }
        single { BulkDownloadManager(androidContext(), get(), get()) }
        viewModel { ChannelOwner(get(), get()) }
        // The third constructor argument comes from the parameters the caller supplies. The other
        // four are resolved from the container.
        viewModel { params -> DownloadViewModel(get(), get(), params.get(), get(), get()) }
    }
}
