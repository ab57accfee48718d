/*
 * Wraps many unrelated callback and helper roles around one untyped target object, with a kind
 * byte fixed at construction. Each constructor sets kind and either stores a passed object or
 * builds one, such as a rope-balancing deque, a spring animation spec, a queue item or an int
 * array. Each interface method then casts target to the type it expects and forwards to it, often
 * by posting a task to an executor or event sink. An instance therefore has to be used only
 * through the methods that match the constructor that built it. Only accept reads kind, and only
 * runAndWatch replaces target after construction.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.widget.Magnifier

import androidx.profileinstaller.ProfileInstallReceiver

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.tasks.Task
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteString
import com.unity3d.ads.RewardedAd
import com.unity3d.ads.RewardedShowListener
import com.unity3d.ads.ShowFinishState
import com.unity3d.ads.UnityAdsError

import java.io.File
import java.io.IOException
import java.io.Serializable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.CountDownLatch

import org.json.JSONException
import org.json.JSONObject

class TaggedHolder2 : FrameListener2, ResultDiagnostics, ArgumentInvoker, FlingHandler, SplitStrategy, ConnectionDriver, VectorSpec, RewardedShowListener, VideoOutputListener, IntentResultHandler, Marker, DeepLinkResponseCallback, ExportCallback, ParamDropListener {
	/**
	 * Read only by accept, where 22 selects the one-way request branch and every other value
	 * selects the status-callback branch.
	 */
	@JvmField val kind: Byte
	/**
	 * Every method casts this with as, so a method called on an instance built for another role
	 * throws ClassCastException instead of returning null.
	 */
	@JvmField var target: kotlin.Any? = null

	/**
	 * Uses a marker file in the no-backup directory to detect a restored install: backed-up
	 * preferences can come back, but this file cannot.
	 */
	constructor(context: Context) {
		kind = 12
		val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
		target = sharedPreferences
		val noBackupFilesDir = context.noBackupFilesDir
		val file = File(noBackupFilesDir, "com.google.android.gms.appid-no-backup")
		// If the marker already exists, this is not a first run after a restore, so the
		// preferences stay as they are.
		if (!file.exists()) {
			try {
				// The preferences are checked only when this call is the one that created the
				// marker. Non-empty preferences alongside a brand-new marker are taken as restored
				// state and wiped with a synchronous commit.
				if (file.createNewFile()) {
					val empty = synchronized(this) {
						sharedPreferences.all.isEmpty()
					}
					if (!empty) {
						Log.i("FirebaseMessaging", "App restored, clearing state")
						synchronized(this) {
							sharedPreferences.edit().clear().commit()
						}
					}
				}
			} catch (e: IOException) {
				// A failure to create the marker leaves the preferences untouched and is logged
				// only when debug logging is enabled for the tag.
				if (Log.isLoggable("FirebaseMessaging", 3)) {
					Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
				}
			}
		}
	}

	constructor(target: kotlin.Any?, kind: Byte) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Only target and kind are kept.
	 */
	constructor(source: kotlin.Any?, target: kotlin.Any?, kind: Byte) {
		this.kind = kind
		this.target = target
	}

	constructor(service: AnalyticsService) {
		kind = 28
		target = service.root
	}

	/**
	 * Chooses how per-component springs are built. With no threshold, damping 1.0 and stiffness
	 * 1500 reuse the shared DEFAULT. Any threshold gives the threshold-aware version, and other
	 * values give one uniform spring for every component.
	 */
	constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimVector?) {
		kind = 18
		val table = EnumMappings.table
		val animations: ComponentAnimations = if (visibilityThreshold == null && dampingRatio == 1.0f && stiffness == 1500.0f) {
			DefaultSpringAnimations.DEFAULT
		} else if (visibilityThreshold != null) {
			ThresholdSpringAnimations(dampingRatio, stiffness, visibilityThreshold)
		} else {
			UniformSpringAnimations(dampingRatio, stiffness)
		}
		target = VectorizedFloatSpec(animations)
	}

	constructor(info: MediaInfo?) {
		kind = 0
		// The item is built before the null check, but a null info reaches the throw, so target is
		// never set in that case.
		val item = QueueItem(info, 0, true, Double.NaN, Double.POSITIVE_INFINITY, 0.0, null, null)
		if (info == null) {
			Failures.failArgument("media cannot be null.")
			throw NullPointerException()
		}
		target = item
	}

	@Throws(JSONException::class)
	constructor(json: JSONObject) {
		kind = 0
		target = QueueItem(json)
	}

	constructor(helper: DatabaseOpenHelper) {
		kind = 13
		target = helper
	}

	constructor(kind: Byte) {
		this.kind = kind
	}

	constructor(source: SourceHandle) {
		kind = 17
		target = SourceWrapper(source, WrapperDefaults.DEFAULT)
	}

	/**
	 * Starts the empty stack that doBalance pushes onto and merges within.
	 */
	constructor() {
		kind = 7
		target = ArrayDeque<ByteString>()
	}

	constructor(size: Int) {
		kind = 2
		target = IntArrayBox.wrap(IntArray(size))
	}

	// Pushes balanced pieces onto the stack, merging smaller neighbours into ropes by depth
	fun doBalance(string: ByteString) {
		// A balanced piece is placed on the stack. An unbalanced rope is split into its two halves
		// recursively, and any other ByteString type fails.
		if (string.isBalanced()) {
			val size = string.size()
			// Turns a miss into the largest depth whose minimum length is at most size. With a
			// table starting 1, 1, 2, 3, 5 and size 4, binarySearch returns -5, the increment
			// gives -4, and negating and subtracting one gives index 3, whose entry is 3.
			var depthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, size)
			if (depthBin < 0) {
				depthBin++
				depthBin = -depthBin - 1
			}
			val binStart = RopeByteString.minLength(depthBin + 1)
			@Suppress("UNCHECKED_CAST")
			val deque = target as ArrayDeque<ByteString>
			// When the top of the stack is shorter than the next depth's minimum, this piece
			// cannot sit on top of it. The smaller pieces are popped and joined first, so the
			// stack's ordering by depth holds.
			if (!deque.isEmpty() && deque.peek().size() < binStart) {
				val binEnd = RopeByteString.minLength(depthBin)
				var newTree: ByteString = deque.pop()
				// Pieces shorter than this depth's minimum are folded together from the right,
				// keeping the original byte order: each popped piece becomes the left child.
				while (!deque.isEmpty() && deque.peek().size() < binEnd) {
					val left = deque.pop()
					newTree = RopeByteString(left, newTree)
				}
				var rope = RopeByteString(newTree, string)
				// Keeps absorbing stack entries into the growing rope until the top is at least
				// the minimum length of the depth above the rope's own depth.
				while (!deque.isEmpty()) {
					val length = rope.totalLength
					var nextBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, length)
					if (nextBin < 0) {
						nextBin++
						nextBin = -nextBin - 1
					}
					nextBin++
					val nextStart = RopeByteString.minLength(nextBin)
					if (deque.peek().size() >= nextStart) {
						break
					}
					val left = deque.pop()
					rope = RopeByteString(left, rope)
				}
				deque.push(rope)
				return
			}
			deque.push(string)
			return
		}
		if (string is RopeByteString) {
			doBalance(string.left)
			doBalance(string.right)
			return
		}
		ClassFailures.fail(string.javaClass, "Has a new type of ByteString been created? Found ")
	}

	// Width in the high 32 bits, height in the low 32 bits
	fun packedSize(): Long {
		// Example: width 300 and height 200 pack to (300 shl 32) or 200. The mask keeps a negative
		// height from filling the width bits.
		val magnifier = this.target as Magnifier
		return (magnifier.width.toLong() shl 32) or (magnifier.height.toLong() and 0xffffffffL)
	}

	/**
	 * Runs block inside a nested snapshot whose read observer records reads for channel. A manager
	 * that already watches a different single channel is first promoted to a multi-channel
	 * manager.
	 */
	fun <T> runAndWatch(channel: WatchChannel, block: NullaryFunction<T>): T {
		if (this.target == null) {
			StateErrors.fail("Called runAndWatch on a manager that has been disposed of")
		}
		val manager = this.target as ManagedComponent
		if (manager is SingleChannelManager) {
			val watchedChannel = manager.channel
			if (watchedChannel != null && watchedChannel != channel) {
				val promoted = MultiChannelManager()
				val promotedChannel = manager.channel
				if (promotedChannel == null) {
					StateErrors.fail("promote must only be called when a manager is managing subscriptions for one channel and needs to start managing them for a second")
				}
				// A null set means the manager holds one subscription in singleSubscription.
				// Otherwise every element of the set is copied, each tagged with the old channel.
				val subscriptions = manager.subscriptions
				val entries = promoted.entries
				if (subscriptions == null) {
					val single = manager.singleSubscription!!
					entries.add(ChannelSubscription(single, promotedChannel))
				} else {
					// Walk the occupied slots of the hash set's metadata groups
					val elements = subscriptions.elements
					val metadata = subscriptions.metadata
					val lastGroup = metadata.size - 2
					if (lastGroup >= 0) {
						var group = 0
						while (true) {
							var word = metadata[group]
							// After the shift and the mask, a group whose eight metadata bytes all
							// have the high bit set has no occupied slot and is skipped. A byte
							// below 128 marks an occupied slot, read from the low byte upward.
							if ((((word.inv() shl 7) and word) and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
								// Gives 8 for every group before lastGroup and 7 for lastGroup
								// itself, where the complement of zero is -1 and ushr 31 yields 1.
								// With lastGroup 2, groups 0 and 1 scan 8 slots each and group 2
								// scans 7, after which the loop ends.
								val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
								for (slot in 0 until slotCount) {
									if ((word and 0xFFL) < 128L) {
										val element = elements[(group shl 3) + slot]
										entries.add(ChannelSubscription(element, promotedChannel))
									}
									word = word shr 8
								}
								if (slotCount != 8) {
									break
								}
							}
							if (group == lastGroup) {
								break
							}
							group++
						}
					}
				}
				// The promoted manager is committed and the old one cleared before target is
				// swapped, so later calls see only the multi-channel manager.
				promoted.commit()
				manager.clear()
				this.target = promoted
			}
		}
		val current = this.target as ManagedComponent
		val readObserver = current.readObserverFor(channel)
		val snapshot = Snapshots.current().takeNested(readObserver)
		current.beginWatch(channel)
		val result: T
		try {
			// The previous snapshot is restored, and the nested one disposed, even when block
			// throws. endWatch runs only after a normal return.
			val previous = snapshot.enter()
			try {
				result = block.invoke()
			} finally {
				ObservedSnapshot.restore(previous)
			}
		} finally {
			snapshot.dispose()
		}
		current.endWatch()
		return result
	}

	fun supportsInstallReferrer(): Boolean {
		val host = this.target as MeasurementHost
		val versionCode: Int
		try {
			// Any failure while looking up the package, including a missing package, is logged and
			// reported as false. Otherwise the result depends only on the version code reaching
			// the fixed threshold.
			versionCode = PackageManagerWrappers.forContext(host.context).packageInfo(128, "com.android.vending").versionCode
		} catch (e: Exception) {
			val logger = host.logger
			MeasurementHost.ensureLoggerReady(logger)
			logger.issueLog.logWithValue(e, "Failed to retrieve Play Store version for Install Referrer")
			return false
		}
		return versionCode >= 80837300
	}

	fun logEvent(name: String?, param: String, code: Int, value: String?) {
		// A null name or value is logged as an empty string, so logError always gets non-null
		// text.
		val safeName = name ?: ""
		val errorLogger = (this.target as AnalyticsService).errorLogger
		AnalyticsService.checkInitialized(errorLogger)
		errorLogger.logError(code, 0L, safeName, param, value ?: "")
	}

	override fun postTask(event: PendingEvent) {
		val bridge = this.target as VideoSinkBridge
		bridge.executor.execute(DispatchRunnable(bridge, event, 23.toByte()))
	}

	/**
	 * Both branches send target over a binder. Branch 22 builds and recycles its own parcel and
	 * completes the task with null once transact returns. The other branch passes a callback stub
	 * that owns the completion, so the result arrives through that stub.
	 */
	override fun accept(t: kotlin.Any?, u: kotlin.Any?) {
		when (this.kind.toInt()) {
			22 -> {
				val completion = u as TaskCompletion
				val proxy: BinderProxy = (t as ServiceClient).getService() as RequestServiceProxy
				val request = this.target as ParcelableRequest
				val parcel = Parcel.obtain()
				parcel.writeInterfaceToken(proxy.descriptor)
				val marker = ParcelSupport.marker
				parcel.writeInt(1)
				request.writeToParcel(parcel, 0)
				// The parcel is recycled even if transact throws. In that case the completion is
				// never set.
				try {
					proxy.remote.transact(1, parcel, null, 1)
				} finally {
					parcel.recycle()
				}
				completion.setResult(null)
			}
			else -> {
				val client: BaseClient = t as StatusClient
				val completion = u as TaskCompletion
				val callback = CallbackStub(completion, 1.toByte())
				val proxy: BinderProxy = client.getRemoteService() as StatusServiceProxy
				val payload = this.target as RequestPayload
				val parcel = proxy.obtainData()
				val marker = ParcelUtils.marker
				parcel.writeStrongBinder(callback)
				ParcelUtils.writeTypedObject(parcel, payload)
				proxy.transactOneway(parcel, 3)
			}
		}
	}

	override fun isInfinite(): Boolean {
		return false
	}

	override fun onOutputSizeChanged(width: Int, height: Int) {
		(this.target as VideoSinkBridge).executor.execute(SizeChangeTask(this, width, height, 0.toByte()))
	}

	override fun onOutputFrameAvailable(presentationTimeUs: Long, flag: Boolean) {
		// A zero timestamp is recorded on the bridge before the last timestamp is stored and the
		// frame task is posted.
		if (presentationTimeUs == 0L) {
			(this.target as VideoSinkBridge).sawZeroTimestamp = true
		}
		val bridge = this.target as VideoSinkBridge
		bridge.lastPresentationTimeUs = presentationTimeUs
		bridge.executor.execute(FrameAvailableTask(this, presentationTimeUs, flag, 0.toByte()))
	}

	override fun onParamDropped(name: String?, value: String?) {
		logEvent(name, "param_dropped_count", 1, value)
	}

	override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
		return (this.target as VectorizedFloatSpec).durationNanos(initialValue, targetValue, initialVelocity)
	}

	override fun onOutputFrameRateChanged(frameRate: Float) {
		(this.target as VideoSinkBridge).executor.execute(FrameRateTask(this, frameRate, 0.toByte()))
	}

	override suspend fun performFling(scope: FlingScope, offset: Float, velocity: Float, onRemaining: RemainingScrollCallback): FlingResult {
		// Decays toward the offset's distance in the direction of the velocity. Example: offset
		// -120 and velocity 300 give a target of 120.
		val state = AnimationStates.create(0.0f, velocity, 28)
		val distance = Math.abs(offset)
		return FlingAnimations.approach(scope, Math.signum(velocity) * distance, offset, state, this.target as DecaySpec, onRemaining) as FlingResult
	}

	override fun onResultReceived(code: Int, data: Serializable?) {
		val message = when (code) {
			1 -> "RESULT_INSTALL_SUCCESS"
			2 -> "RESULT_ALREADY_INSTALLED"
			3 -> "RESULT_UNSUPPORTED_ART_VERSION"
			4 -> "RESULT_NOT_WRITABLE"
			5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
			6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
			7 -> "RESULT_IO_EXCEPTION"
			8 -> "RESULT_PARSE_EXCEPTION"
			10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
			11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
			else -> ""
		}
		// Only the profile-not-found, IO and parse results (codes 6 to 8) are logged as errors,
		// with data cast to the Throwable cause. Codes 9 and above 11 log an empty message.
		if (code != 6 && code != 7 && code != 8) {
			Log.d("ProfileInstaller", message)
		} else {
			Log.e("ProfileInstaller", message, data as Throwable?)
		}
		(this.target as ProfileInstallReceiver).setResultCode(code)
	}

	override fun onNetworkResponse(code: Int, error: IOException?, body: ByteArray?) {
		val fetcher: ManagedComponent = this.target as DeepLinkFetcher
		// The statuses 200, 204 and 304 pass on to the body handling. Any other status logs a
		// warning and stops.
		if (code != 200 && code != 204) {
			if (code != 304) {
				val logger = (fetcher.owner as MeasurementHost).logger
				MeasurementHost.ensureLoggerReady(logger)
				logger.warningLog.logWithValues("Network Request for Deferred Deep Link failed. response, exception", code, error)
				return
			}
		}
		// A non-null error, even alongside an accepted status, skips to the warning at the end.
		if (error == null) {
			val host = fetcher.owner as MeasurementHost
			val prefs = host.prefs
			val config = host.config
			val logger = host.logger
			val utils = host.utils
			MeasurementHost.ensureInitialized(prefs)
			// The fetched flag is set before parsing, so an empty, invalid or unparsable body
			// still counts as fetched.
			prefs.deferredDeepLinkFetched.set(true)
			if (body != null && body.size != 0) {
				val text = String(body)
				try {
					val json = JSONObject(text)
					val deepLink = json.optString("deeplink", "")
					if (TextUtils.isEmpty(deepLink)) {
						MeasurementHost.ensureLoggerReady(logger)
						logger.infoLog.log("Deferred Deep Link is empty.")
						return
					}
					val gclid = json.optString("gclid", "")
					val gbraid = json.optString("gbraid", "")
					val gadSource = json.optString("gad_source", "")
					val timestamp = json.optDouble("timestamp", 0.0)
					val bundle = Bundle()
					MeasurementHost.ensureInitialized(utils)
					// An invalid deep link is still reported as a campaign event when the flag and
					// app id allow it, but it is never saved.
					if (!utils.isValidDeepLink(deepLink)) {
						MeasurementHost.ensureLoggerReady(logger)
						logger.warningLog.logWithThreeValues("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
						FeatureCheck.ensureLoaded()
						if (config.isFlagEnabled(null, MeasurementFlags.deepLinkCampaigns) && MeasurementUtils.isAppIdEligible(host.identity().appId())) {
							utils.appendCampaignParams(bundle, Uri.parse(deepLink), false)
							bundle.putString("_cis", "ddp")
							val events = host.events
							MeasurementHost.ensureStarted(events)
							events.logInternalEvent("auto", "_cmp", bundle)
						}
						return
					}
					// gbraid and gad_source are added only when non-empty. gclid is always added,
					// possibly as an empty string.
					if (!TextUtils.isEmpty(gbraid)) {
						bundle.putString("gbraid", gbraid)
					}
					if (!TextUtils.isEmpty(gadSource)) {
						bundle.putString("gad_source", gadSource)
					}
					bundle.putString("gclid", gclid)
					bundle.putString("_cis", "ddp")
					FeatureCheck.ensureLoaded()
					if (config.isFlagEnabled(null, MeasurementFlags.deepLinkCampaigns) && MeasurementUtils.isAppIdEligible(host.identity().appId())) {
						utils.appendCampaignParams(bundle, Uri.parse(deepLink), true)
					}
					val events = host.events
					MeasurementHost.ensureStarted(events)
					events.logInternalEvent("auto", "_cmp", bundle)
					// The link is saved only after the campaign event is logged. A missing
					// timestamp is saved as 0.0.
					utils.saveDeepLink(deepLink, timestamp)
					return
				} catch (parseError: JSONException) {
					val errorLogger = host.logger
					MeasurementHost.ensureLoggerReady(errorLogger)
					errorLogger.errorLog.logWithValue(parseError, "Failed to parse the Deferred Deep Link response. exception")
					return
				}
			}
			MeasurementHost.ensureLoggerReady(logger)
			logger.infoLog.log("Deferred Deep Link response empty.")
			return
		}
		val logger = (fetcher.owner as MeasurementHost).logger
		MeasurementHost.ensureLoggerReady(logger)
		logger.warningLog.logWithValues("Network Request for Deferred Deep Link failed. response, exception", code, error)
	}

	override fun onProfileCompressed() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
	}

	override fun invokeWith(argument: CallArgument): kotlin.Any? {
		return (this.target as UnaryFunction).invoke(argument)
	}

	/**
	 * With no configured name, only ":memory:" is accepted. Otherwise the names must match exactly
	 * or share the text after the last '/'. For example, "/data/app.db" and "app.db" both end in
	 * "app.db" and are accepted.
	 */
	override fun open(fileName: String): DriverConnection {
		val helper = this.target as DatabaseOpenHelper
		val databaseName = helper.databaseName
		if (databaseName == null) {
			if (fileName != ":memory:") {
				Failures.fail(Strings.concat("This driver is configured to open an in-memory database but a file-based named '", fileName,
					"' was requested."))
			}
		} else if (databaseName != fileName && StringHelpers.substringAfterLast('/', databaseName, databaseName) != StringHelpers.substringAfterLast('/', fileName, fileName)) {
			FailureJoiner.fail("This driver is configured to open a database named '", helper.databaseName, "' but '", fileName,
				"' was requested.")
		}
		return HelperConnection(helper.openDatabase())
	}

	override fun splitIterator(splitter: TextSplitter, sequence: CharSequence): Iterator<*> {
		return SplitIterator(this, splitter, sequence, 0.toByte())
	}

	override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
		return (this.target as VectorizedFloatSpec).valueFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
	}

	override fun onClicked(ad: RewardedAd) {
	}

	override fun onComplete(task: Task<*>) {
		val countDownLatch = this.target as CountDownLatch
		countDownLatch.countDown()
	}

	override fun onCompleted(ad: RewardedAd, state: ShowFinishState) {
		val sink = this.target as AdEventSink
		sink.post(TaggedStateTask(sink, state, 18.toByte()))
	}

	override fun onFailed(ad: RewardedAd, error: UnityAdsError) {
		val sink = this.target as AdEventSink
		sink.post(AdFailureTask(sink, error, 1.toByte()))
	}

	override fun onRewarded(ad: RewardedAd) {
		val sink = this.target as AdEventSink
		sink.post(AdEventTask(sink, 2.toByte()))
	}

	override fun onStarted(ad: RewardedAd) {
		val sink = this.target as AdEventSink
		sink.post(AdEventTask(sink, 1.toByte()))
	}

	override fun onSuccess(result: Void?) {
		val export = this.target as ExportSession
		export.listener.onCompleted(export.resultBuilder.build())
	}

	override fun notifyDelegate() {
		(this.target as VideoSinkBridge).onFrameEvent()
	}

	override fun onFailure(e: Throwable) {
		val error = ExportError.wrap(IOException("Copy output task failed for the resumed export", e))
		val export = this.target as ExportSession
		val builder = export.resultBuilder
		builder.exception = error
		export.listener.onError(builder.build(), error)
	}

	override fun dispatchPending() {
		(this.target as VideoSinkBridge).executor.execute(SelfTask(this, 16.toByte()))
	}

	/**
	 * Reads the key event from the intent and acts only on a key-down (action 0). Code 87 skips
	 * forward unless the current item already has the highest queue index. Code 88 skips back
	 * unless it already has the lowest. Any other key is passed to onOtherKey, and false is
	 * returned.
	 */
	override fun onMediaButtonEvent(session: MediaSessionHandle, controller: ControllerHandle, intent: Intent): Boolean {
		val playback = this.target as PlaybackController
		var currentIndex: Int? = null
		// From SDK 34 the event comes from the typed intent API. Older versions read the
		// parcelable extra and keep it only if it is a KeyEvent.
		val extra: kotlin.Any? = if (Build.VERSION.SDK_INT >= 34) {
			IntentApi34.getKeyEvent(intent)
		} else {
			val eventClass = KeyEvent::class.java
			@Suppress("DEPRECATION")
			val candidate = intent.getParcelableExtra<Parcelable>("android.intent.extra.KEY_EVENT")
			if (eventClass.isInstance(candidate)) candidate else null
		}
		val keyEvent = extra as KeyEvent?
		if (keyEvent != null && keyEvent.action == 0) {
			val state = playback.state.value as PlaybackState
			val keyCode = keyEvent.keyCode
			if (keyCode != 87) {
				if (keyCode != 88) {
					playback.onOtherKey(true)
					return false
				}
				// The lowest index is searched only when the queue is a LoadedQueue. With no list
				// or an empty list, lowest stays null and the skip always happens.
				val queue = state.queue
				val loaded = if (queue is LoadedQueue) queue else null
				val items = if (loaded != null) loaded.items as List<*> else null
				var lowest: Int? = null
				if (items != null) {
					val iterator = items.iterator()
					if (iterator.hasNext()) {
						lowest = (iterator.next() as QueueEntry).index
						while (iterator.hasNext()) {
							val candidate = (iterator.next() as QueueEntry).index
							if (lowest!! > candidate!!) {
								lowest = candidate
							}
						}
					}
				}
				val current = state.current
				if (current != null) {
					currentIndex = current.index
				}
				if (lowest != null) {
					val lowestValue: Int = lowest
					// Example: indices 2, 5 and 3 give a lowest of 2. With current index 2 nothing
					// happens, but the method still returns true because the event was handled.
					if (currentIndex != null && currentIndex == lowestValue) {
						return true
					}
				}
				playback.skipToPrevious()
				return true
			}
			// Mirrors the previous-key branch, using the highest index and skipToNext.
			val queue = state.queue
			val loaded = if (queue is LoadedQueue) queue else null
			val items = if (loaded != null) loaded.items as List<*> else null
			var highest: Int? = null
			if (items != null) {
				val iterator = items.iterator()
				if (iterator.hasNext()) {
					highest = (iterator.next() as QueueEntry).index
					while (iterator.hasNext()) {
						val candidate = (iterator.next() as QueueEntry).index
						if (highest!! < candidate!!) {
							highest = candidate
						}
					}
				}
			}
			val current = state.current
			if (current != null) {
				currentIndex = current.index
			}
			if (highest != null) {
				val highestValue: Int = highest
				if (currentIndex != null && currentIndex == highestValue) {
					return true
				}
			}
			playback.skipToNext()
			return true
		}
		return false
	}

	override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
		return (this.target as VectorizedFloatSpec).velocityFromNanos(playTimeNanos, initialValue, targetValue, initialVelocity)
	}

	override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
		return (this.target as VectorizedFloatSpec).endVelocity(initialValue, targetValue, initialVelocity)
	}

	/**
	 * Returns null, after a failArgument call, when a field fails its check. Checks run in this
	 * order: media present, startTime negative (NaN is allowed), playbackDuration NaN, then
	 * preloadTime NaN or negative.
	 */
	fun build(): QueueItem? {
		val item = this.target as QueueItem
		if (item.media != null) {
			if (!item.startTime.isNaN() && item.startTime < 0.0) {
				Failures.failArgument("startTime cannot be negative or NaN.")
				return null
			}
			// Example: startTime NaN, duration 10.0 and preloadTime 0.0 pass every check, while
			// preloadTime NaN fails even though startTime NaN was accepted.
			if (!item.playbackDuration.isNaN()) {
				if (!item.preloadTime.isNaN() && !(item.preloadTime < 0.0)) {
					return item
				}
				Failures.failArgument("preloadTime cannot be negative or Nan.")
				return null
			}
			Failures.failArgument("playbackDuration cannot be NaN.")
			return null
		}
		Failures.failArgument("media cannot be null.")
		return null
	}

	/**
	 * collect never returns normally, which is why the return type is Nothing.
	 */
	suspend fun collectFlow(collector: ValueCollector): Nothing {
		(this.target as SharedStream).collect(collector)
	}
}
