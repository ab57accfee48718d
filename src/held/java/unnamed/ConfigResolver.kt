/*
 * Resolves an Int for a Boolean argument as a resumable coroutine. create copies action and
 * defaultValue into a fresh instance and stores the argument in enabled, and invoke runs that
 * instance once with a Unit result. invokeSuspend either returns defaultValue at once or reads the
 * current value of the source from action.counter(), and resumes later if that read suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

class ConfigResolver : kotlin.coroutines.jvm.internal.SuspendLambda, kotlin.jvm.functions.Function2<Boolean, kotlin.coroutines.Continuation<Any?>, Any?> {

    private val action: DownloadAction
    private val defaultValue: Int
    /**
     * Set just before the read that may suspend, so the next invokeSuspend call takes the resumed
     * branch and does not read again.
     */
    private var started: Boolean = false
    private var enabled: Boolean = false

    constructor(action: DownloadAction, defaultValue: Int, completion: kotlin.coroutines.Continuation<Any?>?) : super(2, completion) {
        this.action = action
        this.defaultValue = defaultValue
    }

    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<kotlin.Unit> {
        val resolver = ConfigResolver(action, defaultValue, completion as kotlin.coroutines.Continuation<Any?>)
        resolver.enabled = value as Boolean
        return resolver
    }

    override fun invoke(value: Boolean, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        return (create(value, completion) as ConfigResolver).invokeSuspend(Result.success(kotlin.Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val flag = enabled
        val resumed = started
        val intValue: Int

        // On resume, result carries the value that the source produced, and getOrThrow rethrows
        // any failure from that read. For example, with enabled false and defaultValue 5, the call
        // returns 5 without touching action.
        if (resumed) {
            intValue = (result.getOrThrow() as Number).toInt()
        } else {
            result.getOrThrow()
            if (!flag) {
                intValue = defaultValue
            } else {
                val source = action.counter()
                enabled = flag
                started = true
                val r = source.current()
                if (r === kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED) {
                    return kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                }
                intValue = (r as Number).toInt()
            }
        }

        // Boxed because the Any? return must also be able to carry COROUTINE_SUSPENDED.
        return java.lang.Integer(intValue)
    }
}
