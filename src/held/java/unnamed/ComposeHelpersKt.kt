package unnamed

import android.view.MotionEvent
import androidx.work.impl.WorkDatabase
import com.soltetor.android.R
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Starts null and is filled by getBackgroundExecutor under its lock on first use. Because the
 * field is a public var, code elsewhere can also assign it, and a later getBackgroundExecutor call
 * creates a fresh executor whenever it finds null.
 */
@JvmField
var backgroundExecutor: ExecutorService? = null

/**
 * Built once when the file's class loads and then shared by every reader, with one instance at -1
 * and one at 1 for each axis.
 */
@JvmField
val horizontalStart = HorizontalBias(-1.0f)

@JvmField
val horizontalEnd = HorizontalBias(1.0f)

@JvmField
val verticalTop = VerticalBias(-1.0f)

@JvmField
val verticalBottom = VerticalBias(1.0f)

@JvmField
val singletonContent = ComposableBlock(872950111, false, ComposableLambdas(19.toByte()))

@JvmField
val sharedRegistry = SharedRegistry(SharedRegistryState())

/**
 * jsonNameIndex uses this single instance as the key inside each descriptor's inner cache map, so
 * every lookup for the same descriptor and cache finds the alternative-name map stored by the
 * first lookup that built it.
 */
@JvmField
val jsonNamesKey = SchemaCacheKey()

@JvmField
val firstLock = Any()

@JvmField
val callbackHolder = CallbackHolder(25.toByte(), false)

@JvmField
val secondLock = Any()

/**
 * buildOptions assigns this same instance as defaultValue on every builder it creates, so all
 * those builders share one marker object instead of each getting its own.
 */
@JvmField
val defaultRepeatingMarker = RepeatingMarker(1.toByte())

fun ignoresUnknownKeys(json: JsonInstance, descriptor: DescriptorInfo): Boolean {
    // Returns true when the global ignoreUnknownKeys setting is on. Otherwise only descriptors
    // annotated with IgnoreUnknownKeysMarker ignore unknown keys.
    if (!json.configuration.ignoreUnknownKeys) {
        // any over an empty annotation list is false, so with the global setting off, a descriptor
        // that carries no annotations keeps rejecting unknown keys. One matching annotation
        // anywhere in the list is enough to return true.
        return descriptor.annotations.any { it is IgnoreUnknownKeysMarker }
    }
    return true
}

fun isLayoutActive(node: LayoutNodeImpl): Boolean {
    // States 1 and 3 count as active, and 0 and 2 do not. State 4 takes its answer from the
    // nearest parent, and reaching the root in that state is an error.
    when (node.layoutDelegate.layoutState.ordinal) {
        0 -> return false
        1, 3 -> return true
        2 -> return false
        4 -> {
            val parent = node.parent()
            if (parent != null) {
                // The recursion climbs one parent per call, so a chain of ancestors that are all
                // in state 4 is walked until the first ancestor in another state answers. The call
                // depth equals the length of that chain.
                return isLayoutActive(parent)
            }
            ErrorHelper.illegalState("no parent for idle node")
            // Reached only if illegalState returns instead of throwing, and in that case a
            // parentless idle node is reported as not active.
            return false
        }
        else -> {
            BranchHelper.noWhenBranchMatched()
            // Ordinals above 4 end here. As in the branch above, false is the answer only when
            // noWhenBranchMatched returns.
            return false
        }
    }
}

fun isMetadataSupported(entry: MetadataEntry): Boolean {
    // Orientation and location entries are always supported. Timestamp and mdta entries are
    // accepted only when they pass the checks below, and any other kind is rejected.
    if (entry !is OrientationEntry && entry !is LocationEntry) {
        if (entry is TimestampEntry) {
            // Timestamps have to fit into an unsigned 32-bit field
            if (entry.creationTimestamp <= 4294967295L && entry.modificationTimestamp <= 4294967295L) {
                return true
            }
        }
        // A timestamp entry that failed the range check also reaches this test, so it ends at
        // false unless the same object is also an MdtaEntry.
        if (entry is MdtaEntry) {
            val typeIndicator = entry.typeIndicator
            // Only type indicators 1 and 23 are accepted for mdta entries.
            if (typeIndicator == 1 || typeIndicator == 23) {
                return true
            }
        }
        return false
    }
    return true
}

fun checkDescriptorKind(json: JsonInstance, descriptor: DescriptorInfo) {
    descriptor.kind == SerialKinds.contextual
}

/**
 * then places the new element after the existing elements of modifier, so the callback element
 * comes last in the combined chain. The receiver chain itself is left as it was and a new chain is
 * returned.
 */
fun withCallbackModifier(modifier: UiModifier, callback: Callback1): UiModifier {
    return modifier.then(CallbackModifierElement(callback))
}

fun isMutatingMethod(method: String): Boolean {
    // Every method other than GET and HEAD counts as mutating, including unknown ones. The
    // comparison is case-sensitive.
    return method != "GET" && method != "HEAD"
}

fun rememberSheetScaffoldState(sheetState: SheetStateHolder?, composer: ComposeContext, defaults: Int): ScaffoldStateHolder {
    var sheetState = sheetState
    val empty = ComposeConstants.empty
    // Bit 1 of defaults means no sheet state was passed, so one is created with a remembered
    // confirm callback.
    if ((defaults and 1) != 0) {
        // Slots are consumed in the order they are read: the confirm callback here, then the
        // snackbar state, then the holder. Reordering these reads would hand each one a value
        // remembered for another. The confirm callback is created once and kept, so the sheet
        // state receives the same callback instance in later compositions.
        var confirm = composer.rememberedValue()
        if (confirm === empty) {
            confirm = LambdaBundle(6.toByte())
            composer.updateRememberedValue(confirm)
        }
        // The new sheet state replaces the null argument, and the changed check below compares
        // this value. A different sheet state instance therefore also forces a new scaffold
        // holder.
        sheetState = SheetStates.rememberSheetState(false, confirm as Callback1, SheetPosition.PartiallyExpanded, composer, 0, 49)
    }
    var snackbar = composer.rememberedValue()
    if (snackbar === empty) {
        // The snackbar state has no keys and is created only on the first composition, so the same
        // instance survives every recomposition of this call site.
        snackbar = SnackbarState()
        composer.updateRememberedValue(snackbar)
    }
    val snackbarState = snackbar as SnackbarState
    // The scaffold holder is rebuilt whenever either the sheet state or the snackbar state
    // instance changes, so it never keeps a stale reference.
    val invalid = composer.changed(sheetState) or composer.changed(snackbarState)
    var state = composer.rememberedValue()
    if (invalid || state === empty) {
        state = ScaffoldStateHolder(sheetState, snackbarState)
        composer.updateRememberedValue(state)
    }
    return state as ScaffoldStateHolder
}

fun checkIndex(index: Int, name: String) {
    // Only negative indices are rejected. No upper bound is checked here.
    if (index < 0) {
        throw IndexOutOfBoundsException("Illegal index $index, $name expects only non-negative indices")
    }
}

// Rounds both packed float halves to whole numbers and packs them as ints
fun roundPacked(packed: Long): Long {
    // Each half is read as float bits and rounded to the nearest int, so (2.5f, -1.6f) packs as
    // (3, -2). The low half is masked so a negative int cannot sign-extend over the high half.
    return (Math.round(Float.fromBits((packed shr 32).toInt())).toLong() shl 32) or
        (Math.round(Float.fromBits((packed and 0xffffffffL).toInt())).toLong() and 0xffffffffL)
}

fun startCoroutineCancellable(continuation: ContinuationLike, completion: CompletionTarget) {
    try {
        // Any exception thrown while starting the coroutine is sent to the completion as a failure
        // and then thrown again.
        DispatchedResumer.resumeCancellable(CoroutineIntrinsicsHelper.intercepted(continuation), UnitValue.INSTANCE)
    } catch (e: Throwable) {
        // The try covers both the interception and the resume call, so an error in either one
        // reaches failCompletion, which unwraps a dispatch wrapper before reporting it.
        failCompletion(completion, e)
    }
}

// Truncates both packed float halves towards zero and packs them as ints
fun truncatePacked(packed: Long): Long {
    // Kotlin's Float.toInt truncates towards zero and saturates, so (2.9f, -2.9f) packs as (2,
    // -2), NaN becomes 0 and values past the Int range clamp to Int.MIN_VALUE or Int.MAX_VALUE.
    return (Float.fromBits((packed shr 32).toInt()).toInt().toLong() shl 32) or
        (Float.fromBits((packed and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL)
}

fun dispatchMotionEvent(event: PointerInputEvent, offset: Long, handler: Callback1, cancel: Boolean) {
    val motionEvent: MotionEvent? = event.motionEvent()
    // A null MotionEvent skips the handler entirely and falls through to the illegalState call at
    // the end.
    if (motionEvent != null) {
        val action = motionEvent.action
        if (cancel) {
            // Action 3 is MotionEvent.ACTION_CANCEL, and the original action is put back after the
            // handler runs.
            motionEvent.action = 3
        }
        // The offset holds two floats as raw bits, x in the high 32 bits and y in the low 32 bits.
        val x = (offset shr 32).toInt()
        // The offset is applied with its sign flipped. For an offset of (10, 20), a touch at (15,
        // 25) reads as (5, 5) inside the handler, and the second offsetLocation adds (10, 20) back
        // so the caller sees the original coordinates.
        val dx = -Float.fromBits(x)
        val y = (offset and 0xffffffffL).toInt()
        // The event is shifted into the receiver's local space for the handler, then shifted back
        // and its action restored below, because the same MotionEvent is still used after this
        // call.
        motionEvent.offsetLocation(dx, -Float.fromBits(y))
        handler.invoke(motionEvent)
        motionEvent.offsetLocation(Float.fromBits(x), Float.fromBits(y))
        // The saved action is restored whether or not cancel replaced it, so after a normal return
        // the event carries its original action and position.
        motionEvent.action = action
        return
    }
    ErrorHelper.illegalState("The PointerEvent receiver cannot have a null MotionEvent.")
}

// Converts both packed int halves to floats and packs their raw bits
fun intPairToFloatPair(packed: Long): Long {
    // Inverse direction of the two helpers above: (3, -2) packs as the raw bits of (3.0f, -2.0f),
    // with the low half masked to stop sign extension.
    return ((packed shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
        ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
}

fun formatOneDecimal(value: Float): String {
    // NaN and the infinities are returned as text early, since scaling them by ten and converting
    // to Int would lose them.
    if (value.isNaN()) {
        return "NaN"
    }
    if (value.isInfinite()) {
        if (value < 0.0f) {
            return "-Infinity"
        }
        return "Infinity"
    }
    // Rounds half up at one decimal place, so 2.34f gives "2.3" and 2.35f gives about "2.4".
    // Because toInt truncates towards zero, negative values round differently from positive ones.
    val scaled = value * 10.0f
    val whole = scaled.toInt()
    // The int is divided back by ten and printed with Float's toString, so 23 gives "2.3" and 20
    // gives "2.0" with its trailing zero. For -2.36f, scaled is -23.6, toInt gives -23, and the
    // difference -0.6 is below 0.5, so the result is "-2.3".
    return ((if (scaled - whole >= 0.5f) whole + 1 else whole) / 10.0f).toString()
}

// Runs the suspending block with the caller's continuation and returns its result or the suspension marker
fun invokeSuspending(block: Callback1, continuation: ContinuationLike): Any? {
    return block.invoke(continuation)
}

fun makeBox(type: String, payloads: List<ByteBuffer>): ByteBuffer {
    // The eight header bytes are a 4-byte size followed by a 4-byte type, and the size field
    // includes them, so a 100-byte payload gives a box of 108.
    var size = 8
    // Each remaining() is summed as an Int before anything is copied. Payloads are read from their
    // current positions, so only the bytes between position and limit count towards the size.
    for (index in 0 until payloads.size) {
        size += payloads[index].remaining()
    }
    // allocate returns a heap buffer in big-endian order, so putInt writes the size with its most
    // significant byte first.
    val buffer = ByteBuffer.allocate(size)
    buffer.putInt(size)
    // Only the first four UTF-8 bytes of the type are written. A type shorter than four bytes
    // makes put throw.
    buffer.put(type.toByteArray(StandardCharsets.UTF_8), 0, 4)
    for (index in 0 until payloads.size) {
        // Each put advances the payload buffer's position, so the payloads are used up and read as
        // empty on any later call.
        buffer.put(payloads[index])
    }
    (buffer as Buffer).flip()
    // flip sets the limit to the number of bytes written and the position to zero, so the returned
    // box is ready to be read or written out from its first header byte.
    return buffer
}

fun makeBox(type: String, payload: ByteBuffer): ByteBuffer {
    // The type is encoded to UTF-8 before delegating. A type of four ASCII characters gives
    // exactly four bytes, while characters outside ASCII take more than one byte each, and only
    // the first four bytes of the encoding are written.
    return makeBox(type.toByteArray(StandardCharsets.UTF_8), payload)
}

fun makeBox(type: ByteArray, payload: ByteBuffer): ByteBuffer {
    // The remaining count is taken before the put below consumes the payload. Reading it after the
    // put would give zero.
    val buffer = ByteBuffer.allocate(payload.remaining() + 8)
    buffer.putInt(payload.remaining() + 8)
    // A type array shorter than four bytes makes this put throw IndexOutOfBoundsException before
    // any payload byte is copied, and a longer array is cut to its first four bytes. As in the
    // list variant, a 100-byte payload gives a 108-byte box.
    buffer.put(type, 0, 4)
    buffer.put(payload)
    (buffer as Buffer).flip()
    return buffer
}

fun withRemoteWorkerName(workers: List<*>, spec: WorkSpecData): WorkSpecData {
    // Applies only to specs that carry the package and class name arguments but no remote worker
    // name yet. Specs in any other state are returned unchanged.
    val hasRemoteName = spec.input.hasKey("androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME")
    val hasPackageName = spec.input.hasKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME")
    val hasClassName = spec.input.hasKey("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME")
    // All three checks must hold. A spec that already has the remote name is returned as it is, so
    // calling this again on a returned spec gives back that same spec.
    if (!hasRemoteName && hasPackageName && hasClassName) {
        val workerClassName = spec.workerClassName
        val builder = DataBuilder(1.toByte())
        val input = spec.input
        // Copies all existing input values and then adds the remote name, which is set to the
        // spec's own worker class name.
        builder.putAll(input.values)
        // The put goes straight into the builder's map after putAll has copied the old input, so
        // the new entry sits alongside every original key.
        builder.values.put(
            "androidx.work.multiprocess.RemoteListenableDelegatingWorker.ARGUMENT_REMOTE_LISTENABLE_WORKER_NAME",
            workerClassName
        )
        // The returned spec names the delegating worker class. The class it named before now
        // travels in the input under the remote-name key, so that name can still be read from the
        // copy.
        return WorkSpecData.copy(spec, null, "androidx.work.multiprocess.RemoteListenableDelegatingWorker", builder.build(), 0, 0L, 0, 0, 0L, 0, 33554411)
    }
    return spec
}

fun buildOptions(keys: Set<OptionKey>): OptionMapBuilder? {
    val builder = OptionMapBuilder(3.toByte())
    // Each repeating key is moved into the repeating map and out of the single map, and each other
    // key the reverse way, so a key is never held by both maps.
    builder.defaultValue = defaultRepeatingMarker
    // keys is a Set, so each key is handled once. Afterwards every key sits in exactly one of the
    // two maps: the repeating map if its repeating flag is true, and the single map otherwise.
    for (key in keys) {
        val repeatingValues = builder.repeatingValues as HashMap<Any?, Any?>
        val singleValues = builder.singleValues as HashMap<Any?, Any?>
        ArgChecks.notNullArg(key, "key")
        val repeating = key.repeating
        if (repeating) {
            val marker = OptionMapBuilder.repeatingMarker
            if (repeating) {
                singleValues.remove(key)
                repeatingValues.put(key, marker)
                continue
            }
            ErrorHelper.illegalState("key must be repeating")
            return null
        }
        val marker = OptionMapBuilder.singleMarker
        repeatingValues.remove(key)
        singleValues.put(key, marker)
    }
    // The builder is returned on every path through the loop. null comes back only if illegalState
    // returns instead of throwing.
    return builder
}

fun airingCountdown(seconds: Long, style: TextStyling, modifier: UiModifier?, composer: ComposeContext, changed: Int) {
    composer.startRestartGroup(873076138)
    // The 4 or 2 and 32 or 16 terms mark seconds and style as changed or unchanged, while 0x180
    // fills the modifier's bits with a fixed value, so the modifier argument is never compared.
    // With that field fixed, (dirty and 0x93) != 146 holds when seconds or style was marked
    // changed or bit 0 is set.
    val dirty = changed or (if (composer.changed(seconds)) 4 else 2) or (if (composer.changed(style)) 32 else 16) or 0x180
    val usedModifier: UiModifier?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // Negative seconds show as zero. For example, 90061 seconds shows as "1d 01:01:01".
        val clamped = if (seconds < 0L) 0L else seconds
        // Tracing 90061: days is 1, hours are 90061 / 3600 = 25, which becomes 1 modulo 24,
        // minutes are 1501 modulo 60 = 1, and seconds are 90061 modulo 60 = 1. Each part is padded
        // to two digits.
        val days = clamped / 86400L
        // The hours are taken modulo 24 because whole days go into the "d" prefix.
        var label = StringsHelper.leftPad(2, (clamped / 3600L % 24L).toString()) + ":" +
            StringsHelper.leftPad(2, (clamped / 60L % 60L).toString()) + ":" +
            StringsHelper.leftPad(2, (clamped % 60L).toString())
        if (days > 0L) {
            // A label without days has a fixed width of eight characters, such as "00:00:59". With
            // days, the prefix adds the day count, "d" and a space, so the label grows by at least
            // three characters.
            label = "${days}d $label"
        }
        // The tabular style is rebuilt only when the style argument changed, using the changed
        // bits for parameter two.
        val styleChanged = (dirty and 0x70) == 32
        var remembered = composer.rememberedValue()
        val empty = ComposeConstants.empty
        if (styleChanged || remembered === empty) {
            // A null or blank setting from the style is dropped, leaving just "'tnum' 1".
            // Otherwise tnum is appended after the existing settings, with ", " between them.
            val features = style.spanStyle.fontFeatureSettings
            // Tabular figures keep the digits from shifting while they change
            remembered = TextStyling.copyWith(
                style, 0L, 0L, null, null,
                arrayOf(if (features == null || features.isBlank()) null else features, "'tnum' 1").filterNotNull().joinToString(", "),
                0L, null, 0L, null, 16777151
            )
            composer.updateRememberedValue(remembered)
        }
        val tabularStyle = remembered as TextStyling
        // The semantics block is keyed on the label text, so it is rebuilt whenever the formatted
        // string differs from the one in the previous composition.
        val labelChanged = composer.changed(label)
        var semanticsBlock = composer.rememberedValue()
        if (labelChanged || semanticsBlock === empty) {
            semanticsBlock = SemanticsLabel(label, 0.toByte())
            composer.updateRememberedValue(semanticsBlock)
        }
        val semanticsCallback = semanticsBlock as Callback1
        val root = EmptyModifier.INSTANCE
        // The semantics are attached to the row's modifier, so the whole label is set once, on the
        // row node.
        val rowModifier = Semantics.semantics(root, semanticsCallback)
        val measurePolicy = Rows.rowMeasurePolicy(LayoutSupport.startArrangement, Alignments.centerVertically, composer, 0)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, rowModifier)
        // The reusable-node sequence must keep this order: start, then create or reuse the node,
        // then the setters. The setters write into the node that createNode made or that useNode
        // selected, and composer.end(true) after the loop closes it.
        composer.startReusableNode()
        if (composer.insertingNow) {
            composer.createNode(LayoutNodeImpl.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeSupport.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(ComposeSupport.setLocalMap, composer, localMap)
        NodeUpdater.set(ComposeSupport.setCompositeKeyHash, composer, keyHash)
        NodeUpdater.reconcile(composer)
        NodeUpdater.set(ComposeSupport.setModifier, composer, materialized)
        // This replace group encloses the per-character loop, so the number of child groups can
        // change, for example when a day prefix appears, without shifting groups outside it.
        composer.startReplaceGroup(-1865205294)
        var index = 0
        var position = 0
        while (position < label.length) {
            val ch = label[position]
            // index and position advance together, so index always equals position. For
            // "00:00:59", the final '9' gets key 0 and the first '0' gets key 7.
            val next = index + 1
            // Each character's group is keyed by its distance from the end of the label, so the
            // seconds digits keep their identity when the label grows, for example when a day
            // prefix appears.
            composer.startMovableGroup(1197764816, label.length - 1 - index)
            // Only digits animate between values. Colons and the day prefix are drawn as plain
            // text.
            if (Character.isDigit(ch)) {
                composer.startReplaceGroup(-1523935327)
                val digitModifier = ModifierExtensions.wrapContent(root)
                var transition = composer.rememberedValue()
                // The transition spec has no keys, so each digit group builds it once and keeps it
                // for as long as that group exists.
                if (transition === empty) {
                    transition = TransitionSpecs(3.toByte())
                    composer.updateRememberedValue(transition)
                }
                // The character is the animated target, so when 59 becomes 58 only the group
                // holding the last digit sees a new value and animates. The digit content is drawn
                // with the tabular style built above.
                ComposeAnimations.animatedContent(
                    ch, digitModifier, transition as Callback1, null, "Airing countdown digit", null,
                    ComposeAnimations.rememberComposableLambda(-447674276, DigitContent(tabularStyle, 0.toByte()), composer),
                    composer, 1597872, 40
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1522767278)
                Texts.text(
                    ch.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 0, tabularStyle, composer, 0,
                    27648, 106494
                )
                composer.end(false)
            }
            // Closes the movable group opened for this character. Each iteration opens and closes
            // exactly one such group, whichever branch ran, which keeps the groups balanced.
            composer.end(false)
            position++
            index = next
        }
        // The first end closes the replace group around the loop, and the second, with true,
        // closes the row node started by startReusableNode.
        composer.end(false)
        composer.end(true)
        // On this path the restarter receives the empty modifier instead of the modifier argument.
        // The skip path below passes the argument through unchanged.
        usedModifier = root
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter keeps seconds, style, the modifier used and the caller's changed mask, so
        // the composer can run this function again by itself when its inputs are invalidated.
        restartScope.updateBlock = CountdownRestarter(seconds, style, usedModifier, changed)
    }
}

fun storageMenu(
    expanded: Boolean, options: List<*>, onSelect: Callback1, onDismiss: Callback0, modifier: UiModifier?,
    shape: ShapeValue?, composer: ComposeContext, changed: Int
) {
    composer.startRestartGroup(-919452528)
    // Only expanded, options and onSelect are compared here. 0xb6000 ors in constant bits for the
    // parameters after onSelect without calling changed on them.
    val dirty = changed or (if (composer.changed(expanded)) 4 else 2) or (if (composer.changed(options)) 32 else 16) or
        (if (composer.changedInstance(onSelect)) 256 else 128) or 0xb6000
    val usedModifier: UiModifier?
    val usedShape: ShapeValue?
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        composer.startDefaults()
        val maskedDirty: Int
        // The caller's modifier and shape are kept only when defaults were already applied and are
        // still valid. Otherwise the defaults are used.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            // Both branches clear the bits under 0x380000 from dirty. Of the masked word, only the
            // expanded bits under 0xe reach the dropdown call below.
            maskedDirty = dirty and 0x380000.inv()
            usedModifier = modifier
            usedShape = shape
        } else {
            usedShape = MenuShapes.standard
            maskedDirty = dirty and 0x380000.inv()
            usedModifier = EmptyModifier.INSTANCE
        }
        composer.endDefaults()
        val shapesLocal = ShapeLocals.localShapes
        // The large shape is read here for the menu and read again for the border below, so the
        // border follows the same outline as the menu container.
        val largeShape = (composer.consume(shapesLocal) as AppShapes).large
        val colorsLocal = ColorLocals.localColors
        val containerColor = (composer.consume(colorsLocal) as AppColors).surfaceContainer
        // The border is 0.5 wide, in onSurface at 12 percent alpha, and the width is bounded
        // through sizeIn with 168 and 240 as its arguments. The border is applied to the chosen
        // modifier before sizeIn wraps it.
        Menus.dropdownMenu(
            expanded, onDismiss,
            Sizes.sizeIn(
                Borders.border(
                    usedModifier, 0.5f,
                    ColorValue.withAlpha(0.12f, (composer.consume(colorsLocal) as AppColors).onSurface),
                    (composer.consume(shapesLocal) as AppShapes).large
                ), 168.0f, 240.0f
            ),
            null, null, largeShape, containerColor, 0.0f,
            ComposeAnimations.rememberComposableLambda(-494183691, MenuContent(options, usedShape, onSelect, onDismiss, 3.toByte()), composer),
            composer, (maskedDirty and 0xe) or 0xc30
        )
    } else {
        composer.skipToGroupEnd()
        usedModifier = modifier
        usedShape = shape
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter keeps the modifier and shape actually used, so a restart passes the
        // defaults when they were applied, not the original arguments.
        restartScope.updateBlock = MenuRestarter(expanded, options, onSelect, onDismiss, usedModifier, usedShape, changed)
    }
}

fun newScopeRegistry(): ScopeRegistry {
    // Each call returns a new registry, and nothing is cached or shared between calls.
    return ScopeRegistry()
}

fun sheetScaffold(
    sheetContent: ComposableBlock, modifier: UiModifier, scaffoldState: ScaffoldStateHolder, peekHeight: Float,
    sheetMaxWidth: Float, sheetShape: ShapeSpec, sheetContainerColor: Long, sheetContentColor: Long,
    sheetElevation: Float, dragHandle: ComposableBlock, swipeEnabled: Boolean, topBar: ComposableBlock?,
    containerColor: Long, contentColor: Long, content: ComposableBlock, composer: ComposeContext, changed: Int,
    defaults: Int
) {
    var sheetMaxWidth = sheetMaxWidth
    var sheetContentColor = sheetContentColor
    var sheetElevation = sheetElevation
    var swipeEnabled = swipeEnabled
    var contentColor = contentColor
    var topBarValue = topBar
    composer.startRestartGroup(920075480)
    // modifier is compared only when the caller left its bits in changed at zero. scaffoldState is
    // always compared, and sheetMaxWidth is handled next.
    val base = (if ((changed and 0x30) == 0) changed or (if (composer.changed(modifier)) 32 else 16) else changed) or
        (if (composer.changed(scaffoldState)) 256 else 128)
    val widthDefault = defaults and 0x10
    // Bit 0x10 of defaults means the caller left sheetMaxWidth at its default, so its changed bits
    // are forced to "static" instead of being compared.
    val withWidth = if (widthDefault != 0) {
        base or 0x6000
    } else {
        base or (if (composer.changed(sheetMaxWidth)) 16384 else 8192)
    }
    // 0x36400000 ors in constant bits for the parameters after sheetContainerColor, in place of
    // comparisons.
    val dirty = withWidth or (if (composer.changed(sheetShape)) 131072 else 65536) or
        (if (composer.changed(sheetContainerColor)) 1048576 else 524288) or 0x36400000
    // The second argument is true when bit 0 is set, or when any field under the mask has its low
    // bit clear, which is the pattern the code above produces for a parameter that was compared
    // and reported changed.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
        composer.startDefaults()
        // With bit 0 of changed set and the defaults still valid, the caller's values are kept.
        // Otherwise sheetContentColor, sheetElevation, topBar, contentColor and swipeEnabled are
        // replaced by defaults whatever was passed, while sheetMaxWidth takes its default only
        // when bit 0x10 of defaults is set.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            sheetMaxWidth = if (widthDefault != 0) SheetDefaults.maxWidth else sheetMaxWidth
            // The sheet content colour is derived from sheetContainerColor, and the main content
            // colour below is derived from containerColor, each through contentColorFor with the
            // current composer.
            sheetContentColor = ColorLocals.contentColorFor(sheetContainerColor, composer)
            sheetElevation = SheetDefaults.elevation
            topBarValue = SingletonContents.topBar
            contentColor = ColorLocals.contentColorFor(containerColor, composer)
            swipeEnabled = true
        }
        composer.endDefaults()
        // fillMaxSize is appended after the caller's modifier, and the background in
        // containerColor with a rectangle shape wraps that combined chain.
        val background = ModifierExtensions.background(modifier.then(Sizes.fillMaxSizeModifier), containerColor, UiBasics.rectangleShape)
        val boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, background)
        composer.startReusableNode()
        if (composer.insertingNow) {
            composer.createNode(LayoutNodeImpl.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeSupport.setMeasurePolicy, composer, boxPolicy)
        NodeUpdater.set(ComposeSupport.setLocalMap, composer, localMap)
        val keySetter = ComposeSupport.setCompositeKeyHash
        // The key hash is written only when it differs from the remembered one, to avoid a
        // redundant node update.
        if (composer.insertingNow || composer.rememberedValue() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, keySetter)
        }
        NodeUpdater.set(ComposeSupport.setModifier, composer, materialized)
        // contentColor is provided to the scaffold's descendants through the content-color local.
        // The scaffold content lambda is remembered under a fixed key and captures the resolved
        // sheet values, so the sheet receives the values chosen in the defaults block.
        LayoutSupport.provideLocal(
            ContentColorLocal.local.provides(ColorValue(contentColor)),
            ComposeAnimations.rememberComposableLambda(
                999829022,
                SheetScaffoldContent(
                    scaffoldState, content, peekHeight, sheetMaxWidth, swipeEnabled, sheetShape, sheetContainerColor,
                    sheetContentColor, sheetElevation, dragHandle, sheetContent, topBarValue
                ), composer
            ), composer, 56
        )
        // Closes the box node opened by startReusableNode. The provided content above is emitted
        // as its child.
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter receives the resolved values instead of the raw arguments, together with
        // the caller's changed and defaults masks.
        restartScope.updateBlock = SheetScaffoldRestarter(
            sheetContent, modifier, scaffoldState, peekHeight, sheetMaxWidth, sheetShape, sheetContainerColor,
            sheetContentColor, sheetElevation, dragHandle, swipeEnabled, topBarValue, containerColor, contentColor,
            content, changed, defaults
        )
    }
}

fun sheetScaffoldLayout(
    body: ComposableBlock, bottomSheet: ComposableBlock, snackbarHost: ComposableBlock, sheetOffset: Callback0,
    sheetState: SheetStateHolder, composer: ComposeContext, changed: Int
) {
    composer.startRestartGroup(-1217723575)
    val dirty = (if (composer.changedInstance(null)) 4 else 2) or changed or
        (if (composer.changedInstance(sheetOffset)) 16384 else 8192) or (if (composer.changed(sheetState)) 131072 else 65536)
    if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        // The slot order given here, an empty slot followed by body, sheet and snackbar host, is
        // the order the multi-measure policy reads.
        val contents = listOf<Callback2>(SingletonContents.emptyContent, body, bottomSheet, snackbarHost)
        // The layout policy is rebuilt when either sheetState or sheetOffset was reported as
        // changed.
        val policyChanged = ((0x70000 and dirty) == 131072) or ((dirty and 0xe000) == 16384)
        var remembered = composer.rememberedValue()
        val empty = ComposeConstants.empty
        if (policyChanged || remembered === empty) {
            // The policy captures sheetState and sheetOffset, which is why either one reported as
            // changed forces a new instance.
            remembered = SheetLayoutPolicy(sheetState, sheetOffset)
            composer.updateRememberedValue(remembered)
        }
        val multiPolicy = remembered as MultiMeasurePolicy
        // The combined block is built anew on each composition from the same four slot contents
        // and is invoked below to emit the node's children.
        val combined = ComposableBlock(1271844412, true, ContentList(contents, 0.toByte()))
        val policyInstanceChanged = composer.changed(multiPolicy)
        var adapter = composer.rememberedValue()
        // The adapter is keyed on the policy instance, so it is rebuilt when the remembered policy
        // above was replaced.
        if (policyInstanceChanged || adapter === empty) {
            adapter = MultiMeasurePolicyAdapter(multiPolicy)
            composer.updateRememberedValue(adapter)
        }
        val measurePolicy = adapter as MeasurePolicyValue
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(composer, EmptyModifier.INSTANCE)
        composer.startReusableNode()
        if (composer.insertingNow) {
            composer.createNode(LayoutNodeImpl.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(ComposeSupport.setMeasurePolicy, composer, measurePolicy)
        NodeUpdater.set(ComposeSupport.setLocalMap, composer, localMap)
        val keySetter = ComposeSupport.setCompositeKeyHash
        // As in sheetScaffold, the key hash is written only while inserting or when it differs
        // from the remembered value.
        if (composer.insertingNow || composer.rememberedValue() != keyHash) {
            KeyHashes.applyKeyHash(keyHash, composer, keyHash, keySetter)
        }
        NodeUpdater.set(ComposeSupport.setModifier, composer, materialized)
        // The slot contents are emitted inside the layout node before end(true) closes it, so they
        // become its children in list order.
        combined.invoke(composer, 0)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SheetLayoutRestarter(body, bottomSheet, snackbarHost, sheetOffset, sheetState, changed, 0.toByte())
    }
}

fun showDownloadItem(
    isDownloadPage: Boolean, onDialogDismiss: Callback1, download: DownloadInfo?, pendingDownload: DownloadInfo?,
    storagePaths: List<String>, episodeTitle: String, onDownload: Callback1, isQueued: Boolean, isPreparing: Boolean,
    isLoadingLinks: Boolean, hasAutoResumePendingSlot: Boolean, onVoidAction: Callback1, onStringAction: Callback0,
    onUnitAction: Callback1, onResumeExport: Callback0, showDownloadOptions: Boolean, isBusyAuthChecking: Boolean,
    storageArePremium: List<Boolean>?, infoTextRes: Int, recommendedIndex: Int, updateAutoDownload: Boolean,
    isCommandSupported: Boolean, connectedDeviceName: String?, hasScheduledPlanPendingSlot: Boolean,
    setDownloadFlow: Callback0?, composer: ComposeContext, changed: Int, changed1: Int, defaults: Int
) {
    var showDownloadOptions = showDownloadOptions
    var isBusyAuthChecking = isBusyAuthChecking
    var recommendedIndex = recommendedIndex
    var updateAutoDownload = updateAutoDownload
    var isCommandSupported = isCommandSupported
    var hasScheduledPlanPendingSlot = hasScheduledPlanPendingSlot
    // The four setter references are read once into locals and reused by every node this function
    // emits.
    val setModifier = ComposeSupport.setModifier
    val setKeyHash = ComposeSupport.setCompositeKeyHash
    val setLocalMap = ComposeSupport.setLocalMap
    val setMeasurePolicy = ComposeSupport.setMeasurePolicy
    composer.startRestartGroup(-1900628660)
    // Change bits are spread over three words. dirty holds the first ten parameters, dirty1 the
    // next ten, from hasAutoResumePendingSlot to recommendedIndex, and dirty2 the last five, with
    // each parameter taking three bits at the position its 4 or 2 pair shows.
    var dirtyFirst = changed or (if (composer.changed(isDownloadPage)) 4 else 2) or
        (if (composer.changedInstance(onDialogDismiss)) 32 else 16)
    dirtyFirst = dirtyFirst or (if (composer.changedInstance(download)) 256 else 128)
    dirtyFirst = dirtyFirst or (if (composer.changedInstance(pendingDownload)) 2048 else 1024)
    dirtyFirst = dirtyFirst or (if (composer.changed(storagePaths)) 16384 else 8192) or
        (if (composer.changed(episodeTitle)) 131072 else 65536) or (if (composer.changedInstance(onDownload)) 1048576 else 524288)
    // Bits the caller already set in changed for these parameters are trusted, and the parameter
    // is compared only when those bits are zero.
    if ((changed and 0xc00000) == 0) {
        dirtyFirst = dirtyFirst or (if (composer.changed(isQueued)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirtyFirst = dirtyFirst or (if (composer.changed(isPreparing)) 67108864 else 33554432)
    }
    val dirty = if ((changed and 0x30000000) == 0) {
        dirtyFirst or (if (composer.changed(isLoadingLinks)) 536870912 else 268435456)
    } else {
        dirtyFirst
    }
    val secondBase = changed1 or (if (composer.changed(hasAutoResumePendingSlot)) 4 else 2) or
        (if (composer.changedInstance(onVoidAction)) 32 else 16) or (if (composer.changedInstance(onStringAction)) 256 else 128) or
        (if (composer.changedInstance(onUnitAction)) 2048 else 1024)
    val withResumeExport = if ((changed1 and 0x6000) == 0) {
        secondBase or (if (composer.changedInstance(onResumeExport)) 16384 else 8192)
    } else {
        secondBase
    }
    val optionsDefault = defaults and 0x8000
    // A defaulted showDownloadOptions gets 196608, both low bits of its field, instead of a
    // comparison. This is the same fixed marking the other defaulted parameters get.
    var dirtySecond = withResumeExport or
        (if (optionsDefault != 0) 196608 else if (composer.changed(showDownloadOptions)) 131072 else 65536)
    val authDefault = defaults and 0x10000
    if (authDefault == 0) {
        if ((changed1 and 0x180000) == 0) {
            dirtySecond = dirtySecond or (if (composer.changed(isBusyAuthChecking)) 1048576 else 524288)
        }
    } else {
        dirtySecond = dirtySecond or 1572864
    }
    val storageDefault = defaults and 0x20000
    // With the recommendedIndex default flag set, 268435456 is used without a comparison, and the
    // defaults block below clears those bits again.
    var dirty1 = dirtySecond or
        (if (storageDefault == 0) (if (composer.changed(storageArePremium)) 8388608 else 4194304) else 12582912) or
        (if (composer.changed(infoTextRes)) 67108864 else 33554432) or
        (if ((defaults and 0x80000) == 0 && composer.changed(recommendedIndex)) 536870912 else 268435456)
    val autoDownloadDefault = defaults and 0x100000
    // The defaulted case gives 6, both low bits of the first field, as with the other defaulted
    // parameters in these words.
    val autoDownloadBits = if (autoDownloadDefault != 0) {
        6
    } else if (composer.changed(updateAutoDownload)) {
        4
    } else {
        2
    }
    val commandDefault = defaults and 0x200000
    val commandBits = if (commandDefault != 0) {
        autoDownloadBits or 0x30
    } else {
        autoDownloadBits or (if (composer.changed(isCommandSupported)) 32 else 16)
    }
    val deviceNameDefault = defaults and 0x400000
    val deviceNameBits = if (deviceNameDefault != 0) {
        commandBits or 0x180
    } else {
        commandBits or (if (composer.changed(connectedDeviceName)) 256 else 128)
    }
    val planDefault = defaults and 0x800000
    val planBits = if (planDefault != 0) {
        deviceNameBits or 0xc00
    } else {
        deviceNameBits or (if (composer.changed(hasScheduledPlanPendingSlot)) 2048 else 1024)
    }
    val flowDefault = defaults and 0x1000000
    val dirty2 = if (flowDefault != 0) {
        planBits or 0x6000
    } else {
        planBits or (if (composer.changedInstance(setDownloadFlow)) 16384 else 8192)
    }
    val usedStorage: List<Boolean>?
    val usedDeviceName: String?
    val usedDownloadFlow: Callback0?
    if (composer.shouldExecute(
            dirty and 1,
            (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x2493) != 9362
        )
    ) {
        // The defaults block decides which values the body uses for the parameters that can be
        // defaulted. The skip branch at the end passes the raw arguments to the restarter instead.
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            usedStorage = storageArePremium
            usedDeviceName = connectedDeviceName
            // The default recommended index is a resource id, so its changed bits are cleared
            // instead of being compared.
            dirty1 = if ((defaults and 0x80000) != 0) dirty1 and 0x8fffffff.toInt() else dirty1
            usedDownloadFlow = setDownloadFlow
        } else {
            if (optionsDefault != 0) {
                showDownloadOptions = false
            }
            isBusyAuthChecking = if (authDefault != 0) true else isBusyAuthChecking
            // With the storage default the list is [false, true], so position 0 is internal
            // storage and position 1 is external, matching the labels mapped below.
            usedStorage = if (storageDefault != 0) listOf(false, true) else storageArePremium
            if ((defaults and 0x80000) != 0) {
                dirty1 = dirty1 and 0x8fffffff.toInt()
                // This is the default action label resource. It is shown only when none of the
                // earlier branches of the action label chain below matches.
                recommendedIndex = R.string.download
            }
            // updateAutoDownload defaults to true, hasScheduledPlanPendingSlot and
            // isCommandSupported default to false, and the device name and download flow default
            // to null.
            updateAutoDownload = if (autoDownloadDefault != 0) true else updateAutoDownload
            hasScheduledPlanPendingSlot = if (planDefault != 0) false else hasScheduledPlanPendingSlot
            isCommandSupported = if (commandDefault != 0) false else isCommandSupported
            usedDeviceName = if (deviceNameDefault != 0) null else connectedDeviceName
            usedDownloadFlow = if (flowDefault != 0) null else setDownloadFlow
        }
        composer.endDefaults()
        // A supported command, or a download already in the QUEUED state, makes the sheet show as
        // queued.
        val showsQueued = isCommandSupported || download?.state == DownloadState.QUEUED
        val root = EmptyModifier.INSTANCE
        val outerModifier = Sizes.fillMaxWidth(Layouts.paddingSymmetric(root, 0.0f, 5.0f, 1))
        val outerPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topCenter, false)
        val outerHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
        val outerLocals = composer.localsSnapshot()
        val outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier)
        composer.startReusableNode()
        val nodeFactory = LayoutNodeImpl.CONSTRUCTOR
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, outerPolicy)
        NodeUpdater.set(setLocalMap, composer, outerLocals)
        KeyHashes.setKeyHash(outerHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, outerMaterialized)
        composer.startReplaceGroup(-1973811742)
        // A null storageArePremium is accepted only when the storage default flag replaces it.
        // Otherwise the !! throws NullPointerException here.
        val storageList = usedStorage!!
        // Each Boolean becomes one choice. true gives the external label with the SD-card icon and
        // false gives the internal label and icon, so [false, true] yields internal then external.
        val choices = storageList.map { external ->
            LabeledIcon(
                Resources.stringResource(if (external) R.string.external else R.string.internal, composer),
                PainterLoader.painterResource(if (external) R.drawable.sd_card else R.drawable.internal, composer, 0)
            )
        }
        composer.endReplaceGroup()
        // The selected storage entry is the first list position whose value equals isDownloadPage.
        // It is -1 when there is none.
        val selectedIndex = storageList.indexOf(isDownloadPage)
        // The select listener is rebuilt when onDialogDismiss or storageArePremium was reported
        // changed, since it captures both the dismiss callback and the list.
        val selectChanged = ((dirty and 0x70) == 32) or ((dirty1 and 0x1c00000) == 8388608)
        var selectHandler = composer.rememberedValue()
        val empty = ComposeConstants.empty
        if (selectChanged || selectHandler === empty) {
            selectHandler = StorageSelectListener(onDialogDismiss, storageList)
            composer.updateRememberedValue(selectHandler)
        }
        // dirty2 shl 12 moves updateAutoDownload's bits to bits 13 to 15. That is the field of
        // choiceRow's fifth parameter, which receives updateAutoDownload in this call.
        Effects.choiceRow(choices, selectedIndex, selectHandler as Callback1, null, updateAutoDownload, false, composer, (dirty2 shl 12) and 0xe000, 40)
        // Closes the outer box, which has the choice row as its only child. The rest of the sheet
        // is emitted after it, at the caller's level.
        composer.endNode()
        // When no auth check is running and there is no download, only the notice is shown. The
        // restart scope is ended early here because the rest of the sheet is skipped.
        if (!isBusyAuthChecking && download == null) {
            composer.startReplaceGroup(-1072780510)
            DownloadWidgets.unavailableNotice(
                Resources.stringResource(R.string.download_not_available, composer),
                Resources.stringResource(
                    if (isDownloadPage) R.string.external_download_not_available else R.string.internal_download_not_available,
                    composer
                ), null, composer, 0, 4
            )
            composer.endReplaceGroup()
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(
                    DownloadSheetRestarter(
                        isDownloadPage, onDialogDismiss, download, pendingDownload, storagePaths, episodeTitle, onDownload,
                        isQueued, isPreparing, isLoadingLinks, hasAutoResumePendingSlot, onVoidAction, onStringAction,
                        onUnitAction, onResumeExport, showDownloadOptions, isBusyAuthChecking, usedStorage, infoTextRes,
                        recommendedIndex, updateAutoDownload, isCommandSupported, usedDeviceName,
                        hasScheduledPlanPendingSlot, usedDownloadFlow, changed, changed1, defaults, 0.toByte()
                    )
                )
                return
            }
            return
        }
        composer.startReplaceGroup(-1072484522)
        composer.endReplaceGroup()
        // The pending notice appears only when a pending download exists and no download has
        // started. Once a download is present, the download's own notices take its place.
        if (pendingDownload != null && download == null) {
            composer.startReplaceGroup(-1072390096)
            val noticeModifier = Layouts.paddingSides(root, 16.0f, 0.0f, 16.0f, 0.0f, 10)
            val tint = ColorValue.withAlpha(0.3f, (composer.consume(ColorLocals.localColors) as AppColors).warning)
            Layouts.surface(
                noticeModifier, Layouts.roundedShape(12.0f), tint, 0L, null,
                ComposeAnimations.rememberComposableLambda(-2096305640, PendingNotice(1.toByte(), isDownloadPage), composer),
                composer, 196662, 24
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1071763338)
            composer.endReplaceGroup()
        }
        // The short-circuit check means isFinished is called only on a non-null download. The
        // notice tint is the outline colour at 50 percent alpha.
        if (download != null && download.isFinished()) {
            composer.startReplaceGroup(-1071683854)
            val noticeModifier = Layouts.paddingSides(root, 16.0f, 0.0f, 16.0f, 0.0f, 10)
            val tint = ColorValue.withAlpha(0.5f, (composer.consume(ColorLocals.localColors) as AppColors).outline)
            Layouts.surface(
                noticeModifier, Layouts.roundedShape(12.0f), tint, 0L, null,
                ComposeAnimations.rememberComposableLambda(-1364130185, FinishedNotice(1.toByte(), download, isDownloadPage), composer),
                composer, 196662, 24
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1070966762)
            composer.endReplaceGroup()
        }
        val failed = DownloadState.FAILED
        // The quality picker is shown only when there is no download or the download failed.
        if (download != null && download.state != failed) {
            composer.startReplaceGroup(-1068048298)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1070790031)
            // The quality column spaces its children 12 apart and aligns them to the start.
            val columnPolicy = Columns.columnMeasurePolicy(SpacedArrangement(12.0f, true, ErrorHelper(4.toByte())), Alignments.start, composer, 6)
            val columnHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
            val columnLocals = composer.localsSnapshot()
            val columnModifier = ModifierMaterializer.materialize(composer, root)
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
            NodeUpdater.set(setLocalMap, composer, columnLocals)
            KeyHashes.setKeyHash(columnHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, columnModifier)
            val title = Resources.stringResource(R.string.download_quality, composer)
            val titleStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).titleSmall
            val colorsLocal = ColorLocals.localColors
            val titleColor = (composer.consume(colorsLocal) as AppColors).onSurface
            Texts.text(
                title, Layouts.paddingSides(root, 16.0f, 0.0f, 16.0f, 0.0f, 10), titleColor, 0L, null, null, 0L, null,
                0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 131064
            )
            // The spinner shows only while options are requested and storagePaths is still empty.
            // When entries are present, the chips are drawn directly.
            if (showDownloadOptions && storagePaths.isEmpty()) {
                composer.startReplaceGroup(-173453271)
                val loaderModifier = Layouts.paddingSymmetric(Sizes.fillMaxWidth(root), 0.0f, 12.0f, 1)
                val loaderPolicy = BoxLayouts.boxMeasurePolicy(Alignments.topCenter, false)
                val loaderHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
                val loaderLocals = composer.localsSnapshot()
                val loaderMaterialized = ModifierMaterializer.materialize(composer, loaderModifier)
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, loaderPolicy)
                NodeUpdater.set(setLocalMap, composer, loaderLocals)
                KeyHashes.setKeyHash(loaderHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, loaderMaterialized)
                val spinnerColor = (composer.consume(colorsLocal) as AppColors).onSurface
                Progress.progressIndicator(Sizes.size(root, 22.0f), spinnerColor, 2.0f, 0L, 0, 0.0f, composer, 390, 56)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-172969888)
                composer.endReplaceGroup()
            }
            val chipRowModifier = Scrolling.horizontalScroll(root, Scrolling.rememberScrollState(composer), false, 14)
            val chipRowPolicy = Rows.rowMeasurePolicy(SpacedArrangement(10.0f, true, ErrorHelper(4.toByte())), Alignments.centerVertically, composer, 6)
            val chipRowHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
            val chipRowLocals = composer.localsSnapshot()
            val chipRowMaterialized = ModifierMaterializer.materialize(composer, chipRowModifier)
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(setMeasurePolicy, composer, chipRowPolicy)
            NodeUpdater.set(setLocalMap, composer, chipRowLocals)
            KeyHashes.setKeyHash(chipRowHash, composer, setKeyHash, composer)
            NodeUpdater.set(setModifier, composer, chipRowMaterialized)
            composer.startReplaceGroup(320276764)
            // Each entry of storagePaths becomes one chip. The entry equal to episodeTitle is
            // marked selected and drawn in onSurface, and the others are drawn in outline.
            storagePaths.forEachIndexed { position, quality ->
                val selected = episodeTitle == quality
                val chipColor: Long
                if (quality == episodeTitle) {
                    composer.startReplaceGroup(-2034370708)
                    chipColor = (composer.consume(ColorLocals.localColors) as AppColors).onSurface
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2034271446)
                    chipColor = (composer.consume(ColorLocals.localColors) as AppColors).outline
                    composer.endReplaceGroup()
                }
                // The first chip gets 16 of start padding and the last gets 16 of end padding, so
                // a one-entry list gets both. Inner chips rely on the row's spacing of 10.
                val startPadding = if (position == 0) 16.0f else 0.0f
                val chipModifier = Layouts.paddingSides(
                    root, startPadding, 0.0f, if (position == storagePaths.lastIndex) 16.0f else 0.0f, 0.0f, 10
                )
                // Each chip's handler is recreated when onDownload changes or the quality string
                // for that position changes.
                val handlerChanged = ((dirty and 0x380000) == 1048576) or composer.changed(quality)
                var handler = composer.rememberedValue()
                if (handlerChanged || handler === empty) {
                    // The handler captures onDownload and this chip's string, which is why a
                    // change to either one rebuilds it.
                    handler = QualitySelectHandler(onDownload, quality, 0.toByte())
                    composer.updateRememberedValue(handler)
                }
                // (dirty2 shl 27) and 0x70000000 moves updateAutoDownload's bits to bits 28 to 30.
                // That is the field of qualityChip's tenth parameter, which receives
                // updateAutoDownload here.
                DownloadWidgets.qualityChip(
                    quality, selected, handler as Callback1, chipModifier, null, null, null, chipColor, 0L,
                    updateAutoDownload, composer, (dirty2 shl 27) and 0x70000000, 368
                )
            }
            composer.endReplaceGroup()
            composer.endNode()
            // The info line is hidden whenever a queued, device, download-flow or scheduled-plan
            // state is active.
            if (!showsQueued && usedDeviceName == null && usedDownloadFlow == null && !hasScheduledPlanPendingSlot) {
                composer.startReplaceGroup(-171794244)
                // With isPreparing set, the line picks between two fixed strings by isQueued.
                // Otherwise the caller's infoTextRes is shown.
                val info = Resources.stringResource(
                    if (isPreparing) {
                        if (isQueued) R.string.subtitle_downloaded_with_episode else R.string.no_subtitle_available
                    } else {
                        infoTextRes
                    }, composer
                )
                val infoStyle = TextStyling.copyWith(
                    (composer.consume(TypographyLocals.localTypography) as AppTypography).bodySmall, 0L, 0L, null, null,
                    null, 0L, null, Units.sp(16), null, 16646143
                )
                val infoColor = ColorValue.withAlpha(0.65f, (composer.consume(ColorLocals.localColors) as AppColors).onSurface)
                Texts.text(
                    info, Layouts.paddingSides(root, 16.0f, 0.0f, 16.0f, 0.0f, 10), infoColor, 0L, null, null, 0L, null,
                    0L, 0, false, 0, 0, infoStyle, composer, 48, 0, 131064
                )
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-171069216)
                composer.endReplaceGroup()
            }
            // Closes the quality column node and then its replace group. Both were opened only in
            // this branch, and the other branch opens and closes an empty group instead.
            composer.endNode()
            composer.endReplaceGroup()
        }
        if (download == null) {
            composer.startReplaceGroup(-1067669479)
            composer.endReplaceGroup()
        } else {
            val state = download.state
            composer.startReplaceGroup(-1067669478)
            // A completed download gets no status column. Every other state shows a status line
            // and possibly a progress bar.
            if (state != DownloadState.COMPLETED) {
                composer.startReplaceGroup(692480782)
                val statusModifier = Layouts.paddingSides(root, 16.0f, 0.0f, 16.0f, 0.0f, 10)
                val statusPolicy = Columns.columnMeasurePolicy(SpacedArrangement(8.0f, true, ErrorHelper(4.toByte())), Alignments.start, composer, 6)
                val statusHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
                val statusLocals = composer.localsSnapshot()
                val statusMaterialized = ModifierMaterializer.materialize(composer, statusModifier)
                composer.startReusableNode()
                if (composer.inserting()) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(setMeasurePolicy, composer, statusPolicy)
                NodeUpdater.set(setLocalMap, composer, statusLocals)
                KeyHashes.setKeyHash(statusHash, composer, setKeyHash, composer)
                NodeUpdater.set(setModifier, composer, statusMaterialized)
                val status: String
                if (download.waitingForWifi) {
                    composer.startReplaceGroup(881714764)
                    status = Resources.stringResource(R.string.waiting_for_wifi, composer)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(881830394)
                    // Ordinal 3 and any ordinal above 6 fall to the else branch and show an empty
                    // status. The waiting-for-wifi flag takes precedence over every state.
                    when (state.ordinal) {
                        0 -> {
                            composer.startReplaceGroup(-1772659652)
                            status = Resources.stringResource(R.string.queued, composer)
                            composer.endReplaceGroup()
                        }
                        1 -> {
                            composer.startReplaceGroup(-1772656836)
                            status = Resources.stringResource(R.string.paused, composer)
                            composer.endReplaceGroup()
                        }
                        2 -> {
                            composer.startReplaceGroup(-1772667087)
                            // Negative progress shows as 0 and fractions are truncated by toInt,
                            // so a progress of 42.9 is shown as 42.
                            status = Resources.formattedStringResource(
                                R.string.downloading_percent, arrayOf<Any>(download.progress.coerceAtLeast(0.0f).toInt()), composer
                            )
                            composer.endReplaceGroup()
                        }
                        4 -> {
                            composer.startReplaceGroup(-1772654043)
                            status = Resources.stringResource(R.string.download_failed, composer)
                            composer.endReplaceGroup()
                        }
                        5 -> {
                            composer.startReplaceGroup(-1772650914)
                            status = Resources.stringResource(R.string.deleting, composer)
                            composer.endReplaceGroup()
                        }
                        6 -> {
                            composer.startReplaceGroup(-1772647936)
                            status = Resources.stringResource(R.string.restarting, composer)
                            composer.endReplaceGroup()
                        }
                        else -> {
                            composer.startReplaceGroup(882555265)
                            composer.endReplaceGroup()
                            status = ""
                        }
                    }
                    composer.endReplaceGroup()
                }
                val statusStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).labelSmall
                Texts.text(
                    status, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer,
                    1572864, 0, 131006
                )
                // The progress bar appears only for an active or a resumable download.
                if (!download.isActive() && !state.isResumable()) {
                    composer.startReplaceGroup(883059141)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(882782373)
                    // Keyed on the download instance, so a new DownloadInfo object rebuilds the
                    // provider, while a change inside the same object does not.
                    val downloadChanged = composer.changedInstance(download)
                    var progressProvider = composer.rememberedValue()
                    if (downloadChanged || progressProvider === empty) {
                        progressProvider = DownloadProgressProvider(download, 0.toByte())
                        composer.updateRememberedValue(progressProvider)
                    }
                    ProgressBars.linearProgress(
                        progressProvider as Callback0, Sizes.height(Sizes.fillMaxWidth(root), 4.0f), 0L, 0L, composer, 48
                    )
                    composer.endReplaceGroup()
                }
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(694054900)
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        }
        // These three flags are all false without a download, which leaves the action label to the
        // flow, queued, loading, unlock or default branches.
        val active = download != null && download.isActive()
        val resumable = download != null && download.state.isResumable()
        val finished = download != null && download.isFinished()
        // Unlock is offered only when no scheduled plan, queued state or download flow is active,
        // there is no download or it failed, and nothing is being prepared.
        val showsUnlock = !hasScheduledPlanPendingSlot && !showsQueued && usedDownloadFlow == null &&
            ((download == null || download.state == failed) && !isPreparing)
        val actionLabel: String
        // The action label is chosen by the first branch that matches, so the download-flow and
        // queued states take priority over the download's own state.
        if (usedDownloadFlow != null) {
            composer.startReplaceGroup(-1142751369)
            actionLabel = Resources.stringResource(R.string.bulk_download_stop, composer)
            composer.endReplaceGroup()
        } else if (showsQueued) {
            composer.startReplaceGroup(-1142749397)
            actionLabel = Resources.stringResource(R.string.queued, composer)
            composer.endReplaceGroup()
        } else if (isLoadingLinks) {
            // Order matters here. A finished download while links are loading shows the preparing
            // label, because isLoadingLinks is tested before finished.
            composer.startReplaceGroup(-1142747625)
            actionLabel = Resources.stringResource(R.string.preparing_download, composer)
            composer.endReplaceGroup()
        } else if (finished) {
            composer.startReplaceGroup(-1142745493)
            actionLabel = Resources.stringResource(R.string.delete, composer)
            composer.endReplaceGroup()
        } else if (resumable) {
            composer.startReplaceGroup(-1142743829)
            actionLabel = Resources.stringResource(R.string.resume, composer)
            composer.endReplaceGroup()
        } else if (active) {
            composer.startReplaceGroup(-1142742166)
            actionLabel = Resources.stringResource(R.string.pause, composer)
            composer.endReplaceGroup()
        } else if (showsUnlock) {
            composer.startReplaceGroup(-1142740469)
            actionLabel = Resources.stringResource(R.string.unlock, composer)
            composer.endReplaceGroup()
        } else if (download?.state == failed) {
            composer.startReplaceGroup(-1142737014)
            actionLabel = Resources.stringResource(R.string.retry, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1142735479)
            actionLabel = Resources.stringResource(recommendedIndex, composer)
            composer.endReplaceGroup()
        }
        UiBasics.divider(
            Sizes.fillMaxWidth(Layouts.paddingSides(root, 16.0f, 5.0f, 16.0f, 0.0f, 8)), 0.0f,
            ComposeSupport.colors(composer).outline, composer, 0, 2
        )
        val buttonRowModifier = Layouts.paddingSides(root, 16.0f, 0.0f, 16.0f, 0.0f, 10)
        val buttonRowPolicy = Rows.rowMeasurePolicy(SpacedArrangement(10.0f, true, ErrorHelper(4.toByte())), Alignments.centerVertically, composer, 6)
        val buttonRowHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
        val buttonRowLocals = composer.localsSnapshot()
        val buttonRowMaterialized = ModifierMaterializer.materialize(composer, buttonRowModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, buttonRowPolicy)
        NodeUpdater.set(setLocalMap, composer, buttonRowLocals)
        KeyHashes.setKeyHash(buttonRowHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, buttonRowMaterialized)
        val dismissLabel: String
        // Cancel is shown while the download can still be paused or resumed. Close is shown
        // otherwise.
        if (!active && !resumable) {
            composer.startReplaceGroup(-513767588)
            dismissLabel = Resources.stringResource(R.string.close, composer)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-513836005)
            dismissLabel = Resources.stringResource(R.string.cancel, composer)
            composer.endReplaceGroup()
        }
        val dismissContainer = ComposeSupport.colors(composer).outline
        val dismissContent = ComposeSupport.colors(composer).onSurface
        val rowScope = RowScopeImpl.INSTANCE
        val dismissModifier = RowScopes.weight(rowScope, root, 1.0f)
        // The derived Booleans active and resumable are not parameters and have no bits in the
        // dirty words, so they are compared directly with changed.
        val stateChanged = composer.changed(active) or composer.changed(resumable)
        val stringActionBits = dirty1 and 0x380
        // (dirty1 and 0x380) == 256 means onStringAction was reported changed, and (dirty1 and
        // 0xe000) == 16384 means onResumeExport was. The handler captures both callbacks along
        // with the two flags.
        val dismissChanged = stateChanged or (stringActionBits == 256) or ((dirty1 and 0xe000) == 16384)
        var dismissHandler = composer.rememberedValue()
        if (dismissChanged || dismissHandler === empty) {
            dismissHandler = DismissHandler(active, resumable, onStringAction, onResumeExport)
            composer.updateRememberedValue(dismissHandler)
        }
        Buttons.actionButton(
            dismissLabel, dismissModifier, null, false, false, 40.0f, dismissContainer, dismissContent, 0L, 0L, null,
            false, null, dismissHandler as Callback0, composer, 12582912, 0, 31868
        )
        val actionBoxModifier = RowScopes.weight(rowScope, root, 1.0f)
        val centerAlignment = Alignments.center
        val actionBoxPolicy = BoxLayouts.boxMeasurePolicy(centerAlignment, false)
        val actionBoxHash = ComposeRuntime.currentCompositeKeyHash(composer).hashCode()
        val actionBoxLocals = composer.localsSnapshot()
        val actionBoxMaterialized = ModifierMaterializer.materialize(composer, actionBoxModifier)
        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, actionBoxPolicy)
        NodeUpdater.set(setLocalMap, composer, actionBoxLocals)
        KeyHashes.setKeyHash(actionBoxHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, actionBoxMaterialized)
        // The primary action stays disabled while links are loading or the download is being
        // removed.
        val actionEnabled = (usedDownloadFlow != null || hasAutoResumePendingSlot && !showsQueued && !hasScheduledPlanPendingSlot) &&
            !isLoadingLinks && download?.state != DownloadState.REMOVING
        val actionContainer: Long
        val actionContent: Long
        // A finished download gets the primary colour with white text. All other states use
        // onSurface with surfaceVariant text.
        if (finished) {
            composer.startReplaceGroup(-484904617)
            actionContainer = ComposeSupport.colors(composer).primary
            composer.endReplaceGroup()
            composer.startReplaceGroup(-569824761)
            composer.endReplaceGroup()
            actionContent = ColorValue.white
        } else {
            composer.startReplaceGroup(-484826094)
            actionContainer = ComposeSupport.colors(composer).onSurface
            composer.endReplaceGroup()
            composer.startReplaceGroup(-569823060)
            actionContent = ComposeSupport.colors(composer).surfaceVariant
            composer.endReplaceGroup()
        }
        val actionModifier = Sizes.fillMaxWidth(root)
        // Each bit test stands for one captured parameter: setDownloadFlow in dirty2,
        // onStringAction, onUnitAction and onVoidAction in dirty1, and episodeTitle in dirty.
        // finished, resumable and active are compared directly.
        val actionChanged = ((dirty2 and 0xe000) == 16384) or composer.changed(finished) or (stringActionBits == 256) or
            composer.changed(resumable) or ((dirty1 and 0x1c00) == 2048) or composer.changed(active) or
            ((dirty1 and 0x70) == 32) or ((dirty and 0x70000) == 131072)
        var actionHandler = composer.rememberedValue()
        if (actionChanged || actionHandler === empty) {
            val handler = PrimaryActionHandler(usedDownloadFlow, finished, onStringAction, resumable, onUnitAction, active, onVoidAction, episodeTitle)
            composer.updateRememberedValue(handler)
            actionHandler = handler
        }
        Buttons.actionButton(
            actionLabel, actionModifier, null, actionEnabled, false, 40.0f, actionContainer, actionContent, 0L, 0L,
            null, false, null, actionHandler as Callback0, composer, 12582960, 0, 31852
        )
        // The badge needs showsUnlock and no link loading. It is offset by 2 and -10 from the
        // action box.
        if (showsUnlock && !isLoadingLinks) {
            composer.startReplaceGroup(-484059836)
            val badgeText = Resources.stringResource(R.string.ad_badge, composer)
            val badgeStyle = TextStyling.copyWith(
                ComposeSupport.typography(composer).labelMedium, 0L, Units.sp(11), FontWeights.bold, null, null, 0L,
                null, 0L, null, 16777209
            )
            val badgePadding = PaddingSpec(8.0f, 4.0f, 8.0f, 4.0f)
            val badgeColor = ComposeSupport.colors(composer).primary
            val badgeTextColor = ColorValue.white
            Badges.badge(
                badgeText, Offsets.offset(root, 2.0f, -10.0f), badgePadding, badgeColor, null, badgeTextColor,
                badgeStyle, null, composer, 197040, 144
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-483527008)
            composer.endReplaceGroup()
        }
        // The two endNode calls close the action box and then the button row, the reverse of the
        // order in which they were started.
        composer.endNode()
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
        // On the skip path the raw arguments are kept for the restarter, since the defaults block
        // did not run.
        usedStorage = storageArePremium
        usedDeviceName = connectedDeviceName
        usedDownloadFlow = setDownloadFlow
    }
    val restartScope = composer.endRestartGroup() ?: return
    restartScope.updateScope(
        DownloadSheetRestarter(
            isDownloadPage, onDialogDismiss, download, pendingDownload, storagePaths, episodeTitle, onDownload,
            isQueued, isPreparing, isLoadingLinks, hasAutoResumePendingSlot, onVoidAction, onStringAction, onUnitAction,
            onResumeExport, showDownloadOptions, isBusyAuthChecking, usedStorage, infoTextRes, recommendedIndex,
            updateAutoDownload, isCommandSupported, usedDeviceName, hasScheduledPlanPendingSlot, usedDownloadFlow,
            changed, changed1, defaults, 1.toByte()
        )
    )
}

fun lifecycleEventEffect(event: LifecycleEvent, owner: LifecycleOwnerRef?, onEvent: Callback0, composer: ComposeContext, changed: Int) {
    var owner = owner
    composer.startRestartGroup(-709389590)
    // 0x10 fixes owner's bits without comparing it, and event's bits come only from the caller's
    // changed mask. onEvent is the only parameter compared here.
    val dirty = changed or 0x10 or (if (composer.changedInstance(onEvent)) 256 else 128)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            // Without valid defaults, the owner argument is replaced by the one provided through
            // the lifecycle-owner local, whatever the caller passed.
            owner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwnerRef
        }
        composer.endDefaults()
        // Returns without registering for ON_DESTROY, because disposal comes first and the
        // callback would never run.
        if (event == LifecycleEvent.ON_DESTROY) {
            ErrorHelper.illegalState("LifecycleEventEffect cannot be used to listen for Lifecycle.Event.ON_DESTROY, since Compose disposes of the composition before ON_DESTROY observers are invoked.")
            return
        }
        // rememberUpdatedState lets the effect call the newest onEvent without re-registering each
        // time it changes.
        val currentOnEvent = StateHelpers.rememberUpdatedState(onEvent, composer)
        // The remembered effect captures owner, event and the state holder. Because the holder
        // keeps the same identity, a new onEvent alone does not rebuild the effect.
        val invalid = composer.changed(currentOnEvent) or composer.changedInstance(owner)
        var effect = composer.rememberedValue()
        if (invalid || effect === ComposeConstants.empty) {
            effect = EffectLambda(owner, event, currentOnEvent, 22.toByte())
            composer.updateRememberedValue(effect)
        }
        // The owner is also passed as the effect's key, so a different owner ends the previous
        // registration and registers again with the new one.
        Effects.disposableEffect(owner, effect as Callback1, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val usedOwner = owner
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        // The restarter gets the owner actually used, including one read from the local.
        restartScope.updateBlock = LifecycleEffectRestarter(event, usedOwner, onEvent, changed, 8.toByte())
    }
}

fun lifecycleScopeEffect(key: Boolean?, context: ScopeKey, owner: LifecycleOwnerRef?, block: Callback1, composer: ComposeContext, changed: Int) {
    var owner = owner
    composer.startRestartGroup(696924721)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(key)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(context)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // owner's field gets 0x80 without a comparison, since the owner may still be replaced from
        // the local below.
        dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(block)) 2048 else 1024)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composer.startDefaults()
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        } else {
            owner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwnerRef
        }
        // Clearing 0x380 drops owner's bits from the word, because the owner that reaches the body
        // may differ from the argument.
        val maskedDirty = dirty and 0x380.inv()
        composer.endDefaults()
        val invalid = composer.changed(key) or composer.changed(context) or composer.changed(owner)
        var scope = composer.rememberedValue()
        if (invalid || scope === ComposeConstants.empty) {
            // A new lifecycle scope is created when the key, the context or the owner changes.
            // Before that, the owner must already be resolved and non-null.
            scope = LifecycleScope(owner!!.lifecycle)
            composer.updateRememberedValue(scope)
        }
        // (maskedDirty shr 3) and 0x380 moves block's bits from the fourth field to the third,
        // matching block's position in lifecycleScopeBody. owner and scope get zero bits, so the
        // body compares them itself.
        lifecycleScopeBody(owner, scope as LifecycleScope, block, composer, (maskedDirty shr 3) and 0x380)
    } else {
        composer.skipToGroupEnd()
    }
    val usedOwner = owner
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = LifecycleScopeRestarter(key, context, usedOwner, block, changed, 5.toByte())
    }
}

fun lifecycleScopeBody(owner: LifecycleOwnerRef?, scope: LifecycleScope, block: Callback1, composer: ComposeContext, changed: Int) {
    composer.startRestartGroup(228371534)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(owner)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(scope)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(block)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        // The effect is rebuilt when the scope or owner instance changes, or when block was
        // reported changed through its bits.
        val invalid = composer.changedInstance(scope) or ((dirty and 0x380) == 256) or composer.changedInstance(owner)
        var effect = composer.rememberedValue()
        if (invalid || effect === ComposeConstants.empty) {
            effect = EffectLambda(owner, scope, block, 21.toByte())
            composer.updateRememberedValue(effect)
        }
        Effects.lifecycleEffect(owner, scope, effect as Callback1, composer)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = GroupRestarter(owner, scope, block, changed, 10.toByte())
    }
}

fun bottomSheetLayout(
    sheetState: SheetStateHolder, peekHeight: Float, maxWidth: Float, swipeEnabled: Boolean, shape: ShapeSpec,
    containerColor: Long, contentColor: Long, elevation: Float, dragHandle: ComposableBlock, content: ComposableBlock,
    composer: ComposeContext, changed: Int
) {
    composer.startRestartGroup(-2108849428)
    val dirty = changed or (if (composer.changed(sheetState)) 4 else 2) or (if (composer.changed(peekHeight)) 32 else 16) or
        (if (composer.changed(maxWidth)) 256 else 128) or (if (composer.changed(swipeEnabled)) 2048 else 1024) or
        (if (composer.changed(shape)) 16384 else 8192) or (if (composer.changed(containerColor)) 131072 else 65536) or
        (if (composer.changed(contentColor)) 1048576 else 524288) or (if (composer.changed(0.0f)) 8388608 else 4194304) or
        (if (composer.changed(elevation)) 67108864 else 33554432) or
        (if (composer.changedInstance(dragHandle)) 536870912 else 268435456)
    // The content lambda's changed bits are kept in a second word, because the first word holds
    // ten parameters.
    val dirty1 = if (composer.changedInstance(content)) 4 else 2
    // The skip test also consults dirty1, so a changed content lambda alone is enough to run the
    // body.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
        val spatial = MotionToken.DefaultSpatial
        val expandSpec = MotionSpecs.motionSpec(spatial, composer)
        val settleSpec = MotionSpecs.motionSpec(spatial, composer)
        val fadeSpec = MotionSpecs.motionSpec(MotionToken.FastEffects, composer)
        val stateBits = dirty and 0xe
        // stateBits equal to 4 means sheetState was reported changed. The setup is also rebuilt
        // when any of the three motion specs is a different instance.
        val setupChanged = (stateBits == 4) or composer.changedInstance(settleSpec) or composer.changedInstance(fadeSpec) or
            composer.changedInstance(expandSpec)
        var setup = composer.rememberedValue()
        val empty = ComposeConstants.empty
        if (setupChanged || setup === empty) {
            setup = SheetAnimationSetup(sheetState, settleSpec, fadeSpec, expandSpec, 0.toByte())
            composer.updateRememberedValue(setup)
        }
        // The setup runs as a side effect after the composition is applied, not during it, so the
        // sheet state receives the specs only once this composition succeeds.
        Effects.sideEffect(setup as Callback0, composer)
        var coroutineScope = composer.rememberedValue()
        if (coroutineScope === empty) {
            // The coroutine scope has no keys and is created once for this call site. The dismiss
            // action and the sheet content both use it.
            coroutineScope = Effects.createCompositionScope(composer)
            composer.updateRememberedValue(coroutineScope)
        }
        val sheetScope = coroutineScope as CoroutineScopeRef
        // The peek height is converted with the current density, so a density change gives a new
        // pixel value, which the anchor check below compares.
        val peekHeightPx = (composer.consume(DensityLocals.localDensity) as DensityRef).toPx(peekHeight)
        val root = EmptyModifier.INSTANCE
        val nestedScroll: UiModifier
        if (swipeEnabled) {
            composer.startReplaceGroup(2049456610)
            // The nested-scroll connection is rebuilt when the anchored state differs. It captures
            // a dismiss action that uses the remembered coroutine scope.
            val dragChanged = composer.changed(sheetState.anchoredState)
            var connection = composer.rememberedValue()
            if (dragChanged || connection === empty) {
                val dismiss = SheetDismissAction(sheetScope, sheetState, 21.toByte())
                connection = SheetNestedScroll(sheetState, dismiss)
                composer.updateRememberedValue(connection)
            }
            nestedScroll = UiBasics.nestedScroll(root, connection as NestedScrollConnectionRef, null)
            composer.end(false)
        } else {
            composer.startReplaceGroup(2049851798)
            composer.end(false)
            // With swiping off, no nested-scroll modifier is added, and swipeEnabled is also
            // passed to draggable below.
            nestedScroll = root
        }
        // The chain limits the width to maxWidth and fills that width. It then adds a size
        // constraint built with peekHeight and ends with the nested-scroll modifier or nothing.
        val sized = Sizes.fillWidthFraction(Sizes.widthIn(root, 0.0f, maxWidth, 1), 1.0f)
            .then(SizeConstraintElement(0.0f, peekHeight, 0.0f, Float.NaN, false, 5))
            .then(nestedScroll)
        val anchored = sheetState.anchoredState
        // The anchors are recomputed when the sheet state or the peek height in pixels changes, so
        // they also follow a density change.
        val anchorsChanged = (stateBits == 4) or composer.changed(peekHeightPx)
        var anchorCalculator = composer.rememberedValue()
        if (anchorsChanged || anchorCalculator === empty) {
            anchorCalculator = SheetAnchorsCalculator(sheetState, peekHeightPx)
            composer.updateRememberedValue(anchorCalculator)
        }
        val anchoredModifier = AnchorModifiers.anchors(sized, anchored, anchorCalculator as Callback2)
        val dragState = sheetState.anchoredState
        val draggable = dragState.draggableState
        // hasTarget is read once here from the target anchor's current value and passed into
        // draggable, so it reflects the state at composition time.
        val hasTarget = dragState.targetAnchor.value != null
        val stopHandler = DragStopHandler(dragState, null)
        val dragModifier = MotionSpecs.onSizeChanged(
            Draggables.draggable(anchoredModifier, draggable, DragOrientation.Vertical, swipeEnabled, null, hasTarget, stopHandler, false, 32),
            SheetSizeListener(sheetState, 0.toByte())
        )
        val sheetBody = ComposeAnimations.rememberComposableLambda(
            1508311921, SheetContent(sheetState, dragHandle, content, sheetScope, swipeEnabled), composer
        )
        // Shifting right by 9 moves the shape, colour and elevation changed bits into the
        // positions surfaceLayout expects for its own parameters.
        val shifted = dirty shr 9
        Surfaces.surfaceLayout(
            dragModifier, shape, containerColor, contentColor, 0.0f, elevation, null, sheetBody, composer,
            (shifted and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or (0xe000 and shifted) or (shifted and 0x70000),
            64
        )
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SheetRestarter(
            sheetState, peekHeight, maxWidth, swipeEnabled, shape, containerColor, contentColor, elevation, dragHandle,
            content, changed
        )
    }
}

fun subcomposeLayout(modifier: UiModifier?, measure: Callback2, composer: ComposeContext, changed: Int, defaults: Int) {
    var modifier = modifier
    composer.startRestartGroup(-1298353104)
    val modifierDefault = defaults and 1
    // A defaulted modifier gets 6 in its field without a comparison, since EmptyModifier replaces
    // it on the run path.
    var dirty = if (modifierDefault != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(measure)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (modifierDefault != 0) {
            // The default is applied only on the run path. On the skip path the restarter receives
            // the modifier as it was passed, possibly null.
            modifier = EmptyModifier.INSTANCE
        }
        var state = composer.rememberedValue()
        if (state === ComposeConstants.empty) {
            // The state is remembered without keys, so one SubcomposeState lives for as long as
            // this call site stays in the composition.
            state = SubcomposeState(Alignments.defaultSlotPolicy)
            composer.updateRememberedValue(state)
        }
        // (dirty shl 3) and 0x3f0 moves the modifier and measure bits one field up, because
        // subcomposeLayoutWithState takes state first. state gets zero bits, so the callee
        // compares it itself.
        subcomposeLayoutWithState(state as SubcomposeState, modifier, measure, composer, (dirty shl 3) and 0x3f0)
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = SubcomposeRestarter(modifier, measure, changed, defaults)
    }
}

fun subcomposeLayoutWithState(state: SubcomposeState, modifier: UiModifier?, measure: Callback2, composer: ComposeContext, changed: Int) {
    composer.startRestartGroup(-511989831)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(state)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(measure)) 256 else 128)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val keyHash = composer.compoundKeyHash.hashCode()
        val context = ComposeRuntime.currentContext(composer)
        val materialized = ModifierMaterializer.materialize(composer, modifier)
        val localMap = composer.currentLocalMap()
        composer.startReusableNode()
        if (composer.insertingNow) {
            composer.createNode(LayoutNodeImpl.CONSTRUCTOR)
        } else {
            composer.useNode()
        }
        // The three state-owned setters run before the shared ones, and reconcile runs between the
        // local map and the modifier setters.
        NodeUpdater.set(state.setRoot, composer, state)
        NodeUpdater.set(state.setContext, composer, context)
        NodeUpdater.set(state.setMeasure, composer, measure)
        NodeUpdater.set(ComposeSupport.setLocalMap, composer, localMap)
        NodeUpdater.reconcile(composer)
        NodeUpdater.set(ComposeSupport.setModifier, composer, materialized)
        NodeUpdater.set(ComposeSupport.setCompositeKeyHash, composer, keyHash)
        // end(true) closes the node before the cleanup side effect is registered, so the effect
        // belongs to this function's group, not to the node.
        composer.end(true)
        // The cleanup side effect is registered only when this group actually recomposed.
        if (!composer.skipping()) {
            composer.startReplaceGroup(-1259245908)
            val stateChanged = composer.changedInstance(state)
            var cleanup = composer.rememberedValue()
            // Keyed on the state instance, so a different state gets its own cleanup callback.
            if (stateChanged || cleanup === ComposeConstants.empty) {
                cleanup = SubcomposeCleanup(state, 25.toByte())
                composer.updateRememberedValue(cleanup)
            }
            Effects.sideEffect(cleanup as Callback0, composer)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-1259187287)
            composer.end(false)
        }
    } else {
        composer.skipToGroupEnd()
    }
    val restartScope = composer.endRestartGroup()
    if (restartScope != null) {
        restartScope.updateBlock = GroupRestarter(state, modifier, measure, changed, 13.toByte())
    }
}

fun boundsInParent(coordinates: LayoutCoords): RectValue {
    val parent = coordinates.parentCoordinates()
    if (parent != null) {
        // The parent maps this node's box into its own coordinate space, with true passed as the
        // clip argument.
        return parent.localBoundingBoxOf(coordinates, true)
    }
    // With no parent, the bounds are the node's own size placed at the origin.
    return RectValue(
        0.0f, 0.0f, (coordinates.size() shr 32).toInt().toFloat(), (coordinates.size() and 0xffffffffL).toInt().toFloat()
    )
}

fun boundsInRoot(coordinates: LayoutCoords, clip: Boolean): RectValue {
    val root = findRoot(coordinates)
    val rootWidth = (root.size() shr 32).toInt().toFloat()
    val rootHeight = (root.size() and 0xffffffffL).toInt().toFloat()
    val bounds = root.localBoundingBoxOf(coordinates, clip)
    var left = bounds.left
    // When clip is on, each edge is clamped into the root's size before the box is mapped.
    if (clip) {
        if (left < 0.0f) {
            left = 0.0f
        }
        if (left > rootWidth) {
            left = rootWidth
        }
    }
    var top = bounds.top
    if (clip) {
        if (top < 0.0f) {
            top = 0.0f
        }
        if (top > rootHeight) {
            top = rootHeight
        }
    }
    var right = bounds.right
    if (clip) {
        if (right < 0.0f) {
            right = 0.0f
        }
        // With a root 100 wide, a box from -20 to 130 clamps to 0 and 100. A box lying entirely to
        // the right, from 120 to 150, collapses to 100 and 100, and so yields the zero rectangle.
        right = if (!(right > rootWidth)) right else rootWidth
    }
    var bottom = bounds.bottom
    if (clip) {
        var clamped = 0.0f
        if (!(bottom < 0.0f)) {
            clamped = bottom
        }
        bottom = if (!(clamped > rootHeight)) clamped else rootHeight
    }
    // A box that is empty on either axis after clamping gives the zero rectangle.
    if (left != right && top != bottom) {
        // Map all four corners, since the transform to the root may rotate the box
        val topLeft = root.localToRoot((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val topRight = root.localToRoot((right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL))
        val bottomRight = root.localToRoot((right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
        val bottomLeft = root.localToRoot((left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL))
        val topLeftX = Float.fromBits((topLeft shr 32).toInt())
        val topRightX = Float.fromBits((topRight shr 32).toInt())
        val bottomLeftX = Float.fromBits((bottomLeft shr 32).toInt())
        val bottomRightX = Float.fromBits((bottomRight shr 32).toInt())
        // The min and max over the four mapped corners give the axis-aligned box that encloses the
        // mapped rectangle, even when the corners swap order.
        val minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)))
        val maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)))
        val topLeftY = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val topRightY = Float.fromBits((topRight and 0xffffffffL).toInt())
        val bottomLeftY = Float.fromBits((bottomLeft and 0xffffffffL).toInt())
        val bottomRightY = Float.fromBits((bottomRight and 0xffffffffL).toInt())
        val minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)))
        val maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)))
        return RectValue(minX, minY, maxX, maxY)
    }
    return RectValue.ZERO
}

fun checkContentUriTriggerLimit(database: WorkDatabase, configuration: WorkConfig, continuation: ContinuationNode) {
    val pending = arrayListOf(continuation)
    var count = 0
    while (!pending.isEmpty()) {
        val work = pending.removeLast().work
        // Counts the workers in the pending continuation whose constraints carry at least one
        // content-URI trigger.
        val triggerCount = work.count { !(it.spec.constraints.contentUriTriggers as Collection<*>).isEmpty() }
        // Workers whose trigger collection is empty do not count, and a worker with several
        // triggers still counts once.
        count += triggerCount
    }
    // When no worker in the request has a trigger, the database is not queried and nothing is
    // checked.
    if (count != 0) {
        val enqueued = database.workSpecDao().countNonFinishedContentUriTriggerWorkers()
        // The new workers plus the already unfinished ones may not exceed the configured limit.
        // For example, with a limit of 8, 6 enqueued plus 3 new ones is rejected.
        val limit = configuration.contentUriTriggerWorkersLimit
        // A total equal to the limit is accepted and only exceeding it fails, so a limit of 8
        // allows 6 enqueued plus 2 new.
        if (enqueued + count > limit) {
            ErrorHelper.illegalState(
                "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit + ";\nalready enqueued count: " +
                    enqueued + ";\ncurrent enqueue operation count: " + count +
                    ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
            )
            return
        }
    }
}

fun collectAsStateWithLifecycle(flow: FlowRef, initial: Any?, lifecycle: LifecycleRef, composer: ComposeContext, changed: Int): StateHolder {
    val keys = arrayOfNulls<Any>(4)
    keys[0] = flow
    keys[1] = lifecycle
    // The minimum state is fixed to STARTED here rather than taken from a parameter.
    val minState = LifecycleState.STARTED
    keys[2] = minState
    val context = EmptyContext.INSTANCE
    keys[3] = context
    // The minimum state is keyed by its ordinal, and collection restarts when the flow, the
    // lifecycle or the context changes.
    val invalid = composer.changedInstance(lifecycle) or composer.changed(minState.ordinal) or
        composer.changedInstance(context) or composer.changedInstance(flow)
    var producer = composer.rememberedValue()
    val empty = ComposeConstants.empty
    if (invalid || producer === empty) {
        producer = FlowCollectTask(lifecycle, flow, null, 27.toByte())
        composer.updateRememberedValue(producer)
    }
    val produce = producer as Callback2
    var state = composer.rememberedValue()
    // The state is created once with the initial value and then reused, so values collected
    // earlier survive when the producer is rebuilt.
    if (state === empty) {
        state = StateHelpers.mutableStateOf(initial)
        composer.updateRememberedValue(state)
    }
    val holder = state as StateHolder
    // copyOf hands launchedEffect its own array, so later writes to keys cannot alter the keys the
    // effect compares.
    val effectKeys = keys.copyOf(4)
    val produceChanged = composer.changedInstance(produce)
    var launcher = composer.rememberedValue()
    if (produceChanged || launcher === empty) {
        launcher = ProduceStateTask(produce, holder, null, 2.toByte())
        composer.updateRememberedValue(launcher)
    }
    // The effect keys are flow, lifecycle, STARTED and the empty context, so a change to any of
    // them restarts the effect. The launcher itself is rebuilt when the producer instance changes.
    Effects.launchedEffect(effectKeys, launcher as Callback2, composer)
    // The same holder is returned on every composition, so callers reading it observe one state
    // object for the life of this call site.
    return holder
}

fun collectStateWithLifecycle(flow: StateFlowRef, composer: ComposeContext): StateHolder {
    // The lifecycle passed on comes from the owner provided through the lifecycle-owner local.
    val owner = composer.consume(LifecycleLocals.localLifecycleOwner) as LifecycleOwnerRef
    // A StateFlow's current value is used as the initial state, so the first frame never shows a
    // placeholder.
    return collectAsStateWithLifecycle(flow, flow.value, owner.lifecycle, composer, 0)
}

fun concatBuffers(vararg buffers: ByteBuffer): ByteBuffer {
    // The result size is the sum of the remaining bytes. Each source buffer ends fully consumed
    // and the result is flipped so it is ready to read.
    var size = 0
    for (buffer in buffers) {
        size += buffer.remaining()
    }
    // For buffers with 3 and 5 bytes remaining, the result holds 8 bytes in argument order. With
    // no arguments it is an empty buffer.
    val result = ByteBuffer.allocate(size)
    for (buffer in buffers) {
        result.put(buffer)
    }
    (result as Buffer).flip()
    return result
}

fun failCompletion(completion: ContinuationLike, error: Throwable): Nothing {
    var cause = error
    // A dispatch exception is unwrapped, so the completion and the caller both see the underlying
    // cause.
    if (cause is DispatchException) {
        // Only one level is unwrapped, so a wrapped cause that is itself a dispatch exception is
        // passed on as it is.
        cause = cause.wrapped
    }
    completion.resumeWith(ResultHelper.createFailure(cause))
    // The same throwable object goes to the completion and to the caller.
    throw cause
}

fun findRoot(coordinates: LayoutCoords): LayoutCoords {
    var current = coordinates
    var parent = current.parentCoordinates()
    // The first loop climbs parentCoordinates until none is left, so current ends as the topmost
    // coordinates of the chain.
    while (parent != null) {
        current = parent
        parent = current.parentCoordinates()
    }
    // A coordinator node also climbs its wrappedBy chain to the outermost wrapper. Other
    // coordinates stop at the top parent.
    val coordinator = current as? CoordinatorNode ?: return current
    var result: CoordinatorNode = coordinator
    var next = coordinator.wrappedBy
    while (next != null) {
        result = next
        next = next.wrappedBy
    }
    return result
}

/**
 * Synchronized so that concurrent callers share one lazily created single-thread executor.
 */
@Synchronized
fun getBackgroundExecutor(): Executor {
    var executor = backgroundExecutor
    if (executor == null) {
        // One worker thread runs the submitted tasks in order. The executor is not shut down or
        // replaced here, so later calls return this instance while the field holds it.
        executor = Executors.newSingleThreadExecutor(NamedThreadFactory("ExoPlayer:BackgroundExecutor", 1.toByte()))
        backgroundExecutor = executor
    }
    // executor is non-null here, because it was either read non-null or just created.
    return executor!!
}

fun auxiliaryTracksOffset(offset: Long): MdtaEntry {
    var value = offset
    val bytes = ByteArray(8)
    // Big-endian encoding of the offset
    for (index in 7 downTo 0) {
        // Each step stores the lowest byte and shifts the rest down, so 0x0102 gives six zero
        // bytes followed by 0x01 and 0x02. A negative offset shifts arithmetically and fills the
        // upper bytes with 0xff, so -1 gives eight 0xff bytes.
        bytes[index] = (0xffL and value).toInt().toByte()
        value = value shr 8
    }
    return MdtaEntry("auxiliary.tracks.offset", bytes, 0, 78)
}

fun capturedClass(descriptor: DescriptorInfo): ClassRef? {
    if (descriptor is ContextDescriptor) {
        // A contextual descriptor gives its captured class. Wrapped descriptors are unwrapped one
        // level per call until a contextual descriptor or some other kind is reached, and any
        // other kind gives null.
        return descriptor.kClass
    }
    if (descriptor is WrappedDescriptor) {
        return capturedClass(descriptor.original)
    }
    return null
}

fun childInfos(info: LayoutInfoRef): ArrayList<Any?> {
    val node = (info as LayoutNodeHolder).layoutNode()
    // active is computed once for the parent, so every child gets the same kind of info: placed
    // info when the parent is active and basic info otherwise.
    val active = isLayoutActive(node)
    val children = node.children() as VectorList
    val vector = children.vector
    val result = ArrayList<Any?>(vector.size)
    val size = vector.size
    for (index in 0 until size) {
        // Each child is cast to LayoutNodeImpl, and the loop bound is read from the vector once,
        // before iterating.
        val child = children.get(index) as LayoutNodeImpl
        result.add(if (active) child.placedInfo() else child.basicInfo())
    }
    return result
}

fun jsonNameIndex(descriptor: DescriptorInfo, json: JsonInstance, name: String): Int {
    checkDescriptorKind(json, descriptor)
    // Direct lookup runs first, so a declared element name wins over any alternative name that
    // matches the same string.
    val index = descriptor.elementIndex(name)
    val unknownName = -3
    // The alternative names are looked up only when direct lookup misses and the JSON
    // configuration enables them. -3 means unknown name.
    if (index == -3 && json.configuration.useAlternativeNames) {
        val cache = json.schemaCache
        val builder = AlternativeNamesBuilder(descriptor, json, 17.toByte())
        // The names are cached per descriptor in a concurrent map. Two threads may both build the
        // map, and the later put wins, which is harmless because the builder gives the same
        // result.
        val map = cache.map as ConcurrentHashMap<Any?, Any?>
        val perDescriptor = map.get(descriptor) as Map<Any?, Any?>?
        val key = jsonNamesKey
        var names: Any? = null
        val cached = if (perDescriptor != null) perDescriptor.get(key) else null
        if (cached != null) {
            names = cached
        }
        if (names == null) {
            names = builder.invoke()
            var entry = map.get(descriptor)
            if (entry == null) {
                entry = ConcurrentHashMap<Any?, Any?>(2)
                map.put(descriptor, entry)
            }
            (entry as MutableMap<Any?, Any?>).put(key, names)
        }
        // A name missing from the alternative-name map also yields -3, the same value as a failed
        // direct lookup.
        val found = (names as Map<Any?, Any?>).get(name) as Int?
        return found ?: unknownName
    }
    return index
}

fun jsonNameIndexOrThrow(descriptor: DescriptorInfo, json: JsonInstance, name: String, suffix: String): Int {
    val index = jsonNameIndex(descriptor, json, name)
    // Throws for an unknown name, adding the caller's suffix to the message.
    if (index == -3) {
        // For serial name Foo, name bar and an empty suffix, the message reads: Foo does not
        // contain element with name 'bar'.
        throw SerializationError(descriptor.serialName() + " does not contain element with name '" + name + "'" + suffix)
    }
    return index
}
