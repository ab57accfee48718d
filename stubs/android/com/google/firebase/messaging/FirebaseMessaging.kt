// Stand-in for Firebase Cloud Messaging (not served by any registry): topic calls fail with "not available", which NotificationTopicSettings logs and retries on the next launch.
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
