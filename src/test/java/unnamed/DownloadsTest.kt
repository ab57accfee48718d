package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.download.service.ExternalDownloadService
import com.soltetor.model.download.external.ExternalStreamKey
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

internal class MemoryDownloadSettings : DownloadFactoryConfig {
    override val wifiOnly = MutableStateFlow(false)
    override suspend fun setWifiOnly(enabled: Boolean) { wifiOnly.value = enabled }
    override suspend fun setExternalLocation(uri: String, name: String) {}
    override suspend fun clearSettings() { wifiOnly.value = false }
}

internal fun storeDownload(context: Application, id: String, soltetorId: String, episode: Int) =
    ExternalDownloadStore(context).addDownload(
        ExternalDownloadRequest(id, decode(metadataJson(soltetorId, episode, episode.toLong())), listOf(ExternalStreamKey(0, 0, 0)),
            null, null, "Downloads/SolteTor"),
    )

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadsTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun downloadsAreGroupedByAnimeAndDeletingTheSelectionRemovesThem() {
        storeDownload(context, "a1", "op", 1)
        storeDownload(context, "a2", "op", 2)
        storeDownload(context, "b1", "bleach", 1)
        val model = ChannelOwner(DownloadService(context), MemoryDownloadSettings())
        ShadowLooper.idleMainLooper()
        assertEquals(setOf("bleach", "op"), model.state.value.downloads.map { it.animeId }.toSet())

        model.setSelectionMode(true)
        model.removeItem("op")
        model.deleteSelected()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("bleach"), model.state.value.downloads.map { it.animeId })
        assertEquals(false, model.state.value.selectionMode)
        val sent = generateSequence { shadowOf(context).nextStartedService }.toList()
        assertEquals(listOf("a1", "a2"), sent.map { it.getStringExtra(ExternalDownloadService.EXTRA_ID) })
        assertEquals(ExternalDownloadService.ACTION_REMOVE, sent[0].action)
    }
}
