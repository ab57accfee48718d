/*
 * Converts Session values to and from encrypted, Base64-encoded JSON for a DataStore file. Writing
 * encodes JSON, encrypts it through ContextConstants and Base64-encodes it; reading undoes those
 * steps in reverse order.
 */
package unnamed

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * A serializer to store session data with encryption.
 * Uses ContextConstants to encrypt and decrypt the session JSON.
 */
object SessionSerializer : Serializer<Session> {
    /**
     * A new Session is built on each access; DataStore falls back to it when no stored data
     * exists.
     */
    override val defaultValue: Session
        get() = Session()

    /**
     * Unknown JSON keys are skipped, so stored data holding extra fields still decodes.
     */
    private val format = Json { ignoreUnknownKeys = true }

    override suspend fun readFrom(input: InputStream): Session {
        // The whole stream is read into memory on the IO dispatcher before any decoding.
        val encodedBytes = withContext(Dispatchers.IO) { input.readBytes() }
        try {
            val decodedBytes = Base64.getDecoder().decode(encodedBytes)
            val contextConstants = ContextConstants
            val decryptedBytes = contextConstants.decrypt(decodedBytes)
            val jsonString = decryptedBytes.decodeToString()
            return format.decodeFromString(Session.serializer(), jsonString)
        } catch (e: GeneralSecurityException) {
            throw CorruptionException("Unable to decrypt session", e)
        } catch (e: SerializationException) {
            throw CorruptionException("Invalid session format", e)
        } catch (e: IllegalArgumentException) {
            throw CorruptionException("Invalid session data", e)
        }
    }

    override suspend fun writeTo(t: Session, output: OutputStream) {
        val jsonString = format.encodeToString(Session.serializer(), t)
        // toByteArray uses UTF-8, matching decodeToString in readFrom.
        val jsonBytes = jsonString.toByteArray()
        val contextConstants = ContextConstants
        val encryptedBytes = contextConstants.encrypt(jsonBytes)
        val encodedBytes = Base64.getEncoder().encode(encryptedBytes)
        // Only the final write is moved to the IO dispatcher, and errors from encoding or
        // encryption here are not wrapped.
        withContext(Dispatchers.IO) { output.write(encodedBytes) }
    }
}
