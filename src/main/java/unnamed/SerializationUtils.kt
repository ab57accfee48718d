/*
 * Small helpers for failure paths: one logs a warning under a fixed tag, one throws IOException
 * with the given message, and one throws NoSuchElementException. Their Nothing return type lets
 * callers use the throwing helpers as expressions.
 */
package unnamed

import android.util.Log

/** The failure report ApkDownloader and ApiService make before they return null: a warning in the log. */
object SerializationUtils {
    @JvmStatic
    fun reportFailure(message: String) {
        Log.w("SolteTor", message)
    }

    /** PunchCrypto's refusal of a payload: an I/O error with the message. */
    @JvmStatic
    fun fail(message: String): Nothing = throw java.io.IOException(message)

    /** The end of an iterator (LongRangeIterator, LineIterator): next() past the last element. */
    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}
