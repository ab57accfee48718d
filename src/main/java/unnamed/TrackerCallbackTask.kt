/*
 * Completes a tracker sign-in that began in the browser. A view intent's callback URL goes through
 * OAuthSignInCoroutine; on failure the busy state is cleared and the error's message is shown. The
 * activity then hands off to MainActivity and finishes. TrackerInjector supplies the connector
 * from Koin, and DefaultContent keeps the screen empty in the meantime.
 */
package unnamed

import android.content.Intent
import com.soltetor.android.TrackerCallbackActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * TrackerCallbackActivity's work on its lifecycle scope (missing class; kind 4 as the activity builds it): hands a
 * tracker's callback URL to OAuthSignInCoroutine, shows a failure's message, then returns to the app's Connected apps.
 */
class TrackerCallbackTask(
    private val kind: Byte,
    completion: Continuation<*>?,
    private val callbackUrl: String?,
    private val activity: TrackerCallbackActivity,
    private val isViewAction: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val connector = activity.deepLinkHandler.value as TrackerConnector
        // Without a callback URL from a view intent, the sign-in step is skipped but the return to
        // MainActivity still happens.
        if (isViewAction && callbackUrl != null) {
            try {
                OAuthSignInCoroutine(connector, callbackUrl).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                connector.connectionState.value = ConnectionStateUpdate(0).invoke(connector.connectionState.value)
                (connector.notifications.target as MessageSink).show(e.message ?: "Tracker sign-in failed. Please try again.")
            }
        }
        // CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity instead of stacking a new
        // one.
        activity.startActivity(
            Intent().setClassName(activity, "com.soltetor.android.MainActivity")
                .putExtra("open_connected_apps", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
        activity.finish()
    }
}

/** TrackerCallbackActivity's lazy handler (missing class; kind 1): the app's TrackerConnector from Koin. */
class TrackerInjector(private val activity: TrackerCallbackActivity, private val kind: Byte) : () -> TrackerConnector {
    override fun invoke(): TrackerConnector = org.koin.core.context.GlobalContext.get().get()
}

/** TrackerCallbackActivity's content while the callback is handled (missing class): an empty screen. */
object DefaultContent {
    @JvmField
    val CONTENT: @androidx.compose.runtime.Composable () -> Unit = {}
}
