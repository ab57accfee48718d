/*
 * Provides the concrete Room database behind SolteTorDatabase. Each DAO getter returns an
 * implementation created lazily, once per database instance and bound to it. The open delegate
 * creates and drops the six tables and writes the identity hash. On each open it checks the live
 * schema against the expected column and index layouts. After a successful open it starts the
 * invalidation tracker, which watches the same six table names so queries can be told about
 * writes. clearAllTables empties those tables through Room's clearing routine.
 */
package com.soltetor.local;

import com.soltetor.local.dao.AnimeListDao_Impl;
import com.soltetor.local.dao.CloudSyncDao_Impl;
import com.soltetor.local.dao.WatchProgressDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.AnimeListDao;
import unnamed.CloudSyncDao;
import unnamed.WatchProgressDao;

public final class SolteTorDatabase_Impl extends SolteTorDatabase {

    /**
     * Kotlin's lazy(Function0) defaults to synchronized mode, so concurrent first calls still
     * yield one DAO object.
     */
    private final Lazy _animeListDao;

    private final Lazy _watchProgressDao;

    private final Lazy _cloudSyncDao;

    /**
     * Only stores the factory lambdas; no DAO is built until its getter is first called, so the
     * order of these lines has no effect.
     */
    public SolteTorDatabase_Impl() {
        Function0<Object> watchProgressProvider = () -> createWatchProgressDao(this);
        this._watchProgressDao = LazyKt.lazy(watchProgressProvider);
        Function0<Object> animeListProvider = () -> createAnimeListDao(this);
        this._animeListDao = LazyKt.lazy(animeListProvider);
        Function0<Object> cloudSyncProvider = () -> createCloudSyncDao(this);
        this._cloudSyncDao = LazyKt.lazy(cloudSyncProvider);
    }

    @Override
    public AnimeListDao animeListDao() {
        // The first call builds AnimeListDao_Impl against this database, and later calls return
        // that same object.
        return (AnimeListDao) this._animeListDao.getValue();
    }

    @Override
    public WatchProgressDao watchProgressDao() {
        return (WatchProgressDao) this._watchProgressDao.getValue();
    }

    /**
     * Each lambda body below goes through a public static create method to this private factory.
     */
    private static final AnimeListDao_Impl _animeListDao$lambda$0(SolteTorDatabase_Impl this$0) {
        return new AnimeListDao_Impl(this$0);
    }

    @Override
    public CloudSyncDao cloudSyncDao() {
        return (CloudSyncDao) this._cloudSyncDao.getValue();
    }

    private static final WatchProgressDao_Impl _watchProgressDao$lambda$0(SolteTorDatabase_Impl this$0) {
        return new WatchProgressDao_Impl(this$0);
    }

    private static final CloudSyncDao_Impl _cloudSyncDao$lambda$0(SolteTorDatabase_Impl this$0) {
        return new CloudSyncDao_Impl(this$0);
    }

    public static AnimeListDao_Impl createAnimeListDao(SolteTorDatabase_Impl impl) {
        return _animeListDao$lambda$0(impl);
    }

    public static WatchProgressDao_Impl createWatchProgressDao(SolteTorDatabase_Impl impl) {
        return _watchProgressDao$lambda$0(impl);
    }

    public static CloudSyncDao_Impl createCloudSyncDao(SolteTorDatabase_Impl impl) {
        return _cloudSyncDao$lambda$0(impl);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Two empty maps: no shadow tables and no view-to-table links for the tracker.
        Map map = new LinkedHashMap();
        Map map2 = new LinkedHashMap();
        // These names must match the tables created below, or writes to an unlisted table would
        // never notify observers.
        return new InvalidationTracker(this, map, map2, "watch_progress", "anime_list", "removed_watch_progress", "cloud_sync_entries", "cloud_sync_workspace", "cloud_sync_removals");
    }

    @Override
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // No auto-migration specs are required.
        return new LinkedHashSet();
    }

    @Override
    public List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> specs) {
        // No auto-migrations are supplied for moving between schema versions.
        return new ArrayList();
    }

    @Override
    public RoomOpenDelegate createOpenDelegate() {
        // Schema version 6 with its identity hash and legacy hash; the hash must equal the one
        // written into room_master_table in createAllTables.
        return new RoomOpenDelegate(6, "b57cbdf6894489d7c4e88c93d44450d7", "0480a6ded25efbfb782dff3031583205") {
            @Override
            public void createAllTables(SQLiteConnection connection) {
                // Rows are keyed by the text id, while the next statement's unique index allows at
                // most one row per (animeId, episodeNumber) pair.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `watch_progress` (`id` TEXT NOT NULL, `animeId` TEXT NOT NULL, `soltetorId` TEXT, `anilistId` INTEGER NOT NULL, `malId` INTEGER NOT NULL, `animeTitle` TEXT, `episodeTitle` TEXT NOT NULL, `coverImage` TEXT, `thumbnailImage` TEXT, `episodeNumber` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // A second row with a new id but the same anime and episode number violates this
                // index.
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_progress_animeId_episodeNumber` ON `watch_progress` (`animeId`, `episodeNumber`)");
                // Keyed by animeId alone; unlike in watch_progress, malId may be null here.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `anime_list` (`animeId` TEXT NOT NULL, `soltetorId` TEXT, `anilistId` INTEGER NOT NULL, `malId` INTEGER, `title` TEXT NOT NULL, `coverImage` TEXT, `bannerImage` TEXT, `totalEpisodes` INTEGER, `currentAiredEpisodes` INTEGER NOT NULL, `mediaStatus` TEXT, `watchStatus` TEXT NOT NULL, `importedProgress` INTEGER NOT NULL, `score` INTEGER NOT NULL, `format` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`animeId`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `removed_watch_progress` (`animeId` TEXT NOT NULL, PRIMARY KEY(`animeId`))");
                // Sync records are kept as JSON text, and conflictJson stays null when no conflict
                // is stored.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cloud_sync_entries` (`key` TEXT NOT NULL, `recordJson` TEXT NOT NULL, `conflictJson` TEXT, PRIMARY KEY(`key`))");
                // uploadsAllowed gets DEFAULT 0, which validation also expects as the default
                // string "0".
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cloud_sync_workspace` (`id` INTEGER NOT NULL, `owner` TEXT, `uploadsAllowed` INTEGER NOT NULL DEFAULT 0, `replacementOwner` TEXT, `pendingPreferencesJson` TEXT, `lastUploadedAt` INTEGER, `lastRefreshedAt` INTEGER, PRIMARY KEY(`id`))");
                // The composite key allows one removal row per owner and local key.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cloud_sync_removals` (`owner` TEXT NOT NULL, `localKey` TEXT NOT NULL, PRIMARY KEY(`owner`, `localKey`))");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Room compares the hash stored under row id 42 with the delegate's hash to see
                // whether the on-disk schema matches.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b57cbdf6894489d7c4e88c93d44450d7')");
            }

            @Override
            public void dropAllTables(SQLiteConnection connection) {
                // The CREATE statements declare no foreign keys, so the drop order does not
                // matter.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `watch_progress`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `anime_list`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `removed_watch_progress`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cloud_sync_entries`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cloud_sync_workspace`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cloud_sync_removals`");
            }

            @Override
            public void onCreate(SQLiteConnection connection) {
            }

            @Override
            public void onOpen(SQLiteConnection connection) {
                // Tracking begins only after the connection is open, on that same connection.
                SolteTorDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(SQLiteConnection connection) {
                // Removes Room's FTS sync triggers before migrations run; this schema declares no
                // FTS tables.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void onPostMigrate(SQLiteConnection connection) {
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
                Map map = new LinkedHashMap();
                // The fourth TableInfo.Column argument is the column's position in the primary key, with
                // 0 meaning it is not part of the key.
                map.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                // Indexed but not part of the key, so position 0.
                map.put("animeId", new TableInfo.Column("animeId", "TEXT", true, 0, null, 1));
                map.put("soltetorId", new TableInfo.Column("soltetorId", "TEXT", false, 0, null, 1));
                map.put("anilistId", new TableInfo.Column("anilistId", "INTEGER", true, 0, null, 1));
                // Marked not-null to match "malId INTEGER NOT NULL" in the watch_progress DDL.
                map.put("malId", new TableInfo.Column("malId", "INTEGER", true, 0, null, 1));
                map.put("animeTitle", new TableInfo.Column("animeTitle", "TEXT", false, 0, null, 1));
                map.put("episodeTitle", new TableInfo.Column("episodeTitle", "TEXT", true, 0, null, 1));
                map.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
                map.put("thumbnailImage", new TableInfo.Column("thumbnailImage", "TEXT", false, 0, null, 1));
                map.put("episodeNumber", new TableInfo.Column("episodeNumber", "INTEGER", true, 0, null, 1));
                map.put("positionMs", new TableInfo.Column("positionMs", "INTEGER", true, 0, null, 1));
                map.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
                map.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
                map.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                // The first set holds expected foreign keys and the second expected indices, both
                // compared by equals.
                Set set = new LinkedHashSet();
                Set set2 = new LinkedHashSet();
                // Must match the unique index DDL exactly, including name, uniqueness, column
                // order and ascending sort.
                set2.add(new TableInfo.Index("index_watch_progress_animeId_episodeNumber", true, Arrays.asList(new String[]{"animeId", "episodeNumber"}), Arrays.asList(new String[]{"ASC", "ASC"})));
                TableInfo _infoWatchProgress = new TableInfo("watch_progress", map, set, set2);
                // Reads the table as it exists on disk, so any drift from the DDL above makes
                // equals fail.
                TableInfo existingWatchProgress = TableInfo.read(connection, "watch_progress");
                // Checking stops at the first mismatched table; the message carries both the
                // expected and the found description.
                if (!_infoWatchProgress.equals(existingWatchProgress)) {
                    return new RoomOpenDelegate.ValidationResult(false, "watch_progress(com.soltetor.local.entity.WatchProgress).\n Expected:\n" + _infoWatchProgress + "\n Found:\n" + existingWatchProgress);
                }
                Map map2 = new LinkedHashMap();
                map2.put("animeId", new TableInfo.Column("animeId", "TEXT", true, 1, null, 1));
                map2.put("soltetorId", new TableInfo.Column("soltetorId", "TEXT", false, 0, null, 1));
                map2.put("anilistId", new TableInfo.Column("anilistId", "INTEGER", true, 0, null, 1));
                // Nullable here, matching "malId INTEGER" without NOT NULL in the anime_list DDL.
                map2.put("malId", new TableInfo.Column("malId", "INTEGER", false, 0, null, 1));
                map2.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                map2.put("coverImage", new TableInfo.Column("coverImage", "TEXT", false, 0, null, 1));
                map2.put("bannerImage", new TableInfo.Column("bannerImage", "TEXT", false, 0, null, 1));
                map2.put("totalEpisodes", new TableInfo.Column("totalEpisodes", "INTEGER", false, 0, null, 1));
                map2.put("currentAiredEpisodes", new TableInfo.Column("currentAiredEpisodes", "INTEGER", true, 0, null, 1));
                map2.put("mediaStatus", new TableInfo.Column("mediaStatus", "TEXT", false, 0, null, 1));
                map2.put("watchStatus", new TableInfo.Column("watchStatus", "TEXT", true, 0, null, 1));
                map2.put("importedProgress", new TableInfo.Column("importedProgress", "INTEGER", true, 0, null, 1));
                map2.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, 1));
                map2.put("format", new TableInfo.Column("format", "TEXT", false, 0, null, 1));
                map2.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
                map2.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
                map2.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
                Set set3 = new LinkedHashSet();
                Set set4 = new LinkedHashSet();
                TableInfo _infoAnimeList = new TableInfo("anime_list", map2, set3, set4);
                TableInfo existingAnimeList = TableInfo.read(connection, "anime_list");
                if (!_infoAnimeList.equals(existingAnimeList)) {
                    return new RoomOpenDelegate.ValidationResult(false, "anime_list(com.soltetor.local.entity.AnimeListItem).\n Expected:\n" + _infoAnimeList + "\n Found:\n" + existingAnimeList);
                }
                Map map3 = new LinkedHashMap();
                // A single-column primary key at position 1.
                map3.put("animeId", new TableInfo.Column("animeId", "TEXT", true, 1, null, 1));
                Set set5 = new LinkedHashSet();
                Set set6 = new LinkedHashSet();
                TableInfo _infoRemovedWatchProgress = new TableInfo("removed_watch_progress", map3, set5, set6);
                TableInfo existingRemovedWatchProgress = TableInfo.read(connection, "removed_watch_progress");
                if (!_infoRemovedWatchProgress.equals(existingRemovedWatchProgress)) {
                    return new RoomOpenDelegate.ValidationResult(false, "removed_watch_progress(com.soltetor.local.entity.RemovedWatchProgress).\n Expected:\n" + _infoRemovedWatchProgress + "\n Found:\n" + existingRemovedWatchProgress);
                }
                Map map4 = new LinkedHashMap();
                // The text key is the only primary-key column.
                map4.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
                map4.put("recordJson", new TableInfo.Column("recordJson", "TEXT", true, 0, null, 1));
                map4.put("conflictJson", new TableInfo.Column("conflictJson", "TEXT", false, 0, null, 1));
                Set set7 = new LinkedHashSet();
                Set set8 = new LinkedHashSet();
                TableInfo _infoCloudSyncEntries = new TableInfo("cloud_sync_entries", map4, set7, set8);
                TableInfo existingCloudSyncEntries = TableInfo.read(connection, "cloud_sync_entries");
                if (!_infoCloudSyncEntries.equals(existingCloudSyncEntries)) {
                    return new RoomOpenDelegate.ValidationResult(false, "cloud_sync_entries(com.soltetor.local.entity.CloudSyncEntry).\n Expected:\n" + _infoCloudSyncEntries + "\n Found:\n" + existingCloudSyncEntries);
                }
                Map map5 = new LinkedHashMap();
                map5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map5.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, 1));
                // The default "0" is compared too, so dropping DEFAULT 0 from the DDL would fail
                // validation.
                map5.put("uploadsAllowed", new TableInfo.Column("uploadsAllowed", "INTEGER", true, 0, "0", 1));
                map5.put("replacementOwner", new TableInfo.Column("replacementOwner", "TEXT", false, 0, null, 1));
                map5.put("pendingPreferencesJson", new TableInfo.Column("pendingPreferencesJson", "TEXT", false, 0, null, 1));
                map5.put("lastUploadedAt", new TableInfo.Column("lastUploadedAt", "INTEGER", false, 0, null, 1));
                map5.put("lastRefreshedAt", new TableInfo.Column("lastRefreshedAt", "INTEGER", false, 0, null, 1));
                Set set9 = new LinkedHashSet();
                Set set10 = new LinkedHashSet();
                TableInfo _infoCloudSyncWorkspace = new TableInfo("cloud_sync_workspace", map5, set9, set10);
                TableInfo existingCloudSyncWorkspace = TableInfo.read(connection, "cloud_sync_workspace");
                if (!_infoCloudSyncWorkspace.equals(existingCloudSyncWorkspace)) {
                    return new RoomOpenDelegate.ValidationResult(false, "cloud_sync_workspace(com.soltetor.local.entity.CloudSyncWorkspace).\n Expected:\n" + _infoCloudSyncWorkspace + "\n Found:\n" + existingCloudSyncWorkspace);
                }
                Map map6 = new LinkedHashMap();
                map6.put("owner", new TableInfo.Column("owner", "TEXT", true, 1, null, 1));
                // Position 2 makes localKey the second column of the (owner, localKey) key;
                // swapping the positions would fail the check.
                map6.put("localKey", new TableInfo.Column("localKey", "TEXT", true, 2, null, 1));
                Set set11 = new LinkedHashSet();
                Set set12 = new LinkedHashSet();
                TableInfo _infoCloudSyncRemovals = new TableInfo("cloud_sync_removals", map6, set11, set12);
                TableInfo existingCloudSyncRemovals = TableInfo.read(connection, "cloud_sync_removals");
                if (!_infoCloudSyncRemovals.equals(existingCloudSyncRemovals)) {
                    return new RoomOpenDelegate.ValidationResult(false, "cloud_sync_removals(com.soltetor.local.entity.CloudSyncRemoval).\n Expected:\n" + _infoCloudSyncRemovals + "\n Found:\n" + existingCloudSyncRemovals);
                }
                // Reached only after all six tables have matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
    }

    @Override
    public Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // Lists, for each DAO interface, the type converters its implementation needs, so Room can
        // check that they were supplied.
        Map map = new LinkedHashMap();
        map.put(Reflection.getOrCreateKotlinClass(WatchProgressDao.class), WatchProgressDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(AnimeListDao.class), AnimeListDao_Impl.Companion.getRequiredConverters());
        map.put(Reflection.getOrCreateKotlinClass(CloudSyncDao.class), CloudSyncDao_Impl.Companion.getRequiredConverters());
        return map;
    }

    public void clearAllTables() {
        // The false flag tells the clear routine that no foreign keys exist, which matches the
        // CREATE statements; the tables keep their schema and lose only their rows.
        super.performClear(false, "watch_progress", "anime_list", "removed_watch_progress", "cloud_sync_entries", "cloud_sync_workspace", "cloud_sync_removals");
    }
}
