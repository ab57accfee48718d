/*
 * Models the update flow as one value at a time. UpdateFlows writes these into its state, and
 * UpdatePrompt picks a dialog by type. UpdateResult wraps the server's check, so the rest of the
 * code reads its version, availability and force flag through it.
 */
package unnamed

import com.soltetor.model.update.AppUpdateCheck

/** The app-update prompt's state, one case per dialog the prompt (Observers) draws. */
interface UpdateStatus

/** Nothing to show (also the idle load state: a key with nothing requested yet). */
object UpdateIdle : UpdateStatus, PlaybackState<Nothing>

/** A newer version is offered (the update sheet). */
data class UpdateProgress(@JvmField val result: UpdateResult) : UpdateStatus

/** The APK of [result], the offer, is downloading (the progress dialog, with cancel). */
data class UpdateFailure(@JvmField val result: UpdateResult, @JvmField val progress: Int) : UpdateStatus

/** The installer is being opened. */
object UpdateInstalling : UpdateStatus

/** A check or download failed; result is the offer it belongs to, if any. */
data class UpdateError(@JvmField val message: String, @JvmField val result: UpdateResult?) : UpdateStatus

/** The offer as the prompt and the update check read it. */
data class UpdateResult(@JvmField val check: AppUpdateCheck) {
    val hasUpdate: Boolean get() = check.updateAvailable
    /**
     * Null when the server sends no version; the prompt's dismiss then skips nothing.
     */
    val versionCode: Int? get() = check.latestVersionCode
    /** A forced update can't be skipped or dismissed. */
    val mandatory: Boolean get() = check.forceUpdate
    /**
     * mandatory and isForced read the same field, so they always agree.
     */
    val isForced: Boolean get() = check.forceUpdate
}
