/*
 * Checks that the external download store persists across instances. Every step builds a new
 * ExternalDownloadStore from the same context, so each read must come from what an earlier
 * instance wrote, not from memory. A request is added, its record updated, then reloaded and
 * compared, then removed. Finally the backing file in filesDir is overwritten with text that is
 * not JSON, and the store must report no downloads instead of throwing.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.soltetor.model.download.EpisodeDownloadState
import com.soltetor.model.download.external.ExternalStreamKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalDownloadStoreTest {
    @Test
    fun exportQueueSurvivesARestartAndForgetsRemovedEntries() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val subtitle = ExternalSubtitleRequest("https://media.example/en.vtt", "Ep 1.vtt", "en", "English", true, null, null)
        val request = ExternalDownloadRequest("ep-1", decode(metadataJson("op", 1, 1L)), listOf(ExternalStreamKey(0, 1, 2)),
            subtitle, null, "Downloads/SolteTor")
        ExternalDownloadStore(context).addDownload(request)
        // updateById hands the stored record to the lambda and keeps what it returns; here the
        // copy sets DOWNLOADING with 400 of 1000 bytes, which the reload below checks.
        ExternalDownloadStore(context).updateById("ep-1") { record ->
            ExternalDownloadRecord.copy(record as ExternalDownloadRecord, null, EpisodeDownloadState.DOWNLOADING, 40f, 400L, 1000L,
                0, null, null, null, 0L, null, 0, 0, 0x1fff and (2 or 4 or 8 or 16).inv())
        }

        val reloaded = ExternalDownloadStore(context).findById("ep-1")!!
        assertEquals(request, reloaded.request)
        assertEquals(EpisodeDownloadState.DOWNLOADING, reloaded.state)
        assertEquals(400L, reloaded.bytesDownloaded)

        ExternalDownloadStore(context).removeById("ep-1")
        assertNull(ExternalDownloadStore(context).findById("ep-1"))
        File(context.filesDir, "external_downloads.json").writeText("not json")
        assertEquals(emptyList<Any>(), ExternalDownloadStore(context).downloads)
    }
}
