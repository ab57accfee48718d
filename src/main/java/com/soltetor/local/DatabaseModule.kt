package com.soltetor.local

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The local database for the DI container. The first commit resolves SolteTorDatabase and hands out its three DAOs
 * (DependencyFactory2 kinds 3 to 5) but has no definition that builds it; Room finds SolteTorDatabase_Impl by name.
 */
@JvmField
val databaseModule: Module = module {
    single { Room.databaseBuilder(androidContext(), SolteTorDatabase::class.java, "soltetor.db").build() }
    single { get<SolteTorDatabase>().watchProgressDao() }
    single { get<SolteTorDatabase>().animeListDao() }
    single { get<SolteTorDatabase>().cloudSyncDao() }
}
