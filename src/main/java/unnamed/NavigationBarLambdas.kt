/*
 * Small function objects the bottom navigation bar hands to Compose modifiers and callbacks. qh
 * writes measured heights into a MutableFloatState, which ph reads inside a graphics layer to
 * slide the bar down by a fraction of that height, while w7 uses the layer's own size. rh and l
 * route a tab click to the reselect or navigate handler with the tab's route. sh and th call the
 * bar and item composables again with the arguments they captured, so a recomposition can run them
 * once more with the same inputs.
 */
@file:Suppress("ClassName")

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import com.soltetor.navigation.Route

/** One bottom-bar tab: its route, label and icons (Profile has none: it shows the avatar). */
class NavItem(@JvmField val route: Route, @JvmField val labelRes: Int, @JvmField val iconRes: Int?, @JvmField val selectedIconRes: Int?)

/** Whether the bar's status strip shows. */
enum class VisibilityState { Hidden, Visible }

/** Moves the bar's background down by the hide fraction of the bar's height. */
class ph(@JvmField val kind: Byte, @JvmField val hideFraction: Float, @JvmField val height: MutableFloatState) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // For example, hideFraction 0.5 with a height of 120 px moves the background down 60 px,
        // and 1 moves it fully out of view. The state is read inside the layer block, so a new
        // measurement changes only the layer.
        scope.translationY = hideFraction * height.floatValue
    }
}

/** Moves the bar's content down by the hide fraction of its own height. */
class w7(@JvmField val hideFraction: Float, @JvmField val kind: Byte) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // The layer's own size is in pixels, so no measured state is needed; 0 leaves the content
        // in place.
        scope.translationY = hideFraction * scope.size.height
    }
}

/** Keeps a measured height (0 the bar's content, 1 the whole bar). */
class qh(@JvmField val state: MutableFloatState, @JvmField val kind: Byte) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Only the height is kept, in pixels; the width is dropped.
        state.floatValue = size.height.toFloat()
    }
}

/** A tab click: the selected tab goes to onReselect (when given), another to onNavigate. */
class rh(@JvmField val kind: Byte, @JvmField val onReselect: Function1<Route, Unit>?, @JvmField val onNavigate: Function1<Route, Unit>, @JvmField val selected: Boolean) : (Route) -> Unit {
    override fun invoke(route: Route) {
        // When the tab is already selected and onReselect is null, the click does nothing.
        if (selected) onReselect?.invoke(route) else onNavigate.invoke(route)
    }
}

/** Hands a tab's route to its click handler. */
class l(@JvmField val onClick: Function1<Route, Unit>, @JvmField val item: NavItem, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() = onClick.invoke(item.route)
}

/** Runs BottomNavigation again with the same arguments. */
class sh(
    val currentRoute: Route, val onNavigate: Function1<*, *>, val dragOffset: Float, val onDragEnd: Function2<*, *, *>,
    val animatedVisibility: VisibilityState, val showBorder: Boolean, val modifier: Modifier?, val buttonLabel: String?, val badgeCount: Int,
    val showIndicators: Boolean, val onReconnect: Function1<*, *>?, val borderBrush: Brush?, val borderWidth: Float, val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The stored changed mask is passed on with its lowest bit set, whatever force is.
     */
    override fun invoke(composer: Composer, force: Int) = NavigationBarKt.BottomNavigation(
        currentRoute, onNavigate, dragOffset, onDragEnd, animatedVisibility, showBorder, modifier, buttonLabel, badgeCount,
        showIndicators, onReconnect, borderBrush, borderWidth, composer, changed or 1,
    )
}

/** Runs NavigationItem again with the same arguments. */
class th(
    val item: NavItem, val isSelected: Boolean, val buttonLabel: String?, val badgeCount: Int, val showIndicators: Boolean,
    val onReconnect: Function1<*, *>, val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        NavigationBarKt.NavigationItem(item, isSelected, buttonLabel, badgeCount, showIndicators, onReconnect, composer, changed or 1)
}
