/*
 * Bundles many unrelated roles into one class: a `kind` byte plus two untyped slots, `primary` and
 * `extra`, which each constructor fills for one role. The roles include a media session wrapper,
 * an atomic file with a ".bak" backup, a persisted installation record, a change list, an HTTP
 * statement with its executor, gradient stops, result caches, EGL helpers and a layout refresh
 * queue. Each method casts the slots to the types its own role expects. Calling a method on an
 * instance built for another role therefore fails with a ClassCastException or reads the wrong
 * data. Only `toString` switches on `kind`.
 */
package unnamed

import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaDescription
import android.media.MediaMetadata
import android.media.Rating
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.net.Uri
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteCallbackList
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Implements several unrelated interfaces at once; most overrides delegate to `primary` or cache
 * their result in `extra`, so which ones work depends on the constructor that was used.
 */
open class HttpCall : ContextElementInterface, Callback, LifecycleObserverAdapter, Logger2, MediaCallback, ApkDownloader, Checks, UrlOpener {
    /**
     * Role tag set by the constructors; in this class only `toString` reads it, for the values 6
     * and 20.
     */
    @JvmField
    var kind: Byte = 0

    /**
     * Second slot. Its type depends on the role: a backup file, a pending change list, a resolver
     * cache, a one-entry source cache, an animation state, and so on. Several getters also use it
     * as a lazily filled cache.
     */
    @JvmField
    var extra: Any? = null

    /**
     * First slot, usually the main object of the role (context, file, media bridge, request
     * template, committed change list, or the launched job).
     */
    @JvmField
    var primary: Any? = null

    /**
     * Builds the media session role: `primary` holds the bridge to the platform session and
     * `extra` holds a controller bound to that session's token. The tag must be non-empty. When no
     * receiver is given, it is looked up among this package's media button receivers. Callbacks
     * run on the calling thread's looper.
     */
    constructor(
        context: Context,
        tag: String?,
        mediaButtonReceiver: ComponentName?,
        mediaButtonIntent: PendingIntent?,
        extras: Bundle?
    ) {
        kind = 0
        var receiver = mediaButtonReceiver
        var buttonIntent = mediaButtonIntent
        // The explicit throw after the error call means construction cannot go on with an empty or
        // null tag.
        val empty = TextUtils.isEmpty(tag)
        var foundReceiver: ComponentName? = null
        if (empty) {
            Errors.illegalArgument("tag must not be null or empty")
            throw NullPointerException()
        }
        if (receiver == null) {
            MediaButtonHelper.marker
            val queryIntent = Intent("android.intent.action.MEDIA_BUTTON")
            queryIntent.setPackage(context.packageName)
            // Only receivers in this app's own package are considered, because the query intent is
            // limited to `context.packageName`.
            val receivers: List<ResolveInfo> = context.packageManager.queryBroadcastReceivers(queryIntent, 0)
            // Exactly one match is used. Two or more log a warning and leave the receiver null, as
            // does zero matches, which logs nothing here.
            if (receivers.size == 1) {
                val activityInfo: ActivityInfo = receivers[0].activityInfo
                val packageName = activityInfo.packageName
                val className = activityInfo.name
                foundReceiver = ComponentName(packageName, className)
            } else if (receivers.size > 1) {
                Logger.warn(
                    "MediaButtonReceiver",
                    "More than one BroadcastReceiver that handles android.intent.action.MEDIA_BUTTON was found, returning null."
                )
            }
            receiver = foundReceiver
            if (receiver == null) {
                Logger.info(
                    "MediaSessionCompat",
                    "Couldn't find a unique registered media button receiver in the given context."
                )
            }
        }
        // A caller-supplied intent is kept as is. One is built only when a receiver is known, so
        // with no receiver and no intent the session gets a null media button receiver.
        if (receiver != null && buttonIntent == null) {
            val buttonAction = Intent("android.intent.action.MEDIA_BUTTON")
            buttonAction.setComponent(receiver)
            buttonIntent = PendingIntent.getBroadcast(
                context,
                0,
                buttonAction,
                if (Build.VERSION.SDK_INT >= 31) 33554432 else 0
            )
        }
        val bridge: MediaBridge
        // Both bridge kinds are stored in `primary` as a MediaBridge, which `setCallback` and
        // every later session method rely on.
        if (Build.VERSION.SDK_INT >= 37) {
            bridge = NewerMediaBridge(context, tag, extras)
            primary = bridge
        } else {
            bridge = MediaBridge(context, tag, extras)
            primary = bridge
        }
        val looper = Looper.myLooper()
        // Falls back to the main looper when the constructing thread has none, so the handler
        // always has a looper.
        val callbackLooper = if (looper == null) Looper.getMainLooper() else looper
        val handler = Handler(callbackLooper)
        // Must come after `primary` is assigned, because `setCallback` reads the bridge from
        // `primary`.
        setCallback(DefaultSessionCallback(0.toByte()), handler)
        bridge.session.setMediaButtonReceiver(buttonIntent)
        // The controller is built from the session token of this same bridge, so it controls the
        // session this object wraps.
        val token = (primary as MediaBridge).sessionToken
        val controller = MediaControllerHolder()
        Collections.synchronizedSet(HashSet<Any>())
        controller.impl = ControllerImpl(context, token)
        extra = controller
    }

    /**
     * Generic role: the kind is chosen by the caller and only `primary` is set.
     */
    constructor(value: Any?, kind: Byte) {
        this.kind = kind
        primary = value
    }

    /**
     * Generic role with both slots supplied by the caller.
     */
    constructor(value: Any?, second: Any?, kind: Byte) {
        this.kind = kind
        primary = value
        extra = second
    }

    /**
     * Tree node role (kind 21): `extra` wraps the value in a lazy holder that `getNodeValue` later
     * forces.
     */
    constructor(node: TreeNode, value: NodeValue) {
        kind = 21
        primary = node
        extra = Lazies.of(value)
    }

    /**
     * Change list role (kind 6): `primary` holds the committed changes and `extra` holds the
     * pending ones that `trackChange` appends to. The committed entries of `other` are copied
     * field by field into new ChangeEntry objects, so editing the copy leaves `other` unchanged.
     * The pending list always starts empty.
     */
    constructor(other: HttpCall?) {
        kind = 6
        val entries = arrayOfNulls<ChangeEntry>(16)
        var i = 0
        primary = VectorHolder(entries, 0)
        val pending = arrayOfNulls<ChangeEntry>(16)
        extra = VectorHolder(pending, 0)
        if (other != null) {
            val source = other.primary as VectorHolder?
            if (source != null) {
                val items = source.elements
                val count = source.size
                while (i < count) {
                    val entry = items[i] as ChangeEntry
                    val target = primary as VectorHolder
                    val start = entry.start
                    val end = entry.end
                    val originalStart = entry.originalStart
                    val originalEnd = entry.originalEnd
                    val changed = entry.changed
                    target.add(ChangeEntry(changed, start, end, originalStart, originalEnd))
                    i++
                }
            }
        }
    }

    /**
     * HTTP statement role (kind 20). The request is a template: `fetchResponse` and `executeSaved`
     * copy it into a fresh RequestSpec on each call.
     */
    constructor(request: RequestSpec, executor: RequestExecutor) {
        kind = 20
        primary = request
        extra = executor
    }

    /**
     * Atomic file role (kind 4). The backup path is the base path plus ".bak", so "state.json"
     * pairs with "state.json.bak".
     */
    constructor(file: File) {
        kind = 4
        primary = file
        extra = File(file.path + ".bak")
    }

    /**
     * Kind 11 keeps the application context plus an HttpSourceFactory. Any other kind keeps the
     * context as given plus the TaskExecutor that `handleIntent` uses.
     */
    constructor(context: Context, kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            11 -> {
                this.kind = 11
                primary = context.applicationContext
                extra = HttpSourceFactory(10.toByte())
            }
            else -> {
                primary = context
                extra = TaskExecutor(1.toByte())
            }
        }
    }

    /**
     * Kind 11 with a caller-supplied factory; `createDataSource` wraps whatever that factory
     * produces.
     */
    constructor(context: Context, factory: MediaCallback) {
        kind = 11
        primary = context.applicationContext
        extra = factory
    }

    /**
     * Track-type role (kind 14). The set must be non-empty and contain only supported types. A
     * frozen copy goes in `extra`, so later changes to the caller's set have no effect. `primary`
     * starts as an empty builder of capacity 4.
     */
    constructor(trackTypes: Set<Int>) {
        kind = 14
        Require.check(!trackTypes.isEmpty())
        Require.checkWithMessage(
            "trackTypes must only contain TRACK_TYPE_AUDIO and/or TRACK_TYPE_VIDEO.",
            TrackTypes.SUPPORTED.containsAll(trackTypes)
        )
        extra = FrozenSet.copyOf(trackTypes)
        primary = ListBuilder(4)
    }

    /**
     * Kind 14 built from a list: `extra` gets a one-element set holding -2 and `primary` a builder
     * filled with all the given items.
     */
    constructor(items: List<Any?>) {
        kind = 14
        val excluded: Int = -2
        FrozenSet.marker
        extra = SingletonSet(excluded)
        val builder: BaseListBuilder = ListBuilder(4)
        builder.addAll(items)
        primary = builder
    }

    constructor(resolver: PairFunction) {
        kind = 8
        primary = resolver
        extra = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind-only roles. 15 is two insertion-ordered maps for `addEntry`. 23 is an animation state
     * at 0 for `reset` and `onScroll`. 24 leaves both slots null. 25 is the EGL factory used by
     * the context and surface methods. 27 is two listener tables for `dispatchEvent`. 28 is the
     * node queue for `flushPending`. Any other kind gets the same empty list setup as the list
     * constructor.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            15 -> {
                primary = LinkedHashMap<Any?, Any?>()
                extra = LinkedHashMap<Any?, Any?>()
            }
            23 -> {
                val converter = SharedDefs.floatConverter
                val initial = 0.0f
                // Starts at 0 with both time stamps at Long.MIN_VALUE and the final flag false;
                // `onScroll` reads that flag as `running`.
                extra = Animated(
                    converter,
                    initial,
                    converter.toVector.invoke(initial) as AnimVector,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
            24 -> {
            }
            25 -> primary = PrefetchRequest(13.toByte())
            27 -> {
                primary = Listeners()
                extra = Listeners()
            }
            28 -> primary = VectorHolder(arrayOfNulls<TreeNode>(16), 0)
            else -> {
                val excluded: Int = -2
                FrozenSet.marker
                extra = SingletonSet(excluded)
                primary = ListBuilder(4)
            }
        }
    }

    /**
     * Crypto role (kind 10): the given CryptoInfo plus a separate Pattern created with both counts
     * 0.
     */
    constructor(info: MediaCodec.CryptoInfo) {
        kind = 10
        primary = info
        extra = MediaCodec.CryptoInfo.Pattern(0, 0)
    }

    /**
     * Gradient role (kind 18). It builds parallel color and position arrays sized by `colors`.
     * `positions` must be at least that long, and every element must be an Int or a Float
     * respectively, or the cast fails.
     */
    constructor(colors: ArrayList<*>, positions: ArrayList<*>) {
        kind = 18
        val size = colors.size
        primary = IntArray(size)
        extra = FloatArray(size)
        for (i in 0 until size) {
            (primary as IntArray)[i] = colors[i] as Int
            (extra as FloatArray)[i] = positions[i] as Float
        }
    }

    /**
     * Two-stop gradient with positions 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) {
        kind = 18
        primary = intArrayOf(startColor, endColor)
        extra = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * Three-stop gradient with the center color at 0.5.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        kind = 18
        primary = intArrayOf(startColor, centerColor, endColor)
        extra = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    /**
     * Media type role (kind 9): `extra` keeps the key and `primary` a lazy reference built from
     * it, both read by `matches`.
     */
    constructor(type: MediaTypeKey) {
        kind = 9
        extra = type
        val initializer = Initializer(type, 2.toByte())
        primary = LazyRef(initializer)
    }

    /**
     * Group role (kind 26): an immutable one-element list of the group in `primary` and the index
     * array, not copied, in `extra`.
     */
    constructor(group: GroupItem, indices: IntArray) {
        kind = 26
        primary = FrozenList.of(group)
        extra = indices
    }

    /**
     * Stores only `value` in `extra`; `primary` stays null.
     */
    constructor(kind: Byte, value: Any?, flag: Boolean) {
        this.kind = kind
        extra = value
    }

    /**
     * Owner role (kind 3): the same object goes in both slots.
     */
    constructor(owner: Owner) {
        kind = 3
        extra = owner
        primary = owner
    }

    /**
     * Resolves the installation file once, using double-checked locking on this object. It expects
     * `primary` to be null or a File and `extra` an AppHandle. The name embeds the app's
     * persistence key and the preferred directory is the no-backup one. `primary` is assigned
     * before any existence check, so every later call returns that no-backup path without
     * repeating the lookup.
     */
    fun getPersistedFile(): File {
        if (primary as File? == null) {
            synchronized(this) {
                if (primary as File? == null) {
                    val fileName = "PersistedInstallation." + (extra as AppHandle).persistenceKey() + ".json"
                    val app = extra as AppHandle
                    // Checked before each access to the app's context.
                    app.ensureActive()
                    val noBackupDir = app.context.noBackupFilesDir
                    val file = File(noBackupDir, fileName)
                    primary = file
                    if (file.exists()) {
                        return primary as File
                    }
                    val legacyApp = extra as AppHandle
                    legacyApp.ensureActive()
                    val filesDir = legacyApp.context.filesDir
                    // Same file name in the ordinary files directory; it is used only when the
                    // no-backup copy does not exist yet.
                    val legacyFile = File(filesDir, fileName)
                    // Move an older copy out of the backed-up directory.
                    if (legacyFile.exists() && !legacyFile.renameTo(primary as File)) {
                        Log.e(
                            "PersistedInstallation",
                            "Unable to move the file from back up to non back up directory",
                            IOException("Unable to move the file from back up to non back up directory")
                        )
                        // Only this call returns the old location when the move fails; later calls
                        // get the cached no-backup path in `primary`.
                        return legacyFile
                    }
                }
            }
        }
        return primary as File
    }

    /**
     * Forces the lazy holder set by the tree node constructor, so the value is computed on the
     * first call.
     */
    fun getNodeValue(): NodeValue {
        return (extra as LazyValue).getValue() as NodeValue
    }

    /**
     * Writes the record as JSON to a temp file and then renames it over the persisted file, so the
     * target never holds half-written JSON. The keys must match those read by
     * `readPersistedInstallation`. The status is stored as its ordinal. JSON and IO errors are
     * swallowed, so a failed write leaves the previous file in place and the caller sees no error.
     */
    fun persistInstallation(entry: InstallationEntry) {
        try {
            val json = JSONObject()
            json.put("Fid", entry.fid)
            json.put("Status", EnumHelper.ordinalOf(entry.status))
            json.put("AuthToken", entry.authToken)
            json.put("RefreshToken", entry.refreshToken)
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpoch)
            json.put("ExpiresInSecs", entry.expiresIn)
            json.put("FisError", entry.fisError)
            val app = extra as AppHandle
            app.ensureActive()
            val file = File.createTempFile("PersistedInstallation", "tmp", app.context.filesDir)
            val stream = FileOutputStream(file)
            stream.write(json.toString().toByteArray(charset("UTF-8")))
            stream.close()
            if (!file.renameTo(getPersistedFile())) {
                throw IOException("unable to rename the tmpfile to PersistedInstallation")
            }
        } catch (e: JSONException) {
        } catch (e: IOException) {
        }
    }

    /**
     * A negative pid means there is no live process to check, so the permission is looked up by
     * package name. Otherwise the pid and uid are checked. In both cases a result of 0 counts as
     * granted.
     */
    fun hasPermission(caller: CallerInfo, permission: String): Boolean {
        val pid = caller.pid
        val context = primary as Context
        if (if (pid < 0) {
                context.packageManager.checkPermission(permission, caller.packageName) == 0
            } else {
                context.checkPermission(permission, pid, caller.uid) == 0
            }
        ) {
            return true
        }
        return false
    }

    /**
     * Routes an incoming message intent. A base64 "gcm.rawData64" string extra is first decoded
     * into a byte-array "rawData" extra and removed. The decode flags are 0.
     */
    fun handleIntent(intent: Intent): PendingTask {
        val rawData64 = intent.getStringExtra("gcm.rawData64")
        var isForeground = false
        if (rawData64 != null) {
            intent.putExtra("rawData", Base64.decode(rawData64, 0))
            intent.removeExtra("gcm.rawData64")
        }
        val context = primary as Context
        val executor = extra as TaskExecutor
        val targetsNewerSdk = context.applicationInfo.targetSdkVersion >= 26
        // Sets `isForeground` only when that bit of the intent flags is set.
        if ((intent.flags and 0x10000000) != 0) {
            isForeground = true
        }
        // Apps targeting API 26 or higher without that flag bit go straight to the shared service
        // binder with `wakeful` false. All other cases run IntentCallable on this object's
        // executor and then chain IntentContinuation.
        if (targetsNewerSdk && !isForeground) {
            return sendToService(context, intent, isForeground)
        }
        return TaskUtil.callAsync(executor, IntentCallable(context, intent, 4.toByte()))
            .continueWithTask(executor, IntentContinuation(context, intent, isForeground))
    }

    /**
     * Loads the record written by `persistInstallation`. The whole file is read in 16 KiB chunks.
     * A missing, unreadable or malformed file becomes an empty JSON object, so every field falls
     * back to its default: null strings, status index 0, and 0 for both times.
     */
    fun readPersistedInstallation(): InstallationEntry? {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(16384)
        val json: JSONObject = try {
            FileInputStream(getPersistedFile()).use { input ->
                while (true) {
                    val read = input.read(buffer, 0, 16384)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                }
                JSONObject(output.toString())
            }
        } catch (e: IOException) {
            JSONObject()
        } catch (e: JSONException) {
            JSONObject()
        }
        val fid = json.optString("Fid", null)
        val statusIndex = json.optInt("Status", 0)
        val authToken = json.optString("AuthToken", null)
        val refreshToken = json.optString("RefreshToken", null)
        val tokenCreationEpoch = json.optLong("TokenCreationEpochInSecs", 0L)
        val expiresIn = json.optLong("ExpiresInSecs", 0L)
        val fisError = json.optString("FisError", null)
        InstallationEntry.marker
        val setFlags = ((0 or 2) or 1).toByte()
        // The stored ordinal indexes a five-entry table; an index outside 0..4 throws.
        val status = EnumHelper.valuesOf(5)[statusIndex]
        if (status != 0) {
            // Worked through: `setFlags` is 0 or 2 or 1 = 3, and `builderFlags` ORs the same bits,
            // so it is also 3. With a non-zero status the first check passes and the entry is
            // built.
            val builderFlags = ((setFlags.toInt() or 2) or 1).toByte()
            if (builderFlags.toInt() == 3 && status != 0) {
                // Passes `expiresIn` before `tokenCreationEpoch`, the reverse of the order they
                // were read in.
                return InstallationEntry(fid, status, authToken, refreshToken, expiresIn, tokenCreationEpoch, fisError)
            }
            val missing = StringBuilder()
            if (status == 0) {
                missing.append(" registrationStatus")
            }
            if ((builderFlags.toInt() and 1) == 0) {
                missing.append(" expiresInSecs")
            }
            if ((builderFlags.toInt() and 2) == 0) {
                missing.append(" tokenCreationEpochInSecs")
            }
            Failures.failWithDetails(missing, "Missing required properties:")
            return null
        }
        // Reached when the looked-up status equals 0; the method returns null after reporting it.
        Nulls.fail("Null registrationStatus")
        return null
    }

    /**
     * Fetches the input method service through the context of the View in `primary` on the first
     * call and caches it in `extra`.
     */
    fun getInputMethodManager(): InputMethodManager {
        var manager = extra as InputMethodManager?
        if (manager == null) {
            val systemService = (primary as View).context.getSystemService("input_method")
            manager = systemService as InputMethodManager
            extra = manager
        }
        return manager
    }

    /**
     * Installs a session callback. The bridge lock is taken before the callback lock, so other
     * code that nests these two locks must use the same order. The callback holds only a weak
     * reference to the bridge. Any messages still queued on its old handler are dropped before a
     * new handler is created on the given handler's looper.
     */
    fun setCallback(callback: SessionCallback, handler: Handler) {
        val bridge = primary as MediaBridge
        synchronized(bridge.lock) {
            bridge.callback = callback
            bridge.session.setCallback(callback.platformCallback as PlatformCallback, handler)
            synchronized(callback.lock) {
                callback.sessionRef = WeakReference(bridge)
                val previous: Handler? = callback.handler as CallbackHandler?
                if (previous != null) {
                    previous.removeCallbacksAndMessages(null)
                }
                callback.handler = CallbackHandler(callback, handler.looper, 5.toByte())
            }
        }
    }

    /**
     * Publishes metadata to the platform session. The compat bundle is converted to a platform
     * MediaMetadata only once and cached on `info`, so later calls with the same object reuse it.
     */
    fun setMetadata(info: MediaInfo) {
        val bridge = primary as MediaBridge
        bridge.metadata = info
        val session = bridge.session
        val bundle: Bundle = info.bundle
        var metadata: MediaMetadata? = info.platformMetadata
        if (metadata == null) {
            val builder = MediaMetadata.Builder()
            try {
                for (key: String in bundle.keySet()) {
                    // Keys missing from the type table get -1 and fall to the last branch. That
                    // branch keeps null or text values as text and Long values as longs, and drops
                    // any other value.
                    var type = MediaInfo.KEY_TYPES.get(key) as Int?
                    if (type == null) {
                        type = -1
                    }
                    val keyType: Int = type
                    when (keyType) {
                        0 -> builder.putLong(key, bundle.getLong(key))
                        1 -> builder.putText(key, bundle.getCharSequence(key))
                        2 -> builder.putBitmap(key, bundle.getParcelable<Bitmap>(key))
                        3 -> builder.putRating(key, bundle.getParcelable<Rating>(key))
                        else -> {
                            val value = bundle.get(key)
                            if (value == null || value is CharSequence) {
                                builder.putText(key, value as CharSequence?)
                            } else if (value is Long) {
                                builder.putLong(key, value)
                            }
                        }
                    }
                }
            } catch (e: RuntimeException) {
                Logger.warnThrowable("MediaMetadata", "Failed to convert MediaMetadataCompat to MediaMetadata", e)
            }
            metadata = builder.build()
            info.platformMetadata = metadata
        }
        session.setMetadata(metadata)
    }

    /**
     * Stores the state on the bridge and notifies every registered remote controller, then pushes
     * the state to the platform session. As with metadata, the platform PlaybackState is built
     * only once per `info` and cached on it.
     */
    fun setPlaybackState(info: PlaybackInfo) {
        val bridge = primary as MediaBridge
        bridge.playback = info
        synchronized(bridge.lock) {
            // `beginBroadcast` returns the callback count, so for three callbacks the loop visits
            // indices 2, 1 and 0.
            var i = bridge.broadcast.beginBroadcast() - 1
            var callbacks: RemoteCallbackList<*>
            while (true) {
                callbacks = bridge.broadcast
                if (i < 0) {
                    break
                }
                val broadcastItem = callbacks.getBroadcastItem(i) as ControllerCallback
                // Errors are caught per callback, so one failing controller does not stop the
                // others from being notified.
                try {
                    broadcastItem.onPlaybackStateChanged(info)
                } catch (e: RemoteException) {
                    Logger.error("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                } catch (e: SecurityException) {
                    Logger.error("MediaSessionCompat", "Dead object in setPlaybackState.", e)
                }
                i--
            }
            callbacks.finishBroadcast()
        }
        val session = bridge.session
        var state: PlaybackState? = info.platformState
        if (state == null) {
            val builder = PlaybackState.Builder()
            builder.setState(info.state, info.position, info.speed, info.updateTime)
            builder.setBufferedPosition(info.bufferedPosition)
            builder.setActions(info.actions)
            builder.setErrorMessage(info.errorMessage)
            for (action in info.customActions as List<CustomActionInfo>) {
                val actionBuilder = PlaybackState.CustomAction.Builder(action.action, action.name, action.icon)
                actionBuilder.setExtras(action.extras)
                val customAction = actionBuilder.build()
                if (customAction != null) {
                    builder.addCustomAction(customAction)
                }
            }
            builder.setActiveQueueItemId(info.activeItemId)
            builder.setExtras(info.extras)
            state = builder.build()
            info.platformState = state
        }
        session.setPlaybackState(state)
    }

    /**
     * Sets the session queue. A first pass logs each id already seen but keeps the item, so
     * duplicates still reach the session. A null queue clears the session queue.
     */
    fun setQueue(queue: ArrayList<*>?) {
        var i = 0
        if (queue != null) {
            val ids = HashSet<Long>()
            val size = queue.size
            var j = 0
            while (j < size) {
                val item = queue[j]
                j++
                val id = (item as QueueEntry).id
                if (ids.contains(id)) {
                    Logger.error(
                        "MediaSessionCompat",
                        Concat.prefixed(id, "Found duplicate queue id: "),
                        IllegalArgumentException("id of each queue item should be unique")
                    )
                }
                ids.add(id)
            }
        }
        val bridge = primary as MediaBridge
        val session = bridge.session
        bridge.queue = queue
        if (queue == null) {
            session.setQueue(null)
            return
        }
        val queueItems = ArrayList<MediaSession.QueueItem>(queue.size)
        val size = queue.size
        while (i < size) {
            val item = queue[i]
            i++
            val entry = item as QueueEntry
            // Each entry's platform QueueItem is built once from its description and cached on the
            // entry.
            var queueItem: MediaSession.QueueItem? = entry.platformItem
            if (queueItem == null) {
                val description: MediaDescription = entry.description.toMediaDescription()
                queueItem = MediaSession.QueueItem(description, entry.id)
                entry.platformItem = queueItem
            }
            queueItems.add(queueItem)
        }
        session.setQueue(queueItems)
    }

    /**
     * Hook with an empty body; subclasses may override it.
     */
    open fun onReset() {}

    /**
     * Opens a write to the base file while keeping the last good copy as the backup. If the base
     * exists and no backup does, the base is renamed to the backup; a failed rename is only
     * logged. If a backup already exists, it is kept and the base is deleted instead.
     */
    @Throws(IOException::class)
    fun startWrite(): AtomicFileStream {
        val backupFile = extra as File
        val baseFile = primary as File
        if (baseFile.exists()) {
            if (!backupFile.exists()) {
                if (!baseFile.renameTo(backupFile)) {
                    Logger.warn("AtomicFile", "Couldn't rename file $baseFile to backup file $backupFile")
                }
            } else {
                baseFile.delete()
            }
        }
        try {
            return AtomicFileStream(baseFile)
        } catch (e1: FileNotFoundException) {
            val parent = baseFile.parentFile
            if (parent == null || !parent.mkdirs()) {
                throw IOException("Couldn't create $baseFile", e1)
            }
            try {
                return AtomicFileStream(baseFile)
            } catch (e2: FileNotFoundException) {
                throw IOException("Couldn't create $baseFile", e2)
            }
        }
    }

    /**
     * Cancels the job launched by `onScroll`, if any, and replaces the animation state with a
     * fresh one at 0.
     */
    fun reset() {
        val job: JobBase? = primary as LaunchedJob?
        if (job != null) {
            job.cancel(null)
        }
        extra = Animated(SharedDefs.floatConverter, 0.0f, null, 60)
    }

    /**
     * Handles a scroll step. Deltas of at most 1 dp in pixels, which includes every negative
     * delta, are ignored. Otherwise the previous animation job is cancelled. The state is moved to
     * `currentOffset - delta` if it was running, or restarted at `-delta`. For example, a running
     * state at 0 with delta 10 moves to -10. A new job is then launched and kept in `primary`, so
     * the next scroll or `reset` can cancel it.
     */
    fun onScroll(delta: Float, density: DensityScope, scope: LaunchScope) {
        if (delta <= density.toPx(1.0f)) {
            return
        }
        val section = TraceUtils.current()
        val observer: UnaryFunction? = if (section != null) section.readObserver() else null
        val previous = TraceUtils.enter(section)
        try {
            // Read inside the entered trace section; the finally block restores the previous
            // section even when launching throws.
            val currentOffset = ((extra as Animated).valueState.getValue() as Number).toFloat()
            val job: JobBase? = primary as LaunchedJob?
            if (job != null) {
                job.cancel(null)
            }
            val state = extra as Animated
            if (state.running) {
                extra = MiscUtils.copyState(state, currentOffset - delta, 0.0f, 30)
            } else {
                extra = Animated(SharedDefs.floatConverter, -delta, null, 60)
            }
            primary = CoroutineLauncher.launch(scope, null, null, SuspendBlock(this, null, 18.toByte()), 3)
        } finally {
            TraceUtils.restore(section, previous, observer)
        }
    }

    /**
     * Looks the event up in the `extra` table. A match is either a Bucket of entries, each
     * dispatched in turn, or a single entry. Each is dispatched against the `primary` targets with
     * a new EventAction. No match dispatches nothing.
     */
    fun dispatchEvent(event: EventKey) {
        val targets = primary as Listeners
        val found = (extra as Listeners).lookup(event)
        if (found != null) {
            if (found is Bucket) {
                val items = found.items
                val count = found.count
                for (i in 0 until count) {
                    val item = items[i]
                    ListenerUtils.dispatch(targets, item as ListenerEntry, EventAction(event, 12.toByte()))
                }
            } else {
                ListenerUtils.dispatch(targets, found as ListenerEntry, EventAction(event, 12.toByte()))
            }
        }
    }

    final override fun accepts(candidate: Candidate): Boolean {
        return true
    }

    /**
     * Hands the second slot to the applier held in the first and returns its result.
     */
    final override fun apply(): ApplyResult {
        return (primary as Applier).applyTo(extra)
    }

    override fun onProgress(index: Int, progress: Float) {}

    /**
     * Registers one entry per type key in the insertion-ordered map in `primary`. The first
     * registration wins; a second one for the same type is reported through `Errors.requirement`
     * with the type's display name.
     */
    fun addEntry(type: TypeRef, create: UnaryFunction, dispose: UnaryFunction, scope: EntryScope) {
        val entries = primary as LinkedHashMap<Any?, Any?>
        if (!entries.containsKey(type)) {
            entries[type] = RegisteredEntry(type, create, dispose, scope)
            return
        }
        Errors.requirement(
            Concat.join("An `entry` with the same `clazz` has already been added: ", type.displayName(), ".")
        )
    }

    final override fun cancel() {}

    /**
     * Creates one EGL context through the factory in `primary` and caches it in `extra`. Later
     * calls return that same context whatever display, version or attributes they pass.
     */
    @Throws(GlException::class)
    final override fun createContext(display: EGLDisplay, version: Int, attributes: IntArray): EGLContext {
        val context = extra as EGLContext?
        if (context == null) {
            val created = (primary as PrefetchRequest).createContext(display, version, attributes)
            extra = created
            return created
        }
        return context
    }

    /**
     * Appends a change to the pending list in `extra`. `offset` is how far the last pending
     * entry's end has moved from its original end, which maps `start` back to original
     * coordinates. Example: with no pending entries, start 5, end 8 and length 2 give an entry
     * (start 5, end 10, originalStart 5, originalEnd 8). A following call with start 12, end 12
     * and length 3 has offset 2 and gives (12, 15, 10, 10).
     */
    fun trackChange(change: ChangeEntry?, start: Int, end: Int, length: Int, replace: Boolean) {
        val changes = extra as VectorHolder
        val count = changes.size
        val merged = true
        val offset: Int
        if (count == 0) {
            offset = 0
        } else {
            if (count == 0) {
                Failures.fail("MutableVector is empty.")
                return
            }
            val last = changes.elements[count - 1] as ChangeEntry
            offset = last.end - last.originalEnd
        }
        var entry = change
        var newEnd = end
        if (entry == null) {
            val originalStart = start - offset
            entry = ChangeEntry(replace, start, end + length, originalStart, end - start + originalStart)
        } else {
            // Works out to `entry.changed || replace`, so once an entry is marked changed it stays
            // changed.
            entry.changed = if (!entry.changed && !replace) false else merged
            if (entry.start > start) {
                entry.start = start
                entry.originalStart = start
            }
            val previousEnd = entry.end
            // Widening keeps the entry's existing shift. Example: an entry (5, 10, 5, 8) given
            // start 7, end 12 and length 1 has shift 2, so originalEnd becomes 10 and end becomes
            // 13. When `end` does not pass the old end, the old end plus `length` is used instead.
            if (end > previousEnd) {
                val shift = previousEnd - entry.originalEnd
                entry.end = end
                entry.originalEnd = end - shift
            } else {
                newEnd = previousEnd
            }
            entry.end = newEnd + length
        }
        changes.add(entry)
    }

    @Throws(GlException::class)
    final override fun createWindowSurface(
        display: EGLDisplay,
        surface: Any?,
        type: Int,
        flag: Boolean
    ): EGLSurface {
        return (primary as PrefetchRequest).createWindowSurface(display, surface, type, flag)
    }

    /**
     * Memoizes resolver calls per Java class and argument list. The per-class holder is created
     * with putIfAbsent, so concurrent callers end up sharing one holder. Each argument is wrapped
     * before it goes into the key list.
     */
    final override fun invokeCached(key: TypeKey, arguments: ArrayList<*>): Any? {
        val map = extra as ConcurrentHashMap<Any?, Any?>
        val javaClass = ClassMapping.toJavaClass(key)
        var holder = map[javaClass]
        if (holder == null) {
            holder = CacheHolder()
            val previous = map.putIfAbsent(javaClass, holder)
            if (previous != null) {
                holder = previous
            }
        }
        val cacheHolder = holder as CacheHolder
        val cacheKey = ArrayList<Any?>(CollectionUtils.sizeOrDefault(arguments, 10))
        val size = arguments.size
        var i = 0
        while (i < size) {
            val item = arguments[i]
            i++
            cacheKey.add(Wrapper(item as TypeArg))
        }
        val entries = cacheHolder.entries
        var existing = entries.get(cacheKey)
        // Any throwable from the resolver is cached as a Failure, so a failing call is not retried
        // and callers get the Failure object back as the value. If two threads race here, the
        // resolver may run twice but both return the first stored box.
        if (existing == null) {
            var result: Any?
            try {
                result = (primary as PairFunction).invoke(key, arguments) as ResolvedValue
            } catch (e: Throwable) {
                result = Failure(e)
            }
            val candidate = ResultBox(result)
            existing = entries.putIfAbsent(cacheKey, candidate)
            if (existing == null) {
                existing = candidate
            }
        }
        return (existing as ResultBox).value
    }

    @Throws(GlException::class)
    final override fun chooseConfig(id: Int, width: Int, height: Int): TextureInfo {
        return (primary as PrefetchRequest).chooseConfig(id, width, height)
    }

    /**
     * Clears only the committed list in `primary`; pending changes in `extra` are kept.
     */
    fun clearChanges() {
        (primary as VectorHolder).clear()
    }

    /**
     * Wraps a fresh source from the factory in `extra` together with the context.
     */
    final override fun createDataSource(): DataSourceHandle {
        return ContextDataSource(primary as Context, (extra as MediaCallback).createDataSource())
    }

    @Throws(GlException::class)
    final override fun createOffscreenSurface(context: EGLContext, display: EGLDisplay): EGLSurface {
        return EglHelper.createSurface(context, display)
    }

    final override fun isReady(): Boolean {
        return true
    }

    /**
     * One-entry cache in `extra`. A repeated equal URI returns the stored result. Any other URI
     * delegates to `primary` and replaces the cache, so alternating between two URIs misses every
     * time.
     */
    final override fun getCachedSource(uri: Uri): LoadResult {
        val holder = extra as SourceHolder?
        if (holder != null) {
            val cachedUri = holder.uri as Uri?
            if (cachedUri != null && cachedUri == uri) {
                val cached = (extra as SourceHolder).source as LoadResult
                return cached
            }
        }
        val result = (primary as LifecycleObserverAdapter).getCachedSource(uri)
        extra = SourceHolder(uri, result)
        return result
    }

    /**
     * Removes any partial download. The continuation is resumed with the failure only while its
     * state is a Cancel instance, the same check the copy loop uses.
     */
    final override fun onFailure(call: RemoteCall, e: IOException) {
        (primary as File).delete()
        val continuation = extra as CancellableCont
        if (continuation.getState() is Cancel) {
            continuation.resumeWith(Failure(e))
        }
    }

    /**
     * Downloads the response body into the file in `primary`. A non-success code raises
     * HttpException and a missing body raises IOException. Any exception deletes the file and
     * resumes the continuation with that failure, if it is still waiting. `response.use` closes
     * the response on every path.
     */
    final override fun onResponse(call: RemoteCall, response: ServerResponse) {
        val file = primary as File
        val continuation = extra as CancellableCont
        try {
            response.use {
                if (!response.isSuccessful()) {
                    throw HttpException(response.code)
                }
                val body = response.body
                if (body == null) {
                    throw IOException("Subtitle response was empty")
                }
                BufferedOutputStream(FileOutputStream(Objects.requireNonNull(file)), 8192).use { output ->
                    body.openStream().use { input: InputStream ->
                        val buffer = ByteArray(8192)
                        var finished = false
                        // Copy while the waiting continuation is still active.
                        while (continuation.getState() is Cancel) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                finished = true
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        // Leaving the loop without reaching end of stream means the continuation
                        // left its waiting state. This is reported as a cancellation, so the catch
                        // deletes the partly written file.
                        if (!finished) {
                            throw CancellationException()
                        }
                    }
                }
            }
            continuation.resume(file, Handlers.IGNORE)
        } catch (e: Exception) {
            file.delete()
            if (continuation.getState() is Cancel) {
                continuation.resumeWith(Failure(e))
            }
        }
    }

    /**
     * Matches if the key in `extra` matches directly. Otherwise the lazily computed string in
     * `primary` is compared with the key's value through `equalsText` with its flag set. A null
     * lazy value never matches.
     */
    fun matches(type: MediaTypeKey): Boolean {
        if (type.matches(extra as MediaTypeKey)) {
            return true
        }
        val value = (primary as LazyRef).getValue() as String?
        if (value == null) {
            return false
        }
        return TextUtil.equalsText(type.value, value, true)
    }

    /**
     * Destroys the context cached by `createContext`, if one was created.
     */
    final override fun releaseDisplay(display: EGLDisplay) {
        val context = extra as EGLContext?
        if (context != null) {
            EglHelper.destroyContext(context, display)
        }
    }

    /**
     * Processes the queued nodes in `primary`. They are sorted by depth order, copied into a
     * reusable array kept in `extra` (at least 16 slots, grown to fit), and the queue is cleared.
     * The array is then walked from the last sorted position down to the first. Only nodes flagged
     * `needsRefresh` are refreshed, and each slot is nulled so the array holds no nodes between
     * flushes.
     */
    fun flushPending() {
        val queue = primary as VectorHolder
        val comparator = NodeComparator.DEPTH_ORDER
        val items = queue.elements
        val count = queue.size
        var i = 0
        Arrays.sort(items, 0, count, comparator)
        var pendingCount = queue.size
        var nodes = extra as Array<TreeNode?>?
        if (nodes == null || nodes.size < pendingCount) {
            nodes = arrayOfNulls(Math.max(16, pendingCount))
        }
        // While nodes are refreshed `extra` is null, so a nested flush allocates its own array
        // instead of overwriting this one.
        extra = null
        while (i < pendingCount) {
            nodes[i] = queue.elements[i] as TreeNode?
            i++
        }
        // Cleared before refreshing, so nodes queued during the refresh wait for the next flush.
        queue.clear()
        pendingCount--
        while (-1 < pendingCount) {
            val node = nodes[pendingCount]!!
            if (node.needsRefresh) {
                refreshNode(node)
            }
            nodes[pendingCount] = null
            pendingCount--
        }
        extra = nodes
    }

    /**
     * Same one-entry cache as `getCachedSource`, matched either by URI or by byte content. A null
     * result from the delegate is returned without replacing the cache.
     */
    final override fun getCachedSourceFor(artwork: ArtworkInfo): LoadResult? {
        val holder = extra as SourceHolder?
        if (holder != null) {
            val cachedUri = holder.uri as Uri?
            if (cachedUri != null && cachedUri == artwork.uri) {
                val cached = (extra as SourceHolder).source as LoadResult
                return cached
            }
            val cachedBytes = holder.bytes as ByteArray?
            if (cachedBytes != null && Arrays.equals(cachedBytes, artwork.data)) {
                val cached = (extra as SourceHolder).source as LoadResult
                return cached
            }
        }
        val result = (primary as LifecycleObserverAdapter).getCachedSourceFor(artwork)
        if (result == null) {
            return null
        }
        extra = SourceHolder(artwork, result)
        return result
    }

    /**
     * Kind 6 prints each committed change as "(originalStart,originalEnd)->(start,end)" with ", "
     * between entries, for example "ChangeList(changes=[(5,8)->(5,10)])". Kind 20 prints the
     * request URL. Every other kind uses the default text.
     */
    override fun toString(): String {
        when (kind.toInt()) {
            6 -> {
                val builder = StringBuilder("ChangeList(changes=[")
                val changes = primary as VectorHolder
                val items = changes.elements
                val count = changes.size
                for (i in 0 until count) {
                    val entry = items[i] as ChangeEntry
                    val originalStart = entry.originalStart
                    val originalEnd = entry.originalEnd
                    val start = entry.start
                    val end = entry.end
                    builder.append(
                        Builders.start("(", originalStart, ",", originalEnd, ")->(").append(start).append(",")
                            .append(end).append(")").toString()
                    )
                    if (i < (primary as VectorHolder).size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append("])").toString()
            }
            20 -> return "HttpStatement[" + (primary as RequestSpec).url + "]"
            else -> return super.toString()
        }
    }

    /**
     * Runs `block` on a fresh response and always releases that response afterwards. A failure is
     * passed to `releaseResponse` as the cause and then rethrown. When `Flags.enabled` is set, the
     * block runs inside the response's call context element. Cancellations are unwrapped before
     * they leave.
     */
    suspend fun execute(block: suspend (ClientResponse) -> Any?): Any? {
        try {
            val response = fetchResponse()
            val result: Any?
            try {
                result = if (Flags.enabled) {
                    val element = response.coroutineContext[ContextKeys.callKey]!!
                    CoroutineLauncher.withContext(element) { block(response) }
                } else {
                    block(response)
                }
            } catch (cause: Throwable) {
                releaseResponse(response, cause)
                throw cause
            }
            releaseResponse(response, null)
            return result
        } catch (e: CancellationException) {
            throw Unwrapping.unwrapCancellation(e)
        }
    }

    /**
     * One-entry cache compared by byte content with Arrays.equals, so an equal but different array
     * still hits.
     */
    final override fun getCachedBytes(data: ByteArray): LoadResult {
        val holder = extra as SourceHolder?
        if (holder != null) {
            val cachedBytes = holder.bytes as ByteArray?
            if (cachedBytes != null && Arrays.equals(cachedBytes, data)) {
                val cached = (extra as SourceHolder).source as LoadResult
                return cached
            }
        }
        val result = (primary as LifecycleObserverAdapter).getCachedBytes(data)
        extra = SourceHolder(data, result)
        return result
    }

    /**
     * Executes a copy of the template and returns the response of the saved call. The original
     * call's response is released before returning, so only the saved one stays in use.
     */
    suspend fun executeSaved(): ClientResponse {
        try {
            val request = RequestSpec()
            request.takeFrom(primary as RequestSpec)
            val executor = extra as RequestExecutor
            val call = executor.execute(request) as ClientCall
            val saved = CallSaver.save(call) as ClientCall
            val response = saved.getResponse()
            releaseResponse(call.getResponse(), null)
            return response
        } catch (e: CancellationException) {
            throw Unwrapping.unwrapCancellation(e)
        }
    }

    /**
     * Copies the template so that the added marker attribute and any changes during execution
     * never reach the stored RequestSpec.
     */
    suspend fun fetchResponse(): ClientResponse {
        try {
            val request = RequestSpec()
            request.takeFrom(primary as RequestSpec)
            request.attributes.put(ResponseAttributes.requestMarkerKey, Unit)
            val executor = extra as RequestExecutor
            val call = executor.execute(request)
            return (call as ClientCall).getResponse()
        } catch (e: CancellationException) {
            throw Unwrapping.unwrapCancellation(e)
        }
    }

    /**
     * Fetches the clipboard service through the context in `primary` on the first call and caches
     * it in `extra`.
     */
    fun getClipboardManager(): ClipboardManager {
        var manager = extra as ClipboardManager?
        if (manager == null) {
            val systemService = (primary as Context).getSystemService("clipboard")
            manager = systemService as ClipboardManager
            extra = manager
        }
        return manager
    }

    /**
     * Describes the controller currently calling into the session. A null package name goes to
     * `Nulls.fail` and an empty one to `Errors.illegalArgument`; the method returns null after
     * either.
     */
    fun getCallerInfo(): ControllerInfo? {
        val current: MediaSessionManager.RemoteUserInfo =
            (primary as MediaBridge).session.currentControllerInfo
        val info = ControllerInfo()
        val packageName = current.packageName
        if (packageName != null) {
            if (!TextUtils.isEmpty(packageName)) {
                info.info = CallerInfo(current.packageName, current.pid, current.uid)
                return info
            }
            Errors.illegalArgument("packageName should be nonempty")
            return null
        }
        Nulls.fail("package shouldn't be null")
        return null
    }

    companion object {
        /**
         * Process-wide binder shared by all instances; it is created on first use under LOCK.
         */
        @JvmField
        var sharedManager: ServiceBinder? = null

        @JvmField
        val LOCK = Any()

        /**
         * Sends the intent through the shared binder. In the wakeful path the returned task
         * completes at once with -1 instead of waiting for delivery. Otherwise the send result
         * goes through TaskContinuation.
         */
        @JvmStatic
        fun sendToService(context: Context, intent: Intent, wakeful: Boolean): PendingTask {
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Binding to service")
            }
            // Holding LOCK ensures that racing callers create only one binder.
            val binder = synchronized(LOCK) {
                var current = sharedManager
                if (current == null) {
                    current = ServiceBinder(context)
                    sharedManager = current
                }
                current
            }
            if (wakeful) {
                if (StarterRegistry.getInstance().canHoldWakeLock(context)) {
                    val lock = WakeLocks.syncLock
                    synchronized(lock) {
                        WakeLocks.ensureInitialized(context)
                        // The intent is marked as wakeful, and the wake lock is acquired only if
                        // the mark was not already there. An intent sent again therefore does not
                        // acquire the lock a second time.
                        val alreadyWakeful = intent.getBooleanExtra(
                            "com.google.firebase.iid.WakeLockHolder.wakefulintent",
                            false
                        )
                        intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
                        if (!alreadyWakeful) {
                            WakeLocks.wakeLock.acquire()
                        }
                        binder.sendIntent(intent).addCompletionListener(IntentAction(intent, 28.toByte()))
                    }
                } else {
                    binder.sendIntent(intent)
                }
                return TaskUtil.completed(-1)
            }
            return binder.sendIntent(intent).continueWith(TaskExecutor(1.toByte()), TaskContinuation(26.toByte()))
        }

        /**
         * Finishes the job of a response. The job completes normally only when there is no cause
         * and the body channel closed with no error. Otherwise it is cancelled, reusing a
         * CancellationException where one exists and wrapping the cause in a new one where not.
         * The channel is then cancelled, with errors ignored, and the job joined, so the call
         * returns only after the job has finished.
         */
        @JvmStatic
        suspend fun releaseResponse(response: ClientResponse, cause: Throwable?): Any {
            val job = Helpers.jobOf(response.coroutineContext) as ResponseJob
            var abandoned: CancellationException? = null
            var content: Any?
            try {
                // Calls that carry the response marker report an empty channel.
                if (response.getCall().attributes.contains(ResponseAttributes.responseMarkerKey)) {
                    content = EmptyChannels.empty
                } else {
                    var current: ClientResponse? = response
                    while (current is DelegatingResponse) {
                        current = null
                    }
                    if (current is ChannelResponse) {
                        content = current.channel
                    } else if (current is NoContentResponse) {
                        content = EmptyChannels.empty
                    } else {
                        content = null
                    }
                }
            } catch (e: Throwable) {
                content = Failure(e)
            }
            val channel = (if (content is Failure) null else content) as ReadChannel?
            if (cause == null) {
                val closed = channel != null && channel.isClosedForRead()
                val closedCause: Throwable? = if (channel != null) channel.getClosedCause() else null
                // A fully read body completes the job; anything else cancels it.
                if (closed && closedCause == null) {
                    (job as CompletableJobImpl).complete(Unit)
                } else {
                    if (closedCause is CancellationException) {
                        abandoned = closedCause
                    }
                    val reason = if (abandoned == null) {
                        MiscUtils.cancellationException("Response body was abandoned", closedCause)
                    } else {
                        abandoned
                    }
                    (job as JobBase).cancelWithCause(reason)
                }
            } else {
                if (cause is CancellationException) {
                    abandoned = cause
                }
                val reason = if (abandoned == null) {
                    MiscUtils.cancellationException("Exception occurred during request execution", cause)
                } else {
                    abandoned
                }
                (job as JobBase).cancelWithCause(reason)
            }
            if (channel != null) {
                try {
                    SharedDefs.cancelChannel(channel)
                } catch (e: Throwable) {
                }
            }
            (job as JobBase).join()
            return Unit
        }

        /**
         * Refreshes a subtree depth-first, skipping nodes whose active count is zero. The modifier
         * chain is walked only for an idle node with no pending measure or layout that is not
         * deactivated and is attached. The flag is cleared and children are visited even when that
         * walk is skipped.
         */
        @JvmStatic
        fun refreshNode(node: TreeNode) {
            if (node.activeCount > 0) {
                val state = node.layoutDelegate.state
                val idle = NodeState.Idle
                var i = 0
                if (state == idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.deactivated && node.isAttached()) {
                    val head = node.chain.head as ChainNode
                    if ((head.aggregateMask and 0x100) != 0) {
                        var chainNode: ChainNode? = head
                        // The walk visits chain nodes carrying the 0x100 bit and stops after the
                        // first node whose aggregate mask lacks it.
                        while (chainNode != null) {
                            if ((chainNode.mask and 0x100) != 0) {
                                var current: ChainNode? = chainNode
                                var stack: VectorHolder? = null
                                // Walk the node and its delegates, keeping extra matches on a stack.
                                while (current != null) {
                                    if (current is CoordinatorNode) {
                                        current.updateCoordinator(Helpers.requireCoordinator(current, 256))
                                    } else if ((current.mask and 0x100) != 0 && current is DelegatingChainNode) {
                                        var delegate = current.delegate
                                        // The first matching delegate is followed directly and
                                        // later matches go on the stack. Example: delegates A
                                        // (match), B, C (match) put A and C on the stack. They are
                                        // popped as C, then A.
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.mask and 0x100) != 0) {
                                                if (++matches == 1) {
                                                    current = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = VectorHolder(arrayOfNulls<ChainNode>(16), 0)
                                                    }
                                                    if (current != null) {
                                                        stack.add(current)
                                                        current = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        // With exactly one match, the loop restarts on that
                                        // delegate without touching the stack.
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    current = Helpers.popOrNull(stack)
                                }
                            }
                            if ((chainNode.aggregateMask and 0x100) == 0) {
                                break
                            }
                            chainNode = chainNode.child
                        }
                    }
                }
                node.needsRefresh = false
                val children = node.getChildren()
                val items = children.elements
                val count = children.size
                while (i < count) {
                    // Recursion goes one level per tree depth.
                    refreshNode(items[i] as TreeNode)
                    i++
                }
            }
        }
    }
}
