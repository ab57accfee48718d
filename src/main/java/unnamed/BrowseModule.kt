/*
 * Registers with Koin one shared QueryHistoryStore on the application context and one
 * ScheduleRepository built from the container, plus three view models whose constructor arguments
 * get() resolves by type.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The Home, Search and Schedule routes' models and stores. */
@JvmField
val browseModule: Module = module {
    single { QueryHistoryStore(androidContext()) }
    single { ScheduleRepository(get()) }
    viewModel { SessionHolder(get()) }
    viewModel { SearchModel(get(), get()) }
    viewModel { ScheduleViewModel(get()) }
}
