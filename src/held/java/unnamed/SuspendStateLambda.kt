/*
 * Runs one of thirty coroutine bodies through a single two-argument suspend lambda, chosen by the
 * kind byte. invoke calls create, which returns a new instance with the same kind and argument
 * and, for some kinds, the passed value as state. It then starts that instance through
 * invokeSuspend with a Unit result. Each body is a two-step state machine: first entry sets
 * resumed and makes one suspending call with itself as continuation; if that returns the suspended
 * marker, a later resumption re-enters invokeSuspend with resumed true and finishes from the
 * delivered result. The state field carries inputs, and for some kinds values, across that
 * suspension.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.view.textclassifier.TextClassifier

import com.soltetor.download.service.InternalDownloadService

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * state is the only mutable input slot and is read, replaced or cleared by the bodies; argument
 * stays fixed for the instance's life; kind selects both how create fills state and which branch
 * invokeSuspend runs. The 2 passed to SuspendLambda matches the two parameters of invoke.
 */
public class SuspendStateLambda(
   @JvmField var state: Any?,
   @JvmField val argument: Any?,
   completion: Continuation<*>?,
   @JvmField val kind: Byte
) : SuspendLambda(2, completion),
TwoArgFunction {
   /**
    * False in every new instance and set to true just before a body makes its suspending call.
    * When the callee later resumes this continuation, invokeSuspend sees true and takes the resume
    * branch instead of starting the work again.
    */
   @JvmField var resumed: Boolean = false

   /**
    * Leaves state null; create uses it for the kinds whose state comes from the invoke value
    * rather than from this instance.
    */
   constructor(argument: Any?, completion: Continuation<*>?, kind: Byte) : this(null, argument, completion, kind)

   /**
    * Returns a new instance for every kind, so the receiver itself is never run and can be invoked
    * again. Kinds 0, 4, 5, 12, 13, 20, 26 and 27 store value as the new state; all others copy
    * this.state and ignore value. Example: kind 4 with value item gives an instance whose state is
    * item, while kind 1 keeps the receiver's executor owner whatever value is. Any kind outside 0
    * to 28 becomes 29, which invokeSuspend handles in its else branch.
    */
   public override fun create(value: Any?, completion: Continuation<*>?): Continuation<*> {
      when (this.kind.toInt()) {
         0 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 0)
            lambda.state = value
            return lambda
         }
         1 -> return SuspendStateLambda(this.state, this.argument, completion, 1)
         2 -> return SuspendStateLambda(this.state, this.argument, completion, 2)
         3 -> return SuspendStateLambda(this.state, this.argument, completion, 3)
         4 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 4)
            lambda.state = value
            return lambda
         }
         5 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 5)
            lambda.state = value
            return lambda
         }
         6 -> return SuspendStateLambda(this.state, this.argument, completion, 6)
         7 -> return SuspendStateLambda(this.state, this.argument, completion, 7)
         8 -> return SuspendStateLambda(this.state, this.argument, completion, 8)
         9 -> return SuspendStateLambda(this.state, this.argument, completion, 9)
         10 -> return SuspendStateLambda(this.state, this.argument, completion, 10)
         11 -> return SuspendStateLambda(this.state, this.argument, completion, 11)
         12 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 12)
            lambda.state = value
            return lambda
         }
         13 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 13)
            lambda.state = value
            return lambda
         }
         14 -> return SuspendStateLambda(this.state, this.argument, completion, 14)
         15 -> return SuspendStateLambda(this.state, this.argument, completion, 15)
         16 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 16)
            lambda.state = value
            return lambda
         }
         17 -> return SuspendStateLambda(this.state, this.argument, completion, 17)
         18 -> return SuspendStateLambda(this.state, this.argument, completion, 18)
         19 -> return SuspendStateLambda(this.state, this.argument, completion, 19)
         20 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 20)
            lambda.state = value
            return lambda
         }
         21 -> return SuspendStateLambda(this.state, this.argument, completion, 21)
         22 -> return SuspendStateLambda(this.state, this.argument, completion, 22)
         23 -> return SuspendStateLambda(this.state, this.argument, completion, 23)
         24 -> return SuspendStateLambda(this.state, this.argument, completion, 24)
         25 -> return SuspendStateLambda(this.state, this.argument, completion, 25)
         26 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 26)
            lambda.state = value
            return lambda
         }
         27 -> {
            val lambda = SuspendStateLambda(this.argument, completion, 27)
            lambda.state = value
            return lambda
         }
         28 -> return SuspendStateLambda(this.state, this.argument, completion, 28)
         else -> return SuspendStateLambda(this.state, this.argument, completion, 29)
      }
   }

   /**
    * p1 becomes the create value and p2 the continuation that receives the final result; the
    * started instance's own return value is what a non-suspending call hands back.
    */
   public override fun invoke(p1: Any?, p2: Any?): Any? {
      // Unit is the initial result for the first step, so the first throwOnFailure in each body
      // has nothing to rethrow.
      val outcome = (this.create(p1, p2 as Continuation<*>?) as SuspendStateLambda).invokeSuspend(UnitValue.INSTANCE)
      // These kinds collect without end, so a call always reports suspension
      return when (this.kind.toInt()) {
         6, 10, 11, 19 -> CoroutineSingletons.COROUTINE_SUSPENDED
         else -> outcome
      }
   }

   /**
    * The result parameter is Unit on first entry and the callee's outcome on resumption;
    * throwOnFailure rethrows it when it holds a failure, so a callee's error surfaces inside the
    * body that awaited it. Returning the suspended marker tells the caller that completion will
    * arrive through the continuation later.
    */
   public override fun invokeSuspend(result: Any?): Any? {
      val unit: Any? = UnitValue.INSTANCE
      val suspended: Any? = CoroutineSingletons.COROUTINE_SUSPENDED
      when (this.kind.toInt()) {
         // The key was placed in state by create; state is cleared before the handler runs, so
         // this instance no longer references the key while suspended.
         0 -> {
            val key = this.state as DownloadKey?
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val handler = this.argument as DownloadKeyHandler
               this.state = null
               this.resumed = true
               // Only the suspended marker is passed on; any other value from handle is dropped
               // and the body reports Unit.
               if (handler.handle(key, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // Hands the request to the owner's executor with this instance as continuation; whatever
         // execute returns, or the value it later resumes with, is the lambda's result unchanged.
         1 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  return result
               }
               Logger.error("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            ResultKt.throwOnFailure(result)
            val executor = (this.state as ExecutorOwner).executor
            val request = this.argument as ExecutorRequest
            this.resumed = true
            return executor.execute(request, true, this)
         }
         // Same flow as kind 1, except the executor comes from a DownloadController held in state.
         2 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  return result
               }
               Logger.error("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            ResultKt.throwOnFailure(result)
            val executor = (this.state as DownloadController).executor
            val request = this.argument as ExecutorRequest
            this.resumed = true
            return executor.execute(request, true, this)
         }
         // Both fields are read before the resumed check because the step after the IO task needs
         // the controller's context and the content id on either path.
         3 -> {
            val contentId = this.argument as String
            val controller = this.state as DownloadController
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultKt.throwOnFailure(result)
            } else {
               ResultKt.throwOnFailure(result)
               val task = DownloadControllerTask(controller, contentId, null, 5)
               this.resumed = true
               // The task runs on the IO dispatcher; its return value is discarded, and the
               // service intent below is only sent once it has completed, directly or on
               // resumption.
               if (CoroutineLauncher.withContext(IoDispatcher.INSTANCE, task, this) === suspended) {
                  return suspended
               }
            }
            val context: Context = controller.context
            // Asks the download service, in foreground mode, to set stop reason 0 for this content
            // id.
            val intent = Intent(context, InternalDownloadService::class.java)
               .setAction("androidx.media3.exoplayer.downloadService.action.SET_STOP_REASON")
               .putExtra("foreground", true).putExtra("content_id", contentId).putExtra("stop_reason", 0)
            context.startForegroundService(intent)
            return unit
         }
         // The view model comes from argument and the item from state; a null item still gets the
         // loading update but collects nothing and returns Unit.
         4 -> {
            val viewModel = this.argument as DetailViewModel
            val item = this.state as ItemRef?
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val uiState = viewModel.uiState
               while (true) {
                  val value = uiState.getValue()
                  // Reads the current value and swaps in a copy only if nothing changed meanwhile;
                  // a failed compareAndSet loops and re-reads, so a concurrent update is built
                  // upon rather than overwritten.
                  if (uiState.compareAndSet(
                        value,
                        SliderState.copy(value as SliderState, null, null, null, false, null, null, null, null, LoadState.LOADING, false, 767)
                     )) {
                     break
                  }
               }
               if (item != null) {
                  // The flow is keyed by the item's id and index, and each emission goes to a
                  // FlowStateCollector bound to the view model; the body finishes only when that
                  // collection ends.
                  val flow = (viewModel.repository as ItemRepositoryImpl).observe(item.id(), item.index)
                  val collector = FlowStateCollector(viewModel, 7)
                  this.state = null
                  this.resumed = true
                  if (flow.collect(collector, this) === suspended) {
                     return suspended
                  }
               }
            }
            return unit
         }
         // The holder comes from create's value and is given to the collector; the flow in
         // argument is collected until it completes, after which the body returns Unit.
         5 -> {
            val holder = this.state as StateHolder?
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val flow = this.argument as Flow
               val collector = FlowStateCollector(holder, 8)
               this.state = null
               this.resumed = true
               if (flow.collect(collector, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // Feeds the lifecycle's current-state flow into the listener. The return value of collect
         // is ignored and the marker returned in its place; a successful resumption goes to
         // CoroutineHelpers.unreachable and then returns null.
         6 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
               } else {
                  ResultKt.throwOnFailure(result)
                  CoroutineHelpers.unreachable()
               }
               return null
            }
            ResultKt.throwOnFailure(result)
            val lifecycle = (this.state as AppLifecycleOwner).getLifecycle() as LifecycleRegistryImpl
            val stateFlow = FlowUtils.asStateFlow(lifecycle.currentStateFlow)
            val collector = FlowStateCollector(this.argument as LifecycleStateListener, 9)
            this.resumed = true
            stateFlow.flow.collect(collector, this)
            return suspended
         }
         // Before fetching, the downloader's coroutine context must contain an active job under
         // JobKeys.JOB; a missing or inactive job throws ScopeCancelledException without calling
         // fetch.
         7 -> {
            val downloader = this.state as ApkDownloader2
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  return result
               }
               Logger.error("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            ResultKt.throwOnFailure(result)
            val job = downloader.getCoroutineContext().get(JobKeys.JOB) as AuthSession?
            if (job == null || !job.isActive()) {
               throw ScopeCancelledException(0)
            }
            val block = this.argument as FetchBlock
            this.resumed = true
            return downloader.fetch(block, this)
         }
         // Passes the response straight to the downloader; its return value, or its later resumed
         // value, is returned as is.
         8 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  return result
               }
               Logger.error("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            ResultKt.throwOnFailure(result)
            val downloader = this.state as ApkDownloader1
            val response = this.argument as HttpResponse
            this.resumed = true
            return downloader.invoke(response, this)
         }
         // The editing flag guards against nesting: a second edit while the flag is true logs an
         // error and returns null without running the transform. areEqual compares against true,
         // so a null flag counts as not editing.
         9 -> {
            val storage = this.state as CoroutineBackupResult
            val editing = storage.editing
            val wasResumed = this.resumed
            var outcome: Any? = null
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               // Runs on resumption; if the transform failed, the flag is cleared before the
               // failure is rethrown so a later edit is not refused.
               try {
                  ResultKt.throwOnFailure(result)
                  outcome = result
               } catch (e: Throwable) {
                  editing.set(false)
                  throw e
               }
            } else {
               ResultKt.throwOnFailure(result)
               val current = editing.get()
               if (CoroutineUtils.areEqual(current, true)) {
                  Logger.error(
                     "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                  )
                  return null
               }
               // Set before the block runs and cleared on every exit below: a thrown error, a
               // failed resumption, a failing cast, or the normal return of the snapshot.
               editing.set(true)
               try {
                  val context = storage.context
                  val block = EditBlock(this.argument as PreferencesTransform, null)
                  this.resumed = true
                  // The edit block wrapping the transform runs in the storage's own context; the
                  // suspended marker is passed up with the flag still set, so it stays set until
                  // resumption.
                  outcome = CoroutineUtils.runWithContext(context, block, this)
                  if (outcome === suspended) {
                     return suspended
                  }
               } catch (e: Throwable) {
                  editing.set(false)
                  throw e
               }
            }
            val snapshot: PreferencesSnapshot?
            try {
               // The cast sits inside a try only so a wrong result type also clears the flag
               // before propagating.
               snapshot = outcome as PreferencesSnapshot?
            } catch (e: Throwable) {
               editing.set(false)
               throw e
            }
            editing.set(false)
            return snapshot
         }
         // Starts gesture detection with the handler and returns the suspended marker whatever
         // detect returned; resumption rethrows a failure or goes to CoroutineHelpers.unreachable,
         // then returns null.
         10 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
               } else {
                  ResultKt.throwOnFailure(result)
                  CoroutineHelpers.unreachable()
               }
               return null
            }
            ResultKt.throwOnFailure(result)
            val detector = this.state as GestureDetector
            val handler = this.argument as GestureHandler
            this.resumed = true
            GestureRunner.detect(detector, handler, this)
            return suspended
         }
         // Collects the observable state into the receiver. If collection returns without
         // suspending or resumes successfully, the body reaches CoroutineHelpers.unreachable and
         // returns null.
         11 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultKt.throwOnFailure(result)
            } else {
               ResultKt.throwOnFailure(result)
               val flow = this.state as ObservableState
               val collector = FlowStateCollector(this.argument as StateReceiver, 10)
               this.resumed = true
               if (flow.collect(collector, this) === suspended) {
                  return suspended
               }
            }
            CoroutineHelpers.unreachable()
            return null
         }
         // The view model sits in argument, which is never cleared, so uiState is available again
         // after resumption even though state is nulled before the sync.
         12 -> {
            val viewModel = this.argument as ScheduleViewModel
            val uiState = viewModel.uiState
            val pair = this.state as CornerOffsetPair?
            val wasResumed = this.resumed
            val outcome: Any?
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultKt.throwOnFailure(result)
               outcome = result
            } else {
               ResultKt.throwOnFailure(result)
               // state must be non-null here; a null pair throws at this line before any state
               // update.
               val items = pair!!.data as List<*>
               while (true) {
                  val value = uiState.getValue()
                  // The boolean passed to copy is whether items is non-empty. Example: three items
                  // set it true and the sync below runs; an empty list sets it false and the body
                  // returns Unit at once without calling the repository.
                  if (uiState.compareAndSet(value, ScheduleUiState.copy(value as ScheduleUiState, null, null, null, !items.isEmpty(), 23))) {
                     break
                  }
               }
               if (items.isEmpty()) {
                  return unit
               }
               val repository = viewModel.repository
               this.state = null
               this.resumed = true
               val repositoryImpl = repository as ScheduleRepositoryImpl
               // The cache sync runs on the IO dispatcher and yields a Boolean, read after this
               // call or after resumption.
               outcome = CoroutineLauncher.withContext(IoDispatcher.INSTANCE, CacheSyncCoroutine(repositoryImpl, items, null), this)
               if (outcome === suspended) {
                  return suspended
               }
            }
            val hasData = outcome as Boolean
            while (true) {
               val value = uiState.getValue()
               // Clears the same boolean once the sync has finished, whatever it returned.
               if (uiState.compareAndSet(value, ScheduleUiState.copy(value as ScheduleUiState, null, null, null, false, 23))) {
                  break
               }
            }
            // A false sync result switches the sort selection to release dates; true leaves the
            // selection as it was.
            if (!hasData) {
               viewModel.sortSelection.select(SortMode.RELEASE_DATES)
            }
            return unit
         }
         // The response arrives as the create value; a missing body logs and returns null without
         // reading anything.
         13 -> {
            val fetcher = this.argument as NetworkFetcher
            val response = this.state as FetchResponse
            val wasResumed = this.resumed
            val source: Any?
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultKt.throwOnFailure(result)
               source = result
            } else {
               ResultKt.throwOnFailure(result)
               val body = response.body
               if (body == null) {
                  Logger.error("body == null")
                  return null
               }
               // Unlike most kinds, state is kept, because the resume path reads the response
               // again for its headers.
               this.state = response
               this.resumed = true
               source = fetcher.readBody(body, this)
               if (source === suspended) {
                  return suspended
               }
            }
            val imageSource = source as ImageSource
            // The MIME type is resolved from the fetcher's URL together with the response's
            // Content-Type header, and the result is labelled with NetworkType.NETWORK.
            val mimeType = NetworkFetcher.resolveMimeType(fetcher.url, response.headers.contentType())
            return NetworkRequest(imageSource, mimeType, NetworkType.NETWORK)
         }
         // Waits 1000 ms, then reports ConstraintsNotMatched to the holder. A failed resumption,
         // such as cancellation during the delay, throws at throwOnFailure before the log line, so
         // nothing is offered.
         14 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultKt.throwOnFailure(result)
            } else {
               ResultKt.throwOnFailure(result)
               this.resumed = true
               if (TransactionRunner.delay(1000L, this) === suspended) {
                  return suspended
               }
            }
            WorkLogger.get()
               .debug(
                  ConstraintTag.TAG,
                  "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms"
               )
            val holder = this.argument as StateHolder
            val notMet = ConstraintsNotMatched(7)
            (holder as StateFlowHolder).offer(notMet)
            return unit
         }
         // Runs the block in argument as a user-input scroll on the task's scroll state; the body
         // completes with Unit when scroll finishes.
         15 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val scrollState = (this.state as SuspendableTask).scrollState
               val block = this.argument as TwoArgFunction
               this.resumed = true
               if (scrollState.scroll(InputMode.UserInput, block, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // A helper job is launched in the scope from state, then the task is awaited. The job is
         // stored in state so the resume path can reach it, and it is cancelled on every exit:
         // after a value, after a throw from await, and after a failed resumption.
         16 -> {
            val wasResumed = this.resumed
            val job: AuthSession
            var value: Any? = null
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               job = this.state as AuthSession
               try {
                  ResultKt.throwOnFailure(result)
                  value = result
               } catch (e: Throwable) {
                  job.cancel(null)
                  throw e
               }
            } else {
               ResultKt.throwOnFailure(result)
               job = CoroutineLauncher.launch(this.state as CoroutineScope?, null, null, BooleanSettingLambda(2, null, 20), 3)
               try {
                  val task = this.argument as CoroutineScope3
                  this.state = job
                  this.resumed = true
                  value = task.await(this)
                  if (value === suspended) {
                     return suspended
                  }
               } catch (e: Throwable) {
                  job.cancel(null)
                  throw e
               }
            }
            job.cancel(null)
            // The awaited value is returned only after the helper job has been cancelled.
            return value
         }
         // Invokes the function in state with the factory from argument and returns its value, or
         // its resumed value, directly.
         17 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  return result
               }
               Logger.error("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            ResultKt.throwOnFailure(result)
            val block = this.state as TwoArgFunction
            val factory = this.argument as SelectionHandlerFactory?
            this.resumed = true
            return block.invoke(factory, this)
         }
         // A null classifier skips the block, and the body returns null.
         18 -> {
            val wasResumed = this.resumed
            var value: Any? = null
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  value = result
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
               }
            } else {
               ResultKt.throwOnFailure(result)
               val classifier = this.state as TextClassifier?
               if (classifier != null) {
                  val block = this.argument as TwoArgFunction
                  this.resumed = true
                  val outcome = block.invoke(classifier, this)
                  value = if (outcome === suspended) suspended else outcome
               }
            }
            return value
         }
         // Runs the paging loader with the paginator and returns the suspended marker whatever run
         // returned; resumption rethrows a failure or goes to CoroutineHelpers.unreachable.
         19 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
               } else {
                  ResultKt.throwOnFailure(result)
                  CoroutineHelpers.unreachable()
               }
               return null
            }
            ResultKt.throwOnFailure(result)
            val loader = this.state as PageLoader
            val paginator = this.argument as PlaceholderPaginator
            this.resumed = true
            PagingRunner.run(loader, paginator, this)
            return suspended
         }
         // The snapshot from create is read before state is cleared; only the first-entry path
         // uses it.
         20 -> {
            val preferences = this.state as PreferencesSnapshot?
            val wasResumed = this.resumed
            val outcome: Any?
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultKt.throwOnFailure(result)
               outcome = result
            } else {
               ResultKt.throwOnFailure(result)
               val block = this.argument as TwoArgFunction
               this.state = null
               this.resumed = true
               outcome = block.invoke(preferences, this)
               if (outcome === suspended) {
                  return suspended
               }
            }
            // On both the direct and the resumed path, the transformed snapshot's frozen flag is
            // set to true before it is returned.
            val updated = outcome as PreferencesSnapshot
            (updated.data.frozen as AtomicBoolean).set(true)
            return updated
         }
         // Attaches the loader to the cache entry and completes with Unit once attach finishes.
         21 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val entry = this.state as CacheEntry
               val loader = this.argument as PageLoader
               this.resumed = true
               if (entry.attach(loader, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // Kinds 22 to 24 persist one settings value through a repository in state; the save's own
         // return value is discarded and Unit returned once it completes.
         22 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val settingsStore = (this.state as SettingsRepository).settingsStore
               val settings = this.argument as GestureSettings
               this.resumed = true
               val outcome = (settingsStore as SettingsStoreImpl).preferences.saveGestureSettings(settings, this)
               if (outcome === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // Stores the style settings through the style store's preferences rather than the general
         // settings store.
         23 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val styleStore = (this.state as SettingsRepository).styleStore
               val settings = this.argument as StyleSettings
               this.resumed = true
               val outcome = (styleStore as StyleStoreImpl).preferences.saveStyleSettings(settings, this)
               if (outcome === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // Stores the theme mode through the same settings store as kind 22.
         24 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val settingsStore = (this.state as SettingsRepository).settingsStore
               val themeMode = this.argument as ThemeMode
               this.resumed = true
               val outcome = (settingsStore as SettingsStoreImpl).preferences.saveThemeMode(themeMode, this)
               if (outcome === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // The running mark is written only on first entry; a resumption skips it and goes
         // straight to the try block.
         25 -> {
            val viewModel = this.state as SettingsRepository
            val uiState = viewModel.uiState
            val wasResumed = this.resumed
            if (wasResumed) {
               if (!wasResumed) {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               // Mark the backup as running
               while (true) {
                  val value = uiState.getValue()
                  if (uiState.compareAndSet(
                        value,
                        BackupUiState.copy(
                           value as BackupUiState, false, null, false, false, false, null, null, null,
                           null, null, false, false, false, null, false, false, false, false, null,
                           null, false, null, null, null, null, null, null, false, null, null,
                           false, null, null, false, false, true, false, false, false, false,
                           Int.MAX_VALUE, 991
                        )
                     )) {
                     break
                  }
               }
            }
            // On resumption throwOnFailure runs inside this try, so a failure delivered by
            // runBackup reaches the same catch clauses as an error thrown directly.
            try {
               val outcome: Any?
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
                  outcome = result
               } else {
                  val backupManager = viewModel.backupManager
                  this.resumed = true
                  outcome = backupManager.runBackup(true, this)
                  if (outcome === suspended) {
                     return suspended
                  }
               }
               // After the backup returns, its summary and message are copied into the UI state
               // before the callback and refresh.
               val backupResult = outcome as BackupResult
               while (true) {
                  val value = uiState.getValue()
                  if (uiState.compareAndSet(
                        value,
                        BackupUiState.copy(
                           value as BackupUiState, false, null, false, false, false, null, null,
                           null, null, null, false, false, false, null, false, false, false,
                           false, null, null, false, null, null, null, null, null, null, false,
                           backupResult.summary, backupResult.message, false, null, null, false, false, false, false, false,
                           false, false, 1073741823, 1023
                        )
                     )) {
                     break
                  }
               }
               val message = backupResult.message
               // The callback in argument receives the message only when the backup succeeded and
               // produced a non-null message.
               if (backupResult.success && message != null) {
                  (this.argument as ReferenceInvoker).invoke(message)
               }
               // refresh runs only on the success path; a caught Exception jumps past it to the
               // final reset.
               viewModel.refresh()
            } catch (e: CancellationException) {
               // Cancellation first resets the UI state with the same copy arguments as the final
               // reset, then rethrows so cancellation still propagates.
               while (true) {
                  val value = uiState.getValue()
                  if (uiState.compareAndSet(
                        value,
                        BackupUiState.copy(
                           value as BackupUiState, false, null, false, false, false, null, null, null, null, null,
                           false, false, false, null, false, false, false, false, null, null, false, null, null,
                           null, null, null, null, false, null, null, false, null, null, false, false, false,
                           false, false, false, false, -1, 991
                        )
                     )) {
                     break
                  }
               }
               throw e
            } catch (e: Exception) {
               // A failed backup only clears the running flag below
            } catch (e: Throwable) {
               // Errors that are not Exceptions are treated like cancellation: the state is reset
               // and the error is rethrown.
               while (true) {
                  val value = uiState.getValue()
                  if (uiState.compareAndSet(
                        value,
                        BackupUiState.copy(
                           value as BackupUiState, false, null, false, false, false, null, null, null, null, null,
                           false, false, false, null, false, false, false, false, null, null, false, null, null,
                           null, null, null, null, false, null, null, false, null, null, false, false, false,
                           false, false, false, false, -1, 991
                        )
                     )) {
                     break
                  }
               }
               throw e
            }
            // Reached after a normal finish or a swallowed Exception. Example: runBackup throws an
            // IOException, the catch swallows it, this reset runs, and Unit is returned with no
            // callback and no refresh.
            while (true) {
               val value = uiState.getValue()
               if (uiState.compareAndSet(
                     value,
                     BackupUiState.copy(
                        value as BackupUiState, false, null, false, false, false, null, null, null, null,
                        null, false, false, false, null, false, false, false, false, null, null,
                        false, null, null, null, null, null, null, false, null, null, false, null,
                        null, false, false, false, false, false, false, false, -1, 991
                     )
                  )) {
                  break
               }
            }
            return unit
         }
         // Runs the scoped action with the scope from create and completes with Unit when it
         // finishes.
         26 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val scope = this.state as CoroutineScope?
               val action = this.argument as ScopedAction
               this.resumed = true
               if (action.invoke(scope, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
         // The events of the source in argument are collected with a collector bound to the source
         // and the scope from create; collect's return value is ignored and the marker returned,
         // while resumption returns Unit.
         27 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               return unit
            }
            ResultKt.throwOnFailure(result)
            val scope = this.state as CoroutineScope?
            val source = this.argument as EventSource
            val flow = source.events.flow
            val collector = EventCollector(source, scope, 10)
            this.resumed = true
            flow.collect(collector, this)
            return suspended
         }
         // Applies a fling as one scroll dispatch on the node's scroll state.
         28 -> {
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val request = this.state as FlingRequest
               // The sign is -1 for a reversed request and 1 otherwise; it and the velocity are
               // passed to SizeUtils.scale to get the delta.
               val direction = if (request.reversed) -1.0F else 1.0F
               val scrollState = (this.argument as ScrollNode).scrollState
               val delta = SizeUtils.scale(direction, request.velocity)
               this.resumed = true
               if (scrollState.dispatchScroll(delta, false, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
         else -> {
            // Handles kind 29 and any kind not listed above: the repository's backup log is
            // collected with a line collector built from the string in argument, then Unit is
            // returned.
            val wasResumed = this.resumed
            if (wasResumed) {
               if (wasResumed) {
                  ResultKt.throwOnFailure(result)
               } else {
                  Logger.error("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
            } else {
               ResultKt.throwOnFailure(result)
               val backupLog = (this.state as Repository).backupLog
               val collector = LogLineCollector(this.argument as String, 1)
               this.resumed = true
               if (backupLog.collect(collector, this) === suspended) {
                  return suspended
               }
            }
            return unit
         }
      }
   }
}
