// Stand-in for the servers the app calls, which can't be reached here: its own backend
// (api.streaming.example, api.example, api.backup.example, api.nexaview.example, service.example,
// open.media-hub.example, media.example), AniList GraphQL (graphql.anilist.co) and the MyAnimeList
// v2 API (api.myanimelist.net). One HTTP server on 127.0.0.1; the app reaches it when the system
// property soltetor.backend names it (com.soltetor.remote.BackendOverride), which sends
// https://HOST/path to http://127.0.0.1:PORT/HOST/path. The first path segment picks the host.
//
// Standalone: java -cp <classes>:stubs/server/resources com.soltetor.stubs.StubServer [--port 8787]
// In-process (tests): StubServer s = StubServer.start(0); System.setProperty("soltetor.backend", s.baseUrl());
package com.soltetor.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Answers for every stood-in host from one loopback HTTP server. serve() decodes the path, and its
 * first segment picks the host's handler; the remaining segments go to that handler as a Req. A
 * null reply becomes a 404 envelope, an IllegalArgumentException becomes 400, and any other
 * failure becomes 500. range() then cuts a 200 non-JSON reply down to one requested byte range,
 * giving 206, or 416 when the range can't be met. The Catalogue, Streams and Accounts are built
 * once in the constructor and shared by all eight pool threads, so their state lasts only as long
 * as one server.
 */
public final class StubServer {
    /** One request, with the original host split off the path. */
    static final class Req {
        final String method;
        final String host;
        final List<String> path;
        final Map<String, String> query;
        final String rawQuery;
        final HttpExchange exchange;
        final byte[] body;

        Req(HttpExchange ex, String host, List<String> path, String rawQuery, byte[] body) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.host = host;
            this.path = path;
            this.rawQuery = rawQuery;
            this.query = parseForm(rawQuery);
            this.body = body;
        }

        String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
        String seg(int k) { return k < path.size() ? path.get(k) : null; }
        String text() { return new String(body, StandardCharsets.UTF_8); }
        Map<String, Object> json() {
            String t = text().trim();
            return t.isEmpty() ? new LinkedHashMap<>() : Json.obj(Json.parse(t));
        }
        boolean is(String m, String... p) { return method.equals(m) && path.equals(Arrays.asList(p)); }
    }

    /** A reply: status, content type, bytes and extra headers. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        /** The backend's envelope (com.soltetor.remote.model.Response): data, success, message, status. */
        static Reply ok(Object data) {
            return json(200, Json.map("data", data, "success", true, "message", null, "status", "OK"));
        }

        static Reply fail(int code, String status, String message) {
            return json(code, Json.map("data", null, "success", false, "message", message, "status", status));
        }

        static Reply notFound() { return fail(404, "NOT_FOUND", "Not found"); }
        static Reply badRequest(String m) { return fail(400, "BAD_REQUEST", m); }
        static Reply unauthorized() { return fail(401, "UNAUTHORIZED", "Unauthorized"); }
    }

    interface Handler { Reply handle(Req r) throws Exception; }

    private final HttpServer http;
    private final Map<String, Handler> hosts = new LinkedHashMap<>();
    private final Accounts accounts;

    private StubServer(int port) throws IOException {
        Catalogue catalogue = Catalogue.load();
        Streams streams = new Streams(catalogue);
        accounts = new Accounts(catalogue);
        hosts.put("api.streaming.example", r -> catalogue.streaming(r, streams));
        hosts.put("api.example", r -> catalogue.api(r, streams, accounts));
        hosts.put("media.example", streams::media);
        hosts.put("api.backup.example", accounts::backup);
        hosts.put("api.nexaview.example", accounts::nexaview);
        hosts.put("service.example", accounts::reports);
        hosts.put("open.media-hub.example", accounts::updates);
        hosts.put("graphql.anilist.co", accounts::anilist);
        hosts.put("api.myanimelist.net", accounts::mal);
        // Listens over plain HTTP with no TLS, unlike the https addresses of the hosts it stands
        // for.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(8, t -> {
            Thread th = new Thread(t, "stub-server");
            th.setDaemon(true);
            return th;
        }));
        http.start();
    }

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    /** The value for the soltetor.backend setting. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); }

    /** The bug reports received so far, as sent (with the id and time the server gave them). */
    public List<Map<String, Object>> reports() { return accounts.reports(); }

    public static void main(String[] args) throws IOException {
        int port = 8787;
        for (int k = 0; k < args.length; k++) if (args[k].equals("--port")) port = Integer.parseInt(args[++k]);
        StubServer s = start(port);
        System.out.println("Stand-in server on " + s.baseUrl() + "  (run the app with -Dsoltetor.backend=" + s.baseUrl() + ")");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String raw = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<>();
            for (String p : raw.split("/")) if (!p.isEmpty()) segs.add(URLDecoder.decode(p, StandardCharsets.UTF_8));
            Handler h = segs.isEmpty() ? null : hosts.get(segs.get(0));
            if (h == null) {
                reply = Reply.notFound();
            } else {
                byte[] body;
                try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
                Req r = new Req(ex, segs.get(0), segs.subList(1, segs.size()), ex.getRequestURI().getRawQuery(), body);
                reply = h.handle(r);
                if (reply == null) reply = Reply.notFound();
            }
        } catch (IllegalArgumentException e) {
            reply = Reply.badRequest(e.getMessage());
        } catch (Exception e) {
            reply = Reply.fail(500, "SERVER_ERROR", String.valueOf(e));
        }
        reply = range(ex, reply);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head) try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
        ex.close();
    }

    /** Byte ranges ("Range: bytes=a-b") of media answers, as the players ask for them. */
    private static Reply range(HttpExchange ex, Reply reply) {
        String range = ex.getRequestHeaders().getFirst("Range");
        if (reply.status != 200 || range == null || !range.startsWith("bytes=") || reply.type.startsWith("application/json")) return reply;
        String[] ab = range.substring(6).split("-", -1);
        int n = reply.body.length;
        try {
            int from = ab[0].isEmpty() ? Math.max(0, n - Integer.parseInt(ab[1])) : Integer.parseInt(ab[0]);
            int to = ab[0].isEmpty() || ab[1].isEmpty() ? n - 1 : Math.min(n - 1, Integer.parseInt(ab[1]));
            if (from >= n || from > to) {
                Reply r = new Reply(416, reply.type, new byte[0]);
                r.headers.put("Content-Range", "bytes */" + n);
                return r;
            }
            Reply r = new Reply(206, reply.type, Arrays.copyOfRange(reply.body, from, to + 1));
            r.headers.put("Content-Range", "bytes " + from + "-" + to + "/" + n);
            return r;
        } catch (NumberFormatException e) {
            return reply;
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String part : raw.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/" + name)) {
            if (in == null) throw new IOException("Missing stand-in data " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
