/*
 * Registers the Room database and three DAOs as Koin singletons. The database is built once from
 * the Android context with the file name soltetor.db. The three DAO definitions are
 * DependencyFactory2 instances cast to Definition, which ties kinds 3, 4 and 5 to the
 * WatchProgressDao, AnimeListDao and CloudSyncDao types.
 */
package com.soltetor.local

import androidx.room.Room
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.dsl.module
import unnamed.AnimeListDao
import unnamed.CloudSyncDao
import unnamed.DependencyFactory2
import unnamed.WatchProgressDao

/**
 * The local database for the DI container. The first commit resolves SolteTorDatabase and hands out its three DAOs
 * (DependencyFactory2 kinds 3 to 5) but has no definition that builds it; Room finds SolteTorDatabase_Impl by name.
 */
@Suppress("UNCHECKED_CAST")
@JvmField
val databaseModule: Module = module {
    single { Room.databaseBuilder(androidContext(), SolteTorDatabase::class.java, "soltetor.db").build() }
    single(definition = DependencyFactory2(3) as Definition<WatchProgressDao>)
    single(definition = DependencyFactory2(4) as Definition<AnimeListDao>)
    single(definition = DependencyFactory2(5) as Definition<CloudSyncDao>)
}
