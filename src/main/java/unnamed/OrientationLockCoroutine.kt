package unnamed

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.awaitCancellation

/**
 * Returns at once when either flag is off; otherwise holds orientation value 14 until cancelled,
 * then restores the saved orientation or -1.
 */
internal suspend fun orientationLockCoroutine(
    lockEnabled: Boolean,
    lockActive: Boolean,
    context: Context,
    pendingState: MutableState<Boolean>
) {
    if (!lockEnabled) return
    if (!lockActive) return
    val activity = ResultObserver.findActivity(context) ?: return
    val savedOrientation = activity.requestedOrientation
    activity.requestedOrientation = 14
    try {
        // Keeps the orientation locked until the coroutine is cancelled.
        awaitCancellation()
    } finally {
        // Only restores when nothing else changed the orientation while locked, so a later request
        // is not overwritten.
        if (activity.requestedOrientation == 14) {
            activity.requestedOrientation = if (pendingState.value || !allowsAnyOrientation(context)) savedOrientation else -1
        }
    }
}

/** Whether the system turns the screen freely (auto-rotate on), so an unlocked screen may follow the sensor. */
private fun allowsAnyOrientation(context: Context): Boolean =
    Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
