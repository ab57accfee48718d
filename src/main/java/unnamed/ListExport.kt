/*
 * Builds the export document as one string in a single pass and reports how many entries went in
 * and how many were left out. write is the only entry point; the constructor just holds its
 * results.
 */
package unnamed

import com.soltetor.local.entity.AnimeWithProgress

/**
 * My list as a MyAnimeList export file (the XML that MyAnimeList's import reads): one anime element per entry with
 * a MAL id, its status as WatchStatus's export value and its watched episodes as My list counts them; entries
 * without a MAL id are counted as skipped.
 */
class ListExport(val xml: String, val exportedCount: Int, val skippedNoMalIdCount: Int) {
    companion object {
        fun write(entries: List<AnimeWithProgress>): ListExport {
            // A null MAL id counts as 0, so null, 0 and negative ids are all skipped.
            val exported = entries.filter { (it.anime.malId ?: 0) > 0 }
            val xml = buildString {
                append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<myanimelist>\n")
                append("  <myinfo>\n    <user_export_type>1</user_export_type>\n")
                append("    <user_total_anime>").append(exported.size).append("</user_total_anime>\n  </myinfo>\n")
                // Each AnimeWithProgress splits into the anime and its locally watched episode.
                for ((e, episode) in exported) {
                    append("  <anime>\n")
                    append("    <series_animedb_id>").append(e.malId).append("</series_animedb_id>\n")
                    // A "]]>" inside the title would close the CDATA section early, so it is split
                    // across two sections: "a]]>b" becomes "a]]]]><![CDATA[>b", which reads back
                    // as "a]]>b".
                    append("    <series_title><![CDATA[").append(e.title.replace("]]>", "]]]]><![CDATA[>")).append("]]></series_title>\n")
                    append("    <series_episodes>").append(e.totalEpisodes ?: 0).append("</series_episodes>\n")
                    // The larger of the imported progress and the local episode is written:
                    // imported 5 and local 7 export 7, and no local episode counts as 0.
                    append("    <my_watched_episodes>").append(maxOf(e.importedProgress, episode ?: 0)).append("</my_watched_episodes>\n")
                    append("    <my_score>").append(e.score).append("</my_score>\n")
                    append("    <my_status>").append(e.watchStatus.exportValue).append("</my_status>\n")
                    append("    <my_comments><![CDATA[").append(e.notes.orEmpty().replace("]]>", "]]]]><![CDATA[>")).append("]]></my_comments>\n")
                    append("    <update_on_import>1</update_on_import>\n")
                    append("  </anime>\n")
                }
                append("</myanimelist>\n")
            }
            // Skipped is entries minus exported: 10 entries of which 7 have MAL ids give 7
            // exported and 3 skipped.
            return ListExport(xml, exported.size, entries.size - exported.size)
        }
    }
}
