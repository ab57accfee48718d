package com.soltetor.local.dao

import javax.annotation.processing.Generated
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.soltetor.local.entity.RemovedWatchProgress
import com.soltetor.local.entity.WatchProgressSummary
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import unnamed.WatchProgress
import unnamed.WatchProgressDao

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WatchProgressDao_Impl(
  __db: RoomDatabase,
) : WatchProgressDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWatchProgress: EntityInsertAdapter<WatchProgress>

  private val __insertAdapterOfRemovedWatchProgress: EntityInsertAdapter<RemovedWatchProgress>
  init {
    this.__db = __db
    this.__insertAdapterOfWatchProgress = object : EntityInsertAdapter<WatchProgress>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `watch_progress` (`id`,`animeId`,`soltetorId`,`anilistId`,`malId`,`animeTitle`,`episodeTitle`,`coverImage`,`thumbnailImage`,`episodeNumber`,`positionMs`,`durationMs`,`completed`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WatchProgress) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.animeId)
        val _tmpSoltetorId: String? = entity.soltetorId
        if (_tmpSoltetorId == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSoltetorId)
        }
        statement.bindLong(4, entity.anilistId.toLong())
        statement.bindLong(5, entity.malId.toLong())
        val _tmpAnimeTitle: String? = entity.animeTitle
        if (_tmpAnimeTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAnimeTitle)
        }
        statement.bindText(7, entity.episodeTitle)
        val _tmpCoverImage: String? = entity.coverImage
        if (_tmpCoverImage == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpCoverImage)
        }
        val _tmpThumbnailImage: String? = entity.thumbnailImage
        if (_tmpThumbnailImage == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpThumbnailImage)
        }
        statement.bindLong(10, entity.episodeNumber.toLong())
        statement.bindLong(11, entity.positionMs)
        statement.bindLong(12, entity.durationMs)
        val _tmp: Int = if (entity.completed) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        statement.bindLong(14, entity.updatedAt)
      }
    }
    this.__insertAdapterOfRemovedWatchProgress = object : EntityInsertAdapter<RemovedWatchProgress>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `removed_watch_progress` (`animeId`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: RemovedWatchProgress) {
        statement.bindText(1, entity.animeId)
      }
    }
  }

  public override suspend fun upsertProgress(progress: WatchProgress): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWatchProgress.insert(_connection, progress)
  }

  public override suspend fun getProgress(
    animeId: String,
    anilistId: Int,
    episodeNumber: Int,
  ): WatchProgress? {
    val _sql: String = """
        |
        |        SELECT * FROM watch_progress
        |        WHERE (animeId = ? OR
        |            (? > 0 AND anilistId = ?))
        |            AND episodeNumber = ?
        |        ORDER BY CASE WHEN animeId = ? THEN 0 ELSE 1 END, updatedAt DESC
        |        LIMIT 1
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, episodeNumber.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, animeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: WatchProgress?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public fun observeProgress(
    animeId: String,
    anilistId: Int,
    episodeNumber: Int,
  ): Flow<WatchProgress?> {
    val _sql: String = """
        |
        |        SELECT * FROM watch_progress
        |        WHERE (animeId = ? OR
        |            (? > 0 AND anilistId = ?))
        |            AND episodeNumber = ?
        |        ORDER BY CASE WHEN animeId = ? THEN 0 ELSE 1 END, updatedAt DESC
        |        LIMIT 1
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("watch_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, episodeNumber.toLong())
        _argIndex = 5
        _stmt.bindText(_argIndex, animeId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: WatchProgress?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getById(id: String): WatchProgress? {
    val _sql: String = "SELECT * FROM watch_progress WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: WatchProgress?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByIds(ids: List<String>): List<WatchProgress> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM watch_progress WHERE id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<WatchProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: WatchProgress
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item_1 = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getLastWatchedProgress(animeId: String, anilistId: Int): Flow<WatchProgress?> {
    val _sql: String = """
        |
        |        SELECT * FROM watch_progress
        |        WHERE animeId = ? OR
        |            (? > 0 AND anilistId = ?)
        |        ORDER BY updatedAt DESC
        |        LIMIT 1
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("watch_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: WatchProgress?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllWatchedProgress(animeId: String, anilistId: Int): Flow<List<WatchProgress>> {
    val _sql: String = """
        |
        |        SELECT * FROM watch_progress
        |        WHERE animeId = ? OR
        |            (? > 0 AND anilistId = ?)
        |        ORDER BY updatedAt DESC
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("watch_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<WatchProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchProgress
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAllLastWatchedProgress(): Flow<List<WatchProgress>> {
    val _sql: String = """
        |
        |        SELECT wp.id, wp.animeId, wp.soltetorId, wp.anilistId, wp.malId,
        |            wp.animeTitle, wp.episodeTitle, wp.coverImage,
        |            CASE
        |                WHEN wp.thumbnailImage IS NULL OR TRIM(wp.thumbnailImage) = ''
        |                    OR wp.thumbnailImage = wp.coverImage
        |                THEN COALESCE(NULLIF(TRIM(al.bannerImage), ''),
        |                    NULLIF(TRIM(wp.thumbnailImage), ''), wp.coverImage)
        |                ELSE wp.thumbnailImage
        |            END AS thumbnailImage,
        |            wp.episodeNumber, wp.positionMs, wp.durationMs, wp.completed, wp.updatedAt
        |        FROM watch_progress AS wp
        |        LEFT JOIN anime_list AS al ON al.animeId = wp.animeId
        |        WHERE wp.id = (
        |            SELECT id FROM watch_progress
        |            WHERE animeId = wp.animeId
        |            ORDER BY updatedAt DESC, episodeNumber DESC
        |            LIMIT 1
        |        )
        |        AND wp.animeId NOT IN (SELECT animeId FROM removed_watch_progress)
        |        ORDER BY wp.updatedAt DESC
        |        
        """.trimMargin()
    return createFlow(__db, false, arrayOf("watch_progress","anime_list","removed_watch_progress")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = 0
        val _columnIndexOfAnimeId: Int = 1
        val _columnIndexOfSoltetorId: Int = 2
        val _columnIndexOfAnilistId: Int = 3
        val _columnIndexOfMalId: Int = 4
        val _columnIndexOfAnimeTitle: Int = 5
        val _columnIndexOfEpisodeTitle: Int = 6
        val _columnIndexOfCoverImage: Int = 7
        val _columnIndexOfThumbnailImage: Int = 8
        val _columnIndexOfEpisodeNumber: Int = 9
        val _columnIndexOfPositionMs: Int = 10
        val _columnIndexOfDurationMs: Int = 11
        val _columnIndexOfCompleted: Int = 12
        val _columnIndexOfUpdatedAt: Int = 13
        val _result: MutableList<WatchProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchProgress
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllOnce(): List<WatchProgress> {
    val _sql: String = "SELECT * FROM watch_progress ORDER BY updatedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<WatchProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchProgress
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun upsertAllProgress(list: List<WatchProgress>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWatchProgress.insert(_connection, list)
  }

  public override suspend fun deleteById(id: String) {
    val _sql: String = "DELETE FROM watch_progress WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM watch_progress"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLegacyProgress(anilistId: Int): List<WatchProgress> {
    val _sql: String = """
        |
        |        SELECT * FROM watch_progress
        |        WHERE anilistId = ? AND animeId = CAST(? AS TEXT)
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, anilistId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _columnIndexOfSoltetorId: Int = getColumnIndexOrThrow(_stmt, "soltetorId")
        val _columnIndexOfAnilistId: Int = getColumnIndexOrThrow(_stmt, "anilistId")
        val _columnIndexOfMalId: Int = getColumnIndexOrThrow(_stmt, "malId")
        val _columnIndexOfAnimeTitle: Int = getColumnIndexOrThrow(_stmt, "animeTitle")
        val _columnIndexOfEpisodeTitle: Int = getColumnIndexOrThrow(_stmt, "episodeTitle")
        val _columnIndexOfCoverImage: Int = getColumnIndexOrThrow(_stmt, "coverImage")
        val _columnIndexOfThumbnailImage: Int = getColumnIndexOrThrow(_stmt, "thumbnailImage")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfPositionMs: Int = getColumnIndexOrThrow(_stmt, "positionMs")
        val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
        val _columnIndexOfCompleted: Int = getColumnIndexOrThrow(_stmt, "completed")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<WatchProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchProgress
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMalId: Int
          _tmpMalId = _stmt.getLong(_columnIndexOfMalId).toInt()
          val _tmpAnimeTitle: String?
          if (_stmt.isNull(_columnIndexOfAnimeTitle)) {
            _tmpAnimeTitle = null
          } else {
            _tmpAnimeTitle = _stmt.getText(_columnIndexOfAnimeTitle)
          }
          val _tmpEpisodeTitle: String
          _tmpEpisodeTitle = _stmt.getText(_columnIndexOfEpisodeTitle)
          val _tmpCoverImage: String?
          if (_stmt.isNull(_columnIndexOfCoverImage)) {
            _tmpCoverImage = null
          } else {
            _tmpCoverImage = _stmt.getText(_columnIndexOfCoverImage)
          }
          val _tmpThumbnailImage: String?
          if (_stmt.isNull(_columnIndexOfThumbnailImage)) {
            _tmpThumbnailImage = null
          } else {
            _tmpThumbnailImage = _stmt.getText(_columnIndexOfThumbnailImage)
          }
          val _tmpEpisodeNumber: Int
          _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          val _tmpPositionMs: Long
          _tmpPositionMs = _stmt.getLong(_columnIndexOfPositionMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpCompleted: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfCompleted).toInt()
          _tmpCompleted = _tmp != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = WatchProgress(_tmpId,_tmpAnimeId,_tmpSoltetorId,_tmpAnilistId,_tmpMalId,_tmpAnimeTitle,_tmpEpisodeTitle,_tmpCoverImage,_tmpThumbnailImage,_tmpEpisodeNumber,_tmpPositionMs,_tmpDurationMs,_tmpCompleted,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public suspend fun getProgressSummary(animeId: String, anilistId: Int): WatchProgressSummary? {
    val _sql: String = """
        |
        |        SELECT
        |            animeId,
        |            anilistId,
        |            MAX(episodeNumber) AS highestStartedEpisode,
        |            MAX(CASE WHEN completed = 1 THEN episodeNumber ELSE 0 END) AS completedEpisodes,
        |            MAX(updatedAt) AS updatedAt
        |        FROM watch_progress
        |        WHERE animeId = ? OR
        |            (? > 0 AND anilistId = ?)
        |        GROUP BY animeId
        |        ORDER BY CASE WHEN animeId = ? THEN 0 ELSE 1 END
        |        LIMIT 1
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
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
        val _columnIndexOfAnimeId: Int = 0
        val _columnIndexOfAnilistId: Int = 1
        val _columnIndexOfHighestStartedEpisode: Int = 2
        val _columnIndexOfCompletedEpisodes: Int = 3
        val _columnIndexOfUpdatedAt: Int = 4
        val _result: WatchProgressSummary?
        if (_stmt.step()) {
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpHighestStartedEpisode: Int
          _tmpHighestStartedEpisode = _stmt.getLong(_columnIndexOfHighestStartedEpisode).toInt()
          val _tmpCompletedEpisodes: Int
          _tmpCompletedEpisodes = _stmt.getLong(_columnIndexOfCompletedEpisodes).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _result = WatchProgressSummary(_tmpAnimeId,_tmpAnilistId,_tmpHighestStartedEpisode,_tmpCompletedEpisodes,_tmpUpdatedAt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProgressSummaries(): List<WatchProgressSummary> {
    val _sql: String = """
        |
        |        SELECT
        |            animeId,
        |            anilistId,
        |            MAX(episodeNumber) AS highestStartedEpisode,
        |            MAX(CASE WHEN completed = 1 THEN episodeNumber ELSE 0 END) AS completedEpisodes,
        |            MAX(updatedAt) AS updatedAt
        |        FROM watch_progress
        |        GROUP BY animeId
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAnimeId: Int = 0
        val _columnIndexOfAnilistId: Int = 1
        val _columnIndexOfHighestStartedEpisode: Int = 2
        val _columnIndexOfCompletedEpisodes: Int = 3
        val _columnIndexOfUpdatedAt: Int = 4
        val _result: MutableList<WatchProgressSummary> = mutableListOf()
        while (_stmt.step()) {
          val _item: WatchProgressSummary
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          val _tmpAnilistId: Int
          _tmpAnilistId = _stmt.getLong(_columnIndexOfAnilistId).toInt()
          val _tmpHighestStartedEpisode: Int
          _tmpHighestStartedEpisode = _stmt.getLong(_columnIndexOfHighestStartedEpisode).toInt()
          val _tmpCompletedEpisodes: Int
          _tmpCompletedEpisodes = _stmt.getLong(_columnIndexOfCompletedEpisodes).toInt()
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          _item = WatchProgressSummary(_tmpAnimeId,_tmpAnilistId,_tmpHighestStartedEpisode,_tmpCompletedEpisodes,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun hideFromWatchHistory(list: List<RemovedWatchProgress>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRemovedWatchProgress.insert(_connection, list)
  }

  public override suspend fun clearRemovedWatchHistory() {
    val _sql: String = "DELETE FROM removed_watch_progress"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun unhideFromWatchHistory(animeId: String) {
    val _sql: String = "DELETE FROM removed_watch_progress WHERE animeId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun isHidden(animeId: String): Boolean {
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM removed_watch_progress WHERE animeId = ?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, animeId)
        val _result: Boolean
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp != 0
        } else {
          _result = false
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllRemovedOnce(): List<RemovedWatchProgress> {
    val _sql: String = "SELECT * FROM removed_watch_progress ORDER BY animeId"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfAnimeId: Int = getColumnIndexOrThrow(_stmt, "animeId")
        val _result: MutableList<RemovedWatchProgress> = mutableListOf()
        while (_stmt.step()) {
          val _item: RemovedWatchProgress
          val _tmpAnimeId: String
          _tmpAnimeId = _stmt.getText(_columnIndexOfAnimeId)
          _item = RemovedWatchProgress(_tmpAnimeId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getHighestCompletedEpisode(
    animeId: String,
    anilistId: Int,
    updatedAfter: Long,
  ): Int? {
    val _sql: String = """
        |
        |        SELECT MAX(episodeNumber) FROM watch_progress
        |        WHERE completed = 1 AND episodeNumber > 0 AND updatedAt > ? AND (animeId = ? OR
        |            (? > 0 AND anilistId = ?))
        |        
        """.trimMargin()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, updatedAfter)
        _argIndex = 2
        _stmt.bindText(_argIndex, animeId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, anilistId.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, anilistId.toLong())
        val _result: Int?
        if (_stmt.step()) {
          val _tmp: Int?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(0).toInt()
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  // Runs the interface's default implementation inside a single transaction.
  public override suspend fun promoteLegacyIdentity(animeId: String, anilistId: Int) {
    performInTransactionSuspending(__db) {
      super@WatchProgressDao_Impl.promoteLegacyIdentity(animeId, anilistId)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
