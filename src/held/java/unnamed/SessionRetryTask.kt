/*
 * Builds a session with a fresh tag and random nonce, sends it in up to three attempts, and
 * unlocks the manager's lock in every outcome. Cancellation is rethrown; other failures are
 * swallowed.
 */
package unnamed

import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

class SessionRetryTask(
    private val sessionManager: SessionManager,
    private val createdAt: Long,
    private val deviceId: String,
    private val maxAttempts: Int
) {
    suspend fun run() {
        try {
            val session = Session(
                createdAt = createdAt,
                signature = sessionManager.createTag(),
                nonce = UUID.randomUUID().toString()
            )
            
            repeat(3) { attempt ->
                try {
                    sessionManager.api.sendSession(deviceId, maxAttempts, session)
                    // Success returns from run at once; the finally block still unlocks.
                    return
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    if (attempt < 2) {
                        // Waits 2000 ms after the first failure and 4000 ms after the second; the
                        // third ends the loop.
                        delay((attempt + 1) * 2000L)
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures are dropped; the lock is still released below.
        } finally {
            sessionManager.lock.unlock()
        }
    }
}
