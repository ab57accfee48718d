// Stand-in for Firebase (not served by any registry): initializeApp finds no Firebase options here and returns null, as the real call does without them.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = null
    }
}
