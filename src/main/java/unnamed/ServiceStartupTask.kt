/*
 * A suspend function object that receives the Koin application and the resolved AppService at
 * startup; its invoke returns Unit at once, so kind and completion affect nothing.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.koin.core.KoinApplication

/**
 * The Application's last start (no file in the first commit; kind 0 is the only one called), handed the container and
 * the resolved AppService. The first commit has no body for it and no member of AppService to call, so it ends at once.
 */
class ServiceStartupTask(private val app: KoinApplication, private val service: AppService, completion: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}
