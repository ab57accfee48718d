/*
 * Holds the settings screen's UI state as one immutable value of 42 constructor fields: account,
 * playback preferences, gestures, Discord, list import, backup and sync, plus a busy flag for each
 * long task. Changes are made by building a new value: the companion's copy$default takes an
 * argument for each field in constructor order together with two bitmasks, and a set bit keeps the
 * old value. updateInfo sits in the body rather than the constructor, so it is always null, is
 * never carried by copy$default and takes no part in equals or hashCode.
 */
package unnamed

import com.soltetor.model.animelist.AnimeListImportProvider
import com.soltetor.model.backup.BackupFrequency
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode

/**
 * The app-wide settings view model's UI state (SearchViewModel.uiState), the 42 fields in the order its
 * constructor call and the callers' copy masks give them (MainNavigationHost reads them by R8 letters a..P).
 */
data class PlayerState(
    /** Signed in (a session is stored); the bottom bar shows the account's avatar. */
    @JvmField val visible: Boolean,
    /** The signed-in user's profile: PlaybackStateActive of PlaybackItem once loaded. */
    @JvmField val userState: PlaybackState<*>,
    @JvmField val hapticsEnabled: Boolean,
    @JvmField val adultContentEnabled: Boolean,
    @JvmField val ambientMode: Boolean,
    @JvmField val themeMode: ThemeMode,
    @JvmField val notificationTopics: TopicSet,
    /** False until the stored notification topics have loaded (the copy that sets them sets it). */
    @JvmField val notificationsEnabled: Boolean?,
    @JvmField val server: String,
    @JvmField val audioLanguage: String,
    @JvmField val subtitleLanguage: String,
    @JvmField val volumeBrightnessGesture: Boolean,
    @JvmField val fullscreenSwipeGestures: Boolean,
    @JvmField val holdFastForward: Boolean,
    @JvmField val holdAction: HoldAction,
    @JvmField val doubleTapToSkip: Boolean,
    @JvmField val showSkip: Boolean,
    @JvmField val discordAvailable: Boolean,
    @JvmField val discordRichPresence: Boolean,
    @JvmField val discordShareWatchingDetails: Boolean,
    @JvmField val anilistUsername: String,
    @JvmField val malUsername: String,
    @JvmField val expanded: Boolean,
    /** The list statuses the import keeps. */
    @JvmField val selectedIds: Set<*>,
    /** The import provider. */
    @JvmField val mode: AnimeListImportProvider,
    @JvmField val subtitleStyle: StyleSettings,
    @JvmField val importResult: Any?,
    @JvmField val backupFrequency: BackupFrequency,
    @JvmField val lastBackupAt: Long?,
    @JvmField val includeAnimeList: Boolean,
    @JvmField val syncConflict: Any?,
    @JvmField val syncError: Any?,
    @JvmField val saveLocalBackup: Boolean,
    /** The cloud sync state. */
    @JvmField val syncState: SettingsState,
    @JvmField val backupMessage: Any?,
    @JvmField val isSendingBugReport: Boolean,
    @JvmField val isLoadingUser: Boolean,
    @JvmField val isSavingProfile: Boolean,
    @JvmField val isLoading: Boolean,
    @JvmField val isRestoring: Boolean,
    @JvmField val isBackingUp: Boolean,
    @JvmField val isSyncing: Boolean,
) {
    /** The link About's ComposableLambda4 kind 2 shows; none of the first commit's state sets it. */
    @JvmField val updateInfo: AboutLink? = null

    // Because the copy is positional, an argument in the wrong slot still compiles whenever its
    // type fits; swapping a11 and a12 would swap the two gesture switches. The mask bits tell
    // which slots the caller means to change.
    companion object {
        /**
         * The callers' copy: every field but 7 (notificationsEnabled: true when its bit is clear, as only the topics'
         * load clears it) and 17 (discordAvailable: never changed) as an argument; a set bit in mask0 (fields 0-31) or
         * mask1 (32-41) keeps the current value.
         */
        @JvmStatic
        fun `copy$default`(
            s: PlayerState, a0: Boolean, a1: PlaybackState<*>?, a2: Boolean, a3: Boolean, a4: Boolean, a5: ThemeMode?,
            a6: TopicSet?, a8: String?, a9: String?, a10: String?, a11: Boolean, a12: Boolean, a13: Boolean,
            a14: HoldAction?, a15: Boolean, a16: Boolean, a18: Boolean, a19: Boolean, a20: String?, a21: String?,
            a22: Boolean, a23: Set<*>?, a24: AnimeListImportProvider?, a25: StyleSettings?, a26: Any?, a27: BackupFrequency?,
            a28: Long?, a29: Boolean, a30: Any?, a31: Any?, a32: Boolean, a33: SettingsState?, a34: Any?,
            a35: Boolean, a36: Boolean, a37: Boolean, a38: Boolean, a39: Boolean, a40: Boolean, a41: Boolean,
            mask0: Int, mask1: Int,
        ): PlayerState {
            // Field i reads bit i of mask0 below 32 and bit i - 32 of mask1 from 32 up: field 35
            // (isSendingBugReport) is bit 3 of mask1, value 8.
            fun keep(i: Int) = ((if (i < 32) mask0 else mask1) ushr (i % 32)) and 1 != 0
            // A clear bit on a non-null field needs a non-null argument or the !! throws a
            // NullPointerException, while nullable fields (importResult, lastBackupAt,
            // syncConflict, syncError, backupMessage) take a null argument as the new value. For
            // example mask0 = -1 xor (1 shl 21) with mask1 = -1 replaces only malUsername with
            // a21; mask0 = -129 (bit 7 clear) sets notificationsEnabled to true with no argument,
            // and discordAvailable is copied whatever the masks say.
            return PlayerState(
                if (keep(0)) s.visible else a0, if (keep(1)) s.userState else a1!!,
                if (keep(2)) s.hapticsEnabled else a2, if (keep(3)) s.adultContentEnabled else a3,
                if (keep(4)) s.ambientMode else a4, if (keep(5)) s.themeMode else a5!!,
                if (keep(6)) s.notificationTopics else a6!!, if (keep(7)) s.notificationsEnabled else true,
                if (keep(8)) s.server else a8!!, if (keep(9)) s.audioLanguage else a9!!,
                if (keep(10)) s.subtitleLanguage else a10!!, if (keep(11)) s.volumeBrightnessGesture else a11,
                if (keep(12)) s.fullscreenSwipeGestures else a12, if (keep(13)) s.holdFastForward else a13,
                if (keep(14)) s.holdAction else a14!!, if (keep(15)) s.doubleTapToSkip else a15,
                if (keep(16)) s.showSkip else a16, s.discordAvailable,
                if (keep(18)) s.discordRichPresence else a18, if (keep(19)) s.discordShareWatchingDetails else a19,
                if (keep(20)) s.anilistUsername else a20!!, if (keep(21)) s.malUsername else a21!!,
                if (keep(22)) s.expanded else a22, if (keep(23)) s.selectedIds else a23!!,
                if (keep(24)) s.mode else a24!!, if (keep(25)) s.subtitleStyle else a25!!,
                if (keep(26)) s.importResult else a26, if (keep(27)) s.backupFrequency else a27!!,
                if (keep(28)) s.lastBackupAt else a28, if (keep(29)) s.includeAnimeList else a29,
                if (keep(30)) s.syncConflict else a30, if (keep(31)) s.syncError else a31,
                if (keep(32)) s.saveLocalBackup else a32, if (keep(33)) s.syncState else a33!!,
                if (keep(34)) s.backupMessage else a34, if (keep(35)) s.isSendingBugReport else a35,
                if (keep(36)) s.isLoadingUser else a36, if (keep(37)) s.isSavingProfile else a37,
                if (keep(38)) s.isLoading else a38, if (keep(39)) s.isRestoring else a39,
                if (keep(40)) s.isBackingUp else a40, if (keep(41)) s.isSyncing else a41,
            )
        }
    }
}
