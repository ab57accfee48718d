/*
 * Forwards each value a source emits to the holder, and maps a setting's ordinal onto one
 * controller call; ordinals other than 17, 18 and 19 change nothing.
 */
package unnamed

import kotlinx.coroutines.flow.collectLatest

// Two members of the first commit's BackupScheduleJob (unnamed/BackupScheduleJob.kt) that belong to other
// parts (SourceHolder, ClickAction, LoginViewModel and SettingKey have no file yet); they go back into the
// class when those parts land.
internal class BackupScheduleJob {
    suspend fun observeSource(holder: SourceHolder, action: ClickAction, notify: Boolean) {
        // collectLatest cancels an unfinished onUpdate as soon as a newer value arrives.
        holder.source.observe().collectLatest { value ->
            holder.onUpdate(value, action, notify)
        }
    }

    suspend fun applySettingChange(viewModel: LoginViewModel, setting: SettingKey, enabled: Boolean) {
        val controller = viewModel.controller
        when (setting.ordinal) {
            17 -> controller.setActive(false)
            18 -> controller.setEnabled(enabled)
            19 -> controller.reset()
        }
    }
}
