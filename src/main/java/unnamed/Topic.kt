/*
 * Names each push topic by the string it is subscribed under, so changing a topicName changes
 * which topic devices join.
 */
package unnamed

/** The push topics NotificationTopicSettings subscribes to; topicName is the FCM topic. */
enum class Topic(val topicName: String) {
    NEW_EPISODES("new_episodes"),
    ANNOUNCEMENTS("announcements"),
    APP_UPDATES("app_updates"),
    TEST("test"),
}
