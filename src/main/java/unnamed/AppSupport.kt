/*
 * Starts the default Firebase app from the given context so that Firebase services can be used
 * afterwards.
 */
package unnamed

import android.content.Context
import com.google.firebase.FirebaseApp

/** Statics the Application calls: the Firebase start that the topic subscriptions (FirebaseMessaging) rest on. */
object AppSupport {
    @JvmStatic
    fun initialize(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
