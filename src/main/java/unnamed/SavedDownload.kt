package unnamed

import android.net.Uri

/** A file copied out by DownloadStorage: where it landed and how many bytes it holds. */
data class SavedDownload(val uri: Uri, val sizeBytes: Long)
