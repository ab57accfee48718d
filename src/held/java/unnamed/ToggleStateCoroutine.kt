package unnamed

internal suspend fun toggleStateCoroutine(store: PreferenceStore, enabled: Boolean) {
    // Turning the setting off also clears the secondary value; turning it on leaves it as is.
    store.getSettings().setValue(enabled)
    if (!enabled) {
        store.getSettings().setSecondaryValue(false)
    }
}
