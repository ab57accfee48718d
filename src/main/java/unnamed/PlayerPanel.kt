/*
 * Holds the small types the player panel's handlers share, plus helpers. ResultObserver turns a
 * bitmask into window-inset sides for windowInsetsPadding, and it walks a context's wrapper chain
 * to the Activity behind it. ScrollToItemBlock builds a scroll block that asks a LazyListState to
 * put an item at an offset. SheetStateHolder only wraps a MutableState that its caller owns.
 */
package unnamed

import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.only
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

/**
 * Stateless helpers; lookup returns the host it is given, unchanged.
 */
object ResultObserver {
    /** A host's modules (SuspendTask2 kind 21). */
    @JvmStatic
    fun lookup(host: ModuleHost): ModuleHost = host

    /** windowInsetsPadding with only the given sides of the insets (WindowInsetsSides bits). */
    @JvmStatic
    fun insetsPadding(modifier: androidx.compose.ui.Modifier, insets: androidx.compose.foundation.layout.WindowInsets, sides: Int): androidx.compose.ui.Modifier =
        modifier.windowInsetsPadding(insets.only(sidesOf(sides)))

    /**
     * Adds up the sides whose bits are all set. Example: bits = 48 matches 16 and 32 but neither 9
     * nor 6, which gives Top + Bottom.
     */
    private fun sidesOf(bits: Int): androidx.compose.foundation.layout.WindowInsetsSides {
        // A placeholder until the first match replaces it; if no pair matches, Start is returned.
        var out = androidx.compose.foundation.layout.WindowInsetsSides.Companion.Start
        var first = true
        // A pair counts only when every one of its bits is in the mask, so 9 needs both 1 and 8.
        for ((bit, side) in listOf(
            9 to androidx.compose.foundation.layout.WindowInsetsSides.Start, 16 to androidx.compose.foundation.layout.WindowInsetsSides.Top,
            6 to androidx.compose.foundation.layout.WindowInsetsSides.End, 32 to androidx.compose.foundation.layout.WindowInsetsSides.Bottom,
        )) if (bits and bit == bit) { out = if (first) side else out + side; first = false }
        return out
    }

    /** The activity behind a context (ScreenOrientationController sets its requested orientation), or null. */
    @JvmStatic
    fun findActivity(context: Context): Activity? {
        var c: Context? = context
        // Activity is itself a ContextWrapper, so each step checks for it before unwrapping to
        // baseContext.
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        // The walk reached a context that is not a wrapper without meeting an Activity.
        return null
    }
}

/** ScreenOrientationController's list variant: the scroll that puts the list at [index] with [offset]. */
@Suppress("UNUSED_PARAMETER")
fun ScrollToItemBlock(state: LazyListState, index: Int, offset: Int, unused: Any?): suspend ScrollScope.() -> Unit =
    { state.requestScrollToItem(index, offset) }
