/*
 * Waits 3 seconds unless forced or dismissed, then reads the status afresh, so changes during the
 * wait count. It may call callback(false), then report the duration and call callback(true).
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun timedStatusCoroutine(
    forced: Boolean,
    status: LockState,
    callback: (Boolean) -> Unit,
    reportDuration: Boolean,
    durationCallback: (Long) -> Unit,
    session: PlayerHolder
) {
    if (forced || status.dismissed) return
    delay(3000)
    if (status.visible && !status.dragging && !status.locked) callback(false)
    if (reportDuration) {
        val duration = session.player.duration
        durationCallback(duration)
        callback(true)
    }
}
