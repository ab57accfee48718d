/*
 * Stores and reads local cloud-sync state in a Room database. The data is text-keyed entries
 * holding a JSON record and an optional conflict payload, one workspace row with id 0, and pending
 * removals keyed by owner and local key. Each write runs inside DBUtil.performSuspending as a
 * writable transaction, and each read runs read-only without a transaction, mapping rows back into
 * entity objects. Upserts use three EntityUpsertAdapter pairs built once in the constructor, each
 * pairing an INSERT with an UPDATE on the columns in that UPDATE's WHERE clause. The only shared
 * state is the RoomDatabase field.
 */
package com.soltetor.local.dao;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.reflect.KClass;

import unnamed.CloudSyncDao;
import unnamed.CloudSyncEntry;
import unnamed.CloudSyncRemoval;
import unnamed.CloudSyncWorkspace;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CloudSyncDao_Impl implements CloudSyncDao {
  // Exposes the converter list through getRequiredConverters; it holds no state of its own.
  public static final Companion Companion = new Companion(null);

  // Every method passes this database to DBUtil.performSuspending, which supplies the connection
  // each statement is prepared on.
  private final RoomDatabase __db;

  // Room's upsert adapter first runs the insert statement, and if that fails on a uniqueness
  // conflict it runs the update statement for the same entity instead.
  private final EntityUpsertAdapter<CloudSyncEntry> __upsertAdapterOfCloudSyncEntry;

  private final EntityUpsertAdapter<CloudSyncWorkspace> __upsertAdapterOfCloudSyncWorkspace;

  private final EntityUpsertAdapter<CloudSyncRemoval> __upsertAdapterOfCloudSyncRemoval;

  // The adapters are created here and reused for every call, so their SQL text and binding order
  // must stay in step with the table columns.
  public CloudSyncDao_Impl(final RoomDatabase tracer) {
    this.__db = tracer;
    // The insert binds key, recordJson and conflictJson to placeholders 1 to 3 in the same order
    // as the column list in createQuery.
    this.__upsertAdapterOfCloudSyncEntry = new EntityUpsertAdapter<CloudSyncEntry>(new EntityInsertAdapter<CloudSyncEntry>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final CloudSyncEntry entity) {
        statement.bindText(1, entity.key);
        statement.bindText(2, entity.recordJson);
        // Only conflictJson is written as NULL when absent, while key and recordJson are always
        // bound as text.
        if (entity.conflictJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.conflictJson);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT INTO `cloud_sync_entries` (`key`,`recordJson`,`conflictJson`) VALUES (?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<CloudSyncEntry>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final CloudSyncEntry entity) {
        statement.bindText(1, entity.key);
        statement.bindText(2, entity.recordJson);
        if (entity.conflictJson == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.conflictJson);
        }
        // Placeholder 4 is the WHERE key; the row is matched by its current key, so SET `key`
        // rewrites it to the same value.
        statement.bindText(4, entity.key);
      }

      @Override
      public String createQuery() {
        return "UPDATE `cloud_sync_entries` SET `key` = ?,`recordJson` = ?,`conflictJson` = ? WHERE `key` = ?";
      }
    });
    // Workspace rows carry seven columns; the update variant adds an eighth placeholder for the id
    // in its WHERE clause.
    this.__upsertAdapterOfCloudSyncWorkspace = new EntityUpsertAdapter<CloudSyncWorkspace>(new EntityInsertAdapter<CloudSyncWorkspace>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final CloudSyncWorkspace entity) {
        statement.bindLong(1, entity.id);
        if (entity.owner == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.owner);
        }
        // The boolean is stored as an integer, true as 1 and false as 0, and workspace() reads any
        // nonzero value back as true.
        final int _tmp = entity.uploadsAllowed ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.replacementOwner == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.replacementOwner);
        }
        if (entity.pendingPreferencesJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.pendingPreferencesJson);
        }
        // The two timestamps are boxed Long values, so a missing time becomes SQL NULL rather than
        // 0.
        if (entity.lastUploadedAt == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.lastUploadedAt);
        }
        if (entity.lastRefreshedAt == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.lastRefreshedAt);
        }
      }

      @Override
      public String createQuery() {
        return "INSERT INTO `cloud_sync_workspace` (`id`,`owner`,`uploadsAllowed`,`replacementOwner`,`pendingPreferencesJson`,`lastUploadedAt`,`lastRefreshedAt`) VALUES (?,?,?,?,?,?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<CloudSyncWorkspace>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final CloudSyncWorkspace entity) {
        statement.bindLong(1, entity.id);
        if (entity.owner == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.owner);
        }
        final int _tmp = entity.uploadsAllowed ? 1 : 0;
        statement.bindLong(3, _tmp);
        if (entity.replacementOwner == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.replacementOwner);
        }
        if (entity.pendingPreferencesJson == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.pendingPreferencesJson);
        }
        if (entity.lastUploadedAt == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.lastUploadedAt);
        }
        if (entity.lastRefreshedAt == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.lastRefreshedAt);
        }
        // Binding id again at position 8 targets the existing row, so an upsert with id 0 replaces
        // the single workspace row that workspace() reads.
        statement.bindLong(8, entity.id);
      }

      @Override
      public String createQuery() {
        return "UPDATE `cloud_sync_workspace` SET `id` = ?,`owner` = ?,`uploadsAllowed` = ?,`replacementOwner` = ?,`pendingPreferencesJson` = ?,`lastUploadedAt` = ?,`lastRefreshedAt` = ? WHERE `id` = ?";
      }
    });
    // Removals are identified by the pair of owner and localKey, and both values are bound as text
    // with no null handling.
    this.__upsertAdapterOfCloudSyncRemoval = new EntityUpsertAdapter<CloudSyncRemoval>(new EntityInsertAdapter<CloudSyncRemoval>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final CloudSyncRemoval entity) {
        statement.bindText(1, entity.owner);
        statement.bindText(2, entity.localKey);
      }

      @Override
      public String createQuery() {
        return "INSERT INTO `cloud_sync_removals` (`owner`,`localKey`) VALUES (?,?)";
      }
    }, new EntityDeleteOrUpdateAdapter<CloudSyncRemoval>() {
      @Override
      public void bind(final SQLiteStatement statement,
          final CloudSyncRemoval entity) {
        statement.bindText(1, entity.owner);
        statement.bindText(2, entity.localKey);
        // The WHERE clause repeats both values, so on a conflict the update rewrites the row with
        // identical data and a duplicate removal leaves one row.
        statement.bindText(3, entity.owner);
        statement.bindText(4, entity.localKey);
      }

      @Override
      public String createQuery() {
        return "UPDATE `cloud_sync_removals` SET `owner` = ?,`localKey` = ? WHERE `owner` = ? AND `localKey` = ?";
      }
    });
  }

  @Override
  public Object upsert(final List<CloudSyncEntry> entries,
      final Continuation<? super Unit> $completion) {
    // The flags are read-only false and transaction true, so a list of entries is upserted
    // all-or-nothing; if one row throws, the whole batch rolls back.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfCloudSyncEntry.upsert(_connection, entries);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object setWorkspace(final CloudSyncWorkspace workspace,
      final Continuation<? super Unit> $completion) {
    // Writes the workspace row through the same insert-then-update path, so the first call inserts
    // and later calls with the same id overwrite every column.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfCloudSyncWorkspace.upsert(_connection, workspace);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object markRemovals(final List<CloudSyncRemoval> removals,
      final Continuation<? super Unit> $completion) {
    // Each removal in the list is upserted in one transaction, and pairs already recorded are left
    // as single rows.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      __upsertAdapterOfCloudSyncRemoval.upsert(_connection, removals);
      return Unit.INSTANCE;
    }, $completion);
  }

  @Override
  public Object acknowledgeRemovals(final String owner, final List<String> localKeys,
      final Continuation<? super Unit> $completion) {
    // The IN list is built at run time with one placeholder per key, so the prepared SQL changes
    // with the list size and the statement has localKeys.size() + 1 parameters.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      _stringBuilder.append("DELETE FROM cloud_sync_removals WHERE owner = ? AND localKey IN (");
      final int _inputSize = localKeys.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The owner takes the first placeholder, the keys fill the IN list after it.
        int _argIndex = 1;
        _stmt.bindText(_argIndex, owner);
        _argIndex = 2;
        for (String _item : localKeys) {
          _stmt.bindText(_argIndex, _item);
          _argIndex++;
        }
        // One step runs the DELETE; only rows whose owner matches and whose localKey is in the
        // list are removed, and removals of other owners stay.
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    // Empties cloud_sync_entries only; the workspace row and the pending removals are kept, and
    // clearRemovals empties the removals separately.
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM cloud_sync_entries";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object clearRemovals(final Continuation<? super Unit> $completion) {
    return DBUtil.performSuspending(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM cloud_sync_removals";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return Unit.INSTANCE;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object workspace(final Continuation<? super CloudSyncWorkspace> $completion) {
    // The query is fixed to id 0, so this read sees only the row written with that id and ignores
    // any other workspace rows.
    final String _sql = "SELECT * FROM cloud_sync_workspace WHERE id = 0";
    // Read-only true and transaction false: the select runs on a read connection without opening a
    // transaction.
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column indexes are looked up by name before stepping, and a missing column throws here
        // instead of reading the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "owner");
        final int _columnIndexOfUploadsAllowed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploadsAllowed");
        final int _columnIndexOfReplacementOwner = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementOwner");
        final int _columnIndexOfPendingPreferencesJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendingPreferencesJson");
        final int _columnIndexOfLastUploadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastUploadedAt");
        final int _columnIndexOfLastRefreshedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lastRefreshedAt");
        final CloudSyncWorkspace _result;
        // At most one row is read; when step returns false the table has no id 0 row and the
        // method yields null.
        if (_stmt.step()) {
          final int _tmpId;
          // The stored id is read as a long and narrowed to int to fit the entity's id.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpOwner;
          if (_stmt.isNull(_columnIndexOfOwner)) {
            _tmpOwner = null;
          } else {
            _tmpOwner = _stmt.getText(_columnIndexOfOwner);
          }
          final boolean _tmpUploadsAllowed;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfUploadsAllowed));
          // Any nonzero integer counts as true, so a stored 1 becomes true and a stored 0 becomes
          // false.
          _tmpUploadsAllowed = _tmp != 0;
          final String _tmpReplacementOwner;
          if (_stmt.isNull(_columnIndexOfReplacementOwner)) {
            _tmpReplacementOwner = null;
          } else {
            _tmpReplacementOwner = _stmt.getText(_columnIndexOfReplacementOwner);
          }
          final String _tmpPendingPreferencesJson;
          if (_stmt.isNull(_columnIndexOfPendingPreferencesJson)) {
            _tmpPendingPreferencesJson = null;
          } else {
            _tmpPendingPreferencesJson = _stmt.getText(_columnIndexOfPendingPreferencesJson);
          }
          final Long _tmpLastUploadedAt;
          if (_stmt.isNull(_columnIndexOfLastUploadedAt)) {
            _tmpLastUploadedAt = null;
          } else {
            _tmpLastUploadedAt = _stmt.getLong(_columnIndexOfLastUploadedAt);
          }
          final Long _tmpLastRefreshedAt;
          if (_stmt.isNull(_columnIndexOfLastRefreshedAt)) {
            _tmpLastRefreshedAt = null;
          } else {
            _tmpLastRefreshedAt = _stmt.getLong(_columnIndexOfLastRefreshedAt);
          }
          _result = new CloudSyncWorkspace(_tmpId,_tmpOwner,_tmpUploadsAllowed,_tmpReplacementOwner,_tmpPendingPreferencesJson,_tmpLastUploadedAt,_tmpLastRefreshedAt);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object animeEntries(final Continuation<? super List<CloudSyncEntry>> $completion) {
    // GLOB matches case-sensitively, and '*' matches any run of characters, so only keys starting
    // with exactly "ANIME|" are returned; a key such as "anime|5" is left out.
    final String _sql = "SELECT * FROM cloud_sync_entries WHERE `key` GLOB 'ANIME|*'";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfRecordJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordJson");
        final int _columnIndexOfConflictJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conflictJson");
        final List<CloudSyncEntry> _result = new ArrayList<CloudSyncEntry>();
        // Rows are collected in the order SQLite returns them, because this query has no ORDER BY,
        // and an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          final CloudSyncEntry _item;
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpRecordJson;
          _tmpRecordJson = _stmt.getText(_columnIndexOfRecordJson);
          final String _tmpConflictJson;
          if (_stmt.isNull(_columnIndexOfConflictJson)) {
            _tmpConflictJson = null;
          } else {
            _tmpConflictJson = _stmt.getText(_columnIndexOfConflictJson);
          }
          _item = new CloudSyncEntry(_tmpKey,_tmpRecordJson,_tmpConflictJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object entries(final Continuation<? super List<CloudSyncEntry>> $completion) {
    // Returns every entry sorted by key, using SQLite's default text ordering.
    final String _sql = "SELECT * FROM cloud_sync_entries ORDER BY `key`";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfRecordJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordJson");
        final int _columnIndexOfConflictJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conflictJson");
        final List<CloudSyncEntry> _result = new ArrayList<CloudSyncEntry>();
        while (_stmt.step()) {
          final CloudSyncEntry _item;
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpRecordJson;
          _tmpRecordJson = _stmt.getText(_columnIndexOfRecordJson);
          final String _tmpConflictJson;
          if (_stmt.isNull(_columnIndexOfConflictJson)) {
            _tmpConflictJson = null;
          } else {
            _tmpConflictJson = _stmt.getText(_columnIndexOfConflictJson);
          }
          _item = new CloudSyncEntry(_tmpKey,_tmpRecordJson,_tmpConflictJson);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object entries(final List<String> keys,
      final Continuation<? super List<CloudSyncEntry>> $completion) {
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final StringBuilder _stringBuilder = new StringBuilder();
      // Placeholders are added one per requested key; unknown keys simply match no row, and the
      // result has no set order.
      _stringBuilder.append("SELECT * FROM cloud_sync_entries WHERE `key` IN (");
      final int _inputSize = keys.size();
      StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
      _stringBuilder.append(")");
      final String _sql = _stringBuilder.toString();
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Keys are bound from index 1 in list order, so a key listed twice only repeats a
        // placeholder and its row is still returned once.
        int _argIndex = 1;
        for (String _item : keys) {
          _stmt.bindText(_argIndex, _item);
          _argIndex++;
        }
        // The column indexes are looked up after binding but before the first step, and the
        // mapping below matches the entries() overload.
        final int _columnIndexOfKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "key");
        final int _columnIndexOfRecordJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "recordJson");
        final int _columnIndexOfConflictJson = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "conflictJson");
        final List<CloudSyncEntry> _result = new ArrayList<CloudSyncEntry>();
        while (_stmt.step()) {
          final CloudSyncEntry _item_1;
          final String _tmpKey;
          _tmpKey = _stmt.getText(_columnIndexOfKey);
          final String _tmpRecordJson;
          _tmpRecordJson = _stmt.getText(_columnIndexOfRecordJson);
          final String _tmpConflictJson;
          if (_stmt.isNull(_columnIndexOfConflictJson)) {
            _tmpConflictJson = null;
          } else {
            _tmpConflictJson = _stmt.getText(_columnIndexOfConflictJson);
          }
          _item_1 = new CloudSyncEntry(_tmpKey,_tmpRecordJson,_tmpConflictJson);
          _result.add(_item_1);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  @Override
  public Object removals(final String owner, final Continuation<? super List<String>> $completion) {
    // Only the localKey column is selected, so each row has a single column.
    final String _sql = "SELECT localKey FROM cloud_sync_removals WHERE owner = ?";
    return DBUtil.performSuspending(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindText(_argIndex, owner);
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          // Index 0 is the one selected column; keys come back in SQLite's row order, with no
          // sorting.
          _item = _stmt.getText(0);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    }, $completion);
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The empty list tells Room that these queries need no type converters, since every column
     * maps directly to text, integer or boolean.
     */
    public final List<KClass<?>> getRequiredConverters() {
      return CollectionsKt.emptyList();
    }
  }
}
