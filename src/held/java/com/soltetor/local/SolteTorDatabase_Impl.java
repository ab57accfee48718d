package com.soltetor.local;

import com.soltetor.local.dao.AnimeListDao_Impl;
import com.soltetor.local.dao.CloudSyncDao_Impl;
import com.soltetor.local.dao.WatchProgressDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AnimeListDao;
import unnamed.AutoMigrationSpec;
import unnamed.ColumnInfo;
import unnamed.Connection;
import unnamed.DaoProvider;
import unnamed.IndexInfo;
import unnamed.InvalidationTracker;
import unnamed.LabeledFlag;
import unnamed.Lazy;
import unnamed.LazyValue;
import unnamed.Migration;
import unnamed.OpenDelegate;
import unnamed.RuntimeHelper;
import unnamed.StringNormalizer;
import unnamed.TableInfoReader;
import unnamed.TableSchema;
import unnamed.TypeKey;
import unnamed.TypeRef;
import unnamed.UiHelpers;
import unnamed.WatchProgressDao;
import unnamed.WorkspaceDao;

public final class SolteTorDatabase_Impl extends SolteTorDatabase {

    private final Lazy _animeListDao;

    private final Lazy _watchProgressDao;

    private final Lazy _cloudSyncDao;

    /**
     * Each DAO is created on first access through a provider tag: 0 for watch progress, 1 for
     * anime list, 2 for cloud sync.
     */
    public SolteTorDatabase_Impl() {
        DaoProvider watchProgressProvider = new DaoProvider(this, (byte) 0);
        this._watchProgressDao = new LazyValue(watchProgressProvider);
        DaoProvider animeListProvider = new DaoProvider(this, (byte) 1);
        this._animeListDao = new LazyValue(animeListProvider);
        DaoProvider cloudSyncProvider = new DaoProvider(this, (byte) 2);
        this._cloudSyncDao = new LazyValue(cloudSyncProvider);
    }

    @Override
    public AnimeListDao animeListDao() {
        return (AnimeListDao) this._animeListDao.getValue();
    }

    @Override
    public WatchProgressDao watchProgressDao() {
        return (WatchProgressDao) this._watchProgressDao.getValue();
    }

    private static final AnimeListDao_Impl _animeListDao$lambda$0(SolteTorDatabase_Impl this$0) {
        return new AnimeListDao_Impl(this$0);
    }

    @Override
    public WorkspaceDao cloudSyncDao() {
        return (WorkspaceDao) this._cloudSyncDao.getValue();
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
        Map map = new LinkedHashMap();
        Map map2 = new LinkedHashMap();
        // Lists every table whose changes trigger invalidation; a new table must be added here and
        // in clearAllTables.
        return new InvalidationTracker(this, map, map2, "watch_progress", "anime_list", "removed_watch_progress", "cloud_sync_entries", "cloud_sync_workspace", "cloud_sync_removals");
    }

    @Override
    public Set<TypeKey> getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public List<Migration> createAutoMigrations(Map<TypeKey, ? extends AutoMigrationSpec> specs) {
        return new ArrayList();
    }

    @Override
    public OpenDelegate createOpenDelegate() {
        // Version 6 together with the identity hash; the hash must match the value written to
        // room_master_table in createAllTables.
        return new OpenDelegate(6, "b57cbdf6894489d7c4e88c93d44450d7", "045b9969a4980f6507959a01e8953a0b") {
            @Override
            public void createAllTables(Connection connection) {
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS `watch_progress` (`id` TEXT NOT NULL, `animeId` TEXT NOT NULL, `soltetorId` TEXT, `anilistId` INTEGER NOT NULL, `malId` INTEGER NOT NULL, `animeTitle` TEXT, `episodeTitle` TEXT NOT NULL, `coverImage` TEXT, `thumbnailImage` TEXT, `episodeNumber` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `completed` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))", connection);
                // Allows only one progress row per anime and episode number, even though id is the
                // primary key.
                RuntimeHelper.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_watch_progress_animeId_episodeNumber` ON `watch_progress` (`animeId`, `episodeNumber`)", connection);
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS `anime_list` (`animeId` TEXT NOT NULL, `soltetorId` TEXT, `anilistId` INTEGER NOT NULL, `malId` INTEGER, `title` TEXT NOT NULL, `coverImage` TEXT, `bannerImage` TEXT, `totalEpisodes` INTEGER, `currentAiredEpisodes` INTEGER NOT NULL, `mediaStatus` TEXT, `watchStatus` TEXT NOT NULL, `importedProgress` INTEGER NOT NULL, `score` INTEGER NOT NULL, `format` TEXT, `notes` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`animeId`))", connection);
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS `removed_watch_progress` (`animeId` TEXT NOT NULL, PRIMARY KEY(`animeId`))", connection);
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS `cloud_sync_entries` (`key` TEXT NOT NULL, `recordJson` TEXT NOT NULL, `conflictJson` TEXT, PRIMARY KEY(`key`))", connection);
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS `cloud_sync_workspace` (`id` INTEGER NOT NULL, `owner` TEXT, `uploadsAllowed` INTEGER NOT NULL DEFAULT 0, `replacementOwner` TEXT, `pendingPreferencesJson` TEXT, `lastUploadedAt` INTEGER, `lastRefreshedAt` INTEGER, PRIMARY KEY(`id`))", connection);
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS `cloud_sync_removals` (`owner` TEXT NOT NULL, `localKey` TEXT NOT NULL, PRIMARY KEY(`owner`, `localKey`))", connection);
                RuntimeHelper.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
                // Row id 42 holds the schema hash that is checked when the database is opened.
                RuntimeHelper.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b57cbdf6894489d7c4e88c93d44450d7')", connection);
            }

            @Override
            public void dropAllTables(Connection connection) {
                RuntimeHelper.execSql("DROP TABLE IF EXISTS `watch_progress`", connection);
                RuntimeHelper.execSql("DROP TABLE IF EXISTS `anime_list`", connection);
                RuntimeHelper.execSql("DROP TABLE IF EXISTS `removed_watch_progress`", connection);
                RuntimeHelper.execSql("DROP TABLE IF EXISTS `cloud_sync_entries`", connection);
                RuntimeHelper.execSql("DROP TABLE IF EXISTS `cloud_sync_workspace`", connection);
                RuntimeHelper.execSql("DROP TABLE IF EXISTS `cloud_sync_removals`", connection);
            }

            @Override
            public void onCreate(Connection connection) {
            }

            @Override
            public void onOpen(Connection connection) {
                // The invalidation tracker must be bound to each newly opened connection before
                // change notifications work.
                SolteTorDatabase_Impl.this.internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(Connection connection) {
                StringNormalizer.normalize(connection);
            }

            @Override
            public void onPostMigrate(Connection connection) {
            }

            @Override
            public LabeledFlag onValidateSchema(Connection connection) {
                Map map = new LinkedHashMap();
                // The first ColumnInfo argument is the column's position in the primary key, with
                // 0 meaning it is not part of the key.
                map.put("id", new ColumnInfo(1, 1, "id", "TEXT", null, true));
                map.put("animeId", new ColumnInfo(0, 1, "animeId", "TEXT", null, true));
                map.put("soltetorId", new ColumnInfo(0, 1, "soltetorId", "TEXT", null, false));
                map.put("anilistId", new ColumnInfo(0, 1, "anilistId", "INTEGER", null, true));
                // malId is NOT NULL here but nullable in anime_list; the two tables differ on
                // purpose of their definitions.
                map.put("malId", new ColumnInfo(0, 1, "malId", "INTEGER", null, true));
                map.put("animeTitle", new ColumnInfo(0, 1, "animeTitle", "TEXT", null, false));
                map.put("episodeTitle", new ColumnInfo(0, 1, "episodeTitle", "TEXT", null, true));
                map.put("coverImage", new ColumnInfo(0, 1, "coverImage", "TEXT", null, false));
                map.put("thumbnailImage", new ColumnInfo(0, 1, "thumbnailImage", "TEXT", null, false));
                map.put("episodeNumber", new ColumnInfo(0, 1, "episodeNumber", "INTEGER", null, true));
                map.put("positionMs", new ColumnInfo(0, 1, "positionMs", "INTEGER", null, true));
                map.put("durationMs", new ColumnInfo(0, 1, "durationMs", "INTEGER", null, true));
                map.put("completed", new ColumnInfo(0, 1, "completed", "INTEGER", null, true));
                map.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
                Set set = new LinkedHashSet();
                Set set2 = new LinkedHashSet();
                // The expected index must match the created unique index in name, columns and ASC
                // order, or validation fails.
                set2.add(new IndexInfo("index_watch_progress_animeId_episodeNumber", true, UiHelpers.listOfNonEmpty(new String[]{"animeId", "episodeNumber"}), UiHelpers.listOfNonEmpty(new String[]{"ASC", "ASC"})));
                TableSchema _infoWatchProgress = new TableSchema("watch_progress", map, set, set2);
                TableSchema existingWatchProgress = TableInfoReader.readTableInfo("watch_progress", connection);
                // Validation stops at the first mismatching table and reports both the expected
                // and the found schema.
                if (!_infoWatchProgress.equals(existingWatchProgress)) {
                    return new LabeledFlag("watch_progress(com.soltetor.local.entity.WatchProgress).\n Expected:\n" + _infoWatchProgress + "\n Found:\n" + existingWatchProgress, false);
                }
                Map map2 = new LinkedHashMap();
                map2.put("animeId", new ColumnInfo(1, 1, "animeId", "TEXT", null, true));
                map2.put("soltetorId", new ColumnInfo(0, 1, "soltetorId", "TEXT", null, false));
                map2.put("anilistId", new ColumnInfo(0, 1, "anilistId", "INTEGER", null, true));
                map2.put("malId", new ColumnInfo(0, 1, "malId", "INTEGER", null, false));
                map2.put("title", new ColumnInfo(0, 1, "title", "TEXT", null, true));
                map2.put("coverImage", new ColumnInfo(0, 1, "coverImage", "TEXT", null, false));
                map2.put("bannerImage", new ColumnInfo(0, 1, "bannerImage", "TEXT", null, false));
                map2.put("totalEpisodes", new ColumnInfo(0, 1, "totalEpisodes", "INTEGER", null, false));
                map2.put("currentAiredEpisodes", new ColumnInfo(0, 1, "currentAiredEpisodes", "INTEGER", null, true));
                map2.put("mediaStatus", new ColumnInfo(0, 1, "mediaStatus", "TEXT", null, false));
                map2.put("watchStatus", new ColumnInfo(0, 1, "watchStatus", "TEXT", null, true));
                map2.put("importedProgress", new ColumnInfo(0, 1, "importedProgress", "INTEGER", null, true));
                map2.put("score", new ColumnInfo(0, 1, "score", "INTEGER", null, true));
                map2.put("format", new ColumnInfo(0, 1, "format", "TEXT", null, false));
                map2.put("notes", new ColumnInfo(0, 1, "notes", "TEXT", null, false));
                map2.put("createdAt", new ColumnInfo(0, 1, "createdAt", "INTEGER", null, true));
                map2.put("updatedAt", new ColumnInfo(0, 1, "updatedAt", "INTEGER", null, true));
                Set set3 = new LinkedHashSet();
                Set set4 = new LinkedHashSet();
                TableSchema _infoAnimeList = new TableSchema("anime_list", map2, set3, set4);
                TableSchema existingAnimeList = TableInfoReader.readTableInfo("anime_list", connection);
                if (!_infoAnimeList.equals(existingAnimeList)) {
                    return new LabeledFlag("anime_list(com.soltetor.local.entity.AnimeListItem).\n Expected:\n" + _infoAnimeList + "\n Found:\n" + existingAnimeList, false);
                }
                Map map3 = new LinkedHashMap();
                map3.put("animeId", new ColumnInfo(1, 1, "animeId", "TEXT", null, true));
                Set set5 = new LinkedHashSet();
                Set set6 = new LinkedHashSet();
                TableSchema _infoRemovedWatchProgress = new TableSchema("removed_watch_progress", map3, set5, set6);
                TableSchema existingRemovedWatchProgress = TableInfoReader.readTableInfo("removed_watch_progress", connection);
                if (!_infoRemovedWatchProgress.equals(existingRemovedWatchProgress)) {
                    return new LabeledFlag("removed_watch_progress(com.soltetor.local.entity.RemovedWatchProgress).\n Expected:\n" + _infoRemovedWatchProgress + "\n Found:\n" + existingRemovedWatchProgress, false);
                }
                Map map4 = new LinkedHashMap();
                map4.put("key", new ColumnInfo(1, 1, "key", "TEXT", null, true));
                map4.put("recordJson", new ColumnInfo(0, 1, "recordJson", "TEXT", null, true));
                map4.put("conflictJson", new ColumnInfo(0, 1, "conflictJson", "TEXT", null, false));
                Set set7 = new LinkedHashSet();
                Set set8 = new LinkedHashSet();
                TableSchema _infoCloudSyncEntries = new TableSchema("cloud_sync_entries", map4, set7, set8);
                TableSchema existingCloudSyncEntries = TableInfoReader.readTableInfo("cloud_sync_entries", connection);
                if (!_infoCloudSyncEntries.equals(existingCloudSyncEntries)) {
                    return new LabeledFlag("cloud_sync_entries(com.soltetor.local.entity.CloudSyncEntry).\n Expected:\n" + _infoCloudSyncEntries + "\n Found:\n" + existingCloudSyncEntries, false);
                }
                Map map5 = new LinkedHashMap();
                map5.put("id", new ColumnInfo(1, 1, "id", "INTEGER", null, true));
                map5.put("owner", new ColumnInfo(0, 1, "owner", "TEXT", null, false));
                // The default "0" has to match the DEFAULT 0 in the CREATE statement, or
                // validation fails.
                map5.put("uploadsAllowed", new ColumnInfo(0, 1, "uploadsAllowed", "INTEGER", "0", true));
                map5.put("replacementOwner", new ColumnInfo(0, 1, "replacementOwner", "TEXT", null, false));
                map5.put("pendingPreferencesJson", new ColumnInfo(0, 1, "pendingPreferencesJson", "TEXT", null, false));
                map5.put("lastUploadedAt", new ColumnInfo(0, 1, "lastUploadedAt", "INTEGER", null, false));
                map5.put("lastRefreshedAt", new ColumnInfo(0, 1, "lastRefreshedAt", "INTEGER", null, false));
                Set set9 = new LinkedHashSet();
                Set set10 = new LinkedHashSet();
                TableSchema _infoCloudSyncWorkspace = new TableSchema("cloud_sync_workspace", map5, set9, set10);
                TableSchema existingCloudSyncWorkspace = TableInfoReader.readTableInfo("cloud_sync_workspace", connection);
                if (!_infoCloudSyncWorkspace.equals(existingCloudSyncWorkspace)) {
                    return new LabeledFlag("cloud_sync_workspace(com.soltetor.local.entity.CloudSyncWorkspace).\n Expected:\n" + _infoCloudSyncWorkspace + "\n Found:\n" + existingCloudSyncWorkspace, false);
                }
                Map map6 = new LinkedHashMap();
                map6.put("owner", new ColumnInfo(1, 1, "owner", "TEXT", null, true));
                // Key positions 1 and 2 give the composite key order owner, then localKey.
                map6.put("localKey", new ColumnInfo(2, 1, "localKey", "TEXT", null, true));
                Set set11 = new LinkedHashSet();
                Set set12 = new LinkedHashSet();
                TableSchema _infoCloudSyncRemovals = new TableSchema("cloud_sync_removals", map6, set11, set12);
                TableSchema existingCloudSyncRemovals = TableInfoReader.readTableInfo("cloud_sync_removals", connection);
                if (!_infoCloudSyncRemovals.equals(existingCloudSyncRemovals)) {
                    return new LabeledFlag("cloud_sync_removals(com.soltetor.local.entity.CloudSyncRemoval).\n Expected:\n" + _infoCloudSyncRemovals + "\n Found:\n" + existingCloudSyncRemovals, false);
                }
                return new LabeledFlag(null, true);
            }
        };
    }

    @Override
    public Map<TypeKey, List<TypeKey>> getRequiredTypeConverterClasses() {
        Map map = new LinkedHashMap();
        map.put(TypeRef.kotlinClassOf(WatchProgressDao.class), WatchProgressDao_Impl.Companion.getRequiredConverters());
        map.put(TypeRef.kotlinClassOf(AnimeListDao.class), AnimeListDao_Impl.Companion.getRequiredConverters());
        map.put(TypeRef.kotlinClassOf(WorkspaceDao.class), CloudSyncDao_Impl.Companion.getRequiredConverters());
        return map;
    }

    public void clearAllTables() {
        // The false argument is passed through to performClear, and the table list must stay in
        // step with the invalidation tracker.
        super.performClear(false, "watch_progress", "anime_list", "removed_watch_progress", "cloud_sync_entries", "cloud_sync_workspace", "cloud_sync_removals");
    }
}
