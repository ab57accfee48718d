@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

/**
 * Two startup jobs in one body: variant 0 watches session updates to drive backups, any other
 * value refreshes notification topics.
 */
class StartupChecker : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Any?>, Any?> {
    private val variant: Byte
    private var started: Boolean = false
    private val owner: BackupManagerHolder

    constructor(owner: BackupManagerHolder, completion: kotlin.coroutines.Continuation<Any?>?, variant: Byte) : super(2, completion) {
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
        // Stays Unit unless the awaited call suspends, in which case the suspension marker is
        // returned instead.
        var output: Any? = kotlin.Unit
        when (variant) {
            0.toByte() -> {
                val component = owner.component
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val backup = ((component.container as ServiceRegistry).rootScope as ServiceScope).get(BackupManager::class, null, null) as BackupManager
                    val session = ((((component.container as ServiceRegistry).rootScope as ServiceScope).get(SessionCloser::class, null, null) as SessionCloser) as DefaultSessionCloser).store.updates()
                    // Distinct filtering means the backup handler sees only changed session
                    // values, not every repeated emission.
                    val flow = FlowOps.distinct(MultiHandler(session, 0.toByte()))
                    val handler = BackupManagerHandler(backup, null, 3.toByte())
                    // Set right before the call so a resumption does not resolve services or start
                    // collecting again.
                    started = true
                    if (FlowCollectors.collectEach(flow, handler, this) === suspended) output = suspended
                }
                return output
            }
            else -> {
                if (started) {
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val updater = ((owner.component.container as ServiceRegistry).rootScope as ServiceScope).get(TopicUpdater::class, null, null) as TopicUpdater
                    started = true
                    // The updater is expected to also be a NotificationTopicSettings; the cast
                    // throws if it is not.
                    if ((updater as NotificationTopicSettings).refresh(this) === suspended) output = suspended
                }
                return output
            }
        }
    }
}
