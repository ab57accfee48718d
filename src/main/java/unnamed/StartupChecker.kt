/*
 * Two startup jobs pull dependencies from a KoinApplication and run their one suspending call.
 * Variant 0 collects the session store's updates, mapped to account ids with consecutive repeats
 * dropped, into a BackupManagerHandler. Any other variant resolves a TopicUpdater and runs
 * updateAllTopics. create keeps owner and maps variants other than 0 to 1, and invoke starts the
 * new instance with a Unit result. started marks that the call was made, so a resume only rethrows
 * a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.core.KoinApplication

class StartupChecker : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {
    private val variant: Byte
    private var started: Boolean = false
    private val owner: KoinApplication

    constructor(owner: KoinApplication, completion: kotlin.coroutines.Continuation<Any?>?, variant: Byte) : super(2, completion) {
        this.variant = variant
        this.owner = owner
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        return when (variant) {
            0.toByte() -> StartupChecker(owner, completion as kotlin.coroutines.Continuation<Any?>, 0.toByte())
            else -> StartupChecker(owner, completion as kotlin.coroutines.Continuation<Any?>, 1.toByte())
        }
    }

    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        return (create(scope, completion) as StartupChecker).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
        // Starts as Unit and becomes COROUTINE_SUSPENDED only if the call suspends, so one return
        // covers both outcomes.
        var output: Any? = kotlin.Unit
        when (variant) {
            0.toByte() -> {
                val component = owner.koin
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Resolved by class with no qualifier and no parameters, then cast to the
                    // concrete type.
                    val backup = component.get<Any>(BackupManager::class, null, null) as BackupManager
                    val session = (component.get<Any>(DefaultSessionCloser::class, null, null) as DefaultSessionCloser).store.updates()
                    // distinctUntilChanged passes the first account id and then only changes. For
                    // example, ids a, a, b reach the handler twice.
                    val flow = session.map { it.accountId }.distinctUntilChanged()
                    val handler = BackupManagerHandler(backup, null, 3.toByte())
                    started = true
                    // Collection runs on this continuation. When collect suspends, the resume
                    // enters the started branch and returns Unit.
                    if ((suspend { flow.collect(handler) }).startCoroutineUninterceptedOrReturn(this) === suspended) output = suspended
                }
                return output
            }
            else -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Resolved only on the first run. A resumed call never looks it up again.
                    val updater = owner.koin.get<Any>(TopicUpdater::class, null, null) as TopicUpdater
                    started = true
                    // The TopicUpdater is used as NotificationTopicSettings, so the registered
                    // definition must implement it or the cast throws ClassCastException.
                    if ((suspend { (updater as NotificationTopicSettings).updateAllTopics() }).startCoroutineUninterceptedOrReturn(this) === suspended) output = suspended
                }
                return output
            }
        }
    }
}
