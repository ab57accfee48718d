/*
 * Holds the two decrypt steps PunchDataSource uses, both keyed by a TrustedUrlInfo.
 * getJsonMediaRequest checks a playlist payload's size, derives an AES key through two chained
 * HMAC-SHA256 steps, and opens the payload with AES-GCM. deriveKeystream hashes part of a segment
 * URL's path into an AES-CTR counter block and encrypts zeros to get key.size keystream bytes. A
 * segment is XORed with that keystream.
 */
package unnamed

import java.io.IOException
import java.net.URI
import java.security.GeneralSecurityException
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** The Punch provider's two decrypt steps, moved out of the merged NetworkUtils.kt (held) for PunchDataSource. */
object PunchCrypto {
	fun getJsonMediaRequest(
		request: ByteArray,
		key: TrustedUrlInfo,
	): ByteArray {
		// 28 is the 12-byte GCM nonce plus the 16-byte (128-bit) tag. The payload must be longer
		// than that and carry at most key.maxSize bytes beyond it.
		if (request.size <= 28 || request.size > key.maxSize + 28) {
			SerializationUtils.fail("Invalid Punch playlist size")
		}
		try {
			val mac = Mac.getInstance("HmacSHA256")
			mac.init(SecretKeySpec(key.name.toByteArray(), "HmacSHA256"))
			// The first HMAC, keyed with key.name over key.data, gives an intermediate key. The
			// second HMAC is keyed with that result, and its 32-byte output is used as an AES-256
			// key.
			val aesKey = mac.doFinal(key.data)
			mac.init(SecretKeySpec(aesKey, "HmacSHA256"))
			val cipherKey = mac.doFinal("".toByteArray() + byteArrayOf(1))
			val cipher = Cipher.getInstance("AES/GCM/NoPadding")
			// The first 12 bytes of the payload are the nonce. doFinal over the rest checks the
			// 128-bit tag and throws AEADBadTagException, a GeneralSecurityException, when the
			// data does not match. The catch turns that into an IOException.
			val spec = GCMParameterSpec(128, request, 0, 12)
			cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(cipherKey, "AES"), spec)
			val decoded = cipher.doFinal(request, 12, request.size - 12)
			if (!String(decoded).startsWith("")) {
				throw IOException("Invalid Punch playlist payload")
			}
			return decoded
		} catch (e: GeneralSecurityException) {
			throw IOException("Punch playlist authentication failed", e)
		}
	}

	fun deriveKeystream(url: String, key: TrustedUrlInfo): ByteArray {
		val pathSegments = URI(url).path.split(*charArrayOf()).filter { it.isNotEmpty() }
		val logicalPath = pathSegments.drop(2).joinToString("/").replace(Regex(""), "")
		// The first 8 digest bytes form the nonce, the rest of the counter block starts at zero
		val nonce = MessageDigest.getInstance("SHA-256")
			.digest(logicalPath.toByteArray())
			.copyOf(8) + ByteArray(8)
		val cipher = Cipher.getInstance("AES/CTR/NoPadding")
		cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key.data, "AES"), IvParameterSpec(nonce))
		// Encrypting key.size zero bytes in CTR mode returns the bare keystream. The same path and
		// key always give the same bytes, so XOR with it is its own inverse.
		return cipher.doFinal(ByteArray(key.size))
	}

}
