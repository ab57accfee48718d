/*
 * Runs a scroll-capture search as a suspending body and hands the result to a consumer. It turns
 * scrollBounds into a ScrollRange and asks the callback's onScrollCaptureSearch for a range,
 * passing the session. The range that comes back is then converted to an Android Rect for the
 * consumer. If the search suspends, the value it resumes with is used as the range, and the
 * started flag marks that resume.
 */
package unnamed

import android.graphics.Rect
import android.view.ScrollCaptureSession
import java.util.function.Consumer

class ScrollCaptureLambda(
    @JvmField val callback: SuspendingCallback,
    @JvmField val session: ScrollCaptureSession,
    @JvmField val scrollBounds: Rect,
    @JvmField val consumer: Consumer<Rect>,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2 {
    @JvmField
    var started = false

    override fun create(value: Any?, completion: Continuation?): Continuation {
        val session = session
        val scrollBounds = scrollBounds
        val consumer = consumer
        return ScrollCaptureLambda(callback, session, scrollBounds, consumer, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation?) as ScrollCaptureLambda).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // outcome carries either the search's immediate return or the resumed value, and both are
        // read as a ScrollRange at the end.
        var outcome = result
        val wasStarted = started
        if (wasStarted) {
            if (!wasStarted) {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(outcome)
        } else {
            ResultKt.throwOnFailure(outcome)
            val session = session
            val rect = scrollBounds
            // The Rect's edges are copied in left, top, right, bottom order.
            val searchStart = ScrollRange(rect.left, rect.top, rect.right, rect.bottom)
            // Set before the search so that a resume only checks the result and goes straight to
            // delivery.
            started = true
            outcome = callback.onScrollCaptureSearch(session, searchStart, this)
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        val scrollRange = outcome as ScrollRange
        // The consumer runs once, after the search completes; a failed result throws in
        // throwOnFailure before this point, so the consumer is never called.
        consumer.accept(RectConversions.toAndroidRect(scrollRange))
        return Unit.INSTANCE
    }
}
