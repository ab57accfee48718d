/*
 * Sets Discord rich presence; disabling it also stops sharing watching details.
 */
package unnamed

internal suspend fun toggleStateCoroutine(store: SettingsStore, enabled: Boolean) {
    store.setDiscordRichPresence(enabled)
    if (!enabled) {
        store.setDiscordShareWatchingDetails(false)
    }
}
