/*
 * Runs the relay's local HTTP server. Tag 9 is the accept loop: while the relay is not disposed,
 * it accepts connections and hands each one to the worker executor as a tag 10 task. Tag 10
 * answers one request per connection. It parses the request line and headers and accepts only
 * OPTIONS, GET and HEAD on paths of the form /cast/source/encoded-target with an optional fourth
 * segment. It checks the target against the source's relayed URLs, then serves it from the
 * source's data source factory or proxies it through OkHttp. Each socket is listed in openSockets
 * while it is handled and is closed after one response.
 */
package unnamed;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The relay's server tasks (TaskRunnable3 kinds 9 and 10 in the first commit): kind 9 accepts connections while the
 * relay lives, kind 10 answers one request on a connection.
 */
public final class RelayServerTask implements Runnable {

    /**
     * first and second are cast by tag: the relay and its RelayServer for 9, the relay and an
     * accepted Socket for 10.
     */
    public final Object first;

    public final Object second;

    /**
     * Selects the branch of run; any other tag returns at once.
     */
    public final byte tag;

    public RelayServerTask(Object first, Object second, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (tag) {
            case 9:
                CastMediaRelay castMediaRelay = (CastMediaRelay) first;
                RelayServer relayServer = (RelayServer) second;
                // Checked before each accept. Because accept blocks, disposal takes effect only
                // when a connection arrives or the socket is closed, which makes accept throw.
                while (!castMediaRelay.disposed.get()) {
                    ServerSocket serverSocket = relayServer.socket;
                    if (serverSocket.isClosed()) {
                        return;
                    }
                    try {
                        // Each connection is handled on the worker executor, so the loop goes
                        // straight back to accept.
                        Socket socketAccept = serverSocket.accept();
                        castMediaRelay.workerExecutor.execute(new RelayServerTask(castMediaRelay, socketAccept, (byte) 10));
                    } catch (Exception unused) {
                        // An accept failure closes the server socket if it is still open, so the
                        // isClosed check ends the loop on its next pass.
                        if (!serverSocket.isClosed()) {
                            try {
                                serverSocket.close();
                            } catch (Throwable unused2) {
                            }
                        }
                    }
                }
                return;
            case 10:
                CastMediaRelay castMediaRelay2 = (CastMediaRelay) first;
                Socket socket = (Socket) second;
                // Throws NullPointerException for a null socket before it is registered.
                socket.getClass();
                // Registered so the relay can reach it while it is in use; the outer finally
                // always removes it.
                castMediaRelay2.openSockets.add(socket);
                try {
                    try {
                        request:
                        {
                            // A read that waits more than 30 seconds for the client throws and
                            // ends the request.
                            socket.setSoTimeout(30000);
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(socket.getInputStream());
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(socket.getOutputStream());
                            String requestLine = CastMediaRelay.readLine(bufferedInputStream);
                            // A null request line ends the request with no response.
                            if (requestLine == null) {
                                break request;
                            }
                            // The line is split on single spaces: GET /cast/S/U HTTP/1.1 gives
                            // four parts. Fewer than two means there is no target, which gets 400.
                            List requestParts = StringsKt.split(requestLine, new char[]{' '}, false, 0);
                            if (requestParts.size() < 2) {
                                // A failed error response is ignored; the socket is closed below
                                try {
                                    CastMediaRelay.writeTextResponse(bufferedOutputStream, 400, "Bad Request");
                                } catch (Throwable ignored) {
                                }
                                break request;
                            }
                            // Uppercasing with Locale.ROOT makes a lowercase get match GET
                            // whatever the device locale.
                            String method = ((String) requestParts.get(0)).toUpperCase(Locale.ROOT);
                            method.getClass();
                            // The header block is read before any response is written. Lookups
                            // below use the lowercase key range.
                            Map<String, String> headers = CastMediaRelay.readHeaders(bufferedInputStream);
                            if (method.equals("OPTIONS")) {
                                // OPTIONS gets 204 with no extra headers and zero length, and is
                                // flushed at once because nothing else is written.
                                CastMediaRelay.writeResponseHeaders(bufferedOutputStream, 204, "No Content", Collections.emptyMap(), 0L);
                                bufferedOutputStream.flush();
                                break request;
                            }
                            if (!method.equals("GET") && !method.equals("HEAD")) {
                                try {
                                    CastMediaRelay.writeTextResponse(bufferedOutputStream, 405, "Method Not Allowed");
                                } catch (Throwable ignored) {
                                }
                                break request;
                            }
                            // The query is dropped and the path is split on /, keeping only
                            // non-blank parts: /cast/S/U?x=1 yields cast, S and U.
                            List pathParts = StringsKt.split(StringsKt.substringBefore((String) requestParts.get(1), '?', (String) requestParts.get(1)), new char[]{'/'}, false, 0);
                            ArrayList segments = new ArrayList();
                            for (Object part : pathParts) {
                                if (!StringsKt.isBlank((String) part)) {
                                    segments.add(part);
                                }
                            }
                            // Only paths of three or four segments that start with cast are
                            // relayed; anything else gets 404.
                            if ((segments.size() != 3 && segments.size() != 4) || !Objects.equals(segments.get(0), "cast")) {
                                try {
                                    CastMediaRelay.writeTextResponse(bufferedOutputStream, 404, "Not Found");
                                } catch (Throwable ignored) {
                                }
                                break request;
                            }
                            // The second segment picks the registered source and the third is
                            // decoded into the target URL. A missing source and a null decode
                            // result both get 404.
                            CastSource castSource = (CastSource) castMediaRelay2.sourcesById.get(segments.get(1));
                            String targetUrl = CastMediaRelay.decodeBase64Url((String) segments.get(2));
                            if (castSource == null || targetUrl == null) {
                                try {
                                    CastMediaRelay.writeTextResponse(bufferedOutputStream, 404, "Not Found");
                                } catch (Throwable ignored) {
                                }
                                break request;
                            }
                            // Only http and https targets are relayed; an unparsable URL counts as not allowed
                            Object schemeAllowed;
                            try {
                                String scheme = new URI(targetUrl).getScheme();
                                schemeAllowed = StringsKt.equals(scheme, "http", true) || StringsKt.equals(scheme, "https", true);
                            } catch (Throwable schemeError) {
                                schemeAllowed = new Failure(schemeError);
                            }
                            if (schemeAllowed instanceof Failure) {
                                schemeAllowed = Boolean.FALSE;
                            }
                            // Even a well-formed http or https target must be listed in the
                            // source's relayedUrls, so only URLs registered for that source are
                            // fetched.
                            if (!((Boolean) schemeAllowed).booleanValue() || !castSource.relayedUrls.contains(targetUrl)) {
                                try {
                                    CastMediaRelay.writeTextResponse(bufferedOutputStream, 404, "Not Found");
                                } catch (Throwable ignored) {
                                }
                                break request;
                            }
                            boolean isHlsResource = castSource.streamedUrls.contains(targetUrl);
                            boolean isSegment = castSource.segmentUrls.contains(targetUrl);
                            boolean isSubtitle = castSource.subtitleFormats.containsKey(targetUrl);
                            // The label is used only in the warning log. The checks run in order:
                            // subtitle, then segment, then playlist by URL, then streamed HLS
                            // resource, else media.
                            String resourceKind = isSubtitle ? "converted subtitle" : isSegment ? "MPEG-TS segment" : CastMediaRelay.isPlaylistUrl(targetUrl) ? "HLS playlist" : isHlsResource ? "HLS resource" : "media resource";
                            // A source with its own data source factory is served through
                            // serveResource with the client's Range header, and OkHttp is not
                            // used.
                            if (castSource.dataSourceFactory != null) {
                                String range = (String) headers.get("range");
                                RelayServer relayServer2 = castMediaRelay2.server;
                                if (relayServer2 == null) {
                                    // A null server throws IllegalArgumentException, which the
                                    // outer handler logs as a failed request.
                                    throw new IllegalArgumentException("Required value was null.");
                                }
                                castMediaRelay2.serveResource(bufferedOutputStream, method, targetUrl, range, relayServer2, castSource);
                                break request;
                            }
                            // For segments and subtitles, HEAD is sent upstream as GET and the
                            // Range header below is not forwarded, so the upstream returns the
                            // full body. HEAD on a playlist or plain media stays HEAD.
                            String upstreamMethod = (!method.equals("HEAD") || (!isSegment && !isSubtitle)) ? method : "GET";
                            Request.Builder bridge = new Request.Builder();
                            bridge.url(targetUrl);
                            bridge.method(upstreamMethod, null);
                            Iterator it = castSource.headers.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                String headerName = (String) entry.getKey();
                                String headerValue = (String) entry.getValue();
                                // The source's stored headers are copied except Host, which OkHttp
                                // sets from the target URL.
                                if (!StringsKt.equals(headerName, "Host", true)) {
                                    bridge.addHeader(headerName, headerValue);
                                }
                            }
                            String requestRange = (String) headers.get("range");
                            if (requestRange != null) {
                                // Range is forwarded only for plain media, playlists and HLS
                                // resources, so those can be fetched in part.
                                String forwardedRange = (isSegment || isSubtitle) ? null : requestRange;
                                if (forwardedRange != null) {
                                    bridge.addHeader("Range", forwardedRange);
                                }
                            }
                            Request upstreamRequest = bridge.build();
                            // A 502 is only sent when the upstream could not be opened
                            boolean upstreamOpened = false;
                            Call upstreamConnection = null;
                            try {
                                // fetchUpstream also returns the Call, so the finally block can
                                // remove it from activeCalls even when serving fails partway.
                                Pair<Call, Response> entryPair = castMediaRelay2.fetchUpstream(upstreamRequest, castSource, isSegment);
                                upstreamConnection = entryPair.getFirst();
                                Response response = entryPair.getSecond();
                                upstreamOpened = true;
                                try {
                                    RelayServer relayServer3 = castMediaRelay2.server;
                                    if (relayServer3 == null) {
                                        throw new IllegalArgumentException("Required value was null.");
                                    }
                                    castMediaRelay2.serveMedia(bufferedOutputStream, response, method, targetUrl, relayServer3, castSource);
                                } catch (Throwable serveError) {
                                    // If serving throws, closeFinally closes the response, adding
                                    // any close failure to the serving error as suppressed, and
                                    // the error is rethrown to the catch below.
                                    CloseableKt.closeFinally(response, serveError);
                                    throw serveError;
                                }
                                // On success the response is closed here, which releases its body.
                                response.close();
                            } catch (Exception e) {
                                // A dropped connection is not reported
                                if (!(e instanceof SocketException)) {
                                    // Other failures are logged with the resource's label; a 502
                                    // is attempted only if the upstream never opened.
                                    Log.w("CastMediaRelay", "Unable to relay Cast " + resourceKind + ".", e);
                                    if (!upstreamOpened) {
                                        try {
                                            CastMediaRelay.writeTextResponse(bufferedOutputStream, 502, "Bad Gateway");
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                }
                            } finally {
                                if (upstreamConnection != null) {
                                    ConcurrentHashMap.KeySetView keySetView = castMediaRelay2.activeCalls;
                                    keySetView.getClass();
                                    // RelayCallListener also removes the call; whichever removal
                                    // runs first, the call ends up out of the set.
                                    keySetView.remove(upstreamConnection);
                                }
                            }
                        }
                    } catch (Throwable requestError) {
                        // Any error while handling closes the socket with that error attached and
                        // is rethrown to the outer handlers. On a normal exit the next statement
                        // closes the socket.
                        CloseableKt.closeFinally(socket, requestError);
                        throw requestError;
                    }
                    socket.close();
                } catch (SocketException unused4) {
                } catch (Exception e2) {
                    // SocketException is swallowed by the handler above; any other failure is
                    // logged here.
                    Log.w("CastMediaRelay", "Unable to handle Cast media request.", e2);
                } finally {
                    // Runs on every path, so a handled connection never stays in openSockets.
                    castMediaRelay2.openSockets.remove(socket);
                }
                return;
            default:
                return;
        }
    }
}
