// Stand-in for Firebase Cloud Messaging. The registry serves com.google.firebase:firebase-messaging, but its getInstance() throws
// without a default FirebaseApp (no project config in the first commit, see FirebaseApp.kt) and its topic calls need Google's
// servers, which can't be reached here. Topic calls fail with "not available", which NotificationTopicSettings logs and retries
// on the next launch.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

class FirebaseMessaging private constructor() {
    fun subscribeToTopic(topic: String): Task<Void> = Tasks.forException(IOException("Firebase messaging is not available"))

    fun unsubscribeFromTopic(topic: String): Task<Void> = Tasks.forException(IOException("Firebase messaging is not available"))

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseMessaging = FirebaseMessaging()
    }
}
