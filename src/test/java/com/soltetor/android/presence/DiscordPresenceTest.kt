/*
 * Checks DiscordPresenceManager without the native library: which messages it sends, and how it
 * counts clear requests in lastTimestamp. One test feeds a FlowCollector directly. The other plays
 * an episode through the PlayerViewModel that Koin makes, against the stub server, and watches the
 * clear count as playback and the setting change.
 */
package com.soltetor.android.presence

import com.soltetor.model.Episode
import com.soltetor.model.watch.WatchSession
import com.soltetor.stubs.StubServer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DiscordPresenceManager
import unnamed.MessageData
import unnamed.PlayerViewModel
import unnamed.WatchCommandAdapter
import unnamed.FlowCollector
import unnamed.PresenceMessages
import unnamed.SettingsStore

@RunWith(RobolectricTestRunner::class)
class DiscordPresenceTest {
    /**
     * Without the native library presence is off: a watching message is not sent, while "nothing to show" (playback
     * stopped, setting off) always becomes a clear request, which runs on the presence thread into the bridge's guard.
     */
    @Test fun aMessageNeedsPresenceButAClearAlwaysRuns() = runBlocking {
        val presence = DiscordPresenceManager()
        // Both must be false: the library is not loaded and presence is off.
        assertFalse(DiscordPresenceNativeBridge.nativeLoaded || presence.isEnabled)
        val collector = FlowCollector(presence, 5)
        collector.emit(MessageData("Episode 3", "Frieren", "cover", "Frieren", null, null, 1_700_000_000L, null, null, null))
        // With presence off, a watching message is dropped, so the count stays 0.
        assertEquals(0L, presence.lastTimestamp.get())

        collector.emit(null)
        collector.emit(null)
        // Every null emit counts, even a repeated one, so two nulls give 2.
        assertEquals(2L, presence.lastTimestamp.get())
        // Runs an empty block on the presence scope's dispatcher but without the scope's Job, so
        // the block is not one of the scope's children. The block returns only after the presence
        // thread has taken it.
        withContext(presence.scope.coroutineContext.minusKey(Job)) {}
        val scopeJob = presence.scope.coroutineContext[Job]!!
        assertTrue(scopeJob.isActive)
        // No children left means the clear jobs have finished, while the scope itself stays
        // active.
        assertEquals(0, scopeJob.children.count())
    }

    /**
     * The player the app's container makes, playing an episode from the stub server with presence and sharing on
     * (set in the store: the toggle is off without the SDK): what plays is the message, and pausing or turning the
     * setting off clears it. Messages are not sent here (no native library), so each clear request counts.
     */
    @Test fun whatPlaysIsThePresenceAndStoppingOrTheSettingOffClearsIt() = runBlocking {
        val server = StubServer.start(0).also { System.setProperty("soltetor.backend", it.baseUrl()) }
        val koin = GlobalContext.get()
        val store = koin.get<SettingsStore>()
        try {
            store.setDiscordRichPresence(true)
            store.setDiscordShareWatchingDetails(true)
            val presence = koin.get<DiscordPresenceManager>()
            // Taken as a baseline because the manager and the store are shared within the process,
            // and earlier work may already have counted clears.
            val cleared = presence.lastTimestamp.get()
            val model = koin.get<PlayerViewModel>()
            WatchCommandAdapter(model, 6).invoke(WatchSession("starlit-harbor", 900001, 800001, "Starlit Harbor",
                listOf(Episode("e1", 1, "The Dark Lamp", null, false, null, 24, null, "0")), 1))
            settle { model.playbackState.value.isPlaying }
            val shown = PresenceMessages.of(store.experimental, model.uiState, model.playbackState).first()!!
            assertEquals(listOf("Episode 1: The Dark Lamp", "Starlit Harbor"), listOf(shown.state, shown.details))
            // Starting playback added exactly one clear request.
            assertEquals(cleared + 1, presence.lastTimestamp.get())

            model.togglePlay()
            // Pausing counts one more clear.
            settle { presence.lastTimestamp.get() == cleared + 2 }
            model.togglePlay()
            settle { model.playbackState.value.isPlaying }
            store.setDiscordRichPresence(false)
            // Turning the setting off while playing counts the third clear.
            settle { presence.lastTimestamp.get() == cleared + 3 }
            assertEquals(cleared + 3, presence.lastTimestamp.get())
        } finally {
            store.setDiscordShareWatchingDetails(false) // the store outlives the test in this process
            System.clearProperty("soltetor.backend")
            server.stop()
        }
    }

    /**
     * Polls the condition for up to 20 s, idling the main looper about every 10 ms. It returns
     * either way, and the callers assert afterwards.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!until() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
    }
}
