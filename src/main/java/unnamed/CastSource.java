/*
 * Holds one relayed stream's fixed inputs and the URL sets that grow as its playlists are read.
 * The sets and the subtitle map are concurrent, so they can be added to and checked from several
 * threads without outside locking.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.SubtitleConverter.SubtitleFormat;

/**
 * A stream registered with {@link CastMediaRelay}: the media item the player plays, the URLs the relay may fetch for it
 * (and how each is served), the audio language its playlists prefer, the request headers, and, for a provider whose
 * playlists and segments the app decodes itself, the data source that reads them.
 */
public final class CastSource {
    public final String id;
    public final MediaItem mediaSource;
    public final DataSource.Factory dataSourceFactory;
    public final int playlistByteLimit;
    public final Map<String, String> headers;
    public final Set<String> relayedUrls = ConcurrentHashMap.newKeySet();
    public final Set<String> segmentUrls = ConcurrentHashMap.newKeySet();
    public final Set<String> transportStreamUrls = ConcurrentHashMap.newKeySet();
    public final Set<String> streamedUrls = ConcurrentHashMap.newKeySet();
    public final Map<String, SubtitleFormat> subtitleFormats = new ConcurrentHashMap<>();
    /**
     * Volatile, so a language set on one thread is seen by threads that read it later; besides the
     * collections, it is the only field that can change after construction.
     */
    public volatile String audioLanguage;

    /**
     * The headers map is stored as given, not copied, so later changes by the caller show through
     * here.
     */
    public CastSource(String id, MediaItem mediaSource, DataSource.Factory dataSourceFactory, int playlistByteLimit,
                      Map<String, String> headers) {
        this.id = id;
        this.mediaSource = mediaSource;
        this.dataSourceFactory = dataSourceFactory;
        this.playlistByteLimit = playlistByteLimit;
        this.headers = headers;
    }
}
