/*
 * Keeps navigation and player state in Compose MutableState holders, so composables that read them
 * recompose on change. Each change replaces the back stack with a new immutable list rather than
 * editing it in place. Through these methods the stack never empties: goBack will not pop the last
 * entry, and switchTab rebuilds it from Home. Player visibility is split into a session and an
 * expanded flag, which the player methods change together.
 */
package com.soltetor.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.soltetor.model.watch.WatchSession
import unnamed.RouteController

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

    /** A tab tapped again while it shows (the screens' RouteScreen runs their reselect action); the host provides it. */
    @JvmField val reselection = RouteController()

    /** The colour the bars take in ambient mode (MainNavigationHost's effect); unset while nothing gives one. */
    @JvmField val ambientColor: MutableState<Color> = mutableStateOf(Color.Unspecified)

    /**
     * last() throws NoSuchElementException on an empty list, so this depends on the stack never
     * being emptied.
     */
    val currentRoute: Route get() = backStack.value.last()

    /** Puts the route on top of the stack, unless it is already there. */
    fun navigate(route: Route) {
        val stack = backStack.value
        // Only the top entry is compared. Navigating A, B, A gives Home, A, B, A, but choosing A
        // twice in a row adds it once.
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

    /** The player is not expanded (minimised while a session plays). */
    val isPlayerCollapsed: Boolean get() = !expanded.value

    /** A bottom-bar tab: tabs do not stack, the stack becomes Home and the tab (Home alone for Home). */
    fun switchTab(route: Route) {
        backStack.value = if (route == Route.Home) listOf(Route.Home) else listOf(Route.Home, route)
    }

    fun maximizePlayer() {
        // A route still waiting for the player to get out of the way is dropped once the player is
        // brought back up.
        pendingRoute.value = null
        expanded.value = true
    }

    fun minimizePlayer() {
        // With no session there is nothing to minimise, so expanded keeps its value.
        if (current.value != null) expanded.value = false
    }

    fun closePlayer() {
        expanded.value = false
        current.value = null
    }

}
