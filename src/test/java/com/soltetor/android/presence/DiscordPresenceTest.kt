package com.soltetor.android.presence

import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.DiscordPresenceManager
import unnamed.MessageData
import unnamed.PresenceMessageCollector

@RunWith(RobolectricTestRunner::class)
class DiscordPresenceTest {
    /**
     * Without the native library presence is off: a watching message is not sent, while "nothing to show" (playback
     * stopped, setting off) always becomes a clear request, which runs on the presence thread into the bridge's guard.
     */
    @Test fun aMessageNeedsPresenceButAClearAlwaysRuns() = runBlocking {
        val presence = DiscordPresenceManager()
        assertFalse(DiscordPresenceNativeBridge.nativeLoaded || presence.isEnabled)
        val collector = PresenceMessageCollector(presence)
        collector.emit(MessageData("Episode 3", "Frieren", "cover", "Frieren", null, null, 1_700_000_000L, null, null, null))
        assertEquals(0L, presence.lastTimestamp.get())

        collector.emit(null)
        collector.emit(null)
        assertEquals(2L, presence.lastTimestamp.get())
        withContext(presence.scope.coroutineContext.minusKey(Job)) {}
        val scopeJob = presence.scope.coroutineContext[Job]!!
        assertTrue(scopeJob.isActive)
        assertEquals(0, scopeJob.children.count())
    }
}
