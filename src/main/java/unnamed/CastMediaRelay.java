package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import com.google.common.collect.ImmutableList;
import com.soltetor.watch.cast.CastRelayService;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import unnamed.SubtitleConverter.SubtitleFormat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CastMediaRelay implements Closeable {
    private static final String TAG = "CastMediaRelay";
    /**
     * Largest subtitle body, 32 MiB, that is buffered and converted; larger files are refused.
     */
    private static final int MAX_SUBTITLE_BYTES = 32 * 1024 * 1024;
    private static final long MAX_SEGMENT_BYTES = 512L * 1024L;
    /**
     * Cap of 16 KiB on one request line as read by readLine.
     */
    private static final int MAX_HEADER_BYTES = 16 * 1024;
    /**
     * Chunk size for every DataSource read loop; copyRange never asks for more than this in one
     * read.
     */
    private static final int COPY_BUFFER_BYTES = 16 * 1024;
    /**
     * Current listening server, or null before ensureServer and after dispose; volatile because
     * threads that do not hold the ensureServer lock read it.
     */
    public volatile RelayServer server;
    public final Context context;
    /**
     * Upstream OkHttp calls in flight; fetchUpstream adds each call and removes it on failure, and
     * closeConnections cancels whatever is still here.
     */
    public final ConcurrentHashMap.KeySetView<Call, Boolean> activeCalls;
    /**
     * Receiver connections that closeConnections closes; a concurrent set lets handler threads
     * change it while that loop iterates.
     */
    public final ConcurrentHashMap.KeySetView<Socket, Boolean> openSockets;
    public final OkHttpClient httpClient;
    public final ConnectivityManager connectivityManager;
    /**
     * Sources keyed by the playback URL of the app's MediaItem; prepareCastItem looks a non-relay
     * URI up here.
     */
    public final ConcurrentHashMap<String, CastSource> sourcesByUrl;
    /**
     * Sources keyed by CastSource.id, the second path segment of relay URLs; checkSourceActive
     * compares the stored object by identity, so a new object under an id ends the old one's
     * transfers.
     */
    public final ConcurrentHashMap<String, CastSource> sourcesById;
    /**
     * Single thread for the RelayServerTask that ensureServer submits.
     */
    public final ExecutorService serverExecutor;
    /**
     * Fixed pool of eight threads, shut down with serverExecutor in dispose.
     */
    public final ExecutorService workerExecutor;
    /**
     * Set once by dispose; afterwards ensureServer throws and checkSourceActive fails for every
     * source.
     */
    public final AtomicBoolean disposed;
    /**
     * Records a close() that had to wait for the service to end.
     */
    public final AtomicBoolean closeRequested;
    /**
     * True from startRelayService until onServiceDestroyed; while true, close() defers disposal.
     */
    public final AtomicBoolean serviceRunning;

    public CastMediaRelay(Context context, OkHttpClient httpClient) {
        // Keeps the application context, so the relay holds no shorter-lived component and can
        // start and stop the service from it.
        this.context = context.getApplicationContext();
        this.activeCalls = ConcurrentHashMap.newKeySet();
        this.openSockets = ConcurrentHashMap.newKeySet();
        OkHttpClient.Builder builder = httpClient.newBuilder();
        // Every upstream call gets a 10-second overall timeout; fetchUpstream raises it to 20
        // seconds for segment calls.
        builder.callTimeout(10L, TimeUnit.SECONDS);
        builder.eventListener(new RelayCallListener(this));
        this.httpClient = builder.build();
        this.connectivityManager = this.context.getSystemService(ConnectivityManager.class);
        this.sourcesByUrl = new ConcurrentHashMap<>();
        this.sourcesById = new ConcurrentHashMap<>();
        this.serverExecutor = Executors.newSingleThreadExecutor();
        this.workerExecutor = Executors.newFixedThreadPool(8);
        this.disposed = new AtomicBoolean(false);
        this.closeRequested = new AtomicBoolean(false);
        this.serviceRunning = new AtomicBoolean(false);
    }

    /**
     * True when the URI path ends, in any case, with .m4s, .mp4, .cmfv or .cmfa; any exception
     * while parsing or matching, such as a malformed URL, gives false. Only the path is checked,
     * so /v/seg-12.M4S matches but a suffix in the query string does not.
     */
    public static boolean isMediaSegmentUrl(String url) {
        Object result;
        try {
            String path = new URI(url).getPath();
            List<String> suffixes = CollectionsKt.listOf(new String[] {".m4s", ".mp4", ".cmfv", ".cmfa"});
            boolean matches = false;
            if (!suffixes.isEmpty()) {
                Iterator<String> it = suffixes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String suffix = it.next();
                    if (StringsKt.endsWith(path, suffix, true)) {
                        matches = true;
                        break;
                    }
                }
            }
            result = Boolean.valueOf(matches);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (result instanceof Failure) {
            return false;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * True when the URI path ends with .m3u8 in any case; query strings are ignored and an
     * unparsable URL gives false.
     */
    public static boolean isPlaylistUrl(String url) {
        Object result;
        try {
            String path = new URI(url).getPath();
            result = StringsKt.endsWith(path, ".m3u8", true);
        } catch (Throwable e) {
            result = new Failure(e);
        }
        if (result instanceof Failure) {
            return false;
        }
        return ((Boolean) result).booleanValue();
    }

    /**
     * Registers {@code originalUrl} with the source and returns the relay URL that serves it.
     * Bits of {@code defaultMask} select the defaults of the optional arguments.
     */
    public static String buildProxyUrl(CastMediaRelay relay, RelayServer server, CastSource castSource, String originalUrl,
                                       boolean transportStream, boolean streamed, SubtitleFormat subtitle, int defaultMask) {
        // The URL counts as a segment only while bit 8 is clear, so mask 112 (64+32+16) registers
        // a segment while 120 and 56 do not. Bits 16, 32 and 64 replace transportStream, streamed
        // and subtitle with false, false and null.
        boolean segment = (defaultMask & 8) == 0;
        boolean isTransportStream = (defaultMask & 16) == 0 ? transportStream : false;
        boolean isStreamed = (defaultMask & 32) == 0 ? streamed : false;
        SubtitleFormat subtitleFormat = (defaultMask & 64) == 0 ? subtitle : null;
        // Registration comes first because prepareCastItem accepts a relay URL only when its
        // target is in relayedUrls, and the other sets decide how serveMedia and serveResource
        // answer.
        castSource.relayedUrls.add(originalUrl);
        if (segment) {
            castSource.segmentUrls.add(originalUrl);
        }
        if (isTransportStream) {
            castSource.transportStreamUrls.add(originalUrl);
        }
        if (isStreamed) {
            castSource.streamedUrls.add(originalUrl);
        }
        if (subtitleFormat != null) {
            castSource.subtitleFormats.put(originalUrl, subtitleFormat);
        }
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = originalUrl.getBytes(charset);
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the text uses - and _ instead of + and
        // /, has no line breaks or trailing = and fits in one path segment; decodeBase64Url
        // reverses it with the same flags.
        String encodedUrl = Base64.encodeToString(bytes, 11);
        boolean isSubtitle = subtitleFormat != null;
        Object result;
        try {
            result = new URI(originalUrl).getPath();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        // An unparsable URL or one without a path gives an empty path, which has no extension and
        // leads to the file name resource.
        String path = (String) (result instanceof Failure ? null : result);
        if (path == null) {
            path = "";
        }
        // The final segment follows the flags and the upstream extension: subtitle.vtt for
        // converted subtitles, segment.ts for transport streams, otherwise resource plus a checked
        // extension.
        String file;
        if (isSubtitle) {
            file = "subtitle.vtt";
        } else if (isTransportStream) {
            file = "segment.ts";
        } else {
            // Segments disguised with image extensions are served as transport streams.
            boolean disguisedSegment = false;
            if (segment) {
                List<String> ext = CollectionsKt.listOf(new String[]{".image", ".png", ".jpg", ".jpeg", ".webp"});
                if (!ext.isEmpty()) {
                    Iterator<String> it = ext.iterator();
                    while (it.hasNext()) {
                        if (StringsKt.endsWith(path, it.next(), true)) {
                            disguisedSegment = true;
                            break;
                        }
                    }
                }
            }
            if (disguisedSegment) {
                file = "segment.ts";
            } else {
                // Keeps the text after the last dot only if it is one to eight letters or digits,
                // lower-cased: /media/Index.M3U8 gives resource.m3u8, /a.b/clip gives b/clip,
                // which fails the check and yields resource, and a path without a dot also yields
                // resource.
                String extension = StringsKt.substringAfterLast(path, '.', "");
                if (!(extension.length() > 0 && extension.length() <= 8) || !extension.chars().allMatch(Character::isLetterOrDigit)) {
                    extension = null;
                }
                if (extension != null) {
                    extension = extension.toLowerCase(Locale.ROOT);
                }
                file = extension != null ? "resource.".concat(extension) : "resource";
            }
        }
        // The URL carries the server's bound address and port, so it matches the isRelayUrl prefix
        // only while this same server is the current one.
        String hostAddress = server.address.getHostAddress();
        int localPort = server.socket.getLocalPort();
        String sourceId = castSource.id;
        StringBuilder builder = new StringBuilder("http://").append(hostAddress).append(":").append(localPort).append("/cast/");
        builder.append(sourceId).append("/").append(encodedUrl).append("/");
        return builder.append(file).toString();
    }

    /**
     * Inverse of the encoding in buildProxyUrl; returns null instead of throwing when the text is
     * not valid URL-safe Base64, while bytes that are not valid UTF-8 decode to replacement
     * characters.
     */
    public static String decodeBase64Url(String value) {
        Object result;
        try {
            byte[] decoded = Base64.decode(value, 11);
            result = new String(decoded, StandardCharsets.UTF_8);
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            return null;
        }
        return (String) result;
    }

    /**
     * Reads header lines until a blank line or end of stream; names are trimmed and lower-cased
     * and values trimmed, lines without a colon or starting with one are skipped, and a repeated
     * name keeps its last value. For example, Range: bytes=0-99 is stored as range with value
     * bytes=0-99.
     */
    public static Map<String, String> readHeaders(BufferedInputStream input) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        while (true) {
            String line = readLine(input);
            if (line == null || line.length() == 0) {
                return headers;
            }
            int colon = line.indexOf(':');
            if (colon > 0) {
                String name = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                headers.put(name, line.substring(colon + 1).trim());
            }
        }
    }

    /**
     * Reads bytes up to a line feed, drops every carriage return and decodes as ISO-8859-1, so
     * each byte becomes one char. Returns null only at end of stream before any byte; a last line
     * without a line feed is still returned. After 16 KiB without a line feed it returns what it
     * has and leaves the rest of the line in the stream.
     */
    public static String readLine(BufferedInputStream input) throws IOException {
        ArrayList<Byte> bytes = new ArrayList<>();
        while (bytes.size() < MAX_HEADER_BYTES) {
            int read = input.read();
            if (read == -1) {
                if (bytes.isEmpty()) {
                    return null;
                }
                return new String(CollectionsKt.toByteArray(bytes), StandardCharsets.ISO_8859_1);
            }
            if (read == '\n') {
                break;
            }
            if (read != '\r') {
                bytes.add(Byte.valueOf((byte) read));
            }
        }
        return new String(CollectionsKt.toByteArray(bytes), StandardCharsets.ISO_8859_1);
    }

    /**
     * Writes a complete plain-text response whose reason phrase and body are both message, with
     * Content-Length taken from the UTF-8 byte count, then flushes.
     */
    public static void writeTextResponse(BufferedOutputStream out, int statusCode, String message) throws IOException {
        Charset charset = StandardCharsets.UTF_8;
        byte[] bytes = message.getBytes(charset);
        Map<String, String> headers = Collections.singletonMap("Content-Type", "text/plain; charset=utf-8");
        writeResponseHeaders(out, statusCode, message, headers, (long) bytes.length);
        out.write(bytes);
        out.flush();
    }

    /**
     * Writes only the status line and header block; the caller writes the body and flushes. Every
     * response allows any origin and header and private-network access for GET, HEAD and OPTIONS,
     * and closes the connection after one exchange. A null contentLength leaves Content-Length
     * out, so the body then ends when the connection closes.
     */
    public static void writeResponseHeaders(BufferedOutputStream out, int statusCode, String statusText,
                                            Map headers, Long contentLength)
            throws IOException {
        StringBuilder text = new StringBuilder("HTTP/1.1 " + statusCode + " " + statusText + "\r\n");
        text.append("Access-Control-Allow-Origin: *\r\n")
                .append("Access-Control-Allow-Headers: *\r\n")
                .append("Access-Control-Allow-Methods: GET, HEAD, OPTIONS\r\n")
                .append("Access-Control-Allow-Private-Network: true\r\n")
                .append("Access-Control-Expose-Headers: Accept-Ranges, Content-Length, Content-Range\r\n")
                .append("Connection: close\r\n");
        // Entries are written verbatim after the fixed headers; callers here pass only
        // Content-Type, Cache-Control, Accept-Ranges and Content-Range, since Content-Length comes
        // from contentLength.
        for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            text.append((String) entry.getKey() + ": " + (String) entry.getValue() + "\r\n");
        }
        if (contentLength != null) {
            text.append("Content-Length: " + contentLength.longValue() + "\r\n");
        }
        String headerText = text.append("\r\n").toString();
        // ISO-8859-1 turns each header char into one byte.
        Charset charset = StandardCharsets.ISO_8859_1;
        byte[] bytes = headerText.getBytes(charset);
        out.write(bytes);
    }

    /**
     * Takes the first Wi-Fi or Ethernet network that has a usable IPv4 address, because the
     * receiver has to reach the server on that local network; only when none has one is the active
     * network tried, whatever its transport. Returns null when neither yields an address.
     */
    public final Inet4Address findLocalAddress() {
        ConnectivityManager connectivityManager = this.connectivityManager;
        Network[] networkArr = connectivityManager.getAllNetworks();
        Sequence<Network> networks = ArraysKt.asSequence(networkArr);
        NetworkPredicate predicate = new NetworkPredicate(this, (byte) 29);
        Sequence<Network> candidates = SequencesKt.filter(networks, predicate);
        Iterator<Network> iterator = candidates.iterator();
        while (iterator.hasNext()) {
            Inet4Address address = findAddressOf((Network) iterator.next());
            if (address != null) {
                return address;
            }
        }
        Network activeNetwork = connectivityManager.getActiveNetwork();
        return activeNetwork == null ? null : findAddressOf(activeNetwork);
    }

    /**
     * Only URLs under /cast/ on the current server's host and port count; with no server, or for a
     * URL built by an earlier server on another port, the result is false.
     */
    public final boolean isRelayUrl(String url) {
        RelayServer relayServer = server;
        if (relayServer == null) {
            return false;
        }
        StringBuilder prefix = new StringBuilder();
        prefix.append("http://");
        prefix.append(relayServer.address.getHostAddress());
        prefix.append(':');
        prefix.append(relayServer.socket.getLocalPort());
        prefix.append("/cast/");
        return StringsKt.startsWith(url, prefix.toString(), false);
    }

    /**
     * Returns either the MediaItem to send to the receiver or a Failure wrapping whatever was
     * thrown, never throwing itself. A URI that is not a relay URL is looked up in sourcesByUrl
     * and replaced by relay URLs for the source's media and subtitles; a relay URL is returned
     * unchanged after its source and target are found still registered. Both paths ensure the
     * server and the foreground service are running.
     */
    public final Object prepareCastItem(MediaItem cast, String selectedSubtitleLanguage, String selectedAudioLanguage) {
        try {
            MediaItem.LocalConfiguration item = cast.localConfiguration;
            if (item == null) {
                throw new IllegalArgumentException("The selected episode does not have a playable URL.");
            }
            String direct = item.uri.toString();
            if (!isRelayUrl(direct)) {
                CastSource castItem = this.sourcesByUrl.get(direct);
                if (castItem == null) {
                    throw new IllegalArgumentException("This source cannot be sent to a Cast device.");
                }
                MediaItem mediaSource = castItem.mediaSource;
                MediaItem.LocalConfiguration mediaItem = mediaSource.localConfiguration;
                if (mediaItem == null) {
                    throw new IllegalArgumentException("The selected episode does not have a Cast-compatible URL.");
                }
                String url = mediaItem.uri.toString();
                // Stored on the shared source, where later playlist rewrites in serveMedia and
                // serveResource read it.
                castItem.audioLanguage = selectedAudioLanguage;
                // The server has to exist before any URL is built, since buildProxyUrl embeds its
                // address and port.
                RelayServer relayServer = ensureServer();
                startRelayService();
                List<MediaItem.SubtitleConfiguration> tracks = mediaItem.subtitleConfigurations;
                ArrayList handles = new ArrayList(tracks.size());
                int size = tracks.size();
                for (int index = 0; index < size; index++) {
                    MediaItem.SubtitleConfiguration track = tracks.get(index);
                    String uri = track.uri.toString();
                    // Only SSA/ASS and SRT tracks get a format; they are registered for conversion
                    // and relabelled text/vtt, while other tracks keep their MIME type and are
                    // relayed unchanged.
                    SubtitleFormat format = SubtitleSupport.formatFor(uri, track.mimeType);
                    MediaItem.SubtitleConfiguration.Builder builder = track.buildUpon();
                    String relayUrl = track.uri.toString();
                    // Mask 56 keeps the format argument but registers the track as neither a
                    // segment, a transport stream nor a streamed resource.
                    builder.setUri(Uri.parse(buildProxyUrl(this, relayServer, castItem, relayUrl, false, false, format, 56)));
                    builder.setMimeType(MimeTypes.normalizeMimeType(format != null ? "text/vtt" : track.mimeType));
                    // Selection flag 1 is C.SELECTION_FLAG_DEFAULT, set only on the track whose
                    // language equals the selected one; Objects.equals also matches when both are
                    // null.
                    builder.setSelectionFlags(java.util.Objects.equals(track.language, selectedSubtitleLanguage) ? 1 : 0);
                    handles.add(builder.build());
                }
                MediaItem.Builder itemBuilder = mediaSource.buildUpon();
                // Mask 120 takes every default and clears the segment flag, so the top-level URL
                // is registered only as relayed. It comes from the source's Cast-compatible
                // MediaItem, not from the URI of the item passed in.
                itemBuilder.setUri(buildProxyUrl(this, relayServer, castItem, url, false, false, null, 120));
                itemBuilder.setSubtitleConfigurations(ImmutableList.copyOf(handles));
                return itemBuilder.build();
            }
            List<String> segments = item.uri.getPathSegments();
            String str = (String) CollectionsKt.getOrNull(segments, 1);
            CastSource castSource = str != null ? sourcesById.get(str) : null;
            String str2 = (String) CollectionsKt.getOrNull(segments, 2);
            String target = str2 != null ? decodeBase64Url(str2) : null;
            // Fails when the id is no longer registered, the segment does not decode, or the
            // decoded URL was never registered with that source.
            if (castSource == null || target == null || !castSource.relayedUrls.contains(target)) {
                throw new IllegalStateException("The Cast source is no longer available. Refresh the episode.");
            } else {
                ensureServer();
                startRelayService();
                return cast;
            }
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /** Runs the upstream request, retrying once on a transient failure. */
    public final Pair<Call, Response> fetchUpstream(Request request, CastSource source, boolean segment) throws IOException {
        // Attempt 0 may be retried once; attempt 1 returns whatever status it gets, so a second
        // 503 reaches the caller as an ordinary response.
        int attempt = 0;
        while (true) {
            Response response = null;
            if (attempt >= 2) {
                break;
            }
            // Before each attempt the source must still be the object registered under its id and
            // the relay not disposed; otherwise the method throws.
            if (sourcesById.get(source.id) == source && !disposed.get()) {
                Call call = httpClient.newCall(request);
                if (segment) {
                    // Segments get 20 seconds for this call instead of the client's 10-second
                    // default.
                    call.timeout().timeout(20L, TimeUnit.SECONDS);
                }
                // Registered before execute so closeConnections can cancel a blocked call; on
                // success it stays registered and is returned with the response.
                activeCalls.add(call);
                try {
                    response = call.execute();
                    // Statuses 408, 429, 500, 502, 503 and 504 on the first attempt become an
                    // IOException, so the catch below closes the response and retries.
                    if (attempt == 0 && SetsKt.setOf(new Integer[]{408, 429, 500, 502, 503, 504}).contains(response.code())) {
                        throw new IOException("Temporary upstream HTTP " + response.code());
                    }
                    if (segment && response.isSuccessful()) {
                        ResponseBody body = response.body();
                        long size;
                        if (body != null) {
                            size = body.contentLength();
                        } else {
                            size = -1L;
                        }
                        // Buffer small segments completely so a truncated body is detected before relaying.
                        if (1L <= size && size <= MAX_SEGMENT_BYTES) {
                            // request(size) returns false when the body ends before size bytes, so
                            // a segment declaring 300000 bytes that delivers 200000 fails here,
                            // while one declaring 600000 is above 512 KiB and is not buffered.
                            if (!body.source().request(size)) {
                                throw new IOException("Incomplete Cast media segment");
                            }
                        }
                    }
                    return new Pair<>(call, response);
                } catch (IOException e) {
                    // Closing the response releases its connection, and the call leaves
                    // activeCalls before any retry or rethrow.
                    if (response != null) {
                        response.close();
                    }
                    activeCalls.remove(call);
                    // No retry after the second attempt, after a cancel from closeConnections, or
                    // when the source was replaced meanwhile.
                    if (attempt != 0 || call.isCanceled() || sourcesById.get(source.id) != source) {
                        throw e;
                    }
                    attempt++;
                    continue;
                } catch (Exception e) {
                    if (response != null) {
                        response.close();
                    }
                    activeCalls.remove(call);
                    throw e;
                }
            }
            throw new IOException("Cast source was replaced.");
        }
        throw new IllegalStateException("Unable to load Cast resource");
    }

    @Override
    public void close() {
        // Disposes now unless the foreground service is running; otherwise onServiceDestroyed
        // disposes once the service ends.
        this.closeRequested.set(true);
        if (!this.serviceRunning.get()) {
            dispose();
        }
    }

    public final void dispose() {
        try {
            // compareAndSet lets the body run once even when close and onServiceDestroyed both
            // reach it.
            if (!this.disposed.compareAndSet(false, true)) {
                return;
            }
            RelayServer relayServer = this.server;
            if (relayServer != null) {
                // Closing the listening socket first stops new connections before existing ones
                // are cut.
                relayServer.socket.close();
            }
            this.server = null;
            // Cancelling calls and closing sockets unblocks worker threads, and clearing the maps
            // then makes checkSourceActive fail for every source.
            closeConnections();
            this.sourcesByUrl.clear();
            this.sourcesById.clear();
            // shutdownNow interrupts running tasks, and no task can be submitted afterwards, which
            // matches ensureServer refusing to run once disposed.
            this.serverExecutor.shutdownNow();
            this.workerExecutor.shutdownNow();
        } catch (Throwable th) {
            // Rethrows an IOException from closing the socket as is, without declaring it.
            throw sneakyThrow(th);
        }
    }

    /**
     * Entries stay in both sets; each call is cancelled and each socket closed, with close errors
     * ignored so one socket cannot stop the rest.
     */
    public final void closeConnections() {
        for (Call call : this.activeCalls) {
            call.cancel();
        }
        for (Socket socket : this.openSockets) {
            try {
                socket.close();
            } catch (Throwable throwable) {
            }
        }
    }

    /**
     * Buffers what the DataSource still delivers, up to maxBytes. The source is checked before and
     * after each blocking read, so a replaced or disposed source aborts within one read. Exactly
     * maxBytes bytes are accepted and one more throws; the long sum avoids int overflow near the
     * limit. A read of zero bytes counts as an error instead of looping.
     */
    public final byte[] readLimited(DataSource reader, CastSource castSource, int maxBytes) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[COPY_BUFFER_BYTES];
        while (true) {
            checkSourceActive(castSource);
            int count = reader.read(buffer, 0, COPY_BUFFER_BYTES);
            checkSourceActive(castSource);
            if (count == -1) {
                return output.toByteArray();
            }
            if (count <= 0 || (long) output.size() + count > maxBytes) {
                throw new IOException("Direct Cast resource exceeds its limit");
            }
            output.write(buffer, 0, count);
        }
    }

    /**
     * Copies to output until end of stream when remaining is null, otherwise exactly remaining
     * bytes, throwing if the stream ends first. Each read asks for at most one buffer or what is
     * left, so remaining 40000 asks for 16384, 16384 and then 7232 bytes.
     */
    public final void copyRange(DataSource reader, CastSource castSource, BufferedOutputStream output,
                                Long remaining)
            throws IOException {
        byte[] buffer = new byte[COPY_BUFFER_BYTES];
        while (remaining == null || remaining > 0L) {
            checkSourceActive(castSource);
            int count = reader.read(buffer, 0, (int) Math.min(remaining != null ? remaining.longValue() : COPY_BUFFER_BYTES, COPY_BUFFER_BYTES));
            checkSourceActive(castSource);
            if (count == -1) {
                if (remaining != null) {
                    throw new IOException("Incomplete direct Cast resource");
                }
                return;
            } else if (count > 0) {
                output.write(buffer, 0, count);
                remaining = remaining != null ? remaining - count : null;
            } else {
                throw new IOException("Direct Cast read made no progress");
            }
        }
    }

    /**
     * Reads up to count bytes, stopping early at end of stream and returning only the bytes read;
     * count 0 returns an empty array without reading.
     */
    public final byte[] readFully(DataSource stream, CastSource castSource, int count) throws IOException {
        int totalRead = 0;
        byte[] output = new byte[count];
        while (totalRead < count) {
            checkSourceActive(castSource);
            int read = stream.read(output, totalRead, count - totalRead);
            checkSourceActive(castSource);
            if (read == -1) {
                break;
            } else if (read <= 0) {
                throw new IOException("Direct Cast read made no progress");
            } else {
                totalRead += read;
            }
        }
        return Arrays.copyOf(output, totalRead);
    }

    public final void onServiceDestroyed() {
        // Disposes now only if close() was requested while the service was running.
        this.serviceRunning.set(false);
        if (this.closeRequested.get()) {
            dispose();
        }
    }

    public final void checkSourceActive(CastSource source) throws IOException {
        // Identity comparison: a different CastSource object under the same id counts as replaced,
        // as does every source after dispose.
        if (!disposed.get() && sourcesById.get(source.id) == source) {
            return;
        }
        throw new IOException("Cast source was replaced");
    }

    public final void startRelayService() {
        // Set before the start so a close() during it defers disposal; on failure it goes back to
        // its earlier value.
        boolean wasRunning = this.serviceRunning.getAndSet(true);
        try {
            Context context = this.context;
            // This relay is published in CastRelayService.activeRelay before the start; if the
            // start throws, the previous relay is restored unless another relay has taken the slot
            // meanwhile.
            final CastMediaRelay previousRelay = CastRelayService.activeRelay;
            CastRelayService.activeRelay = this;
            try {
                context.startForegroundService(new Intent(context, CastRelayService.class));
            } catch (Exception e) {
                if (CastRelayService.activeRelay == this) {
                    CastRelayService.activeRelay = previousRelay;
                }
                throw e;
            }
        } catch (Exception e2) {
            this.serviceRunning.set(wasRunning);
            throw e2;
        }
    }

    public final void stopRelayService() {
        Context context = this.context;
        // Only stops the service when this relay is the active one, leaving a newer relay's
        // service alone; in every case it then continues as if the service had ended.
        if (CastRelayService.activeRelay == this) {
            CastRelayService.activeRelay = null;
            context.stopService(new Intent(context, CastRelayService.class));
        }
        onServiceDestroyed();
    }

    /**
     * Answers one request from the source's Media3 DataSource instead of OkHttp. Playlists and
     * subtitles are buffered, rewritten or converted and sent whole; other resources are streamed
     * with optional byte ranges, and transport-stream URLs are inspected and adjusted first. Once
     * a header has been written, errors are only logged, because no second status line can follow.
     */
    public final void serveResource(BufferedOutputStream out, String method, String url, String rangeHeader,
                                    RelayServer relay, CastSource source) {
        DataSource.Factory data = source.dataSourceFactory;
        if (data == null) {
            // Thrown before the try block, so no 502 is written and the caller receives the
            // exception.
            throw new IllegalArgumentException("Required value was null.");
        }
        DataSource input = data.createDataSource();
        boolean responseStarted = false;
        try {
            Map<String, String> noHeaders = Collections.emptyMap();
            Uri uri = Uri.parse(url);
            java.util.Objects.requireNonNull(uri, "The uri must be set.");
            DataSpec spec = new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(noHeaders).build();
            checkSourceActive(source);
            // The byte count the DataSource reports, negative (C.LENGTH_UNSET) when unknown.
            long length = input.open(spec);
            // The URI after opening, which may differ after redirects, decides playlist detection
            // and serves as the base for rewriting.
            Uri resolvedUri = input.getUri();
            String finalUrl = resolvedUri == null ? null : resolvedUri.toString();
            if (finalUrl == null) finalUrl = url;
            String responseContentType = null;
            // The header name is matched in any case and only the first Content-Type value is
            // used.
            for (Object item : input.getResponseHeaders().entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                if (StringsKt.equals((String) entry.getKey(), "Content-Type", true)) {
                    List values = (List) entry.getValue();
                    responseContentType = values == null ? null : (String) CollectionsKt.firstOrNull(values);
                    break;
                }
            }
            boolean playlist = isPlaylistUrl(finalUrl)
                    || responseContentType != null && StringsKt.contains(responseContentType, "mpegurl", true);
            // Subtitle formats are keyed by the relayed URL, not by the redirected one.
            SubtitleFormat subtitle = (SubtitleFormat) source.subtitleFormats.get(url);
            if (playlist || subtitle != null) {
                // Playlists use the source's playlistByteLimit; subtitles use the fixed 32 MiB
                // cap.
                int sizeLimit = playlist ? source.playlistByteLimit : MAX_SUBTITLE_BYTES;
                byte[] bytes = readLimited(input, source, sizeLimit);
                Charset charset = StandardCharsets.UTF_8;
                String text = new String(bytes, charset);
                text = playlist
                        ? HlsPlaylistParser.rewritePlaylist(text, finalUrl, source.audioLanguage,
                        new RelayUrlMapper(this, relay, source, (byte) 1))
                        : SubtitleConverter.convert(text, subtitle);
                byte[] body = text.getBytes(charset);
                checkSourceActive(source);
                String bodyType = playlist ? "application/vnd.apple.mpegurl" : "text/vtt; charset=utf-8";
                // Marked before writing, so a failure during the header write is not followed by a
                // 502.
                responseStarted = true;
                writeResponseHeaders(out, 200, "OK",
                        MapsKt.mapOf(new Pair("Content-Type", bodyType),
                                new Pair("Cache-Control", "no-store")),
                        (long) body.length);
                // HEAD receives the headers, with the real Content-Length, but no body.
                if (method.equals("GET")) {
                    out.write(body);
                }
                out.flush();
                return;
            }
            // Transport-stream URLs ignore the Range header and are always sent whole from the
            // start, with Accept-Ranges: none.
            boolean direct = source.transportStreamUrls.contains(url);
            RegexMatcher range;
            try {
                range = ListContent.parseRange(length, direct ? null : rangeHeader);
            } catch (RuntimeException error) {
                responseStarted = true;
                Map<String, String> rangeHeaders = Collections.singletonMap("Content-Range", "bytes */" + length);
                writeResponseHeaders(out, 416, "Range Not Satisfiable", rangeHeaders, 0L);
                out.flush();
                return;
            }
            if (range != null) {
                // The first DataSource was opened at position 0, so a fresh one is opened at the
                // range start for the range length.
                input.close();
                input = data.createDataSource();
                checkSourceActive(source);
                DataSpec.Builder rangedSpec = spec.buildUpon();
                rangedSpec.setPosition(range.start);
                rangedSpec.setLength(range.length);
                input.open(rangedSpec.build());
            }
            Long responseLength;
            if (range != null) {
                responseLength = range.length;
            } else {
                // With no range and an unknown length, Content-Length is left out.
                responseLength = length < 0L ? null : Long.valueOf(length);
            }
            byte[] body = new byte[0];
            String bodyType = responseContentType == null ? "application/octet-stream" : responseContentType;
            if (direct) {
                // Streamed transport streams are labelled video/mp2t without inspecting any bytes.
                if (source.streamedUrls.contains(url)) {
                    bodyType = "video/mp2t";
                } else {
                    // Reads up to 64 KiB, or less for a shorter response, so the sync check and
                    // AVC level change happen before the header is sent; these bytes are written
                    // first and subtracted from what copyRange still copies.
                    long maxInitialRead = responseLength != null ? responseLength.longValue() : 64 * 1024;
                    body = readFully(input, source, (int) Math.min(maxInitialRead, 64 * 1024));
                    if (body.length != 0) {
                        Integer synchronizationOffset = AvcLevels.findTsSyncOffset(body, length < 0L ? null : Long.valueOf(length));
                        // Only data that is in sync at offset 0 is adjusted and labelled
                        // video/mp2t; image-typed data without that is refused and ends in a 502,
                        // and other data keeps the upstream type.
                        if (synchronizationOffset != null && synchronizationOffset.intValue() == 0) {
                            AvcLevels.clampAvcLevel(body, 0, body.length);
                            bodyType = "video/mp2t";
                        } else if (responseContentType != null && StringsKt.startsWith(responseContentType, "image/", true)) {
                            throw new IllegalStateException("Unsupported direct Cast segment");
                        }
                    }
                }
            }
            Map<String, String> headerBuilder = new LinkedHashMap<>();
            headerBuilder.put("Content-Type", bodyType);
            // Ranges are offered only for non-transport-stream resources of known length, the case
            // where parseRange can honour them.
            headerBuilder.put("Accept-Ranges", !direct && length >= 0L ? "bytes" : "none");
            headerBuilder.put("Cache-Control", "no-store");
            if (range != null) {
                // Inclusive ends: start 100 and length 50 of 1000 bytes give bytes 100-149/1000.
                headerBuilder.put("Content-Range",
                        "bytes " + range.start + "-" + (range.length + range.start - 1L) + "/" + range.total);
            }
            Map<String, String> headers = headerBuilder;
            checkSourceActive(source);
            responseStarted = true;
            writeResponseHeaders(out, range == null ? 200 : 206, range == null ? "OK" : "Partial Content",
                    headers, responseLength);
            if (method.equals("GET")) {
                out.write(body);
                // With an unknown length, remaining is null and the copy runs to end of stream,
                // which Connection: close delimits.
                copyRange(input, source, out,
                        responseLength != null ? Long.valueOf(responseLength.longValue() - body.length) : null);
            }
            out.flush();
        } catch (SocketException ignored) {
            // The receiver closed the connection.
        } catch (Exception error) {
            Log.w(TAG, "Unable to relay direct Cast media.", error);
            // A 502 can only be sent while nothing has been written; otherwise the receiver sees a
            // truncated body.
            if (!responseStarted) {
                try {
                    writeTextResponse(out, 502, "Bad Gateway");
                } catch (Throwable ignored) {
                }
            }
        } finally {
            try {
                // Closes whichever DataSource is current, including a reopened ranged one.
                input.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Synchronized so concurrent callers share one server; an open server is reused, while a
     * closed one is replaced by a new server on a fresh port.
     */
    public final synchronized RelayServer ensureServer() throws IOException {
        if (this.disposed.get()) {
            throw new IllegalStateException("The Cast media relay is no longer available.");
        }
        RelayServer relayServer = this.server;
        if (relayServer != null && !relayServer.socket.isClosed()) {
            return relayServer;
        }
        Inet4Address address = findLocalAddress();
        if (address == null) {
            throw new IllegalStateException("Connect this phone and Cast device to the same Wi-Fi network.");
        }
        // Port 0 takes any free port; binding to the chosen address listens only there, with a
        // backlog of 50 pending connections.
        ServerSocket serverSocket = new ServerSocket(0, 50, address);
        RelayServer created = new RelayServer(serverSocket, address);
        // Published before the accept task starts, so isRelayUrl and buildProxyUrl use the new
        // address and port.
        this.server = created;
        this.serverExecutor.execute(new RelayServerTask(this, created, (byte) 9));
        return created;
    }

    /**
     * Answers one request from an upstream OkHttp response, trying in order subtitle conversion,
     * playlist rewrite on GET, streamed pass-through, segment inspection on GET and plain
     * pass-through. A final URL that cannot be parsed throws URISyntaxException to the caller.
     */
    public final void serveMedia(BufferedOutputStream out, Response response, String method, String url,
                                 RelayServer server, CastSource castSource) throws IOException, URISyntaxException {
        ResponseBody body = response.body();
        String contentType = response.header("Content-Type");
        String finalUrl = response.request().url().toString();
        boolean playlist;
        // A Content-Type containing mpegurl in any case marks a playlist; otherwise the path of
        // the final URL after redirects has to end with .m3u8.
        if (contentType == null || !StringsKt.contains(contentType, "mpegurl", true)) {
            String path = new URI(finalUrl).getPath();
            playlist = StringsKt.endsWith(path, ".m3u8", true);
        } else {
            playlist = true;
        }
        SubtitleFormat subtitle = (SubtitleFormat) castSource.subtitleFormats.get(url);
        String reasonText = "OK";
        // Only successful responses are converted; an upstream error for a subtitle falls through
        // to the later branches.
        if (subtitle != null && response.isSuccessful() && body != null) {
            // A declared length over 32 MiB is refused at once; for an unknown length (-1),
            // request(32 MiB + 1) returns false only when the body ends within the limit, so a 40
            // MiB body without Content-Length is also refused.
            if (body.contentLength() <= MAX_SUBTITLE_BYTES && !body.source().request(MAX_SUBTITLE_BYTES + 1L)) {
                String stringValue = SubtitleConverter.convert(body.string(), subtitle);
                Charset charset = StandardCharsets.UTF_8;
                byte[] bytes = stringValue.getBytes(charset);
                Map<String, String> singletonMap = Collections.singletonMap("Content-Type", "text/vtt; charset=utf-8");
                // Converted text always goes out as a fresh 200 with text/vtt.
                writeResponseHeaders(out, 200, "OK", singletonMap, (long) bytes.length);
                if (method.equals("GET")) {
                    out.write(bytes);
                }
                out.flush();
                return;
            }
            throw new IllegalArgumentException("The subtitle file is too large to convert for Cast.");
        }
        // Playlists are rewritten only on GET, keeping the upstream status, reason and
        // Content-Type, with Content-Length from the rewritten text; HEAD for a playlist falls
        // through to the later branches.
        if (playlist && method.equals("GET") && body != null) {
            String bodyText = body.string();
            String converted = HlsPlaylistParser.rewritePlaylist(bodyText, finalUrl, castSource.audioLanguage,
                    new RelayUrlMapper(this, server, castSource, (byte) 0));
            Charset charset = StandardCharsets.UTF_8;
            byte[] bytes = converted.getBytes(charset);
            int code = response.code();
            String reason = response.message();
            Map<String, String> singletonMap = Collections.singletonMap("Content-Type",
                    contentType == null ? "application/vnd.apple.mpegurl" : contentType);
            writeResponseHeaders(out, code, reason, singletonMap, (long) bytes.length);
            out.write(bytes);
            out.flush();
            return;
        }
        // Streamed URLs pass through as they arrive with ranges refused; transport-stream ones are
        // relabelled video/mp2t, and the upstream length is passed on when known.
        boolean streamed = castSource.streamedUrls.contains(url);
        if (streamed && body != null) {
            int code = response.code();
            String reason = response.message();
            if (castSource.transportStreamUrls.contains(url)) {
                contentType = "video/mp2t";
            } else if (contentType == null) {
                contentType = "application/octet-stream";
            }
            Map headers = MapsKt.mapOf(new Pair("Content-Type", contentType),
                    new Pair("Accept-Ranges", "none"));
            long size = body.contentLength();
            writeResponseHeaders(out, code, reason, headers, size < 0L ? null : Long.valueOf(size));
            if (method.equals("GET")) {
                body.byteStream().transferTo(out);
            }
            out.flush();
            return;
        }
        // Segments are inspected only on GET; HEAD for a segment takes the plain pass-through at
        // the end.
        if (castSource.segmentUrls.contains(url) && method.equals("GET") && body != null) {
            InputStream input = body.byteStream();
            byte[] firstBytes = new byte[64 * 1024];
            int read;
            int count;
            // Fills up to 64 KiB, looping because one read may return fewer bytes; read ends as
            // the count actually received.
            for (read = 0; read < firstBytes.length; read += count) {
                count = input.read(firstBytes, read, firstBytes.length - read);
                if (count == -1) {
                    break;
                }
            }
            long size = body.contentLength();
            Long length = size < 0L ? null : Long.valueOf(size);
            // The sync offset is searched in the bytes read, given the full upstream length when
            // known.
            Integer synchronizationOffset = AvcLevels.findTsSyncOffset(Arrays.copyOf(firstBytes, read), length);
            // Image-typed data with no sync offset is answered with 502 instead of being relayed
            // as an image.
            if (synchronizationOffset == null && contentType != null
                    && StringsKt.startsWith(contentType, "image/", true)) {
                Log.w(TAG, "Cast media segment did not contain a supported MPEG-TS payload.");
                writeTextResponse(out, 502, "Unsupported media segment");
                return;
            }
            if (synchronizationOffset != null) {
                // Leading bytes before the sync offset are dropped, and clampAvcLevel works in
                // place on the payload inside the first 64 KiB.
                int alignedPayloadLength = AvcLevels.clampAvcLevel(firstBytes, synchronizationOffset,
                        read - synchronizationOffset.intValue());
                // Altered bytes invalidate the upstream range headers, so the segment is sent whole.
                boolean changedSegmentBytes = synchronizationOffset.intValue() > 0
                        || (contentType != null && StringsKt.startsWith(contentType, "image/", true))
                        || alignedPayloadLength > 0;
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("Content-Type", "video/mp2t");
                if (!changedSegmentBytes) {
                    String acceptRanges = response.header("Accept-Ranges");
                    if (acceptRanges != null) {
                        headers.put("Accept-Ranges", acceptRanges);
                    }
                    String contentRange = response.header("Content-Range");
                    if (contentRange != null) {
                        headers.put("Content-Range", contentRange);
                    }
                }
                Map<String, String> builtHeaders = headers;
                int code;
                // Changed bytes give a plain 200 without the upstream reason; unchanged bytes keep
                // the upstream status, so a 206 stays 206 with its Content-Range.
                if (changedSegmentBytes) {
                    code = 200;
                } else {
                    code = response.code();
                    reasonText = response.message();
                }
                // Content-Length excludes the skipped prefix: a declared 1000000-byte segment with
                // sync offset 188 is sent as 999812 bytes.
                writeResponseHeaders(out, code, reasonText, builtHeaders,
                        length != null ? Long.valueOf(length.longValue() - synchronizationOffset.intValue()) : null);
                out.write(firstBytes, synchronizationOffset.intValue(), read - synchronizationOffset.intValue());
                // Past the first bytes, the rest of the stream is copied unchanged.
                input.transferTo(out);
                out.flush();
                return;
            }
            // No sync offset and not an image: the segment passes through unchanged, starting with
            // the bytes already read.
            Map<String, String> headers = new LinkedHashMap<>();
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
            String acceptRanges = response.header("Accept-Ranges");
            if (acceptRanges != null) {
                headers.put("Accept-Ranges", acceptRanges);
            }
            String contentRange = response.header("Content-Range");
            if (contentRange != null) {
                headers.put("Content-Range", contentRange);
            }
            writeResponseHeaders(out, response.code(), response.message(), headers, length);
            out.write(firstBytes, 0, read);
            input.transferTo(out);
            out.flush();
            return;
        }
        // Plain pass-through of the upstream status, reason, Content-Type, range headers and
        // declared length when known.
        Map<String, String> headers = new LinkedHashMap<>();
        if (contentType != null) {
            headers.put("Content-Type", contentType);
        }
        String acceptRanges = response.header("Accept-Ranges");
        if (acceptRanges != null) {
            headers.put("Accept-Ranges", acceptRanges);
        }
        String contentRange = response.header("Content-Range");
        if (contentRange != null) {
            headers.put("Content-Range", contentRange);
        }
        Map<String, String> builtHeaders = headers;
        Long length;
        if (body != null) {
            long size = body.contentLength();
            length = size < 0L ? null : Long.valueOf(size);
        } else {
            length = null;
        }
        writeResponseHeaders(out, response.code(), response.message(), builtHeaders, length);
        if (method.equals("GET") && body != null) {
            // try-with-resources closes the body stream after copying, also when a write fails.
            try (InputStream input = body.byteStream()) {
                input.transferTo(out);
            }
        }
        out.flush();
    }

    /**
     * Returns the first IPv4 address that is neither loopback nor link-local, or null when the
     * network has no link properties or no such address.
     */
    public final Inet4Address findAddressOf(Network network) {
        LinkProperties linkProperties = this.connectivityManager.getLinkProperties(network);
        if (linkProperties == null) {
            return null;
        }
        List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();
        if (linkAddresses == null) {
            return null;
        }
        Sequence<LinkAddress> addresses = CollectionsKt.asSequence(linkAddresses);
        Function1<LinkAddress, InetAddress> mapper = LinkAddress::getAddress;
        Sequence<InetAddress> mapped = SequencesKt.map(addresses, mapper);
        Sequence<InetAddress> filtered = SequencesKt.filter(mapped, address -> address instanceof Inet4Address);
        Iterator<InetAddress> iterator = filtered.iterator();
        while (iterator.hasNext()) {
            Inet4Address address = (Inet4Address) iterator.next();
            if (!address.isLoopbackAddress() && !address.isLinkLocalAddress()) {
                return address;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The networks a Cast device can share with the phone: Wi-Fi and Ethernet. */
    static final class NetworkPredicate implements Function1<Network, Boolean> {
        final CastMediaRelay relay;

        NetworkPredicate(CastMediaRelay relay, byte kind) {
            this.relay = relay;
        }

        @Override
        public Boolean invoke(Network network) {
            // A network whose capabilities are unavailable is excluded.
            NetworkCapabilities capabilities = relay.connectivityManager.getNetworkCapabilities(network);
            return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
        }
    }

    /** The byte range a request asks for: start, length and the resource's total length. */
    static final class RegexMatcher {
        final long start;
        final long length;
        final long total;

        RegexMatcher(long start, long length, long total) {
            this.start = start;
            this.length = length;
            this.total = total;
        }
    }

    static final class ListContent {
        /** A single "bytes=a-b", "bytes=a-" or "bytes=-n" range of a resource of {@code total} bytes; null for none. */
        static RegexMatcher parseRange(long total, String header) {
            // Without a header, or with an unknown (negative) total, the whole resource is served.
            if (header == null || total < 0L) {
                return null;
            }
            String spec = StringsKt.removePrefix(header.trim(), "bytes=");
            // A header without the bytes= prefix or with several ranges is refused, which
            // serveResource turns into 416.
            if (spec.equals(header.trim()) || spec.contains(",")) {
                throw new IllegalArgumentException("Unsupported range " + header);
            }
            String first = StringsKt.substringBefore(spec, '-', spec).trim();
            String last = StringsKt.substringAfter(spec, '-', "").trim();
            long start;
            long end;
            if (first.isEmpty()) {
                // Suffix form: for total 1000, -200 gives 800 to 999 and -2000 is clamped to 0 to
                // 999.
                start = Math.max(0L, total - Long.parseLong(last));
                end = total - 1L;
            } else {
                // For total 1000, 500- gives 500 to 999 and 0-5000 is clamped to 0 to 999; a
                // non-numeric bound throws NumberFormatException.
                start = Long.parseLong(first);
                end = last.isEmpty() ? total - 1L : Math.min(Long.parseLong(last), total - 1L);
            }
            // A start at or past the end, such as 1000- on 1000 bytes, or an end before the start
            // is unsatisfiable.
            if (start > end || start >= total) {
                throw new IllegalArgumentException("Unsatisfiable range " + header);
            }
            // Length counts both ends: 0-499 gives 500.
            return new RegexMatcher(start, end - start + 1L, total);
        }
    }

    static final class SubtitleSupport {
        /** The format a side-loaded subtitle is converted from for the receiver (WebVTT needs none). */
        static SubtitleFormat formatFor(String uri, String mimeType) {
            // The MIME type is checked before the path's extension in any case; a WebVTT or
            // unknown track gives null and is relayed without conversion.
            String path = Uri.parse(uri).getPath();
            if (MimeTypes.TEXT_SSA.equals(mimeType) || path != null && (StringsKt.endsWith(path, ".ass", true) || StringsKt.endsWith(path, ".ssa", true))) {
                return SubtitleFormat.ASS;
            }
            if (MimeTypes.APPLICATION_SUBRIP.equals(mimeType) || path != null && StringsKt.endsWith(path, ".srt", true)) {
                return SubtitleFormat.SRT;
            }
            return null;
        }
    }

    /** Maps a playlist's (resolved) URL to its relay URL; segments are registered as segments. */
    static final class RelayUrlMapper implements Function2<String, Boolean, String> {
        final CastMediaRelay relay;
        final RelayServer server;
        final CastSource source;

        RelayUrlMapper(CastMediaRelay relay, RelayServer server, CastSource source, byte kind) {
            this.relay = relay;
            this.server = server;
            this.source = source;
        }

        @Override
        public String invoke(String url, Boolean segment) {
            // Segment URLs take mask 112 and are registered as segments, others take 120 and are
            // registered only as relayed; each call adds the URL to the source's relayedUrls.
            return buildProxyUrl(relay, server, source, url, false, false, null, segment ? 112 : 120);
        }
    }
}
