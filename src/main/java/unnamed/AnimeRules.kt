package unnamed

import com.soltetor.model.animelist.WatchStatus
import com.soltetor.model.settings.HoldAction
import com.soltetor.model.settings.ThemeMode

/**
 * The app-wide settings (RestoreData.globalSettings), in the order SyncEntryMapper.toPreferences builds them and
 * BackupGlobalSettings names them: haptics, adult content, the player gestures (volume/brightness, fullscreen
 * swipe, hold, hold action, double tap to skip, skip button), the tracker user names, the list statuses the
 * import keeps (the code's ListStatus; its values are WatchStatus's) and the theme. Null means "not set".
 */
data class AnimeRules(
    @JvmField val hapticsEnabled: Boolean? = null,
    @JvmField val adultEnabled: Boolean? = null,
    @JvmField val volumeBrightnessGestureEnabled: Boolean? = null,
    @JvmField val fullscreenSwipeGesturesEnabled: Boolean? = null,
    @JvmField val holdFastForwardEnabled: Boolean? = null,
    @JvmField val holdAction: HoldAction? = null,
    @JvmField val doubleTapToSkipEnabled: Boolean? = null,
    @JvmField val showSkipEnabled: Boolean? = null,
    @JvmField val anilistUsername: String? = null,
    @JvmField val malUsername: String? = null,
    @JvmField val selectedStatuses: Set<WatchStatus>? = null,
    @JvmField val themeMode: ThemeMode? = null,
)
