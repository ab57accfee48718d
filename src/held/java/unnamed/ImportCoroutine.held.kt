/*
 * Runs one of three suspendable jobs chosen by variant: computing and then tracking a value (0),
 * resolving a text range on the resolver's dispatcher and publishing it to a selection (2), and
 * copying a message body from a byte input into a channel according to its transfer encoding and
 * length (3). invoke calls create to build a fresh instance from the captured arguments plus the
 * lambda's value, then drives it with invokeSuspend. invokeSuspend is a two-state machine: the
 * started flag records whether the single suspending call has been made, so a resume skips
 * straight to handling its result. The captured slots are shared by the variants and mean
 * different things in each.
 */
package unnamed

import com.soltetor.local.SolteTorDatabase
import java.util.Locale

/**
 * Suspend lambda shared by four coroutines; [variant] selects the body that runs. Variant 1 (the anime list
 * import) is in src/main/java/unnamed/ImportCoroutine.kt; these three are library code held with their types.
 */
class ImportCoroutine : SuspendLambdaImpl, TwoArgFunction {
    /**
     * Becomes true just before the one suspending call a variant makes, so when the continuation
     * re-enters invokeSuspend it takes the resume path; nothing sets it back to false.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed by the constructor used: 0, 2 or 3. Both create and invokeSuspend send any value other
     * than 0 and 2 to the body-copy branch.
     */
    @JvmField
    val variant: Byte

    /**
     * Per variant, first holds the tracker, the text or the protocol version; second the
     * controller, the previous range or the transfer encoding; longArg the position, the range or
     * the content length.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val longArg: Long

    /**
     * Per variant, third holds the input, the selection or the connection settings; fourth the
     * job, the range owner or the byte input.
     */
    @JvmField
    val thirdArg: Any?

    @JvmField
    val fourthArg: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Variant 2 constructor: unlike the other two, it fills receiver with the resolver, which
     * create then carries into the new instance.
     */
    constructor(
        resolver: RangeResolver,
        text: String,
        range: Long,
        previous: PackedRange,
        selection: SelectionState,
        owner: RangeOwner,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 2
        receiver = resolver
        firstArg = text
        longArg = range
        secondArg = previous
        thirdArg = selection
        fourthArg = owner
    }

    /**
     * Variant 3 constructor; receiver stays null until create stores the lambda's value, which
     * invokeSuspend reads as the channel writer scope.
     */
    constructor(
        version: ProtocolVersion?,
        contentLength: Long,
        transferEncoding: String?,
        options: ConnectionSettings?,
        input: ByteInput,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 3
        firstArg = version
        longArg = contentLength
        secondArg = transferEncoding
        thirdArg = options
        fourthArg = input
    }

    /**
     * Variant 0 constructor; as with variant 3, the receiver comes later from create and is read
     * as the await scope.
     */
    constructor(
        tracker: TrackedState,
        controller: Controller,
        input: Input,
        position: Long,
        job: JobHandle,
        completion: CoroutineContinuation
    ) : super(2, completion) {
        variant = 0
        firstArg = tracker
        secondArg = controller
        thirdArg = input
        longArg = position
        fourthArg = job
    }

    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        // Each variant rebuilds a fresh instance from the captured arguments. Variant 2 keeps its
        // resolver from the receiver and ignores the new value, while the others store the value
        // as their receiver.
        when (variant.toInt()) {
            0 -> {
                val lambda = ImportCoroutine(
                    firstArg as TrackedState,
                    secondArg as Controller,
                    thirdArg as Input,
                    longArg,
                    fourthArg as JobHandle,
                    completion
                )
                lambda.receiver = value
                return lambda
            }
            2 -> {
                val resolver = receiver as RangeResolver
                val text = firstArg as String
                val previous = secondArg as PackedRange
                val selection = thirdArg as SelectionState
                val owner = fourthArg as RangeOwner
                return ImportCoroutine(resolver, text, longArg, previous, selection, owner, completion)
            }
            else -> {
                val version = firstArg as ProtocolVersion?
                val transferEncoding = secondArg as String?
                val options = thirdArg as ConnectionSettings?
                val input = fourthArg as ByteInput
                // The casts keep version, encoding and settings nullable, so null values carry
                // over to the new instance; only the byte input must be non-null.
                val lambda = ImportCoroutine(version, longArg, transferEncoding, options, input, completion)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * The TwoArgFunction entry point creates a fresh coroutine per call and runs it until its
     * first suspension.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as CoroutineContinuation) as ImportCoroutine).invokeSuspend(UnitValue.INSTANCE)

    /**
     * result is the value the continuation resumed with; on the first entry invoke passes Unit.
     * Each branch returns the suspension marker to pause, or Unit once finished.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val unit = UnitValue.INSTANCE
        when (variant.toInt()) {
            0 -> {
                val input = thirdArg as Input
                val controller = secondArg as Controller
                val tracker = firstArg as TrackedState
                // On resume the tracking call has already completed, so only a failed result needs
                // to surface.
                if (started) {
                    CommonHelpers.throwOnFailure(result)
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val scope = receiver as AwaitScope
                    // The tracked value is computed from the input and position before tracking
                    // starts, so the handlers see an up-to-date value.
                    tracker.value = controller.compute(input, longArg)
                    val job = fourthArg as JobHandle
                    val action = ScopedAction(controller, tracker, job, scope)
                    val handler = MergedAction(controller, tracker, input, 7.toByte())
                    // This is set before the suspending call, so a later resume takes the resumed
                    // branch instead of starting tracking again.
                    started = true
                    // The marker is compared by identity. Any other return means track completed
                    // at once, and the branch ends with Unit.
                    if (tracker.track(action, handler, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            2 -> {
                val owner = fourthArg as RangeOwner
                val text = firstArg as String
                val selection = thirdArg as SelectionState
                val resolved: Any?
                if (started) {
                    CommonHelpers.throwOnFailure(result)
                    resolved = result
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val resolver = receiver as RangeResolver
                    started = true
                    // withContext returns either the resolved range directly or the suspension
                    // marker. In the second case the range arrives later as result on the resume
                    // path.
                    val range = longArg
                    // Resolution is skipped for empty text or a collapsed range, and nothing is
                    // published in that case.
                    resolved = if (text.length != 0 && !PackedRange.isCollapsed(range)) {
                        val task = RangeResolveTask(range, null, resolver, text)
                        CoroutineBuilders.withContext(
                            resolver.dispatcher,
                            MergedContextBlock(resolver, task, null, 7.toByte()),
                            this
                        )
                    } else {
                        null
                    }
                    if (resolved === suspended) {
                        return suspended
                    }
                }
                // Both paths meet here with resolved holding a PackedRange or null. A null value,
                // from the skip above or from the resolve, publishes nothing.
                val resolvedRange = resolved as PackedRange?
                if (resolvedRange != null) {
                    val packed = resolvedRange.packedValue
                    // The high 32 bits are the start and the low 32 bits the end. For example,
                    // 0x0000000500000009 gives start 5 and end 9.
                    val start = (packed shr 32).toInt()
                    owner.checkIndex(start)
                    val end = (packed and 0xffffffffL).toInt()
                    // Both halves of the packed value are checked against the owner before being
                    // repacked, so an index out of range fails here, before any state changes.
                    owner.checkIndex(end)
                    // The repacked value is compared with the range captured when the coroutine
                    // was built, so a range equal to that one is not published again.
                    val updated = CommonHelpers.packInts(start, end)
                    // Only publish the range if the text and owner are still the ones it was resolved for
                    if (!PackedRange.equalsRange(updated, secondArg as PackedRange) &&
                        Equality.areEqual(selection.getCurrent().content.text, text) &&
                        owner === selection.owner
                    ) {
                        // onChange receives the current content with the new range. lastRange is
                        // written after that call returns.
                        selection.onChange.invoke(SelectionState.withRange(selection.getCurrent().content, updated))
                        selection.lastRange = PackedRange(updated)
                    }
                }
                return unit
            }
            else -> {
                val writerScope = receiver as ChannelWriterScope
                if (started) {
                    CommonHelpers.throwOnFailure(result)
                } else {
                    CommonHelpers.throwOnFailure(result)
                    val version = firstArg as ProtocolVersion?
                    val transferEncoding = secondArg as String?
                    val options = thirdArg as ConnectionSettings?
                    val input = fourthArg as ByteInput
                    val output = writerScope.channel
                    receiver = null
                    started = true
                    val outcome: Any? = run {
                        if (transferEncoding != null) {
                            var chunked = false
                            // A single "chunked" or "identity" value is matched case-insensitively
                            // without splitting. Only a longer list goes through the
                            // comma-separated token loop.
                            if (AsciiText.equalsLowerCase(transferEncoding, 0, transferEncoding.length, "chunked")) {
                                chunked = true
                            } else if (!AsciiText.equalsLowerCase(transferEncoding, 0, transferEncoding.length, "identity")) {
                                for (part in StringHelpers.split(transferEncoding, arrayOf(","), 6)) {
                                    // Tokens are trimmed and lowercased with Locale.ROOT, so the
                                    // device locale does not change them. For example, "gzip,
                                    // Chunked" fails on "gzip" as unsupported, while "identity,
                                    // chunked" skips identity and selects chunked decoding.
                                    val token = StringHelpers.trim(part as String).toString().lowercase(Locale.ROOT)
                                    if (token == "chunked") {
                                        if (!chunked) {
                                            chunked = true
                                            continue
                                        }
                                        // A second "chunked" token in the list is rejected, so at
                                        // most one chunked layer is decoded.
                                        MessageFailures.failWith(transferEncoding, "Double-chunked TE is not supported: ")
                                    } else {
                                        if (token == "identity") {
                                            continue
                                        }
                                        Failures.fail("Unsupported transfer encoding " + token)
                                    }
                                    // This return only runs if the failure calls above return
                                    // normally. It ends the block with no body copied.
                                    return null
                                }
                            }
                            // Chunked decoding takes precedence: once chunked is set, longArg and
                            // the connection settings are not consulted. A value made only of
                            // identity tokens falls through to the length rules below.
                            if (chunked) {
                                val decoded = ChunkedCodec.decodeChunked(input, output, this)
                                return@run if (decoded === suspended) decoded else unit
                            }
                        }
                        // -1 marks an unknown content length. Any other value copies exactly that
                        // many bytes.
                        if (longArg != -1L) {
                            // A known length copies exactly that many bytes, so 512 copies 512.
                            // With -1, a non-null settings object decides through its close flag.
                            // Without settings, the body is read to the end only when version
                            // equals CLOSE_BY_DEFAULT.
                            val copied = ByteChannels.copyTo(input, output, longArg, this)
                            if (copied === suspended) copied else unit
                        } else if (if (options != null) options.close else Equality.areEqual(version, ProtocolVersion.CLOSE_BY_DEFAULT)) {
                            // Without a length, read until the connection closes
                            val copied = ByteChannels.copyTo(input, output, Long.MAX_VALUE, this)
                            if (copied === suspended) copied else unit
                        } else {
                            // The channel is closed with the error instead of throwing, so the
                            // reader of the channel sees why the body is missing.
                            output.close(
                                IllegalStateException(
                                    "Failed to parse request body: request body length should be specified,\n" +
                                        "chunked transfer encoding should be used or\n" +
                                        "keep-alive should be disabled (connection: close)"
                                )
                            )
                            // The branch still yields Unit after closing the channel, so the
                            // coroutine finishes normally and the error reaches readers only
                            // through the channel.
                            unit
                        }
                    }
                    // A suspending decode or copy returns the marker here. On resume, the started
                    // path only rethrows a failure, because the copy has then ended.
                    if (outcome === suspended) {
                        return suspended
                    }
                }
                return unit
            }
        }
    }
}
