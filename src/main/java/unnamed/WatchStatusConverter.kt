/*
 * Converts WatchStatus to its enum name for storage and back. Reading an unknown name makes
 * valueOf throw.
 */
package unnamed

import com.soltetor.model.animelist.WatchStatus

/** Room type converter for AnimeListItem.watchStatus (no file in the first commit): stored by enum name. */
class WatchStatusConverter {
    fun fromListStatus(status: WatchStatus): String = status.name

    fun toListStatus(value: String): WatchStatus = WatchStatus.valueOf(value)
}
