/*
 * Runs the whole path from the sources request to playback against a StubServer started on a free
 * port. The server's base URL is published through the BackendOverride property for the duration
 * of each test, and the client that fetches the stream carries BackendOverride's interceptor. The
 * test fetches sources with AnimeRemoteApi and builds a ValidatedShiroPlaybackPlan from the
 * reply's plan. ExoPlayer then loads the first source through EncryptedDataSource until tracks
 * appear. Finally it checks the duration, the audio track, and that every segment seen was
 * encrypted.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.test.core.app.ApplicationProvider;
import com.soltetor.model.watch.SourcesResponse;
import com.soltetor.model.watch.shiro.ShiroPlaybackPlan;
import com.soltetor.remote.BackendOverride;
import com.soltetor.remote.model.Response;
import com.soltetor.stubs.StubServer;
import io.ktor.client.HttpClient;
import java.util.Base64;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** An episode's Shiro stream from the stand-in server: sources from AnimeRemoteApi, playlist and segments decoded by EncryptedDataSource in ExoPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubEpisodePlaybackTest {
    private StubServer server;

    /**
     * Port 0 lets the server pick a free port; baseUrl then gives the address that is published in
     * the system property.
     */
    @Before public void start() throws Exception { server = StubServer.start(0); System.setProperty(BackendOverride.PROPERTY, server.baseUrl()); }
    /**
     * Clears the property before stopping the server, so later tests in the same JVM do not point
     * at a stopped server.
     */
    @After public void stop() { System.clearProperty(BackendOverride.PROPERTY); server.stop(); }

    @Test
    public void theShiroStreamOfAnEpisodePlays() throws Exception {
        // apiClient as DependencyFactory2 kind 13 builds it.
        HttpClient client = LazyFactory.create(new SessionScopedLoader(new SessionManager(), null, null, (byte) 1));
        AnimeRemoteApi api = new AnimeRemoteApi(client);
        // fetchSources is a suspend function, so it is called from Java inside runBlocking with
        // the coroutine's continuation passed as its last argument.
        Response<?> reply = (Response<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> api.fetchSources("starlit-harbor", null, 1, "shiro", "sub", false, cont));
        SourcesResponse sources = (SourcesResponse) reply.getData();
        ShiroPlaybackPlan plan = sources.getPlayback();
        assertEquals(60.0, sources.getSkips().getIntro().start, 0.0);
        // The first commit has no code turning the reply's plan into the validated one; the test does it.
        ValidatedShiroPlaybackPlan validated = new ValidatedShiroPlaybackPlan(
                Base64.getDecoder().decode(plan.getPlaylist().getKey()), Base64.getDecoder().decode(plan.getSegment().getKey()),
                plan.getPlaylist().getMaxBytes(), plan.getSegment().getMaxBytes(), plan.getSegment().getPngHeaderBytes(),
                plan.getSegment().getWebpHeaderBytes(), plan.getSegment().getClearSyncByte(), new HashSet<>(plan.getAllowedHostSuffixes()));
        // Playlist and segments travel over HTTP through this client, which carries
        // BackendOverride's interceptor while the property set in start is in force.
        DataSource.Factory cdn = new OkHttpDataSource.Factory(new OkHttpClient.Builder().addInterceptor(BackendOverride.interceptor()).build());
        ConcurrentHashMap<String, SegmentInfo> segments = new ConcurrentHashMap<>();
        HlsMediaSource media = new HlsMediaSource.Factory(() -> new EncryptedDataSource(cdn, validated, segments))
                .createMediaSource(MediaItem.fromUri(sources.getSources().get(0).getUrl()));
        ExoPlayer player = new ExoPlayer.Builder(ApplicationProvider.getApplicationContext()).setLooper(Looper.getMainLooper()).build();
        player.setMediaSource(media);
        player.prepare();
        // Fifteen seconds here, longer than the in-memory playback tests, since every file comes
        // over a socket.
        long until = System.currentTimeMillis() + 15_000;
        while (player.getPlayerError() == null && player.getCurrentTracks().isEmpty() && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNull(player.getPlayerError());
        assertTrue(player.getCurrentTracks().containsType(C.TRACK_TYPE_AUDIO));
        // getDuration reports the whole stream's length in milliseconds, so 6000 means six
        // seconds.
        assertEquals(6000L, player.getDuration());
        // The emptiness check matters: allMatch on an empty stream is true, so without it the
        // assertion would also hold if no segment had been read.
        assertTrue(!segments.isEmpty() && segments.values().stream().allMatch(info -> info.encrypted));
        player.release();
        // The HTTP client is closed on its own, separately from the player.
        client.close();
    }
}
