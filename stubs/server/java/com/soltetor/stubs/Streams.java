// Stand-in for the app's media CDN (media.example) and the stream part of its backend: the server
// lists, the sources of an episode (SourcesResponse: sources, tracks, skips, downloads, headers,
// playback = the "Shiro" plan, punchPlayback = the "Punch" plan), and the media they point to.
// Playlists are short HLS VOD lists of three 2-second MPEG-TS segments (silent MPEG audio) made on the
// fly. Each provider's bytes are sent in the form the app's decoders read:
//  - plain ("mimi" and the rest): /anime/stream/... with an ast= token whose first JWT part carries
//    exp (AnimeStreamResolver.isUrlFresh);
//  - Shiro: the playlist is base64 of the text XORed with the playlist key, segments are .png files:
//    a PNG wrapper of pngHeaderBytes, then the TS bytes XORed with the segment key (EncryptedDataSource);
//  - Punch: the playlist is a 12-byte IV + AES-GCM of the text under HMAC-SHA256(HMAC-SHA256(name,
//    key), 0x01) (NetworkUtils.getJsonMediaRequest); segments are XORed with the AES-CTR keystream of
//    NetworkUtils.deriveKeystream, computed here as that code computes it.
// Images (covers, banners, thumbnails) are small solid PNGs; subtitles are WebVTT.
package com.soltetor.stubs;

import com.soltetor.stubs.StubServer.Reply;
import com.soltetor.stubs.StubServer.Req;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Issues episode sources and then serves the media they point to. sources() signs a token for the
 * plain route. For the shiro or punch server it also stores a Plan under an id from a counter,
 * with random keys and a six-hour expiry. media() routes GET and HEAD requests by their first path
 * segment. It checks the token, or looks up the plan, and answers 403 when the plan is unknown, of
 * the wrong kind or expired. It builds every playlist and segment afresh on each request, then
 * wraps or encrypts it as the plan says. Plans live only in the in-memory map, so none survive a
 * restart. Segment bytes depend only on the segment index, so every episode plays the same silent
 * audio.
 */
final class Streams {
    static final int SEGMENTS = 3;
    static final int SEGMENT_SECONDS = 2;
    static final int PNG_HEADER_BYTES = 33;
    static final int WEBP_HEADER_BYTES = 20;
    static final int CLEAR_SYNC_BYTE = 0x47;
    static final int PLAYLIST_MAX_BYTES = 64 * 1024;
    static final long SEGMENT_MAX_BYTES = 8L * 1024 * 1024;
    static final int PUNCH_KEYSTREAM_BYTES = 4096;

    /** One issued Shiro or Punch plan: which episode, and its keys. */
    static final class Plan {
        final String kind;
        final Map<String, Object> anime;
        final int episode;
        final byte[] key1;
        final byte[] key2;
        final String name;
        final long expires;

        Plan(String kind, Map<String, Object> anime, int episode, byte[] key1, byte[] key2, String name, long expires) {
            this.kind = kind; this.anime = anime; this.episode = episode;
            this.key1 = key1; this.key2 = key2; this.name = name; this.expires = expires;
        }
    }

    private final Catalogue catalogue;
    private final SecureRandom random = new SecureRandom();
    private final byte[] tokenSecret = new byte[32];
    private final Map<Integer, Plan> plans = new ConcurrentHashMap<>();
    private final AtomicInteger nextPlan = new AtomicInteger(1);

    Streams(Catalogue catalogue) {
        this.catalogue = catalogue;
        random.nextBytes(tokenSecret);
    }

    /** The servers of an episode (AnimeRemoteApi.fetchServers), named as the player's server picker names them. */
    static Map<String, Object> servers() {
        List<Object> sub = new ArrayList<>();
        sub.add(Json.map("name", "mimi", "description", "Hard sub, Fastest, High quality", "softSub", false));
        sub.add(Json.map("name", "shiro", "description", "Soft sub, Good, Multi quality", "softSub", true));
        sub.add(Json.map("name", "punch", "description", "Hard sub, Fastest, High quality", "softSub", false));
        List<Object> dub = new ArrayList<>();
        dub.add(Json.map("name", "shiro", "description", "Soft sub, Good, Multi quality", "softSub", true));
        return Json.map("sub", sub, "dub", dub, "raw", new ArrayList<>());
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        if (b[0] == 0) b[0] = 1;
        return b;
    }

    private static String b64(byte[] b) { return Base64.getEncoder().encodeToString(b); }

    /** SourcesResponse for one episode, server and audio. */
    Map<String, Object> sources(Map<String, Object> a, int ep, String server, String audio) throws Exception {
        long now = Catalogue.now();
        long expires = now + 6 * 3600;
        String animeId = String.valueOf(a.get("id"));
        String plain = "https://media.example/anime/stream/" + animeId + "/" + ep + "/" + audio + "/index.m3u8?ast=" + token(animeId, ep, expires);
        String url = plain;
        Object shiro = null;
        Object punch = null;
        if (server.equalsIgnoreCase("shiro")) {
            int id = nextPlan.getAndIncrement();
            Plan p = new Plan("shiro", a, ep, bytes(16), bytes(16), null, expires);
            plans.put(id, p);
            url = "https://media.example/shiro/" + id + "/index.m3u8";
            shiro = Json.map("protocol", "shiro-v1", "issuedAtEpochSeconds", now, "expiresAtEpochSeconds", expires,
                    "playlist", Json.map("type", "base64-xor", "key", b64(p.key1), "maxBytes", PLAYLIST_MAX_BYTES),
                    "segment", Json.map("type", "wrapped-xor", "key", b64(p.key2), "pngHeaderBytes", PNG_HEADER_BYTES,
                            "webpHeaderBytes", WEBP_HEADER_BYTES, "clearSyncByte", CLEAR_SYNC_BYTE, "maxBytes", SEGMENT_MAX_BYTES),
                    "allowedHostSuffixes", List.of("media.example"), "fallbackUrl", plain);
        } else if (server.equalsIgnoreCase("punch")) {
            int id = nextPlan.getAndIncrement();
            Plan p = new Plan("punch", a, ep, bytes(32), null, "punch-" + id, expires);
            plans.put(id, p);
            String path = "/p/" + id + "/" + now + "/" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes(12)) + "/index.m3u8";
            url = "https://media.example" + path;
            punch = Json.map("protocol", "punch-v1", "issuedAtEpochSeconds", now, "expiresAtEpochSeconds", expires,
                    "name", p.name, "key", b64(p.key1), "size", PUNCH_KEYSTREAM_BYTES, "maxBytes", PLAYLIST_MAX_BYTES,
                    "allowedHosts", List.of("media.example"), "flags", 0, "timestamp", now, "fallbackUrl", plain);
        }
        int length = (int) Json.num(a.get("duration"), 24) * 60;
        List<Object> tracks = new ArrayList<>();
        if (!audio.equalsIgnoreCase("dub") || server.equalsIgnoreCase("shiro")) {
            tracks.add(Json.map("id", "en", "url", "https://media.example/subs/" + animeId + "/" + ep + "/en.vtt",
                    "lang", "en", "label", "English", "default", true));
        }
        List<Object> sourceList = new ArrayList<>();
        sourceList.add(Json.map("url", url, "quality", "auto", "label", "Auto", "type", "application/x-mpegURL"));
        List<Object> downloads = new ArrayList<>();
        downloads.add(Json.map("url", plain, "quality", "720p", "label", "720p", "type", "application/x-mpegURL"));
        return Json.map("sources", sourceList, "tracks", tracks,
                "skips", Json.map("intro", Json.map("start", 60, "end", 150), "outro", Json.map("start", length - 90, "end", length)),
                "downloads", downloads, "headers", Json.map(), "playback", shiro, "punchPlayback", punch);
    }

    // ---- ast tokens (JWT form; exp in the first part, which is the part the app reads) ----

    private String token(String animeId, int ep, long exp) throws Exception {
        Base64.Encoder u = Base64.getUrlEncoder().withoutPadding();
        String head = u.encodeToString(Json.write(Json.map("alg", "HS256", "typ", "JWT", "exp", exp)).getBytes(StandardCharsets.UTF_8));
        String body = u.encodeToString(Json.write(Json.map("sub", animeId + "/" + ep, "exp", exp)).getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + u.encodeToString(hmac(tokenSecret, (head + "." + body).getBytes(StandardCharsets.UTF_8)));
    }

    private boolean tokenValid(String token, String animeId, int ep) {
        try {
            String[] p = token.split("\\.");
            if (p.length != 3) return false;
            byte[] sig = Base64.getUrlDecoder().decode(p[2]);
            if (!MessageDigest.isEqual(sig, hmac(tokenSecret, (p[0] + "." + p[1]).getBytes(StandardCharsets.UTF_8)))) return false;
            Map<String, Object> claims = Json.obj(Json.parse(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)));
            return (animeId + "/" + ep).equals(claims.get("sub")) && Json.num(claims.get("exp"), 0) > Catalogue.now();
        } catch (Exception e) {
            return false;
        }
    }

    static byte[] hmac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return mac.doFinal(data);
    }

    // ---- media.example ----

    Reply media(Req r) throws Exception {
        if (!r.method.equals("GET") && !r.method.equals("HEAD")) return null;
        String s0 = r.seg(0);
        if (s0 == null) return null;
        if (s0.equals("images") && r.path.size() == 3) {
            Map<String, Object> a = catalogue.byId(r.seg(1));
            return a == null ? null : new Reply(200, "image/png", png(String.valueOf(a.get("color")), r.seg(2).startsWith("banner") ? 32 : 16, 16));
        }
        if (s0.equals("subs") && r.path.size() == 4) {
            Map<String, Object> a = catalogue.byId(r.seg(1));
            int ep = epOf(r.seg(2));
            if (a == null || ep < 1 || ep > Catalogue.total(a)) return null;
            String title = String.valueOf(Json.arr(a.get("episodes")).get(ep - 1));
            String vtt = "WEBVTT\n\n00:00:00.500 --> 00:00:02.500\n" + title + "\n\n00:00:03.000 --> 00:00:05.500\n"
                    + Json.obj(a.get("title")).get("userPreferred") + " - " + ep + "\n";
            return new Reply(200, "text/vtt", vtt.getBytes(StandardCharsets.UTF_8));
        }
        if (s0.equals("anime") && r.path.size() == 6 && r.seg(1).equals("stream")) {
            Map<String, Object> a = catalogue.byId(r.seg(2));
            int ep = epOf(r.seg(3));
            if (a == null || ep < 1 || ep > Catalogue.aired(a)) return null;
            String ast = r.query.get("ast");
            if (ast == null || !tokenValid(ast, String.valueOf(a.get("id")), ep)) return Reply.fail(403, "FORBIDDEN", "Expired stream token");
            String base = "https://media.example/anime/stream/" + a.get("id") + "/" + ep + "/" + r.seg(4) + "/";
            if (r.seg(5).equals("index.m3u8")) return playlist(base, ".ts?ast=" + ast);
            int n = segment(r.seg(5), ".ts");
            return n < 0 ? null : new Reply(200, "video/mp2t", ts(n));
        }
        if (s0.equals("shiro") && r.path.size() == 3) {
            Plan p = plan(r.seg(1), "shiro");
            if (p == null) return Reply.fail(403, "FORBIDDEN", "Unknown or expired plan");
            if (r.seg(2).equals("index.m3u8")) {
                byte[] text = playlistText("https://media.example/shiro/" + r.seg(1) + "/", ".png");
                return new Reply(200, "application/vnd.apple.mpegurl", Base64.getEncoder().encode(xor(text, p.key1, 0)));
            }
            int n = segment(r.seg(2), ".png");
            if (n < 0) return null;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(pngWrapper());
            out.write(xor(ts(n), p.key2, 0));
            return new Reply(200, "image/png", out.toByteArray());
        }
        if (s0.equals("p") && r.path.size() == 5 && r.seg(4).equals("index.m3u8")) {
            Plan p = plan(r.seg(1), "punch");
            if (p == null) return Reply.fail(403, "FORBIDDEN", "Unknown or expired plan");
            byte[] text = playlistText("https://media.example/s/" + r.seg(1) + "/", ".ts");
            byte[] cipherKey = hmac(hmac(p.name.getBytes(StandardCharsets.UTF_8), p.key1), new byte[]{1});
            byte[] iv = bytes(12);
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(cipherKey, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = c.doFinal(text);
            return new Reply(200, "application/octet-stream", ByteBuffer.allocate(12 + sealed.length).put(iv).put(sealed).array());
        }
        if (s0.equals("s") && r.path.size() == 3) {
            Plan p = plan(r.seg(1), "punch");
            int n = segment(r.seg(2), ".ts");
            if (p == null || n < 0) return p == null ? Reply.fail(403, "FORBIDDEN", "Unknown or expired plan") : null;
            String path = r.exchange.getRequestURI().getRawPath().substring(("/" + r.host).length());
            return new Reply(200, "video/mp2t", xor(ts(n), keystream(path, p.key1), 0));
        }
        return null;
    }

    private Plan plan(String id, String kind) {
        try {
            Plan p = plans.get(Integer.parseInt(id));
            return p != null && p.kind.equals(kind) && p.expires > Catalogue.now() ? p : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int epOf(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    private static int segment(String name, String ext) {
        if (!name.startsWith("seg") || !name.endsWith(ext)) return -1;
        int n = epOf(name.substring(3, name.length() - ext.length()));
        return n >= 0 && n < SEGMENTS ? n : -1;
    }

    private static byte[] playlistText(String base, String suffix) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int n = 0; n < SEGMENTS; n++) b.append("#EXTINF:").append(SEGMENT_SECONDS).append(".0,\n").append(base).append("seg").append(n).append(suffix).append('\n');
        return b.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static Reply playlist(String base, String suffix) {
        return new Reply(200, "application/vnd.apple.mpegurl", playlistText(base, suffix));
    }

    static byte[] xor(byte[] data, byte[] key, long offset) {
        byte[] out = data.clone();
        for (int k = 0; k < out.length; k++) out[k] ^= key[(int) ((k + offset) % key.length)];
        return out;
    }

    /** NetworkUtils.deriveKeystream as the app has it: the path split as there, its first two parts dropped. */
    static byte[] keystream(String path, byte[] key) throws Exception {
        List<String> parts = new ArrayList<>();
        // The app splits with an empty delimiter set, which leaves the whole path as one part.
        if (!path.isEmpty()) parts.add(path);
        String logical = String.join("/", parts.subList(Math.min(2, parts.size()), parts.size()));
        byte[] nonce = Arrays.copyOf(Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(logical.getBytes(StandardCharsets.UTF_8)), 8), 16);
        Cipher c = Cipher.getInstance("AES/CTR/NoPadding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(nonce));
        return c.doFinal(new byte[PUNCH_KEYSTREAM_BYTES]);
    }

    // ---- media bytes ----

    /** The wrapper before a Shiro segment: the PNG signature and an IHDR chunk (33 bytes). */
    static byte[] pngWrapper() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        return out.toByteArray();
    }

    static byte[] png(String color, int w, int h) throws Exception {
        int rgb = Integer.parseInt(color.replace("#", ""), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) { raw.write(rgb >> 16); raw.write(rgb >> 8); raw.write(rgb); }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw.toByteArray()); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** Segment n: an MPEG-TS with PAT, PMT and one PES of silent MPEG-1 Layer III frames (32 kbit/s, 44.1 kHz, mono). */
    static byte[] ts(int n) {
        int frames = SEGMENT_SECONDS * 44100 / 1152;
        ByteArrayOutputStream es = new ByteArrayOutputStream();
        for (int f = 0; f < frames; f++) {
            byte[] frame = new byte[104];
            frame[0] = (byte) 0xFF; frame[1] = (byte) 0xFB; frame[2] = 0x10; frame[3] = (byte) 0xC0;
            es.writeBytes(frame);
        }
        long pts = 126000L + (long) n * SEGMENT_SECONDS * 90000L;
        ByteArrayOutputStream pes = new ByteArrayOutputStream();
        byte[] payload = es.toByteArray();
        pes.writeBytes(new byte[]{0, 0, 1, (byte) 0xC0});
        int len = payload.length + 8;
        pes.write(len >> 8); pes.write(len);
        pes.writeBytes(new byte[]{(byte) 0x80, (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1),
                (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)});
        pes.writeBytes(payload);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        packets(out, 0x0000, psi(new byte[]{0x00, (byte) 0xB0, 13, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xF0, 0x00}));
        packets(out, 0x1000, psi(new byte[]{0x02, (byte) 0xB0, 18, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00,
                0x03, (byte) 0xE1, 0x00, (byte) 0xF0, 0x00}));
        packets(out, 0x0100, pes.toByteArray());
        return out.toByteArray();
    }

    /** A PSI section with pointer field and MPEG-2 CRC. */
    private static byte[] psi(byte[] section) {
        int crc = 0xFFFFFFFF;
        for (byte b : section) {
            crc ^= (b & 0xFF) << 24;
            for (int k = 0; k < 8; k++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return ByteBuffer.allocate(1 + section.length + 4).put((byte) 0).put(section).putInt(crc).array();
    }

    private static void packets(ByteArrayOutputStream out, int pid, byte[] data) {
        int cc = 0;
        for (int off = 0; off < data.length || off == 0; cc = (cc + 1) & 15) {
            int chunk = Math.min(184, data.length - off);
            out.write(0x47);
            out.write((off == 0 ? 0x40 : 0) | (pid >> 8));
            out.write(pid);
            if (chunk < 184) {
                out.write(0x30 | cc);
                int af = 183 - chunk;
                out.write(af);
                if (af > 0) {
                    out.write(0);
                    for (int k = 1; k < af; k++) out.write(0xFF);
                }
            } else {
                out.write(0x10 | cc);
            }
            out.write(data, off, chunk);
            off += chunk;
            if (chunk == 0) break;
        }
    }
}
