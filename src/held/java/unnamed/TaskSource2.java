/*
 * Bundles several unrelated helpers that share one tagged state: an untyped data payload, a byte
 * kind and a multi-use int pos, each constructor choosing what data holds. Depending on that
 * payload, methods inflate a gradient or selector color from XML, run Room-style create, open and
 * migrate steps for a ConnectionManager2, grow and pool a char buffer, keep a 1-based min-heap of
 * HeapNodes ordered by time, track weakly referenced targets per key, read variable-length
 * integers, and wrap a DataSource's futures. Every method casts data without checking kind, so
 * each instance must only be used through the methods matching what its constructor stored; any
 * other call throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements three interfaces whose methods each cast data to a different type, so one instance
 * only answers the methods that fit its payload.
 */
public final class TaskSource2 implements FrameListener2, DataSource, ExecutorProvider {
  /**
   * Payload whose runtime type depends on the constructor: a query string, weak-entry map, byte
   * scratch, char buffer, heap array, connection manager, sink, shader, brand list or wrapped
   * DataSource.
   */
  public Object data;
  /**
   * Tag set by each constructor; only toString reads it, where 14 means a char buffer of length
   * pos and 15 a brand list.
   */
  public byte kind;

  /**
   * Shared int whose role follows the payload: char-buffer write offset, last heap index, task id,
   * major brand, list cursor, expunge counter, bytes consumed by readVarint or a color.
   */
  public int pos;

  /**
   * With hasSingleBindArg the query is passed through HashCombiner.wrap together with the
   * parenthesis characters, and the start index moves one past, e.g. startArgIndex 3 gives pos 4.
   */
  public TaskSource2(String queryString, int startArgIndex, boolean hasSingleBindArg) {
    this.kind = 1;
    this.data = hasSingleBindArg ? HashCombiner.wrap(')', "(", queryString) : queryString;
    this.pos = hasSingleBindArg ? startArgIndex + 1 : startArgIndex;
  }

  /**
   * isEmpty is not read; data stays null and pos 0.
   */
  public TaskSource2(byte kind, boolean isEmpty) {
    this.kind = kind;
    this.data = null;
    this.pos = 0;
  }

  /**
   * When bit 2 of format is set the start index is forced to 0, e.g. format 3 with x 5 gives pos 0
   * while format 1 keeps 5; the wrapping path is never taken here.
   */
  public TaskSource2(String queryString, int x, int format) {
    this(queryString, (format & 2) != 0 ? 0 : x, false);
    this.kind = 1;
  }

  /**
   * Tag 9 builds the empty map used by register and expungeStaleEntries, tag 13 the 8-byte scratch
   * used by readVarint; both leave pos at 0, while any other tag gets null data and pos 255.
   */
  public TaskSource2(byte b) {
    this.kind = b;
    switch (b){
      case 9:
        this.data = new LinkedHashMap();
        return;
      case 13:
        this.data = new ByteHolder(8);
        return;
    }
    this.data = null;
    this.pos = 255;
  }

  /**
   * Wraps the connection manager read by onCreateDatabase, validateOnOpen and migrate; none of
   * those methods read pos.
   */
  public TaskSource2(ConnectionManager2 table, int autoResolveConflict) {
    this.data = table;
    this.kind = 10;
    this.pos = autoResolveConflict;
  }

  /**
   * Collect.requireNonNull rejects a null page before it is stored.
   */
  public TaskSource2(ValueList page) {
    this.kind = 2;
    Collect.requireNonNull(page);
    this.data = page;
  }

  /**
   * Holds the list that hasRemaining compares pos against; pos starts at 0.
   */
  public TaskSource2(ArrayList table) {
    this.kind = 11;
    this.data = table;
  }

  public TaskSource2(Object obj, int errorCode, byte kind) {
    this.kind = kind;
    this.data = obj;
    this.pos = errorCode;
  }

  /**
   * Collect.requireNonNull rejects a null body before it is stored with its code.
   */
  public TaskSource2(ErrorResult body, int code){
    this.kind = 16;
    Collect.requireNonNull(body);
    this.data = body;
    this.pos = code;
  }
  /**
   * The brands are copied, so later writes to the caller's array do not reach this object; null or
   * empty input shares BrandList.EMPTY instead.
   */
  public TaskSource2(int[] normalizedBrands, int major) {
    this.kind = 15;
    this.pos = major;
    int[] brandsCopy;
    BrandList newData =
        normalizedBrands == null || normalizedBrands.length == 0
            ? BrandList.EMPTY
            : new BrandList(
                brandsCopy = Arrays.copyOf(normalizedBrands, normalizedBrands.length),
                brandsCopy.length);
    this.data = newData;
  }

  /**
   * Skips to the first start tag, then either inflates a selector and keeps only its default color
   * in pos with null data, or builds a gradient Shader stored in data. Any other root tag, or a
   * document without a start tag, throws XmlPullParserException.
   */
  public static TaskSource2 fromXml(Resources r, int resId, Resources.Theme theme)
      throws IOException, XmlPullParserException {
    XmlResourceParser parser = r.getXml(resId);
    AttributeSet attrs = Xml.asAttributeSet(parser);

    int type;
    while ((type = parser.next()) != XmlPullParser.START_TAG
        && type != XmlPullParser.END_DOCUMENT) {
      // Seek parser to start tag.
    }

    if (type != XmlPullParser.START_TAG) {
      throw new XmlPullParserException("No start tag found");
    }

    String name = parser.getName();
    switch (name) {
      case "gradient":
        break;

      case "selector":
        ColorStateList colorStateList = ColorStateLists.inflateComplexColor(r, parser, attrs, theme);
        return new TaskSource2((Object) null, colorStateList.getDefaultColor(), (byte) 0);

      default:
        throw new XmlPullParserException(
            parser.getPositionDescription() + ": unsupported complex color tag " + name);
    }

    // Re-reads the tag name, which after the switch can only be gradient.
    String gradientName = parser.getName();
    if (!gradientName.equals("gradient")) {
      throw new XmlPullParserException(
          parser.getPositionDescription() + ": invalid gradient color tag " + gradientName);
    }
    int[] gradientAttrs = Styleables.GRADIENT_COLOR;
    TypedArray a;
    // Without a theme, attributes resolve against resources alone; with one, theme attributes can
    // supply values.
    if (theme == null) {
      a = r.obtainAttributes(attrs, gradientAttrs);
    } else {
      a = theme.obtainStyledAttributes(attrs, gradientAttrs, 0, 0);
    }
    // Each attribute is read from the typed array only when the raw XML carries it in the android
    // namespace; otherwise it falls back to 0, so a missing startColor becomes color 0,
    // transparent black.
    float startX =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null
            ? a.getFloat(8, 0.0F) : 0.0F;
    float startY =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null
            ? a.getFloat(9, 0.0F) : 0.0F;
    float endX =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null
            ? a.getFloat(10, 0.0F) : 0.0F;
    float endY =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null
            ? a.getFloat(11, 0.0F) : 0.0F;
    float centerX =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null
            ? a.getFloat(3, 0.0F) : 0.0F;
    float centerY =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null
            ? a.getFloat(4, 0.0F) : 0.0F;
    int gradientType =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null
            ? a.getInt(2, 0) : 0;
    int startColor =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null
            ? a.getColor(0, 0) : 0;
    // Decides later whether the attribute fallback builds three stops or two.
    boolean hasCenterColor =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
    int centerColor =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null
            ? a.getColor(7, 0) : 0;
    int endColor =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null
            ? a.getColor(1, 0) : 0;
    int tileMode =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null
            ? a.getInt(6, 0) : 0;
    float gradientRadius =
        parser.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null
            ? a.getFloat(5, 0.0F) : 0.0F;
    // The typed array is released before the child loop, which obtains its own array per item.
    a.recycle();

    // Read the <item> children that define the color stops.
    int innerDepth = parser.getDepth() + 1;
    // innerDepth is one level below the gradient tag, so only direct children are collected and
    // the loop stops at the gradient's own closing tag or at document end.
    ArrayList offsets = new ArrayList<>(20);
    ArrayList colors = new ArrayList<>(20);
    while (true) {
      int next = parser.next();
      if (next == XmlPullParser.END_DOCUMENT) {
        break;
      }
      int depth = parser.getDepth();
      if (depth < innerDepth && next == XmlPullParser.END_TAG) {
        break;
      }
      // Deeper tags and non-item tags are skipped; each item must carry both a color and an
      // offset, otherwise parsing fails.
      if (next == XmlPullParser.START_TAG && depth <= innerDepth && parser.getName().equals("item")) {
        int[] itemAttrs = Styleables.GRADIENT_COLOR_ITEM;
        TypedArray itemArray;
        if (theme == null) {
          itemArray = r.obtainAttributes(attrs, itemAttrs);
        } else {
          itemArray = theme.obtainStyledAttributes(attrs, itemAttrs, 0, 0);
        }
        boolean hasColor = itemArray.hasValue(0);
        boolean hasOffset = itemArray.hasValue(1);
        if (!hasColor || !hasOffset) {
          throw new XmlPullParserException(parser.getPositionDescription()
              + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
        }
        int itemColor = itemArray.getColor(0, 0);
        float offset = itemArray.getFloat(1, 0.0F);
        itemArray.recycle();
        // Colors and offsets are added in pairs so matching indexes stay aligned.
        colors.add(Integer.valueOf(itemColor));
        offsets.add(Float.valueOf(offset));
      }
    }

    GradientStops stops;
    // Explicit item stops win; only when no item was found do the start, center and end attributes
    // form the stops, three colors with a centerColor and two without.
    if (colors.size() > 0) {
      stops = new GradientStops(colors, offsets);
    } else {
      stops = null;
    }
    if (stops == null) {
      if (hasCenterColor) {
        stops = new GradientStops(startColor, centerColor, endColor);
      } else {
        stops = new GradientStops(startColor, endColor);
      }
    }

    Shader shader;
    // Type 1 gives a radial gradient, 2 a sweep and any other value a linear one; tileMode 1 maps
    // to REPEAT, 2 to MIRROR and anything else to CLAMP, and the sweep ignores tileMode.
    if (gradientType != 1) {
      if (gradientType != 2) {
        shader = new LinearGradient(startX, startY, endX, endY, (int[]) stops.colors,
            (float[]) stops.offsets,
            tileMode != 1
                ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
                : Shader.TileMode.REPEAT);
      } else {
        shader = new SweepGradient(centerX, centerY, (int[]) stops.colors, (float[]) stops.offsets);
      }
    } else {
      // A missing gradientRadius reads as 0, so a radial gradient without a positive radius fails
      // here.
      if (gradientRadius <= 0.0F) {
        throw new XmlPullParserException(
            "<gradient> tag requires 'gradientRadius' attribute with radial type");
      }
      shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.colors,
          (float[]) stops.offsets,
          tileMode != 1
              ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR
              : Shader.TileMode.REPEAT);
    }
    // The shader travels in data with pos 0.
    return new TaskSource2(shader, 0, (byte) 0);
  }

  /**
   * Does nothing for the in-memory name in any letter case. Otherwise the name is trimmed only to
   * test for blankness; the untrimmed name is what gets deleted, and a failed delete is logged,
   * not thrown.
   */
  public static void deleteDatabaseFile(String fileName) {
    if (!fileName.equalsIgnoreCase(":memory:")) {
      // Trim characters up to ' ' from both ends.
      int end = fileName.length() - 1;
      int start = 0;
      boolean startFound = false;
      // First advances start past leading characters at or below space, then moves end back past
      // trailing ones; e.g. "  " ends with start 2 and end 1, an empty slice, so nothing is
      // deleted.
      while (start <= end) {
        boolean isBlank =
            Intrinsics.compare(fileName.charAt(!startFound ? start : end), 32) <= 0;
        if (!startFound) {
          if (!isBlank) {
            startFound = true;
            continue;
          }
          start++;
          continue;
        }
        if (!isBlank) {
          break;
        }
        end--;
      }
      if (fileName.subSequence(start, end + 1).toString().length() != 0) {
        Log.w("SupportSQLite", "deleting the database file: ".concat(fileName));
        try {
          SQLiteDatabase.deleteDatabase(new File(fileName));
        } catch (Exception e) {
          Log.w("SupportSQLite", "delete failed: ", e);
        }
      }
    }
  }

  /**
   * str.getClass() throws NullPointerException on null. Grows the buffer before copying, then
   * advances pos; e.g. pos 4 with "abc" writes indexes 4 to 6 and leaves pos 7.
   */
  public final void append(String str) {
    str.getClass();
    int strLength = str.length();
    if (strLength == 0) {
      return; // Nothing to do.
    }
    ensureCapacity(pos, strLength);
    char[] arr = (char[]) data;
    int index = pos;
    str.getChars(0, str.length(), arr, index);
    pos += strLength;
  }

  @Override
  public final void schedule(FrameProcessingException frameProcessingException) {
    Sink sink = (Sink) data;
    final TaskRunnable2 task =
        new TaskRunnable2(sink, frameProcessingException, (byte) 23);

    sink.executor.execute(task);
  }

  /**
   * pos throttles the sweep: the test reads the old value, so calls see pos 0 to 9 and return, and
   * the eleventh call after a reset sets pos to 0 and scans every list.
   */
  public final void expungeStaleEntries() {
    if (pos++ < 10) {
      return;
    }
    pos = 0;

    Iterator itr = ((LinkedHashMap) data).values().iterator();
    while (itr.hasNext()) {
      ArrayList entries = (ArrayList) itr.next();

      // A list of zero or one entry is removed from the map when it is empty or its single
      // referent has been collected.
      if (entries.size() <= 1) {
        WeakMapEntry entry = (WeakMapEntry) CollectionContains.firstOrNull(entries);
        if ((entry != null ? (ErrorBody) entry.ref.get() : null) == null) {
          itr.remove();
        }
        continue;
      }

      // There are multiple entries, remove the cleared ones.
      for (int removed = 0, i = 0, size = entries.size(); i < size; i++) {
        if (((WeakMapEntry) entries.get(i - removed)).ref.get() == null) {
          entries.remove(i - removed);
          removed++;
        }
      }
      if (entries.isEmpty()) {
        itr.remove();
      }
    }
  }

  /**
   * Reallocates only when the buffer length is not strictly above size + len, growing to the
   * larger of that need and twice size while keeping the contents; e.g. size 10 with len 3 gives
   * 20, with len 15 gives 25.
   */
  public final void ensureCapacity(int size, int len) {
    int needed = size + len;
    char[] prevBuffer = (char[]) data;
    if (prevBuffer.length <= needed) {
      // Grow to at least double the current size.
      int newSize = Math.max(needed, size << 1);
      data = Arrays.copyOf(prevBuffer, newSize);
    }
  }

  /**
   * pos acts as a cursor into the list, so this is true until pos reaches its size.
   */
  public final boolean hasRemaining() {
    return pos < ((ArrayList) data).size();
  }

  /**
   * The cast means data of another non-null type throws ClassCastException instead of returning.
   */
  public final boolean hasData() {
    return ((ShadowStyle) data) != null;
  }

  /**
   * The heap is 1-based with slot 0 unused, so a parent index of 0 means the root was reached. The
   * node rises only while its time is strictly earlier than its parent's, so equal times stop the
   * walk, and each moved node's index field is kept equal to its slot.
   */
  public final void siftUp(int index, HeapNode node) {
    while (true) {
      // Determine the parent index.
      int parentIndex = index >> 1;
      if (parentIndex == 0) {
        break;
      }

      // Compare node at parent index.
      HeapNode parentNode = ((HeapNode[]) data)[parentIndex];
      // Throws NullPointerException if the parent slot is empty.
      parentNode.getClass();
      if (0 <= node.time - parentNode.time) {
        break;
      }

      // Earlier time than the parent, so move the parent down.
      parentNode.index = index;
      ((HeapNode[]) data)[index] = parentNode;

      // Continue at the parent index.
      index = parentIndex;
    }

    // Place the node at its final index.
    ((HeapNode[]) data)[index] = node;
    node.index = index;
  }

  /**
   * Counts schema objects other than android_metadata before creating tables, so the new tables do
   * not count. A nonzero count means the file was pre-populated, and the created schema is then
   * validated before the identity is recorded and the schema's onCreate runs.
   */
  public final void onCreateDatabase(SqlDb db) {
    ConnectionManager2 connectionManager = (ConnectionManager2) data;
    SqlWrapper transactionExecutor = new SqlWrapper(db);
    SchemaDelegate schema = connectionManager.schema;
    boolean isEmptyDatabase = false;
    SqlCursor query =
        (transactionExecutor
            .query(
                "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'"));
    // On failure the cursor is closed with the throwable attached and the throwable is rethrown;
    // the normal path closes it just after with null.
    try {
      if (query.moveToNext()) {
        if (query.getLong(0) == 0) {
          isEmptyDatabase = true;
        }
      }
    } catch (Throwable th) {
      try {
        throw th;
      } finally {
        Checks.closeFinally(query, th);
      }
    }
    Checks.closeFinally(query, null);

    schema.createAllTables(transactionExecutor);
    if (!isEmptyDatabase) {
      LabeledFlag validation = schema.onValidateSchema(transactionExecutor);
      if (!validation.enabled) {
        SwitchingHandler.throwIllegalStateMessage(
            validation.label,
            "Pre-packaged database has an invalid schema: ");
        return;
      }
    }
    connectionManager.updateIdentity(transactionExecutor);
    schema.onCreate(transactionExecutor);

    // The callbacks take no action on this event.
    Iterator it = connectionManager.callbacks.iterator();
    while (it.hasNext()) {
      ((OpenCallback) it.next()).getClass();
      if (transactionExecutor instanceof SqlWrapper) {
        transactionExecutor.transaction.getClass();
      }
    }
  }

  /**
   * With room_master_table present, the stored identity hash must equal the current or legacy hash
   * or an IllegalStateException is thrown. Without it, validation, post-migrate and identity
   * update run inside an exclusive transaction. Then onOpen and the callbacks run, and db is
   * stored on the connection manager only once all of them have succeeded.
   */
  public final void validateOnOpen(SqlDb db) {
    try {
      ConnectionManager2 connectionManager = (ConnectionManager2) data;
      SqlWrapper transactionExecutor = new SqlWrapper(db);

      SchemaDelegate schema = connectionManager.schema;
      SqlCursor query =
          (transactionExecutor.query(
              "SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = 'room_master_table'"));
      boolean hasMasterTable;
      try {
        // No row and a value of 0 both count as no master table.
        if (query.moveToNext() && query.getLong(0) != 0L) {
          hasMasterTable = true;
        } else {
          hasMasterTable = false;
        }
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          Checks.closeFinally(query, th);
        }
      }
      Checks.closeFinally(query, null);

      if (hasMasterTable) {
        SqlCursor hashQuery = transactionExecutor.query(
            "SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1");
        String identityHash;
        try {
          // When no row has id 42, identityHash is null for the comparison below.
          if (hashQuery.moveToNext()) {
            identityHash = hashQuery.getString(0);
          } else {
            identityHash = null;
          }
        } catch (Throwable th) {
          try {
            throw th;
          } finally {
            Checks.closeFinally(hashQuery, th);
          }
        }
        Checks.closeFinally(hashQuery, null);
        if (!Intrinsics.equals(schema.getIdentityHash(), identityHash)
            && !Intrinsics.equals(schema.getLegacyIdentityHash(), identityHash)) {
          throw new IllegalStateException(
              ("Room cannot verify the data integrity. Looks like you've changed schema but"
                      + " forgot to update the version number. You can simply fix this by"
                      + " increasing the version number. Expected identity hash: "
                      + schema.getIdentityHash()
                      + ", found: "
                      + identityHash)
                  .toString());
        }
      } else {
        RuntimeHelper.execSql(
            "BEGIN EXCLUSIVE TRANSACTION", transactionExecutor);
        Object result;
        // A failure is captured as a Failure2 instead of propagating, so the transaction is closed
        // on every path: END only on success, ROLLBACK before rethrowing when exceptionOrNull
        // finds a throwable.
        try {
          LabeledFlag onValidateSchema = schema.onValidateSchema(
              transactionExecutor);

          if (!onValidateSchema.enabled) {
            throw new IllegalStateException(
                ("Pre-packaged database has an invalid schema: "
                        + onValidateSchema.label)
                    .toString());
          }
          schema.onPostMigrate(transactionExecutor);
          connectionManager.updateIdentity(transactionExecutor);
          result = Unit.INSTANCE;
        } catch (Throwable failure) {
          result = new Failure2(failure);
        }
        if (!(result instanceof Failure2)) {
          RuntimeHelper.execSql(
              "END TRANSACTION", transactionExecutor);
        }
        Throwable exceptionOrNull = SuspendResult.exceptionOrNull(result);
        if (exceptionOrNull != null) {
          RuntimeHelper.execSql("ROLLBACK TRANSACTION",
              transactionExecutor);
          throw exceptionOrNull;
        }
      }

      schema.onOpen(transactionExecutor);
      // Each callback runs only when the executor is an SqlWrapper, which this one is, having been
      // built as one above. Kind 0 runs a pruning delete in its own transaction; every other kind
      // invokes its DbAction target with the transaction helper.
      for (OpenCallback callback : (List<OpenCallback>) connectionManager.callbacks) {
        if (transactionExecutor instanceof SqlWrapper) {
          byte callbackKind = callback.kind;
          TransactionHelper transaction = transactionExecutor.transaction;
          switch (callbackKind) {
            case 0:
              // Prune finished work older than one day.
              transaction.beginTransaction();
              try {
                ((SystemWallClock) (WallClock) callback.target).getClass();
                // The cutoff is the current time minus one day; a row in state 2, 3 or 5 is
                // deleted only when no dependency row lists it as prerequisite of work outside
                // those states.
                transaction.execSql(
                    "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (last_enqueue_time + minimum_retention_duration) < "
                        + (System.currentTimeMillis() - 86400000L)
                        + " AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))");
                transaction.setTransactionSuccessful();
              } finally {
                transaction.endTransaction();
              }
              continue;
            default:
              ((DbAction) callback.target).invoke(transaction);
              continue;
          }
        }
      }

      // Stored last, so a failure anywhere above leaves the previous db in place.
      connectionManager.db = db;
    } catch (Throwable thrown) {
      // Lets checked throwables leave a method that declares none, without wrapping them.
      throw rethrowUnchecked(thrown);
    }
  }

  /**
   * The erased generic cast lets any throwable propagate unchanged; the method never actually
   * returns, and its return type only lets callers write throw.
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(
      Throwable th) throws T {
    throw (T) th;
  }

  /**
   * When findMigrations yields a path, runs pre-migrate, each migration in order and validation,
   * then post-migrate and the identity update. Without a path it either throws because a migration
   * is required, or destructively drops every table and recreates the schema.
   */
  public final void migrate(SqlDb db, int oldVersion, int newVersion) {
    ConnectionManager2 connectionManager = (ConnectionManager2) data;
    SqlWrapper transactionExecutor = new SqlWrapper(db);
    SchemaDelegate schema = connectionManager.schema;
    DatabaseConfig config = connectionManager.config;
    Iterable findMigrations =
        ButtonContent.findMigrations(config.migrations, oldVersion, newVersion);
    if (findMigrations != null) {
      schema.onPreMigrate(transactionExecutor);
      Iterator it = findMigrations.iterator();
      while (it.hasNext()) {
        ((Migration) it.next()).migrate(transactionExecutor);
      }
      LabeledFlag validation = schema.onValidateSchema(transactionExecutor);

      if (validation.enabled) {
        schema.onPostMigrate(transactionExecutor);
        connectionManager.updateIdentity(transactionExecutor);
        return;
      }
      SwitchingHandler.throwIllegalStateMessage(
          validation.label, "Migration didn't properly handle: ");
      return;
    }

    boolean migrationRequired;
    // A downgrade with allowDowngrade set never requires a migration; otherwise one is required
    // only when requireMigration is set and oldVersion is not a fallback version. E.g.
    // requireMigration with fallbacks {3} lets 3 to 5 drop and recreate.
    if (oldVersion <= newVersion || !config.allowDowngrade) {
      Set fallbackVersions = config.fallbackVersions;
      migrationRequired = config.requireMigration && !fallbackVersions.contains(oldVersion);
    } else {
      migrationRequired = false;
    }

    if (migrationRequired) {
      throw new IllegalStateException(
          ("A migration from "
                  + oldVersion
                  + " to "
                  + newVersion
                  + " was required but not found. Please provide the necessary Migration path via"
                  + " RoomDatabase.Builder.addMigration(...) or allow for destructive migrations"
                  + " via one of the RoomDatabase.Builder.fallbackToDestructiveMigration*"
                  + " functions.")
              .toString());
    }

    // With dropViews, every table and view listed in sqlite_master is dropped by name, except
    // sqlite_-prefixed names and android_metadata; names are collected and the cursor closed
    // before any DROP runs. Otherwise the schema's dropAllTables is used.
    if (config.dropViews) {
      SqlCursor query = transactionExecutor.query(
          "SELECT name, type FROM sqlite_master WHERE type = 'table' OR type = 'view'");
      ValueList tables;
      try {
        ValueList builder = ArrayUtils.newValueList();
        while (query.moveToNext()) {
          String name = query.getString(0);

          if (!ConfigReader.startsWith(name, "sqlite_", false)
              && !name.equals("android_metadata")) {
            // The second value is true when the type column reads view, choosing DROP VIEW over
            // DROP TABLE below.
            builder.add(new EntryPair(name, Intrinsics.equals(query.getString(1), "view")));
          }
        }
        tables = ArrayUtils.markAsStarted(builder);
      } catch (Throwable th) {
        try {
          throw th;
        } finally {
          Checks.closeFinally(query, th);
        }
      }

      Checks.closeFinally(query, null);
      ListIterator itr = tables.listIterator(0);
      while (itr.hasNext()) {
        EntryPair pair = (EntryPair) itr.next();
        String tableName = (String) pair.first;
        boolean isView = ((Boolean) pair.second).booleanValue();

        if (isView) {
          RuntimeHelper.execSql(
              "DROP VIEW IF EXISTS `"
                  + tableName
                  + "`",
              transactionExecutor);
        } else {
          RuntimeHelper.execSql(
              "DROP TABLE IF EXISTS `"
                  + tableName
                  + "`",
              transactionExecutor);
        }
      }
    } else {
      schema.dropAllTables(transactionExecutor);
    }

    // The callbacks take no action on this event.
    Iterator it = connectionManager.callbacks.iterator();
    while (it.hasNext()) {
      ((OpenCallback) it.next()).getClass();
      if (transactionExecutor instanceof SqlWrapper) {
        transactionExecutor.transaction.getClass();
      }
    }
    // Tables are recreated only after the drop and callback pass.
    schema.createAllTables(transactionExecutor);
  }

  @Override
  public final FutureValue openUri(Uri uri) {
    // Delegates to the wrapped DataSource and maps the result through a ResultTransform on
    // whichever thread completes the future, via DirectExecutor.
    return FutureUtils.transform(((DataSource) data).openUri(uri), new ResultTransform(this, (byte) 3), DirectExecutor.INSTANCE);
  }

  @Override
  public final void markDone() {
    Sink sink = (Sink) data;
    int taskId = pos;
    SchedulerState state = sink.state;
    boolean isIdle = false;
    synchronized (state) {
      Checks.checkArgument(ThreadNames.hasKey(state.entries, taskId));
      Checks.checkArgument(state.activeKey != -1);
      ((QueueEntry) state.entries.get(taskId)).done = true;
      int i = 0;
      while (true) {
        // The scan stops at the first entry not done; reaching the end means all entries,
        // including this one, are done.
        if (i < state.entries.size()) {
          if (!((QueueEntry) state.entries.valueAt(i)).done) {
            break;
          }
          i++;
        } else {
          isIdle = true;
          break;
        }
      }
      state.allDone = isIdle;

      if (((QueueEntry) state.entries.get(state.activeKey)).queue.isEmpty()) {
        if (taskId == state.activeKey) {
          state.advance();
        }
        if (isIdle) {
          state.listener.onIdle();
          return;
        }
      }
      if (taskId != state.activeKey
          && ((QueueEntry) state.entries.get(taskId)).queue.size() == 1) {
        state.dispatcher.post(new ReleaseTask(state, (byte) 0), true);
      }
    }
  }





  @Override
  public final FutureValue openRequest(Constants request) {
    FutureValue openRequest = ((DataSource) data).openRequest(request);
    // A null future from the delegate is passed through untransformed, unlike openUri and
    // openBytes.
    if (openRequest == null) {

      return null;
    }

    final ResultTransform transform = new ResultTransform(this, (byte) 3);
    return FutureUtils.transform(openRequest, transform, DirectExecutor.INSTANCE);
  }

  @Override
  public final String toString() {
    // Kind 14 returns the text written by append up to pos. Kind 15 splits each brand int
    // big-endian into four bytes decoded as US-ASCII, e.g. 0x61626364 gives "abcd", and the major
    // brand in pos is shown the same way.
    switch (kind) {
      case 14:
        return new String((char[]) data, 0, pos);
      case 15:
        {
          BrandList brands = (BrandList) data;
          int count = brands.count;
          ArrayList compatible = new ArrayList<>(count);
          for (int i = 0; i < count; i++) {
            int brand = brands.brandAt(i);
            compatible.add(new String(
                new byte[] {(byte) (brand >> 24), (byte) (brand >> 16), (byte) (brand >> 8), (byte) brand},
                StandardCharsets.US_ASCII));
          }
          int major = pos;
          return "UnsupportedBrands{major="
              + new String(
                  new byte[] {(byte) (major >> 24), (byte) (major >> 16), (byte) (major >> 8), (byte) major},
                  StandardCharsets.US_ASCII)
              + ", compatible=" + compatible + "}";
        }
      default:
        return super.toString();
    }
  }

  /**
   * Reads a prefix byte whose zero bits above its first set bit count the extra bytes; that marker
   * bit is cleared and the rest is combined big-endian with the extra bytes. E.g. 0x81 gives value
   * 1 with no extras; 0x40 0x05 gives 5 with one extra. A zero prefix returns Long.MIN_VALUE
   * without advancing pos.
   */
  public final long readVarint(ExtractorInput extractorInput) throws IOException {
    byte[] scratch = ((ByteHolder) data).bytes;
    extractorInput.readFully(scratch, 0, 1, false);
    int firstByte = scratch[0] & 0xFF;
    if (firstByte == 0) {
      return Long.MIN_VALUE;
    }
    // The position of the first set bit gives the number of extra bytes.
    int mask = 128;
    int extraBytes = 0;
    while ((firstByte & mask) == 0) {
      mask >>= 1;
      extraBytes++;
    }
    int firstValue = firstByte & (~mask);
    // A non-zero prefix allows at most seven extra bytes, which fit after it in the 8-byte
    // scratch.
    extractorInput.readFully(scratch, 1, extraBytes, false);
    int value = firstValue;
    int index = 0;
    while (index < extraBytes) {
      index++;
      value = (scratch[index] & 0xFF) + (value << 8);
    }
    pos += extraBytes + 1;
    return value;
  }

  @Override
  public final FutureValue openBytes(byte[] bytes) {
    FutureValue openBytes = ((DataSource) data).openBytes(bytes);
    final ResultTransform transform = new ResultTransform(this, (byte) 3);
    return FutureUtils.transform(openBytes, transform, DirectExecutor.INSTANCE);
  }



  /**
   * Adds the char buffer to the shared pool only while the pooled total stays below
   * Limits.MAX_BYTES; otherwise the buffer is simply not pooled. The pool lock keeps pooledSize
   * and the deque consistent across threads.
   */
  public final void recycle() {
    CharArrayPool charPool = CharArrayPool.INSTANCE;
    char[] buffer = (char[]) data;
    synchronized (charPool) {
      int pooledSize = charPool.pooledSize;
      if (buffer.length + pooledSize < Limits.MAX_BYTES) {
        charPool.pooledSize = pooledSize + buffer.length;
        charPool.pool.addLast(buffer);
      }
    }
  }

  /**
   * pos is the index of the last element of the 1-based array. The last node fills the removed
   * slot, then moves down when its time is later than the removed node's or up through siftUp when
   * earlier, so heap order holds for every remaining node.
   */
  public final void remove(HeapNode node) {
    int index = node.index;
    if (index == -1) {
      // The node is not in the heap.
      Logger.fail("Failed requirement.");
      return;
    }

    // Take the last element out of the heap; it fills the gap left by the node.
    int currentSize = pos;
    // Throws NullPointerException below if the last slot is empty.
    HeapNode nodeToFill = ((HeapNode[]) data)[currentSize];

    nodeToFill.getClass();
    node.index = -1;

    ((HeapNode[]) data)[currentSize] = null;
    pos = currentSize - 1;
    if (node == nodeToFill) {
      // The node was the last element, so no fix-up is needed.
      return;
    }

    long delta = node.time - nodeToFill.time;
    if (0 == delta) {
      // Same time as the removed node: put nodeToFill in its place.
      ((HeapNode[]) data)[index] = nodeToFill;
      nodeToFill.index = index;
      return;
    }
    if (delta < 0) {
      // nodeToFill is later than the removed node, so walk down.
      while (true) {
        int leftIndex = index << 1;
        int rightIndex = leftIndex + 1;

        HeapNode minChild;
        if (rightIndex <= pos) {
          minChild = ((HeapNode[]) data)[leftIndex];
          minChild.getClass();
          HeapNode rightChild = ((HeapNode[]) data)[rightIndex];
          rightChild.getClass();
          // Ties pick the right child, since an equal time passes this test.
          if (0 >= rightChild.time - minChild.time) {
            minChild = rightChild;
          }
        } else if (leftIndex <= pos) {
          minChild = ((HeapNode[]) data)[leftIndex];
          minChild.getClass();
        } else {
          // No children left.
          break;
        }

        // Stop once the earliest child is not earlier than nodeToFill.
        long minChildTime = minChild.time;
        // The walk stops once the earliest child is at or after nodeToFill's time, e.g. child 7
        // against fill 7.
        if (0 <= minChildTime - nodeToFill.time) {
          break;
        }

        // Otherwise move the child up and continue below it.
        int childIndex = minChild.index;
        minChild.index = index;
        ((HeapNode[]) data)[index] = minChild;
        index = childIndex;
      }

      // Put nodeToFill into the gap that was shifted down to.
      ((HeapNode[]) data)[index] = nodeToFill;
      nodeToFill.index = index;
      return;
    }

    // nodeToFill is earlier than the removed node, so walk up.
    siftUp(index, nodeToFill);
  }

  /**
   * Records a weakly referenced entry for target under the key, creating the list on first use,
   * then ticks the throttled expunge. Lists stay in descending timestamp order; the target is held
   * only weakly, so a collected one is later dropped by the sweep.
   */
  public final void register(LookupKey modelToRequestUniqueId, ErrorBody target, Map options, long timestamp) {
    // Look up existing entries.
    Object requestMap = modelToRequestUniqueId;
    LinkedHashMap map = (LinkedHashMap) data;
    ArrayList targetRequestList = (ArrayList) map.get(requestMap);

    // Ensure a request list is present.
    if (targetRequestList == null) {
      targetRequestList = new ArrayList();
      map.put(requestMap, targetRequestList);
    }

    // Create entry.
    WeakMapEntry entry = new WeakMapEntry(new WeakReference(target), options, timestamp);

    if (targetRequestList.isEmpty()) {
      targetRequestList.add(entry);
    } else {
      // The scan stops at the first entry whose timestamp is at or below the new one; e.g.
      // timestamps [9, 5, 2] and a new 6 for another target give [9, 6, 5, 2].
      for (int i = 0, size = targetRequestList.size(); i < size; i++) {
        WeakMapEntry requestEntry = (WeakMapEntry) targetRequestList.get(i);

        if (timestamp >= requestEntry.timestamp) {

          // The same target replaces its own entry.
          if (requestEntry.ref.get() == target) {
            targetRequestList.set(i, entry);
            break;
          }

          // Insert before the first entry with a timestamp not above this one.
          targetRequestList.add(i, entry);
          break;
        }
      }
    }
    expungeStaleEntries();
  }
}
