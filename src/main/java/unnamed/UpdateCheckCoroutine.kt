@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

// Runs one of two bodies chosen by [label]: 0 applies an update check result to the
// holder's state flows, 1 runs an [UpdateWorker].
class UpdateCheckCoroutine private constructor(
  private val label: Byte,
  input: Any?,
  primary: Any?,
  secondary: Any?,
  private val force: Boolean,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
  private val primary: Any? = primary
  private val secondary: Any? = secondary
  private var input: Any? = input
  private var state: Any? = null
  private var started: Boolean = false

  /**
   * Label 0 keeps the action in primary; label 1 keeps it in input and the source in primary.
   * create relies on this layout to copy the fields.
   */
  constructor(action: Function0<Unit>, holder: UpdateFlows, force: Boolean, continuation: Continuation<Any?>?) : this(0, null, action, holder, force, continuation)
  constructor(action: Function0<Unit>, source: UpdateFlows, secondary: Any?, force: Boolean, continuation: Continuation<Any?>?) : this(1, action, source, secondary, force, continuation)

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return when (label.toInt()) {
      0 -> {
        val check = UpdateCheckCoroutine(primary as Function0<Unit>, secondary as UpdateFlows, force, completion as Continuation<Any?>)
        // The value passed to invoke is stored as state and read by invokeSuspend as the request
        // state or scope.
        check.state = value
        check
      }
      else -> {
        val check = UpdateCheckCoroutine(input as Function0<Unit>, primary as UpdateFlows, secondary, force, completion as Continuation<Any?>)
        check.state = value
        check
      }
    }
  }

  override fun invoke(value: Any?, completion: Continuation<Any?>): Any? {
    return when (label.toInt()) {
      0 -> (create(value as PlaybackState<*>?, completion) as UpdateCheckCoroutine).invokeSuspend(Result.success(Unit))
      else -> (create(value as CoroutineScope, completion) as UpdateCheckCoroutine).invokeSuspend(Result.success(Unit))
    }
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val unit: Any? = Unit
    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
    // Defaults to showing the update; only the skipped-version match below clears it.
    var updateAvailable = 1
    when (this.label.toInt()) {
      0 -> {
        val onNoUpdate = this.primary as Function0<Unit>
        val holder = this.secondary as UpdateFlows
        val enabled = holder.checking
        val status = holder.state
        val checkState = this.state as PlaybackState<*>?
        val forced = this.force
        val idle = UpdateIdle
        val update: UpdateResult
        val current: Any?
        if (!this.started) {
          result.getOrThrow()
          // A null request state is rejected rather than treated as idle.
          if (checkState == null) {
            throw NoWhenBranchMatchedException()
          }
          if (checkState !is PlaybackStateActive<*>) {
            if (checkState is PlaybackStateError) {
              if (forced) {
                var message: String
                // Each compareAndSet loop retries until it succeeds whatever the current value is,
                // so it acts as an unconditional set that tolerates concurrent writers.
                while (true) {
                  val value = status.value
                  // A null error message falls back to the generic text; the error is shown only
                  // on a forced check, and otherwise the status resets to idle.
                  message = (checkState as PlaybackStateError).message ?: "Unable to check update"
                  if (status.compareAndSet(value, UpdateError(message, null))) break
                }
              } else {
                while (true) {
                  val value = status.value
                  if (status.compareAndSet(value, idle)) break
                }
              }
              while (true) {
                val value = enabled.value
                if (enabled.compareAndSet(value, false)) break
              }
              return unit
            } else if (checkState is PlaybackStateLoading) {
              while (true) {
                val value = enabled.value
                if (enabled.compareAndSet(value, true)) break
              }
              while (true) {
                val value = status.value
                if (status.compareAndSet(value, idle)) break
              }
              return unit
            } else if (checkState is UpdateIdle) {
              while (true) {
                val value = status.value
                if (status.compareAndSet(value, idle)) break
              }
              return unit
            } else {
              throw NoWhenBranchMatchedException()
            }

          }
          val data = (checkState as PlaybackStateActive<*>).data
          update = data as UpdateResult
          // A null versionCode counts as no update even when hasUpdate is true, since the
          // skipped-version comparison below needs it.
          if (!update.hasUpdate || update.versionCode == null) {
            onNoUpdate.invoke()
            while (true) {
              val value = enabled.value
              if (enabled.compareAndSet(value, false)) break
            }
            while (true) {
              val value = status.value
              if (status.compareAndSet(value, idle)) break
            }
            return unit
          }
          val valueSource = (holder.let { (it.config as AppUpdatePrefs).skippedVersionCode })
          // Clears the request state and keeps the update in input so that, after the suspend, the
          // resume branch can read it back; started makes the next call take that branch.
          this.state = null
          this.input = update
          this.started = true
          // Suspends here; the result arrives in the resume branch below.
          current = (suspend { valueSource.first() }).startCoroutineUninterceptedOrReturn(this)
          if (current == suspended) {
            return suspended
          }
        } else {
          // A resume before the first run has set started is a protocol error.
          if (!this.started) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          update = this.input as UpdateResult
          current = result.getOrThrow()
        }
        val integer = current as Int?
        if (!update.mandatory && !forced && integer == update.versionCode) {
          updateAvailable = 0
        }
        while (true) {
          val value = status.value
          // onNoUpdate runs inside the retry loop, so it runs once for every attempt, including
          // attempts whose compareAndSet fails.
          val next = if (updateAvailable != 0) UpdateProgress(update) else {
            onNoUpdate.invoke()
            idle
          }
          if (status.compareAndSet(value, next)) break
        }
        while (true) {
          val value = enabled.value
          if (enabled.compareAndSet(value, false)) break
        }
        return unit
      }
      else -> {
        val scope = this.state as CoroutineScope?
        if (this.started) {
          // After the worker resumes there is nothing left to do but rethrow its failure, if any.
          result.getOrThrow()
        } else {
          result.getOrThrow()
          val action = this.input as Function0<Unit>
          val source = this.primary as UpdateFlows
          val worker = UpdateWorker(source, action, scope, this.secondary, this.force, null)
          this.state = null
          this.started = true
          // Return the suspension marker so the caller waits. The worker's result later arrives
          // through resume into the branch above.
          if ((suspend { coroutineScope(worker) }).startCoroutineUninterceptedOrReturn(this) == suspended) {
            return suspended
          }
        }
        return unit
      }
    }
  }
}
