/*
 * Top-level helpers around a download bottom sheet built on a composer API, plus utilities for
 * lists, quality names, autofill, channels, HTTP bodies and bundle checks. DownloadBottomSheet
 * hands its state and callbacks to DownloadSheetBody. DownloadSheetContent builds rows with
 * DownloadOptionRow and picks quality options through withoutOriginalOrDefault and
 * pickHighestQualityName, both of which rely on withoutAutoEntries. The composables here follow
 * one order: open a group with h0, fold change checks into a dirty mask, let W choose between
 * running the body and skipping with Z, then store a restart lambda on the scope from u().
 * Remembered values are read with R() and written with p0 only when R() returns the v71.a sentinel
 * or a key changed.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import android.media.AudioDescriptor
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue

import com.soltetor.android.R

import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import java.util.Collections
import java.util.Comparator
import java.util.TreeSet
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import sun.misc.Unsafe

@JvmField
var cachedFlag: Boolean? = null

@JvmField
val EMPTY_ENTRIES: Array<ud1> = arrayOf()

/**
 * Two k61 values built the same way, differing only in the int and in the byte passed to
 * SingletonComposableBody.
 */
@JvmField
val STATE_KEY_FIRST: k61 = k61(781605162, false, SingletonComposableBody(25.toByte()))

@JvmField
val STATE_KEY_SECOND: k61 = k61(570223108, false, SingletonComposableBody(26.toByte()))

/**
 * Returns the a74 scope cached in the lifecycle's holder and creates one on first use. Several
 * threads may race here; the AtomicReference in holder.C decides which candidate wins, and every
 * caller ends up with that same stored instance.
 */
fun lifecycleScopeOf(lifecycleOwner: j74): a74 {
    val lifecycle: z64 = lifecycleOwner.lifecycle
    val holder = lifecycle.a
    // After a lost race the outer loop reads the reference again, so the scope stored by the
    // winning thread is returned instead of this thread's candidate.
    while (true) {
        val existing = (holder.C as AtomicReference<Any?>).get() as a74?
        if (existing != null) {
            return existing
        }
        // ts3.M combines a fresh c36.j() job with cf4.a.F to form the candidate's context. If the
        // CAS below loses, this candidate is dropped unused.
        val job = c36.j()
        val context = ts3.M(job, cf4.a.F)
        val scope = a74(lifecycle, context)
        val reference = holder.C as AtomicReference<Any?>
        // compareAndSet succeeds only while the slot is still null. The inner loop retries only
        // while it reads null; once another thread has stored a scope, control falls back to the
        // outer loop, which returns that scope.
        do {
            if (reference.compareAndSet(null, scope)) {
                // Only the thread whose candidate was stored calls gj1.F, so the xi block tied to
                // the scope starts once per holder rather than once per caller.
                gj1.F(scope, cf4.a.F, null, xi(scope, null, 18.toByte()), 2)
                return scope
            }
        } while (reference.get() == null)
    }
}

/**
 * Multiplies a base value, chosen from raw0's upper five bits, by a multiplier chosen from raw0's
 * low two bits. raw1 is read only when those low bits are 3. Example: raw0 = 0x03 and raw1 = 0x05
 * give b0 / 8 = 0 and mode 3, so base = 0x2710 shl 0 = 10000 and multiplier = 5 and 0x3F = 5,
 * returning 50000.
 */
fun computeDelayMillis(raw0: Byte, raw1: Byte): Long {
    val b0 = raw0.toInt() and 0xFF
    val mode = raw0.toInt() and 3
    val b1 = raw1.toInt() and 0xFF

    // b0 / 8 keeps the top five bits, a value from 0 to 31. Values 16..31 give 2500 shifted left
    // by 0..3. Values 12..15 give 10000 or 20000, depending on the lowest of those bits. Below 12,
    // a value with remainder 3 mod 4 gives 60000 and the rest give 10000 shifted by 0..2. Example:
    // b0 = 0x98 gives 19, so 2500 shl 3 = 20000.
    val base = when {
        b0 / 8 >= 16 -> 0x9C4 shl ((b0 / 8) % 4)
        b0 / 8 >= 12 -> 0x2710 shl ((b0 / 8) and 1)
        (b0 / 8) % 4 == 3 -> 60000
        else -> 0x2710 shl ((b0 / 8) % 4)
    }

    // Modes 1 and 2 double the base and mode 0 keeps it. Mode 3 multiplies by raw1's low six bits,
    // so raw1 = 0 in mode 3 returns 0.
    val modLevel = when (mode) {
        1, 2 -> 2

        0 -> 1
        else -> b1 and 0x3F
    }

    return modLevel.toLong() * base
}

/**
 * Builds an fr3 from 0 to size - 1 with step 1. For an empty collection the end is -1, below the
 * start.
 */
inline fun Collection<*>.lastIndexRange(): fr3 = fr3(0, size - 1, 1)

/**
 * Creates a z96 from a wf4 builder whose key strength is set to eg4.WEAK. qa1.E receives the
 * condition that no strength was set before, plus a message formatted with the earlier value.
 */
fun createWeakKeyCache(): z96 {
    val builder = wf4(0.toByte(), false)
    val strength = builder.C as dg4?
    qa1.E(strength == null, "Key strength was already set to %s", strength)
    builder.C = eg4.WEAK
    return z96(builder)
}

fun withSemanticsBlock(nt: nt4, vx: vx2): nt4 {
    return nt.A(ga5(vx))
}

/**
 * The seven classes checked by canBeSavedToBundle, which loops over indices 0 until 7. Adding or
 * removing an entry here means changing that bound to match.
 */
@JvmField
val PARCELABLE_TYPES: Array<Class<*>> = arrayOf(
    java.io.Serializable::class.java,
    Parcelable::class.java,
    String::class.java,
    SparseArray::class.java,
    Binder::class.java,
    Size::class.java,
    SizeF::class.java
)

/**
 * Copies semantics properties of node into an Android autofill ViewStructure. A first pass over
 * node.w()'s own property map stores values in locals or sets flags on structure directly. A
 * second pass, over a possibly merged configuration, reads disabled state and text. The collected
 * values are then written in a fixed order, where later setClassName and setAutofillValue calls
 * replace earlier ones.
 */
fun populateAutofillStructure(
    structure: ViewStructure,
    node: q14,
    id: AutofillId,
    packageName: String,
    layoutBounds: s06
) {
    val config = node.w()
    // Starts true, so the data is flagged sensitive unless the ll6.o property is present and
    // false.
    var isSensitiveData = true
    var dataType: dc? = null
    var isEditable = false
    var toggleState: ck7? = null
    var editableText: `or`? = null
    var autofillValue: ad? = null
    var contentType: kd1? = null
    var selected: Boolean? = null
    var role: a96? = null
    var isPassword = false
    var maxTextLength: Int? = null
    var platformValue: Any? = null
    if (config != null) {
        val properties = config.B
        val keys = properties.b
        val values = properties.c
        val metadata = properties.a
        // Groups 0 through size - 2 are scanned, so the final metadata word is never read. An
        // array shorter than two words skips the scan entirely.
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                // Each group word packs eight control bytes. The mask test comes out all-set only
                // when no byte can mark an occupied slot, so such groups are skipped without a
                // per-slot walk.
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Every group before lastGroup yields 8 slots. For group == lastGroup,
                    // (0).inv() ushr 31 is 1, so that group yields 7 and the scan then stops at
                    // the slots != 8 break.
                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slots) {
                        // A low byte below 128 marks an occupied slot, and shifting word right by
                        // 8 after each slot brings the next slot's byte down. Example: group 2,
                        // slot 3 reads keys[19] and values[19].
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index] as nl6
                            val value = values[index]
                            // Keys are compared one at a time with us3.j, and only the first
                            // matching branch runs for an entry. Most keys only record a value for
                            // the write-out phase below. The content-description, focus,
                            // clickable, long-clickable and focusable keys write into structure
                            // immediately.
                            if (us3.j(key, ll6.s)) {
                                dataType = value as dc
                            } else if (us3.j(key, ll6.a)) {
                                // Only a non-null String produced by n21.j0 from the list is used
                                // as the content description.
                                val description = n21.j0(value as List<*>) as String?
                                if (description != null) {
                                    structure.setContentDescription(description)
                                }
                            } else if (us3.j(key, ll6.r)) {
                                contentType = value as kd1
                            } else if (us3.j(key, ll6.t)) {
                                autofillValue = value as ad
                            } else if (us3.j(key, ll6.G)) {
                                editableText = value as `or`
                            } else if (us3.j(key, ll6.l)) {
                                structure.setFocused(value as Boolean)
                            } else if (us3.j(key, ll6.R)) {
                                maxTextLength = value as Int
                            } else if (us3.j(key, ll6.N)) {
                                // Only the key's presence matters here; its value is not read.
                                isPassword = true
                            } else if (us3.j(key, ll6.o)) {
                                isSensitiveData = value as Boolean
                            } else if (us3.j(key, ll6.z)) {
                                role = value as a96
                            } else if (us3.j(key, ll6.K)) {
                                selected = value as Boolean
                            } else if (us3.j(key, ll6.L)) {
                                toggleState = value as ck7
                            } else if (us3.j(key, bl6.b)) {
                                structure.setClickable(true)
                            } else if (us3.j(key, bl6.c)) {
                                structure.setLongClickable(true)
                            } else if (us3.j(key, bl6.w)) {
                                structure.setFocusable(true)
                            } else if (us3.j(key, bl6.k)) {
                                isEditable = true
                            }
                            // This check sits outside the else-if chain, so on API 34 and above an
                            // entry whose key matches i45.p is captured even after another branch
                            // ran.
                            if (Build.VERSION.SDK_INT >= 34 && us3.j(key, i45.p)) {
                                platformValue = value
                            }
                        }
                        word = word shr 8
                    }
                    // Only the final group yields fewer than 8 slots, so this break ends the scan
                    // after that group. When the mask test skipped the final group, the group ==
                    // lastGroup check below ends the scan instead.
                    if (slots != 8) {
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
    // Merge the configurations of non-merging descendants into a copy of this node's configuration.
    var merged = node.w()
    // Merging happens only when the configuration has D set and E clear. Otherwise merged stays
    // the node's own configuration, or null.
    if (merged != null && merged.D && !merged.E) {
        val copy = cl6()
        copy.D = merged.D
        copy.E = merged.E
        copy.B.k(merged.B)
        // A depth-first walk seeded with node's children, using a stack sized from the child
        // collection's D. l(b - 1) pops the most recently pushed child.
        val stack = sx4(((node.n() as qx4).C as ny4).D)
        stack.c(node.n())
        while (stack.j()) {
            val child = stack.l(stack.b - 1) as q14
            val childConfig = child.w()
            // A child contributes only if it has a configuration with D clear. Its own children
            // are pushed only when E is also clear, and the children of a node without a
            // configuration are never visited.
            if (childConfig != null && !childConfig.D) {
                copy.f(childConfig)
                if (!childConfig.E) {
                    stack.c(child.n())
                }
            }
        }
        merged = copy
    }
    // This pass reads just two keys from the merged configuration. Disabled state and text can
    // therefore come from descendants folded in above, unlike the properties read in the first
    // pass.
    var textList: List<*>? = null
    if (merged != null) {
        val properties = merged.B
        val keys = properties.b
        val values = properties.c
        val metadata = properties.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var word = metadata[group]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val slots = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slots) {
                        if ((word and 0xffL) < 128L) {
                            val index = (group shl 3) + slot
                            val key = keys[index] as nl6
                            val value = values[index]
                            if (us3.j(key, ll6.j)) {
                                structure.setEnabled(false)
                            } else if (us3.j(key, ll6.C)) {
                                textList = value as List<*>
                            }
                        }
                        word = word shr 8
                    }
                    if (slots != 8) {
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
    // A node for which u() returns null gets virtual id -1 instead of its C value.
    var semanticsId: Int? = node.C
    if (node.u() == null) {
        semanticsId = null
    }
    val virtualId = semanticsId ?: -1
    structure.setAutofillId(id, virtualId)
    structure.setId(virtualId, packageName, null, null)
    // dataType takes precedence over the editable and toggle cases. 1 and 2 match
    // View.AUTOFILL_TYPE_TEXT and View.AUTOFILL_TYPE_TOGGLE, and when none of the three applies no
    // autofill type is set.
    val autofillType: Int? = if (dataType != null) {
        dataType.a.toInt()
    } else if (isEditable) {
        1
    } else if (toggleState != null) {
        2
    } else {
        null
    }
    if (autofillType != null) {
        structure.setAutofillType(autofillType)
    }
    // Both values may be set. The ad value is written second, so it is the one left on structure
    // when both are present.
    if (editableText != null) {
        structure.setAutofillValue(AutofillValue.forText(kl1.l0(editableText.C)))
    }
    if (autofillValue != null) {
        structure.setAutofillValue(autofillValue.a)
    }
    // The hints come from nw4.s(contentType) and are applied only when that lookup returns
    // non-null.
    if (contentType != null) {
        val hints = nw4.s(contentType)
        if (hints != null) {
            structure.setAutofillHints(hints)
        }
    }
    // Dimensions are written only when layoutBounds finds a node for node.C and that node's H is
    // not -4. Each node occupies two consecutive longs, starting at the index from
    // layoutBounds.d(boundsNode).
    val boundsNode = layoutBounds.a.b(node.C) as q14?
    if (boundsNode != null && boundsNode.H != -4) {
        val boundsHolder = layoutBounds.c
        val boundsIndex = layoutBounds.d(boundsNode)
        val bounds = boundsHolder.D as LongArray
        val topLeft = bounds[boundsIndex]
        val bottomRight = bounds[boundsIndex + 1]
        // Each long packs x in its high 32 bits and y in its low 32 bits. Example: topLeft (10,
        // 20) and bottomRight (110, 70) give left 10, top 20, width 100 and height 50, with both
        // scroll offsets passed as 0.
        val left = (topLeft shr 32).toInt()
        val top = topLeft.toInt()
        structure.setDimens(left, top, 0, 0, (bottomRight shr 32).toInt() - left, bottomRight.toInt() - top)
    }
    if (selected != null) {
        structure.setSelected(selected)
    }
    // A toggle state alone decides checkable and checked. Without one, a selected value makes the
    // node checkable unless a role is present whose a equals 4.
    if (toggleState != null) {
        structure.setCheckable(true)
        structure.setChecked(toggleState == ck7.On)
    } else if (selected != null && (role == null || role.a != 4)) {
        structure.setCheckable(true)
        structure.setChecked(selected)
    }
    // The hint that xw.n0 takes from nw4.s(gd1.b) serves as a marker. Data counts as password-like
    // when the password key was present or this node's content-type hints contain that marker.
    val passwordHint = xw.n0(nw4.s(gd1.b)) as String?
    val hasPasswordHint = if (contentType != null) {
        val hints = nw4.s(contentType)
        hints != null && xw.Y(hints, passwordHint)
    } else {
        false
    }
    val sensitive = isPassword || hasPasswordHint
    // Combined with isSensitiveData, which defaults to true.
    structure.setDataIsSensitive(sensitive || isSensitiveData)
    // 0 and 4 are View.VISIBLE and View.INVISIBLE; the choice follows l1() on node.g0.F.
    structure.setVisibility(if (!(node.g0.F as t45).l1()) 0 else 4)
    // Every text line is followed by a newline, including the last. Example: lines "a" and "b"
    // produce "a\nb\n".
    if (textList != null) {
        val size = textList.size
        var text = ""
        for (index in 0 until size) {
            val line = (textList[index] as `or`).C
            text = text + line + "\n"
        }
        structure.setText(text)
        structure.setClassName("android.widget.TextView")
    }
    // The role-derived class name applies only to nodes with an empty children collection. When
    // u26.v returns a name, it replaces the TextView name set just above.
    if ((node.n() as qx4).isEmpty() && role != null) {
        val className = u26.v(role.a)
        if (className != null) {
            structure.setClassName(className)
        }
    }
    // This is the last class-name write, so an editable node always reports EditText.
    if (isEditable) {
        structure.setClassName("android.widget.EditText")
        if (maxTextLength != null) {
            structure.setMaxTextLength(maxTextLength)
        }
        if (sensitive) {
            // 129 is InputType.TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD
            // (128).
            structure.setInputType(129)
        }
    }
    // ez4.e() runs only on API 35 and above, and only when the first pass captured an i45.p value,
    // which itself needed API 34.
    if (Build.VERSION.SDK_INT >= 35 && platformValue != null) {
        ez4.e()
    }
}

/**
 * An empty vararg yields a new empty ArrayList. Otherwise the array goes to jw with true, and the
 * ArrayList constructor copies the result.
 */
fun newArrayList(vararg os: Any?): ArrayList<Any?> {
    return when {
        os.isNotEmpty() -> ArrayList(jw(os, true))
        else -> ArrayList()
    }
}

fun singletonListOf(o: Any?): List<Any?> {
    return Collections.singletonList(o)
}

/**
 * Returns the shared ya2.B for an empty list, a new Collections.singletonList for one element, and
 * the same list instance for two or more.
 */
fun normalizeSingleItemList(list: List<*>): List<*> {
    return when(list.size) {
        0 -> listOfNonEmpty()
        1 -> singletonListOf(list[0])
        else -> list
    }
}


/**
 * Collects LPCM channel counts from EDID short audio descriptors. Each count is mapped through
 * ky7.t into a set ordered by the reversed lz() comparator, and the set is wrapped with mm3.n.
 * Below API 31, or with a null list, b26.F is returned.
 */
fun supportedAudioFormats(list: List<AudioDescriptor>?): mm3 {
    if (Build.VERSION.SDK_INT >= 31 && list != null) {
        // Elements the comparator treats as equal collapse into one entry, so a repeated channel
        // count appears once.
        val set = TreeSet<Any?>(Comparator.comparing(lz()).reversed())

        for (descriptor in list) {
            if (descriptor.getStandard() == 1) { // EDID short audio descriptor
                val sad = descriptor.getDescriptor()
                // A descriptor that is not exactly three bytes is logged through we5.a0 and
                // skipped, so it does not fail the whole list.
                if (sad.size != 3) {
                    we5.a0(
                        "AudioDescriptorUtil",
                        "Invalid SAD length: ${sad.size}"
                    )
                    continue
                }

                val byte1 = sad[0].toInt()
                // Bits 3 to 6 of the first byte hold the format code, and bits 0 to 2 hold the
                // channel count minus one. Example: 0x0F gives (0x0F and 0x78) shr 3 = 1 and 7 + 1
                // = 8 channels.
                val format = byte1 and 0x78 shr 3
                val channels = (byte1 and 0x07) + 1

                if (format == 1) { // LPCM
                    set.add(ky7.t(channels))
                }
            }
        }

        return mm3.n(set)
    }
    return b26.F
}

/**
 * Drops Auto entries and returns the name with the largest parsePageNumber score, or "Original"
 * when nothing remains. "Original" scores Int.MAX_VALUE, so it beats any parsed name; names that
 * fail to parse score Int.MIN_VALUE.
 */
fun pickHighestQualityName(list: List<*>): String {
    val names = withoutAutoEntries(list)
    val iterator = names.iterator()
    if (!iterator.hasNext()) {
        return "Original"
    }
    var maxItem: String? = iterator.next() as String?
    if (iterator.hasNext()) {
        var maxValue = parsePageNumber(maxItem as String)
        do {
            val itemMax = iterator.next() as String
            val itemValue = parsePageNumber(itemMax)
            // The strict comparison keeps the earliest of equally scored names.
            if (maxValue < itemValue) {
                maxValue = itemValue
                maxItem = itemMax
            }
        } while (iterator.hasNext())
    }
    return maxItem ?: "Original"
}

/**
 * "Original", compared without case, maps to Int.MAX_VALUE. Any other name goes through b37.h0
 * with "p" and then through i37.N with 10, and a null result becomes Int.MIN_VALUE.
 */
fun parsePageNumber(s: String): Int {
    if (s.equals("Original", ignoreCase = true)) {
        return Int.MAX_VALUE
    }
    return i37.N(10, b37.h0(s, "p"))
        ?: Int.MIN_VALUE
}

/**
 * Drops Auto entries and then Original entries, ignoring case. Example: ["720p", "Original",
 * "Auto"] gives ["720p"].
 */
fun withoutOriginalOrDefault(list: List<*>): List<*> {
    val filtered = withoutAutoEntries(list)
    val destination = ArrayList<Any?>()
    for(element in filtered) {
        if (!(element as String).equals("Original", true)) {
            destination.add(element)
        }
    }
    return when {
        // If only Original entries survive, they are returned as they are. If the input held only
        // Auto entries, or nothing, a single "Original" is returned, so the result is never empty.
        destination.isEmpty() -> if (filtered.isEmpty()) singletonListOf("Original") else filtered
        else -> destination
    }
}

/**
 * Keeps input order. Each element is cast to String, so the list must hold only non-null strings
 * or the cast throws.
 */
fun withoutAutoEntries(list: List<*>): ArrayList<Any?> {
    val destination = ArrayList<Any?>()
    for (element in list) {
        if(!(element as String).equals("Auto", ignoreCase = true)) {
            destination.add(element)
        }
    }
    return destination
}

@JvmField
val sharedLock: xt1 = xt1()

@JvmField
val sharedScheduler: pk5 = pk5(gs5(23.toByte()), uz5(5.toByte()), 3.toByte())

@JvmField
val sharedCache: zm6 = zm6(12.toByte())

@JvmField
val sharedRegistry: wo7 = wo7(6.toByte())

fun flushPendingActions(i: i14) {
    us3.a0(i).F()
}

fun launchCollector(sp: sp2, hf: hf1): i07 {
    return gj1.F(
        hf,
        null,
        null,
        tb2(sp, null, 12.toByte()),
        3
    )
}

/**
 * Fills a Bundle with the googleid library's option keys. It sets a fixed server client id string
 * and leaves nonce, linked service id, hosted-domain filter and deposition scopes null. Filtering
 * by authorized accounts, requesting a verified phone number and auto-select are all false.
 */
fun getStringByName(): Bundle {
    val creationExtras = Bundle()
    creationExtras.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    )
    creationExtras.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE",
        null as String?,
    )
    creationExtras.putBoolean(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS",
        false,
    )
    creationExtras.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID",
        null,
    )
    creationExtras.putStringArrayList(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES",
        null,
    )
    creationExtras.putBoolean(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER",
        false,
    )
    creationExtras.putBoolean(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED",
        false,
    )
    creationExtras.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER",
        null,
    )
    return creationExtras
}

/**
 * Returns -1 for an empty list.
 */
inline fun List<*>.lastIndex(): Int = this.size - 1

/**
 * Acts only when node, cast to mt4, has B.O set. The coordinator from us3.X(node, 2).W may be
 * null, in which case nothing runs.
 */
fun runIfMounted(node: i14, a: vx2) {
    if ((node as mt4).B.O) {
        val coordinator = us3.X(node, 2).W
        coordinator?.C1(a, true)
    }
}

/**
 * A non-empty vararg is wrapped with asList, which is backed by the argument array. An empty call
 * returns the shared ya2.B.
 */
fun listOfNonEmpty(vararg os: Any?): List<*> {
    return if(os.isNotEmpty()) os.asList() else ya2.B
}

/**
 * Checks toIndex i1 against size i, with fromIndex fixed at 0. A negative i1 goes to nl1.n and one
 * above i goes to nl1.h, each with a message; any i1 from 0 to i returns without effect.
 */
fun checkToIndex(i: Int, i1: Int) {
    when {
        i1 < 0 -> nl1.n("fromIndex (0) is greater than toIndex (${i1}).")
        i1 > i -> nl1.h("toIndex ($i1) is greater than size ($i).")
        else   -> return
    }
}

/**
 * Throws on every call and has no normal return path.
 */
fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * A slider composable that fills in defaults and forwards to kv6.a, with its modifier wrapped by
 * gj1.G around a SliderModifierBlock. Each parameter owns a 3-bit slot in changed and dirty: value
 * bits 1–3, onValueChange 4–6, modifier 7–9, enabled 10–12, colors 13–15, steps 16–18,
 * onValueChangeFinished 19–21 and interactionSource 22–24. Bit 0 goes to W and also selects the
 * restore path.
 */
fun AppSlider(
    value: Float,
    onValueChange: vx2,
    modifier: nt4?,
    enabled: Boolean,
    sliderColors: oy0?,
    steps: Int,
    onValueChangeFinished: tx2?,
    interactionSource: hx4?,
    composer: lz2,
    changed: Int,
    defaults: Int
) {
    composer.h0(2139695843)
    // When the caller left a slot at 0, composer.c compares the value and adds 4 if it changed or
    // 2 if not. A non-zero slot is kept as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.c(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    // Defaults bit value 4 marks the modifier argument as omitted, 0x20 marks steps and 0x40 marks
    // onValueChangeFinished. An omitted slot is filled with its full pattern (0x180, 0x30000,
    // 0x180000) instead of being compared.
    val modifierDefault = defaults and 4
    var modifierValue = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 256 else 128)
    }
    // The enabled and interactionSource slots get 0xc00 and 0xc00000 unconditionally, so those
    // arguments never add change bits of their own.
    var dirty2 = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composer.f(sliderColors)) 16384 else 8192)
    }
    val stepsDefault = defaults and 0x20
    var stepsValue = steps
    if (stepsDefault != 0) {
        dirty2 = dirty2 or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.d(steps)) 131072 else 65536)
    }
    val finishedDefault = defaults and 0x40
    var finishedValue = onValueChangeFinished
    if (finishedDefault != 0) {
        dirty2 = dirty2 or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirty2 = dirty2 or (if (composer.h(onValueChangeFinished)) 1048576 else 524288)
    }
    val dirty3 = dirty2 or 0xc00000
    var enabledValue = true
    val interaction: hx4?
    if (composer.W(dirty3 and 1, (0x492493 and dirty3) != 4793490)) {
        composer.b0()
        // With bit 0 of changed set and C() false, the arguments are used as given after Z.
        // Otherwise the omitted ones receive their defaults.
        if ((changed and 1) != 0 && !composer.C()) {
            composer.Z()
            enabledValue = enabled
            interaction = interactionSource
        } else {
            // On this path enabled stays true and interactionSource is replaced by an hx4
            // remembered in the current slot. That hx4 is created and stored through p0 only when
            // R() returns the v71.a sentinel.
            if (modifierDefault != 0) {
                modifierValue = kt4.B
            }
            if (stepsDefault != 0) {
                stepsValue = 0
            }
            if (finishedDefault != 0) {
                finishedValue = null
            }
            var remembered = composer.R()
            if (remembered === v71.a) {
                remembered = hx4()
                composer.p0(remembered)
            }
            interaction = remembered as hx4
        }
        composer.r()
        // The dirty slots are repacked into kv6.a's parameter order. onValueChangeFinished's bits
        // 19–21 shift right by 6 into 13–15, interactionSource's 22–24 shift right by 3 into
        // 19–21, and steps' 16–18 shift left by 6 into 22–24. Colors' 13–15 shift right by 12 into
        // bits 1–3 of the second mask. 0x36000000 gives the two we5 arguments fixed patterns.
        kv6.a(
            value, onValueChange, gj1.G(modifierValue, SliderModifierBlock(3.toByte())), enabledValue, finishedValue,
            null, interaction, stepsValue, we5.a, we5.b, sliderColors, composer,
            (dirty3 and 0xe) or 0x36000000 or (dirty3 and 0x70) or (dirty3 and 0x1c00) or
                ((dirty3 shr 6) and 0xe000) or ((dirty3 shr 3) and 0x380000) or ((dirty3 shl 6) and 0x1c00000),
            (dirty3 shr 12) and 0xe, 32
        )
    } else {
        composer.Z()
        interaction = interactionSource
        enabledValue = enabled
    }
    // u() returns the current restart scope or null. Storing AppSliderRestart there gives later
    // restarts the resolved modifier, steps, callback and interaction values along with the
    // original changed and defaults masks.
    val scope = composer.u()
    if (scope != null) {
        scope.d = AppSliderRestart(
            value, onValueChange, modifierValue, enabledValue, sliderColors, stepsValue, finishedValue, interaction,
            changed, defaults
        )
    }
}

/**
 * Emits e46.a with gj1.v(modifier, onDraw). Both arguments are compared on every call, rather than
 * only when the caller's slot is 0.
 */
fun CanvasBox(modifier: nt4, onDraw: vx2, composer: lz2, changed: Int) {
    composer.h0(-932836462)
    val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(onDraw)) 32 else 16)
    if (composer.W(dirty and 1, (dirty and 0x13) != 18)) {
        e46.a(composer, gj1.v(modifier, onDraw))
    } else {
        composer.Z()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = SharedComposeLambda(modifier, onDraw, changed, 13.toByte())
    }
}

/**
 * Only value is compared. Content's slot comes from changed as given, and dirty and 0x7e forwards
 * both slots to oq3.c.
 */
fun ProvideContent(value: we7, content: k61, composer: lz2, changed: Int) {
    composer.h0(2080741862)
    val dirty = (if (composer.h(value)) 4 else 2) or changed
    if (composer.W(dirty and 1, (dirty and 0x13) != 18)) {
        oq3.c(value, content, composer, dirty and 0x7e)
    } else {
        composer.Z()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ProvideContentRestart(value, content, changed, 1.toByte())
    }
}

/**
 * Each of the three slots is computed only when the caller left it at 0. The skip test reads bits
 * 0, 1, 4 and 7, and dirty and 0x3fe forwards all three slots to oq3.d.
 */
fun ProvideToggleContent(value: of7, enabled: Boolean, content: k61, composer: lz2, changed: Int) {
    composer.h0(-579239002)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.h(value)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(content)) 256 else 128)
    }
    if (composer.W(dirty and 1, (dirty and 0x93) != 146)) {
        oq3.d(value, enabled, content, composer, dirty and 0x3fe)
    } else {
        composer.Z()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = ProvideToggleContentRestart(value, enabled, content, changed, 1.toByte())
    }
}

/**
 * Draws one labeled option row. An outer layout node holds a label group, with an icon from
 * iconRes and the title, followed by a box that hosts content. Icon and title share the o color of
 * the d31 provided for f31.a.
 */
fun DownloadOptionRow(title: String, iconRes: Int, content: k61, composer: lz2, changed: Int) {
    composer.h0(-1010051570)
    val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.d(iconRes)) 32 else 16)
    if (composer.W(dirty and 1, (dirty and 0x93) != 146)) {
        val tint = (composer.j(f31.a) as d31).o
        val emptyModifier = kt4.B
        val rowModifier = mu6.d(sc5.V(emptyModifier, 16.0f, 0.0f, 16.0f, 0.0f, 10), 1.0f)
        val centerVertically = jc6.M
        val rowPolicy = ua6.a(dk8.e, centerVertically, composer, 54)
        val rowHash = composer.T.hashCode()
        val rowLocals = composer.l()
        val rowMaterialized = id8.I(composer, rowModifier)
        // Each layout node follows the same sequence. j0 opens it; k(constructor) creates a q14
        // while the composer is inserting, and s0 reuses the existing one otherwise. Measure
        // policy, locals, group hash and materialized modifier are then applied through the t82
        // setters, and q(true) closes the node later. A missing close would unbalance every group
        // after it.
        composer.j0()
        val inserting = composer.S
        val constructor = q14.t0
        if (inserting) {
            composer.k(constructor)
        } else {
            composer.s0()
        }
        val setMeasurePolicy = t82.J
        xz5.l(setMeasurePolicy, composer, rowPolicy)
        val setLocals = t82.I
        xz5.l(setLocals, composer, rowLocals)
        val setHash = t82.K
        xz5.l(setHash, composer, rowHash)
        xz5.j(composer)
        val setModifier = t82.H
        xz5.l(setModifier, composer, rowMaterialized)
        val labelModifier = sc5.V(emptyModifier, 0.0f, 0.0f, 10.0f, 0.0f, 11)
        val labelPolicy = ua6.a(gw(10.0f, true, nl1(4.toByte())), centerVertically, composer, 54)
        val labelHash = composer.T.hashCode()
        val labelLocals = composer.l()
        val labelMaterialized = id8.I(composer, labelModifier)
        composer.j0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.s0()
        }
        xz5.l(setMeasurePolicy, composer, labelPolicy)
        xz5.l(setLocals, composer, labelLocals)
        fc5.p(labelHash, composer, setHash, composer)
        xz5.l(setModifier, composer, labelMaterialized)
        // (dirty shr 3) and 0xe moves iconRes's slot from bits 4–6 to bits 1–3, its position as
        // oq3.E's first argument.
        uj3.a(oq3.E(iconRes, composer, (dirty shr 3) and 0xe), null, mu6.j(emptyModifier, 20.0f), tint, composer, 440, 0)
        val textStyle = (composer.j(ct7.a) as at7).k
        og7.b(
            title, null, tint, 0L, mu2.G, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer,
            (dirty and 0xe) or 0x180000, 24960, 110522
        )
        // Closes the label group; the two closes after content end the box and then the outer row.
        composer.q(true)
        val boxModifier = f24(0.5f, false)
        val boxPolicy = hh0.c(jc6.H, false)
        val boxHash = composer.T.hashCode()
        val boxLocals = composer.l()
        val boxMaterialized = id8.I(composer, boxModifier)
        composer.j0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.s0()
        }
        xz5.l(setMeasurePolicy, composer, boxPolicy)
        xz5.l(setLocals, composer, boxLocals)
        fc5.p(boxHash, composer, setHash, composer)
        xz5.l(setModifier, composer, boxMaterialized)
        // content receives 6 as its changed mask.
        content.invoke(composer, 6)
        composer.q(true)
        composer.q(true)
    } else {
        composer.Z()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = OptionRowRestart(title, iconRes, content, changed, 6.toByte())
    }
}

/**
 * Shows a selector whose only option is value. Both callbacks are StatelessCallbackLambda
 * instances remembered with no keys, so this slot reuses the same instances across recompositions.
 */
fun SingleValueSelector(value: String, composer: lz2, changed: Int) {
    composer.h0(-1931404711)
    val dirty = changed or (if (composer.f(value)) 4 else 2)
    if (composer.W(dirty and 1, (dirty and 3) != 2)) {
        val options = singletonListOf(value)
        val outlineColor = (composer.j(f31.a) as d31).r
        var rememberedSelect = composer.R()
        val empty = v71.a
        if (rememberedSelect === empty) {
            rememberedSelect = StatelessCallbackLambda(27.toByte())
            composer.p0(rememberedSelect)
        }
        val onSelect = rememberedSelect as vx2
        var rememberedExpand = composer.R()
        if (rememberedExpand === empty) {
            rememberedExpand = StatelessCallbackLambda(28.toByte())
            composer.p0(rememberedExpand)
        }
        // (dirty shl 3) and 0x70 moves value's slot from bits 1–3 to bits 4–6, matching value's
        // place as ug0.b's second parameter.
        ug0.b(
            options, value, onSelect, null, rememberedExpand as vx2, false, false, true, null, null, null,
            outlineColor, 0L, composer, ((dirty shl 3) and 0x70) or 0xc36180, 0, 12104
        )
    } else {
        composer.Z()
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = SingleValueSelectorRestart(value, changed)
    }
}

/**
 * When state.isVisible is true, hosts DownloadSheetBody in a sheet drawn by ft4.a. The first ten
 * parameters are always compared. onCancelBulk and onSelectEpisodes use a second mask; defaults
 * bits 0x800 and 0x1000 mark them as omitted, and remembered NoArgCallbackLambda and
 * DefaultEpisodesSelector instances then replace them.
 */
fun DownloadBottomSheet(
    state: DownloadSheetState,
    isWorking: Boolean,
    onDismiss: tx2,
    onSelectServer: vx2,
    onSelectAudio: vx2,
    onSelectSubtitle: vx2,
    onDownload: vx2,
    onDownloadAll: vx2,
    onTaskClick: vx2,
    onTaskAction: jy2,
    modifier: nt4?,
    onCancelBulk: tx2?,
    onSelectEpisodes: vx2?,
    composer: lz2,
    changed: Int,
    defaults: Int
) {
    composer.h0(1859996999)
    val dirty = changed or (if (composer.h(state)) 4 else 2) or (if (composer.g(isWorking)) 32 else 16) or
        (if (composer.h(onDismiss)) 256 else 128) or (if (composer.h(onSelectServer)) 2048 else 1024) or
        (if (composer.h(onSelectAudio)) 16384 else 8192) or (if (composer.h(onSelectSubtitle)) 131072 else 65536) or
        (if (composer.h(onDownload)) 1048576 else 524288) or (if (composer.h(onDownloadAll)) 8388608 else 4194304) or
        (if (composer.h(onTaskClick)) 67108864 else 33554432) or
        (if (composer.h(onTaskAction)) 536870912 else 268435456)
    val cancelDefault = defaults and 0x800
    val dirtyExtraBase: Int
    var cancelBulk = onCancelBulk
    if (cancelDefault != 0) {
        dirtyExtraBase = 54
    } else {
        dirtyExtraBase = 6 or (if (composer.h(onCancelBulk)) 32 else 16)
    }
    val selectDefault = defaults and 0x1000
    val dirtyExtra = if (selectDefault != 0) {
        dirtyExtraBase or 0x180
    } else {
        dirtyExtraBase or (if (composer.h(onSelectEpisodes)) 256 else 128)
    }
    val usedModifier: nt4?
    val selectEpisodes: vx2?
    if (composer.W(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x93) != 146)) {
        val empty = v71.a
        if (cancelDefault != 0) {
            var remembered = composer.R()
            if (remembered === empty) {
                remembered = NoArgCallbackLambda(17.toByte())
                composer.p0(remembered)
            }
            cancelBulk = remembered as tx2
        }
        if (selectDefault != 0) {
            var remembered = composer.R()
            if (remembered === empty) {
                remembered = DefaultEpisodesSelector(1.toByte())
                composer.p0(remembered)
            }
            selectEpisodes = remembered as vx2
        } else {
            selectEpisodes = onSelectEpisodes
        }
        // When the sheet is hidden nothing is emitted. A restart lambda with mode byte 0 and kt4.B
        // as modifier is stored, and the function returns.
        val visible = state.isVisible
        val emptyModifier = kt4.B
        if (!visible) {
            val scope = composer.u()
            if (scope != null) {
                scope.d = DownloadBottomSheetRestart(
                    state, isWorking, onDismiss, onSelectServer, onSelectAudio, onSelectSubtitle, onDownload,
                    onDownloadAll, onTaskClick, onTaskAction, emptyModifier, cancelBulk, selectEpisodes, changed,
                    defaults, 0.toByte()
                )
                return
            }
            return
        }
        // windowSize packs the width in its high 32 bits, which density.a0 converts. Orientation 2
        // is Configuration.ORIENTATION_LANDSCAPE.
        val windowSize = (composer.j(y81.u) as c64).a()
        val density = composer.j(y81.h) as ht1
        val configuration = composer.j(xb.a) as Configuration
        val windowWidth = density.a0((windowSize shr 32).toInt())
        val isLandscape = configuration.orientation == 2
        val sheetState = ft4.f(6, 2, composer, true)
        var rememberedScope = composer.R()
        if (rememberedScope === empty) {
            rememberedScope = p73.y(composer)
            composer.p0(rememberedScope)
        }
        val coroutineScope = rememberedScope as hf1
        // The dismiss action is rebuilt when the coroutine scope, the sheet state or onDismiss
        // changes. (dirty and 0x380) == 256 means onDismiss's slot, bits 7–9, holds 4, the value
        // composer.h gives for a change.
        val dismissChanged = composer.h(coroutineScope) or composer.f(sheetState) or ((dirty and 0x380) == 256)
        var rememberedDismiss = composer.R()
        if (dismissChanged || rememberedDismiss === empty) {
            rememberedDismiss = SheetDismissAction(coroutineScope, sheetState, onDismiss, 0.toByte())
            composer.p0(rememberedDismiss)
        }
        val dismiss = rememberedDismiss as vx2
        val containerColor = u21.h
        val scrimColor = u21.b(0.5f, u21.b)
        val shape = xc9.H
        val properties = gt4(0, false, false)
        // Only landscape caps the width, at 48% of the window width; a 2000-wide window gives 960.
        // In portrait, Float.NaN is passed.
        val maxWidth = if (isLandscape) windowWidth * 0.48f else Float.NaN
        ft4.a(
            onDismiss, emptyModifier, sheetState, maxWidth, false, shape, containerColor, 0L, scrimColor, null,
            gz1(6.toByte()), properties,
            o55.J(
                -527519195,
                DownloadSheetBody(
                    state, isWorking, dismiss, onSelectServer, onSelectAudio, onSelectSubtitle, onDownload,
                    onDownloadAll, onTaskClick, onTaskAction, cancelBulk, selectEpisodes
                ),
                composer
            ),
            composer, ((dirty shr 6) and 0xe) or 0x301b0030, 3462, 400
        )
        // The run path records kt4.B as the modifier, and the restart lambda carries it. The
        // incoming modifier is kept only on the skip path.
        usedModifier = emptyModifier
    } else {
        composer.Z()
        usedModifier = modifier
        selectEpisodes = onSelectEpisodes
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = DownloadBottomSheetRestart(
            state, isWorking, onDismiss, onSelectServer, onSelectAudio, onSelectSubtitle, onDownload, onDownloadAll,
            onTaskClick, onTaskAction, usedModifier, cancelBulk, selectEpisodes, changed, defaults, 1.toByte()
        )
    }
}

/**
 * Builds the sheet's column: a handle, a title, then a loader, an unavailable message, or option
 * rows plus the n60.f action area. It works out which bulk download, config, task and stream
 * apply. Derived lists and the target and quality states are remembered against their inputs, and
 * callbacks are rebuilt only when their captured values change.
 */
fun DownloadSheetContent(
    state: DownloadSheetState,
    isWorking: Boolean,
    onDismiss: tx2,
    onSelectServer: vx2,
    onSelectAudio: vx2,
    onSelectSubtitle: vx2,
    onDownload: vx2,
    onDownloadAll: vx2,
    onTaskClick: vx2,
    onTaskAction: jy2,
    onCancelBulk: tx2?,
    onSelectEpisodes: vx2?,
    composer: lz2,
    changed: Int,
    defaults: Int
) {
    val isRefreshing = state.isRefreshing
    val isLoading = state.isLoading
    val episode = state.episode
    val subtitlesHidden = state.subtitlesHidden
    composer.h0(-846026935)
    // The state slot is always compared. Each later slot is computed only when the caller left it
    // at 0, with slot k at bits 3k+1 to 3k+3.
    var dirty = (if (composer.h(state)) 4 else 2) or changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.g(isWorking)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onDismiss)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onSelectServer)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.h(onSelectAudio)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.h(onSelectSubtitle)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.h(onDownload)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.h(onDownloadAll)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composer.h(onTaskClick)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.h(onTaskAction)) 536870912 else 268435456)
    }
    val cancelDefault = defaults and 0x400
    // Here onCancelBulk and onSelectEpisodes are parameters 10 and 11, hence defaults bits 0x400
    // and 0x800. Their slots restart at bits 1–3 and 4–6 of a second mask.
    val dirtyExtraBase = if (cancelDefault != 0) {
        6
    } else if (composer.h(onCancelBulk)) {
        4
    } else {
        2
    }
    val selectDefault = defaults and 0x800
    val dirtyExtra = if (selectDefault != 0) {
        dirtyExtraBase or 0x30
    } else {
        dirtyExtraBase or (if (composer.h(onSelectEpisodes)) 32 else 16)
    }
    val cancelBulk: tx2?
    val selectEpisodes: vx2?
    if (composer.W(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x13) != 18)) {
        val empty = v71.a
        if (cancelDefault != 0) {
            var remembered = composer.R()
            if (remembered === empty) {
                remembered = NoArgCallbackLambda(18.toByte())
                composer.p0(remembered)
            }
            cancelBulk = remembered as tx2
        } else {
            cancelBulk = onCancelBulk
        }
        if (selectDefault != 0) {
            var remembered = composer.R()
            if (remembered === empty) {
                remembered = StatelessCallbackLambda(26.toByte())
                composer.p0(remembered)
            }
            selectEpisodes = remembered as vx2
        } else {
            selectEpisodes = onSelectEpisodes
        }
        val sources = state.sources
        val bulkProgress = state.bulkProgress
        var otherTask = state.secondTask
        val firstTask = state.firstTask
        val savedConfig = state.savedConfig
        val isBulk = state.isBulk
        var pendingBulk = state.bulkDownload
        // A bulk download counts as active only when it is present, the sheet is in bulk mode and
        // progress is reported.
        val activeBulk: BulkDownload? = if (pendingBulk != null && isBulk && bulkProgress != null) {
            pendingBulk
        } else {
            null
        }
        // pendingBulk survives only as a finished bulk: present, in bulk mode, with no progress,
        // no sources and status COMPLETED. At most one of activeBulk and pendingBulk is non-null,
        // because one needs progress and the other needs none.
        if (pendingBulk == null || !isBulk || bulkProgress != null || sources != null ||
            pendingBulk.status != BulkDownloadStatus.COMPLETED
        ) {
            pendingBulk = null
        }
        val shownBulkSource = activeBulk ?: pendingBulk
        // The shown bulk's config takes precedence. With no bulk, or a bulk without a config, the
        // saved config is used.
        val config: DownloadConfig? = shownBulkSource?.config ?: savedConfig
        val completedBulkId = pendingBulk?.id
        // The completion effect is rebuilt when the finished bulk, state or onSelectEpisodes
        // changes; (dirtyExtra and 0x70) == 32 reads onSelectEpisodes's slot as 4. p73.g keys the
        // effect on the bulk's id, which stays null until a bulk finishes.
        val effectChanged = composer.h(pendingBulk) or ((dirty and 0xe) == 4 || composer.h(state)) or
            ((dirtyExtra and 0x70) == 32)
        var rememberedEffect = composer.R()
        val completedBulk = pendingBulk
        if (effectChanged || rememberedEffect === empty) {
            rememberedEffect = BulkCompletionEffect(completedBulk, state, selectEpisodes, null, 10.toByte())
            composer.p0(rememberedEffect)
        }
        p73.g(rememberedEffect as jy2, composer, completedBulkId)
        val resources = composer.j(xb.c) as Resources
        // jw5.b rebuilds the server list only when composer.f reports a change in the servers
        // value. With sources null, jw5.b receives null.
        val serversChanged = composer.f(if (sources != null) sources.servers else null)
        var rememberedServers = composer.R()
        if (serversChanged || rememberedServers === empty) {
            rememberedServers = jw5.b(if (sources != null) sources.servers else null)
            composer.p0(rememberedServers)
        }
        val serverList = rememberedServers as List<*>
        var audioTracks: List<*>? = if (sources != null) sources.audioTracks else null
        val emptyList = ya2.B
        if (audioTracks == null) {
            audioTracks = emptyList
        }
        val offLabel = zy5.r(R.string.off, composer)
        val subtitlesChanged = composer.f(if (sources != null) sources.subtitles else null)
        var rememberedSubtitles = composer.R()
        if (subtitlesChanged || rememberedSubtitles === empty) {
            // The subtitle options come from passing the sources' subtitles, or the empty list, to
            // n21.r0 together with a one-element list holding null. They are recomputed only when
            // the subtitles value changes.
            val noneOption = singletonListOf(null)
            val subtitles = if (sources != null) sources.subtitles else null
            rememberedSubtitles = n21.r0(subtitles ?: emptyList, noneOption)
            composer.p0(rememberedSubtitles)
        }
        val subtitleOptions = rememberedSubtitles as List<*>
        // Hidden subtitles force the default subtitle to null.
        val defaultSubtitle: SubtitleTrack? = if (!subtitlesHidden && sources != null) sources.defaultSubtitle else null
        val qualities = if (sources != null) sources.qualities else null
        val configQuality = config?.quality
        val qualitiesChanged = composer.f(qualities) or composer.f(configQuality)
        var rememberedQualities = composer.R()
        // With a config, the only quality offered is the config's own. Otherwise the sources'
        // qualities go through withoutOriginalOrDefault, which never returns an empty list.
        if (qualitiesChanged || rememberedQualities === empty) {
            if (config != null) {
                rememberedQualities = singletonListOf(config.quality)
            } else {
                val allQualities = if (sources != null) sources.qualities else null
                rememberedQualities = withoutOriginalOrDefault(allQualities ?: emptyList)
            }
            composer.p0(rememberedQualities)
        }
        val qualityOptions = rememberedQualities as List<*>
        val episodeNumber = episode?.number
        val firstId = firstTask?.id
        val otherId = otherTask?.id
        val configExternal = config?.isExternal
        val targetChanged = composer.f(episodeNumber) or composer.f(firstId) or composer.f(otherId) or
            composer.f(configExternal)
        var rememberedTarget = composer.R()
        val externalTarget = DownloadTarget.External
        if (targetChanged || rememberedTarget === empty) {
            // The target starts as External when the config says so. Without a config it starts as
            // External only if the second task exists and the first does not. It lives in l16.m
            // state and is reset whenever the episode number, either task id or the config's
            // external flag changes.
            val useExternal = if (config != null) config.isExternal else otherTask != null && firstTask == null
            rememberedTarget = l16.m(if (useExternal) externalTarget else DownloadTarget.Internal)
            composer.p0(rememberedTarget)
        }
        val target = rememberedTarget as ky4
        val activeTask: DownloadTask?
        if (savedConfig != null) {
            activeTask = null
        } else {
            val ordinal = (target.value as DownloadTarget).ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ol1.b()
                    return
                }
                activeTask = otherTask
            } else {
                activeTask = firstTask
            }
        }
        // otherTask ends up as the task for the target that is not selected. Ordinal 1 makes it
        // firstTask, and ordinal 0 keeps secondTask. Example: target External with first A and
        // second B gives active B and other A.
        if (savedConfig != null) {
            otherTask = null
        } else {
            val ordinal = (target.value as DownloadTarget).ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ol1.b()
                    return
                }
                otherTask = firstTask
            }
        }
        // The stream comes from the active task, or from the other task when there is no active
        // one. If the chosen task has FAILED, stream is null and the remaining task is not tried.
        var fallbackTask = activeTask ?: otherTask
        val stream: ResolvedStream?
        if (fallbackTask != null) {
            if (fallbackTask.status == DownloadTaskStatus.FAILED) {
                fallbackTask = null
            }
            stream = fallbackTask?.stream
        } else {
            stream = null
        }
        val targetValue = target.value as DownloadTarget
        val activeTaskId = activeTask?.id
        val selectedQualityChanged = composer.f(qualityOptions) or composer.d(targetValue.ordinal) or
            composer.f(activeTaskId)
        var rememberedQuality = composer.R()
        if (selectedQualityChanged || rememberedQuality === empty) {
            // The initial quality is the active task's stream quality, or else the highest-ranked
            // option. It resets when the options, the target ordinal or the active task id
            // changes.
            val initialQuality = activeTask?.stream?.quality ?: pickHighestQualityName(qualityOptions)
            rememberedQuality = l16.m(initialQuality)
            composer.p0(rememberedQuality)
        }
        val selectedQuality = rememberedQuality as ky4
        val top = dk8.b
        val start = jc6.O
        // The outer column has no extra modifier. Inside it come a handle drawn in the r color and
        // a scrolling inner column that holds every row.
        val columnPolicy = m31.a(top, start, composer, 0)
        val columnHash = composer.T.hashCode()
        val columnLocals = composer.l()
        val emptyModifier = kt4.B
        val columnMaterialized = id8.I(composer, emptyModifier)
        composer.j0()
        val inserting = composer.S
        val constructor = q14.t0
        if (inserting) {
            composer.k(constructor)
        } else {
            composer.s0()
        }
        val setMeasurePolicy = t82.J
        xz5.l(setMeasurePolicy, composer, columnPolicy)
        val setLocals = t82.I
        xz5.l(setLocals, composer, columnLocals)
        val setHash = t82.K
        xz5.l(setHash, composer, columnHash)
        xz5.j(composer)
        val setModifier = t82.H
        xz5.l(setModifier, composer, columnMaterialized)
        val centerHorizontally = jc6.P
        val handleModifier = mx8.n(
            mu6.f(mu6.n(sc5.T(gd3(centerHorizontally), 0.0f, 10.0f, 1), 40.0f), 5.0f),
            pp6.b
        )
        val colors = f31.a
        hh0.a(mx8.g(handleModifier, (composer.j(colors) as d31).r, xc9.H), composer, 0)
        val scrollModifier = sc5.V(
            qa1.e0(mu6.h(mu6.d(emptyModifier, 1.0f), 0.0f, 560.0f, 1), qa1.d0(composer), true, true),
            0.0f, 0.0f, 0.0f, 16.0f, 7
        )
        val innerPolicy = m31.a(gw(14.0f, true, nl1(4.toByte())), start, composer, 6)
        val innerHash = composer.T.hashCode()
        val innerLocals = composer.l()
        val innerMaterialized = id8.I(composer, scrollModifier)
        composer.j0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.s0()
        }
        xz5.l(setMeasurePolicy, composer, innerPolicy)
        xz5.l(setLocals, composer, innerLocals)
        fc5.p(innerHash, composer, setHash, composer)
        xz5.l(setModifier, composer, innerMaterialized)
        // Each f0 opens a keyed group that a matching q(false) must close on every branch. That is
        // why empty branches still open and close a group with their own key.
        composer.f0(1057992787)
        val title: String
        // In bulk mode ju1.l resolves download_all inside its own group. Otherwise
        // download_episode_num is formatted with the episode number, or with 0 when no episode is
        // set.
        if (isBulk) {
            title = ju1.l(composer, 588308482, R.string.download_all, composer, false)
        } else {
            composer.f0(588309952)
            title = zy5.s(
                R.string.download_episode_num,
                arrayOf<Any>(if (episode != null) episode.number else 0),
                composer
            )
            composer.q(false)
        }
        val titleStyle = (composer.j(ct7.a) as at7).h
        val titleColor = (composer.j(colors) as d31).o
        og7.b(
            title, mu6.d(emptyModifier, 1.0f), titleColor, 0L, null, null, 0L, qb7(3), 0L, 0, false, 0, 0,
            titleStyle, composer, 48, 0, 130040
        )
        // The loader shows only while loading with nothing to display yet: no sources, no stream
        // and no config.
        if (isLoading && sources == null && stream == null && config == null) {
            composer.f0(1058217102)
            val loaderModifier = sc5.R(mu6.d(emptyModifier, 1.0f), 32.0f)
            val loaderPolicy = hh0.c(jc6.G, false)
            val loaderHash = composer.T.hashCode()
            val loaderLocals = composer.l()
            val loaderMaterialized = id8.I(composer, loaderModifier)
            composer.j0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.s0()
            }
            xz5.l(setMeasurePolicy, composer, loaderPolicy)
            xz5.l(setLocals, composer, loaderLocals)
            fc5.p(loaderHash, composer, setHash, composer)
            xz5.l(setModifier, composer, loaderMaterialized)
            ht5.a(null, (composer.j(colors) as d31).o, 0.0f, 0L, 0, 0.0f, composer, 0, 61)
            composer.q(true)
            composer.q(false)
            composer.q(false)
        } else {
            composer.f0(1058577477)
            composer.q(false)
            // The unavailable message needs a reason and, as above, no sources, stream or config.
            // In bulk mode with more than one episode, an episode-selection row is shown above it.
            if (state.unavailableReason != null && sources == null && stream == null && config == null) {
                composer.f0(1058722123)
                val episodeSource = state.episodeSource
                var episodes: List<*>? = if (episodeSource != null) episodeSource.details.episodes else null
                if (episodes == null) {
                    episodes = emptyList
                }
                if (isBulk && episodes.size > 1) {
                    composer.f0(1058844201)
                    val episodesLabel = zy5.r(R.string.bulk_download_options_episode, composer)
                    val episodesContent = EpisodeOptionsContent(episodes, state, selectEpisodes, resources, 6.toByte())
                    DownloadOptionRow(
                        episodesLabel, R.drawable.episodes, o55.J(-1390697913, episodesContent, composer), composer,
                        384
                    )
                    composer.q(false)
                } else {
                    composer.f0(1059424645)
                    composer.q(false)
                }
                ed9.d(zy5.r(R.string.download_not_available, composer), state.unavailableReason, null, composer, 0, 4)
                composer.q(false)
                composer.q(false)
            } else {
                composer.f0(1059638917)
                composer.q(false)
                val audioCollection: Collection<*>
                // Rows follow a fixed priority. A config gives read-only details; failing that, a
                // resolved stream gives its details; failing that, sources give interactive
                // pickers. With none of these, no rows are emitted.
                if (config != null) {
                    composer.f0(1059710434)
                    DownloadOptionRow(
                        zy5.r(R.string.download_server, composer), R.drawable.server,
                        o55.J(-1797883807, ConfigDetailContent(config, 0.toByte()), composer), composer, 384
                    )
                    DownloadOptionRow(
                        zy5.r(R.string.download_audio, composer), R.drawable.mic,
                        o55.J(1385593546, ConfigDetailContent(config, 1.toByte()), composer), composer, 384
                    )
                    DownloadOptionRow(
                        zy5.r(R.string.download_subtitle, composer), R.drawable.closed_caption,
                        o55.J(-1101099991, SharedComposeLambda(config, offLabel, 22.toByte()), composer), composer,
                        384
                    )
                    composer.q(false)
                    audioCollection = audioTracks
                } else if (stream != null) {
                    composer.f0(1060729466)
                    DownloadOptionRow(
                        zy5.r(R.string.download_server, composer), R.drawable.server,
                        o55.J(2058864088, StreamDetailContent(stream, 0.toByte()), composer), composer, 384
                    )
                    DownloadOptionRow(
                        zy5.r(R.string.download_audio, composer), R.drawable.mic,
                        o55.J(-931081727, StreamDetailContent(stream, 1.toByte()), composer), composer, 384
                    )
                    DownloadOptionRow(
                        zy5.r(R.string.download_subtitle, composer), R.drawable.closed_caption,
                        o55.J(1653213088, SharedComposeLambda(stream, offLabel, 23.toByte()), composer), composer,
                        384
                    )
                    composer.q(false)
                    audioCollection = audioTracks
                } else if (sources != null) {
                    composer.f0(1061825130)
                    val serverLabel = zy5.r(R.string.download_server, composer)
                    val serverPicker = SourcePickerContent(serverList, state, activeTask, onSelectServer, sources)
                    DownloadOptionRow(serverLabel, R.drawable.server, o55.J(2077290841, serverPicker, composer), composer, 384)
                    // The audio row is left out when there are no audio tracks, unless a refresh
                    // is running and the sources report audio options. Example: no tracks,
                    // isRefreshing true and hasAudioOptions true still show the row.
                    if (audioTracks.isEmpty() && (!isRefreshing || !sources.hasAudioOptions)) {
                        composer.f0(1065149477)
                        composer.q(false)
                        audioCollection = audioTracks
                    } else {
                        composer.f0(1062957436)
                        val audioLabel = zy5.r(R.string.download_audio, composer)
                        val audioPicker = SourcePickerContent(state, audioTracks, sources, activeTask, onSelectAudio)
                        audioCollection = audioTracks
                        DownloadOptionRow(audioLabel, R.drawable.mic, o55.J(73442782, audioPicker, composer), composer, 384)
                        composer.q(false)
                    }
                    DownloadOptionRow(
                        zy5.r(R.string.download_subtitle, composer), R.drawable.closed_caption,
                        o55.J(
                            -912654974,
                            SubtitlePickerContent(state, activeTask, subtitleOptions, defaultSubtitle, onSelectSubtitle, offLabel),
                            composer
                        ),
                        composer, 384
                    )
                    composer.q(false)
                } else {
                    audioCollection = audioTracks
                    composer.f0(1066002597)
                    composer.q(false)
                }
                xc9.f(
                    mu6.d(sc5.V(emptyModifier, 16.0f, 0.0f, 16.0f, 0.0f, 10), 1.0f), 0.0f,
                    (composer.j(colors) as d31).r, composer, 6, 2
                )
                val isExternal = (target.value as DownloadTarget) == externalTarget
                val qualityValue = selectedQuality.value as String
                // hasSubtitle needs a default subtitle in the sources and subtitles not hidden.
                val hasSubtitle = (if (sources != null) sources.defaultSubtitle else null) != null && !subtitlesHidden
                // busy is also true once a bulk has finished.
                val busy = isWorking || completedBulk != null
                val isBusy = state.isBusy
                val refreshing = state.isRefreshing
                val actionEnabled: Boolean
                // A finished bulk, or a running, pending or active task, always enables the
                // action. Otherwise it needs no loading or refreshing, existing sources, and
                // non-empty quality and audio lists. It is also disabled when only the other
                // target has a task.
                if (completedBulk == null) {
                    var taskInProgress = false
                    if (activeTask != null) {
                        val status = activeTask.status
                        if (activeTask.isRunning() || status.isPending() || status.isActive()) {
                            taskInProgress = true
                        }
                    }
                    actionEnabled = if (taskInProgress) {
                        true
                    } else {
                        !(isLoading || isRefreshing || sources == null || qualityOptions.isEmpty() ||
                            audioCollection.isEmpty() || activeTask == null && otherTask != null)
                    }
                } else {
                    actionEnabled = true
                }
                // Bulk mode uses the bulk hint. The button shows download_all in bulk mode or once
                // a bulk has finished.
                val hintRes = if (isBulk) R.string.bulk_download_reward_hint else R.string.rewarded_download_visit_hint
                val buttonRes = if (!isBulk && completedBulk == null) R.string.download else R.string.download_all
                // Choosing a config is allowed only when no config is in use, the sheet is not
                // busy and the active task is not QUEUED. A missing active task counts as not
                // queued.
                val canPickConfig = config == null && !state.isBusy &&
                    (if (activeTask != null) activeTask.status else null) != DownloadTaskStatus.QUEUED
                val hasSavedConfig = savedConfig != null
                val shownBulk = activeBulk ?: completedBulk
                val progressText: String?
                if (shownBulk == null) {
                    composer.f0(1068579812)
                    composer.q(false)
                    progressText = null
                } else {
                    composer.f0(1068579813)
                    progressText = ts3.o(shownBulk, bulkProgress, composer)
                    composer.q(false)
                }
                // Cancel is offered only while a bulk is active, not after it has finished.
                val cancelAction = if (activeBulk != null) cancelBulk else null
                val ready = state.isReady()
                // Both setters are remembered against their state object, so they are rebuilt only
                // when that object changes.
                val targetChangedForSetter = composer.f(target)
                var rememberedTargetSetter = composer.R()
                if (targetChangedForSetter || rememberedTargetSetter === empty) {
                    rememberedTargetSetter = StateSetter(target, 11.toByte())
                    composer.p0(rememberedTargetSetter)
                }
                val onTargetChange = rememberedTargetSetter as vx2
                val qualityChangedForSetter = composer.f(selectedQuality)
                var rememberedQualitySetter = composer.R()
                if (qualityChangedForSetter || rememberedQualitySetter === empty) {
                    rememberedQualitySetter = StateSetter(selectedQuality, 10.toByte())
                    composer.p0(rememberedQualitySetter)
                }
                val onQualityChange = rememberedQualitySetter as vx2
                // The confirm action is rebuilt when the finished bulk, onDismiss, the target
                // state, onDownloadAll or onDownload changes. 8388608 is 4 in onDownloadAll's
                // slot, bits 22–24, and 1048576 is 4 in onDownload's slot, bits 19–21.
                val confirmChanged = composer.h(completedBulk) or ((dirty and 0x380) == 256) or composer.f(target) or
                    ((0x1c00000 and dirty) == 8388608) or ((0x380000 and dirty) == 1048576)
                var rememberedConfirm = composer.R()
                if (confirmChanged || rememberedConfirm === empty) {
                    rememberedConfirm = DownloadConfirmAction(completedBulk, onDismiss, onDownloadAll, onDownload, target, 7.toByte())
                    composer.p0(rememberedConfirm)
                }
                val onConfirm = rememberedConfirm as vx2
                // The task click and task action wrappers are keyed on the active task and on
                // their callback's slot. 67108864 is 4 in bits 25–27, and 536870912 is 4 in bits
                // 28–30.
                val taskClickChanged = composer.h(activeTask) or ((0xe000000 and dirty) == 67108864)
                var rememberedTaskClick = composer.R()
                if (taskClickChanged || rememberedTaskClick === empty) {
                    rememberedTaskClick = TaskClickAction(activeTask, onTaskClick)
                    composer.p0(rememberedTaskClick)
                }
                val onActiveTaskClick = rememberedTaskClick as tx2
                val taskActionChanged = composer.h(activeTask) or ((0x70000000 and dirty) == 536870912)
                var rememberedTaskAction = composer.R()
                if (taskActionChanged || rememberedTaskAction === empty) {
                    rememberedTaskAction = TaskStateAction(activeTask, onTaskAction, 0.toByte())
                    composer.p0(rememberedTaskAction)
                }
                // (dirty shl 6) and 0xe000 moves onDismiss's slot from bits 7–9 to 13–15, its
                // position in n60.f's second mask.
                n60.f(
                    isExternal, onTargetChange, activeTask, otherTask, qualityOptions, qualityValue, onQualityChange,
                    hasSubtitle, busy, isBusy, actionEnabled, onConfirm, onActiveTaskClick, rememberedTaskAction as vx2,
                    onDismiss, refreshing, false, null, hintRes, buttonRes, canPickConfig, hasSavedConfig, progressText,
                    ready, cancelAction, composer, 0, (dirty shl 6) and 0xe000, 196608
                )
                composer.q(false)
            }
        }
        // Closes the inner scrolling column and then the outer column.
        composer.q(true)
        composer.q(true)
    } else {
        composer.Z()
        cancelBulk = onCancelBulk
        selectEpisodes = onSelectEpisodes
    }
    val scope = composer.u()
    if (scope != null) {
        scope.d = DownloadSheetContentRestart(
            state, isWorking, onDismiss, onSelectServer, onSelectAudio, onSelectSubtitle, onDownload, onDownloadAll,
            onTaskClick, onTaskAction, cancelBulk, selectEpisodes, changed, defaults
        )
    }
}

/**
 * Returns the same modifier instance when alpha is exactly 1.0. Any other alpha goes to wr8.z as
 * its third argument.
 */
fun withAlpha(modifier: nt4, alpha: Float): nt4 {
    if (alpha == 1.0f) {
        return modifier
    }
    return wr8.z(modifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, 0L, null, true, 0L, 0L, 1044475)
}

/**
 * Same behavior as newArrayList: empty input gives a new empty list, and otherwise jw's result is
 * copied.
 */
fun arrayListOfValues(vararg os: Any?): ArrayList<Any?> {
    if (os.isEmpty()) {
        return ArrayList()
    }
    return ArrayList(jw(os, true))
}

/**
 * Registers a close handler built from channel on source.a when that target is a gm0; any other
 * target is ignored. If the channel is already closed, the handler runs at once. Otherwise it is
 * installed by a compare-and-swap on the field at offset gm0.h, and only one handler may occupy
 * that field.
 */
fun attachCloseHandler(channel: pm0, source: qj8) {
    val target = source.a
    var cause: Throwable? = null
    val byteChannel: gm0? = if (target is gm0) target else null
    if (byteChannel != null) {
        val handler = m0(channel, 25.toByte())
        val closed = byteChannel._closedCause as ky0?
        if (closed != null) {
            val closeCause = closed.a
            if (closeCause != null) {
                // The cause is mapped before being passed on. A be1 supplies its own a(), a
                // CancellationException is rebuilt by ts3.c from its message and cause, and
                // anything else is wrapped in ny0. A close without a cause passes null.
                cause = if (closeCause is be1) {
                    closeCause.a()
                } else if (closeCause is CancellationException) {
                    ts3.c(closeCause.message, closed.a)
                } else {
                    ny0(closeCause)
                }
            }
            handler.invoke(cause)
            return
        }
        // The CAS installs the handler only into an empty field. If it fails while the field is
        // still empty, it retries; if another handler is already there, the loop ends at nl1.p.
        do {
            val unsafe: Unsafe = bx.a
            val offset = gm0.h
            if (unsafe.compareAndSwapObject(byteChannel, offset, null, handler)) {
                // The channel may have closed between the first check and the install, so the
                // close state is read again.
                val closedNow = byteChannel._closedCause as ky0?
                if (closedNow != null) {
                    do {
                        val unsafeAgain: Unsafe = bx.a
                        val offsetAgain = gm0.h
                        // A second CAS that removes the handler decides who invokes it. If this
                        // thread removes it, this thread calls it with the mapped cause. If the
                        // field no longer holds the handler, the loop ends and the function
                        // returns without calling it here.
                        if (unsafeAgain.compareAndSwapObject(byteChannel, offsetAgain, handler, null)) {
                            val closeCause = closedNow.a
                            if (closeCause != null) {
                                cause = if (closeCause is be1) {
                                    closeCause.a()
                                } else if (closeCause is CancellationException) {
                                    ts3.c(closeCause.message, closedNow.a)
                                } else {
                                    ny0(closeCause)
                                }
                            }
                            handler.invoke(cause)
                            return
                        }
                    } while (unsafeAgain.getObjectVolatile(byteChannel, offsetAgain) === handler)
                }
                return
            }
        } while (unsafe.getObjectVolatile(byteChannel, offset) == null)
        nl1.p("Only one invokeOnClose handler is supported per channel")
        return
    }
}

/**
 * Binary search for comparable using the sign of us3.q, so list must already be sorted in that
 * order. Returns the index of a match, or minus the insertion point minus one. Example: [1, 3, 5]
 * searched for 4 ends with low 2 and returns -3.
 */
fun binarySearchList(list: ArrayList<*>, comparable: Comparable<*>?): Int {
    val size = list.size
    checkToIndex(list.size, size)
    var high = size - 1
    var low = 0
    while (low <= high) {
        // ushr 1 halves the sum as an unsigned value, so a large low + high cannot produce a
        // negative midpoint.
        val mid = (low + high) ushr 1
        val comparison = us3.q(list[mid] as Comparable<*>?, comparable)
        if (comparison < 0) {
            low = mid + 1
            continue
        }
        if (comparison <= 0) {
            return mid
        }
        high = mid - 1
    }
    low++
    return -low
}

/**
 * Receives the response body as pm0 through response.G().a, using type info built for pm0. If
 * g16.c throws while building the Kotlin type, the exception is dropped and the type info carries
 * null.
 */
suspend fun readBodyChannel(response: qh3): pm0 {
    val call = response.G()
    val type = g16.a(pm0::class.java)
    var kotlinType: ms7? = null
    try {
        kotlinType = g16.c(pm0::class.java)
    } catch (e: Throwable) {
    }
    val typeInfo = hs7(type, false, kotlinType)
    return call.a(typeInfo) as pm0
}

/**
 * Reads the whole body as text. The charset comes from the Content-Type header when the header is
 * present and ld1.a finds a charset in it; otherwise the charset argument is used.
 */
suspend fun readBodyText(response: qh3, charset: Charset): String {
    val contentTypeHeader = response.a().get("Content-Type")
    val contentType: jd1? = if (contentTypeHeader != null) {
        wb.E(contentTypeHeader)
    } else {
        null
    }
    val responseCharset: Charset? = if (contentType != null) ld1.a(contentType) else null
    val decoder: CharsetDecoder = (responseCharset ?: charset).newDecoder()
    val call = response.G()
    val type = g16.a(my6::class.java)
    var kotlinType: ms7? = null
    try {
        kotlinType = g16.c(my6::class.java)
    } catch (e: Throwable) {
    }
    val typeInfo = hs7(type, false, kotlinType)
    val source = call.a(typeInfo) as my6
    // Capacity and byteCount are both read from source.b().D and capped at Int.MAX_VALUE.
    // byteCount is read after source.f runs, so the two values can differ.
    val capacity = Math.min(2147483647L, source.b().D).toInt()
    val builder = StringBuilder(capacity)
    source.f(2147483647L)
    val byteCount = Math.min(source.b().D, 2147483647L)
    val decoderCharset = decoder.charset()
    val text: String
    // A charset equal to lv0.a takes the z26.f path. Every other charset is decoded through a36.j
    // with that charset.
    if (decoderCharset.equals(lv0.a)) {
        source.h0(byteCount)
        text = z26.f(source.b(), byteCount)
    } else {
        val targetCharset = decoder.charset()
        source.h0(byteCount)
        text = a36.j(source.b(), byteCount, targetCharset)
    }
    builder.append(text as CharSequence)
    return builder.toString()
}

/**
 * Integer's constructor allocates a new object on each call, so two calls never return the same
 * instance.
 */
fun newBoxedInt(i: Int): Int? {
    return java.lang.Integer(i) as Int?
}

/**
 * Calls i() and sets D before checking the count. A builder whose C is 0 is replaced by the shared
 * v84.E.
 */
fun finishListBuilder(builder: v84): v84 {
    builder.i()
    builder.D = true
    if (builder.C > 0) {
        return builder
    }
    return v84.E
}

/**
 * Returns three entries: the header itself, then two 8-byte longs in native byte order. The first
 * long is the 16-bit little-endian value at header bytes 10 and 11, scaled by 1,000,000,000 /
 * 48,000, so the header needs at least 12 bytes. Example: bytes 0x38 and 0x01 give 312, and 312 *
 * 1,000,000,000 / 48,000 = 6,500,000. The second long is the constant 80,000,000.
 */
fun buildOpusInitializationData(header: ByteArray): ArrayList<ByteArray> {
    val preSkipNanos = (((header[11].toInt() and 0xff) shl 8) or (header[10].toInt() and 0xff)) * 1000000000L / 48000L
    val list = ArrayList<ByteArray>(3)
    list.add(header)
    list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array())
    list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
    return list
}

/**
 * A dx6 passes only when its c() is t82.U, t82.f0 or t82.X, and its inner value is then checked
 * recursively, with a null inner value accepted. Any other value fails if it is both fy2 and
 * Serializable. Otherwise it passes only as an instance of one of the seven PARCELABLE_TYPES, and
 * null fails because isInstance(null) is false.
 */
fun canBeSavedToBundle(value: Any?): Boolean {
    if (value !is dx6) {
        if (value is fy2 && value is Serializable) {
            return false
        }
        for (i in 0 until 7) {
            if (PARCELABLE_TYPES[i].isInstance(value)) {
                return true
            }
        }
        return false
    }
    if (value.c() !== t82.U && value.c() !== t82.f0 && value.c() !== t82.X) {
        return false
    }
    val inner = value.value
    if (inner != null) {
        return canBeSavedToBundle(inner)
    }
    return true
}

/**
 * Returns null for a null handler. Otherwise returns a dynamic proxy defined in R's class loader
 * that implements only c and sends every call to handler.
 */
fun createProxy(c: Class<*>, handler: InvocationHandler?): Any? {
    if (handler == null) {
        return null
    }
    return c.cast(Proxy.newProxyInstance(R::class.java.classLoader, arrayOf(c), handler))
}

/**
 * Wraps action in a dt block and builds an xt0 over flow with the ta2.B context, -2 and SUSPEND.
 * The result passes through sc5.o with 0 and is collected with i55.B, and the function suspends
 * until that collect returns.
 */
suspend fun collectWithHandler(flow: sp2, action: jy2) {
    val block = dt(action, null, 1.toByte())
    val overflow = zi0.SUSPEND
    val context = ta2.B
    sc5.o(xt0(block, flow, context, -2, overflow), 0).collect(i55.B)
}

/**
 * Creates a v84 with 10 passed to its constructor; finishListBuilder is the counterpart that sets
 * its D.
 */
fun newListBuilder(): v84 {
    return v84(10)
}
