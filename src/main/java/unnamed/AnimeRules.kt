package unnamed

/**
 * The app-wide settings held in a backup (RestoreData.globalSettings). SyncEntryMapper builds it from
 * twelve stored values (flags, adult content, gesture, tracker user names, list statuses, theme); those
 * fields come with the settings store, which is not in the build yet, so nothing reads it here.
 */
class AnimeRules
