/*
 * Turns one collector class into many flow operators and observers: emit switches on opcode and
 * casts primary and secondary to whatever that branch needs, so a wrong pairing of opcode and
 * captured objects fails with a ClassCastException only when a value arrives. Forwarding branches
 * pass values on to a downstream FlowCollector2 held in one slot. Other branches change shared
 * objects such as counters, interaction lists or a state flow, or launch coroutines in a captured
 * scope. Branches 3 and 4 end collection early by throwing AbortFlowException, and branch 1
 * records a downstream failure before rethrowing it.
 */
package unnamed

import com.soltetor.navigation.Route

// Collector whose behaviour is picked by [opcode]; [primary] and [secondary] hold the captured values.
class FlowDispatcher(
    val primary: Any?,
    val secondary: Any?,
    val opcode: Byte
) : FlowCollector2 {

    // Sends START once, as soon as the received count is positive.
    suspend fun startEmission(count: Int) {
        // Zero and negative counts return before primary is touched, so the flag can only flip on
        // a positive count.
        if (count <= 0) return

        val started = primary as DragState
        // The flag lives on the shared DragState and is set before emitting, so later positive
        // counts, such as 1 followed by 2, find it set and emit nothing more.
        if (!started.flag) {
            started.flag = true
            (secondary as FlowCollector2).emit(EmitCommand.START)
        }
    }

    override suspend fun emit(value: Any?) {
        // A negative byte stays negative after toInt, so it lands in the else branch, as does any
        // value above 16.
        when (opcode.toInt()) {
            // PlaybackState -> PlaybackStateActive / PlaybackStateError
            0 -> {
                // A null state, or a PlaybackState that is neither active nor error, falls through
                // without any call.
                val state = value as PlaybackState?
                if (state != null) {
                    if (state is PlaybackStateActive) {
                        (primary as Function0<*>).invoke()
                    } else if (state is PlaybackStateError) {
                        (secondary as ConfigEntry<Any?>).invoke(state.error)
                    }
                }
            }

            // Records a failure thrown downstream before rethrowing it
            1 -> {
                try {
                    (primary as FlowCollector2).emit(value)
                } catch (e: Throwable) {
                    (secondary as ValueHolder2).value = e
                    // Rethrowing keeps the failure visible upstream, and each new failure
                    // overwrites the holder's value.
                    throw e
                }
            }

            // Drops the first value and forwards the rest
            2 -> {
                val counter = primary as UpdateSource
                // With count starting at 0, the values a, b, c go as follows: a raises count to 1
                // and is dropped, then b and c are forwarded.
                if (counter.count >= 1) {
                    (secondary as FlowCollector2).emit(value)
                } else {
                    counter.count++
                }
            }

            // Forwards values while the predicate holds, then aborts collection
            3 -> {
                val predicate = primary as suspend (Any?) -> Boolean
                if (!predicate(value)) {
                    // The value that fails the predicate is not forwarded, and this instance is
                    // passed into the exception.
                    throw AbortFlowException(this)
                }
                (secondary as FlowCollector2).emit(value)
            }

            // Hands each value to the interceptor and aborts once it returns false
            4 -> {
                val interceptor = primary as Interceptor
                val collector = secondary as FlowCollector2
                // The interceptor gets the downstream collector itself, so it decides what, if
                // anything, to emit before a false result stops collection.
                if (!interceptor.invoke(collector, value)) {
                    throw AbortFlowException(this)
                }
            }

            // Runs the action for each value before forwarding it
            5 -> {
                val collector = primary as FlowCollector2
                val action = secondary as suspend (Any?) -> Unit
                // The action runs first, so if it throws, the value is never forwarded.
                action(value)
                collector.emit(value)
            }

            // Tracks the active interactions and publishes their combined flags
            6 -> {
                val interaction = value as UserInteraction?
                val holder = secondary as InteractionStateHolder
                val active = primary as PendingValueWrapper

                when {
                    interaction is HoverEnter || interaction is FocusGained || interaction is PressStart -> {
                        // Start events are added, and end events remove the start event they
                        // reference, so a hover enter is cleared by the exit that points to it.
                        active.add(interaction)
                    }
                    interaction is HoverExit -> active.remove(interaction.enter)
                    interaction is FocusLost -> active.remove(interaction.focus)
                    interaction is PressRelease -> active.remove(interaction.press)
                    interaction is PressCancel -> active.remove(interaction.press)
                }

                val items = active.items
                val size = active.size

                // Flags are rebuilt from the whole list on every event, with focus as 1, hover as
                // 2 and press as 4, so an active hover plus an active press gives 6, and a
                // duplicate entry changes nothing.
                var flags = 0
                for (i in 0 until size) {
                    val item = items[i]
                    if (item is HoverEnter) {
                        flags = flags or 2
                    } else if (item is FocusGained) {
                        flags = flags or 1
                    } else if (item is PressStart) {
                        flags = flags or 4
                    }
                }
                // The flags are published even when the event was of another type and the list is
                // unchanged.
                holder.flagsState.setFlags(flags)
            }

            // Emits the known keys that match an entry of the received set, if any
            7 -> {
                val collector = primary as FlowCollector2
                val received = value as Set<String>

                val keys = secondary as Array<String>
                // buildSet keeps a single copy of a key that matches several received entries.
                val matched = buildSet {
                    for (key in keys) {
                        for (entry in received) {
                            if (StringUtils2.matches(key, entry, true)) {
                                add(key)
                            }
                        }
                    }
                }

                // An empty received set, or one with no matches, emits nothing.
                if (matched.isNotEmpty()) {
                    collector.emit(matched)
                }
            }

            // Reports the string that belongs to the received mode
            8 -> {
                val mode = value as SortMode
                // Ordinal 0 reports primary, ordinal 1 reports secondary, and any other ordinal
                // goes to DebugShaderListener.throwUnsupported.
                when (mode.ordinal) {
                    0 -> ConnectErrorReporter.report(primary as String)
                    1 -> ConnectErrorReporter.report(secondary as String)
                    else -> DebugShaderListener.throwUnsupported()
                }
            }

            // Stores the active value in the UI state, or forwards the error
            9 -> {
                val state = value as PlaybackState?
                if (state != null) {
                    if (state is PlaybackStateActive) {
                        val uiState = (primary as SearchViewModel).uiState
                        // The loop retries when compareAndSet fails because another writer
                        // replaced the value between the read and the write, and copy keeps the
                        // other BackupUiState fields.
                        while (true) {
                            val current = uiState.value
                            val next = (current as BackupUiState).copy(
                                state = state.data as StateContent
                            )
                            if (uiState.compareAndSet(current, next)) break
                        }
                    } else if (state is PlaybackStateError) {
                        (secondary as ErrorCallback).invoke(state.error)
                    }
                }
            }

            // Tracks the current interaction and animates the layer whenever it changes
            10 -> {
                val interaction = value as UserInteraction?

                if (interaction is PlayEvent) {
                    val controller = primary as Controller
                    // Until the controller is ready, play events are queued in pendingPresses
                    // instead of being handled.
                    if (controller.isReady) {
                        controller.handlePress(interaction)
                    } else {
                        controller.pendingPresses.add(interaction)
                    }
                } else {
                    val scope = secondary as CoroutineScope
                    val controller = primary as Controller
                    var task = controller.task

                    // The task is created on the first non-play interaction, with progress at 0
                    // and an empty list, and the controller is invalidated once at that point.
                    if (task == null) {
                        val bounded = controller.bounded
                        val callback = controller.activationCallback

                        task = BackgroundWorkTask().also {
                            it.bounded = bounded
                            it.callback = callback
                            it.progress = ButtonContent.fromValue(0.0f)
                            it.interactions = ArrayList()
                            NodeHelpers.invalidate(controller)
                        }
                        controller.task = task
                    }

                    val interactions = task.interactions

                    // Interaction types not listed here return before the current interaction is
                    // recomputed, so they never start an animation.
                    when (interaction) {
                        is HoverEnter -> interactions.add(interaction)
                        is HoverExit -> interactions.remove(interaction.enter)
                        is FocusGained -> interactions.add(interaction)
                        is FocusLost -> interactions.remove(interaction.focus)
                        is DragStart -> interactions.add(interaction)
                        is DragStop -> interactions.remove(interaction.start)
                        is DragCancel -> interactions.remove(interaction.start)
                        else -> return
                    }

                    // The last entry is the most recent interaction still active: hover followed
                    // by drag start gives drag start, and after drag stop, hover is current again.
                    val current = CollectionContains.lastOrNull(interactions) as UserInteraction?
                    if (task.current != current) {
                        // The activation callback runs only when current changes to a non-null
                        // interaction, not on every event.
                        if (current != null) {
                            (task.callback as ActivationCallback).invoke()

                            val hovered = current is HoverEnter
                            val targetValue: Float
                            var spec: Duration2
                            if (hovered) {
                                targetValue = 0.08f
                                spec = VectorUtils.defaultSpec
                            } else if (current is FocusGained) {
                                targetValue = 0.1f
                                val easing = Easing.standard
                                spec = Duration2(45, 0, easing)
                            } else if (current is DragStart) {
                                targetValue = 0.16f
                                val easing = Easing.standard
                                spec = Duration2(45, 0, easing)
                            } else {
                                spec = VectorUtils.defaultSpec
                                targetValue = 0.0f
                            }

                            CoroutineLauncher.launch(scope, null, null, ContentLambda(task, targetValue, spec, null, 1.toByte()), 3)
                        } else {
                            val previous = task.current
                            var spec: Duration2 = VectorUtils.defaultSpec

                            // The condition holds only when the previous interaction was a
                            // DragStart, which gets Duration2(150, 0, standard easing); any other
                            // previous value keeps the default spec.
                            if (!(previous is HoverEnter) && !(previous is FocusGained) && previous is DragStart) {
                                val easing = Easing.standard
                                spec = Duration2(150, 0, easing)
                            }

                            CoroutineLauncher.launch(scope, null, null, MultiTaskSuspendLambda(task, spec, null, 5.toByte()), 3)
                        }

                        // Stored after launching, so the next event compares against the
                        // interaction just animated to, and an unchanged current launches nothing.
                        task.current = current
                    }
                }
            }

            // Animates when both offsets are specified and their low packed halves differ, else snaps
            11 -> {
                val offset = value as Offset
                val target = offset.packedValue
                val animator = primary as Animator

                // Both masks clear the top bit of each 32-bit half before comparing with the fixed
                // constant. The third test reads the low 32 bits of each offset as a Float, so
                // offsets that differ only in the high half snap instead of animating.
                if (((animator.currentValue() as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (target and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animator.currentValue() as Offset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    CoroutineLauncher.launch(secondary as CoroutineScope, null, null, TimedProgressEmitter(animator, target, null, 0.toByte()), 3)
                } else {
                    animator.snapTo(offset)
                }
            }

            // Subscriber count
            12 -> {
                startEmission((value as Number).toInt())
            }

            // Runs the stored action when the received route is the expected one
            13 -> {
                // Because equality works on nullable routes, a null value also runs the action
                // when primary is null.
                if ((value as Route?) == (primary as Route?)) {
                    val state = secondary as MutableState2
                    val provider = RouteScreenKt.defaultLocalProvider
                    (state.value as suspend () -> Unit).invoke()
                }
            }

            // Same as 11, for the helper's animator
            14 -> {
                val offset = value as Offset
                val target = offset.packedValue
                val helper = primary as CoroutineHelper
                val animator = helper.animator

                if (((animator.currentValue() as Offset).packedValue and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (target and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits(((animator.currentValue() as Offset).packedValue and 0xffffffffL).toInt())
                    != Float.fromBits((0xffffffffL and target).toInt())
                ) {
                    // Unlike branch 11, the launched SyncTask receives the helper rather than the
                    // animator.
                    CoroutineLauncher.launch(secondary as CoroutineScope, null, null, SyncTask(helper, target, null, 3.toByte()), 3)
                } else {
                    animator.snapTo(offset)
                }
            }

            // Ignores the received value and calls update with the captured string and false on
            // every emission.
            15 -> {
                (primary as DatabaseHolder).update(secondary as String, false)
            }

            // Reloads on every received set and emits the result
            16 -> {
                val collector = primary as FlowCollector2
                val holder = secondary as DatabaseHolder
                // The received value is ignored, and every emission triggers a fresh load whose
                // result is emitted downstream.
                collector.emit(holder.load())
            }

            // Passes the value and the stored target to the handler
            else -> {
                // A null value is passed on to handle as null.
                val update = value as UpdateEvent?
                (primary as UpdateHandler).handle(secondary as UpdateTarget, update)
            }
        }
    }
}
