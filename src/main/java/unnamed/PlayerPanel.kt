package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

// Small types the player panel's first-commit handlers name (LockScreenTapHandler, ScreenOrientationController),
// with only the members they use.

/** Where the player panel rests (VisibilityCondition, SheetStateAction, LockScreenTapHandler). */
enum class SheetPosition { Minimized, PartiallyExpanded, Expanded }

/** The player panel's position (LockScreenTapHandler reads `state`). */
class SheetStateHolder(@JvmField val state: MutableState<SheetPosition>)

/** What unlocked the locked screen (LockScreenTapHandler passes TapToUnlock). */
enum class UnlockSource { TapToUnlock }

object ResultObserver {
    /** The activity behind a context (ScreenOrientationController sets its requested orientation), or null. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}

/** ScreenOrientationController's list variant: the scroll that puts the list at [index] with [offset]. */
@Suppress("UNUSED_PARAMETER")
fun ScrollToItemBlock(state: LazyListState, index: Int, offset: Int, unused: Any?): suspend ScrollScope.() -> Unit =
    { state.requestScrollToItem(index, offset) }
