/*
 * Supplies the top bar's fixed list of routes and one callback whose kind byte chooses what it
 * does to its receiver.
 */
package unnamed

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import com.soltetor.navigation.Route

// The pieces the top bar (ToolbarContent) calls that have no file.

/** The bottom bar's routes: on them the top bar shows the logo instead of the back button. */
object TopLevelRoutes {
    @JvmField val routes: List<Route> = listOf(Route.Home, Route.Schedule, Route.MyList, Route.Downloads, Route.Profile)
}

/**
 * Kinds 5 (back) and 6 (search): the top bar's icon boxes act as buttons; kind 23: the episode panel's title is a
 * heading; kind 0 keeps the Details top bar's height.
 */
class SemanticsLambda(private val height: androidx.compose.runtime.MutableIntState?, private val kind: Byte) : Function1<Any?, Unit> {
    /**
     * Leaves the height state null, so this constructor suits only kinds other than 0; a kind 0
     * built this way throws at the !! on its first call.
     */
    constructor(kind: Byte) : this(null, kind)

    override fun invoke(receiver: Any?) {
        when (kind.toInt()) {
            // Kind 0 (the Details top bar's, SwitchingComposeLambda kind 5): the bar's measured height.
            0 -> height!!.intValue = (receiver as androidx.compose.ui.unit.IntSize).height
            23 -> (receiver as SemanticsPropertyReceiver).heading()
            else -> (receiver as SemanticsPropertyReceiver).role = Role.Button
        }
    }
}
