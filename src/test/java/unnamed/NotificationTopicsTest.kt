/*
 * Checks that topic choices are saved in the notification DataStore even though every topic call
 * on the messaging instance fails. Two choices are changed, all topics are pushed again, and the
 * stored values are then read back and compared as a TopicSet.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationTopicsTest {
    @Test
    fun aTopicTurnedOffStaysOffWhenTheTopicCallFails() = runBlocking {
        val store = SettingsStore(ApplicationProvider.getApplicationContext())
        val topics = NotificationTopicSettings(store, FirebaseMessaging.getInstance())
        // The messaging stand-in fails every topic call; the choice is stored first and the failure is only logged.
        topics.subscribeNewEpisodes(false)
        topics.subscribeTest(true)
        topics.updateAllTopics()

        val stored = store.getNotificationDataStore(store.context).data.first()
        // The expected order is newEpisodes, announcements, appUpdates, test: new episodes off and
        // test on as set above, with the other two read back as true.
        assertEquals(TopicSet(false, true, true, true), TopicSet(stored.newEpisodes, stored.announcements, stored.appUpdates, stored.test))
    }
}
