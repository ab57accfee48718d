/*
 * Stores and reads the user's anime list in the SQLite table anime_list through Room, turning each
 * row into an AnimeListItem and back. Writes go through one upsert adapter: it binds all seventeen
 * columns in a fixed order, tries an INSERT, and falls back to an UPDATE keyed on animeId. Every
 * read resolves columns by name and then rebuilds the item field by field, turning SQL NULL into
 * Kotlin null for nullable fields. The two enum columns go through private name-based mappers, and
 * watchStatus goes through the shared WatchStatusConverter instance. One-shot reads suspend on a
 * read-only connection, while the observe methods return Flows that re-run their query whenever
 * the tables they name change.
 */
package com.soltetor.local.dao

import android.util.Log
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soltetor.local.entity.AnimeWithProgress
import com.soltetor.model.MediaFormat
import com.soltetor.model.MediaStatus
import com.soltetor.model.animelist.WatchStatus
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.AnimeListDao
import unnamed.AnimeListItem
import unnamed.WatchStatusConverter

/**
 * Implements AnimeListDao on top of the RoomDatabase passed in. All connections, transactions and
 * change notifications come from that database, and the instance holds no per-call state, so one
 * object can serve every caller. Each method prepares its statement inside the connection block it
 * is given and closes it before returning, so no statement outlives a call.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UNCHECKED_CAST", "LocalVariableName")
public class AnimeListDao_Impl(
  __db: RoomDatabase,
) : AnimeListDao {
  /**
   * The converter decides how WatchStatus is stored as text. Changing it affects all existing rows.
   */
  private val __watchStatusConverter: WatchStatusConverter = WatchStatusConverter()

  /**
   * Shared by every method: the one-shot methods pass it to performSuspending, the observe methods
   * pass it to createFlow, and promoteLegacyIdentity passes it to performInTransactionSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Holds one insert adapter and one update adapter. A single upsert tries the INSERT first and,
   * if it hits a uniqueness conflict, runs the UPDATE for the same entity. Both adapters bind
   * columns in the same order, so any column added to one statement must be added to the other in
   * the same position.
   */
  private val __upsertAdapterOfAnimeListItem: EntityUpsertAdapter<AnimeListItem>
  init {
    // The constructor parameter shadows the field, which is why the assignment goes through this;
    // after init the parameter is never used again.
    this.__db = __db
    this.__upsertAdapterOfAnimeListItem = EntityUpsertAdapter<AnimeListItem>(object : EntityInsertAdapter<AnimeListItem>() {
      // Lists all seventeen columns with one placeholder each. The placeholder numbers used in
      // bind below are tied to this column order: moving a column here without moving its bind
      // call would put values in the wrong columns without any error.
      public override fun createQuery(): String = "INSERT INTO `anime_list` (`animeId`,`soltetorId`,`anilistId`,`malId`,`title`,`coverImage`,`bannerImage`,`totalEpisodes`,`currentAiredEpisodes`,`mediaStatus`,`watchStatus`,`importedProgress`,`score`,`format`,`notes`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Writes one AnimeListItem into the prepared INSERT. Non-null Kotlin fields are bound
      // directly. Each nullable field is first copied to a local, which lets the smart cast work,
      // and is then bound either as NULL or as its value.
      public override fun bind(statement: SQLiteStatement, entity: AnimeListItem) {
        // animeId is the row's identity: the UPDATE below and every lookup by id match on this
        // text, so it must never be null.
        statement.bindText(1, entity.animeId)
        val _tmpSoltetorId: String? = entity.soltetorId
        if (_tmpSoltetorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSoltetorId)
        }
        // anilistId is widened to Long for binding, and every reader narrows it back with toInt,
        // so values stay within the Int range.
        statement.bindLong(3, entity.anilistId.toLong())
        val _tmpMalId: Int? = entity.malId
        if (_tmpMalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpMalId.toLong())
        }
        statement.bindText(5, entity.title)
        val _tmpCoverImage: String? = entity.coverImage
        if (_tmpCoverImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCoverImage)
        }
        val _tmpBannerImage: String? = entity.bannerImage
        if (_tmpBannerImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBannerImage)
        }
        val _tmpTotalEpisodes: Int? = entity.totalEpisodes
        if (_tmpTotalEpisodes == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTotalEpisodes.toLong())
        }
        // currentAiredEpisodes is non-null and always bound as a number. Unlike totalEpisodes,
        // which stays NULL when unknown, it cannot be absent.
        statement.bindLong(9, entity.currentAiredEpisodes.toLong())
        val _tmpMediaStatus: MediaStatus? = entity.mediaStatus
        if (_tmpMediaStatus == null) {
          statement.bindNull(10)
        } else {
          // Stores the enum as its constant's name, not its ordinal. Renaming a MediaStatus
          // constant would leave old rows holding a name the reader no longer knows, so they would
          // read back as null.
          val _tmp: String = __MediaStatus_enumToString(_tmpMediaStatus)
          statement.bindText(10, _tmp)
        }
        // watchStatus is non-null and always stored as the converter's text. The readers call
        // getText on this column with no null check, so a NULL here would break reads.
        val _tmp_1: String = __watchStatusConverter.fromListStatus(entity.watchStatus)
        statement.bindText(11, _tmp_1)
        // importedProgress and score are plain Ints with no null branch, so 0 is the only way to
        // express "none" in these columns.
        statement.bindLong(12, entity.importedProgress.toLong())
        statement.bindLong(13, entity.score.toLong())
        val _tmpFormat: MediaFormat? = entity.format
        if (_tmpFormat == null) {
          statement.bindNull(14)
        } else {
          val _tmp_2: String = __MediaFormat_enumToString(_tmpFormat)
          statement.bindText(14, _tmp_2)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpNotes)
        }
        // Both timestamps are bound exactly as the caller set them and are not filled in here.
        // Every list query sorts on updatedAt, so callers must set it on each write for the
        // ordering to be meaningful.
        statement.bindLong(16, entity.createdAt)
        statement.bindLong(17, entity.updatedAt)
      }
    }, object : EntityDeleteOrUpdateAdapter<AnimeListItem>() {
      // Runs only after the INSERT has conflicted. It rewrites all columns of the row whose
      // animeId equals the entity's, including animeId itself with the same value, so the key
      // cannot change through this path.
      public override fun createQuery(): String = "UPDATE `anime_list` SET `animeId` = ?,`soltetorId` = ?,`anilistId` = ?,`malId` = ?,`title` = ?,`coverImage` = ?,`bannerImage` = ?,`totalEpisodes` = ?,`currentAiredEpisodes` = ?,`mediaStatus` = ?,`watchStatus` = ?,`importedProgress` = ?,`score` = ?,`format` = ?,`notes` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `animeId` = ?"

      // Binds placeholders 1 to 17 exactly as the insert adapter does; placeholder 18 is the key
      // in the WHERE clause.
      public override fun bind(statement: SQLiteStatement, entity: AnimeListItem) {
        // Both placeholders 1 and 18 come from animeId, so the SET value and the WHERE value
        // always agree.
        statement.bindText(1, entity.animeId)
        val _tmpSoltetorId: String? = entity.soltetorId
        if (_tmpSoltetorId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpSoltetorId)
        }
        statement.bindLong(3, entity.anilistId.toLong())
        val _tmpMalId: Int? = entity.malId
        if (_tmpMalId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpMalId.toLong())
        }
        statement.bindText(5, entity.title)
        val _tmpCoverImage: String? = entity.coverImage
        if (_tmpCoverImage == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCoverImage)
        }
        val _tmpBannerImage: String? = entity.bannerImage
        if (_tmpBannerImage == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpBannerImage)
        }
        val _tmpTotalEpisodes: Int? = entity.totalEpisodes
        if (_tmpTotalEpisodes == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpTotalEpisodes.toLong())
        }
        statement.bindLong(9, entity.currentAiredEpisodes.toLong())
        val _tmpMediaStatus: MediaStatus? = entity.mediaStatus
        if (_tmpMediaStatus == null) {
          statement.bindNull(10)
        } else {
          val _tmp: String = __MediaStatus_enumToString(_tmpMediaStatus)
          statement.bindText(10, _tmp)
        }
        val _tmp_1: String = __watchStatusConverter.fromListStatus(entity.watchStatus)
        statement.bindText(11, _tmp_1)
        statement.bindLong(12, entity.importedProgress.toLong())
        statement.bindLong(13, entity.score.toLong())
        val _tmpFormat: MediaFormat? = entity.format
        if (_tmpFormat == null) {
          statement.bindNull(14)
        } else {
          val _tmp_2: String = __MediaFormat_enumToString(_tmpFormat)
          statement.bindText(14, _tmp_2)
        }
        val _tmpNotes: String? = entity.notes
        if (_tmpNotes == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpNotes)
        }
        statement.bindLong(16, entity.createdAt)
        statement.bindLong(17, entity.updatedAt)
        // WHERE clause key
        statement.bindText(18, entity.animeId)
      }
    })
  }

  /**
   * Deletes every row of anime_list in one statement, inside a write transaction. The Flows that
   * watch anime_list re-run afterwards and emit empty results. Rows in watch_progress are not
   * touched here.
   */
  public override suspend fun clearAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM anime_list"
    // The use block closes the statement even if step throws, for example when the database is
    // locked.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * Removes at most the row whose animeId matches exactly. A missing id changes nothing and raises
   * no error. A legacy row stored under a different animeId but the same anilistId is not removed
   * by this call.
   */
  public override suspend fun deleteByAnimeId(animeId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM anime_list WHERE animeId = ?"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.bindText(1, animeId)
      _stmt.step()
    }
  }

  /**
   * Returns a snapshot of the whole table, sorted from the largest updatedAt to the smallest. An
   * empty table gives an empty list, never null. The result does not change later; use observeAll
   * for updates.
   */
  public override suspend fun getAllOnce(): List<AnimeListItem> {
    val _sql: String = "SELECT * FROM anime_list ORDER BY updatedAt DESC"
    // The true and false arguments ask for a read-only connection with no transaction, which is
    // enough for a single SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, so the order of columns in
        // SELECT * does not matter. If a column is missing from the table, this throws before any
        // row is read.
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // A new ArrayList is built on each call, so the returned list belongs to the caller alone.
        val _result: MutableList<AnimeListItem> = ArrayList<AnimeListItem>()
        // step moves to the next row and returns false after the last one; every pass through the
        // loop builds exactly one item.
        while (_stmt.step()) {
          val _item: AnimeListItem
          val _tmpAnimeId: String
          // animeId, title and the other non-null fields are read without an isNull check, so the
          // schema must keep them NOT NULL for the non-null Kotlin types to hold.
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          // Stored integers come back as Long and are narrowed with toInt. Any value outside the
          // Int range would wrap around, so writers must only store Int values, as the adapters
          // do.
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            // A NULL column and a name the mapper does not recognise both end up as a null
            // mediaStatus, so the resulting item cannot tell the two apart.
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          // Reading goes back through the same converter instance that wrote the value, so reads
          // and writes depend on one shared mapping between text and WatchStatus.
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The constructor arguments are positional and must follow the AnimeListItem parameter
          // order. Two Strings or two Ints swapped here would still compile.
          _item = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement on both success and failure, so an exception
        // while mapping a row does not leak it.
        _stmt.close()
      }
    }
  }

  /**
   * Same query and mapping as getAllOnce, but returned as a Flow that re-emits the full, freshly
   * mapped list each time it runs again.
   */
  public fun observeAll(): Flow<List<AnimeListItem>> {
    val _sql: String = "SELECT * FROM anime_list ORDER BY updatedAt DESC"
    // The false argument means the query runs without a transaction. The table array lists only
    // anime_list, so changes to other tables, such as watch_progress, do not cause this Flow to
    // re-run.
    return createFlow(__db, false, arrayOf("anime_list")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<AnimeListItem> = ArrayList<AnimeListItem>()
        while (_stmt.step()) {
          val _item: AnimeListItem
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeAllWithProgress(): Flow<List<AnimeWithProgress>> {
    // For each anime, finds the highest episodeNumber in watch_progress by grouping per animeId.
    // The LEFT JOIN keeps anime that have no progress. Example: progress rows 3 and 7 for anime
    // "a" give "a" an episodeNumber of 7, while an anime with no progress rows keeps its row and
    // gets NULL.
    val _sql: String = "\n        SELECT a.*, p.maxEpisode AS episodeNumber\n        FROM anime_list a\n        LEFT JOIN (\n            SELECT animeId, MAX(episodeNumber) AS maxEpisode\n            FROM watch_progress\n            GROUP BY animeId\n        ) p ON a.animeId = p.animeId\n        ORDER BY a.updatedAt DESC\n        "
    // The Flow watches both joined tables, so recording progress re-emits the list even when
    // anime_list itself has not changed.
    return createFlow(__db, false, arrayOf("anime_list", "watch_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // The select list is a.* plus a single alias. The subquery's own animeId is not selected,
        // so the "animeId" lookup above finds only the anime_list column, and "episodeNumber"
        // finds only the alias.
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _result: MutableList<AnimeWithProgress> = ArrayList<AnimeWithProgress>()
        while (_stmt.step()) {
          val _item: AnimeWithProgress
          val _tmpAnime: AnimeListItem
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // The anime half of each result is built exactly as in the plain list queries. Only the
          // joined maximum is added on top of it.
          _tmpAnime = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
          val _tmpEpisodeNumber: Int?
          if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
            _tmpEpisodeNumber = null
          } else {
            // MAX over integer episode numbers returns an integer, which is narrowed to Int like
            // every other numeric column.
            _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          }
          // The episode number is null for anime with no watch_progress rows. Consumers have to
          // treat null as "no progress" and not as episode 0.
          _item = AnimeWithProgress(_tmpAnime,_tmpEpisodeNumber)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exact lookup by primary identity. It returns null when no row has this animeId and does not
   * fall back to anilistId; getByIdentity does that.
   */
  public override suspend fun getByAnimeId(animeId: String): AnimeListItem? {
    // animeId is the key the UPDATE matches on, so at most one row is expected. LIMIT 1 still
    // makes sure the single step call below reads only one row.
    val _sql: String = "SELECT * FROM anime_list WHERE animeId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // This query has only one placeholder, so the index stays at 1.
        _stmt.bindText(_argIndex, animeId)
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Stays null unless step finds a row, so "not found" is returned as null and never as an
        // exception.
        val _result: AnimeListItem?
        if (_stmt.step()) {
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          // No matching row: the caller gets null and the statement is closed in the finally
          // block.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a row whose animeId is the anilistId written out as text, which matches an older scheme
   * where the two ids were the same number. A row whose animeId differs from its anilistId is
   * never returned here.
   */
  public override suspend fun getLegacyByAnilistId(anilistId: Int): AnimeListItem? {
    // The same number is bound twice. The first is compared with the integer anilistId column; the
    // second is cast to TEXT for the text animeId column. Example: anilistId 21 matches only a row
    // with anilistId 21 and animeId "21".
    val _sql: String = "\n        SELECT * FROM anime_list\n        WHERE anilistId = ? AND animeId = CAST(? AS TEXT)\n        LIMIT 1\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Bound as a Long, so the numeric comparison with anilistId needs no conversion.
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 2
        // Also bound as a Long; the CAST in the SQL turns it into its decimal text, for example 21
        // becomes "21", before it is compared with animeId.
        _stmt.bindLong(_argIndex, anilistId.toLong())
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: AnimeListItem?
        if (_stmt.step()) {
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          // No legacy row exists for this number, so null is returned.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks a row up by either identity and returns null when neither matches.
   */
  public override suspend fun getByIdentity(animeId: String, anilistId: Int): AnimeListItem? {
    // Matches on animeId, or on anilistId when that is positive, and sorts an exact animeId match
    // first. Example: with rows ("a", 5) and ("b", 21), the call ("a", 21) matches both but
    // returns "a". The call ("x", 0) matches neither, because the guard turns the anilistId branch
    // off.
    val _sql: String = "\n        SELECT * FROM anime_list\n        WHERE animeId = ? OR\n            (? > 0 AND anilistId = ?)\n        ORDER BY CASE WHEN animeId = ? THEN 0 ELSE 1 END\n        LIMIT 1\n        "
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Four placeholders are filled in text order: the animeId filter, the anilistId guard, the
        // anilistId comparison, and animeId again for the ORDER BY preference. Changing the SQL's
        // placeholder order means changing these indices too.
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, animeId)
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        // Filled only from the first sorted row, so when both an animeId match and a different
        // anilistId match exist, only the animeId match is ever seen.
        val _result: AnimeListItem?
        if (_stmt.step()) {
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The Flow version of getByIdentity. It re-runs on every anime_list change and emits null while
   * no row matches, so a screen sees an item appear or disappear as it is saved or deleted.
   */
  public override fun observeByIdentity(animeId: String, anilistId: Int): Flow<AnimeListItem?> {
    val _sql: String = "\n        SELECT * FROM anime_list\n        WHERE animeId = ? OR\n            (? > 0 AND anilistId = ?)\n        ORDER BY CASE WHEN animeId = ? THEN 0 ELSE 1 END\n        LIMIT 1\n        "
    // Binding and mapping are identical to getByIdentity, and both share its rule of preferring
    // the animeId match.
    return createFlow(__db, false, arrayOf("anime_list")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 4
        _stmt.bindText(_argIndex, animeId)
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfBannerImage: Int = getColumnIndexOrThrow(_stmt, "bannerImage")
        val _columnIndexOfTotalEpisodes: Int = getColumnIndexOrThrow(_stmt, "totalEpisodes")
        val _columnIndexOfCurrentAiredEpisodes: Int = getColumnIndexOrThrow(_stmt, "currentAiredEpisodes")
        val _columnIndexOfMediaStatus: Int = getColumnIndexOrThrow(_stmt, "mediaStatus")
        val _columnIndexOfWatchStatus: Int = getColumnIndexOrThrow(_stmt, "watchStatus")
        val _columnIndexOfImportedProgress: Int = getColumnIndexOrThrow(_stmt, "importedProgress")
        val _columnIndexOfScore: Int = getColumnIndexOrThrow(_stmt, "score")
        val _columnIndexOfFormat: Int = getColumnIndexOrThrow(_stmt, "format")
        val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: AnimeListItem?
        if (_stmt.step()) {
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpSoltetorId: String?
          if (_stmt.isNull(_columnIndexOfSoltetorId)) {
            _tmpSoltetorId = null
          } else {
            _tmpSoltetorId = _stmt.getText(_columnIndexOfSoltetorId)
          }
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpMalId: Int?
          if (_stmt.isNull(_columnIndexOfMalId)) {
            _tmpMalId = null
          } else {
            _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpBannerImage: String?
          if (_stmt.isNull(_columnIndexOfBannerImage)) {
            _tmpBannerImage = null
          } else {
            _tmpBannerImage = _stmt.getText(_columnIndexOfBannerImage)
          }
          val _tmpTotalEpisodes: Int?
          if (_stmt.isNull(_columnIndexOfTotalEpisodes)) {
            _tmpTotalEpisodes = null
          } else {
            _tmpTotalEpisodes = _stmt.getLong(_columnIndexOfTotalEpisodes).toInt()
          }
          val _tmpCurrentAiredEpisodes: Int
          _tmpCurrentAiredEpisodes = _stmt.getLong(_columnIndexOfCurrentAiredEpisodes).toInt()
          val _tmpMediaStatus: MediaStatus?
          if (_stmt.isNull(_columnIndexOfMediaStatus)) {
            _tmpMediaStatus = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(_columnIndexOfMediaStatus)
            _tmpMediaStatus = __MediaStatus_stringToEnum(_tmp)
          }
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfWatchStatus)
          val _tmpWatchStatus: WatchStatus
          _tmpWatchStatus = __watchStatusConverter.toListStatus(_tmp_1)
          val _tmpImportedProgress: Int
          _tmpImportedProgress = _stmt.getLong(_columnIndexOfImportedProgress).toInt()
          val _tmpScore: Int
          _tmpScore = _stmt.getLong(_columnIndexOfScore).toInt()
          val _tmpFormat: MediaFormat?
          if (_stmt.isNull(_columnIndexOfFormat)) {
            _tmpFormat = null
          } else {
            val _tmp_2: String
            _tmp_2 = _stmt.getText(_columnIndexOfFormat)
            _tmpFormat = __MediaFormat_stringToEnum(_tmp_2)
          }
          val _tmpNotes: String?
          if (_stmt.isNull(_columnIndexOfNotes)) {
            _tmpNotes = null
          } else {
            _tmpNotes = _stmt.getText(_columnIndexOfNotes)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = AnimeListItem(_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpTitle,_tmpCoverImage,_tmpBannerImage,_tmpTotalEpisodes,_tmpCurrentAiredEpisodes,_tmpMediaStatus,_tmpWatchStatus,_tmpImportedProgress,_tmpScore,_tmpFormat,_tmpNotes,_tmpCreatedAt,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits whether any row matches by animeId, or by a positive anilistId. The test is the same as
   * getByIdentity's but without the ordering, since only existence counts.
   */
  public override fun observeIsSaved(animeId: String, anilistId: Int): Flow<Boolean> {
    // EXISTS always returns exactly one row with the value 0 or 1, whatever the table holds, so
    // the query never yields zero rows.
    val _sql: String = "\n        SELECT EXISTS(\n            SELECT 1 FROM anime_list\n            WHERE animeId = ? OR\n                (? > 0 AND anilistId = ?)\n        )\n        "
    return createFlow(__db, false, arrayOf("anime_list")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        val _result: Boolean
        // The else branch only covers a query that returns no row, which this EXISTS form does not
        // do; it then gives false.
        if (_stmt.step()) {
          val _tmp: Int
          // The result has one unnamed column, so it is read by position 0 and not looked up by
          // name.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          // Counts as "not saved", the same as a 0 from EXISTS.
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Wraps the interface's default body in one transaction, so all the reads and writes it makes
   * commit together, or roll back together if one of them throws.
   */
  public override suspend fun promoteLegacyIdentity(animeId: String, anilistId: Int): Unit = performInTransactionSuspending(__db)
        {
    // Runs the interface's default implementation inside a transaction
    super@AnimeListDao_Impl.promoteLegacyIdentity(animeId, anilistId)
  }

  /**
   * Inserts the item, or overwrites the existing row with the same animeId, inside a write
   * transaction. Every column is replaced, so callers must pass a complete item and not only the
   * changed fields.
   */
  public override suspend fun upsert(item: AnimeListItem): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAnimeListItem.upsert(_connection, item)
  }

  /**
   * Upserts the items one at a time in list order, inside one transaction. If two items share an
   * animeId, the later one's values win. An empty list writes nothing, and a failure partway
   * through rolls back the whole batch.
   */
  public override suspend fun upsertAll(list: List<AnimeListItem>): Unit = performSuspending(__db, false, true) { _connection ->
    __upsertAdapterOfAnimeListItem.upsert(_connection, list)
  }

  /**
   * Maps each constant to the exact text the reader expects. Because this when is an expression
   * without else, adding a MediaStatus constant stops the build until a case is added here.
   */
  private fun __MediaStatus_enumToString(_value: MediaStatus): String = when (_value) {
    MediaStatus.FINISHED -> "FINISHED"
    MediaStatus.RELEASING -> "RELEASING"
    MediaStatus.NOT_YET_RELEASED -> "NOT_YET_RELEASED"
    MediaStatus.CANCELLED -> "CANCELLED"
    MediaStatus.HIATUS -> "HIATUS"
    MediaStatus.UNKNOWN -> "UNKNOWN"
  }

  /**
   * The reverse of the mapper above, matched exactly and case-sensitively. Any text it does not
   * list, such as a renamed constant's old name, becomes null instead of throwing, so one
   * unreadable row does not fail the whole list query.
   */
  private fun __MediaStatus_stringToEnum(_value: String): MediaStatus? = when (_value) {
    "FINISHED" -> MediaStatus.FINISHED
    "RELEASING" -> MediaStatus.RELEASING
    "NOT_YET_RELEASED" -> MediaStatus.NOT_YET_RELEASED
    "CANCELLED" -> MediaStatus.CANCELLED
    "HIATUS" -> MediaStatus.HIATUS
    "UNKNOWN" -> MediaStatus.UNKNOWN
    else -> {
      // Logs under the tag "ROOM" with the value that failed, which is the only sign that a stored
      // name was dropped.
      Log.e("ROOM", "Can't convert value to enum, unknown value: " + _value)
      null
    }
  }

  /**
   * Stores MediaFormat by constant name in the same way as MediaStatus. This when also has no
   * else, so a new format will not compile until it is mapped here.
   */
  private fun __MediaFormat_enumToString(_value: MediaFormat): String = when (_value) {
    MediaFormat.TV -> "TV"
    MediaFormat.TV_SHORT -> "TV_SHORT"
    MediaFormat.MOVIE -> "MOVIE"
    MediaFormat.SPECIAL -> "SPECIAL"
    MediaFormat.OVA -> "OVA"
    MediaFormat.ONA -> "ONA"
    MediaFormat.MUSIC -> "MUSIC"
    MediaFormat.MANGA -> "MANGA"
    MediaFormat.NOVEL -> "NOVEL"
    MediaFormat.ONE_SHOT -> "ONE_SHOT"
    MediaFormat.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Unknown or wrongly cased format text reads back as null, the same result as a NULL column.
   */
  private fun __MediaFormat_stringToEnum(_value: String): MediaFormat? = when (_value) {
    "TV" -> MediaFormat.TV
    "TV_SHORT" -> MediaFormat.TV_SHORT
    "MOVIE" -> MediaFormat.MOVIE
    "SPECIAL" -> MediaFormat.SPECIAL
    "OVA" -> MediaFormat.OVA
    "ONA" -> MediaFormat.ONA
    "MUSIC" -> MediaFormat.MUSIC
    "MANGA" -> MediaFormat.MANGA
    "NOVEL" -> MediaFormat.NOVEL
    "ONE_SHOT" -> MediaFormat.ONE_SHOT
    "UNKNOWN" -> MediaFormat.UNKNOWN
    else -> {
      // As with MediaStatus, the failure is only logged, and the row is still returned with format
      // set to null.
      Log.e("ROOM", "Can't convert value to enum, unknown value: " + _value)
      null
    }
  }

  /**
   * Reports which type converters must be provided from outside the DAO.
   */
  public companion object {
    /**
     * The list is empty because the only converter used, WatchStatusConverter, is created directly
     * in the field above rather than supplied from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
