package com.soltetor.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.soltetor.model.watch.WatchSession

/**
 * Where the app is: the back stack of routes (Home at the bottom), a route waiting until the
 * player gets out of the way, and the player session with its expanded or minimised state.
 */
class NavigatorState {
    @JvmField val backStack: MutableState<List<Route>> = mutableStateOf(listOf(Route.Home))
    @JvmField val pendingRoute: MutableState<Route?> = mutableStateOf(null)
    @JvmField val navigationPending: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val current: MutableState<WatchSession?> = mutableStateOf(null)
    @JvmField val expanded: MutableState<Boolean> = mutableStateOf(false)

    val currentRoute: Route get() = backStack.value.last()

    /** Puts the route on top of the stack, unless it is already there. */
    fun navigate(route: Route) {
        val stack = backStack.value
        if (stack.last() != route) backStack.value = stack + route
    }

    /** Drops the top route; false when only Home is left. */
    fun goBack(): Boolean {
        val stack = backStack.value
        if (stack.size <= 1) return false
        backStack.value = stack.dropLast(1)
        return true
    }

    /**
     * The player session, or null when nothing plays. The Details page opens the player by setting it
     * (`current.value = WatchSession(...)`, `expanded.value = true`); NavGraphContent then draws WatchScreenKt.WatchPanel.
     */
    fun currentSession(): WatchSession? = current.value

    fun isPlayerExpanded(): Boolean = current.value != null && expanded.value

    fun maximizePlayer() {
        pendingRoute.value = null
        expanded.value = true
    }

    fun minimizePlayer() {
        if (current.value != null) expanded.value = false
    }

    fun closePlayer() {
        expanded.value = false
        current.value = null
    }

}
