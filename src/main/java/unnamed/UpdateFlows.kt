package unnamed

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import com.soltetor.model.Status
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The app-update view model (MainNavigationHost resolves it as UpdateFlows, the prompt in Observers calls it
 * TabHost): checks `app/updates/check`, offers a newer version, downloads and verifies the APK (ApkDownloader)
 * and opens the installer, or asks for the install permission first. The check runs through
 * UpdateCheckCoroutine; the prompt's cancel, install permission page and dismiss are ActionFunction cases 6, 7 and 9.
 */
class UpdateFlows internal constructor(
    private val api: UpdateApi,
    internal val config: AppUpdatePrefs,
    @JvmField val installer: AppInstaller,
    private val client: HttpClient,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow<UpdateStatus>(UpdateIdle)

    /** True while a check runs. */
    @JvmField
    val checking = MutableStateFlow(false)

    /** One event per check that found nothing to offer (MainNavigationHost's "you're up to date" toast). */
    @JvmField
    val upToDate = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    @JvmField
    var installJob: Job? = null

    /** The "check for updates" entry: a forced check that reports being up to date. */
    fun reload() {
        check(force = true) { upToDate.tryEmit(Unit) }
    }

    /**
     * The check (UpdateCheckCoroutine case 1 runs UpdateWorker, case 0 each state of the request): a forced check shows
     * its error and ignores a skipped version; a quiet one (force = false) drops errors and does not offer the version
     * the user skipped unless the update is mandatory.
     */
    fun check(force: Boolean, onNoUpdate: () -> Unit = {}): Job =
        viewModelScope.launch(block = UpdateCheckCoroutine(onNoUpdate, this, null, force, null) as suspend CoroutineScope.() -> Unit)

    /** The request's states: loading, then the offer or the failure. */
    internal fun requests() = flow {
        emit(PlaybackStateLoading)
        emit(try {
            val context = installer.context
            val response = api.requestAppUpdate(currentVersionCode(), PLATFORM, CHANNEL, context.packageName)
            val data = response.data
            if (response.success && data != null) PlaybackStateActive(UpdateResult(data)) else PlaybackStateError(response.message, Status.SERVER_ERROR)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            PlaybackStateError(e.message, Status.SERVER_ERROR)
        })
    }

    /** "Skip this version" (SuspendStateMachine case 0): remembered, then the prompt closes. */
    fun skipVersion(versionCode: Int) {
        viewModelScope.launch {
            config.saveSkippedVersionCode(versionCode)
            state.value = UpdateIdle
        }
    }

    fun downloadAndInstall() {
        val current = state.value
        val update = (current as? UpdateProgress)?.result ?: (current as? UpdateError)?.result ?: return
        val url = update.check.apkUrl
        val checksum = update.check.apkSha256
        if (url == null || checksum == null) {
            state.value = UpdateError("APK download failed", update)
            return
        }
        installJob?.cancel()
        state.value = UpdateFailure(update, 0)
        installJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val file = client.prepareGet(url).execute { response ->
                    ApkDownloader(installer.context, checksum) { progress -> state.value = UpdateFailure(update, progress) }
                        .download(response)
                }
                state.value = when {
                    file == null -> UpdateError("APK download failed", update)
                    !installer.canInstall() -> AwaitingInstallPermission(update, file)
                    else -> {
                        installer.install(file)
                        UpdateInstalling
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                state.value = UpdateError(e.message ?: "APK download failed", update)
            }
        }
    }

    /** Back from the permission page: installs the downloaded APK once installs are allowed. Back from the installer (an install restarts the app): the prompt closes. */
    fun resumeInstall() {
        if (state.value == UpdateInstalling) state.value = UpdateIdle
        val waiting = state.value as? AwaitingInstallPermission ?: return
        if (installer.canInstall()) {
            installer.install(waiting.apkFile)
            state.value = UpdateInstalling
        }
    }

    private fun currentVersionCode(): Int {
        val context = installer.context
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode.toInt() else info.versionCode
    }

    private companion object {
        const val PLATFORM = "android"
        const val CHANNEL = "release"
    }
}

/** UpdateCheckCoroutine case 1's worker: the update request, each of its states handled by UpdateCheckCoroutine case 0. */
class UpdateWorker(
    private val flows: UpdateFlows, private val onNoUpdate: () -> Unit, scope: CoroutineScope?, secondary: Any?,
    private val force: Boolean, completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val action = UpdateCheckCoroutine(onNoUpdate, flows, force, null) as suspend (Any?) -> Any?
        flows.requests().collect { action(it) }
    }
}
