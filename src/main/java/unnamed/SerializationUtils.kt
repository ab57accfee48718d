package unnamed

import android.util.Log

/** The failure report ApkDownloader and ApiService make before they return null: a warning in the log. */
object SerializationUtils {
    @JvmStatic
    fun reportFailure(message: String) {
        Log.w("SolteTor", message)
    }
}
