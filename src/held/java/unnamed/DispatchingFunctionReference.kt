/*
 * Adapts many two-argument callbacks onto one function reference: each instance keeps a receiver
 * plus a caseId, and invoke() casts both arguments and the receiver to the types that case expects
 * before running that case's logic. The two secondary constructors fix the pause/resume targets,
 * and the remaining cases rely on the primary constructor being given a matching receiver and
 * caseId. Suspend cases receive the continuation as the second argument and hand back whatever the
 * inner call returns, which may be the suspension marker. A wrong caseId and receiver pairing
 * fails with a ClassCastException at the first cast.
 */
package unnamed

// Function reference shared by several two-argument targets; caseId selects which one invoke() runs.
class DispatchingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Byte,
    ) : FunctionReferenceAdapter(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    /**
     * Passes caseId 16, which no explicit branch matches, so invoke() runs the else branch; that
     * branch casts the receiver to DownloadViewModel, matching the receiver given here.
     */
    constructor(viewModel: DownloadViewModel) : this(
        2, viewModel,
        DownloadViewModel::class.java,
        "setPaused",
        "setPaused(Ljava/lang/String;Z)V", 0, 16
    )

    /**
     * Passes caseId 15, whose branch casts the receiver to PlayerViewModel and pauses or resumes
     * through its downloadService.
     */
    constructor(viewModel: PlayerViewModel) : this(
        2, viewModel,
        PlayerViewModel::class.java,
        "setDownloadPaused",
        "setDownloadPaused(Ljava/lang/String;Z)V", 0, 15
    )

    /**
     * Only case 0 reaches this; the receiver must be a DownloadRepository2 or the cast throws
     * before execute runs.
     */
    suspend fun callSuspend(scope: SuspendScope): Result<Any?> {
        return (receiver as DownloadRepository2).execute(scope)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, other: Any?): Any? {
        // Each branch's value becomes invoke()'s result, and the explicit returns give the same
        // effect, so callers get Unit from side-effect cases and the inner result otherwise.
        return when (caseId) {
            // A suspend function reference takes its continuation as the trailing argument.
            0 -> (this::callSuspend as Function2<Any?, Any?, Any?>).invoke(value as SuspendScope, other as Continuation<*>?)
            1 -> {
                val download = value as BulkDownloadRequest
                val ud = other as Continuation<*>?
                with(receiver as BulkDownloadManager) {
                    // Runs a SettingLambda built from the manager and request on the IO
                    // dispatcher, and passes the caller's continuation so this call can suspend.
                    return CoroutineLauncher.withContext(IoDispatcher.instance, SettingLambda(this, download, null, 6), ud)
                }
            }

            2 -> {
                val string = value as String
                val string2 = other as String
                // Both arguments must be Strings, and the result is whatever StringPairs.create
                // builds from them in this order.
                StringPairs.create(string, string2)
            }

            3 -> {
                val string = value as String
                val string2 = other as String
                StringPairs.create(string, string2)
            }

            4 -> {
                val str = value as String
                val boolean = other as Boolean
                val service = (receiver as DownloadViewModel).downloadService
                // true pauses the download identified by str and false resumes it; for example
                // invoke("abc", true) calls pause("abc").
                if (boolean) {
                    (service as DownloadService).pause(str)
                } else {
                    (service as DownloadService).resume(str)
                }
                // Returning Unit gives the reference the Unit result of a setter-style signature.
                return Unit
            }

            5 -> {
                val str = value as String
                val boolean = other as Boolean
                // Same pause/resume rule as case 4, but the service comes from a DownloadManager2
                // receiver.
                val service = (receiver as DownloadManager2).downloadService
                if (boolean) {
                    (service as DownloadService).pause(str)
                } else {
                    (service as DownloadService).resume(str)
                }
                return Unit
            }

            6 -> {
                val previous = value as FlagState
                val current = other as FlagState
                with(receiver as State) {
                    // Nothing happens while detached, and nothing happens when isSet() is
                    // unchanged, so repeated identical states never acquire twice.
                    if (this.isAttached) {
                        if (current.isSet() != previous.isSet()) {
                            when (current.isSet()) {
                                true -> {
                                    val obj = ValueHolder2()
                                    // observe receives a task that holds obj, and obj.value is
                                    // read only after observe returns, so whatever was stored
                                    // during that call becomes the acquired handle.
                                    val `fun` = DispatchTask2(obj, this, 10)
                                    this.observe(`fun`)
                                    val sor = obj.value
                                    sor?.acquire()
                                    this.handle = sor
                                }

                                false -> {
                                    // Releases the handle taken on the set transition and clears
                                    // it, so a later set transition starts from null.
                                    this.handle?.release()
                                    this.handle = null
                                }
                            }
                        }
                    }
                    return Unit
                }
            }

            7 -> {
                val state = value as FlagState
                val state2 = other as FlagState
                with(receiver as CoroutineHost) {
                    if (this.isAttached) {
                        // Works like case 6 but also notifies onChanged first; for example
                        // previous unset and current set gives enabled = true.
                        if (state2.isSet() != state.isSet()) {
                            val enabled = state2.isSet()
                            this.onChanged?.invoke(enabled)
                            when (enabled) {
                                true -> {
                                    // Starts the task undispatched in the host's scope, so it
                                    // begins running on the current thread before the handle is
                                    // acquired below.
                                    CoroutineLauncher.launch(
                                        this.scope(),
                                        null,
                                        StartMode2.UNDISPATCHED,
                                        TaskCoroutine2(this, null, 13),
                                        1
                                    )
                                    val obj = ValueHolder2()
                                    val `fun` = DispatchTask2(obj, this, 12)
                                    this.observe(`fun`)
                                    val sor = obj.value
                                    sor?.acquire()
                                    this.handle = sor
                                    // Invalidation on enable also needs the owner's node to be
                                    // attached, while disable only checks this host.
                                    if (this.owner?.node()?.isAttached == true && this.isAttached) {
                                        BaseSettings.invalidate(this, FeatureFlags.DEFAULT)
                                    }
                                }

                                false -> {
                                    this.handle?.release()
                                    this.handle = null
                                    if (this.isAttached) {
                                        BaseSettings.invalidate(this, FeatureFlags.DEFAULT)
                                    }
                                }
                            }
                            // Runs after either branch, so it follows both enabling and disabling.
                            FlowUtil.update(this)
                            val playerControlsView = this.source
                            if (playerControlsView != null) {
                                val d = this.pending
                                when (enabled) {
                                    true -> {
                                        // Any earlier pending value is emitted wrapped and cleared
                                        // before a fresh PendingValue is emitted and stored, so at
                                        // most one stays pending.
                                        if (d != null) {
                                            this.emit(playerControlsView, PendingValueWrapper(d))
                                            this.pending = null
                                        }
                                        val d2 = PendingValue()
                                        this.emit(playerControlsView, d2)
                                        this.pending = d2
                                    }

                                    false -> {
                                        // On disable the earlier pending value is only closed out,
                                        // leaving pending null.
                                        if (d != null) {
                                            this.emit(playerControlsView, PendingValueWrapper(d))
                                            this.pending = null
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return Unit
                }
            }

            8 -> {
                StringPairs.create(value as String, other as String)
            }

            9 -> {
                val catName = value as String
                val index = other as Int
                with(receiver as SessionHolder) {
                    val holder = this.state
                    // Retries until compareAndSet succeeds, so a concurrent update in between
                    // causes the copy to be rebuilt from the newer state.
                    do {
                        val state = holder.value
                        val copy = state.copy(selectedIndex = index, selectedName = catName)
                    } while (!holder.compareAndSet(state, copy))
                    // Loading starts only when the entry for catName is not PlaybackStateActive,
                    // which includes a missing entry.
                    if (this.state.value.genreData[catName] !is PlaybackStateActive) {
                        load(
                            catName,
                            ResetStateLoader(this, catName, null, 0)
                        )
                    }
                    return Unit
                }
            }

            10 -> {
                val descriptor = value as Descriptor
                val id = other as Int
                // An optional element always yields false; otherwise the element's nullability is
                // the answer, which is also stored in lastResult.
                val result = if (descriptor.isOptional(id)) false else descriptor.element(id).isNullable()
                (receiver as DescriptorBitSet).lastResult = result
                result
            }

            11 -> {
                val continuation = other as Continuation<*>?
                ConnectionCalls.run(continuation, value as Lambda, receiver as ConnectionContext)
            }

            12 -> {
                val continuation = other as Continuation<*>?
                ConnectionCalls.run(continuation, value as Lambda, receiver as ConnectionContext)
            }

            13 -> {
                val str = value as String
                val ud = other as Continuation<*>?
                val suspend = (receiver as DownloadRepository).process(str, ud)
                // Passing the suspension marker back lets the caller suspend; any completed result
                // is replaced by Unit.
                if (suspend === SuspendLambda2.COROUTINE_SUSPENDED) {
                    return suspend
                }
                return Unit
            }

            14 -> {
                val event = value as Event2
                (receiver as Lambda).invoke(event)
            }

            15 -> {
                val str = value as String
                val boolean = other as Boolean
                val service = (receiver as PlayerViewModel).downloadService
                if (boolean) {
                    (service as DownloadService).pause(str)
                } else {
                    (service as DownloadService).resume(str)
                }
                return Unit
            }

            else -> {
                val str = value as String
                val boolean = other as Boolean
                val service = (receiver as DownloadViewModel).downloadService
                if (boolean) {
                    (service as DownloadService).pause(str)
                } else {
                    (service as DownloadService).resume(str)
                }
                return Unit
            }
        }
    }
}
