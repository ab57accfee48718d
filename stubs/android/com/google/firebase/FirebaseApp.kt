// Stand-in for Firebase. The registry serves it (com.google.firebase:firebase-messaging and its firebase-common), but the real
// one needs the app's Firebase project config (google_app_id, google_api_key...), which the first commit doesn't hold, and Google's
// servers can't be reached here. initializeApp finds no options and returns null, as the real call does without them.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null
    }
}
