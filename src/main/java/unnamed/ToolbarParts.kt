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

/** Kinds 5 (back) and 6 (search): the top bar's icon boxes act as buttons. */
class SemanticsLambda(private val kind: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Kind 23: the episode panel's title is a heading.
        if (kind.toInt() == 23) receiver.heading() else receiver.role = Role.Button
    }
}
