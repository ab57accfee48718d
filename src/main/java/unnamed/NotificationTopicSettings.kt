/*
 * Keeps Firebase Cloud Messaging topic subscriptions in line with stored notification preferences.
 * Each subscribe call saves its flag to SettingsStore first, then subscribes or unsubscribes the
 * matching topic, so the saved choice remains even if the network call fails. updateAllTopics
 * reads the current preferences once and reconciles every Topic entry.
 */
package unnamed

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.tasks.await

class NotificationTopicSettings(
    private val settings: SettingsStore,
    private val messaging: FirebaseMessaging,
) : TopicUpdater {

    /**
     * Enabled topics derived from the stored flags; for example, newEpisodes true with the others
     * false gives a set holding only NEW_EPISODES. TEST is never added here.
     */
    private val topics =
        settings.getNotificationDataStore(settings.context).data
            .map {
                TopicSet(
                    buildSet {
                        if (it.newEpisodes) add(Topic.NEW_EPISODES)
                        if (it.announcements) add(Topic.ANNOUNCEMENTS)
                        if (it.appUpdates) add(Topic.APP_UPDATES)
                    },
                )
            }
            .shareInBackground()

    override suspend fun subscribeAnnouncements(enabled: Boolean) {
        settings.setAnnouncementsEnabled(enabled)
        updateTopic(Topic.ANNOUNCEMENTS, enabled)
    }

    override suspend fun subscribeAppUpdates(enabled: Boolean) {
        settings.setAppUpdatesEnabled(enabled)
        updateTopic(Topic.APP_UPDATES, enabled)
    }

    override suspend fun subscribeNewEpisodes(enabled: Boolean) {
        settings.setNewEpisodesEnabled(enabled)
        updateTopic(Topic.NEW_EPISODES, enabled)
    }

    override suspend fun subscribeTest(enabled: Boolean) {
        settings.setTestEnabled(enabled)
        updateTopic(Topic.TEST, enabled)
    }

    override suspend fun updateAllTopics() {
        val topics = topics.first()
        // The test topic is never subscribed to automatically.
        for (topic in Topic.entries) {
            // Any topic not in the set, TEST included, is actively unsubscribed rather than
            // skipped.
            updateTopic(topic, topic in topics && topic != Topic.TEST)
        }
    }

    override suspend fun updateTopic(topic: Topic, enabled: Boolean) {
        try {
            if (enabled) messaging.subscribeToTopic(topic.topicName).await()
            else messaging.unsubscribeFromTopic(topic.topicName).await()
        } catch (e: Exception) {
            Log.w("NotificationSettings", "Unable to update topic ${topic.topicName}; it will be retried on next launch.", e)
        }
    }
}
