/*
 * Checks that UserPreferences stores a Session in a datastore file that does not hold the token as
 * plain text. It also checks that SessionSerializer refuses a copy with one changed byte by
 * throwing CorruptionException, and that it reads back a session it wrote to memory.
 * FakeAndroidKeyStore is installed before any store is created.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The signed-in session: kept encrypted by UserPreferences and SessionSerializer, a tampered file is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionStoreTest {
    @Test
    fun theSessionIsStoredEncryptedAndATamperedCopyIsRefused() = runBlocking {
        FakeAndroidKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        val session = Session(accountId = "user-1", token = "session-token", username = "mika", displayName = "Mika")
        val preferences = UserPreferences(context)

        preferences.updateData(session)

        assertEquals(session, preferences.data.first())
        val file = File(context.filesDir, "datastore/users")
        assertFalse(file.readText().contains("session-token"))
        // The byte at index 20 is switched between A and B, so it changes whatever its old value
        // was; a file shorter than 21 bytes would throw.
        val tampered = file.readBytes().also { it[20] = if (it[20] == 'A'.code.toByte()) 'B'.code.toByte() else 'A'.code.toByte() }
        val refused = runCatching { SessionSerializer.readFrom(ByteArrayInputStream(tampered)) }.exceptionOrNull()
        assertTrue(refused is CorruptionException)
        // The round trip through memory shows the refusal comes from the changed byte and not from
        // reading the bytes outside the datastore.
        val copy = ByteArrayOutputStream().also { SessionSerializer.writeTo(session, it) }
        assertEquals(session, SessionSerializer.readFrom(ByteArrayInputStream(copy.toByteArray())))
    }
}
