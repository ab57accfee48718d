/*
 * Holds one flag per topic: the set constructor turns each topic's membership into its flag and
 * contains reads it back, so an empty set gives all four false.
 */
package unnamed

/**
 * Which push topics are on (the view model's notificationTopics, built as four flags in Topic order;
 * NotificationTopicSettings builds it from the set of topics that are on).
 */
data class TopicSet(
    val newEpisodes: Boolean,
    val announcements: Boolean,
    val appUpdates: Boolean,
    val test: Boolean,
) {
    constructor(topics: Set<Topic>) : this(
        Topic.NEW_EPISODES in topics, Topic.ANNOUNCEMENTS in topics, Topic.APP_UPDATES in topics, Topic.TEST in topics,
    )

    /**
     * The when covers every Topic, so adding a topic fails to compile here until a matching flag
     * is added.
     */
    operator fun contains(topic: Topic): Boolean = when (topic) {
        Topic.NEW_EPISODES -> newEpisodes
        Topic.ANNOUNCEMENTS -> announcements
        Topic.APP_UPDATES -> appUpdates
        Topic.TEST -> test
    }
}
