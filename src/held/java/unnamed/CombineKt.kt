/*
 * Gathers unrelated top-level helpers under one JVM class: single-value flow terminals, span-aware
 * text measuring, a tag-plus-varint buffer encoder, 4x4 matrix inversion, packed color and
 * corner-radius handling, IconCompat conversion, click and drag modifiers, emoji font provider
 * lookup and render-layer drawing. The flow helpers share one pattern: seed a ValueRef, collect
 * into a collector, and catch only the AbortFlowException that collector owns. The composables
 * (AnimatedTab, AnimatedTabs, MotionPanel, ListItemSection) pack each parameter into three bits of
 * a changed/dirty int, skip their body when every slot reads unchanged, and remember values
 * against the EMPTY sentinel. AnimatedTabs builds one animation per tab and passes each
 * AnimatedTab its own slice of the dirty bits. The remember helpers keep a DisposableTask or
 * LaunchedTask until one of their keys changes.
 */
@file:JvmName("CombineKt")

package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Icon
import android.os.Build
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.MetricAffectingSpan
import android.util.Log
import android.view.KeyEvent
import androidx.core.graphics.drawable.IconCompat
import com.soltetor.android.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@JvmField
val MARKER = ByteMarker(8.toByte())

@JvmField
val DELEGATE_HOLDER = DelegateHolder(DefaultDelegate())

@JvmField
val KEYED_LAMBDA = KeyedLambda(-496724179, false, LambdaBodies(13.toByte()))

@JvmField
val EMPTY_STATE = EmptyState()

/**
 * A zero-length array has no elements to change, so one instance can be handed out wherever an
 * empty Entry array is needed.
 */
@JvmField
val EMPTY_ENTRIES = emptyArray<Entry>()

@JvmField
val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

@JvmField
val CODE_HOLDER = CodeHolder(1022)

/**
 * Six named features built with identical -1 and 1L arguments; only "el_capitan" passes false as
 * its last argument, the other five pass true.
 */
@JvmField
val USAGE_FEATURES = arrayOf(
   ApiFeature("usage_and_diagnostics_listener", -1, 1L, true),
   ApiFeature("usage_and_diagnostics_consents", -1, 1L, true),
   ApiFeature("usage_and_diagnostics_check_consents", -1, 1L, true),
   ApiFeature("usage_and_diagnostics_settings_access", -1, 1L, true),
   ApiFeature("el_capitan", -1, 1L, false),
   ApiFeature("stats", -1, 1L, true)
)

// Formats the numbers of the first and last entries as "n" or "first-last".
fun formatRange(items: List<*>): String {
   // Both ends are cast to Numbered, so an element of another type throws ClassCastException
   // before any text is built.
   val first = (CollectionUtils.first(items) as Numbered).number
   val last = (CollectionUtils.last(items) as Numbered).number
   // Equal numbers collapse to one value: a single entry numbered 4 gives "4", while first 3 and
   // last 7 give "3-7".
   if (first == last) {
      return first.toString()
   }
   return first.toString() + "-" + last
}

fun valuesEqual(first: Long, second: Long): Boolean {
   return first == second
}

/**
 * Returns the first element the flow emits. The collector stops the flow early by throwing an
 * AbortFlowException that it owns; this method catches it and then reads whatever the collector
 * stored in result.
 */
suspend fun firstOrNull(flow: DataFlow): Any? {
   // NULL_VALUE is a sentinel object distinct from null, so a flow whose first element is null
   // still counts as having produced a value.
   val nullValue = Symbols.NULL_VALUE
   val result = ValueRef()
   result.element = nullValue
   val collector = ValueCollector(result, 0.toByte())
   try {
      flow.collect(collector)
   } catch (e: AbortFlowException) {
      // Only the abort thrown by this call's own collector is absorbed; an abort owned by any
      // other collector belongs to an enclosing operator and is rethrown unchanged.
      if (e.owner !== collector) {
         throw e
      }
      // After the early stop the coroutine context is checked before the captured value is used.
      CoreChecks.ensureActive(coroutineContext)
   }
   val value = result.element
   if (value !== nullValue) {
      return value
   }
   // Reached only when the sentinel is still in place, meaning the flow completed without
   // emitting; Errors.noSuchElement reports that before the null return.
   Errors.noSuchElement("Expected at least one element")
   return null
}

/**
 * Same sentinel-and-abort scheme as firstOrNull, with the predicate handed to MatchCollector so
 * the stored element is the one that collector accepts.
 */
suspend fun firstOrNullMatching(flow: DataFlow, predicate: PairBlock): Any? {
   val nullValue = Symbols.NULL_VALUE
   val result = ValueRef()
   result.element = nullValue
   // Mode byte 0 matches the one firstOrNull gives ValueCollector; firstOrNullFiltered builds the
   // same collector type with byte 1.
   val collector = MatchCollector(predicate, result, 0.toByte())
   try {
      flow.collect(collector)
   } catch (e: AbortFlowException) {
      if (e.owner !== collector) {
         throw e
      }
      CoreChecks.ensureActive(coroutineContext)
   }
   val value = result.element
   if (value !== nullValue) {
      return value
   }
   // An empty flow, or one where no element was stored, ends here with the predicate-specific
   // message.
   Errors.noSuchElement("Expected at least one element matching the predicate")
   return null
}

/**
 * Returns the first emitted element like firstOrNull, but without the sentinel or the error for an
 * empty flow.
 */
suspend fun firstOrNullIgnoringEmpty(flow: DataFlow): Any? {
   // No sentinel is stored, so when nothing is collected the method returns the ValueRef's initial
   // element instead of failing.
   val result = ValueRef()
   val collector = ValueCollector(result, 1.toByte())
   try {
      flow.collect(collector)
   } catch (e: AbortFlowException) {
      if (e.owner !== collector) {
         throw e
      }
      CoreChecks.ensureActive(coroutineContext)
   }
   // The value comes back as is, so a null first element and an empty flow cannot be told apart by
   // the caller.
   return result.element
}

/**
 * Predicate counterpart of firstOrNullIgnoringEmpty: no sentinel, no error, the ValueRef's initial
 * element when nothing is stored.
 */
suspend fun firstOrNullFiltered(flow: DataFlow, predicate: PairBlock): Any? {
   val result = ValueRef()
   // Byte 1 here, against byte 0 in firstOrNullMatching, is the only difference in how the
   // collector is built.
   val collector = MatchCollector(predicate, result, 1.toByte())
   try {
      flow.collect(collector)
   } catch (e: AbortFlowException) {
      if (e.owner !== collector) {
         throw e
      }
      CoreChecks.ensureActive(coroutineContext)
   }
   // Returns whatever MatchCollector stored, which may be the initial element when no match was
   // stored.
   return result.element
}

/**
 * Measures the bounds of text[start, end) with paint, honoring spans that change text metrics by
 * measuring each run between span boundaries with its own styled paint.
 */
fun getTextBounds(paint: TextPaint, text: CharSequence, start: Int, end: Int): Rect {
   if (text is Spanned) {
      // Searching from start - 1 makes a span beginning exactly at start count as a boundary; when
      // the first boundary found is end itself, no metric-affecting span changes inside the range
      // and the single-paint path below is used.
      if (text.nextSpanTransition(start - 1, end, MetricAffectingSpan::class.java) != end) {
         val bounds = Rect()
         val rect = Rect()
         val measurePaint = TextPaint()
         var position = start
         var nextTransition: Int
         // Walks the range run by run; each run ends at the next span boundary, so every run has
         // one fixed set of metric spans over it.
         while (position < end) {
            nextTransition = text.nextSpanTransition(position, end, MetricAffectingSpan::class.java)
            val spans = text.getSpans(position, nextTransition, MetricAffectingSpan::class.java)
            // The measuring paint is reset from the base paint for every run, so styles applied
            // for one run never carry into the next.
            measurePaint.set(paint)
            for (span in spans) {
               // Empty spans (start equal to end) are skipped so they cannot alter the paint for a
               // run they do not cover.
               if (text.getSpanStart(span) != text.getSpanEnd(span)) {
                  span.updateMeasureState(measurePaint)
               }
            }
            // The run is measured with the styled copy, giving bounds relative to that run's own
            // origin.
            measurePaint.getTextBounds(text, position, nextTransition, rect)
            val right = bounds.right
            // Runs are laid side by side: each run's width is added to right while left stays 0;
            // runs of width 10 and 15 give right 25.
            bounds.right = rect.width() + right
            // Top and bottom keep the extremes over all runs; since bounds starts as all zeros,
            // top never ends above 0 and bottom never below 0 on this path.
            bounds.top = Math.min(bounds.top, rect.top)
            bounds.bottom = Math.max(bounds.bottom, rect.bottom)
            position = nextTransition
         }
         return bounds
      }
   }
   // Text without metric spans, or a non-Spanned sequence, is measured in one call with the paint
   // as given.
   val bounds = Rect()
   paint.getTextBounds(text, start, end, bounds)
   return bounds
}

// Writes the tag byte, a varint length and the payload into a new buffer.
fun encodeLengthDelimited(message: TaggedPayload): ByteBuffer {
   val payloadData = message.payload
   // Nine spare bytes cover the single key byte plus up to eight length bytes, more than the seven
   // the length check below allows.
   val buffer = ByteBuffer.allocate(payloadData.remaining() + 9)
   // The tag is shifted left three bits and wire type 2 is ORed in, as in protobuf's
   // length-delimited fields; tag 1 gives 0x0A, and toByte keeps only the low eight bits of that
   // key.
   buffer.put(((message.tag shl 3) or 2).toByte())
   var payloadSize = payloadData.remaining()
   var index = 0
   // The payload must have at least one remaining byte, as this check requires.
   CommonOps.checkArgument(payloadSize > 0)
   var size = payloadSize
   var digits = 0
   // Counts how many 7-bit groups the length needs: 300 shifts to 2 and then 0, so it needs two
   // bytes, while any length up to 127 needs one.
   do {
      digits++
      size = size shr 7
   } while (size != 0)
   val varintSizeBytes = ByteBuffer.allocate(digits)
   // The length may take at most seven varint bytes.
   CommonOps.checkState(digits < 8)
   // Emits the length least significant group first, setting 0x80 on every byte except the last;
   // 300 becomes 0xAC then 0x02.
   while (index < digits) {
      var value = (payloadSize and 0x7f).toByte().toInt()
      payloadSize = payloadSize shr 7
      if (payloadSize != 0) {
         value = value or 0x80
      }
      varintSizeBytes.put(value.toByte())
      index++
   }
   (varintSizeBytes as Buffer).flip()
   // The length buffer was flipped just before, so only its written bytes are copied after the key
   // byte.
   buffer.put(varintSizeBytes)
   // duplicate shares the payload's bytes but has its own position, so copying here leaves the
   // caller's payload position unchanged.
   buffer.put(payloadData.duplicate())
   (buffer as Buffer).flip()
   // Returned already flipped, with position 0 and limit at the end of the encoding: tag 1 with a
   // 3-byte payload gives 0x0A, 0x03 and the payload, limit 5.
   return buffer
}

/**
 * A serializer whose descriptor is already nullable comes back untouched; any other is wrapped
 * once in NullableWrapper.
 */
fun toImmutable(serializer: ValueSerializer): ValueSerializer {
   if (serializer.descriptor.isNullable()) {
      return serializer
   }
   return NullableWrapper(serializer)
}

/**
 * Keeps, in the order of commands, each command that other also contains; when either argument is
 * null the result is CommandFlags.EMPTY rather than a partial set.
 */
fun intersect(commands: CommandFlags?, other: CommandFlags?): CommandFlags {
   if (commands != null) {
      val flags = commands.flags
      if (other != null) {
         val builder = CommandFlagsBuilder()
         var index = 0
         // Iterates by index over flags.bits.size(), fetching the command at each index and adding
         // it when other contains it.
         while (index < flags.bits.size()) {
            if (other.contains(flags.get(index))) {
               val command = flags.get(index)
               builder.flags.add(command)
            }
            index++
         }
         return builder.build()
      }
   }
   return CommandFlags.EMPTY
}

// Inverts a 4x4 matrix; returns false when it is singular.
fun invertMatrix(values: FloatArray, inverse: FloatArray): Boolean {
   // Both arrays need at least 16 entries; shorter input returns false and leaves inverse
   // untouched.
   if (values.size >= 16 && inverse.size >= 16) {
      // values is read in array order, so values[4 * r + c] becomes m r c, and the inverse is
      // written back in the same order.
      val m00 = values[0]
      val m01 = values[1]
      val m02 = values[2]
      val m03 = values[3]
      val m10 = values[4]
      val m11 = values[5]
      val m12 = values[6]
      val m13 = values[7]
      val m20 = values[8]
      val m21 = values[9]
      val m22 = values[10]
      val m23 = values[11]
      val m30 = values[12]
      val m31 = values[13]
      val m32 = values[14]
      val m33 = values[15]
      // tmp0 to tmp5 are the 2x2 determinants of column pairs taken from the first two rows, and
      // tmp6 to tmp11 those from the last two rows.
      val tmp0 = m00 * m11 - m01 * m10
      val tmp1 = m00 * m12 - m02 * m10
      val tmp2 = m00 * m13 - m03 * m10
      val tmp3 = m01 * m12 - m02 * m11
      val tmp4 = m01 * m13 - m03 * m11
      val tmp5 = m02 * m13 - m03 * m12
      val tmp6 = m20 * m31 - m21 * m30
      val tmp7 = m20 * m32 - m22 * m30
      val tmp8 = m20 * m33 - m23 * m30
      val tmp9 = m21 * m32 - m22 * m31
      val tmp10 = m21 * m33 - m23 * m31
      val tmp11 = m22 * m33 - m23 * m32
      // Laplace expansion by complementary pairs of these minors; for the identity matrix only
      // tmp0 and tmp11 are 1, so det is 1.
      val det = tmp5 * tmp6 + (tmp3 * tmp8 + (tmp2 * tmp9 + (tmp0 * tmp11 - tmp1 * tmp10)) - tmp4 * tmp7)
      // Only an exactly zero determinant is treated as singular; a tiny nonzero one is still
      // divided through.
      if (det != 0.0f) {
         // Every entry of inverse is a signed combination of an element and the minors, scaled by
         // 1/det, which forms the adjugate divided by the determinant.
         val invDet = 1.0f / det
         inverse[0] = MathOps.mulAddScale(m13, tmp9, m11 * tmp11 - m12 * tmp10, invDet)
         inverse[1] = (m02 * tmp10 + -m01 * tmp11 - m03 * tmp9) * invDet
         inverse[2] = MathOps.mulAddScale(m33, tmp3, m31 * tmp5 - m32 * tmp4, invDet)
         inverse[3] = (m22 * tmp4 + -m21 * tmp5 - m23 * tmp3) * invDet
         val negM10 = -m10
         inverse[4] = (m12 * tmp8 + negM10 * tmp11 - m13 * tmp7) * invDet
         inverse[5] = MathOps.mulAddScale(m03, tmp7, tmp11 * m00 - m02 * tmp8, invDet)
         val negM30 = -m30
         inverse[6] = (m32 * tmp2 + negM30 * tmp5 - m33 * tmp1) * invDet
         inverse[7] = MathOps.mulAddScale(m23, tmp1, m20 * tmp5 - m22 * tmp2, invDet)
         inverse[8] = MathOps.mulAddScale(m13, tmp6, m10 * tmp10 - m11 * tmp8, invDet)
         inverse[9] = (m01 * tmp8 + -m00 * tmp10 - m03 * tmp6) * invDet
         inverse[10] = MathOps.mulAddScale(m33, tmp0, m30 * tmp4 - m31 * tmp2, invDet)
         inverse[11] = (tmp2 * m21 + -m20 * tmp4 - m23 * tmp0) * invDet
         inverse[12] = (m11 * tmp7 + negM10 * tmp9 - m12 * tmp6) * invDet
         inverse[13] = MathOps.mulAddScale(m02, tmp6, m00 * tmp9 - m01 * tmp7, invDet)
         inverse[14] = (m31 * tmp1 + negM30 * tmp3 - m32 * tmp0) * invDet
         inverse[15] = MathOps.mulAddScale(m22, tmp0, m20 * tmp3 - m21 * tmp1, invDet)
      }
      // On a zero determinant inverse keeps whatever it held before, and false is returned.
      return det != 0.0f
   }
   return false
}

/**
 * True only for the four arrow keys as returned by KeyEvents.keyOf; any other key gives false.
 */
fun isNavigationKey(event: KeyEvent): Boolean {
   val key = KeyEvents.keyOf(event)
   return Keys.same(key, Keys.KEY_UP)
      || Keys.same(key, Keys.KEY_DOWN)
      || Keys.same(key, Keys.KEY_LEFT)
      || Keys.same(key, Keys.KEY_RIGHT)
}

/**
 * Wraps block in TransformLambdas and pairs it with transform in a CompositeTask, which is
 * returned without being run.
 */
fun stateIn(block: PairBlock, transform: Handler): CompositeTask {
   val wrapped = TransformLambdas(block, 18.toByte())
   return CompositeTask(wrapped, transform, 3.toByte())
}

/**
 * mask marks omitted arguments the way Kotlin default parameters do: set bits replace the passed
 * value with the default.
 */
fun createPreferenceStore(name: String, corruptionHandler: CorruptionHandler?, migrations: MigrationProvider?, mask: Int): PreferenceStore {
   // Bit 2 drops corruptionHandler, so the store gets null; with mask 6 both this and the
   // migrations default apply.
   val handler = if ((mask and 2) != 0) null else corruptionHandler
   // Bit 4 replaces migrations with a StoreLambdas instance built here.
   val provider: Handler? = if ((mask and 4) != 0) StoreLambdas(16.toByte()) else migrations
   // Every call builds a new scope from Dispatching.IO plus a fresh
   // RuntimeHelpers.supervisorJob(), so two stores never share a scope.
   val scope = CoreUtils.scopeOf(Dispatching.IO.plus(RuntimeHelpers.supervisorJob()))
   return PreferenceStore(name, handler, provider, scope)
}

/**
 * Runs block inside a scoped call and returns normally when a ScopeAbortException ends it early;
 * any other exception propagates.
 */
suspend fun runCatchingSuspend(action: Action, block: PairBlock) {
   try {
      // The exception is caught around both building the ScopedBlock and running it, and its
      // handler does nothing.
      val scoped = ScopedBlock(action, block, null, 1.toByte())
      CoreUtils.runScope(scoped)
   } catch (e: ScopeAbortException) {
   }
}

/**
 * Hands the player either the whole item list or, when command 20 is unavailable, only the first
 * item.
 */
fun dispatchPlayback(player: PlayerHandle, playbackItems: PlaybackItems) {
   val startIndex = playbackItems.startIndex
   val startPosition = playbackItems.startPosition
   val items = playbackItems.items
   // A startIndex of -1 selects the calls that take no start index or position.
   if (startIndex == -1) {
      // With command 20 available the whole list is set; otherwise only the first item is used,
      // and an empty list sets nothing.
      if (player.isCommandAvailable(20)) {
         player.setItems(items)
         return
      }
      if (!items.isEmpty()) {
         player.setItem(items.get(0) as MediaEntry)
         return
      }
   } else {
      // With a start index the list is set at that index and startPosition; without command 20 the
      // first item is set at startPosition, so the index is not used and an empty list sets
      // nothing.
      if (player.isCommandAvailable(20)) {
         player.setItemsAt(items, playbackItems.startIndex, startPosition)
         return
      }
      if (!items.isEmpty()) {
         player.setItemAt(items.get(0) as MediaEntry, startPosition)
      }
   }
}

/**
 * Collects the whole flow into ValueCollector with mode 2 and returns the stored element.
 */
suspend fun single(flow: DataFlow): Any? {
   val nullValue = Symbols.NULL_VALUE
   val result = ValueRef()
   result.element = nullValue
   val collector = ValueCollector(result, 2.toByte())
   // No AbortFlowException is caught here, so anything the collector throws reaches the caller.
   flow.collect(collector)
   val value = result.element
   if (value !== nullValue) {
      return value
   }
   // A flow that stored nothing leaves the sentinel and ends in the "Flow is empty" error.
   Errors.noSuchElement("Flow is empty")
   return null
}

// The low six bits hold the color space id.
fun mergeBits(color: Long): Long {
   val idBits = 0x3fL and color
   val id = idBits.toInt()
   // Ids 0 through 15 are returned exactly as given.
   if (id <= 15) {
      return color
   }
   // The ALWAYS_CONVERTED id is converted on every API level.
   if (id == ColorSpaceIds.ALWAYS_CONVERTED.id) {
      return CommonOps.convertColor(color)
   }
   // The two API-34 ids are converted below API 34, and the API-36 id below 36; all other ids
   // above 15 fall through to the id rewrite.
   if (id != ColorSpaceIds.NEEDS_API_34.id && id != ColorSpaceIds.NEEDS_API_34_EXTENDED.id || Build.VERSION.SDK_INT >= 34) {
      if (id == ColorSpaceIds.NEEDS_API_36.id && Build.VERSION.SDK_INT < 36) {
         return CommonOps.convertColor(color)
      }
      // Clears the six id bits and writes idBits - 1 into them, keeping the upper bits: low bits
      // 0x14 (id 20) become 0x13 (id 19).
      return (color and 0x3fL.inv()) or (idBits - 1L)
   }
   return CommonOps.convertColor(color)
}

fun toPlatformIcon(compat: IconCompat, context: Context?): Icon? {
   // Type -1 returns the wrapped Icon directly, so the tint steps at the end run only for types 1
   // to 6; any other type fails with "Unknown type".
   val type = compat.mType
   val icon: Icon
   when (type) {
      -1 -> return compat.mObj1 as Icon
      1 -> icon = Icon.createWithBitmap(compat.mObj1 as Bitmap)
      2 -> {
         val resPackage: String
         if (type == -1) {
            resPackage = (compat.mObj1 as Icon).resPackage
         } else {
            if (type != 2) {
               Errors.failWith(compat, "called getResPackage() on ")
               return null
            }
            // A non-empty mString1 overrides the package; otherwise the package is the text before
            // the first ':' in mObj1, so "pkg:drawable/x" gives "pkg".
            val overriddenPackage = compat.mString1
            resPackage = if (overriddenPackage != null && !TextUtils.isEmpty(overriddenPackage)) compat.mString1
               else (compat.mObj1 as String).split(":")[0]
         }
         icon = Icon.createWithResource(resPackage, compat.mInt1)
      }
      3 -> icon = Icon.createWithData(compat.mObj1 as ByteArray, compat.mInt1, compat.mInt2)
      4 -> icon = Icon.createWithContentUri(compat.mObj1 as String)
      5 -> icon = Icon.createWithAdaptiveBitmap(compat.mObj1 as Bitmap)
      6 -> {
         // From API 30 Api30Icons.adaptiveFromUri takes the URI; below that a Context is needed to
         // open the stream here, and without one the call fails.
         if (Build.VERSION.SDK_INT >= 30) {
            icon = Api30Icons.adaptiveFromUri(compat.uri)
         } else if (context != null) {
            val uri = compat.uri
            val scheme = uri.scheme
            val stream: InputStream?
            if ("content" != scheme && "file" != scheme) {
               stream = try {
                  FileInputStream(File(compat.mObj1 as String))
               } catch (e: FileNotFoundException) {
                  Log.w("IconCompat", "Unable to load image from path: " + uri, e)
                  null
               }
            } else {
               stream = try {
                  context.contentResolver.openInputStream(uri)
               } catch (e: Exception) {
                  Log.w("IconCompat", "Unable to load image from URI: " + uri, e)
                  null
               }
            }
            // A missing file or failing resolver has already logged a warning; a null stream then
            // ends in an illegal-argument failure.
            if (stream == null) {
               Failures.illegalArgumentWith(compat.uri, "Cannot load adaptive icon from uri: ")
               return null
            }
            icon = Icon.createWithAdaptiveBitmap(BitmapFactory.decodeStream(stream))
         } else {
            StateFailures.illegalStateWith(compat.uri, "Context is required to resolve the file uri of the icon: ")
            return null
         }
      }
      else -> {
         Failures.illegalArgument("Unknown type")
         return null
      }
   }
   // A null tint list leaves the icon's own tint, and the mode is set only when it differs from
   // IconCompat.DEFAULT_TINT_MODE.
   val tintList = compat.mTintList
   if (tintList != null) {
      icon.setTintList(tintList)
   }
   val tintMode = compat.mTintMode
   if (tintMode != IconCompat.DEFAULT_TINT_MODE) {
      icon.setTintMode(tintMode)
   }
   return icon
}

fun cornerRadiusToString(packed: Long): String {
   // The high 32 bits hold x's float bits and the low 32 bits y's.
   val xBits = (packed shr 32).toInt()
   val x = Float.fromBits(xBits)
   val yBits = (packed and 0xffffffffL).toInt()
   // Equal floats print the circular form with one value, otherwise the elliptical form with x
   // then y; NaN never equals itself, so a NaN radius always prints as elliptical.
   if (x == Float.fromBits(yBits)) {
      return TextUtil.concat3("CornerRadius.circular(", Numbers.format(Float.fromBits(xBits)), ")")
   }
   return TextJoin.concat5("CornerRadius.elliptical(", Numbers.format(Float.fromBits(xBits)), ", ", Numbers.format(Float.fromBits(yBits)), ")")
}

fun normalizeUnit(color: Long): Long {
   val id = (0x3fL and color).toInt()
   // Only the API-36 id and the two remap ids are first converted to ColorSpaceIds.DEFAULT_SPACE;
   // every color then goes through mergeBits.
   if (id != ColorSpaceIds.NEEDS_API_36.id && id != ColorSpaceIds.REMAP_PRIMARY.id && id != ColorSpaceIds.REMAP_SECONDARY.id) {
      return mergeBits(color)
   }
   return mergeBits(ColorMath.convert(color, ColorSpaceIds.DEFAULT_SPACE))
}

/**
 * Draws one selectable tab as a row holding an optional icon and a label whose layer reads alpha.
 */
fun AnimatedTab(tab: TabItem, selected: Boolean, enabled: Boolean, iconOnly: Boolean, alpha: StateValue, onClick: Action, composer: UiComposer, changed: Int) {
   composer.startRestartGroup(-839622447)
   // Each parameter owns three bits of dirty starting at bit 1, in declaration order; within a
   // slot 0 means unknown and must be compared, 2 means same, 4 means changed, and bit 8 in the
   // tab slot switches tab to an instance comparison.
   var dirty = if ((changed and 6) == 0) {
      (if (if ((changed and 8) == 0) composer.changed(tab) else composer.changedInstance(tab)) 4 else 2) or changed
   } else {
      changed
   }
   if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedBoolean(selected)) 32 else 16)
   }
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changedBoolean(enabled)) 256 else 128)
   }
   if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changedBoolean(iconOnly)) 2048 else 1024)
   }
   if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.changed(alpha)) 16384 else 8192)
   }
   if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composer.changedInstance(onClick)) 131072 else 65536)
   }
   // 0x12493 keeps bit 0 and the low bit of all six slots; 74898 (0x12492) is every slot reading
   // same, so the body is skipped only then and with bit 0 clear.
   if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
      val shape = Shapes.PILL
      val base = ModifierRoot.EMPTY
      val selectable = InteractionOps.selectable(ModifierOps.clip(base, shape), selected, null, enabled, ElementRole(4), onClick)
      // tabBits 4 means the tab is already known changed; bit 8 defers to an instance check made
      // here.
      val tabBits = dirty and 0xe
      val tabChanged = tabBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(tab))
      // The semantics lambda is rebuilt only when the tab changed or the slot still holds the
      // EMPTY sentinel, so an unchanged tab keeps its earlier lambda.
      var semanticsBlock = composer.rememberedValue()
      val empty = ComposerSentinels.EMPTY
      if (tabChanged || semanticsBlock === empty) {
         semanticsBlock = TabLambdas(tab, 17.toByte())
         composer.updateRememberedValue(semanticsBlock)
      }
      // Stacks selectable semantics, centered wrap-content, sizeIn with 48 and 48, then symmetric
      // padding of 14 and 10.
      val rowModifier = Paddings.symmetric(
         SizeOps.sizeIn(SizeOps.wrapContent(SemanticsOps.semantics(selectable, false, semanticsBlock as Handler), Alignments.CENTER, true), 48.0f, 48.0f, 0.0f, 12),
         14.0f,
         10.0f
      )
      val verticalAlignment = Alignments.CENTER_VERTICALLY
      val policy = RowPolicies.measurePolicy(Arrangements.START, verticalAlignment, composer, 48)
      val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
      val localMap = composer.currentLocalMap()
      val materialized = ModifierMaterializer.materialize(composer, rowModifier)
      // A new layout node is created while inserting, otherwise the existing node is reused; its
      // measure policy, locals, key hash and modifier are then set in this order.
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(NodeFactories.LAYOUT_NODE)
      } else {
         composer.useNode()
      }
      NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy)
      NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
      NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHash)
      NodeUpdater.applyKeyHash(composer)
      NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized)
      val icon = tab.icon
      // Distinct replace-group keys for the icon and no-icon branches keep their remembered values
      // apart when a tab gains or loses an icon.
      if (icon == null) {
         composer.startReplaceGroup(-577160810)
         composer.end(false)
      } else {
         composer.startReplaceGroup(-577160809)
         val tint = (composer.consume(ThemeLocals.COLORS) as ThemePalette).content
         val iconModifier = SizeOps.size(base, 20.0f)
         // 16384 is the alpha slot reading changed (4 shl 12), which forces a new alpha layer
         // lambda.
         val alphaChanged = (dirty and 0xe000) == 16384
         var alphaBlock = composer.rememberedValue()
         if (alphaChanged || alphaBlock === empty) {
            alphaBlock = AlphaLambdas(alpha, 1.toByte())
            composer.updateRememberedValue(alphaBlock)
         }
         IconImage.render(icon, null, LayerOps.layer(iconModifier, alphaBlock as Handler), tint, composer, 56, 0)
         composer.end(false)
      }
      // The label is left out only when iconOnly is set and an icon exists, so a tab without an
      // icon always shows its label.
      if (iconOnly && icon != null) {
         composer.startReplaceGroup(-576120883)
         composer.end(false)
      } else {
         composer.startReplaceGroup(-576754492)
         val label = tab.label
         val color = (composer.consume(ThemeLocals.COLORS) as ThemePalette).content
         val style = (composer.consume(TypographyLocals.TYPOGRAPHY) as TextStyles).label
         val labelChanged = (tabBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(tab))) or ((dirty and 0xe000) == 16384)
         var labelBlock = composer.rememberedValue()
         if (labelChanged || labelBlock === empty) {
            labelBlock = TabTextLambdas(tab, alpha, 7.toByte())
            composer.updateRememberedValue(labelBlock)
         }
         // The first edge value is 8 when an icon precedes the label and 0 otherwise.
         val labelModifier = Paddings.edges(LayerOps.layer(base, labelBlock as Handler), if (icon != null) 8.0f else 0.0f, 0.0f, 0.0f, 0.0f, 14)
         // This lambda captures nothing, so it is created once and never rebuilt.
         var clearBlock = composer.rememberedValue()
         if (clearBlock === empty) {
            clearBlock = SemanticsLambdas(7.toByte())
            composer.updateRememberedValue(clearBlock)
         }
         TextLabel.render(label, SemanticsOps.clearSemantics(labelModifier, clearBlock as Handler), color, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, style, composer, 0, 24576,
            114680)
         composer.end(false)
      }
      composer.end(true)
   } else {
      composer.skipToGroupEnd()
   }
   // When the scope is restartable it receives AnimatedTabRestart, built from the same arguments
   // and the original changed value.
   val endRestartGroup = composer.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = AnimatedTabRestart(tab, selected, enabled, iconOnly, alpha, onClick, changed)
   }
}

/**
 * Draws a pill-shaped tab row with an indicator and one AnimatedTab per item, animating each tab
 * between 0 and 1 as the selection moves.
 */
fun AnimatedTabs(tabs: List<*>, selectedIndex: Int, onSelect: Handler, modifier: UiModifier?, enabled: Boolean, iconOnly: Boolean, composer: UiComposer, changed: Int, defaults: Int) {
   var isEnabled = enabled
   var isIconOnly = iconOnly
   composer.startRestartGroup(100114943)
   val dirty = if ((changed and 6) == 0) {
      (if (if ((changed and 8) == 0) composer.changed(tabs) else composer.changedInstance(tabs)) 4 else 2) or changed
   } else {
      changed
   }
   var dirtyIndex = dirty
   if ((changed and 0x30) == 0) {
      dirtyIndex = dirtyIndex or (if (composer.changedInt(selectedIndex)) 32 else 16)
   }
   if ((changed and 0x180) == 0) {
      dirtyIndex = dirtyIndex or (if (composer.changedInstance(onSelect)) 256 else 128)
   }
   // 0xc00 fills the modifier's slot without comparing it, since the body never reads modifier.
   var dirtyAll = dirtyIndex or 0xc00
   // defaults bit 0x10 means enabled was omitted: its slot is filled without a comparison and the
   // body uses true; bit 0x20 does the same for iconOnly, which becomes false.
   val enabledDefault = defaults and 0x10
   if (enabledDefault != 0) {
      dirtyAll = dirtyIndex or 0x6c00
   } else if ((changed and 0x6000) == 0) {
      dirtyAll = dirtyAll or (if (composer.changedBoolean(isEnabled)) 16384 else 8192)
   }
   val iconOnlyDefault = defaults and 0x20
   if (iconOnlyDefault != 0) {
      dirtyAll = dirtyAll or 0x30000
   } else if ((0x30000 and changed) == 0) {
      dirtyAll = dirtyAll or (if (composer.changedBoolean(isIconOnly)) 131072 else 65536)
   }
   val usedModifier: UiModifier?
   if (composer.shouldExecute(dirtyAll and 1, (0x12493 and dirtyAll) != 74898)) {
      if (enabledDefault != 0) {
         isEnabled = true
      }
      if (iconOnlyDefault != 0) {
         isIconOnly = false
      }
      // An empty list or an index outside 0 until tabs.size fails with illegalArgument before any
      // tab content is emitted.
      if (tabs.isEmpty()) {
         Failures.illegalArgument("AnimatedTabs requires at least one tab")
         return
      }
      if (selectedIndex < 0 || selectedIndex >= tabs.size) {
         Failures.illegalArgument("selectedIndex must identify an existing tab")
         return
      }
      var haptics = composer.consume(CompositionLocals.HAPTICS) as Haptics
      val reduceMotion = composer.consume(AccessibilityLocals.REDUCE_MOTION) as Boolean
      // (dirtyAll shr 3) and 0xe moves selectedIndex's slot into the callee's first slot, and 0x30
      // fills the slot for the constant label.
      val transition = InteractionOps.updateTransition(selectedIndex, "Tab selection", composer, ((dirtyAll shr 3) and 0xe) or 0x30, 0)
      val transitionState = transition.state
      composer.startReplaceGroup(1721203956)
      // The animation list is built fresh each time the body runs, one entry per tab index.
      val indices = ListOps.indices(tabs)
      val animations = ArrayList<Any?>(Iterables.sizeOrDefault(indices, 10))
      val iterator = indices.iterator()
      val empty = ComposerSentinels.EMPTY
      while (true) {
         val rangeIterator = iterator as IndexIterator
         val hasNext = rangeIterator.hasMore
         var observer: Handler? = null
         if (!hasNext) {
            break
         }
         val index = rangeIterator.nextInt()
         val spec = CoreUtils.DEFAULT_SPEC
         var targetValue: Any?
         if (!transition.isSeeking()) {
            composer.startReplaceGroup(1666573488)
            val transitionChanged = composer.changed(transition)
            targetValue = composer.rememberedValue()
            if (transitionChanged || targetValue === empty) {
               val snapshot = Snapshots.current()
               if (snapshot != null) {
                  observer = snapshot.readObserver()
               }
               // The read runs with snapshot observation switched off, and the finally block puts
               // the previous state and observer back even when current throws.
               val previous = Snapshots.enterNonObservable(snapshot)
               try {
                  targetValue = transitionState.current()
               } finally {
                  Snapshots.restoreNonObservable(snapshot, previous, observer)
               }
               composer.updateRememberedValue(targetValue)
            }
            composer.end(false)
         } else {
            composer.startReplaceGroup(1666827533)
            composer.end(false)
            targetValue = transitionState.current()
         }
         val targetIndex = (targetValue as Number).toInt()
         composer.startReplaceGroup(-1988087685)
         // initial is 1 only for the index read from the transition state and target 1 only for
         // the index from the derived value; any tab matching neither animates from 0 to 0.
         val initial = if (targetIndex == index) 1.0f else 0.0f
         composer.end(false)
         val currentChanged = composer.changed(transition)
         var currentValue = composer.rememberedValue()
         if (currentChanged || currentValue === empty) {
            currentValue = StateOps.derived(TransitionLambdas(transition, 6.toByte()))
            composer.updateRememberedValue(currentValue)
         }
         // The derived value is rebuilt when the transition object changes, and its current value
         // gives the index compared for target.
         val currentIndex = ((currentValue as StateValue).value as Number).toInt()
         composer.startReplaceGroup(-1988087685)
         val target = if (currentIndex == index) 1.0f else 0.0f
         composer.end(false)
         val segmentChanged = composer.changed(transition)
         var segmentValue = composer.rememberedValue()
         if (segmentChanged || segmentValue === empty) {
            segmentValue = StateOps.derived(TransitionLambdas(transition, 7.toByte()))
            composer.updateRememberedValue(segmentValue)
         }
         (segmentValue as StateValue).value as TransitionSegment
         composer.startReplaceGroup(-537971737)
         val animationSpec = AnimSpecs.tween(260, 2, Easings.STANDARD)
         composer.end(false)
         animations.add(InteractionOps.createAnimation(transition, initial, target, animationSpec, spec, composer, 0))
      }
      composer.end(false)
      val shape = Shapes.PILL
      val base = ModifierRoot.EMPTY
      val clipped = ModifierOps.clip(base, shape)
      val colors = ThemeLocals.COLORS
      // The row background is clipped to the pill, filled with the palette's track color, made
      // scrollable, given semantics and padded by 4 on every side.
      val rowModifier = Paddings.all(
         SemanticsOps.semantics(
            CommonOps.scrollable(ModifierOps.background(clipped, (composer.consume(colors) as ThemePalette).track, ShapeDefaults.RECTANGLE), CommonOps.rememberScroll(composer), false, 14),
            false,
            RowLambdas(24.toByte())
         ),
         4.0f
      )
      // The layout policy is rebuilt when tabs changed or when animations is a different list
      // instance than the one remembered.
      val policyChanged = ((dirtyAll and 0xe) == 4 || ((dirtyAll and 8) != 0 && composer.changedInstance(tabs))) or composer.changedInstance(animations)
      var policyValue = composer.rememberedValue()
      if (policyChanged || policyValue === empty) {
         policyValue = TabRowPolicies(tabs, animations, 1.toByte())
         composer.updateRememberedValue(policyValue)
      }
      val policy = policyValue as LayoutPolicy
      val keyHash = java.lang.Long.hashCode(composer.compoundKeyHash)
      val localMap = composer.currentLocalMap()
      val materialized = ModifierMaterializer.materialize(composer, rowModifier)
      composer.startReusableNode()
      if (composer.inserting) {
         composer.createNode(NodeFactories.LAYOUT_NODE)
      } else {
         composer.useNode()
      }
      NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy)
      NodeUpdater.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
      NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHash)
      NodeUpdater.applyKeyHash(composer)
      NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized)
      // The indicator box is emitted before any tab, using the indicator color and the same pill
      // shape.
      SpacerBox.render(ModifierOps.background(base, (composer.consume(colors) as ThemePalette).indicator, shape), composer, 0)
      composer.startReplaceGroup(1273358632)
      val tabIterator = tabs.iterator()
      var position = 0
      while (tabIterator.hasNext()) {
         val item = tabIterator.next()
         val next = position + 1
         // A negative position can only come from counting past Int.MAX_VALUE, which is reported
         // as an index overflow.
         if (position < 0) {
            ListOps.indexOverflow()
            throw NullPointerException()
         }
         val tab = item as TabItem
         val isSelected = selectedIndex == position
         val animation = animations[position] as StateValue
         // Each tab's click handler is remembered and rebuilt when the selected index, its
         // position, reduceMotion, haptics or onSelect changes.
         val clickChanged = ((dirtyAll and 0x70) == 32) or composer.changedInt(position) or composer.changedBoolean(reduceMotion) or
            composer.changedInstance(haptics) or ((dirtyAll and 0x380) == 256)
         var clickValue = composer.rememberedValue()
         if (clickChanged || clickValue === empty) {
            val click = TabClick(selectedIndex, position, reduceMotion, haptics, onSelect)
            composer.updateRememberedValue(click)
            clickValue = click
         }
         val onClick = clickValue as Action
         val shifted = dirtyAll shr 6
         // 8 asks AnimatedTab to check tab by instance; shifting by 6 moves this call's enabled
         // slot (bits 13-15) and iconOnly slot (bits 16-18) onto AnimatedTab's slots at bits 7-9
         // and 10-12.
         AnimatedTab(tab, isSelected, isEnabled, isIconOnly, animation, onClick, composer, 8 or (shifted and 0x380) or (shifted and 0x1c00))
         position = next
      }
      composer.end(false)
      composer.end(true)
      // usedModifier is what the restart block passes back on its next run: ModifierRoot.EMPTY
      // after the body ran, the given modifier after a skip.
      usedModifier = base
   } else {
      composer.skipToGroupEnd()
      usedModifier = modifier
   }
   val endRestartGroup = composer.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = AnimatedTabsRestart(tabs, selectedIndex, onSelect, usedModifier, isEnabled, isIconOnly, changed, defaults)
   }
}

/**
 * Remembers a DisposableTask for action and replaces it only when key1 changes or nothing is
 * stored yet; an unchanged key keeps the earlier task even if action is a new lambda.
 */
fun rememberUpdatedAction(key1: Any?, action: Handler, composer: UiComposer) {
   val invalid = composer.changed(key1)
   var rememberedValue = composer.rememberedValue()
   if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
      rememberedValue = DisposableTask(action)
      composer.updateRememberedValue(rememberedValue)
   }
   rememberedValue as DisposableTask
}

/**
 * Two-key form: a change in either key replaces the task.
 */
fun rememberUpdatedActionPair(key1: Any?, key2: Any?, action: Handler, composer: UiComposer) {
   val invalid = composer.changed(key1) or composer.changed(key2)
   var rememberedValue = composer.rememberedValue()
   if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
      rememberedValue = DisposableTask(action)
      composer.updateRememberedValue(rememberedValue)
   }
   rememberedValue as DisposableTask
}

/**
 * The number of keys is compared first, so a different key count alone counts as a change; each
 * copied key is then compared in order.
 */
fun rememberUpdatedActionArray(keys: Array<Any?>, action: Handler, composer: UiComposer) {
   val copy = Arrays.copyOf(keys, keys.size)
   var invalid = composer.changedInt(copy.size)
   for (key in copy) {
      invalid = invalid or composer.changed(key)
   }
   val rememberedValue = composer.rememberedValue()
   // Nothing changed and a task is already stored, so the earlier task stays.
   if (!invalid && rememberedValue !== ComposerSentinels.EMPTY) {
      return
   }
   composer.updateRememberedValue(DisposableTask(action))
}

/**
 * Runs build on a fresh AnchorsConfig and pairs its keys with the first keys.size positions.
 */
fun buildPath(build: ConfigBlock): Anchors {
   val config = AnchorsConfig()
   build.invoke(config)
   val positions = config.positions
   val keys = config.keys
   val size = keys.size
   LayerOps.checkRangeEnd(size, positions.size)
   // Arrays.copyOfRange pads with zeros when size exceeds positions.size; checkRangeEnd is called
   // with both sizes before this copy.
   val trimmed = Arrays.copyOfRange(positions, 0, size)
   return Anchors(keys, trimmed)
}

/**
 * Remembers a LaunchedTask built from the composer's effectContext, replacing it when any of the
 * three keys changes.
 */
fun rememberEffectTriple(key1: Any?, key2: Any?, key3: Any?, effect: PairBlock, composer: UiComposer) {
   val context = composer.effectContext
   val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
   var rememberedValue = composer.rememberedValue()
   if (invalid || rememberedValue === ComposerSentinels.EMPTY) {
      rememberedValue = LaunchedTask(context, effect)
      composer.updateRememberedValue(rememberedValue)
   }
   rememberedValue as LaunchedTask
}

fun MotionPanel(modifier: UiModifier, state: ListState, padding: ContentInsets, spacing: ItemSpacing, vertical: Boolean, flingBehavior: FlingHandler,
   userScrollEnabled: Boolean, overscrollEffect: OverscrollHandle, alignment: CrossAlignment, arrangement: MainArrangement, content: Handler,
   composer: UiComposer, changed: Int, changed1: Int) {
   // Draws a lazy list: a derived item provider, semantics, a measure policy and optional scroll
   // gestures, all hosted by LazyHost.
   composer.startRestartGroup(708740370)
   var dirty = if ((changed and 6) == 0) {
      (if (composer.changed(modifier)) 4 else 2) or changed
   } else {
      changed
   }
   if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(state)) 32 else 16)
   }
   if ((changed and 0x180) == 0) {
      dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(padding) else composer.changedInstance(padding)) 256 else 128)
   }
   if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changed(spacing)) 2048 else 1024)
   }
   if ((changed and 0x6000) == 0) {
      // This slot compares the constant false; no parameter feeds it.
      dirty = dirty or (if (composer.changedBoolean(false)) 16384 else 8192)
   }
   if ((changed and 0x30000) == 0) {
      dirty = dirty or (if (composer.changedBoolean(vertical)) 131072 else 65536)
   }
   if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composer.changed(flingBehavior)) 1048576 else 524288)
   }
   if ((changed and 0xc00000) == 0) {
      dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 8388608 else 4194304)
   }
   if ((changed and 0x6000000) == 0) {
      dirty = dirty or (if (composer.changed(overscrollEffect)) 67108864 else 33554432)
   }
   // Ten slots fill dirtyMain up to bit 30; arrangement and content continue in dirtyExtra,
   // starting again at bit 1.
   val dirtyMain = if ((changed and 0x30000000) == 0) dirty or (if (composer.changed(alignment)) 536870912 else 268435456) else dirty
   val dirtyExtra = (if ((changed1 and 6) == 0) changed1 or (if (composer.changed(arrangement)) 4 else 2) else changed1) or
      (if (composer.changedInstance(content)) 32 else 16)
   // 0x12492493 keeps bit 0 and each slot's low bit, and 306783378 (0x12492492) is all ten reading
   // same; with 0x13 and 18 doing the same for dirtyExtra's two slots, the body runs when any slot
   // differs or bit 0 is set.
   if (composer.shouldExecute(dirtyMain and 1, (dirtyMain and 0x12492493) != 306783378 || (dirtyExtra and 0x13) != 18)) {
      // When the caller marks defaults as applied and the composer reports them still valid, the
      // defaults group is skipped.
      composer.startDefaults()
      if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
         composer.skipToGroupEnd()
      }
      composer.endDefaults()
      val stateBits = dirtyMain shr 3
      val stateFlag = stateBits and 0xe
      val contentBits = stateFlag or (dirtyExtra and 0x70)
      // content is wrapped by rememberUpdated, and the derived content below reads it through
      // StateLambdas instead of capturing the raw lambda.
      val latestContent = StateHolders.rememberUpdated(content, composer)
      // ((bits and 0xe) xor 6) > 4 holds for slot value 0 and for values with bit 8 set, which
      // then ask the composer; value 4 means already changed, value 2 means same.
      val providerChanged = (((contentBits and 0xe) xor 6) > 4 && composer.changed(state)) || (contentBits and 6) == 4
      var providerValue = composer.rememberedValue()
      val empty = ComposerSentinels.EMPTY
      if (providerChanged || providerValue === empty) {
         val policy = NodeSetters.STRUCTURAL_EQUALITY
         val contentLambda = StateLambdas(latestContent, 1.toByte())
         val derivedContent = DerivedValue(contentLambda, policy)
         val providerLambda = ProviderLambdas(derivedContent, state, 19.toByte())
         val derivedProvider = DerivedValue(providerLambda, policy)
         // The provider is a property reference to the derived provider's value, so reading it
         // goes through both derived values.
         providerValue = ValueReference(derivedProvider, StateValue::class.java, "value", "getValue()Ljava/lang/Object;", 0, 0.toByte())
         composer.updateRememberedValue(providerValue)
      }
      val provider = providerValue as ItemProviderRef
      // shr 9 brings the constant-false slot (bits 13-15) down to bits 4-6, beside state's slot at
      // bits 1-3.
      val semanticsBits = stateFlag or ((dirtyMain shr 9) and 0x70)
      val semanticsChanged = ((((semanticsBits and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsBits and 6) == 4) or
         ((((semanticsBits and 0x70) xor 0x30) > 32 && composer.changedBoolean(false)) || (semanticsBits and 0x30) == 32)
      var semanticsValue = composer.rememberedValue()
      if (semanticsChanged || semanticsValue === empty) {
         semanticsValue = ListSemantics(state)
         composer.updateRememberedValue(semanticsValue)
      }
      val semantics = semanticsValue as ListSemantics
      // The effect scope has no inputs, so it is created once and kept for this position in the
      // composition.
      var scopeValue = composer.rememberedValue()
      if (scopeValue === empty) {
         scopeValue = rememberEffectScope(composer)
         composer.updateRememberedValue(scopeValue)
      }
      val effectScope = scopeValue as EffectScope
      val graphics = composer.consume(CompositionLocals.GRAPHICS) as GraphicsHost
      // In inspection mode no prefetch strategy is passed.
      val prefetchStrategy = if (!(composer.consume(CompositionLocals.INSPECTION_MODE) as Boolean)) PrefetchDefaults.STRATEGY else null
      val stateChangedBits = dirtyMain and 0x70
      // Rebuilds the slots the measure policy depends on: bits 4-18 of dirtyMain stay in place,
      // arrangement moves from dirtyExtra bits 1-3 to 19-21, alignment from dirtyMain bits 28-30
      // to 22-24.
      val policyBits = (dirtyMain and 0x7fff0) or ((dirtyExtra shl 18) and 0x380000) or ((dirtyMain shr 6) and 0x1c00000)
      val policyChanged = ((((policyBits and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyBits and 0x30) == 32) or
         ((((policyBits and 0x380) xor 0x180) > 256 && composer.changed(padding)) || (policyBits and 0x180) == 256) or
         ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composer.changed(spacing)) || (policyBits and 0xc00) == 2048) or
         ((((0xe000 and policyBits) xor 0x6000) > 16384 && composer.changedBoolean(false)) || (policyBits and 0x6000) == 16384) or
         ((((0x70000 and policyBits) xor 0x30000) > 131072 && composer.changedBoolean(vertical)) || (policyBits and 0x30000) == 131072) or
         ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composer.changed(arrangement)) || (policyBits and 0x180000) == 1048576) or
         ((((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(alignment)) || (policyBits and 0xc00000) == 8388608) or
         // graphics has no parameter slot, so it is compared on every pass.
         composer.changed(graphics)
      var measureValue = composer.rememberedValue()
      if (policyChanged || measureValue === empty) {
         measureValue = ListMeasurePolicy(state, vertical, spacing, provider, padding, alignment, arrangement, effectScope, graphics, prefetchStrategy)
         composer.updateRememberedValue(measureValue)
      }
      val measurePolicy = measureValue as LayoutMeasure
      // 32 is state's slot reading changed (4 shl 3).
      val stateChanged = stateChangedBits == 32
      var beyondValue = composer.rememberedValue()
      if (stateChanged || beyondValue === empty) {
         beyondValue = ListLambdas(state, 0.toByte())
         composer.updateRememberedValue(beyondValue)
      }
      // shr 12 with 0x7e moves bits 13-18, the constant-false and vertical slots, down to bits
      // 1-6.
      val semanticState = ScrollModifiers.rememberSemanticState(vertical, beyondValue as Action, composer, (dirtyMain shr 12) and 0x7e)
      val axis = if (vertical) ScrollAxis.Vertical else ScrollAxis.Horizontal
      val gestures: UiModifier
      // Gestures are attached only when userScrollEnabled; otherwise an empty modifier takes their
      // place, and the two branches use different replace-group keys.
      if (userScrollEnabled) {
         composer.startReplaceGroup(27471107)
         val gesturesChanged = ((stateFlag xor 6) > 4 && composer.changed(state)) || (stateBits and 6) == 4
         var gestureValue = composer.rememberedValue()
         if (gesturesChanged || gestureValue === empty) {
            gestureValue = ListScrollable(state)
            composer.updateRememberedValue(gestureValue)
         }
         gestures = UiHelpers.lazyGestures(gestureValue as ListScrollable, state.interactionSource, axis)
         composer.end(false)
      } else {
         composer.startReplaceGroup(27767312)
         composer.end(false)
         gestures = ModifierRoot.EMPTY
      }
      // Modifier order: the caller's modifier, state's remeasure and await modifiers, lazy
      // semantics, gestures, overscroll, then the scrollable wrapper carrying fling behavior and
      // semantic state.
      LazyHost.render(
         provider,
         ShapeOutline.scrollable(
            AnimSpecs.withOverscroll(
               CoreChecks.lazySemantics(modifier.then(state.remeasureModifier).then(state.awaitModifier), provider, semantics, axis, userScrollEnabled).then(gestures),
               state.overscroll
            ),
            state, axis, overscrollEffect, userScrollEnabled, flingBehavior, state.flingState, semanticState
         ),
         state.prefetchState,
         measurePolicy,
         composer,
         0
      )
   } else {
      composer.skipToGroupEnd()
   }
   val endRestartGroup = composer.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = MotionPanelRestart(
         modifier, state, padding, spacing, vertical, flingBehavior, userScrollEnabled, overscrollEffect, alignment, arrangement, content, changed, changed1
      )
   }
}

/**
 * Shows a list section for heading, passing whether its content has entries and a content lambda
 * built from heading and content.
 */
fun ListItemSection(heading: SectionModel, headingKind: SectionKind, supporting: Action?, content: Action, composer: UiComposer, changed: Int) {
   composer.startRestartGroup(-1784101165)
   val dirty = if ((changed and 6) == 0) {
      (if (composer.changed(heading)) 4 else 2) or changed
   } else {
      changed
   }
   // 0x180 fills the supporting slot without a comparison; its value is settled in the defaults
   // block.
   var dirtyAll = (if ((changed and 0x30) == 0) dirty or (if (composer.changed(headingKind)) 32 else 16) else dirty) or 0x180
   if ((changed and 0xc00) == 0) {
      dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 2048 else 1024)
   }
   val usedSupporting: Action?
   if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x493) != 1170)) {
      composer.startDefaults()
      val empty = ComposerSentinels.EMPTY
      // The passed supporting is kept only when the caller marks defaults applied and they are
      // still valid; otherwise the remembered SectionLambdas value is used.
      if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
         composer.skipToGroupEnd()
         usedSupporting = supporting
      } else {
         var defaultValue = composer.rememberedValue()
         if (defaultValue === empty) {
            defaultValue = SectionLambdas(17.toByte())
            composer.updateRememberedValue(defaultValue)
         }
         usedSupporting = defaultValue as Action
      }
      composer.endDefaults()
      // True when heading's content holds at least one entry.
      val hasEntries = !heading.content.entries.isEmpty()
      val contentChanged = ((dirtyAll and 0xe) == 4) or ((dirtyAll and 0x1c00) == 2048)
      var contentValue = composer.rememberedValue()
      if (contentChanged || contentValue === empty) {
         contentValue = ProviderLambdas(heading, content, 24.toByte())
         composer.updateRememberedValue(contentValue)
      }
      // (dirtyAll shr 3) and 0xe moves headingKind's slot into the first slot, and 0x380 keeps
      // supporting's slot where it is.
      UiHelpers.listSection(headingKind, hasEntries, usedSupporting, contentValue as Action, composer, ((dirtyAll shr 3) and 0xe) or (dirtyAll and 0x380))
   } else {
      composer.skipToGroupEnd()
      usedSupporting = supporting
   }
   val endRestartGroup = composer.endRestartGroup()
   if (endRestartGroup != null) {
      endRestartGroup.block = SectionRestart(heading, headingKind, usedSupporting, content, changed, 6.toByte())
   }
}

/**
 * Sets Policies.DEFAULT on the owner's root node and attaches content at index 0; composer is used
 * only to reach that root.
 */
fun SetContentHost(content: Action, composer: UiComposer) {
   val node = composer.owner.root.node
   node.setPolicy(Policies.DEFAULT)
   NodeContent.attach(node, 0, content)
}

/**
 * The DragElement is appended after everything already in modifier.
 */
fun withPointerInput(modifier: UiModifier, state: DragState, reverseDirection: Boolean, interactionSource: InteractionSink?, overscroll: DragOverscroll?): UiModifier {
   return modifier.then(DragElement(state, reverseDirection, interactionSource, overscroll))
}

/**
 * Animates the drag offset to the anchor position of target, starting from the current offset and
 * velocity.
 */
suspend fun animateToTarget(state: DragState, velocity: Float, scope: DragScope, anchors: Anchors, target: Any?, spec: MotionSpec) {
   val targetOffset = anchors.positionOf(target)
   val current = FloatHolder()
   // A NaN offset starts the animation from 0; current is shared with the per-frame lambda
   // together with scope.
   current.element = if (state.offset.floatValue().isNaN()) 0.0f else state.offset.floatValue()
   // Nothing animates when target has no position (NaN) or the offset already equals it.
   if (!targetOffset.isNaN()) {
      val start = current.element
      if (start != targetOffset) {
         Animations.animate(start, targetOffset, velocity, spec, AnimationLambdas(scope, current, 2.toByte()))
      }
   }
}

/**
 * A null id fails with illegalArgument; otherwise the result of running a CompositeTask built from
 * the id is returned.
 */
fun deriveApplicationKey(applicationId: String?): String? {
   if (applicationId != null) {
      return CompositeTask(applicationId, null, 20.toByte()).run()
   }
   Failures.illegalArgument("applicationId cannot be null")
   return null
}

/**
 * An IndicationNodeFactory goes straight into the element; no indication gives an element without
 * one; another indication with a source is applied before the element; without a source a composed
 * factory builds the element during composition.
 */
fun clickableWith(modifier: UiModifier, interactionSource: InteractionSink?, indication: TouchIndication?, enabled: Boolean, role: ElementRole?, onClick: Action): UiModifier {
   val element: UiModifier
   if (indication is androidx.compose.foundation.IndicationNodeFactory) {
      element = ClickableElement(interactionSource, indication, false, enabled, null, role, onClick)
   } else if (indication == null) {
      element = ClickableElement(interactionSource, null, false, enabled, null, role, onClick)
   } else if (interactionSource != null) {
      element = Indications.apply(interactionSource, indication).then(ClickableElement(interactionSource, null, false, enabled, null, role, onClick))
   } else {
      val factory = ClickableFactory(indication, enabled, role, onClick)
      element = ModifierMaterializer.composed(ModifierRoot.EMPTY, factory)
   }
   return modifier.then(element)
}

/**
 * mask bit 4 restores enabled to true and bit 0x10 drops role, as for omitted default arguments.
 */
fun clickableWithDefaults(modifier: UiModifier, interactionSource: InteractionSink?, indication: TouchIndication?, enabled: Boolean, role: ElementRole?, onClick: Action, mask: Int): UiModifier {
   return clickableWith(modifier, interactionSource, indication, if ((mask and 4) != 0) true else enabled, if ((mask and 0x10) != 0) null else role, onClick)
}

fun pointerHandler(onEvent: Action): UiModifier {
   val lambda = ClickLambdas(onEvent, 0.toByte())
   return NodeModifier(lambda)
}

/**
 * mask bit 1 resets enabled to true and bit 2 drops the label; the element has no source or
 * indication and true as its third flag.
 */
fun clickableSimple(mask: Int, onClick: Action, modifier: UiModifier, label: String?, enabled: Boolean): UiModifier {
   val isEnabled = if ((mask and 1) != 0) true else enabled
   val clickLabel = if ((mask and 2) != 0) null else label
   return modifier.then(ClickableElement(null, null, true, isEnabled, clickLabel, null, onClick))
}

/**
 * Starts CombineTask undispatched in a FlowScope tied to the continuation.
 */
fun combineInternal(continuation: Continuation<Any?>, sink: FlowSink, factory: Action, transform: TripleBlock, flows: Array<DataFlow>): Any? {
   val task = CombineTask(null, sink, factory, transform, flows)
   val scope = FlowScope(continuation, continuation.context)
   // A suspended start returns COROUTINE_SUSPENDED for the caller to pass up; any completed result
   // is replaced by Unit.
   val result = Undispatched.start(scope, true, scope, task)
   if (result === COROUTINE_SUSPENDED) {
      return result
   }
   return Unit
}

fun withOptions(modifier: UiModifier, interactionSource: InteractionSink?, enabled: Boolean, role: ElementRole?, onLongClick: Action?, onClick: Action, mask: Int): UiModifier {
   val isEnabled = if ((mask and 4) != 0) true else enabled
   val usedRole = if ((mask and 0x10) != 0) null else role
   val longClick = if ((mask and 0x40) != 0) null else onLongClick
   return modifier.then(CombinedClickElement(onClick, longClick, interactionSource, usedRole, isEnabled, (mask and 0x100) != 0))
}

// Looks for a system-installed provider of the emoji font.
fun loadEmojiFontConfig(context: Context): FontRequestConfig? {
   val packageManager = context.packageManager
   UiHelpers.requireNonNull(packageManager, "Package manager required to locate emoji font provider")
   val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
   var index = 0
   // Scans the providers answering the emoji-font intent; entries without providerInfo are
   // skipped, and if none qualifies info ends as null.
   val iterator = packageManager.queryIntentContentProviders(intent, 0).iterator()
   var none: FontRequestConfig?
   var info: ProviderInfo?
   while (true) {
      val hasNext = iterator.hasNext()
      none = null
      if (!hasNext) {
         info = null
         break
      }
      info = iterator.next().providerInfo
      if (info == null) {
         continue
      }
      val applicationInfo = info.applicationInfo
      // Flag bit 1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM; the first provider
      // with it set is chosen.
      if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
         break
      }
   }
   val query: FontQuery?
   if (info != null) {
      query = try {
         val authority = info.authority
         val packageName = info.packageName
         // Flag 64 is PackageManager.GET_SIGNATURES; each signature's bytes are collected into a
         // single certificate set.
         val signatures: Array<Signature> = packageManager.getPackageInfo(packageName, 64).signatures!!
         val certificates = ArrayList<ByteArray>()
         val length = signatures.size
         while (index < length) {
            certificates.add(signatures[index].toByteArray())
            index++
         }
         val certificateSets = Collections.singletonList(certificates)
         FontQuery(authority, packageName, "emojicompat-emoji-font", certificateSets, null, null)
      } catch (e: PackageManager.NameNotFoundException) {
         Log.wtf("emoji2.text.DefaultEmojiConfig", e)
         null
      }
   } else {
      query = null
   }
   // none is null on every path, so no usable provider gives a null result.
   return if (query != null) FontRequestConfig(FontRequestLoader(context, query)) else none
}

/**
 * Builds a new scope on the composer's effect context each call; MotionPanel remembers the one it
 * gets.
 */
fun rememberEffectScope(composer: UiComposer): EffectScope {
   val context = composer.effectContext
   return CompositionEffectScope(context)
}

fun drawRenderNodeWithClip(scope: DrawingScope, layer: RenderLayer) {
   val canvas = scope.drawTarget().currentCanvas()
   // The layer currently drawing into this target, if any, is the parent that records this layer
   // as a dependency below.
   val parent = scope.drawTarget().layer as RenderLayer?
   val impl = layer.impl
   val props = layer.impl
   val renderNode = impl.renderNode
   // A released layer draws nothing and leaves every state untouched.
   if (layer.released) {
      return
   }
   // savedOffset is put back at the end, because the software path advances it while drawing.
   val savedOffset = layer.savedOffset
   val nativeCanvas = CanvasAdapter.nativeCanvas(canvas)
   val hardwareAccelerated = nativeCanvas.isHardwareAccelerated
   // Without hardware acceleration the layer's position, alpha, blend mode and matrix are applied
   // to the native canvas directly.
   if (!hardwareAccelerated) {
      // topLeft and size pack x or width in the high 32 bits and y or height in the low 32 bits.
      val topLeft = layer.topLeft
      val left = (topLeft shr 32).toInt().toFloat()
      val x = left - layer.offsetX
      val top = (topLeft and 0xffffffffL).toInt().toFloat()
      val y = top - layer.offsetY
      val size = layer.size
      val right = left + (size shr 32).toInt() + layer.extraWidth
      val bottom = top + (size and 0xffffffffL).toInt() + layer.extraHeight
      val alpha = props.alpha
      val colorFilter = impl.colorFilter
      val blendMode = impl.blendMode
      // A plain save is enough when alpha is 1, blend mode is 3, there is no color filter and
      // compositingStrategy is not 1; anything else needs saveLayer with a paint.
      if (!(alpha < 1.0f) && (blendMode == 3 && colorFilter == null) && impl.compositingStrategy != 1) {
         nativeCanvas.save()
      } else {
         // The layer paint is created once, stored on the layer and reused by later draws.
         var paint = layer.layerPaint
         if (paint == null) {
            paint = Paints.create()
            layer.layerPaint = paint
         }
         paint.setAlpha(alpha)
         paint.setBlendMode(blendMode)
         paint.setColorFilter(colorFilter)
         nativeCanvas.saveLayer(x, y, right, bottom, paint.paint)
      }
      // Translates to the layer's position, then concatenates the render node's matrix
      // pre-translated by the layer offset.
      nativeCanvas.translate(x, y)
      var matrix = impl.matrix
      if (matrix == null) {
         matrix = Matrix()
         impl.matrix = matrix
      }
      renderNode.getMatrix(matrix)
      matrix.preTranslate(layer.offsetX, layer.offsetY)
      nativeCanvas.concat(matrix)
      val offset = layer.savedOffset
      val offsetX = layer.offsetX
      val offsetY = layer.offsetY
      val packedX = offsetX.toRawBits().toLong()
      // Advances savedOffset by (offsetX, offsetY) packed as float bits, x high and y low.
      layer.savedOffset = OffsetMath.plus(offset, (offsetY.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32))
   }
   // When the node has no display list yet its content is recorded now; an exception while
   // recording is caught and drawing continues.
   layer.updateOutline()
   if (!renderNode.hasDisplayList()) {
      try {
         layer.recordContent()
      } catch (e: Throwable) {
      }
   }
   val elevation = props.elevation
   var newDependency = false
   // Positive elevation turns shadows on for this draw; they are turned off again after drawing.
   val shadows = elevation > 0.0f
   if (shadows) {
      canvas.enableShadows()
   }
   // Clipping to the outline happens on the canvas only in software mode with clip set; rect,
   // rounded and path outlines each clip their own way.
   val clipped = !hardwareAccelerated && layer.clip
   if (clipped) {
      canvas.save()
      val outline = layer.outline()
      if (outline is RectOutline) {
         DrawCanvas.clipRectDefault(canvas, outline.rect)
      } else if (outline is RoundedOutline) {
         // A rounded outline reuses the layer's cached path after a rewind, or creates and caches
         // one on first use.
         var path = layer.clipPath
         if (path != null) {
            path.path.rewind()
         } else {
            path = Paths.create()
            layer.clipPath = path
         }
         PathHandle.addRoundRect(path, outline.roundRect)
         canvas.clipPath(path)
      } else {
         if (outline !is PathOutline) {
            Unreachable.fail()
            return
         }
         canvas.clipPath(outline.path)
      }
   }
   // The parent holds a single dependency until a second arrives, then moves both into a LayerSet.
   if (parent != null) {
      val tracker = parent.childTracker
      if (!tracker.tracking) {
         // Dependencies may only be added while the parent is tracking.
         LayerChecks.fail("Only add dependencies during a tracking")
      }
      val dependencies = tracker.dependencies as LayerSet?
      if (dependencies != null) {
         dependencies.add(layer)
      } else if (tracker.dependency as RenderLayer? != null) {
         val set = LayerSet()
         val existing = tracker.dependency as RenderLayer
         set.add(existing)
         set.add(layer)
         tracker.dependencies = set
         tracker.dependency = null
      } else {
         tracker.dependency = layer
      }
      // Finding this layer in the old dependencies, or as the old single dependency, means it was
      // already a child; otherwise it is new and parentCount grows by one.
      val oldDependencies = tracker.oldDependencies as LayerSet?
      if (oldDependencies != null) {
         newDependency = !oldDependencies.remove(layer)
      } else if (tracker.oldDependency as RenderLayer? !== layer) {
         newDependency = true
      } else {
         tracker.oldDependency = null
      }
      if (newDependency) {
         layer.parentCount++
      }
   }
   val androidCanvas = canvas as AndroidDrawCanvas
   // Software drawing points the cached draw scope's target at this canvas, layer, density,
   // direction and size; the finally block restores every setting even when drawInto throws.
   if (!androidCanvas.canvas.isHardwareAccelerated) {
      var drawScope = layer.drawScope
      if (drawScope == null) {
         drawScope = LayerDrawScope()
         layer.drawScope = drawScope
      }
      val target = drawScope.drawTarget
      val density = layer.density
      val layoutDirection = layer.layoutDirection
      val size = Numbers.toSize(layer.size)
      val previousDensity = target.currentDensity()
      val previousLayoutDirection = target.currentLayoutDirection()
      val previousCanvas = target.currentCanvas()
      val previousSize = target.currentSize()
      val previousLayer = target.layer as RenderLayer?
      target.setDensity(density)
      target.setLayoutDirection(layoutDirection)
      target.setCanvas(canvas)
      target.setSize(size)
      target.layer = layer
      canvas.save()
      try {
         layer.drawInto(drawScope)
      } finally {
         canvas.restore()
         target.setDensity(previousDensity)
         target.setLayoutDirection(previousLayoutDirection)
         target.setCanvas(previousCanvas)
         target.setSize(previousSize)
         target.layer = previousLayer
      }
   } else {
      // A hardware canvas draws the recorded render node directly.
      androidCanvas.canvas.drawRenderNode(renderNode)
   }
   // Restores run in reverse order of the saves: clip, shadows, then the software save or
   // saveLayer.
   if (clipped) {
      canvas.restore()
   }
   if (shadows) {
      canvas.disableShadows()
   }
   if (!hardwareAccelerated) {
      nativeCanvas.restore()
   }
   // Puts back the offset read at the start, undoing the software path's change.
   layer.savedOffset = savedOffset
}
