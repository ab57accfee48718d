package unnamed

import com.soltetor.model.download.DownloadAnimeGroup
import com.soltetor.model.download.DownloadSettings

/**
 * The Downloads view model's state, which the first commit's callers (DownloadsScreen, ReferenceInvoker kind 11,
 * DispatchTask2 kind 7) call `SelectionState`; that file is another class (a text selection). The fields are those
 * the callers read: the downloaded anime, whether the list is still loading, the selection and its mode, and the
 * download settings the settings screen shows.
 */
data class DownloadsState(
    @JvmField val downloads: List<DownloadAnimeGroup> = emptyList(),
    @JvmField val loading: Boolean = true,
    @JvmField val selectionMode: Boolean = false,
    @JvmField val selected: Set<String> = emptySet(),
    @JvmField val wifiOnly: Boolean = false,
    /** The download settings (ComposeSectionLambda case 4 reads them as the state's `message`). */
    @JvmField val settings: DownloadSettings = DownloadSettings(),
)
