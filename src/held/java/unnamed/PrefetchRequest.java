/*
 * Multiplexes many unrelated roles into one class: the byte kind chosen at construction decides
 * what the untyped primary and secondary slots hold, and each method casts those slots to the
 * types its role expects. Roles include a cache-file metadata table over SQLite, a cross-process
 * file lock, audio offload probing, EGL context and surface management, serializer caches keyed by
 * class, text-edit batching, lifecycle forwarding to a parent controller, and session queuing. A
 * method called on an instance built for a different kind fails with a ClassCastException on its
 * first cast. Some roles also need a call order: ensureMetadataTable must run before loadEntries,
 * deleteEntries or insertEntry, because it sets the table name those methods read from secondary.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.SoftReference;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PrefetchRequest implements ClassCache, TypedCache, ProcessCallback, EglBackend, KeyEquivalence, ContentParser, InstantResult, CountSink, InstanceProvider, SessionFactory, ItemSource {
    /**
     * Fixed at construction and used to pick the slot layout; toString is the only method here
     * that branches on it.
     */
    public final byte kind;
    /**
     * Untyped main slot; its runtime type depends on kind, and some methods replace it, such as
     * applyEdits, addSpan and queryOffloadSupport's cache.
     */
    public Object primary;
    public Object secondary;
    /**
     * The column order matters: loadEntries reads cursor indexes 0, 1 and 2 as name, length and
     * last_touch_timestamp.
     */
    public static final String[] columnNames = {"name", "length", "last_touch_timestamp"};

    /**
     * Fills the slots with fresh containers for kinds 9, 12, 13, 16 and 19; every other kind gets
     * only a 500-byte direct ByteBuffer in primary and leaves secondary null.
     */
    public PrefetchRequest(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                primary = new HashMap();
                secondary = new ArrayList();
                break;
            case 12:
                primary = new HashSet();
                break;
            case 13:
                // Kind 13 starts with no context to share, so createContext passes EGL_NO_CONTEXT
                // as its first argument and records each new context in the list.
                primary = EGL14.EGL_NO_CONTEXT;
                secondary = new ArrayList();
                break;
            case 16:
                primary = new HashMap();
                secondary = ConfigMap.EMPTY;
                break;
            case 19:
                primary = ParcelWriter.createSnapshotState(new VectorUtils(9205357640488583168L));
                secondary = ParcelWriter.createSnapshotState(new VectorUtils(9205357640488583168L));
                break;
            default:
                primary = ByteBuffer.allocateDirect(500);
                break;
        }
    }

    public PrefetchRequest(Object primary, byte kind) {
        this.kind = kind;
        this.primary = primary;
    }

    public PrefetchRequest(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The tag argument is not stored; kind 3 keeps the name in secondary and the component in
     * primary.
     */
    public PrefetchRequest(String name, NamedComponent component, ComponentTag tag) {
        this.kind = 3;
        this.secondary = name;
        this.primary = component;
    }

    public PrefetchRequest(ViewHolder holder) {
        this.kind = 18;
        this.primary = holder;
        this.secondary = new CopyOnWriteArrayList();
    }

    /**
     * Stores the application context rather than the given one; a null context leaves primary
     * null, and queryOffloadSupport then caches false for variable-rate support.
     */
    public PrefetchRequest(Context context) {
        this.kind = 11;
        this.primary = context == null ? null : context.getApplicationContext();
    }

    /**
     * Leaves both slots null, unlike the single-argument byte constructor, which allocates
     * containers.
     */
    public PrefetchRequest(byte kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Pairs the client with a fresh holder, and newSession hands that same holder to every session
     * it creates.
     */
    public PrefetchRequest(HttpClient2 client) {
        this.kind = 28;
        this.secondary = client;
        this.primary = new TaggedHolder((byte) 19);
    }

    public PrefetchRequest(jy2 factory) {
        this.kind = 7;
        this.primary = factory;
        this.secondary = new ClassValueCache();
    }

    public PrefetchRequest(SuspendFunction1 factory) {
        this.kind = 8;
        this.primary = factory;
        this.secondary = new ConcurrentHashMap();
    }

    public PrefetchRequest(PrefetchController controller) {
        this.kind = 23;
        this.primary = controller;
        CountMap empty = CountMaps.EMPTY;
        this.secondary = new CountMap();
    }

    public PrefetchRequest(AnchoredDragController controller) {
        this.kind = 2;
        this.secondary = controller;
        this.primary = new DragScopeAdapter(controller, (byte) 0);
    }

    public PrefetchRequest(SourceCollection source, int[] values) {
        this.kind = 27;
        this.primary = ItemList.copyOf(source);
        this.secondary = values;
    }

    public PrefetchRequest(EventHost host, int index, EventQualifier qualifier, Throwable error) {
        this.kind = 20;
        this.primary = host;
        this.secondary = qualifier;
    }

    /**
     * Encodes each string as an escaped JSON string literal and stores the originals next to the
     * encoded forms as kind 22, with the cloned array in primary. Any IOException is reported and
     * produces null.
     */
    public static PrefetchRequest fromJsonStrings(final String... jsonStrings) {
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            var converters = new EncodedBytes[jsonStrings.length];
            Buffer2 buffer = new Buffer2();
            // The same buffer is used for every string, and each pass reads back what it wrote
            // before the next string starts.
            for (int i = 0; i < jsonStrings.length; i++) {
                String input = jsonStrings[i];
                String[] replacements = JsonEscaper.ESCAPES;
                // write the string as a quoted, escaped JSON literal
                buffer.writeByte(34);
                int length = input.length();
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char c = input.charAt(j);
                    String replacement;
                    // ASCII characters are escaped only when the table has an entry; among
                    // non-ASCII characters only U+2028 and U+2029 get an escape, and all others
                    // pass through in the copied ranges.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < j) {
                        buffer.writeRange(input, last, j);
                    }
                    buffer.writeString(replacement);
                    last = j + 1;
                }
                if (last < length) {
                    buffer.writeRange(input, last, length);
                }
                buffer.writeByte(34);
                // drop the opening quote
                buffer.readByte();
                // Takes everything left in the buffer after the leading quote has been read off,
                // which includes the closing quote.
                converters[i] = buffer.readBytes(buffer.size);
            }
            return new PrefetchRequest(jsonStrings.clone(), ByteOptions.create(converters), (byte) 22);
        } catch (IOException e) {
            Logger.report(e);
            return null;
        }
    }

    /**
     * Takes an exclusive lock on generatefid.lock in the app's files directory; FileChannel.lock
     * blocks until no other process holds it. On success it returns a kind 10 instance holding the
     * channel and lock for releaseLock; on any listed failure it logs, undoes what it acquired and
     * returns null.
     */
    public static PrefetchRequest acquireProcessLock(Context context) {
        FileChannel fileChannel = null;
        Object lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile file = new RandomAccessFile(lockFile, "rw");
            fileChannel = file.getChannel();
            FileLock fileLock = fileChannel.lock();
            lock = fileLock;
            return new PrefetchRequest(fileChannel, lock, (byte) 10);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Only what was acquired before the failure is undone: the lock is released first,
            // then the channel is closed, and errors from either are swallowed.
            if (lock != null) {
                try {
                    ((FileLock) lock).release();
                } catch (IOException e2) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                    return null;
                } catch (IOException e3) {
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Returns a new ConfigMap that holds only the entries of config whose keys appear in
     * keysToKeep; config itself is left unchanged because the filtering works on a copy. Example:
     * keys {a, b, c} with keep list [a, c, d] give {a, c}; d is ignored because it is not present,
     * and duplicates in the list collapse in the set.
     */
    public static ConfigMap retainKeys(ConfigMap config, List<String> keysToKeep) {
        Map currentMap = config.values;
        Map filteredMap = new HashMap(currentMap);
        Set keysToRetain = new HashSet(keysToKeep);
        for (String key : (Set<String>) currentMap.keySet()) {
            if (!keysToRetain.contains(key)) {
                filteredMap.remove(key);
            }
        }
        return new ConfigMap(filteredMap);
    }

    @Override
    public final String toString() {
        // Kind 0 builds a readable form through the helper's linked list of value nodes; every
        // other kind falls back to Object.toString.
        switch (this.kind) {
            case 0:
                StringHelper helper = new StringHelper(PrefetchRequest.class.getSimpleName(), (byte) 23);
                ReferenceStrength keyStrength = (ReferenceStrength) this.primary;
                if (keyStrength != null) {
                    // The strength's own string is lower-cased before it is appended as the
                    // keyStrength node.
                    String strengthString = StringNormalizer.toLowerAscii(keyStrength.toString());
                    ValueHolder strengthNode = new ValueHolder();
                    ((ValueHolder) helper.tail).next = strengthNode;
                    helper.tail = strengthNode;
                    strengthNode.value = strengthString;
                    strengthNode.name = "keyStrength";
                }
                EqualityComparator keyEquivalence = (EqualityComparator) this.secondary;
                if (keyEquivalence != null) {
                    ValueHolder equivalenceNode = new ValueHolder();
                    ((ValueHolder) helper.tail).next = equivalenceNode;
                    helper.tail = equivalenceNode;
                    equivalenceNode.value = "keyEquivalence";
                }
                return helper.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final InstantValue toInstant() {
        String field = (String) this.primary;
        String input = (String) this.secondary;
        StringBuilder message = new StringBuilder(field)
            .append(" when parsing an Instant from \"")
            .append(StringTruncation.truncate(64, input))
            .append('\"');
        throw new InvalidInputException(message.toString());
    }

    /**
     * Forwards the event to the parent controller's child manager when the holder has a parent.
     * The parent always gets true as its flag, whatever fromRestore is. The same pattern repeats
     * in every notify method below.
     */
    public final void notifyPreCreate(SheetController controller, boolean fromRestore) {
        ViewHolder holder = (ViewHolder) this.primary;
        SheetController fragment = holder.parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyPreCreate(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    /**
     * Reads holder.host.activity before forwarding, so the holder must have a host when this is
     * called, or dereferencing it throws.
     */
    public final void notifyActivityCreate(SheetController controller, boolean fromRestore) {
        ViewHolder holder = (ViewHolder) this.primary;
        SignInHubActivity host = holder.host.activity;
        SheetController fragment = holder.parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyActivityCreate(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyPreStart(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyPreStart(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    /**
     * Like notifyActivityCreate, it needs holder.host to be set before it forwards to the parent.
     */
    public final void notifyCreate(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        ViewHolder holder = (ViewHolder) this.primary;
        SignInHubActivity host = holder.host.activity;
        fragment = holder.parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyCreate(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyPreResume(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyPreResume(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyStart(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyStart(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyResume(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyResume(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    /**
     * The same forwarding as the other notify methods, with the outState bundle passed through
     * unchanged to the parent's dispatcher.
     */
    public final void notifySaveState(SheetController controller, Bundle outState, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifySaveState(controller, outState, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyPause(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyPause(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyPrePause(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyPrePause(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyStop(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyStop(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyPreStop(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyPreStop(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    public final void notifyDestroy(SheetController controller, boolean fromRestore) {
        SheetController fragment;
        fragment = ((ViewHolder) this.primary).parent;
        if (fragment != null) {
            fragment.getChildManager().lifecycleDispatcher.notifyDestroy(controller, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.secondary).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (fromRestore) {
                    throw null;
                }
                throw null;
            }
            SwitchingHandler.throwClassCast();
        }
    }

    /**
     * Reads every row of the metadata table into a map from file name to length and last-touch
     * time. The table name in secondary must already be set by ensureMetadataTable, or the
     * getClass call throws NullPointerException. An SQLException is wrapped in
     * DatabaseAccessException.
     */
    public final HashMap loadEntries() throws DatabaseAccessException {
        try {
            String tableName = (String) this.secondary;
            tableName.getClass();
            SQLiteDatabase db = ((CacheDatabaseHelper) this.primary).getReadableDatabase();
            Cursor cursor = db.query((String) this.secondary, columnNames, null, null, null, null, null);
            HashMap entries;
            try {
                // The map is presized to the row count, so filling it does not rehash.
                entries = new HashMap(cursor.getCount());
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    long fileLength = cursor.getLong(1);
                    long lastTouchTimestamp = cursor.getLong(2);
                    entries.put(name, new FileMetadata(fileLength, lastTouchTimestamp));
                }
            } catch (Throwable th) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                }
                throw th;
            }
            cursor.close();
            return entries;
        } catch (SQLException e) {
            throw new DatabaseAccessException(e, 0);
        }
    }

    /**
     * Deletes the row for each name in a single transaction. If any delete throws,
     * setTransactionSuccessful is skipped and endTransaction in the finally block discards all
     * deletes. An empty set commits an empty transaction.
     */
    public final void deleteEntries(Set fileNames) throws DatabaseAccessException {
        String tableName = (String) this.secondary;
        tableName.getClass();
        try {
            SQLiteDatabase db = ((CacheDatabaseHelper) this.primary).getWritableDatabase();
            db.beginTransactionNonExclusive();
            try {
                Iterator it = fileNames.iterator();
                while (it.hasNext()) {
                    String entryId = (String) it.next();
                    db.delete((String) this.secondary, "name = ?", new String[]{entryId});
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseAccessException(e, 0);
        }
    }

    /**
     * Works out which offload features the platform reports for this format. Any missing or
     * unsupported detail returns OptionFlags.DEFAULT instead of throwing. The variable-rate flag
     * is queried from the AudioManager once and cached in secondary as a Boolean, so later calls
     * skip the query.
     */
    public final OptionFlags queryOffloadSupport(FrameInfo format, Defaults target) {
        format.getClass();
        target.getClass();
        int sampleRate = format.sampleRate;
        if (sampleRate == -1) {
            return OptionFlags.DEFAULT;
        }
        Context context = (Context) this.primary;
        Boolean cachedVariableRateSupport = (Boolean) this.secondary;
        boolean isVariableRateSupported;
        if (cachedVariableRateSupport != null) {
            isVariableRateSupported = cachedVariableRateSupport;
        } else if (context != null) {
            String parameterString = ObjectUtils.getAudioManager(context).getParameters("offloadVariableRateSupported");
            // Only the exact reply offloadVariableRateSupported=1 counts as support; a null or
            // different reply caches false.
            isVariableRateSupported = parameterString != null && parameterString.equals("offloadVariableRateSupported=1");
            this.secondary = Boolean.valueOf(isVariableRateSupported);
        } else {
            isVariableRateSupported = false;
            this.secondary = Boolean.FALSE;
        }
        String mimeType = format.sampleMimeType;
        mimeType.getClass();
        int pcmEncodingForMimeType = MimeCodes.getEncoding(mimeType, format.codecs);
        if (pcmEncodingForMimeType == 0) {
            return OptionFlags.DEFAULT;
        }
        // Each encoding has a minimum SDK from ThreadNames.minSdkForEncoding; on older devices
        // this returns DEFAULT before an AudioFormat is built.
        if (Build.VERSION.SDK_INT < ThreadNames.minSdkForEncoding(pcmEncodingForMimeType)) {
            return OptionFlags.DEFAULT;
        }
        int channelConfig = format.channelMask;
        // A channel mask of -1 is derived from the channel count, and a derived value of 0 means
        // no usable layout, which gives DEFAULT.
        if (channelConfig == -1) {
            channelConfig = ThreadNames.channelConfigFor(format.channelCount);
        }
        if (channelConfig == 0) {
            return OptionFlags.DEFAULT;
        }
        AudioFormat audioFormat;
        // The builder rejects invalid combinations with IllegalArgumentException, which is turned
        // into DEFAULT instead of propagating.
        try {
            audioFormat = new AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelConfig).setEncoding(pcmEncodingForMimeType).build();
        } catch (IllegalArgumentException e) {
            return OptionFlags.DEFAULT;
        }
        // From SDK 33 the direct-playback bitmask is used: bit value 1 must be set for any
        // support, and gapless is reported only when both low bits are set, so a result of 3 means
        // gapless and 1 means format only.
        if (Build.VERSION.SDK_INT >= 33) {
            int direct = AudioManager.getDirectPlaybackSupport(audioFormat, target.toPlatformAttributes());
            if ((direct & 1) == 0) {
                return OptionFlags.DEFAULT;
            }
            int gapless = direct & 3;
            OffloadCapabilitiesBuilder capabilitiesBuilder = new OffloadCapabilitiesBuilder();
            capabilitiesBuilder.isFormatSupported = true;
            capabilitiesBuilder.isGaplessSupported = gapless == 3;
            capabilitiesBuilder.isSpeedChangeSupported = isVariableRateSupported;
            return capabilitiesBuilder.build();
        }
        // On SDK 31 and 32 the offload-support level is used instead: 0 means unsupported, and any
        // other level reports the format as supported.
        if (Build.VERSION.SDK_INT >= 31) {
            int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(audioFormat, target.toPlatformAttributes());
            if (playbackOffloadSupport == 0) {
                return OptionFlags.DEFAULT;
            }
            final OffloadCapabilitiesBuilder capabilitiesBuilder4 = new OffloadCapabilitiesBuilder();
            capabilitiesBuilder4.isFormatSupported = true;
            capabilitiesBuilder4.isGaplessSupported = Build.VERSION.SDK_INT > 32 && playbackOffloadSupport == 2;
            capabilitiesBuilder4.isSpeedChangeSupported = isVariableRateSupported;
            return capabilitiesBuilder4.build();
        }
        // Below SDK 31 only a yes or no answer is available, so the gapless field keeps the
        // builder's default.
        if (AudioManager.isOffloadedPlaybackSupported(audioFormat, target.toPlatformAttributes())) {
            final OffloadCapabilitiesBuilder capabilitiesBuilder6 = new OffloadCapabilitiesBuilder();
            capabilitiesBuilder6.isFormatSupported = true;
            capabilitiesBuilder6.isSpeedChangeSupported = isVariableRateSupported;
            return capabilitiesBuilder6.build();
        }
        return OptionFlags.DEFAULT;
    }

    @Override
    public final List getItems(Integer pageId) {
        List baseList = ((ItemSource) this.primary).getItems(null);
        ItemListNode node = (ItemListNode) this.secondary;
        int maxEntries = node.position;
        if (maxEntries < 0) {
            return baseList;
        }
        return CollectionContains.concat(baseList, ViewModelScope.collectChildren(node, pageId, maxEntries, node.entriesAt(node.source, maxEntries)));
    }

    @Override
    public final boolean isAvailable() {
        return ((ItemSource) this.primary).isAvailable();
    }

    /**
     * Points this instance at the table for cacheUid and rebuilds that table when its recorded
     * version is not 1. Example: uid 255 gives the table name with the fixed prefix followed by
     * ff. The name is stored in secondary before any database access, so it is set even if a later
     * step throws.
     */
    public final void ensureMetadataTable(long cacheUid) throws DatabaseAccessException {
        SQLiteOpenHelper helper = (CacheDatabaseHelper) this.primary;
        try {
            String hexUid = Long.toHexString(cacheUid);
            this.secondary = "ExoPlayerCacheFileMetadata" + hexUid;
            SQLiteDatabase readableDatabase = helper.getReadableDatabase();
            long version = SchemaVersions.getVersion(readableDatabase, 2, hexUid);
            // Version 1 means the table is already in the current layout, and it is kept with its
            // rows.
            if (version == 1) {
                return;
            }
            SQLiteDatabase db = helper.getWritableDatabase();
            db.beginTransactionNonExclusive();
            // Recording the version, dropping the old table and creating the new one happen in one
            // transaction, so a failure leaves neither a half-made table nor a version that does
            // not match it. Rebuilding discards any rows that were there.
            try {
                SchemaVersions.setVersion(db, 2, hexUid, 1);
                String tableName = (String) this.secondary;
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
                String tableName2 = (String) this.secondary;
                String tableDefinition = "name TEXT PRIMARY KEY NOT NULL,length INTEGER NOT NULL,last_touch_timestamp INTEGER NOT NULL";
                db.execSQL("CREATE TABLE " + tableName2 + " (" + tableDefinition + ")");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseAccessException(e, 0);
        }
    }

    /**
     * Writes one metadata row. Because name is the primary key and replaceOrThrow is used, writing
     * an existing name replaces its length and timestamp instead of adding a duplicate. Example:
     * inserting name f with 10 and then f with 20 leaves one row of length 20.
     */
    public final void insertEntry(long fileLength, String entryId, long lastTouchTimestamp) throws DatabaseAccessException {
        String tableName = (String) this.secondary;
        tableName.getClass();
        try {
            CacheDatabaseHelper helper = (CacheDatabaseHelper) this.primary;
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", entryId);
            values.put("length", fileLength);
            values.put("last_touch_timestamp", lastTouchTimestamp);
            db.replaceOrThrow((String) this.secondary, null, values);
        } catch (SQLException e) {
            throw new DatabaseAccessException(e, 0);
        }
    }

    @Override
    public final EGLSurface createWindowSurface(EGLDisplay display, Object nativeWindow, int colorTransfer, boolean dither) throws GlOperationException {
        int[] windowAttribs = ScopeUtils.WINDOW_SURFACE_ATTRIBUTES_NONE;
        int[] configAttribs;
        if (colorTransfer != 3 && colorTransfer != 10) {
            if (colorTransfer != 7 && colorTransfer != 6) {
                Logger.reportError(BuilderUtils.concat(colorTransfer, "Unsupported color transfer: "));
                return null;
            }
            configAttribs = ScopeUtils.CONFIG_RGBA_1010102;
            // With dither true, the 10-bit config is kept but the colour-space attributes stay at
            // the default, so the PQ and HLG support checks are skipped.
            if (!dither) {
                if (colorTransfer == 6) {
                    if (!ScopeUtils.isBt2020PqSupported()) {
                        throw new GlOperationException("BT.2020 PQ OpenGL output isn't supported.");
                    }
                    windowAttribs = ScopeUtils.SURFACE_ATTRIBUTES_BT2020_PQ;
                } else {
                    if (!ScopeUtils.isExtensionSupported("EGL_EXT_gl_colorspace_bt2020_hlg")) {
                        throw new GlOperationException("BT.2020 HLG OpenGL output isn't supported.");
                    }
                    windowAttribs = ScopeUtils.SURFACE_ATTRIBUTES_BT2020_HLG;
                }
            }
        } else {
            configAttribs = ScopeUtils.CONFIG_RGBA_8888;
        }
        EGLSurface surface = EGL14.eglCreateWindowSurface(display, ScopeUtils.getConfig(display, configAttribs), nativeWindow, windowAttribs, 0);
        // The error check right after creation turns an EGL failure into an exception before the
        // surface is returned.
        ScopeUtils.checkEglError("Error creating a new EGL surface");
        return surface;
    }

    /**
     * Applies each command to the edit buffer in list order, then builds a new state from the
     * buffer's text, selection and composition, stores it in primary and returns it. If a command
     * throws, the commands before it stay applied, and the failure is rethrown as a
     * RuntimeException whose message describes the buffer and lists the batch.
     */
    public final yf7 applyEdits(List list) {
        PackedRange packedRange = null;
        TextEditCommand command = null;
        try {
            int size = list.size();
            command = null;
            for (int index = 0; index < size; index++) {
                command = (TextEditCommand) list.get(index);
                command.applyTo((EditBuffer) this.secondary);
            }
        } catch (Exception exception) {
            StringBuilder builder = new StringBuilder();
            int bufferLength = ((TextBuffer) ((EditBuffer) this.secondary).text).length();
            PackedRange composition = ((EditBuffer) this.secondary).getComposition();
            EditBuffer editBuffer = (EditBuffer) this.secondary;
            String selection = PackedRange.toDisplayString(ResultUtils.packRange(editBuffer.selectionStart, editBuffer.selectionEnd));
            builder.append("Error while applying EditCommand batch to buffer (length=" + bufferLength + ", composition=" + composition + ", selection=" + selection + "):");
            builder.append('\n');
            DispatchFunction4 transform = new DispatchFunction4(command, this, (byte) 12);
            // The batch is joined one command per line through the transform, which receives the
            // failing command, and the listing is capped by the limit of 60.
            CollectionContains.joinTo(list, builder, "\n", transform, 60);
            String str = builder.toString();
            throw new RuntimeException(str, exception);
        }
        EditBuffer buffer = (EditBuffer) this.secondary;
        buffer.getClass();
        String bufferText = ((TextBuffer) buffer.text).toString();
        or defaultStyle = new or(bufferText);
        long selectionRange = ResultUtils.packRange(buffer.selectionStart, buffer.selectionEnd);
        PackedRange selectionPackedRange = new PackedRange(selectionRange);
        // The previous state in primary decides the composition source: if its b range is not
        // collapsed, the packed selection is used as is; otherwise a range is packed from the
        // selection's start and end.
        if (!PackedRange.isCollapsed(((yf7) this.primary).b)) {
            packedRange = selectionPackedRange;
        }
        long composition = packedRange != null ? packedRange.packedValue : ResultUtils.packRange(PackedRange.startOf(selectionRange), PackedRange.endOf(selectionRange));
        yf7 value = new yf7(defaultStyle, composition, ((EditBuffer) this.secondary).getComposition());
        // Storing the new state means the next batch compares against this result.
        this.primary = value;
        return value;
    }

    /**
     * Swaps the holder's map contents under the holder's own lock, so readers that synchronize on
     * it never see a half-replaced map. secondary is cleared inside the same lock.
     */
    public final void replaceAll(Map valueMap) {
        TaggedHolder holder = (TaggedHolder) this.primary;
        synchronized (holder) {
            holder.secondary = null;
            ((HashMap) holder.primary).clear();
            ((HashMap) holder.primary).putAll(valueMap);
        }
    }

    /**
     * Stores entry under key and drops key from the pending list, so a key that was waiting counts
     * as set. A null entry throws at getClass before the map changes.
     */
    public final void setEntry(Object entry, String key) {
        HashMap map = (HashMap) this.primary;
        entry.getClass();
        map.put(key, entry);
        ((ArrayList) this.secondary).remove(key);
    }

    /**
     * Releases the lock before closing its channel; an IOException from either is logged and
     * ignored, so the caller never sees it.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final void applyConfig(ConfigMap config) {
        // Iterates over a copy of the map, so the map can change during the loop without breaking
        // iteration. The new config is stored in secondary only after the loop ends.
        for (Iterator it = new HashMap((HashMap) this.primary).entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                List list = (List) entry.getValue();
                if (!retainKeys(config, list).equals(retainKeys((ConfigMap) this.secondary, list))) {
                    throw null;
                }
                continue;
            }
            SwitchingHandler.throwClassCast();
            return;
        }
        this.secondary = config;
    }

    /**
     * Adds the task to the pending set and, only when no task is active, makes it the active one
     * and posts its provisioning request to the task's handler with message code 1. Adding an
     * already-pending task again does not duplicate it, because the set ignores it.
     */
    public final void enqueueTask(ManagedSession task) {
        ((HashSet) this.primary).add(task);
        if ((ManagedSession) this.secondary != null) {
            return;
        }
        this.secondary = task;
        ProvisionRequest handle = task.provider.createRequest();
        task.currentRequest = handle;
        Handler handler = task.handler;
        String tag = ThreadNames.TAG;
        handle.getClass();
        handler.getClass();
        // Each request gets a fresh id from an incremented counter and is stamped with
        // elapsedRealtime, which keeps counting through deep sleep.
        Message message = handler.obtainMessage(1, new RequestTask(ca4.h.getAndIncrement(), true, SystemClock.elapsedRealtime(), handle));
        message.sendToTarget();
    }

    /**
     * Clears the active task and fails every pending one. isFatal maps to error code 1, otherwise
     * 3.
     */
    public final void failAllTasks(Exception exception, boolean isFatal) {
        this.secondary = null;
        HashSet taskList = (HashSet) this.primary;
        // The set is copied and then cleared before any callback runs, so onError can enqueue
        // tasks again without affecting this loop.
        ItemList taskItemList = ItemList.copyOf(taskList);
        taskList.clear();
        ItemBase itemIterator = taskItemList.listIterator(0);
        ManagedSession task;
        while (itemIterator.hasNext()) {
            task = (ManagedSession) itemIterator.next();
            task.getClass();
            task.onError(exception, isFatal ? 1 : 3);
        }
    }

    /**
     * Delivers the font result on the executor. resId 0 means success, and the typeface is passed
     * on; any other resId is passed to the failure task as its code.
     */
    public final void notifyTypefaceLoaded(FontResource fontRequest) {
        Typeface resultTypeface = null;
        CoroutineDispatcher2 executor = (CoroutineDispatcher2) this.secondary;
        DelayFunction callback = (DelayFunction) this.primary;
        int resId = fontRequest.resId;
        if (resId == 0) {
            resultTypeface = fontRequest.typeface;
            executor.execute(new TypefaceResultTask(callback, resultTypeface, (byte) 1));
        } else {
            executor.execute(new FailureResultTask(callback, resId, (byte) 0));
        }
    }

    /**
     * Scans all entries and parses every entry of type 1, so the last such entry decides
     * secondary. A parse failure stores null, even when an earlier entry parsed successfully.
     */
    public final void findSpecialEntry(ArrayList entries) {
        for (int i = 0; i < entries.size(); i++) {
            if (((FramedBuffer) entries.get(i)).type == 1) {
                FramedBuffer buffer = (FramedBuffer) entries.get(i);
                ParsedFrame entry = null;
                try {
                    // keeps the FrameParseException handler legal for the compiler
                    if (false) {
                        throw (FrameParseException) null;
                    }
                    entry = new ParsedFrame(buffer);
                } catch (FrameParseException e) {
                }
                this.secondary = entry;
            }
        }
    }

    @Override
    public final Serializer cacheAndGet(ClassDescriptor desc) {
        ConcurrentHashMap cache = (ConcurrentHashMap) this.secondary;
        Class cls = LayoutHelper.toJavaClass(desc);
        Object cachedEntry = cache.get(cls);
        if (cachedEntry == null) {
            cachedEntry = new SerializerHolder((Serializer) ((SuspendFunction1) this.primary).invoke(desc));
            Object previous = cache.putIfAbsent(cls, cachedEntry);
            if (previous != null) {
                cachedEntry = previous;
            }
        }
        return ((SerializerHolder) cachedEntry).serializer;
    }

    @Override
    public final Object getCachedResult(ClassDescriptor key, ArrayList types) {
        Object result = ((ClassValueCache) this.secondary).get(LayoutHelper.toJavaClass(key));
        result.getClass();
        SoftValueHolder holder = (SoftValueHolder) result;

        Object cachedRef = holder.reference.get();
        // Double-checked under the holder's lock, so concurrent callers that find a cleared
        // reference install only one new entry.
        if (cachedRef == null) {
            synchronized (holder) {
                cachedRef = holder.reference.get();
                if (cachedRef == null) {
                    cachedRef = new ParametrizedCacheEntry();
                    holder.reference = new SoftReference(cachedRef);
                }
            }
        }

        ParametrizedCacheEntry cacheEntry = (ParametrizedCacheEntry) cachedRef;
        // The list is presized from the argument count, with 10 used when sizeOrDefault cannot get
        // a size.
        ArrayList keysList = new ArrayList(CollectionUtils.sizeOrDefault(types, 10));
        Iterator iter = types.iterator();
        while (iter.hasNext()) {
            Object entry = iter.next();
            TypeReference key3 = (TypeReference) entry;
            TypeKey wrappedKey = new TypeKey(key3);
            keysList.add(wrappedKey);
        }

        ConcurrentHashMap innerCache = cacheEntry.entries;
        Object resolved = innerCache.get(keysList);
        if (resolved == null) {
            Object computed;
            try {
                computed = (Serializer) ((jy2) this.primary).invoke(key, types);
            } catch (Throwable tr) {
                // The thrown error is wrapped and cached like a result, so the value returned may
                // be that failure wrapper instead of a serializer.
                computed = new Failure2(tr);
            }
            SuspendResult newEntry = new SuspendResult(computed);
            Object previous = innerCache.putIfAbsent(keysList, newEntry);
            // If another thread stored an entry first, that entry is returned, so every caller
            // sees one value per key.
            resolved = previous != null ? previous : newEntry;
        }

        return ((SuspendResult) resolved).value;
    }

    @Override
    public final Object get() {
        ContextBoundService result = new ContextBoundService((Context) ((v4) this.primary).context, (StringHelper) ((BottomSheetHolder) this.secondary).get());
        return result;
    }

    @Override
    public final void releaseCounts(CountTracker counts) {
        CountMap maxCountObject = (CountMap) this.secondary;
        maxCountObject.clear();

        OrderedSet accountEventsData = (OrderedSet) counts.store;
        Object[] accountIds = accountEventsData.elements;
        long[] eventTimestamps = accountEventsData.links;
        int accountRequestCount = accountEventsData.head;
        while (accountRequestCount != Integer.MAX_VALUE) {
            // The next index sits in bits 31 to 61 of the link word and is read before any
            // removal, so removing the current entry does not break the walk. Example: a link of 9
            // shifted left by 31 gives next 9, and Integer.MAX_VALUE ends the walk.
            int next = (int) ((eventTimestamps[accountRequestCount] >> 31) & 2147483647L);
            Object accountName = accountIds[accountRequestCount];
            Object accountKey = ((PrefetchController) this.primary).keyOf(accountName);
            int accountIndex = maxCountObject.findIndex(accountKey);
            // An absent key counts as 0, so a key seen for the first time is stored with 1.
            int accountEventCount = accountIndex >= 0 ? maxCountObject.values[accountIndex] : 0;
            if (accountEventCount == 7) {
                counts.remove(accountName);
            } else {
                accountEventCount += 1;
                maxCountObject.set(accountEventCount, accountKey);
            }
            accountRequestCount = next;
        }
    }

    @Override
    public final Object getText() {
        // Stays null until addSpan has added a span.
        return (EmojiSpannable) this.primary;
    }

    @Override
    public final boolean addSpan(CharSequence text, int spanIndex, int spanCount, EmojiGlyph syntheticSpan) {
        if ((syntheticSpan.flags & 4) > 0) {
            return true;
        }
        if ((EmojiSpannable) this.primary == null) {
            this.primary = new EmojiSpannable(text instanceof Spannable ? (Spannable) text : new SpannableString(text));
        }
        GlyphSpan spanContainer = new GlyphSpan(syntheticSpan);
        ((EmojiSpannable) this.primary).setSpan(spanContainer, spanIndex, spanCount, 33);
        return true;
    }

    @Override
    public final boolean equalsByKey(Object a, Object b) {
        // Compares the keys the controller derives from a and b, not the objects themselves.
        PrefetchController controller = (PrefetchController) this.primary;
        Object keyA = controller.keyOf(a);
        Object keyB = controller.keyOf(b);
        boolean equal = us3.j(keyA, keyB);
        return equal;
    }

    @Override
    public final Object openWithTransforms(Uri uri, SourceStream mode) throws ContentParseException, ContentLoadException {
        ManifestData source = (ManifestData) ((ContentParser) this.primary).openWithTransforms(uri, mode);
        List transforms = (List) this.secondary;
        if (transforms == null || transforms.isEmpty()) {
            return source;
        }
        return (ManifestData) source.copyWith(transforms);
    }

    @Override
    public final EGLSurface createOffscreenSurface(EGLContext context, EGLDisplay display) throws GlOperationException {
        return ScopeUtils.createPlaceholderSurface(context, display);
    }

    @Override
    public final EGLContext createContext(EGLDisplay display, int entry, int[] configs) throws GlOperationException {
        ArrayList contexts = (ArrayList) this.secondary;
        EGLContext ctx = ScopeUtils.createEglContext((EGLContext) this.primary, display, entry, configs);
        contexts.add(ctx);
        return ctx;
    }

    @Override
    public final void releaseDisplay(EGLDisplay display) {
        ArrayList contexts = (ArrayList) this.secondary;
        for (int i = 0; i < contexts.size(); i++) {
            EGLContext ctx = (EGLContext) contexts.get(i);
            ScopeUtils.destroyContext(ctx, display);
        }
        EGL14.eglReleaseThread();
        ScopeUtils.checkEglError("Error releasing thread");
        EGL14.eglTerminate(display);
        ScopeUtils.checkEglError("Error terminating display");
    }

    @Override
    public final TextureInfo chooseConfig(int textureId, int textureTarget, int whichApi) throws GlOperationException {
        int[] fbos = new int[1];
        GLES20.glGenFramebuffers(1, fbos, 0);
        ScopeUtils.checkGlError();
        GLES20.glBindFramebuffer(36160, fbos[0]);
        ScopeUtils.checkGlError();
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureId, 0);
        ScopeUtils.checkGlError();
        int framebufferName = fbos[0];
        return new TextureInfo(textureId, framebufferName, textureTarget, whichApi);
    }

    @Override
    public final Object handleUserInput(StateMachineCoroutine action, MultiStepCoroutine continuation) {
        AnchoredDragController controller = (AnchoredDragController) this.secondary;
        RequestTransformCoroutine block = new RequestTransformCoroutine(this, action, null);
        Object result = controller.drag(InputMode.UserInput, block, continuation);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final DataSource2 newSession() {
        Object connectionHandle = this.secondary;

        TaggedHolder requestListener = (TaggedHolder) this.primary;
        return new HttpSession((HttpClient2) connectionHandle, requestListener);
    }
}
