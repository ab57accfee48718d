// Stand-in for the app's catalogue backend at api.streaming.example (AnimeRemoteApi.kt: v2/anime
// episodes, genres, home, {id}, schedules, suggestions, servers, episode/sources, search; ApiService.kt:
// episode engagement, views and per-user reactions) and for api.example's v2/anime/sources
// (ServiceCallLambda.java) and anime-list/import/{mal,anilist} (RetryPolicy.kt). Works on
// resources/stubs/catalogue.json. Every answer is the backend's Response envelope.
package com.soltetor.stubs;

import com.soltetor.stubs.StubServer.Reply;
import com.soltetor.stubs.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    static final long WEEK = 7 * 24 * 3600L;
    final Map<String, Object> root;
    final List<Map<String, Object>> anime = new ArrayList<>();
    /** Reactions by owner|animeId|episode; engagement counts by animeId|episode. */
    private final Map<String, Map<String, Object>> reactions = new HashMap<>();
    private final Map<String, long[]> engagement = new HashMap<>();

    private Catalogue(Map<String, Object> root) {
        this.root = root;
        for (Object a : Json.arr(root.get("anime"))) anime.add(Json.obj(a));
    }

    static Catalogue load() throws java.io.IOException {
        return new Catalogue(Json.obj(Json.parse(new String(StubServer.resource("catalogue.json"), StandardCharsets.UTF_8))));
    }

    static long now() { return System.currentTimeMillis() / 1000L; }

    Map<String, Object> byId(String id) {
        for (Map<String, Object> a : anime) {
            if (id.equals(a.get("id")) || id.equals(String.valueOf(a.get("anilistId")))) return a;
        }
        return null;
    }

    Map<String, Object> byAnilist(long id) {
        for (Map<String, Object> a : anime) if (Json.num(a.get("anilistId"), -1) == id) return a;
        return null;
    }

    Map<String, Object> byMal(long id) {
        for (Map<String, Object> a : anime) if (Json.num(a.get("malId"), -1) == id) return a;
        return null;
    }

    static String image(Map<String, Object> a, String name) {
        return "https://media.example/images/" + a.get("anilistId") + "/" + name + ".png";
    }

    static int total(Map<String, Object> a) { return Json.arr(a.get("episodes")).size(); }

    /** Air time of episode n (1-based): weekly from firstAiredAt. */
    static long airingAt(Map<String, Object> a, int n) { return Json.num(a.get("firstAiredAt"), 0) + (n - 1) * WEEK; }

    /** How many episodes have aired by now. */
    static int aired(Map<String, Object> a) {
        int n = 0;
        while (n < total(a) && airingAt(a, n + 1) <= now()) n++;
        return n;
    }

    // ---- shapes read by the app's models (com.soltetor.model.*) ----

    static Map<String, Object> cover(Map<String, Object> a) {
        return Json.map("extraLarge", image(a, "cover"), "large", image(a, "cover"));
    }

    /** The shared scalar fields of Info, Anime, Recent, AnimeSchedule, Relation and AnimeWatchOrderItem. */
    static Map<String, Object> card(Map<String, Object> a) {
        Map<String, Object> m = Json.map(
                "id", a.get("id"), "anilistId", a.get("anilistId"), "malId", a.get("malId"),
                "title", Json.copy(a.get("title")), "coverImage", cover(a),
                "bannerImage", image(a, "banner"), "thumbnailImage", image(a, "thumb"), "logo", null,
                "color", a.get("color"), "format", a.get("format"), "status", a.get("status"),
                "totalEpisodes", a.get("totalEpisodes"), "duration", a.get("duration"),
                "averageScore", a.get("averageScore"), "popularity", a.get("popularity"), "trending", a.get("trending"),
                "season", a.get("season"), "seasonYear", a.get("seasonYear"), "startDate", a.get("startDate"),
                "genres", Json.copy(a.get("genres")), "adult", a.get("adult"));
        m.put("currentAiredEpisodes", aired(a));
        m.put("nextAiringEpisode", next(a));
        return m;
    }

    static Object next(Map<String, Object> a) {
        int n = aired(a) + 1;
        if (n > total(a)) return null;
        long at = airingAt(a, n);
        return Json.map("episodeNumber", n, "airingAt", at, "timeUntilAiring", at - now());
    }

    Map<String, Object> info(Map<String, Object> a) {
        Map<String, Object> m = card(a);
        m.put("description", a.get("description"));
        m.put("endDate", a.get("endDate"));
        m.put("synonyms", Json.copy(a.get("synonyms")));
        m.put("country", a.get("country"));
        m.put("source", a.get("source"));
        m.put("studios", new ArrayList<>());
        m.put("recommendations", recommendations(a));
        List<Object> relations = new ArrayList<>();
        List<Object> order = new ArrayList<>();
        for (Object o : Json.arr(a.get("relations"))) {
            Map<String, Object> rel = Json.obj(o);
            Map<String, Object> other = byAnilist(Json.num(rel.get("anilistId"), -1));
            if (other == null) continue;
            Map<String, Object> r = card(other);
            r.put("relationType", rel.get("relationType"));
            relations.add(r);
        }
        // Watch order: this entry and its relations by start date.
        List<Map<String, Object>> franchise = new ArrayList<>();
        franchise.add(a);
        for (Object o : Json.arr(a.get("relations"))) {
            Map<String, Object> other = byAnilist(Json.num(Json.obj(o).get("anilistId"), -1));
            if (other != null) franchise.add(other);
        }
        franchise.sort(Comparator.comparing(x -> String.valueOf(x.get("startDate"))));
        if (franchise.size() > 1) for (Map<String, Object> f : franchise) order.add(card(f));
        m.put("relations", relations);
        m.put("watchOrder", order);
        return m;
    }

    /** More like this: the other anime that share a genre with it, most genres shared first, then the most popular. */
    List<Object> recommendations(Map<String, Object> a) {
        List<Object> genres = Json.arr(a.get("genres"));
        List<Map<String, Object>> similar = new ArrayList<>();
        for (Map<String, Object> o : anime) if (o != a && shared(genres, o) > 0) similar.add(o);
        similar.sort(Comparator.comparingInt((Map<String, Object> o) -> -shared(genres, o))
                .thenComparingLong(o -> -Json.num(o.get("popularity"), 0)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : similar) out.add(card(o));
        return out;
    }

    static int shared(List<Object> genres, Map<String, Object> o) {
        int n = 0;
        for (Object g : Json.arr(o.get("genres"))) if (genres.contains(g)) n++;
        return n;
    }

    List<Object> episodes(Map<String, Object> a) {
        List<Object> out = new ArrayList<>();
        List<Object> titles = Json.arr(a.get("episodes"));
        String synced = Instant.ofEpochSecond(now()).toString();
        for (int n = 1; n <= aired(a); n++) {
            out.add(Json.map("id", a.get("id") + "-" + n, "number", n, "title", titles.get(n - 1),
                    "image", "https://media.example/images/" + a.get("anilistId") + "/ep" + n + ".png",
                    "filler", false, "description", null, "length", Json.num(a.get("duration"), 24),
                    "airedAt", Instant.ofEpochSecond(airingAt(a, n)).atOffset(ZoneOffset.UTC).toLocalDate().toString(),
                    "syncedAt", synced));
        }
        return out;
    }

    boolean matches(Map<String, Object> a, String q) {
        if (q == null || q.isBlank()) return true;
        String needle = q.toLowerCase(Locale.ROOT).trim();
        List<Object> names = new ArrayList<>(Json.obj(a.get("title")).values());
        names.addAll(Json.arr(a.get("synonyms")));
        for (Object n : names) if (n != null && n.toString().toLowerCase(Locale.ROOT).contains(needle)) return true;
        return false;
    }

    static Map<String, Object> page(List<Object> all, int page, int perPage) {
        int from = Math.min(all.size(), Math.max(0, (page - 1) * perPage));
        int to = Math.min(all.size(), from + perPage);
        return Json.map("currentPage", page, "perPage", perPage, "hasNextPage", to < all.size(),
                "total", all.size(), "results", new ArrayList<>(all.subList(from, to)));
    }

    static int intParam(Req r, String name, int dflt) {
        String v = r.query.get(name);
        if (v == null || v.isEmpty()) return dflt;
        try { return Integer.parseInt(v); } catch (NumberFormatException e) { throw new IllegalArgumentException("Bad " + name); }
    }

    private List<Object> sorted(List<Map<String, Object>> list, String key) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        copy.sort((x, y) -> Long.compare(Json.num(y.get(key), 0), Json.num(x.get(key), 0)));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : copy) out.add(card(a));
        return out;
    }

    // ---- api.streaming.example ----

    Reply streaming(Req r, Streams streams) throws Exception {
        if (r.path.size() >= 3 && r.seg(0).equals("users") && r.seg(1).equals("me") && r.seg(2).equals("episode-reactions")) {
            return reaction(r);
        }
        if (r.path.size() < 3 || !r.seg(0).equals("v2") || !r.seg(1).equals("anime")) return null;
        String what = r.seg(2);
        if (r.path.size() == 6 && r.seg(3).equals("episodes")) return engagement(r, what, r.seg(4), r.seg(5));
        if (!r.method.equals("GET") || r.path.size() > 4) return null;
        if (r.path.size() == 4) return what.equals("episode") && r.seg(3).equals("sources") ? sources(r, streams, r.query.get("primary"), r.query.get("secondary")) : null;
        switch (what) {
            case "genres":
                return Reply.ok(Json.copy(root.get("genres")));
            case "episodes": {
                Map<String, Object> a = byId(r.query.getOrDefault("animeId", ""));
                return a == null ? Reply.notFound() : Reply.ok(episodes(a));
            }
            case "home": {
                String genre = r.query.get("genre");
                List<Map<String, Object>> pool = new ArrayList<>();
                for (Map<String, Object> a : anime) {
                    if (genre == null || genre.isEmpty() || Json.arr(a.get("genres")).contains(genre)) pool.add(a);
                }
                List<Map<String, Object>> released = new ArrayList<>();
                for (Map<String, Object> a : pool) if (aired(a) > 0) released.add(a);
                List<Object> recent = new ArrayList<>();
                List<Map<String, Object>> byLatest = new ArrayList<>(released);
                byLatest.sort((x, y) -> Long.compare(airingAt(y, aired(y)), airingAt(x, aired(x))));
                for (Map<String, Object> a : byLatest) {
                    Map<String, Object> c = card(a);
                    c.put("episodeNumber", aired(a));
                    c.put("airedAt", airingAt(a, aired(a)));
                    recent.add(c);
                }
                List<Object> top = sorted(released, "averageScore");
                return Reply.ok(Json.map("recent", recent, "trending", sorted(pool, "trending"),
                        "popular", sorted(pool, "popularity"), "top10", new ArrayList<>(top.subList(0, Math.min(10, top.size())))));
            }
            case "schedules": {
                long start = seconds(Json.num(r.query.get("weekStart"), 0));
                long end = seconds(Json.num(r.query.get("weekEnd"), 0));
                if (end <= start) throw new IllegalArgumentException("weekEnd must follow weekStart");
                List<Object> rows = new ArrayList<>();
                List<long[]> order = new ArrayList<>();
                for (Map<String, Object> a : anime) {
                    for (int n = 1; n <= total(a); n++) {
                        long at = airingAt(a, n);
                        if (at >= start && at < end) {
                            Map<String, Object> s = card(a);
                            s.put("episode", n);
                            s.put("airingAt", at);
                            rows.add(s);
                            order.add(new long[]{at, rows.size() - 1});
                        }
                    }
                }
                order.sort(Comparator.comparingLong(x -> x[0]));
                List<Object> inOrder = new ArrayList<>();
                for (long[] o : order) inOrder.add(rows.get((int) o[1]));
                int page = intParam(r, "page", 1);
                return Reply.ok(Json.arr(page(inOrder, page, 20).get("results")));
            }
            case "suggestions": {
                int limit = intParam(r, "limit", 5);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> a : anime) {
                    if (out.size() < limit && matches(a, r.query.get("query"))) out.add(card(a));
                }
                return Reply.ok(out);
            }
            case "search": {
                List<Object> hits = new ArrayList<>();
                for (Map<String, Object> a : anime) if (matches(a, r.query.get("query"))) hits.add(card(a));
                return Reply.ok(page(hits, intParam(r, "page", 1), intParam(r, "perPage", 20)));
            }
            case "servers": {
                Map<String, Object> a = byId(r.query.getOrDefault("animeId", ""));
                int ep = intParam(r, "episodeNumber", 0);
                if (a == null || ep < 1 || ep > aired(a)) return Reply.notFound();
                return Reply.ok(Streams.servers());
            }
            default: {
                Map<String, Object> a = byId(what);
                return a == null ? Reply.notFound() : Reply.ok(info(a));
            }
        }
    }

    /** Accepts seconds or milliseconds. */
    static long seconds(long v) { return v > 100_000_000_000L ? v / 1000L : v; }

    Reply sources(Req r, Streams streams, String server, String audio) throws Exception {
        Map<String, Object> a = byId(r.query.getOrDefault("animeId", ""));
        int ep = intParam(r, "episodeNumber", 0);
        if (a == null || ep < 1 || ep > aired(a)) return Reply.notFound();
        return Reply.ok(streams.sources(a, ep, server == null ? "mimi" : server, audio == null ? "sub" : audio));
    }

    private Reply engagement(Req r, String animeId, String epText, String what) {
        if (byId(animeId) == null) return Reply.notFound();
        String key = animeId + "|" + epText;
        long[] counts = engagement.computeIfAbsent(key, k -> new long[3]);
        synchronized (counts) {
            if (what.equals("views") && r.method.equals("POST")) {
                r.json();
                counts[2]++;
                return Reply.ok(Json.map("counted", true, "views", counts[2], "receivedAt", System.currentTimeMillis()));
            }
            if (what.equals("engagement") && r.method.equals("GET")) return Reply.ok(counts(animeId, epText, counts));
        }
        return null;
    }

    private static Map<String, Object> counts(String animeId, String ep, long[] c) {
        return Json.map("animeId", animeId, "episodeNumber", Long.parseLong(ep), "likes", c[0], "dislikes", c[1], "views", c[2]);
    }

    /** users/me/episode-reactions/{animeId}/{n}: GET and PUT, per X-SolteTor-Owner. */
    private Reply reaction(Req r) {
        String owner = r.header("X-SolteTor-Owner");
        if (owner == null || owner.isBlank()) return Reply.unauthorized();
        if (r.path.size() != 5 || byId(r.seg(3)) == null) return Reply.notFound();
        String ep = r.seg(4);
        String key = owner + "|" + r.seg(3) + "|" + ep;
        long[] c = engagement.computeIfAbsent(r.seg(3) + "|" + ep, k -> new long[3]);
        synchronized (c) {
            Map<String, Object> state = reactions.get(key);
            if (r.method.equals("PUT")) {
                Map<String, Object> body = r.json();
                String old = state == null ? "NONE" : String.valueOf(state.get("reaction"));
                String neu = String.valueOf(body.getOrDefault("reaction", "NONE"));
                long revision = state == null ? 0 : Json.num(state.get("revision"), 0);
                Object expected = body.containsKey("expectedRevision") ? body.get("expectedRevision") : body.get("revision");
                boolean conflict = expected != null && Json.num(expected, revision) != revision;
                if (!conflict) {
                    if (old.equals("LIKE")) c[0]--;
                    if (old.equals("DISLIKE")) c[1]--;
                    if (neu.equals("LIKE")) c[0]++;
                    if (neu.equals("DISLIKE")) c[1]++;
                    state = Json.map("reaction", neu, "revision", revision + 1, "mutationId", body.get("mutationId"));
                    reactions.put(key, state);
                }
                Map<String, Object> out = result(state, conflict, r.seg(3), ep, c);
                return Reply.ok(out);
            }
            if (r.method.equals("GET")) return Reply.ok(result(state, false, r.seg(3), ep, c));
        }
        return null;
    }

    private static Map<String, Object> result(Map<String, Object> state, boolean conflict, String animeId, String ep, long[] c) {
        Map<String, Object> out = state == null ? Json.map("reaction", "NONE", "revision", 0L, "mutationId", null) : new LinkedHashMap<>(state);
        out.put("conflict", conflict);
        out.put("engagement", counts(animeId, ep, c));
        out.putAll(counts(animeId, ep, c));
        return out;
    }

    // ---- api.example ----

    Reply api(Req r, Streams streams, Accounts accounts) throws Exception {
        if (r.is("GET", "v2", "anime", "sources")) return sources(r, streams, r.query.get("providerId"), r.query.get("type"));
        if (r.method.equals("POST") && r.path.size() == 3 && r.seg(0).equals("anime-list") && r.seg(1).equals("import")) {
            String service = r.seg(2).equals("mal") ? "MAL" : r.seg(2).equals("anilist") ? "ANILIST" : null;
            if (service == null) return null;
            return accounts.importList(service, r.query.getOrDefault("username", ""), r.query.getOrDefault("statuses", ""));
        }
        return null;
    }
}
