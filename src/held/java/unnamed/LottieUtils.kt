/*
 * Groups independent top-level helpers: serial descriptor factories that reject blank or
 * already-used names, a composable that lays out a title, a value badge and a slider, a timeline
 * remapper, buffer and text-selection readers, Lottie composition loading with cache lookup,
 * response buffering, a hash mixing step and logging helpers. Only fetchComposition depends on
 * another function here: it gets its task from fetchLottieTask and then loads images and fonts on
 * the IO dispatcher. The descriptor factories, readString and fetchLottieTask report a rejected
 * input through Logger or Failures and then return null.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.util.Pair
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Returns null for a blank name, or for one equal to the descriptor serial name of any builtin
 * primitive serializer, scanning all builtins on each call; otherwise returns a descriptor of kind
 * DescriptorKind.INSTANCE.
 */
fun createPrimitiveDescriptor(serialName: String): PrimitiveDescriptor? {
    if (serialName.isNotBlank()) {
        for (existingSerializer in PrimitiveSerializers.builtins.values) {
            if (serialName == existingSerializer.descriptor.serialName) {
                Logger.n(
                    """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exists ${existingSerializer::class.simpleName}.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
                )
                return null
            }
        }
    } else {
        Logger.n("Blank serial names are prohibited")
        return null
    }
    return PrimitiveDescriptor(serialName, DescriptorKind.INSTANCE)
}

/**
 * Emits a column that holds a header row, with the title text and a surface badge showing
 * valueLabel, above a slider; changed carries the caller's bits for each parameter, and bit 0x40
 * of defaults marks steps as omitted, in which case steps becomes 0.
 */
fun composeLabeledItem(
    title: String,
    valueLabel: String,
    value: Float,
    valueRange: ValueRange?,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: () -> Unit,
    steps: Int,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var currentSteps = steps
    composer.startRestartGroup(-1708664066)
    // Each parameter owns a three-bit slot in dirty, title at bits 1-3, valueLabel at bits 4-6 and
    // so on; the larger value of each pair records a change, so a changed title adds 4 and an
    // unchanged one adds 2.
    var dirty = changed or (if (composer.changed(title)) 4 else 2) or
        (if (composer.changed(valueLabel)) 32 else 16) or
        (if (composer.changedFloat(value)) 256 else 128) or
        (if (composer.changed(valueRange)) 2048 else 1024) or
        (if (composer.changedInstance(onValueChange)) 16384 else 8192) or
        (if (composer.changedInstance(onValueChangeFinished)) 131072 else 65536)
    // With steps defaulted, both bits of its slot are set; otherwise the composer is asked only
    // when the caller left that slot empty.
    val stepsDefault = defaults and 0x40
    if (stepsDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or if (composer.changedInt(currentSteps)) 1048576 else 524288
    }
    // The mask keeps bit 0 and the low bit of each of the seven slots, so the second argument is
    // false only for the all-unchanged pattern 2+16+128+1024+8192+65536+524288 = 599186; if
    // shouldExecute returns false, skipToGroupEnd is called instead.
    if (composer.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
        currentSteps = if (stepsDefault != 0) 0 else currentSteps
        // Outer column: header row above the slider
        val columnPolicy = ColumnPolicies.measurePolicy(
            SpacedArrangement(10.0f, true, Logger(4.toByte())),
            Alignments.columnAlignment,
            composer,
            6
        )
        val columnKeyHash = composer.compoundKeyHash.hashCode()
        val columnLocals = composer.currentLocalMap()
        val emptyModifier = ModifierRoot.INSTANCE
        val columnModifier = ModifierMaterializer.materialize(composer, emptyModifier)
        composer.startReusableNode()
        val inserting = composer.inserting
        val nodeFactory = NodeFactories.layoutNode
        // A node is created only while inserting; otherwise the existing one is reused, and then
        // the measure policy, locals, key hash and modifier are set in that order.
        if (inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = NodeSetters.setMeasurePolicy
        NodeUpdater.set(setMeasurePolicy, composer, columnPolicy)
        val setLocalMap = NodeSetters.setLocalMap
        NodeUpdater.set(setLocalMap, composer, columnLocals)
        val setKeyHash = NodeSetters.setKeyHash
        NodeUpdater.set(setKeyHash, composer, columnKeyHash)
        NodeUpdater.afterKeyHash(composer)
        val setModifier = NodeSetters.setModifier
        NodeUpdater.set(setModifier, composer, columnModifier)
        // Header row: title and value badge
        val rowModifier = SizeModifiers.fill(emptyModifier, 1.0f)
        // The row fills the full width (fraction 1.0) of the column.
        val rowPolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 54)
        val rowKeyHash = composer.compoundKeyHash.hashCode()
        val rowLocals = composer.currentLocalMap()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy)
        NodeUpdater.set(setLocalMap, composer, rowLocals)
        Helpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer)
        NodeUpdater.set(setModifier, composer, rowMaterialized)
        val titleStyle = composer.consume(TypographyLocals.local).titleStyle
        val titleWeight = FontWeights.titleWeight
        val colorsLocal = ColorLocals.local
        // (dirty and 0xe) passes the title's slot through unchanged as the first-parameter slot of
        // the text call.
        TextComposables.text(
            title, null, composer.consume(colorsLocal).titleColor, 0L, titleWeight, null, 0L, null, 0L, 0, false, 0, 0,
            titleStyle, composer, (dirty and 0xe) or 0x180000, 0, 131002
        )
        val badgeColor = composer.consume(colorsLocal).badgeColor
        // Pads the badge by 10 horizontally and 4 vertically and renders valueLabel through a
        // remembered lambda keyed by a fixed id.
        Surfaces.surface(
            null, EdgeValues(10.0f, 4.0f, 10.0f, 4.0f), badgeColor, 0L, null,
            ComposableLambdas.remember(1868194546, TextContentLambda(valueLabel, 7.toByte()), composer),
            composer, 1572912, 57
        )
        // Closes the row node; the slider below is placed directly in the column.
        composer.endNode(true)
        val shiftedDirty = dirty shl 3
        // Each slot is shifted to the slider's parameter position: value moves from bits 7-9 to
        // 1-3 (shr 6), onValueChange from 13-15 to 4-6 (shr 9), valueRange from 10-12 to 13-15
        // (shl 3), steps from 19-21 to 16-18 (shr 3) and onValueChangeFinished from 16-18 to 19-21
        // (shl 3).
        Sliders.slider(
            value, onValueChange, null, false, valueRange, currentSteps, onValueChangeFinished, null, composer,
            ((dirty shr 6) and 0xe) or ((dirty shr 9) and 0x70) or (0xe000 and shiftedDirty) or
                ((dirty shr 3) and 0x70000) or (shiftedDirty and 0x380000),
            140
        )
        composer.endNode(true)
    } else {
        composer.skipToGroupEnd()
    }
    // The restart block keeps the original changed and defaults, but steps is passed as
    // currentSteps, which is already resolved to 0 when it was defaulted.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComposeLabeledItemRestarter(
            title, valueLabel, value, valueRange, onValueChange, onValueChangeFinished, currentSteps, changed, defaults
        )
    }
}

/**
 * Runs builder on a fresh ClassBuilder and sizes the descriptor from the element names it
 * collected; blank names and StructureKind.CLASS give null.
 */
fun buildStructureDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>,
    builder: ClassBuilder.() -> Unit
): StructureDescriptor? {
    return when{
        serialName.isNotBlank() -> {
            if (kind != StructureKind.CLASS){
                val sb = ClassBuilder(serialName).apply(builder)
                StructureDescriptor(
                    serialName = serialName,
                    kind = kind,
                    capacity = sb.elementNames.size,
                    typeParameters = ArrayUtil.toList(typeParameters),
                    builder = sb
                )
            } else {
                Logger.n("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                null
            }
        } else -> {
            Logger.n("Blank serial names are prohibited")
            null
        }
    }
}

/**
 * Applies the same name and kind checks as buildStructureDescriptor but runs no builder block, so
 * capacity is whatever a fresh ClassBuilder reports for its element names.
 */
fun buildSimpleStructureDescriptor(
    serialName: String,
    kind: SerialKind,
    typeParameters: Array<SerialDescriptor>
): StructureDescriptor? {
    return when{
        serialName.isNotBlank() -> {
            if (kind != StructureKind.CLASS){
                val sb = ClassBuilder(serialName)
                StructureDescriptor(
                    serialName = serialName,
                    kind = kind,
                    capacity = sb.elementNames.size,
                    typeParameters = ArrayUtil.toList(typeParameters),
                    builder = sb
                )
            } else {
                Logger.n("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                null
            }
        } else -> {
            Logger.n("Blank serial names are prohibited")
            null
        }
    }
}

/**
 * Rebuilds every sequence with newSpeed, dropping the items before the saved window index and
 * shifting the clip start of the first kept item; without newPosition each sequence restarts at
 * item 0 with offset 0.
 */
fun remapTimeline(sourceTimeline: EditComposition, newSpeed: Resolver, newPosition: SequencePositions?): EditComposition {
    val builder = sourceTimeline.buildUpon()
    val totalMediaItems = sourceTimeline.sequences

    val lazyMediaItems = ArrayList<ItemSequence>()
    val startPositions = newPosition?.positions
    for (sequenceIndex in 0 until totalMediaItems.size) {
        val items = (totalMediaItems.get(sequenceIndex) as ItemSequence).items
        val remappedItems = ArrayList<EditedItem>()
        val initialWindowIndex: Int
        val initialPositionUs: Long
        if (startPositions != null) {
            // positions needs one pair per sequence holding an Int index and a Long in
            // microseconds; a pair of other types fails the cast with ClassCastException.
            initialWindowIndex = (startPositions.get(sequenceIndex) as Pair<*, *>).first as Int
            initialPositionUs = (startPositions.get(sequenceIndex) as Pair<*, *>).second as Long
        } else {
            initialWindowIndex = 0
            initialPositionUs = 0L
        }
        // An initial index at or beyond the item count leaves that sequence with no items.
        for (itemIndex in initialWindowIndex until items.count) {
            val item = items.get(itemIndex) as EditedItem
            val itemBuilder = item.buildUpon()
            val mediaItem = item.mediaItem
            if (itemIndex == initialWindowIndex) {
                // Move the clip start of the first remaining item by the saved position
                val clipBuilder = mediaItem.clip.buildUpon()
                val clipStart = mediaItem.clip.startPosition
                // The saved position is in microseconds: with a saved 1500000 us and a clip start
                // of 2000 ms the new start is 3500 ms; the sum must not be negative.
                val newStart = clipStart + TimeUtil.usToMs(initialPositionUs)
                Checks.checkArgument(newStart >= 0L)
                clipBuilder.startPosition = newStart
                val clip = ClipRange(clipBuilder)
                val mediaItemBuilder = mediaItem.buildUpon()
                mediaItemBuilder.clip = clip.buildUpon()
                itemBuilder.mediaItem = mediaItemBuilder.build()
            }
            remappedItems.add(EditedItem(itemBuilder))
        }
        val sequenceBuilder = SequenceBuilder(newSpeed)
        sequenceBuilder.items.addAll(remappedItems)
        lazyMediaItems.add(ItemSequence(sequenceBuilder))
    }
    builder.setSequences(lazyMediaItems)
    return builder.build()
}

/**
 * Reads length bytes as UTF-8 and consumes them: when the head segment holds all of them they are
 * decoded in place and skipped, otherwise Sources.readBytes copies them; a zero length returns an
 * empty string and leaves the buffer untouched, and an empty buffer logs and returns null.
 */
fun SegmentBuffer.readString(length: Long): String? {
    when {
        length == 0L -> return ""
        else -> {
            val segment = head
            if (segment != null) {
                return if (segment.size >= length) {
                    // The end index is pos plus length, bounded by the segment limit: with pos 8
                    // and length 5 it decodes bytes 8 to 13.
                    val result = Utf8Decoder.decode(segment.data, segment.pos, minOf(segment.limit, length.toInt() + segment.pos))
                    skip(length)
                    result
                } else {
                    val bytesAsUTF8 = Sources.readBytes(this, length.toInt())
                    Utf8Decoder.decode(bytesAsUTF8, 0, bytesAsUTF8.size)
                }
            }
            Logger.p("Unreacheable")
            return null
        }
    }
}

/**
 * Extracts start and end from the packed selection; a collapsed cursor gives an empty result.
 */
fun getSelectedText(text: EditedText): StyledText {
    return text.annotated.subSequence(PackedRange.start(text.selection), PackedRange.end(text.selection))
}

/**
 * Returns up to length characters from the selection end: with the end at 5, length 10 and an
 * 8-character text, end 15 is capped to 8, giving characters 5 to 8.
 */
fun getTextAfterCursor(text: EditedText, length: Int): StyledText {
    val start = PackedRange.end(text.selection)
    val end = start + length
    val endIndex = when {
        // on overflow take the whole text
        ((start xor end) and (length xor end)) < 0 -> {
            text.annotated.plain.length
        }
        else -> {
            end
        }
    }.coerceAtMost(text.annotated.plain.length)
    return text.annotated.subSequence(start, endIndex)
}

/**
 * Returns up to length characters before the selection start: with the start at 3 and length 10,
 * start -7 is raised to 0, giving characters 0 to 3.
 */
fun getTextBeforeCursor(text: EditedText, length: Int): StyledText {
    val selectionStart = PackedRange.start(text.selection)
    val start = selectionStart - length
    return text.annotated.subSequence(
        when {
            // on overflow start at the beginning
            ((length xor selectionStart) and (selectionStart xor start)) < 0 -> {
                0
            }
            else -> {
                start
            }
        }.coerceAtLeast(0), PackedRange.start(text.selection)
    )
}

/**
 * Suspends until the task's success or failure listener resumes the continuation, then loads
 * images and fonts on the IO dispatcher only when the composition declares any; a null task from a
 * missing spec fails the !! with NullPointerException.
 */
suspend fun fetchComposition(
    context: Context,
    spec: RawResSpec?,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?
): AnimationComposition {
    val task = fetchLottieTask(context, spec, cacheKey)!!
    val composition = suspendCancellableCoroutine<AnimationComposition> { continuation ->
        task.addListener(ContinuationListener(continuation, 0.toByte()))
        task.addFailureListener(ContinuationListener(continuation, 1.toByte()))
    }
    if (!composition.images.isEmpty()) {
        withContext(Dispatchers.IO, ImageAssetLoader(composition, context, imageAssetsFolder, null, 17.toByte()))
    }
    if (!composition.fonts.isEmpty()) {
        withContext(
            Dispatchers.IO,
            FontAssetLoader(composition, context, fontAssetsFolder, fontFileExtension, null, 7.toByte())
        )
    }
    return composition
}

/**
 * Reuses a finished composition from CompositionCache or a pending task from taskCache before
 * creating one; when both exist the pending task wins, since it is checked second.
 */
fun fetchLottieTask(context: Context, spec: RawResSpec?, cacheKey: String?): CompositionTask? {
    var task: CompositionTask? = null
    if (spec != null) {
        val resId = spec.resId
        // With the default key, the cache key combines "rawRes", the resource id and a "_night_"
        // or "_day_" suffix, chosen by whether the night bits of uiMode (mask 0x30) equal 32, so
        // each mode gets its own cache entry.
        if (cacheKey == "__LottieInternalDefaultCacheKey__") {
            // Default key: separate cache entries for day and night mode
            val builder = StringBuilder("rawRes")
            val key = Strings.appendAndBuild(
                resId,
                if ((context.resources.configuration.uiMode and 0x30) == 32) "_night_" else "_day_",
                builder
            )
            val loader = RawResLoader(WeakReference(context), context.applicationContext, resId, key)
            val tasks = CompositionTasks.taskCache
            val cached = CompositionCache.instance.get(key)
            if (cached != null) {
                task = CompositionTask(cached)
            }
            if (tasks.containsKey(key)) {
                task = tasks[key] as CompositionTask?
            }
            if (task != null) {
                return task
            }
            val newTask = CompositionTask(loader)
            val isNew = AtomicBoolean(false)
            newTask.addListener(CacheListener(key, isNew, 0.toByte()))
            newTask.addFailureListener(CacheListener(key, isNew, 1.toByte()))
            // The new task is stored only if isNew is still false after both listeners are
            // attached, and notifyCacheActive runs when it becomes the only entry.
            if (!isNew.get()) {
                tasks.put(key, newTask)
                if (tasks.size == 1) {
                    CompositionTasks.notifyCacheActive()
                }
            }
            return newTask
        }
        // A null cacheKey skips both caches and the registration step, so every call then returns
        // a fresh, unregistered task.
        val loader = RawResLoader(WeakReference(context), context.applicationContext, resId, cacheKey)
        val tasks = CompositionTasks.taskCache
        val cached = if (cacheKey == null) null else CompositionCache.instance.get(cacheKey)
        if (cached != null) {
            task = CompositionTask(cached)
        }
        if (cacheKey != null && tasks.containsKey(cacheKey)) {
            task = tasks[cacheKey] as CompositionTask?
        }
        if (task != null) {
            return task
        }
        val newTask = CompositionTask(loader)
        if (cacheKey != null) {
            val isNew = AtomicBoolean(false)
            newTask.addListener(CacheListener(cacheKey, isNew, 0.toByte()))
            newTask.addFailureListener(CacheListener(cacheKey, isNew, 1.toByte()))
            if (!isNew.get()) {
                tasks.put(cacheKey, newTask)
                if (tasks.size == 1) {
                    CompositionTasks.notifyCacheActive()
                }
            }
        }
        return newTask
    }
    // Reached only when spec is null.
    Failures.missingSpec()
    return null
}

/**
 * A response that is not yet buffered has its whole body channel read into a byte array and is
 * wrapped with the same source, metadata and body; memory use grows with body size.
 */
suspend fun NetworkResponse.readBodyBytes(): NetworkResponse = when (this) {
    // already held in memory
    is BufferedResponse -> this
    else -> {
        val channel = body().channel()
        val packet = ChannelReads.readRemaining(channel)
        val bytes = Sources.readAllBytes(packet, -1)
        BufferedResponse(source, metadata(), body(), bytes)
    }
}

/**
 * Applies the MurmurHash3 per-block mix: multiply by c1 (-0x3361d2af is 0xcc9e2d51), rotate left
 * 15, multiply by c2; ushr -15 shifts by 17, since only the low five bits of the count are used.
 */
fun murmurMix(hash: Int): Int {
        var hash = hash
        hash = hash * -0x3361d2af
        hash = hash shl 15 or (hash ushr -15)
        return hash * 0x1b873593
    }

/**
 * Fits Android's 23-character tag limit: a longer name keeps only what follows its last '.' or
 * '$', so "a.b.SomeVeryLongOuterClassName$Helper" becomes "Helper", and a long name without
 * separators is cut to its first 23 characters.
 */
fun String.toLogTag(): String {
    var tag = this
    val maxLength = 23
    if (tag.length > maxLength) {
        // keep only the part after the last '.' or '$'
        var lastSeparator = -1
        for (index in tag.length - 1 downTo 0) {
            val c = tag[index]
            if (c == '.' || c == '$') {
                lastSeparator = index
                break
            }
        }
        tag = tag.substring(lastSeparator + 1)
    }
    val prefixed = "".plus(tag)
    return prefixed.substring(0, minOf(prefixed.length, maxLength))
}

/**
 * Maps by threshold, so levels between the named ones round down: CONFIG, being at or above FINE,
 * becomes DEBUG, and FINER, FINEST and ALL become VERBOSE.
 */
fun Level.toAndroidLogPriority(): Int = when {
    intValue() >= Level.SEVERE.intValue() -> Log.ERROR
    intValue() >= Level.WARNING.intValue() -> Log.WARN
    intValue() >= Level.INFO.intValue() -> Log.INFO
    intValue() >= Level.FINE.intValue() -> Log.DEBUG
    else -> Log.VERBOSE
}
