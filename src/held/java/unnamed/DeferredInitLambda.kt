/*
 * Waits 500 ms, then, if the conditions hold, switches the theme and launches ButtonContent. It
 * only does so when isCached is true, topVisible is false and no drag is active. In that case it
 * stores themeDetector into themeSwitcher, sets the token state to true, reports the detector to
 * onComposingChange with false, and launches ButtonContent with the context. The started flag
 * marks that the body suspended at the delay, so a resume skips to the condition check.
 */
package unnamed

import android.content.Context

class DeferredInitLambda(
    @JvmField val isCached: Boolean,
    @JvmField val topVisible: Boolean,
    @JvmField val dragState: DragState,
    @JvmField val themeSwitcher: ValueHolder2,
    @JvmField val themeDetector: ThemeDetector,
    @JvmField val onComposingChange: Function2,
    @JvmField val context: Context,
    @JvmField val token: MutableState2,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2 {
    @JvmField
    var started = false

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val context = context
        val token = token
        return DeferredInitLambda(isCached, topVisible, dragState, themeSwitcher, themeDetector, onComposingChange, context, token, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke builds a fresh instance, so every run starts with started false and its own
        // captured values.
        return (create(p1 as CoroutineScope, p2 as Continuation?) as DeferredInitLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val wasStarted = started
        if (wasStarted) {
            if (!wasStarted) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val delayDuration = Durations.toDuration(500L, TimeUnitKind.MILLISECONDS)
            // The flag is set before delaying so that a resume takes the first branch, which only
            // checks the result for failure.
            started = true
            val outcome = DelayUtils.delayDuration(delayDuration, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }

        // The three conditions are read after the delay, so changes made during the 500 ms wait
        // decide the outcome.
        if (isCached && !topVisible && !dragState.active) {
            themeSwitcher.value = themeDetector
            // This reads back the value just written to themeSwitcher, cast to ThemeDetector,
            // before passing it on.
            val detector = themeSwitcher.value as ThemeDetector
            PlayerScreen.setState(token, true)
            onComposingChange.invoke(detector, false)
            ButtonContent.launch(context)
        }

        return Unit.INSTANCE
    }
}
