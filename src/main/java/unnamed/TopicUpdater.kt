/*
 * Declares the suspend calls that change push-topic subscriptions: one per topic, one taking the
 * topic and flag together, and one that reapplies every topic.
 */
package unnamed

/** The push-topic calls the settings view model makes and the start-up refresh runs (NotificationTopicSettings). */
interface TopicUpdater {
    suspend fun subscribeAnnouncements(enabled: Boolean)
    suspend fun subscribeAppUpdates(enabled: Boolean)
    suspend fun subscribeNewEpisodes(enabled: Boolean)
    suspend fun subscribeTest(enabled: Boolean)
    suspend fun updateAllTopics()
    suspend fun updateTopic(topic: Topic, enabled: Boolean)
}
